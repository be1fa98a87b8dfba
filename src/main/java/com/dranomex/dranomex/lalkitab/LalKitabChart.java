/*
 * Shows a Lal Kitab chart above a planet table. newInstance stores the chart JSON under "data" and
 * the planet JSON under "pdata". onCreateView first turns "data" into twelve sign numbers and
 * twelve planet strings and draws them as a square chart view. It then adds one striped table row
 * per entry of the "pdata" array. Parse errors are logged and leave the affected part partly built
 * or empty.
 */
package com.dranomex.dranomex.lalkitab;

import android.app.ActionBar;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LalKitabChart extends Fragment {

    private int pad4, pad6, pad8, pad10, pad12,pad14,pad16;
    /**
     * Not reassigned in this class, so drawChart takes the ChartView branch unless this value
     * changes.
     */
    private boolean isNorthSelected = true;
    private LinearLayout tableHolder;
    private FrameLayout chartView;
    /**
     * One space-joined planet string per house, index-aligned with mCurrentRashiArr; both are
     * filled by loadView before drawChart reads them.
     */
    private String[] mCurrentPlanetStr;
    private int[] mCurrentRashiArr;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParams0_5;

    public LalKitabChart() {
    }

    /**
     * Both strings are optional for onCreateView. A missing key just skips that section, but a
     * present key holding invalid JSON only logs the error.
     */
    public static LalKitabChart newInstance(String chart, String planets) {
        Bundle args = new Bundle();
        args.putString("data", chart);
        args.putString("pdata", planets);
        LalKitabChart chartd = new LalKitabChart();
        chartd.setArguments(args);
        return chartd;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lal_kitab_chart, container, false);
        pad4 = Utils.dpToPx(4, view.getContext());
        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());
        // Weight 1.0 for normal columns against 0.5 for the soya column. With weights 1+1+1+0.5+1
        // = 4.5, the soya column gets 0.5/4.5, about 11% of the row width.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        textParams0_5 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);

        tableHolder = view.findViewById(R.id.tableHolder);
        // Clears any rows left in the holder so rows are built only from the current arguments.
        tableHolder.removeAllViews();
        chartView = view.findViewById(R.id.chartView);
        if (getArguments() != null && getArguments().containsKey("data")) {

            loadView(getArguments().getString("data"));
        }
        if (getArguments() != null && getArguments().containsKey("pdata")) {

            try {
                JSONObject object = new JSONObject(getArguments().getString("pdata"));
                JSONArray array = object.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    LinearLayout rowLinear = new LinearLayout(getContext());
                    rowLinear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    rowLinear.setOrientation(LinearLayout.HORIZONTAL);

                    // Odd indexes (the second, fourth, … rows) get the alternate background, which
                    // stripes the table starting from a plain first row.
                    if (i % 2 != 0) {
                        rowLinear.setBackgroundColor(Color.parseColor("#f3f3f3"));
                    }

                    TextView planetTV = makeTextView(obj.getString("planet"), false);
                    TextView rashi = makeTextView(obj.getString("rashi"), false);
                    TextView nature = makeTextView(obj.getString("nature"), false);

                    // getBoolean throws if "soya" is missing or not boolean, which ends the loop
                    // through the catch and keeps only the rows already added.
                    boolean isSoya = obj.getBoolean("soya");
                    String soya;
                    if (isSoya) {
                        soya = getResources().getString(R.string.yes);
                    } else {
                        soya = getResources().getString(R.string.no);
                    }
                    // Built by hand rather than with makeTextView so it can take the half-weight
                    // layout params.
                    TextView soyaTV = new TextView(getContext());
                    soyaTV.setLayoutParams(textParams0_5);
                    soyaTV.setPadding(pad4, pad10, pad4, pad10);
                    soyaTV.setTextColor(Color.parseColor("#444444"));
                    soyaTV.setText(soya);

                    TextView position = makeTextView(obj.getString("position"), false);

                    rowLinear.addView(planetTV);
                    rowLinear.addView(rashi);
                    rowLinear.addView(nature);
                    rowLinear.addView(soyaTV);
                    rowLinear.addView(position);

                    tableHolder.addView(rowLinear);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }


    /**
     * Both arrays are filled from the same "data" array before drawChart runs, so their indexes
     * refer to the same house.
     */
    private void loadView(String data) {

        try {
            JSONObject object = new JSONObject(data);
            JSONArray findJson = object.getJSONArray("data");
            mCurrentPlanetStr = populatePlanetStr(findJson);
            mCurrentRashiArr = populateRashiArr(findJson);

            drawChart();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void drawChart() {
        // Needs the fragment to be attached, since getActivity() is read here; the display width
        // also sets the chart's size.
        Display d = getActivity().getWindowManager().getDefaultDisplay();

        if (isNorthSelected) {
            ChartView reDrawChart = new ChartView(getContext(), d.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            // Width is used for both dimensions, so the chart is a square as wide as the screen.
            reDrawChart.setLayoutParams(new ActionBar.LayoutParams(d.getWidth(), d.getWidth()));
            chartView.addView(reDrawChart);
        } else {
            ChartViewSouth viewSouth = new ChartViewSouth(getContext(), d.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            viewSouth.setLayoutParams(new ActionBar.LayoutParams(d.getWidth(), d.getWidth()));

            chartView.addView(viewSouth);

        }
    }


    /**
     * Slot i gets the integer value of entry i's "sign"; a "sign" of "5" becomes 5. The array has
     * 12 slots, so the input must have at most 12 entries. Slots past its length stay 0, and
     * "sign" must be a numeric string for parseInt.
     */
    private int[] populateRashiArr(JSONArray data) {

        int rashi[] = new int[12];
        try {
            for (int i = 0; i < data.length(); i++) {

                JSONObject jsonObject = data.getJSONObject(i);
                rashi[i] = Integer.parseInt(jsonObject.getString("sign"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rashi;
    }

    /**
     * The first loop collects every "planet_small" array, so a missing one throws before any slot
     * is set and all twelve stay null. The second loop joins each array with a trailing space:
     * ["A","B"] gives "A B " and an empty array gives "".
     */
    private String[] populatePlanetStr(JSONArray data) {
        ArrayList<JSONArray> jsonArrayList = new ArrayList<>();
        String planets[] = new String[12];
        JSONArray planet;
        try {
            for (int i = 0; i <data.length(); i++) {
                planet=data.getJSONObject(i).getJSONArray("planet_small");

                jsonArrayList.add(planet);
            }
            for (int i = 0; i < jsonArrayList.size(); i++) {

                JSONArray jsonArray = jsonArrayList.get(i);
                String data2 = "";

                for (int j = 0; j < jsonArray.length(); j++) {

                    data2 = data2 + (jsonArray.getString(j)) + " ";
                }
                planets[i] = data2;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return planets;
    }

    /**
     * Shared cell builder for the table's full-weight columns; every cell it makes shares the one
     * textParams instance and the same padding and text colour.
     */
    private TextView makeTextView(String text, boolean bold) {
        TextView tv = new TextView(getActivity());
        tv.setLayoutParams(textParams);
        tv.setText(text);
        tv.setPadding(pad4, pad10, pad4, pad10);
        tv.setTextColor(Color.parseColor("#444444"));
        return tv;
    }

}
