/*
 * Fetches the bhava chalit data for the active user and renders it as two tables, one filled from
 * "nbc_degree" and one from "bc_degree". onCreateView converts padding sizes and prepares shared
 * layout params, then either reuses the response held by HoroApiData or posts the user's birth and
 * place details and caches a successful reply. setData finds the nested "v" object and hands each
 * of the two degree objects to makeTable. makeTable clears its holder and adds one row per key,
 * with a serial number, the cleaned key and its value, and each cell comes from makeTextView.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BhavaChalit extends Fragment {
    private Activity activity;

    private String lang;
    String dataApi;

    /**
     * Holders for the two generated tables: bhavaArambha gets the "nbc_degree" rows, bhavaMadhya
     * the "bc_degree" rows.
     */
    private LinearLayout bhavaArambha, bhavaMadhya;

    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private HoroApiData apiData;
    private ActiveUser activeUser;
    /**
     * Pixel sizes converted from dp once in onCreateView; makeTextView pads with pad6 on the sides
     * and pad10 at top and bottom.
     */
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * Shared by every cell: serial cells use textParamsSno, the rest use textParams.
     */
    private LinearLayout.LayoutParams textParams,textParamsSno;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) this.activity = (Activity) context;

    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bhava_chalit, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        activeUser = ((Astrology) activity).getActiveUser();

        progressBar = view.findViewById(R.id.progressBar);
        bhavaArambha = view.findViewById(R.id.bhavaArambhaHolder);
        bhavaMadhya = view.findViewById(R.id.bhavaMadhyaHolder);

        // The cast to int truncates the converted value toward zero.
        pad6 = (int) Utils.dpToPx(6, activity);
        pad8 = (int) Utils.dpToPx(8, activity);
        pad10 = (int) Utils.dpToPx(10, activity);
        pad12 = (int) Utils.dpToPx(12, activity);
        pad14 = (int) Utils.dpToPx(14, activity);
        pad16 = (int) Utils.dpToPx(16, activity);
        // Width 0 with weights splits a row by weight: serial weight 2 plus two cells of weight 4
        // gives a total of 10, so the columns take 20%, 40% and 40%.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 4);
        textParamsSno = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2);

        apiData = HoroApiData.getInstance();
        if (apiData.getBhavaChalit() != null) {
            // Cached result from an earlier request
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getBhavaChalit();
            setData(dataApi,view);
        } else {


            JSONObject jsonObject = new JSONObject();
            try {


                // Unlike a body that carries only coordinates, this one also sends name, country
                // and place of birth; a put failure is only logged and the request still goes out.
                jsonObject.put("h_name", activeUser.getName());
                jsonObject.put("language", lang);
                jsonObject.put("h_date", activeUser.getDay());
                jsonObject.put("h_month", activeUser.getMonth());
                jsonObject.put("h_year", activeUser.getYear());
                jsonObject.put("h_hour", activeUser.getHour());
                jsonObject.put("h_min", activeUser.getMin());
                jsonObject.put("h_country",activeUser.getCountry());
                jsonObject.put("h_pob",activeUser.getPlace());
                jsonObject.put("h_latitude", activeUser.getLat());
                jsonObject.put("h_longitude", activeUser.getLon());
                jsonObject.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (Utils.isInternet(getContext())) {
                new SendPostRequest("https://www.astro-api.example/api_panchang/v1/bhava-chalit", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);

                            // getString turns a boolean false into "false", so the check passes
                            // whether the server sends false as a boolean or as a string.
                            if (jsonObject.getString("error").toString().equals("false")) {
                                if (response != null) {
                                    try {
                                        String respoo = new JSONObject(response).toString();
                                        apiData.setBhavaChalit(respoo);
                                        dataApi = respoo;
                                        setData(dataApi,view);

                                    } catch (JSONException e) {
                                        e.printStackTrace();

                                        Toast.makeText(activity, "Error while retrieving the data" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();

                            Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(jsonObject);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }

        return view;
    }

    private void setData(String data,View view) {
        try {

            JSONObject obj = new JSONObject(data);

            // Each degree object is serialized back to a string and parsed again inside makeTable;
            // a missing "v", "nbc_degree" or "bc_degree" stops both tables at that point, with the
            // exception only logged.
            JSONObject degreeObj = obj.getJSONObject("v");
            makeTable(String.valueOf(degreeObj.getJSONObject("nbc_degree")), bhavaArambha);
            makeTable(String.valueOf(degreeObj.getJSONObject("bc_degree")), bhavaMadhya);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one horizontal row per key of the JSON object given as text; a parse error is logged
     * and the holder stays cleared.
     */
    private void makeTable(String data, LinearLayout mainLayout) {

        // Clearing first keeps a second render from appending duplicate rows.
        mainLayout.removeAllViews();

        try {
            JSONObject jsonObject = new JSONObject(data.toString());

            JSONArray names = jsonObject.names();
            // toJSONArray(names) returns the values in the same order as names, so index i pairs
            // each key with its value, and the rows follow the order that names() returns.
            JSONArray values = jsonObject.toJSONArray(names);

            for (int i = 0; i < values.length(); i++) {

                LinearLayout row = new LinearLayout(activity);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);

                // These are raw pixels, not dp, unlike the cell padding.
                row.setPadding(8, 8, 8, 8);
                // Every row gets the cell drawable, and the colour set below replaces it for odd
                // indexes, so rows 2, 4, 6 and so on show flat grey without the drawable.
                row.setBackgroundResource(R.drawable.vr_cell_bg);

                // Alternate rows get a light grey background
                if (i % 2 != 0) {
                    row.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                // The serial is 1-based: index 0 is shown as "1".
                row.addView(makeTextView("" + (i + 1), false, "sno"));
                // HTML entity codes without a trailing semicolon become symbols, and then all
                // spaces are removed. For example, "a&#176 b" becomes "a°b".
                row.addView(makeTextView(names.getString(i).replace("&#176", "°").replace("&#8217", "'").replace("&#8221", "\"").replace(" ", ""), false, "other"));
                // getString also turns numeric values into text, so numbers show as they were
                // parsed.
                row.addView(makeTextView(values.getString(i), false, "other"));

                mainLayout.addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A tag of "sno" selects the narrower serial params and any other tag selects the wide ones;
     * the text is set as plain text, not HTML.
     */
    private TextView makeTextView(String str, boolean header, String tag) {
        TextView textView = new TextView(activity);
        if (tag.equals("sno")) {
            textView.setLayoutParams(textParamsSno);

        } else {
            textView.setLayoutParams(textParams);
        }
        textView.setText(str);
        textView.setPadding(pad6, pad10, pad6, pad10);

        return textView;
    }
}
