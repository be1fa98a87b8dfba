/*
 * Requests a match-making report for the current pair from the astrology API and fills five text
 * views: the ashtakoota score, three yes/no flags and the conclusion text. onAttach keeps the host
 * activity. onViewCreated then uses it for SharedPref and string resources, so the request is
 * built only once the view exists. The request body comes from MatchData.getInstance() in the
 * saved language, and the reply is parsed in the Retrofit callback.
 */
package com.dranomex.dranomex.matching;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchApiData;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MatchReport extends Fragment {
    private MatchApiData apiData;
    private SharedPref sharedPref;
    private ApiInterface apiInterface;
    private String lang;
    private Activity activity;

    private MatchData matchData;

    private TextView ashtak, manglik, rajju, vedha, report;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onViewCreated depends on activity being set here, for both SharedPref and the yes/no
        // strings.
        if (context instanceof Activity){
            activity =(Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiData = MatchApiData.getInstance();
        sharedPref = new SharedPref(activity);
        // Falls back to "en" when no language is saved; the value goes into the request body.
        lang = sharedPref.getString("lang","en");

        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);

        matchData = MatchData.getInstance();

        final String yes = activity.getResources().getString(R.string.yes);
        final String no = activity.getResources().getString(R.string.no);

        ashtak = view.findViewById(R.id.ashtakootTxt);
        manglik = view.findViewById(R.id.manglikTxt);
        rajju = view.findViewById(R.id.rajjuTxt);
        vedha = view.findViewById(R.id.vedhaTxt);
        report = view.findViewById(R.id.matcReportConclusion);

        apiData.getReport();

        // The first argument names the report and lang picks the language; the other literal
        // arguments are passed to getJsonObjectRequestBody as they are.
        apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_making_report",lang, "2021", "LAHIRI", "SUN","chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // An unsuccessful status or an empty body leaves the views unchanged and shows no
                // message.
                if(response.isSuccessful() && response.body() != null){
                    try {
                        JSONObject objj = new JSONObject(response.body());

                        // received_points is shown out of 36, so 24 becomes "24/36".
                        String aashtak = "" + objj.getJSONObject("ashtakoota").getInt("received_points");
                        ashtak.setText(aashtak +"/36");

                        // Each flag's boolean becomes the string "true" or "false" and is then
                        // mapped to the localized yes or no string.
                        String mangli = "" + objj.getJSONObject("manglik").getBoolean("status");
                        manglik.setText(mangli.equals("true") ? yes  : no);

                        String sdsad = "" + objj.getJSONObject("rajju_dosha").getBoolean("status");
                        rajju.setText(sdsad.equals("true") ? yes : no);

                        String sdasad = "" + objj.getJSONObject("vedha_dosha").getBoolean("status");
                        vedha.setText(sdasad.equals("true") ? yes : no);

                        String matchRepor = objj.getJSONObject("conclusion").getString("match_report");
                        report.setText(matchRepor);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only logged; the views stay as they were.
                Log.e("EROROR", t.getMessage() );
            }
        });





    }


}
