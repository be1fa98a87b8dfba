/*
 * Shows one rudraksha recommendation for the active user: an image, a name, a recommendation line
 * and an HTML detail text. onCreateView first looks in the shared HoroApiData singleton. If a
 * reply is cached there, it renders it at once; otherwise it enqueues a Retrofit call, caches the
 * reply's JSON text and renders from the cache. setData is the single rendering path for both
 * branches, and onDestroyView cancels a call that is still in flight.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Rudraksha extends Fragment {
    private Activity activity;
    ImageView rImg;
    TextView rName, recommend, details;
    private ApiInterface apiInterface;
    private Call<String> remediesDataCall; // pending request, cancelled with the view
    private HoroApiData apiData;
    private ProgressBar progressBar;
    private ActiveUser activeUser;
    String dataApi;
    private SharedPref sharedPref;
    private String lang;
    private final String url = "https://astro-host.example/kundali/images/rudraksha/";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept. onCreateView then casts it to Astrology, so the
        // fragment must be hosted by that activity.
        if (context instanceof Activity){
            this.activity =(Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_rudraksha, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();

        progressBar = view.findViewById(R.id.progressBar);
        rImg = view.findViewById(R.id.rImg);
        rName = view.findViewById(R.id.rName);
        recommend = view.findViewById(R.id.rRecommend);
        details = view.findViewById(R.id.details);

        // The singleton outlives this fragment, so a reply fetched once is reused when the view is
        // recreated and no second request is sent.
        apiData = HoroApiData.getInstance();
        if (apiData.getRudraksha() != null) {
            progressBar.setVisibility(View.GONE);
            // The dataApi field is assigned only in this cached branch.
            dataApi = apiData.getRudraksha();
            setData(apiData.getRudraksha(), view);
        }else{
            String chartKey = "chartKey";
            String transitType = "SUN";
            String ayanamsaKey = "LAHIRI";
            String year = "2021";
            String serviceKey = "rudraksha_details";
            // The body is built from the active user plus a fixed service key and options. The
            // call is kept in a field so onDestroyView can cancel it.
            remediesDataCall = apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody(serviceKey, lang, year, ayanamsaKey, transitType, chartKey));

            remediesDataCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // The bar is hidden for every reply, but an unsuccessful or empty reply shows
                    // nothing else.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // Parsing and then re-serialising rejects a body that is not a JSON
                            // object before it is cached, so the cache holds only text that parses
                            // as an object.
                            JSONObject rudddrakshaObject = new JSONObject(response.body());
                            String dataApi = rudddrakshaObject.toString();
                            apiData.setRudraksha(dataApi);
                            setData(apiData.getRudraksha(), view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Remedies within", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Retrofit reports a cancelled call through onFailure. Returning early keeps
                    // the views and the activity from being touched after onDestroyView.
                    if (call.isCanceled()) return;
                    progressBar.setVisibility(View.GONE);
                    Log.e("ASTRO_REME", String.valueOf(t.getMessage()));
                    Toast.makeText(activity, "Error in Remedies outside", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return view;

    }



    /**
     * Reads rudraksha_key, name, recommend and detail in that order. A missing key throws
     * JSONException at that point, so views set before it keep their values and later ones stay
     * empty.
     */
    private void setData(String dataApi , View view){
        try {
            JSONObject rudrakshaObj = new JSONObject(dataApi);
            // For a key of k5, the image URL is the url field followed by k5.jpg.
            String imgName = url + rudrakshaObj.getString("rudraksha_key") + ".jpg";
            // Glide.with(view) ties the image load to this view's lifecycle.
            Glide.with(view)
                    .load(imgName)
                    .into(rImg);

            rName.setText(rudrakshaObj.getString("name"));
            recommend.setText(rudrakshaObj.getString("recommend"));

            // FROM_HTML_MODE_COMPACT needs API level 24 or newer.
            details.setText(Html.fromHtml(rudrakshaObj.getString("detail"), Html.FROM_HTML_MODE_COMPACT));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the view is gone would load an image for a destroyed activity.
        if (remediesDataCall != null) remediesDataCall.cancel();
        super.onDestroyView();
    }
}
