/*
 * Shows whether a dosha is present, with its report text. onCreateView reads the language, builds
 * a Retrofit ApiInterface from the custom client and sets the static HTML explanation. If a cached
 * response sits in the HoroApiData singleton, it renders that and returns. Otherwise a
 * "manglik_dosha" request body built from the active user is enqueued, and the callback caches the
 * validated response before calling setData. setData maps "is_present" to the localised yes/no
 * label and shows "manglik_report" as plain text.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ManglikDosha extends Fragment {
    private Activity activity;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    private String lang;
    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private ApiInterface apiInterface;
    String yess,noo;
    TextView yesno,presence;
    TextView manglikDetails;

    public ManglikDosha() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored activity is later cast to Astrology for the active user and used for
        // resources and toasts.
        if(context instanceof Activity)
            activity=(Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_manglik_dosha, container, false);
        progressBar=view.findViewById(R.id.progressBar);
        sharedPref=new SharedPref(activity);
        lang=sharedPref.getString("lang", "en");
        apiInterface= AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser= ((Astrology)activity).getActiveUser();

        // The yes/no strings are resolved up front so that setData can choose a label without
        // needing a Context.
        yess=activity.getResources().getString(R.string.yes);
        noo=activity.getResources().getString(R.string.no);

        yesno=view.findViewById(R.id.yesno);
        presence=view.findViewById(R.id.conclusion);


        manglikDetails=view.findViewById(R.id.manglikDetails);
        manglikDetails.setText(Html.fromHtml(activity.getResources().getString(R.string.manglik_details)));


        apiData =HoroApiData.getInstance();
        // A cached string skips the request entirely; the progress bar is hidden because nothing
        // is loading.
        if(apiData.getManglik()!=null){
            progressBar.setVisibility(View.GONE);
            setData(apiData.getManglik());
            return view;
        }
        // Every callback outcome hides the progress bar. A non-success status or a null body ends
        // silently, without caching or a toast.
        apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("manglik_dosha",lang,"2021","LAHIRI","SUN","chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                if(response.isSuccessful()){
                    if(response.body()==null)
                        return;
                    String jsonString = response.body();
                    try {
                        JSONObject astro_api_data = new JSONObject(jsonString);
                        // The return value is discarded: the call only checks that "is_present"
                        // exists and is a boolean. If not, it throws before setManglik, so a
                        // malformed reply is never cached and shows the error toast.
                        astro_api_data.getBoolean("is_present");
                        String responseStr =  astro_api_data.toString();
                        apiData.setManglik(responseStr);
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
            JSONObject manglikDosha=new JSONObject(s);

            // true gives the "yes" string and false gives "no"; a missing key throws, and the
            // report text is then left unset too.
            String lebel= manglikDosha.getBoolean("is_present") ? yess : noo;
            yesno.setText(lebel);
            // Shown as plain text, unlike the explanation above, which goes through Html.fromHtml.
            presence.setText(manglikDosha.getString("manglik_report"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
