/*
 * Fetches the active user's numerology report and shows it as formatted HTML text. Setup happens
 * in onViewCreated, which reads the saved language, gets the user from the Astrology host and
 * enqueues a HOROSCOPE_REMEDIES request through Retrofit. Each creation of the view sends a new
 * request. The callback takes data.numerology from the response, keeps it in dataApi and displays
 * its "report" string.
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

public class NumeroReport extends Fragment {

    /**
     * Set in onAttach and used for SharedPref, the Toasts and the cast to the Astrology host,
     * which throws ClassCastException for any other host.
     */
    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private ApiInterface apiInterface;
    private ProgressBar progressBar;
    private ActiveUser activeUser;
    private HoroApiData horoApiData;
    private String dataApi;
    private TextView report;
    public NumeroReport() {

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

        View view = inflater.inflate(R.layout.fragment_numero_report, container, false);

        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        report = view.findViewById(R.id.report);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        activeUser = ((Astrology)activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);
        horoApiData = HoroApiData.getInstance();


        apiInterface.getReports(activeUser.getRequestData("HOROSCOPE_REMEDIES",
                lang)).enqueue(new Callback<String>() {
            @Override public void onResponse(Call<String> call, Response<String> response) {
                progressBar.setVisibility(View.GONE);
                // Both callback paths hide the progress bar first; an unsuccessful status or an
                // empty body then leaves the report empty, with no message.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject jObj = new JSONObject(response.body());
                        JSONObject  data = jObj.getJSONObject("data");
                        // A missing data or numerology object reaches the outer catch and shows a
                        // Toast.
                        String numeroReport = data.getJSONObject("numerology").toString();
                        dataApi = numeroReport;

                        // Get the report
                        try {
                            JSONObject jsonObj = new JSONObject(dataApi);
                            // Html.fromHtml renders the markup as styled text, so for example
                            // "<b>A</b>" appears as a bold A.
                            report.setText(Html.fromHtml(jsonObj.getString("report")));

                        } catch (JSONException e) {
                            // A missing report key is only logged, and the text view stays as laid
                            // out.
                            e.printStackTrace();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(activity, "Error in Remedies within", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            // Reached on transport failures such as no network; an error status arrives in
            // onResponse instead.
            @Override public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "Error in Remedies outside", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
