/*
 * Shows a chart report as a table of chara karaka key/value rows, two single text values, and a
 * second table of year periods, all taken from one JSON response. onAttach keeps the host
 * activity. onCreateView then reads the language preference and the active user from the host, and
 * finds the views. If the HoroApiData singleton already holds a response string, it is rendered at
 * once. Otherwise a JSON body of birth details is posted, and the reply is cached and then
 * rendered. setData parses the string and hands each sub-object to a table builder, which rebuilds
 * its holder row by row with makeTextView.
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
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Jamini extends Fragment {
    /**
     * Set in onAttach; later used as the Context for preferences, views and toasts, so
     * onCreateView depends on onAttach having run first.
     */
    private Activity activity;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    private String lang;
    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private TextView s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12;
    private TextView rahu_saturn, ketu_mars, jamini_title;
    private LinearLayout jaminiDasa, charaKarakas;
    String dataApi;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private LinearLayout.LayoutParams textParams;

    /**
     * Only an Activity context is kept; any other context type leaves activity null, and the calls
     * in onCreateView would then fail.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_jamini, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        // The cast throws ClassCastException unless this fragment is hosted by Astrology, which
        // supplies the birth data used for the request.
        activeUser = ((Astrology) activity).getActiveUser();

        progressBar = view.findViewById(R.id.progressBar);
        rahu_saturn = view.findViewById(R.id.rahu_saturn);
        ketu_mars = view.findViewById(R.id.ketu_mars);
        jamini_title = view.findViewById(R.id.jaminiTitle);

        jaminiDasa = view.findViewById(R.id.jaminiDasaHolder);
        charaKarakas = view.findViewById(R.id.charaKarakasHolder);

        //paddings
        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);

        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        //Linear Layout params
        textParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1
        );

        // A cached string means the fragment has already fetched once, so it is rendered without a
        // network call and the early return skips building the request.
        apiData = HoroApiData.getInstance();
        if (apiData.getJamini() != null) {
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getJamini();
            setData(dataApi, view);
            return view;
        }

        // A JSONException while filling the body is only printed, so the request still goes out
        // with whatever fields were put before the failure.
        JSONObject jsonRequestData = new JSONObject();
        try {
            jsonRequestData.put("h_name", activeUser.getName());
            jsonRequestData.put("language", lang);
            jsonRequestData.put("h_date", activeUser.getDay());
            jsonRequestData.put("h_month", activeUser.getMonth());
            jsonRequestData.put("h_year", activeUser.getYear());
            jsonRequestData.put("h_hour", activeUser.getHour());
            jsonRequestData.put("h_min", activeUser.getMin());
            jsonRequestData.put("h_latitude", activeUser.getLat());
            jsonRequestData.put("h_longitude", activeUser.getLon());
            jsonRequestData.put("h_timezone_m", activeUser.getZonename());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        // With no connection only a toast is shown; nothing else is rendered and the progress bar
        // is not hidden on this path.
        if (Utils.isInternet(getContext())) {
            new SendPostRequest("https://horoscope-api.example/api_panchang/v1/jamini", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String jsonString) {

                    try {
                        progressBar.setVisibility(View.GONE);
                        // If the "error" flag is true, the method returns before caching, so the
                        // next visit fetches again; a missing "error" key throws and lands in the
                        // outer catch with a toast.
                        JSONObject astro_api_data = new JSONObject(jsonString);
                        if (Boolean.valueOf(astro_api_data.getBoolean("error")) || jsonString == null) {
                            return;
                        }

                        try {
                            // The response is parsed again and serialised, so the cached value and
                            // the rendered value are the same normalised JSON text.
                            JSONObject astro_api_data_firstChild = new JSONObject(jsonString);
                            String responseStr = astro_api_data_firstChild.toString();
                            // Caching comes before setData, so the string stays cached even if
                            // rendering later hits a missing key.
                            apiData.setJamini(responseStr);
                            dataApi = responseStr;
                            setData(dataApi, view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The parse error is also written into the title view, so it stays
                            // visible after the toast fades.
                            jamini_title.setText("E1: " + e.getMessage());
                            Toast.makeText(activity, e.getMessage() + "Error while retrieving the data", Toast.LENGTH_LONG).show();
                        }


                    } catch (JSONException e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                        Toast.makeText(activity, e.getMessage() + "NNN Error in Reports withon ", Toast.LENGTH_LONG).show();
                    }
                }
            }).execute(jsonRequestData);
        } else
            Toast.makeText(activity, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();

        return view;
    }

    /**
     * Expects a "chara_karaka" object, "RstS" and "KstM" values, and an "rY" object. Steps run in
     * that order, and the first missing key aborts the rest; for example, a missing "rY" still
     * leaves the karaka table and both texts filled.
     */
    private void setData(String response, View view) {
        try {

            JSONObject jaminiReport = new JSONObject(response);
            JSONObject chara_karaka_str = jaminiReport.getJSONObject("chara_karaka");
            makecharaKarakasTable(chara_karaka_str.toString(), charaKarakas);

            rahu_saturn.setText(jaminiReport.get("RstS").toString());
            ketu_mars.setText(jaminiReport.get("KstM").toString());


            JSONObject jaminiDasaData = jaminiReport.getJSONObject("rY");
            makeTable(jaminiDasaData.toString(), jaminiDasa);


        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * names() and toJSONArray(names) give parallel arrays, so index i pairs each key with its own
     * value; rows follow the order that names() returns.
     */
    private void makecharaKarakasTable(String s, LinearLayout layout) {
        // Clears earlier rows so that re-rendering does not append a duplicate table.
        layout.removeAllViews();
        try {

            JSONObject jobject = new JSONObject(s.toString());
            JSONArray type = jobject.names();
            JSONArray desc = jobject.toJSONArray(type);

            for (int i = 0; i < desc.length(); i++) {
                LinearLayout trow = new LinearLayout(activity);
                trow.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                trow.setOrientation(LinearLayout.HORIZONTAL);
                // Padding here is raw pixels, not the dp values computed in onCreateView.
                trow.setPadding(8, 8, 8, 8);
                // Odd indexes get a light grey background, so the table is striped: row 0 plain,
                // row 1 grey, row 2 plain, and so on.
                if (i % 2 != 0)
                    trow.setBackgroundColor(Color.parseColor("#f3f3f3"));

                TextView tview1 = makeTextView(type.getString(i), false);
                TextView tview2 = makeTextView(desc.getString(i), false);
                trow.addView(tview1);
                trow.addView(tview2);

                layout.addView(trow);

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Builds the period table the same way as makecharaKarakasTable; only the value column is
     * formatted differently.
     */
    private void makeTable(String s, LinearLayout layout) {
        layout.removeAllViews();
        try {
            JSONObject jobject = new JSONObject(s.toString());
            JSONArray type = jobject.names();
            JSONArray desc = jobject.toJSONArray(type);

            for (int i = 0; i < desc.length(); i++) {
                LinearLayout trow = new LinearLayout(activity);
                trow.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                ));
                trow.setOrientation(LinearLayout.HORIZONTAL);
                trow.setPadding(8, 8, 8, 8);
                if (i % 2 != 0)
                    trow.setBackgroundColor(Color.parseColor("#f3f3f3"));

                TextView tview1 = makeTextView(type.getString(i), false);
                // Each value goes through BasicConverter.padZero and gets " years" appended before
                // it is shown.
                TextView tview2 = makeTextView(BasicConverter.padZero(desc.getString(i)) + " years", false);
                trow.addView(tview1);
                trow.addView(tview2);

                layout.addView(trow);

            }

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    private TextView makeTextView(String s, boolean header) {
        TextView tview = new TextView(activity);
        // Every cell shares the one textParams object. Width 0 with weight 1 splits each two-cell
        // row into equal halves for key and value.
        tview.setLayoutParams(textParams);
        tview.setText(s);
        tview.setPadding(6, 10, 6, 10);

        return tview;
    }
}
