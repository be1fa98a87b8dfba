/*
 * Draws the annual chart as a square in either north or south style. Each onResume clears the
 * frame and asks VChartViewModel for chart data. The observer parses the "chart" array into twelve
 * sign numbers and twelve planet strings, stores them in mCurrentRashiArr and mCurrentPlanetStr,
 * and draws. Switching the style radio button redraws from those stored arrays without a new
 * request. Those two arrays are the state shared between the response path and the style switch.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.viewModel.varshaphal.VChartViewModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshaphalChart extends Fragment {
    private Activity activity;
    private final JSONObject fullData = null;

    private TextView chartTitle;
    private LinearLayout cpholder;
    private ProgressBar loader;
    private FrameLayout chartView;
    private Spinner chartSelector;

    private String[] names;

    private VChartViewModel vChartViewModel;

    private int pad2, pad4, pad8, pad16;
    private LinearLayout.LayoutParams textParams1, textParamsp2, textParamsp3, textParamsp9;
    /**
     * Selects the drawing style: true draws ChartView and false draws ChartViewSouth. It starts as
     * true, so the north style is used until the radio group changes.
     */
    private boolean isNorthSelected = true;

    /**
     * The last parsed chart, indexed by position 0 to 11, which stays null until the first
     * response has been parsed.
     */
    private int[] mCurrentRashiArr = null;
    private String[] mCurrentPlanetStr = null;

    public VarshaphalChart() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_varshaphal_chart,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        names = getResources().getStringArray(R.array.chartsList);
        vChartViewModel = new ViewModelProvider(this).get(VChartViewModel.class);

        pad2 = Utils.dpToPx(2, activity);
        pad4 = Utils.dpToPx(4, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad16 = Utils.dpToPx(16, activity);

        textParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textParamsp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f);
        textParamsp3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);
        textParamsp9 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);

        chartTitle = view.findViewById(R.id.chartTitle);
        cpholder = view.findViewById(R.id.cpholder);
        loader = view.findViewById(R.id.loader);
        chartView = view.findViewById(R.id.chartView);
        // Cleared so that a reused frame does not show an earlier chart beside the new one.
        chartView.removeAllViews();
        chartSelector = view.findViewById(R.id.chartSelector);

        RadioGroup rg = view.findViewById(R.id.chartStyle);

        vChartViewModel.getLiveData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse s) {
                // The loader is shown on every update, including null and error updates, and
                // drawChart is the only place that hides it.
                loader.setVisibility(View.VISIBLE);

                if (s == null) {
                    return;
                }
                if (s.error != null) {
                    Toast.makeText(getActivity(), "Error occured! Try again!",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                setChart(s.apiResponse);
            }
        });


        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                loader.setVisibility(View.VISIBLE);
                // The callback's id argument is not used. The group's current checked id is read
                // instead, and any button other than northChart selects the south style.
                isNorthSelected = radioGroup.getCheckedRadioButtonId() == R.id.northChart;
                // The old chart is removed first because drawChart only adds a view; without this
                // step both styles would stack in the frame.
                chartView.removeAllViews();
                drawChart();
            }
        });
    }


    /**
     * Asks for the chart each time the tab is shown, so it is the year chosen on the details tab
     * even when this tab was built beside it before the choice.
     */
    @Override
    public void onResume() {
        super.onResume();
        chartView.removeAllViews();
        vChartViewModel.setChartData();
    }

    /**
     * Expects a JSON object whose "chart" key holds the array. A missing key or malformed text
     * prints the stack trace and leaves the stored arrays and the shown chart unchanged.
     */
    private void setChart(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray chart = json.getJSONArray("chart");
            setChartData(chart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void setChartData(JSONArray chartResponse) {
        int[] rashiArr = populateRashiArr(chartResponse);
        String[] strRashi = populatePlanetStr(chartResponse);
        // Both arrays are kept so that a later style switch can redraw without a new request.
        mCurrentPlanetStr = strRashi;
        mCurrentRashiArr = rashiArr;
        drawChart();
    }

    /**
     * Hides the loader, then uses the default display's width both as the chart size and as the
     * layout width and height, which makes the chart a full-width square; a 1080-pixel-wide
     * display gives a 1080 by 1080 chart.
     */
    private void drawChart() {
        loader.setVisibility(View.GONE);
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (isNorthSelected) {
            ChartView chartView1 = new ChartView(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            chartView1.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            chartView.addView(chartView1);
        } else {
            ChartViewSouth chartView2 = new ChartViewSouth(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            chartView2.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            chartView.addView(chartView2);
        }
    }


    /**
     * Each entry's "sign" string is parsed as an integer into the slot with the same index, so the
     * array is expected to hold at most twelve entries in order. Slots with no entry stay 0. A
     * JSON error stops the loop but keeps the slots already filled.
     */
    private int[] populateRashiArr(JSONArray aChartArr) {
        int[] rashiArr = new int[12];
        try {
            for (int i = 0; i < aChartArr.length(); i++) {
                JSONObject jsonObject = aChartArr.getJSONObject(i);
                rashiArr[i] = Integer.parseInt(jsonObject.getString("sign"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rashiArr;
    }


    /**
     * First collects each entry's "planet" array, then joins that array's items with a trailing
     * space, so ["Su","Ma"] becomes "Su Ma " and an empty array becomes "". Slots past the last
     * entry stay null. Like populateRashiArr, it fills slots by index and expects at most twelve
     * entries.
     */
    private String[] populatePlanetStr(JSONArray aChartArr) {
        ArrayList<JSONArray> strRashis = new ArrayList<>();
        String[] strRashiArr = new String[12];
        try {
            for (int i = 0; i < aChartArr.length(); i++) {
                JSONObject jsonObject = aChartArr.getJSONObject(i);
                JSONArray jsonArrayPlanet = jsonObject.getJSONArray("planet");
                strRashis.add(jsonArrayPlanet);
            }
            for (int i = 0; i < strRashis.size(); i++) {
                JSONArray j = strRashis.get(i);
                String planetString = "";
                for (int k = 0; k < j.length(); k++) {
                    planetString += j.getString(k) + " ";
                }
                strRashiArr[i] = planetString;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strRashiArr;
    }
}
