/*
 * Shows the active user's sadhesati result: a yes/no status, a one-line conclusion, the
 * consideration date, whether Saturn is retrograde, and the moon and Saturn signs, beneath a fixed
 * HTML explanation taken from string resources. onCreateView reuses a reply cached in the
 * HoroApiData singleton. Failing that, it enqueues a Retrofit call whose JSON text is cached and
 * then rendered. setData renders both paths, turning the two boolean fields into the localized yes
 * or no text.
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

import androidx.annotation.NonNull;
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

public class Sadhesati extends Fragment {
    private Activity activity;
    private ApiInterface apiInterface;
    private HoroApiData apiData;
    private ProgressBar progressBar;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private String lang;
    /**
     * These views are filled by setData from the reply; yesno and isRetro show yess or noo.
     */
    TextView sadhesatiDetails, yesno, isRetro, cdate, moon, saturn, conclusion;
    String noo, yess;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is stored. It is later cast to Astrology and used for resources
        // and toasts.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sadhesati, container, false);
        // These are read before the cache check because setData needs them on both the cached and
        // the fetched path.
        yess = activity.getResources().getString(R.string.yes);
        noo = activity.getResources().getString(R.string.no);
        progressBar = view.findViewById(R.id.progressBar);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        apiData = HoroApiData.getInstance();

        yesno = view.findViewById(R.id.yesno);
        conclusion = view.findViewById(R.id.oneline);
        cdate = view.findViewById(R.id.considerationDate);
        isRetro = view.findViewById(R.id.saturnYesNo);
        moon = view.findViewById(R.id.moonSign);
        saturn = view.findViewById(R.id.saturnSign);
        sadhesatiDetails = view.findViewById(R.id.sadhesatiDetails);
        // The explanation is static, so it is set before any data arrives and stays visible while
        // the request is pending or after it fails.
        sadhesatiDetails.setText(Html.fromHtml(activity.getResources().getString(R.string.sadhesati_text_details)));

        // A reply cached by an earlier view is rendered immediately, with no request.
        if (apiData.getSadhesati() != null) {
            progressBar.setVisibility(View.GONE);
            setData(apiData.getSadhesati());
        } else{
            String chartKey = "chartKey";
            String transitType = "SUN";
            String ayanamsaKey = "LAHIRI";
            String year = "2021";
            String serviceKey = "sadhesati_dosha";

            // The request body comes from the active user plus a fixed service key and options.
            Call<String> sadhesatiDataCall = apiInterface.getCustomApiData(activeUser
                    .getJsonObjectRequestBody(serviceKey, lang, year, ayanamsaKey, transitType, chartKey));

            sadhesatiDataCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    // The bar is hidden for every reply; an unsuccessful or empty reply shows
                    // nothing further.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // Round-tripping through JSONObject rejects text that is not a JSON
                            // object before it reaches the cache.
                            JSONObject sadhesatiObject = new JSONObject(response.body());
                            String dataApi = sadhesatiObject.toString();
                            apiData.setSadhesati(dataApi);
                            setData(apiData.getSadhesati());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Dosha", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    // Every failure hides the bar and shows the same toast text as a parse error.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error in Dosha", Toast.LENGTH_SHORT).show();

                }
            });

        }

        return view;
    }

    /**
     * getBoolean accepts true or false, or their string forms. Any other value, or a missing key,
     * throws JSONException, and the fields after it stay unset.
     */
    private void setData(String dataApi) {
        try {
            JSONObject sadhesatiObject = new JSONObject(dataApi);
            // A sadhesati_status of true shows yess; false shows noo.
            yesno.setText(sadhesatiObject.getBoolean("sadhesati_status") ? yess : noo);
            conclusion.setText(sadhesatiObject.getString("is_undergoing_sadhesati"));
            cdate.setText(sadhesatiObject.getString("consideration_date"));
            isRetro.setText(sadhesatiObject.getBoolean("is_saturn_retrograde") ? yess : noo);
            moon.setText(sadhesatiObject.getString("moon_sign"));
            saturn.setText(sadhesatiObject.getString("saturn_sign"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
