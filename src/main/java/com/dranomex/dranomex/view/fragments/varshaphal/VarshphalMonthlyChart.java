/*
 * Draws the Varshaphal chart for one month of the year chosen in VarshphalDetails. Twelve month
 * labels are built, starting at the user's month in the year saved under "newVYear" and wrapping
 * into the next year. VMonthlyChartVM delivers a JSON array with one entry per month, each holding
 * a "chart" array. The spinner position selects the entry, which is converted into sign numbers
 * and planet strings and drawn as a North (ChartView) or South (ChartViewSouth) square view. The
 * listener and observer share chartData and ItemPosition, and the radio group redraws from the
 * cached arrays without reparsing.
 */
package com.dranomex.dranomex.view.fragments.varshaphal;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.data.VarshphalApiData;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.viewModel.varshaphal.VMonthlyChartVM;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshphalMonthlyChart extends Fragment {
    private SharedPref sharedPref;
    private String lang;
    private ActiveUser user;
    private Spinner months_spinner, chartSelector;
    private FrameLayout frame;
    private ProgressBar loader;
    private String[] names;
    /**
     * Chooses between ChartView and ChartViewSouth in drawChart; the radio group updates it.
     */
    private boolean isNorthSelected = true; // default selection (North Chart)
    private TextView chartTitle;
    /**
     * Raw JSON array text from the last successful response, kept so a month change can reparse it
     * without a new request.
     */
    private String chartData;
    private Activity activity;
    /**
     * Index of the first month's label, restored in onResume.
     */
    private int spinnerPosition;

    private VMonthlyChartVM vMonthlyChartVM;
    private VarshphalApiData varshphalApiData;
    private final JSONObject fullData = null;

    /**
     * Last parsed signs and planet strings, cached so a chart-style change can redraw without
     * reparsing.
     */
    private int mCurrentRashiArr[] = null;
    private String mCurrentPlanetStr[] = null;
    private ApiInterface apiInterface;
    /**
     * Spinner position of the month being shown; both the listener and the observer use it as the
     * index into the response array.
     */
    private int ItemPosition;

    public VarshphalMonthlyChart() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // months_spinner is assigned in onViewCreated, which runs before onResume whenever the
        // view was created.
        months_spinner.setSelection(spinnerPosition);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_varshphal_monthly_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPref = new SharedPref(activity);
        varshphalApiData=VarshphalApiData.getInstance();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        lang = sharedPref.getString("lang", "en");
        user = ActiveUser.getInstance();
        names = getResources().getStringArray(R.array.chartsList);
        months_spinner = view.findViewById(R.id.months_spinner);
        vMonthlyChartVM = new ViewModelProvider(this).get(VMonthlyChartVM.class);
        frame = view.findViewById(R.id.frame);
        loader = view.findViewById(R.id.loader);
        chartTitle = view.findViewById(R.id.chartTitle);
        // The year saved by VarshphalDetails under "newVYear"; the given default applies when none
        // was saved.
        int currentYear = sharedPref.getInt("newVYear", 2021);
        int nextYear = currentYear+1;
        List<String> monthsList = new ArrayList<>();
        String[] monthsArray = {
                activity.getResources().getString(R.string.january),
                activity.getResources().getString(R.string.February),
                activity.getResources().getString(R.string.March),
                activity.getResources().getString(R.string.April),
                activity.getResources().getString(R.string.May),
                activity.getResources().getString(R.string.June),
                activity.getResources().getString(R.string.July),
                activity.getResources().getString(R.string.August),
                activity.getResources().getString(R.string.September),
                activity.getResources().getString(R.string.October),
                activity.getResources().getString(R.string.November),
                activity.getResources().getString(R.string.December)
        };
        // getMonth is used as a 1-based month, so it must lie between 1 and 12 or this indexing
        // throws.
        String currentMonth = monthsArray[user.getMonth() - 1];
        String monthsName = currentMonth + " - " + currentYear;
        // Builds twelve labels starting at the user's month. With month 3 and year Y, the list
        // runs March - Y through December - Y, then January - Y+1 and February - Y+1.
        for (int i = 0; i < monthsArray.length; i++) {

            if (monthsArray[i].equalsIgnoreCase(currentMonth)) {
                for (int k = i; k < monthsArray.length; k++) {
                    String info = monthsArray[k] + " - " + currentYear;
                    monthsList.add(info);
                }
                for (int k = 0; k < i; k++) {
                    String info = monthsArray[k] + " - " + (nextYear);
                    monthsList.add(info);
                }
            }
        }
        // Starts the data request before the observer exists; LiveData replays its latest value to
        // the observer registered below.
        vMonthlyChartVM.setApiData();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, monthsList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        months_spinner.setAdapter(adapter);
        // The user's month label is placed first in the list, so this index is normally 0.
        spinnerPosition = adapter.getPosition(monthsName);
        months_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Until a response arrives, only the position is remembered, and the observer
                // later draws the chart for it.
                if (i >= 0) {
                    ItemPosition = i;
                    JSONArray jsonArray, chartArr = null;
                    if(chartData!=null) {
                        try {
                            // The whole cached string is reparsed on each selection. Entry i of
                            // the response array is drawn for spinner position i, so the response
                            // must list months in the spinner's order.
                            jsonArray = new JSONArray(chartData);

                            chartArr = jsonArray.getJSONObject(ItemPosition).getJSONArray("chart");

                            setChart(chartArr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The loader is hidden whenever data exists, even if parsing failed.
                        loader.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        vMonthlyChartVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                JSONArray jsonArray, chartArr = null;
                if (stringApiResponse == null) return;
                if (stringApiResponse.error == null) {
                    // Cached before parsing so later spinner changes can reuse it.
                    chartData=stringApiResponse.apiResponse;
                    if(chartData!=null) {
                        try {
                            jsonArray = new JSONArray(chartData);

                            // Draws the month currently selected; ItemPosition stays 0 until the
                            // spinner reports a selection.
                            chartArr = jsonArray.getJSONObject(ItemPosition).getJSONArray("chart");

                            setChart(chartArr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    Toast.makeText(getActivity(), "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                }
                // Hidden after both success and error, but not for a null value.
                loader.setVisibility(View.GONE);
            }
        });




        chartSelector = view.findViewById(R.id.chartSelector);

        RadioGroup radioGroup = view.findViewById(R.id.chartStyle);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Update the selected style based on the radio button
                isNorthSelected = (group.getCheckedRadioButtonId() == R.id.northChart);
                // The old chart view is removed first, so the frame holds only the redrawn chart,
                // which reuses the cached arrays.
                frame.removeAllViews();
                drawChart();
            }
        });


    }

    private void setChart(JSONArray chartArr) {
        // Clearing the frame keeps only one chart view in it at a time.
        frame.removeAllViews();

        setChartData(chartArr);

    }

    private void setChartData(JSONArray chartArr) {
        int[] outArr = populateRashiArr(chartArr);
        String[] outStr = populatePlanetStr(chartArr);
        mCurrentPlanetStr = outStr;
        // Cached before drawing, so a style change from the radio group draws the same month.
        mCurrentRashiArr = outArr;
        drawChart();
    }

    private void drawChart() {
        // The display width in pixels sets both the drawing size passed to the chart view and its
        // square layout size.
        Display display = activity.getWindowManager().getDefaultDisplay();

        if (isNorthSelected) {
            ChartView chartView = new ChartView(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            chartView.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            frame.addView(chartView);
        } else {
            ChartViewSouth chartViewSouth = new ChartViewSouth(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            chartViewSouth.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            frame.addView(chartViewSouth);

        }
    }

    private int[] populateRashiArr(JSONArray chartArr) {
        // Twelve slots, one per chart entry; slots with no entry in chartArr stay 0.
        int[] vargaArr = new int[12];

        try {
            for (int index = 0; index < chartArr.length(); index++) {
                JSONObject jsonObject = chartArr.getJSONObject(index);
                // The sign is read as a string and parsed as an integer; a JSONException keeps the
                // values read so far and leaves the rest 0.
                vargaArr[index] = Integer.parseInt(jsonObject.getString("sign"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vargaArr;
    }

    private String[] populatePlanetStr(JSONArray chartArr) {
        ArrayList<JSONArray> grahaArrayList = new ArrayList<JSONArray>();
        String[] outStr = new String[12];

        try {
            for (int index = 0; index < chartArr.length(); index++) {
                JSONObject jsonObject = chartArr.getJSONObject(index);
                // Planet arrays are collected first, in chart order, and joined in a second pass.
                grahaArrayList.add(jsonObject.getJSONArray("planet"));
            }

            for (int index = 0; index < grahaArrayList.size(); index++) {
                JSONArray grahaNames = grahaArrayList.get(index);
                String temp = "";
                for (int _index = 0; _index < grahaNames.length(); _index++) {
                    // Each name gets a trailing space: ["Su", "Me"] becomes "Su Me ", and an empty
                    // array gives an empty string.
                    temp += (grahaNames.getString(_index) + " ");
                }
                // Slots with no matching chart entry stay null.
                outStr[index] = temp;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return outStr;
    }

}
