/*
 * Shows whether a dosha is present, with a one-line summary and an optional full report.
 * onCreateView builds a Retrofit ApiInterface from AstrologyApiClient's custom client and sets the
 * static explanatory text. If the HoroApiData singleton holds a cached response, it is rendered at
 * once. Otherwise a "kalsarpa_dosha" request body is built from the active user and sent with
 * enqueue. The callback caches any response that parses as JSON and passes it to setData, which
 * fills the yes/no label, the summary and the report view.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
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
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KaalSarpDosha extends Fragment {
    private Activity activity;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    private String lang;
    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private ApiInterface apiInterface;
    String yess,noo;
    TextView yesno,online,completeReport;

    public KaalSarpDosha() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; the fragment later casts it to Astrology and uses it
        // for resources and toasts.
        if(context instanceof Activity)
            activity=(Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_kaal_sarp_dosha, container, false);
        progressBar=view.findViewById(R.id.progressBar);
        sharedPref=new SharedPref(activity);
        lang=sharedPref.getString("lang", "en");
        apiInterface= AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser=((Astrology)activity).getActiveUser();
        apiData=HoroApiData.getInstance();

        // Localised yes/no labels are read once here so that setData can pick between them without
        // a Context.
        yess=activity.getResources().getString(R.string.yes);
        noo=activity.getResources().getString(R.string.no);

        yesno=view.findViewById(R.id.yesno);
        online=view.findViewById(R.id.oneline);
        completeReport=view.findViewById(R.id.cmpReport);

        TextView kaalSarpaDetails=view.findViewById(R.id.kaalSarpaDetails);
        // The static explanation is set from an HTML string resource before the cache check, so it
        // appears on both the cached and the network path.
        kaalSarpaDetails.setText(Html.fromHtml(activity.getResources().getString(R.string.kaal_sarpa_details)));


        LinearLayout completeReportHolder=view.findViewById(R.id.completeReportHolder);

        if(apiData.getKaalsarp()!=null){
            progressBar.setVisibility(View.GONE);
            setData(apiData.getKaalsarp());
            return view;
        }

        // Retrofit delivers these callbacks on the main thread, which lets them touch views
        // directly. An unsuccessful HTTP status or an empty body only hides the progress bar, with
        // no toast.
        apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("kalsarpa_dosha",lang,"2021","LAHIRI","SUN","chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    if(response.body()==null)
                        return;
                    String jsonString = response.body();
                    try {
                        // Only bodies that parse as a JSON object reach the cache; anything else
                        // shows the error toast and is fetched again on the next visit.
                        JSONObject astro_api_data = new JSONObject(jsonString);
                        String responseStr =  astro_api_data.toString();
                        apiData.setKaalsarp(responseStr);
                        setData(responseStr);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(activity,"Error in Dosha", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity,"Error in Dosha", Toast.LENGTH_SHORT).show();
            }
        });
        return  view;
    }

    private void setData(String s) {
        try {
            JSONObject kaalsarpDosha=new JSONObject(s);
            online.setText(kaalsarpDosha.getString("one_line"));
            // When "present" is false, only "no" is shown and the "report" field is never read.
            if(kaalsarpDosha.getBoolean("present")){
                yesno.setText(yess);
                try {
                    // The "report" string may hold JSON. If it parses and has its own "report"
                    // key, that inner value is rendered as HTML. If it parses without that key,
                    // the raw string is shown as plain text. If it does not parse, the inner catch
                    // leaves completeReport untouched while the yes label stays set.
                    if(kaalsarpDosha.has("report")){
                        JSONObject report=new JSONObject(kaalsarpDosha.getString("report"));
                        if(report.has("report"))
                            completeReport.setText(Html.fromHtml(report.getString("report"), Html.FROM_HTML_MODE_COMPACT));

                        else
                            completeReport.setText(kaalsarpDosha.getString("report"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else
                yesno.setText(noo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
