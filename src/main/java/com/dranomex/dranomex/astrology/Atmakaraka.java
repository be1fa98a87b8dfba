/*
 * Fetches the atmakaraka reading for the active user and shows its name in a TextView and its HTML
 * details in a WebView, under a fixed explanatory text. onAttach keeps the host activity, which
 * onCreateView needs for preferences, resources and the cast to Astrology. onCreateView either
 * reuses the response string already held by HoroApiData or posts the user's birth data as JSON,
 * and both paths end in setData, which reads the "atmakaraka" and "details" fields. A successful
 * response is stored back in HoroApiData, so a later view of this fragment skips the request.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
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

import org.json.JSONException;
import org.json.JSONObject;

public class Atmakaraka extends Fragment {
    /**
     * Set only in onAttach and only when the context is an Activity; onCreateView dereferences it,
     * so it relies on attach having run first.
     */
    private Activity activity;

    private String lang;
    /**
     * Last raw JSON string passed to setData, whether it came from the cache or from the network.
     */
    String dataApi;
    private TextView atmakaraka;
    private TextView atmakarakaDetails;
    private WebView details;
    private ImageView iImg;

    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private HoroApiData apiData;
    private ActiveUser activeUser;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) this.activity = (Activity) context;

    }


    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_atmakaraka, container, false);
        sharedPref = new SharedPref(activity);
        // Language code from preferences, "en" when unset, sent as the request's "language" field.
        lang = sharedPref.getString("lang", "en");
        // The cast requires the host activity to be Astrology; the active user supplies every
        // birth field of the request.
        activeUser = ((Astrology) activity).getActiveUser();

        progressBar = view.findViewById(R.id.progressBar);

        atmakaraka = view.findViewById(R.id.atmakaraka);
        details = view.findViewById(R.id.details);
        atmakarakaDetails = view.findViewById(R.id.atmakaraka_text_details);

        // The explanatory text comes from a string resource and is rendered as HTML, so its markup
        // shows as formatting.
        atmakarakaDetails.setText(Html.fromHtml(activity.getResources().getString(R.string.atmakaraka_text_details)));

        apiData = HoroApiData.getInstance();
        if (apiData.getAtmakaraka() != null) {
            // Cached result from an earlier request
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getAtmakaraka();
            setData(dataApi,view);
        } else {
            // A JSONException from any put is only logged, so the body can be sent with fewer
            // fields than listed.
            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("language", lang);
                jsonObject.put("h_date", activeUser.getDay());
                jsonObject.put("h_month", activeUser.getMonth());
                jsonObject.put("h_year", activeUser.getYear());
                jsonObject.put("h_hour", activeUser.getHour());
                jsonObject.put("h_min", activeUser.getMin());
                jsonObject.put("h_latitude", activeUser.getLat());
                jsonObject.put("h_longitude", activeUser.getLon());
                jsonObject.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // With no connection nothing is sent, the progress bar is hidden and a message is
            // shown.
            if (Utils.isInternet(getContext())) {
                new SendPostRequest("https://www.astro-api.example/api_panchang/v1/atmakaraka", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // The result is shown only when the "error" field's text is exactly
                            // "false"; any other value just hides the progress bar and leaves the
                            // views empty.
                            if (jsonObject.get("error").toString().equals("false")) {
                                if (response != null) {
                                    try {
                                        // The string is parsed and serialized again before it is
                                        // cached and rendered, so only text that parses as a JSON
                                        // object reaches HoroApiData.
                                        String respoo = new JSONObject(response).toString();
                                        apiData.setAtmakaraka(respoo);
                                        dataApi = respoo;
                                        setData(dataApi, view);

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

    /**
     * A missing "atmakaraka" or "details" key throws a JSONException that is only logged, leaving
     * both views as they were.
     */
    private void setData(String data,View view) {
        try {

            JSONObject obj = new JSONObject(data);
            String akaraka = obj.getString("atmakaraka");
            String details = obj.getString("details");

            atmakaraka.setText(akaraka);
            // The details are treated as HTML in UTF-8 with an empty base URL and history URL.
            this.details.loadDataWithBaseURL("", details, "text/html", "UTF-8", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
