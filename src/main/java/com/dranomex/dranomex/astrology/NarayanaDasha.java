/*
 * Renders the two Narayana dasha cycles of the active user as striped three-column tables.
 * onCreateView first asks the HoroApiData instance for a stored result. If there is none, it
 * builds a JSON body from the user's birth details, checks connectivity, and posts it with
 * SendPostRequest. A response whose "error" field reads false is stored through setNarayanaDasha
 * and then rendered. setData passes the dasha_first_cycle and dasha_second_cycle arrays to
 * makeTable, which turns each entry into a row of rashi, length and period cells built by
 * makeTextView.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NarayanaDasha extends Fragment {

    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private ProgressBar progressBar;
    private HoroApiData apiData;
    private ActiveUser activeUser;
    private LinearLayout narayanaDashaFirstCycle, narayanaDashaSecondCycle;
    private int pad6, pad8, pad10, pad12, pad14,pad16;
    private LinearLayout.LayoutParams textParams, textParamsLong;
    String dataApi;

    public NarayanaDasha() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_narayana_dasha, container, false);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        activeUser = ((Astrology)activity).getActiveUser();


        progressBar = view.findViewById(R.id.progressBar);
        narayanaDashaFirstCycle = view.findViewById(R.id.narayanaDashaFirstCycleHolder);
        narayanaDashaSecondCycle = view.findViewById(R.id.narayanaDashaSecondCycleHolder);

        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        // Cells use zero width with weights: rashi and length get weight 1 each and period gets 2
        // through textParamsLong. Out of a total weight of 4, the first two columns each take a
        // quarter of the row and the period column takes half.
        textParams =   new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        );
        textParamsLong =   new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f
        );

        apiData =  HoroApiData.getInstance();



        if(apiData.getNarayanaDasha() !=null){
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getNarayanaDasha();
            setData(dataApi, view);
        }else {

            // If any put throws, the remaining fields are skipped, but the request below is still
            // sent with the fields added so far.
            JSONObject reqData = new JSONObject();
            try {
                reqData.put("h_name", activeUser.getName());
                reqData.put("language", lang);
                reqData.put("h_date", activeUser.getDay());
                reqData.put("h_month", activeUser.getMonth());
                reqData.put("h_year", activeUser.getYear());
                reqData.put("h_hour", activeUser.getHour());
                reqData.put("h_min", activeUser.getMin());
                reqData.put("h_country", activeUser.getCountry());
                reqData.put("h_pob", activeUser.getPlace());
                reqData.put("h_latitude", activeUser.getLat());
                reqData.put("h_longitude", activeUser.getLon());
                reqData.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Without connectivity nothing is sent, the progress bar is hidden and a message is
            // shown.
            if (Utils.isInternet(getContext())) {
                 new SendPostRequest("https://astro-service.example/api_panchang/v1/narayana_dasha", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            JSONObject json_resp = new JSONObject(response);
                            // get throws when the key is absent, which lands in the outer catch
                            // with a Toast. toString turns both a JSON boolean false and the
                            // string "false" into "false"; any other value ends with no table and
                            // no message.
                            String error = json_resp.get("error").toString();
                            if ("false".equals(error) && response != null) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    // The whole response object is stored in its re-serialised
                                    // form, so setData later reads both cycle arrays from its top
                                    // level.
                                    dataApi = jObj.toString();
                                    apiData.setNarayanaDasha(dataApi);
                                    setData(dataApi, view);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Error while retrieving the data" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }
                }).execute(reqData);

            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }

        return view;
    }
    private void setData( String dataApi, View view){
        try {
            JSONObject jsonObj = new JSONObject(dataApi);
            // The first cycle is built before the second is read, so a missing dasha_second_cycle
            // still leaves the first table shown, while a missing dasha_first_cycle stops both.
            makeTable(jsonObj.getJSONArray("dasha_first_cycle").toString(),  (LinearLayout)narayanaDashaFirstCycle);
            makeTable(jsonObj.getJSONArray("dasha_second_cycle").toString(),  (LinearLayout)narayanaDashaSecondCycle);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
    private void makeTable(String dataStr, LinearLayout holderld){
        // Clearing first means that rendering again replaces the rows instead of adding to them.
        holderld.removeAllViews();

        try {

            // Each element becomes its JSON text and is parsed back into an object below; a
            // JSONException partway through keeps the rows already added.
            ArrayList<String> arr = jsonStringToArray(dataStr.toString());

            for(int i=0; i<arr.size(); i++){

                JSONObject obj = new JSONObject(arr.get(i).toString());
                LinearLayout row = new LinearLayout(activity);
                row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);
                // These are raw pixels, unlike the dp-based cell padding set in makeTextView.
                row.setPadding(8,8,8,8);
                row.setBackgroundResource(R.drawable.vr_cell_bg);
                // Odd rows (1, 3, 5 ...) have the cell drawable replaced by a flat grey colour, so
                // rows alternate between the drawable and the grey fill.
                if(i%2 != 0){
                    row.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                row.addView(makeTextView(obj.getString("rashi"), false, ""));
                row.addView(makeTextView(obj.getString("length"), false, "other"));
                row.addView(makeTextView(obj.getString("period"), false, "long"));

                holderld.addView(row);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private ArrayList<String>  jsonStringToArray(String str) throws JSONException {
        ArrayList<String> list = new ArrayList<String>();
        JSONArray jsonArray = new JSONArray(str);

        for (int i = 0; i < jsonArray.length(); i++) {
            // For an object element, getString returns its JSON text, which makeTable parses back;
            // an empty array gives an empty list and an empty table.
            list.add(jsonArray.getString(i));
        }
        return list;
    }
    private TextView makeTextView(String text, boolean header, String amt){
        TextView t = new TextView(activity);

        // Only "long" selects the weight-2 params; any other value, including "" and "other", gets
        // weight 1.
        if (amt.equals("long")){
            t.setLayoutParams(textParamsLong);
        }else{
            t.setLayoutParams(textParams);
        }

        t.setText(text);
        t.setPadding(pad6, pad10, pad6, pad10);

        return t;
    }

}
