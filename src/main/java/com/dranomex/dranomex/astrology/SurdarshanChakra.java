/*
 * Shows the Surdarshan chakra as HTML in a WebView, under a heading in the saved language.
 * onCreateView reuses the chart JSON cached in the HoroApiData singleton. Otherwise it posts the
 * active user's birth details through SendPostRequest, caches a response whose "error" is "false",
 * and passes it to setData. setData wraps the response's "chart" markup with a centred heading,
 * makes every font tag small and bold, and loads the result into the WebView.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public class SurdarshanChakra extends Fragment {

    private ProgressBar progressBar;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private  String  lang ;
    private  Activity activity;
    private HoroApiData apiData;
    String dataApi;
    private int pad6, pad8 , pad10, pad12, pad14, pad16;
    /**
     * Receives the assembled chart page. Each setData call replaces its content.
     */
    private WebView w;
    private LinearLayout.LayoutParams textParams, textParamsSno;

    public SurdarshanChakra() {
        // Required empty public constructor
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_surdarshan_chakra, container, false);
        this.sharedPref = new SharedPref(this.activity);
        this.lang = this.sharedPref.getString("lang", "en");
        this.activeUser = ((Astrology) this.activity).getActiveUser();
        this.progressBar = view.findViewById(R.id.progressBar);
        this.w = view.findViewById(R.id.web);
        this.apiData = HoroApiData.getInstance();

        // A non-null cached chart skips the request entirely.
        if (this.apiData.getSurdarshanChakra() != null) {
            this.progressBar.setVisibility(View.GONE);
            this.dataApi = this.apiData.getSurdarshanChakra();
            this.setData(this.dataApi, view);
        }
        else{
            // The same birth-detail keys as the kundli request. A failed put is only logged and
            // the request still goes out.
            JSONObject json = new JSONObject();
            try {
                json.put("h_name", activeUser.getName());
                json.put("language", this.lang);
                json.put("h_date", activeUser.getDay());
                json.put("h_month",activeUser.getMonth());
                json.put("h_year", activeUser.getYear());
                json.put("h_hour", activeUser.getHour());
                json.put("h_min", activeUser.getMin());
                json.put("h_country", activeUser.getCountry());
                json.put("h_pob", activeUser.getPlace());
                json.put("h_latitude", activeUser.getLat());
                json.put("h_longitude", activeUser.getLon());
                json.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (Utils.isInternet(getContext())){
                new SendPostRequest("https://www.panchangservice.example/api_panchang/v1/surdarshan_chakra",
                        new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            // Only the exact string "false" in "error" leads to caching and
                            // display. Any other value leaves the WebView blank, with no message.
                            if ("false".equals(new JSONObject(response).getString("error").toString())) {
                                if (response != null) {
                                    try {
                                        String resp =  new JSONObject(response).toString();
                                        // Cached before rendering, so the next creation of this
                                        // fragment renders from memory.
                                        apiData.setSurdarshanChakra(resp);
                                        dataApi = resp;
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
                }).execute(json);
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }
        }
        return view;
    }

    /**
     * A response without "chart" throws, the exception is logged, and the WebView stays blank.
     */
    private void setData(String data, View view){
        try {
            JSONObject json = new    JSONObject((data));
            String title = "Surdarshan Chakra";

            // Any saved language other than "en" gets the Devanagari heading.
            if(!this.lang.equals("en")){
                title = "सुदर्शन चक्र";
            }
            String imageUrl =title;
            // Produces three line breaks, the bold centred heading, three more breaks, then the
            // chart markup unchanged. For example a chart of "<table>…</table>" follows
            // "<br><br><br><center><b>Surdarshan Chakra</b></center><br><br><br>".
            String html = "<br>"+"<br>"+"<br>"+"<center><b>"+ imageUrl+"</b></center>"+"<br>"+"<br>"+"<br>"+json.getString("chart");
            // Inserts an inline style into every opening font tag. For example "<font
            // color='red'>" becomes "<font style='font-size:10px;font-weight:bold;' color='red'>".
            html = html.replace("<font ", "<font style='font-size:10px;font-weight:bold;' ");

            // The markup is passed as text/html with UTF-8 encoding so that the non-ASCII heading
            // and chart text render as characters.
            w.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
