/*
 * Shows a birth chart and a planet position table for the active user inside the Astrology screen.
 * Chart data is requested for the selected chart key; the JSON is turned into twelve sign numbers
 * and twelve planet strings, which a north or south style chart view then draws. The planet table
 * comes from shared cached data when present, or from a separate request whose result is then
 * cached. A shared counter hides the progress bar once two of the initial steps have reported, and
 * responses for a chart that is no longer selected are dropped.
 */
package com.dranomex.dranomex.astrology;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Charts extends Fragment {
    private LinearLayout cpholder;
    private Activity activity;
    private String lang;
    private ApiInterface apiInterface;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private String[] names;
    private TextView chartTitle;
    /**
     * Spinner positions index this array and the `names` string array together, so the order here
     * must match the order of the chartsList resource.
     */
    private final String[] chartKeys = new String[]{"D1", "CHALIT", "MOON", "SUN", "D2", "D3",
            "D4", "D5", "D7", "D8", "D9", "D10", "D12", "D16", "D20", "D24", "D27", "D30", "D40", "D45", "D60"};
    private ProgressBar progressBar;
    /**
     * The horizontal weights of the table columns are 1, 0.2 (unused below), 0.3 and 0.8;
     * `makePPTable` gives name 0.8, retro and house 0.3 each, and sign, degree and nakshatra 1
     * each.
     */
    private LinearLayout.LayoutParams textParams1, textParamsp2, textParamsp9, textParamsp3;
    private int pad2, pad4, pad8, pad16;
    private Spinner chartSelector;
    private FrameLayout chartView;
    /**
     * Chosen by the chartStyle radio group; `drawChart` reads it to pick `ChartView` (true) or
     * `ChartViewSouth` (false).
     */
    private boolean isNorthSelected = true;
    //variable for chart
    private int[] mCurrentRashiArr = null;
    /**
     * These two arrays hold the last parsed chart, so a style change can redraw without a new
     * request; both stay null until the first chart response is applied.
     */
    private String[] mCurrentPlanetStr = null;
    private HoroApiData horoApiData;

    public Charts() {
        // Required empty public constructor
    }

    /**
     * The stored Activity is used for every view, resource and preference lookup; if the context
     * is not an Activity the field stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * Holds the key of the chart currently selected; `callChartData` compares against it so that a
     * late response for an earlier selection is ignored.
     */
    private String chartID = "D1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View V = inflater.inflate(R.layout.fragment_charts, container, false);
        progressBar = V.findViewById(R.id.progressBar);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        // The host Activity must be `Astrology`, otherwise this cast throws.
        activeUser = ((Astrology) activity).getActiveUser();
        names = activity.getResources().getStringArray(R.array.chartsList);
        pad2 = Utils.dpToPx(2, activity);
        pad4 = Utils.dpToPx(4, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad16 = Utils.dpToPx(16, activity);
        textParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        textParamsp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2f);
        textParamsp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3f);
        textParamsp9 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8f);
        chartTitle = V.findViewById(R.id.chartTitle);
        cpholder = V.findViewById(R.id.cpholder);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, chartKeys);
        chartView = V.findViewById(R.id.chartView);
        chartView.removeAllViews();
        chartSelector = V.findViewById(R.id.chartSelector);
        chartSelector.setAdapter(adapter);
        RadioGroup radio = V.findViewById(R.id.chartStyle);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The redraw reuses the cached chart arrays and makes no new request.
                isNorthSelected = group.getCheckedRadioButtonId() == R.id.northChart;
                chartView.removeAllViews();
                drawChart();
            }
        });

        horoApiData = HoroApiData.getInstance();
        // This first call counts as one of the two steps the progress counter waits for; the chart
        // response and the planets step supply the rest.
        checkApi();
        callChartData(chartID);
        // Planet details cached by an earlier screen are reused, and that reuse is counted as the
        // second step at once.
        if (horoApiData.getPlanets() != null) {
            checkApi();
            makePPTable(horoApiData.getPlanets(), cpholder);
        } else {
            apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("planets_details", lang,"2021", "LAHIRI", "SUN", "chartKey")).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    checkApi();
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // Parsing into a `JSONArray` rejects a body that is not a JSON array
                            // before it is cached and rendered.
                            String planets_details = new JSONArray(response.body()).toString();
                            horoApiData.setPlanets(planets_details);
                            makePPTable(planets_details, cpholder);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    checkApi();

                }
            });
        }

        chartSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position indexes both arrays; if `names` has fewer entries than
                    // `chartKeys`, the exception is caught below and the old chart stays cleared.
                    chartID = chartKeys[position];
                    chartTitle.setText(names[position]);
                    chartView.removeAllViews();
                    callChartData(chartID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        return V;
    }

    //chart methods to set the chart data individually

    private void setChartData(JSONArray planetArr) {
        // Both arrays are parsed before they replace the current ones, and `drawChart` then
        // renders them into the emptied container.
        int[] rashiArr = populateRashiArr(planetArr);
        String[] planetStr = populatePlanetStr(planetArr);
        mCurrentPlanetStr = planetStr;
        mCurrentRashiArr = rashiArr;
        //call the draw chart
        chartView.removeAllViews();
        drawChart();
    }

    /**
     * A new chart view is built on each call and appended, so callers clear `chartView` first. It
     * is a square sized to the display width, e.g. 1080 px wide gives 1080 x 1080.
     */
    private void drawChart() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (isNorthSelected) {
            ChartView mChartview = new ChartView(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            mChartview.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            chartView.addView(mChartview);
        } else {
            ChartViewSouth mChartview = new ChartViewSouth(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            mChartview.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            chartView.addView(mChartview);
        }

    }

    /**
     * Slot i receives the numeric "sign" of entry i, so entry order decides the layout. Slots with
     * no entry stay 0, and a JSON error stops filling at that entry and keeps what was filled so
     * far.
     */
    private int[] populateRashiArr(JSONArray planetArr) {
        int[] rashiArr = new int[12];
        try {
            for (int i = 0; i < planetArr.length(); i++) {
                JSONObject innerObj = planetArr.getJSONObject(i);
                String rashi1Num = innerObj.getString("sign");   //like "1" , "2" etc considering it as 1 to 12
                int rashi1Int = Integer.parseInt(rashi1Num);
                rashiArr[i] = rashi1Int;
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
        return rashiArr;
    }

    /**
     * The first pass collects each entry's "planet" array; the second joins its names with a
     * trailing space, e.g. ["Sun","Moon"] gives "Sun Moon " and an empty array gives "". Slots
     * with no entry stay null.
     */
    private String[] populatePlanetStr(JSONArray planetArr) {
        ArrayList<JSONArray> planetStr = new ArrayList<>();
        String[] rashi1Planets = new String[12];
        try {
            for (int i = 0; i < planetArr.length(); i++) {
                JSONObject innerObj = planetArr.getJSONObject(i);
                JSONArray planetJsonArr = innerObj.getJSONArray("planet"); //FOR 1ST HOUSE RASHI WE HAVE TO FIND OUT THE PLANETS LIE IN IT
                planetStr.add(planetJsonArr);         //like each of the rashi planets are stored in sep. array
            }
            //let's parse the planetStr array to obtain the Array for rashi1 and so on
            //like Rashi um 1 contains SUN, Rashi num. 2 contains MOON AND JUPITER and so on
            for (int i = 0; i < planetStr.size(); i++) {
                JSONArray tempArr = planetStr.get(i);
                String tempStr = "";
                for (int j = 0; j < tempArr.length(); j++) {
                    tempStr += tempArr.getString(j) + " ";
                }
                rashi1Planets[i] = tempStr;         //like rashi 1 has Sun Moon and so on
            }
        } catch (JSONException js) {
            js.printStackTrace();
        }
        return rashi1Planets;
    }

    private void makePPTable(String planetData, LinearLayout cpholder) {
        cpholder.removeAllViews();
        // Row i shows the entry at index `planetsSortOrder[i]`, so the first row is entry 9, the
        // second entry 0, and so on; the data needs at least ten entries in this order.
        int[] planetsSortOrder = new int[]{9, 0, 1, 4, 2, 5, 3, 6, 7, 8};
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(planetData);
            for (int i = 0; i < jsonArray.length(); i++) {
                int planet = planetsSortOrder[i];
                JSONObject pobj = jsonArray.getJSONObject(planet);
                LinearLayout box = new LinearLayout(activity);
                box.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                box.setOrientation(LinearLayout.HORIZONTAL);
                String name = pobj.getString("name");
                // A retrograde planet shows "R"; otherwise a single space keeps the column width.
                String retro = pobj.getBoolean("isRetro") ? "R" : " ";
                String sign = pobj.getString("sign");
                String house = BasicConverter.padZero(pobj.getInt("house"));
                String deg = pobj.getString("degree");
                String nak = pobj.getString("nakshatra");
                // Odd rows get a tinted background, which stripes the table.
                if (i % 2 != 0) {
                    box.setBackgroundColor(Color.parseColor("#fdf3d6"));
                }

                TextView deg_text = makeTextView(deg, false, textParams1);
                TextView name_text = makeTextView(name, false, textParamsp9);
                TextView retro_text = makeTextView(retro, true, textParamsp3);
                TextView house_text = makeTextView(house, false, textParamsp3);
                house_text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                retro_text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                TextView sign_text = makeTextView(sign, false, textParams1);
                TextView nak_text = makeTextView(nak, false, textParams1);
                // The column order is name, retro, house, sign, degree, nakshatra; the row widths
                // come from the weighted params assigned above.
                box.addView(name_text);
                box.addView(retro_text);
                box.addView(house_text);
                box.addView(sign_text);
                box.addView(deg_text);
                box.addView(nak_text);
                cpholder.addView(box);
            }
        } catch (JSONException j) {
            j.printStackTrace();
        }
    }

    /**
     * Every cell is a single line ending in an ellipsis, has the cell background and uses the dp
     * paddings from `onCreateView`; `b` centres the text.
     */
    private TextView makeTextView(String telugu_font_style, boolean b, LinearLayout.LayoutParams layoutParams) {
        TextView mTextview = new TextView(activity);
        mTextview.setLayoutParams(layoutParams);
        mTextview.setMaxLines(1);
        mTextview.setEllipsize(TextUtils.TruncateAt.END);
        mTextview.setText(telugu_font_style);
        if (b) mTextview.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTextview.setBackgroundResource(R.drawable.vr_cell_bg);
        mTextview.setPadding(pad4, pad8, pad2, pad8);
        return mTextview;
    }

    //hide the progress bar once both initial requests have answered
    private int count = 0;

    /**
     * Counted events are the direct call in `onCreateView`, each chart response or failure, and
     * the planets step. The bar hides when the second one arrives, and later calls only raise the
     * count.
     */
    private void checkApi() {
        count++;
        if (count == 2) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each answer, success or failure, feeds the progress counter, even for a chart that has since
     * been deselected.
     */
    private void callChartData(String chartKey) {
        apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("horoscope_chart", lang,"2021", "LAHIRI", "SUN", chartKey)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                checkApi();
                // The key captured in this request must still equal `chartID`; a response for an
                // older selection is counted but not drawn.
                if (response.isSuccessful() && response.body() != null && chartKey.equals(chartID)) {
                    try {
                        JSONArray data = new JSONArray(response.body());
                        setChartData(data);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                checkApi();
            }
        });
    }

}
