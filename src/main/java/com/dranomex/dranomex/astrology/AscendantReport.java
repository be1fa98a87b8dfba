/*
 * Shows the ascendant section of a horoscope report as a title followed by one paragraph for each
 * remaining text entry. When HoroApiData holds no ascendant report yet, the view requests the full
 * report through Retrofit, stores five of its sections in the shared HoroApiData instance and
 * renders the ascendant part. When HoroApiData already holds that part, the request is skipped and
 * the cached string is rendered at once. Both paths end in setData, which fills the title and the
 * reportHolder layout.
 */
package com.dranomex.dranomex.astrology;

import android.annotation.SuppressLint;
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
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AscendantReport extends Fragment {

    private ApiInterface apiInterface;
    private Activity activity;
    private ActiveUser activeUser;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private SharedPref sharedPref;
    private HoroApiData apiData;
    private LinearLayout.LayoutParams textParams;
    private ProgressBar progressBar;
    LinearLayout holder;
    TextView title;
    private String lang;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null when the host context is not an Activity. onCreateView depends on it
        // and also casts it to Astrology to get the user, so the host must be that activity.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ascendant_report, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        sharedPref = new SharedPref(activity);

        // User / Language
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        holder = view.findViewById(R.id.reportHolder);
        // Clears any paragraphs left from an earlier render, because setData only appends.
        holder.removeAllViews();
        title = view.findViewById(R.id.reportTitle);
        // Size
        pad6 = Utils.dpToPx(6.f, activity);
        pad8 = Utils.dpToPx(8.f, activity);
        pad10 = Utils.dpToPx(10.f, activity);
        pad12 = Utils.dpToPx(12.f, activity);
        pad14 = Utils.dpToPx(14.f, activity);
        pad16 = Utils.dpToPx(16.f, activity);
        // A single match-width params object is reused for every paragraph TextView.
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Api data getter
        apiData = HoroApiData.getInstance();
        String reportData = apiData.getAscReport();
        // A null cached report triggers a request for HOROSCOPE_REPORT data in the saved language,
        // which defaults to "en".
        if (reportData == null) {
            // Api fetch
            apiInterface.getReports(activeUser.getRequestData(
                    "HOROSCOPE_REPORT",
                    lang)).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // The bar hides on every reply, but an unsuccessful status or an empty body
                    // shows nothing else: no toast and no text.
                    progressBar.setVisibility(View.GONE);
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The reply must contain a data object with all five sections. A
                            // missing section throws JSONException before anything is cached, so
                            // the cache stays empty and the next creation of the view fetches
                            // again.
                            JSONObject dataObj = object.getJSONObject("data");
                            String ascReport = dataObj.getJSONObject("ascendant").toString();
                            String nakReport = dataObj.getJSONObject("nakshatra").toString();
                            String moonReport = dataObj.getJSONObject("moon_sign").toString();
                            String houseReport = dataObj.getJSONObject("house_report").toString();
                            String signReport = dataObj.getJSONObject("sign_report").toString();

                            apiData.setAscReport(ascReport);
                            apiData.setNakReport(nakReport);
                            apiData.setMoonReport(moonReport);
                            apiData.setHouseReport(houseReport);
                            apiData.setSignReport(signReport);
                            // Only the ascendant section is rendered here; the other four are
                            // stored in HoroApiData.
                            setData(ascReport);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error in Reports out side", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            setData(reportData);
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void setData(String reportString) {
        try {
            // The first string in the report array becomes the title and each later string a new
            // paragraph. For ["A", "B", "C"] the title reads A, and paragraphs B and C are
            // appended below it. An empty array leaves both untouched, and malformed JSON is only
            // logged.
            JSONArray reportArray = new JSONObject(reportString).getJSONArray("report");
            for (int i = 0; i < reportArray.length(); i++) {
                if (i == 0) {
                    title.setText(reportArray.getString(0));
                } else {
                    TextView text = new TextView(activity);
                    text.setText(reportArray.getString(i));
                    text.setLayoutParams(textParams);
                    text.setPadding(0, pad8, 0, pad8);
                    text.setLineSpacing(1.2f, 1.2f);
                    text.setTextColor(Color.parseColor("#2d2d2d"));
                    holder.addView(text);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
