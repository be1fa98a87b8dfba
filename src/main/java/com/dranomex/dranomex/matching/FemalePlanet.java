/*
 * Shows one partner's horoscope chart and planet table in a fragment, using request bodies built
 * by the shared MatchData instance. When the view is created it computes spacing and column
 * weights and wires the chart spinner and the north/south radio group. It then starts two
 * independent requests: callChartApi fetches the chart for the current chartKey, and a second
 * request fills the planet table through makePPTable. Chart responses pass through setChartData,
 * which stores per-house sign and planet arrays in fields that drawChart reads, so the radio group
 * can redraw the last chart without a new request. Each path clears its container before adding
 * views.
 */
package com.dranomex.dranomex.matching;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchApiData;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FemalePlanet extends Fragment {
    /**
     * Set in onAttach only when the context is an Activity; the later methods use it for
     * resources, new views and the display size.
     */
    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private Spinner chartSelector;
    private String[] names;
    private TextView chartTitle;
    private ApiInterface apiInterface;
    private FrameLayout chartView;
    /**
     * Spinner entries; position i selects chartKeys[i] as the request key and names[i] as the
     * title, so the resource array must list its titles in this same order.
     */
    private final String[] chartKeys = new String[]{"D1", "D9", "MOON"};

    private MatchData matchData, formData;
    private MatchApiData apiData;

    /**
     * Chart style from the radio group; true draws ChartView, false draws ChartViewSouth.
     */
    private boolean isNorthSelected = true;
    /**
     * Last chart data stored by setChartData; both stay null until a chart response has been
     * parsed.
     */
    private int[] mCurrentRashiArr = null;
    private String[] mCurrentPlanetStr = null;
    private JSONObject fullData = null;
    /**
     * Chart key sent with every callChartApi request; starts at D1 and is replaced when the
     * spinner selection changes.
     */
    private String chartKey = "D1";

    private LinearLayout holder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_female_planet, container, false);
    }

    /**
     * Pixel sizes computed once in onViewCreated from dp values, so cell padding follows screen
     * density.
     */
    private int pad8;
    private LinearLayout.LayoutParams textParams1;
    private LinearLayout.LayoutParams textParamsp3;
    private LinearLayout.LayoutParams textParamsp9;
    private LinearLayout.LayoutParams textParamsp2;
    private int pad2;
    private int pad16;
    private int pad4;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        names = activity.getResources().getStringArray(R.array.chartsListMatch);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        matchData = MatchData.getInstance();
        apiData = MatchApiData.getInstance();

        pad2 = Utils.dpToPx(2, activity);
        pad4 = Utils.dpToPx(4, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad16 = Utils.dpToPx(16, activity);

        // Column weights for the planet table: name 0.8, retro and house 0.3 each, sign, degree
        // and nakshatra 1 each, 3.4 in total. With zero width the row is split by weight, so the
        // name column gets 0.8/3.4, about 24% of the row.
        textParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        textParamsp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.2f);

        textParamsp3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.3f);

        textParamsp9 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.8f);


        ArrayAdapter chartsListAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, chartKeys);

        chartView = view.findViewById(R.id.chartView);
        holder = view.findViewById(R.id.malePlanetHolder);
        chartView.removeAllViews();

        chartSelector = view.findViewById(R.id.chartSelector);
        chartSelector.setAdapter(chartsListAdapter);
        chartTitle = view.findViewById(R.id.chartTitle);

        RadioGroup rg = view.findViewById(R.id.chartStyle);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id and redraws from the stored arrays, so switching
                // style makes no network call.
                isNorthSelected = group.getCheckedRadioButtonId() == R.id.northChart;
                chartView.removeAllViews();
                drawChart();
            }
        });

        // Requests the first chart with chartKey still D1, before the spinner listener is
        // attached.
        callChartApi();

        chartSelector.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        String val = names[position];
                        chartTitle.setText(val);
                        chartView.removeAllViews();
                        // chartKey must be updated before callChartApi, because the request reads
                        // the field when it is built.
                        chartKey = chartKeys[position];
                        callChartApi();
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // Planet-table request; it is built once per view creation and does not change with the
        // spinner.
        Call<String> call = apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_planets_details",lang,"2021",
                "LAHIRI","SUN","chartKey"));

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An unsuccessful status or an empty body leaves the table as it is.
                if (!(response.isSuccessful() && response.body() != null)) {
                    return;
                }
                String data = response.body();
                JSONObject json = null;
                try {
                    json = new JSONObject(data);
                    // Only the female_planet_details array is used; makePPTable parses it again
                    // from its string form.
                    JSONArray juniorDetails = json.getJSONArray("female_planet_details");
                    makePPTable(juniorDetails.toString(), holder);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("EROROR", String.valueOf(t.getMessage()));
            }
        });

    }
    private void callChartApi() {
        // Expects a JSON array of houses, each with a sign and a planet list; on a parse failure
        // the trace is printed and the current chart stays.
        Call<String> call = apiInterface.getCustomApiData(matchData.getFemaleJsonObjectRequestBody("horoscope_chart",
                lang,"2021","LAHIRI",
                "SUN",chartKey));

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!(response.isSuccessful() && response.body() != null)) {
                    return;
                }
                String data = response.body();
                JSONArray json = null;
                try {
                    json = new JSONArray(data);
                    setChartData(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("EROROR", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Derives both per-house arrays, stores them for later style switches, then replaces the drawn
     * chart.
     */
    private void setChartData(JSONArray json) {
        int[] rashiArr = populateRashiArr(json);
        String[] planetDataStrings = populatePlanetStr(json);

        mCurrentPlanetStr = planetDataStrings;
        mCurrentRashiArr = rashiArr;
        chartView.removeAllViews();
        drawChart();
    }

    private void drawChart() {
        // Both chart types get the display width as their size and as width and height, giving a
        // square view.
        Display display = activity.getWindowManager().getDefaultDisplay();

        if (isNorthSelected) {
            ChartView chartView0 = new ChartView(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            chartView0.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            chartView.addView(chartView0);
        } else {
            // drawing south Indian Chart View here
            ChartViewSouth chartView0 = new ChartViewSouth(activity, display.getWidth(), mCurrentRashiArr, mCurrentPlanetStr);
            chartView0.setLayoutParams(new ActionBar.LayoutParams(display.getWidth(), display.getWidth()));
            chartView.addView(chartView0);
        }
    }

    private int[] populateRashiArr(JSONArray json) {

        // One slot per house in response order; element i's sign string is parsed to an int, e.g.
        // sign "5" in element 0 gives rashiArr[0] = 5. Slots with no element, or after a JSON
        // error stops the loop, stay 0.
        int[] rashiArr = new int[12];
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject rashiInfoObj = json.getJSONObject(i);
                String rashiVal = rashiInfoObj.getString("sign");
                int rashiInt = Integer.parseInt(rashiVal);
                rashiArr[i] = rashiInt;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rashiArr;
    }

    private String[] populatePlanetStr(JSONArray json) {

        JSONArray planetArr = null;
        ArrayList<JSONArray> planetArrList = new ArrayList<>();
        // Slots not filled, because the response is shorter or parsing stopped, stay null.
        String[] planetDataStrings = new String[12];
        try {
            for (int i = 0; i < json.length(); i++) {
                JSONObject rashiInfoObj = json.getJSONObject(i);
                planetArr = rashiInfoObj.getJSONArray("planet");
                planetArrList.add(planetArr);
            }
            for (int i = 0; i < planetArrList.size(); i++) {
                planetArr = planetArrList.get(i);
                // Each name is followed by a space, e.g. ["Su","Ma"] becomes "Su Ma ", and an
                // empty planet list gives "".
                String planetStr = "";
                for (int j = 0; j < planetArr.length(); j++) {
                    planetStr += planetArr.getString(j) + " ";
                }
                planetDataStrings[i] = planetStr;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return planetDataStrings;
    }

    private void makePPTable(String rowData, LinearLayout table){
        table.removeAllViews();
        // Display order: table row i shows element order[i], so the first row shows element 9,
        // then elements 0, 1, 4, 2 and so on. The loop runs data.length() times, so this mapping
        // fits a ten-entry array.
        int[] order = new int[]{9, 0, 1, 4, 2, 5, 3, 6, 7, 8};
        try{
            JSONArray data = new JSONArray(rowData);
            for (int i=0; i<data.length(); i++){
                JSONObject item = data.getJSONObject(order[i]);
                LinearLayout row = new LinearLayout(activity);
                row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);

                String name = item.getString("name");
                // Retrograde planets show R; others get a single space so the cell still has text.
                String isRetro = item.getBoolean("isRetro") ? "R" : " ";
                String sign = item.getString("sign");
                String degree = item.getString("degree");
                String nakshatra = item.getString("nakshatra");
                String house = BasicConverter.padZero(item.getInt("house"));

                // Odd rows (second, fourth, ...) get the tinted background, giving alternating
                // stripes.
                if (i%2!=0){
                    row.setBackgroundColor(Color.parseColor("#FDF3D6"));
                }

                // Cells are added in the order name, retro, house, sign, degree, nakshatra, each
                // with its column's weight.
                TextView nameView = makeTextView(name, false, textParamsp9);
                TextView retroView = makeTextView(isRetro, true, textParamsp3);
                retroView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                TextView houseView = makeTextView(house, false, textParamsp3);
                houseView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                TextView rashiView = makeTextView(sign, false, textParams1);
                TextView degView = makeTextView(degree,false, textParams1);
                TextView nakView = makeTextView(nakshatra, false, textParams1);

                row.addView(nameView);
                row.addView(retroView);
                row.addView(houseView);
                row.addView(rashiView);
                row.addView(degView);
                row.addView(nakView);
                table.addView(row);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }
    /**
     * Builds one single-line cell whose long text ends in an ellipsis; the passed LayoutParams
     * object is shared by every cell of that column. Padding is 4dp left, 2dp right and 8dp top
     * and bottom, and ally centres the text.
     */
    private TextView makeTextView(String val,boolean ally, LinearLayout.LayoutParams textParamsp9) {
        TextView retroView = new TextView(activity);
        retroView.setLayoutParams(textParamsp9);
        retroView.setMaxLines(1);
        retroView.setEllipsize(TextUtils.TruncateAt.END);
        retroView.setText(val);
        if (ally){
            retroView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        retroView.setBackgroundResource(R.drawable.vr_cell_bg);
        retroView.setPadding(pad4,pad8,pad2,pad8);
        return retroView;
    }
}
