/*
 * Shows the current top-level and sub-level dasha periods as a striped table with a label, name,
 * start date and end date per row. The data comes from the response string cached in the
 * HoroApiData singleton if there is one. Otherwise it is fetched by posting the active user's
 * birth details. A successful response is cached first and then drawn by makeCurrentTable.
 * makeCurrentTable reads the "current_yogni_dasha" array through jsonStringToArray and builds each
 * cell with makeTextView. onAttach must have stored the host Activity before onViewCreated runs,
 * and that host must be an Astrology activity.
 */
package com.dranomex.dranomex.astrology.yognidasha;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.DateTimeConverter;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentYog extends Fragment {

    private ApiInterface apiInterface;
    HoroApiData horoApiData;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private ProgressBar progressBar;
    private LinearLayout.LayoutParams textParams;
    private int pad6,pad8,pad10,pad12,pad14,pad16;
    private String lang;
    /**
     * Set only in onAttach, and only when the context is an Activity. Every later use (SharedPref,
     * strings, toasts, TextViews) depends on it being non-null.
     */
    private Activity activity;

    public CurrentYog() {
    }

    /**
     * The Bundle is empty, and nothing in this class reads the arguments back.
     */
    public static CurrentYog newInstance() {
        Bundle args = new Bundle();

        CurrentYog fragment = new CurrentYog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity=(Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_yog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPref = new SharedPref(activity);
        LinearLayout linearLayout = view.findViewById(R.id.currentHolder);
        // The cast throws ClassCastException if the fragment is hosted by anything other than
        // Astrology.
        activeUser = ((Astrology) activity).getActiveUser();
        // Defaults to "en" when no language preference is stored; the value is sent as the
        // "language" field of the request.
        lang=sharedPref.getString("lang","en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        horoApiData=HoroApiData.getInstance();
        progressBar = view.findViewById(R.id.progressBar);
        pad6= Utils.dpToPx(6f,view.getContext());
        pad8= Utils.dpToPx(8f,view.getContext());
        pad10=Utils.dpToPx(10f,view.getContext());
        pad12=Utils.dpToPx(12f,view.getContext());
        pad14=Utils.dpToPx(14f,view.getContext());
        pad16=Utils.dpToPx(16f,view.getContext());
        // Width 0 with weight 1 gives each of the four cells in a row an equal share of the row
        // width. This one instance is reused for every TextView created by makeTextView.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        // makeCurrentTable picks the label by row index, so response entry 0 gets the mahadasha
        // label and entry 1 the antardasha label. This means the response array may hold at most
        // two entries.
        String[] rowNames={
                activity.getString(R.string.mahadasha),
                activity.getString(R.string.antardasha)
        };
        // A cached response skips the network entirely, so returning to this tab redraws without a
        // new request.
        if (horoApiData.getYogniCurrentDasha()!=null){
            progressBar.setVisibility(View.GONE);
            makeCurrentTable(rowNames,horoApiData.getYogniCurrentDasha(),linearLayout);
        }else {
            // A JSONException from put is only logged, so the request still goes out with whatever
            // fields were added before the failure.
            JSONObject postData = new JSONObject();
            try {
                postData.put("language", lang);
                postData.put("date", activeUser.getDay());
                postData.put("month", activeUser.getMonth());
                postData.put("year", activeUser.getYear());
                postData.put("hour", activeUser.getHour());
                postData.put("minute", activeUser.getMin());
                postData.put("latitude", activeUser.getLat());
                postData.put("longitude", activeUser.getLon());
                postData.put("timezone", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Without a connection nothing is sent, the progress bar is hidden and a message is
            // shown.
            if (Utils.isInternet(getContext())){
                // execute posts postData, and onResponse receives the response body as a string.
                new SendPostRequest("https://www.horoscope-service.example/api_panchang/v1/get_current_yogini_dasha", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The spinner is hidden before any parsing, so it disappears whether
                            // or not the data is usable.
                            progressBar.setVisibility(View.GONE);
                            // Only a response whose "error" field reads "false" is cached and
                            // drawn; any other value leaves the table empty with no message. A
                            // body without an "error" key throws JSONException, which is caught
                            // below and shown as a toast.
                            if (new JSONObject(response).getString("error").toString().equals("false")&&response!=null){
                                JSONObject data = null;
                                try {
                                    data = new JSONObject(response);
                                    String jsonZodiacData=data.toString();
                                    // Caching the re-serialised response lets the check at the top
                                    // of onViewCreated skip the request next time.
                                    horoApiData.setYogniCurrentDasha(jsonZodiacData);
                                    makeCurrentTable(rowNames,jsonZodiacData,linearLayout);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity,"Error while retrieving the data"+e.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon"+e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute(postData);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void makeCurrentTable(String[] rowNames, String response, LinearLayout linearLayout) {
        // Clearing first means a second call replaces the rows instead of appending duplicates.
        linearLayout.removeAllViews();
        ArrayList<String> dashaYear=new ArrayList<String>();
        try {
            JSONObject dasha=new JSONObject(response);
            // Each array element comes back as its JSON text, so it is parsed again into a
            // JSONObject inside the loop.
            ArrayList<String> currentYogniDasha = jsonStringToArray(dasha.getJSONArray("current_yogni_dasha").toString());
            for (int i = 0; i < currentYogniDasha.size(); i++) {
                JSONObject jsonObject=new JSONObject(currentYogniDasha.get(i).toString());
                LinearLayout layout = new LinearLayout(linearLayout.getContext());
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setPadding(0,pad10, 0, pad10);
                // Odd rows get a light grey background: row 0 (mahadasha) stays plain and row 1
                // (antardasha) is tinted.
                if (i%2!=0){
                    layout.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }
                layout.addView(makeTextView(rowNames[i],false));
                layout.addView(makeTextView(jsonObject.getString("name"),false));
                // The start and end dates are converted from "yyyy-MM-dd HH:mm:ss" to "dd MMM
                // yyyy", dropping the time of day.
                layout.addView(makeTextView(DateTimeConverter.DateTimeStringToDateFormat(jsonObject.getJSONObject("start").getString("date"),"yyyy-MM-dd HH:mm:ss","dd MMM yyyy"),false));
                layout.addView(makeTextView(DateTimeConverter.DateTimeStringToDateFormat(jsonObject.getJSONObject("end").getString("date"),"yyyy-MM-dd HH:mm:ss","dd MMM yyyy"),false));
                // A row is attached only after all four cells are built. If parsing fails on the
                // second entry, the first row stays on screen.
                linearLayout.addView(layout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * getString on an object element returns its JSON text, which makeCurrentTable parses back
     * into a JSONObject. An empty array gives an empty list and so no rows.
     */
    private ArrayList<String> jsonStringToArray(String jsonstring) throws JSONException {
        ArrayList<String> array=new ArrayList<String>();
        JSONArray jsonArray=new JSONArray(jsonstring);
        for (int i = 0; i < jsonArray.length(); i++) {
            array.add(jsonArray.getString(i));
        }
        return array;
    }
    /**
     * Every cell shares textParams and gets pad6 padding left and right and pad10 top and bottom.
     */
    private TextView makeTextView(String str, boolean columnHeader){
        TextView textView = new TextView(activity);
        textView.setLayoutParams(textParams);
        textView.setText(str);
        textView.setPadding(pad6, pad10, pad6, pad10);
        return textView;
    }
}
