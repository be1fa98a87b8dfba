/*
 * Shows a KP chart, D1 or D9, in north or south style. onCreateView parses two JSON strings from
 * the KpApiData singleton. It rebuilds the "chartData" entries of kpdetails into {sign, planet}
 * objects for D1 and takes D9 as delivered from kpcharts; both are stored in fullData under the
 * chartKeys. setChartData turns an entry array into a 12-slot sign array and a 12-slot planet-text
 * array and keeps both in fields. drawChart then renders a square view from those fields. The
 * style radio group and the spinner both redraw from this shared state, and drawChart does nothing
 * until setChartData has run.
 */
package com.dranomex.dranomex.kp;

import android.app.ActionBar;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.KpApiData;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpChart extends Fragment {
    private TextView chartTitle;
    private FrameLayout chartView;
    private Spinner chartSelector;
    /**
     * These keys serve as both the spinner entries and the fullData keys. A spinner position
     * indexes this array and the names array alike.
     */
    private final String chartKeys[] = {"D1", "D9"};

    /**
     * Read by drawChart to choose between ChartView and ChartViewSouth.
     */
    private boolean isNorthSelected = true;

    /**
     * Maps each chart key to an array of {sign, planet[]} entries.
     */
    private JSONObject fullData = new JSONObject();

    private int pad2, pad4, pad8, pad16;
    private LinearLayout.LayoutParams textParams1, textParamsp2, textParamsp3, textParamsp9;

    //Charts
    private String[] names;


    /**
     * Holds the last data given to setChartData, so a style change can redraw without parsing
     * again.
     */
    private int[] mCurrentRashiArr = null;
    private String[] mCurrentPlanetStr = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kp_chart, container, false);
        names = getResources().getStringArray(R.array.chartsListKP);

        pad2 = Utils.dpToPx(2, getActivity());
        pad4 = Utils.dpToPx(4, getActivity());
        pad8 = Utils.dpToPx(8, getActivity());
        pad16 = Utils.dpToPx(16, getActivity());

        textParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        textParamsp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .2f);
        textParamsp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .3f);
        textParamsp9 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, .8f);

        chartTitle = view.findViewById(R.id.chartTitle);


        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, chartKeys);
        chartView = view.findViewById(R.id.chartView);
        chartView.removeAllViews();
        chartSelector = view.findViewById(R.id.chartSelector);
        chartSelector.setAdapter(adapter);

        RadioGroup rg = view.findViewById(R.id.chartStyle);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.northChart)
                    isNorthSelected = true;
                else
                    isNorthSelected = false;
                // The old chart is removed before drawChart adds the new one, so the frame holds
                // only one chart.
                chartView.removeAllViews();
                drawChart();
            }
        });





        KpApiData kpApiData = KpApiData.getInstance();
        try {
            // Any missing key throws a JSONException, which the catch below handles. In that case
            // fullData may be only partly filled and no initial chart is drawn.
            JSONObject dataObj = new JSONObject(kpApiData.getKpcharts()).getJSONObject("data");
            JSONObject chartdataObj = new JSONObject(kpApiData.getKpdetails()).getJSONObject("data");
            JSONArray KpDetails =  chartdataObj.getJSONArray("chartData");
            JSONObject tempobj = new JSONObject();
            JSONArray temparr = new JSONArray();
            for (int i = 0; i < KpDetails.length(); i++) {
                JSONObject temp2 = KpDetails.getJSONObject(i);
                JSONObject temp1 = new JSONObject();
                // Adds one to the first "signs" value; for example, 0 becomes 1.
                temp1.put("sign",temp2.getJSONArray("signs").getInt(0) + 1);
                JSONArray tmp = new JSONArray();
                for (int j = 0; j < temp2.getJSONArray("planets_small").length(); j++) {
                    // Each planet label gets its sign number appended in parentheses; for example,
                    // "Su" with planet_signs 4 becomes "Su(5)". This relies on planets_small and
                    // planet_signs sharing the same order.
                    tmp.put(temp2.getJSONArray("planets_small").get(j) + "(" + (temp2.getJSONArray("planet_signs").getInt(j) + 1) + ")");
                }
                temp1.put("planet",tmp);
                temparr.put(temp1);
            }

            Log.e("CHART",temparr.toString());

            JSONArray D1Array  = dataObj.getJSONArray("D1");
            // D1 is stored in the rebuilt form, while D9 is stored as received. D9 entries
            // therefore need their own "sign" and "planet" keys for setChartData to read them.
            fullData.put("D1", temparr);
            fullData.put("D9", dataObj.getJSONArray("D9"));

            // Draws D1 right away, using the array just built.
            setChartData(temparr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        chartSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null == fullData)
                    return;
                try {
                    // The position indexes both names and chartKeys, so the chartsListKP resource
                    // needs at least as many entries as chartKeys.
                    chartTitle.setText(names[position]);
                    chartView.removeAllViews();
                    setChartData(fullData.getJSONArray(chartKeys[position]));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;
    }

    private void setChartData(JSONArray dataArr) {
        int RashiArr[] = populateRashiArr(dataArr);
        mCurrentPlanetStr = populatePlanetStr(dataArr);
        mCurrentRashiArr = RashiArr;
        drawChart();
    }

    /**
     * Returns early when no data has been set yet, for example if the style changes after parsing
     * failed.
     */
    private void drawChart() {
        if (mCurrentRashiArr == null || mCurrentPlanetStr == null)
            return;
        // The display width is used for both width and height, so the chart is square.
        Display display = getActivity().getWindowManager().getDefaultDisplay();

        ActionBar.LayoutParams layoutParams = null;
        if (isNorthSelected) {
            ChartView chartView1 = new ChartView(getContext(), display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);

            layoutParams = new ActionBar.LayoutParams(display.getWidth(), display.getWidth());

            chartView1.setLayoutParams(layoutParams);

            chartView.addView(chartView1);

        } else {
            ChartViewSouth chartView2 = new ChartViewSouth(getContext(), display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);

            layoutParams = new ActionBar.LayoutParams(display.getWidth(), display.getWidth());

            chartView2.setLayoutParams(layoutParams);

            chartView.addView(chartView2);
        }
    }


    /**
     * Parses each entry's "sign" into the slot with the same index; getString accepts the stored
     * int and returns its text. Slots without an entry stay 0, and after a JSONException the slots
     * filled so far are returned.
     */
    private int[] populateRashiArr(JSONArray houses) {
        int planets[] = new int[12];
        try {
            for(int i = 0; i< houses.length(); i++) {
                JSONObject planetObject = houses.getJSONObject(i);
                String sign = planetObject.getString("sign");
                planets[i] = Integer.parseInt(sign);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return planets;
    }

    /**
     * Each slot joins that entry's planet labels with a trailing space; for example,
     * ["Su(5)","Me(5)"] becomes "Su(5) Me(5) ". Slots without an entry stay null.
     */
    private String[] populatePlanetStr(JSONArray dataArr) {
        String planets[] = new String[12];
        ArrayList<JSONArray> jsonArrayPlanet = new ArrayList<>();
        try {
            for (int i=0; i<dataArr.length(); i++)  {
                jsonArrayPlanet.add(dataArr.getJSONObject(i).getJSONArray("planet"));
            }
            for (int i=0; i<jsonArrayPlanet.size(); i++) {
                JSONArray planetArray = jsonArrayPlanet.get(i);
                String planetStr = "";
                for (int j=0;j<planetArray.length();j++)
                    planetStr += planetArray.getString(j)+" ";
                planets[i] = planetStr;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return  planets;
    }

}
