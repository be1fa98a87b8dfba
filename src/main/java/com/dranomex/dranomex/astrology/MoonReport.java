/*
 * Shows the moon sign report as a title and a column of paragraphs. onCreateView builds a Retrofit
 * ApiInterface from AstrologyApiClient.getClient, finds the holder and title views, and checks the
 * HoroApiData singleton for a cached moon report. On a miss, it requests the "HOROSCOPE_REPORT"
 * bundle for the active user. That response carries five sub-reports under "data"; all five are
 * stored in the singleton, but only "moon_sign" is rendered here. setData treats the first element
 * of the "report" array as the title and adds one TextView per remaining element.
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
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoonReport extends Fragment {
    private Activity activity;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    private String lang;
    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private ApiInterface apiInterface;
    LinearLayout holder;
    TextView title;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private LinearLayout.LayoutParams textParams;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; it is cast to Astrology for the user and used as the
        // Context for views and toasts.
        if(context instanceof Activity)
            activity=(Activity)context;
    }

    public MoonReport() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_moon_report, container, false);
        progressBar=view.findViewById(R.id.progressBar);
        sharedPref=new SharedPref(activity);
        lang=sharedPref.getString("lang", "en");
        // Uses getClient and getReports, unlike the dosha screens, which use the custom client
        // with getCustomApiData.
        apiInterface= AstrologyApiClient.getClient().create(ApiInterface.class);
        activeUser= ((Astrology)activity).getActiveUser();
        holder=view.findViewById(R.id.reportHolder);
        // Clears any children the layout brings, so setData's paragraphs are the only rows in the
        // holder.
        holder.removeAllViews();
        title=view.findViewById(R.id.reportTitle);
        //paddings
        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);

        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        //Linear Layout params
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        apiData= HoroApiData.getInstance();
        // Only the moon report is checked, because it is the one this screen renders, even though
        // a fetch stores all five reports together.
        String reportData = apiData.getMoonReport();
        if (reportData != null) {
            reportData = apiData.getMoonReport();
            progressBar.setVisibility(View.GONE);
            setData(reportData);
            return view;
        }

        // Both callbacks hide the progress bar; a failed call or a non-success reply leaves the
        // title and holder empty.
        apiInterface.getReports(activeUser.getRequestData("HOROSCOPE_REPORT", lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if(response.isSuccessful() && response.body()!=null){
                    String jsonString = response.body();
                    try {

                        // All five lookups run before any setter. A single missing key throws
                        // first, so the cache is either filled with all five reports or left
                        // untouched, never filled partly.
                        JSONObject dataObj = new JSONObject(jsonString).getJSONObject("data");
                        String ascRep = dataObj.getJSONObject("ascendant").toString();
                        String naksRep = dataObj.getJSONObject("nakshatra").toString();
                        String moonReport = dataObj.getJSONObject("moon_sign").toString();
                        String housReport = dataObj.getJSONObject("house_report").toString();
                        String signReport = dataObj.getJSONObject("sign_report").toString();

                        apiData.setAscReport(ascRep);
                        apiData.setNakReport(naksRep);
                        apiData.setMoonReport(moonReport);
                        apiData.setHouseReport(housReport);
                        apiData.setSignReport(signReport);

                        // Renders the stored moon report string, the same value a later visit will
                        // read from the cache.
                        setData(moonReport);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(activity,"Error in Reports withon", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity,"Error in Reports out side", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    private void setData(String s) {
        try {
            JSONObject dataObj = new JSONObject(s);
            JSONArray report=dataObj.getJSONArray("report");
            for (int i=0;i<report.length();i++){
                // Element 0 becomes the title and is skipped as a paragraph. For example, a
                // four-element array gives a title plus three paragraphs, and a one-element array
                // gives a title with an empty holder.
                if(i==0){
                    title.setText(report.getString(0));
                    continue;
                }
                TextView rTextVew=new TextView(activity);
                rTextVew.setText(report.getString(i));
                // textParams is full width with wrapped height, so the paragraphs stack vertically
                // in the holder.
                rTextVew.setLayoutParams(textParams);
                // pad8 is 8dp converted to pixels in onCreateView, giving even vertical spacing on
                // any screen density.
                rTextVew.setPadding(0,pad8,0,pad8);
                // Adds 1.2 px of extra spacing and multiplies line height by 1.2 for the longer
                // paragraph text.
                rTextVew.setLineSpacing(1.2F,1.2F);
                rTextVew.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(rTextVew);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
