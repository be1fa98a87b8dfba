/*
 * Reports whether the active user's chart has pitra dosha, with a localized conclusion and, when
 * present, a numbered list of the matched rules. onCreateView renders a response kept in
 * HoroApiData if there is one. Otherwise it requests "pitra_dosha" from the custom API client,
 * stores the reply and renders it. setData is the single place that turns the response string into
 * view text. The yes/no strings and the language are read before either path runs, because setData
 * depends on them.
 */
package com.dranomex.dranomex.astrology;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PitraDosha extends Fragment {
    private Activity activity;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    private SharedPref sharedPref;
    private String lang;
    private ProgressBar progressBar;
    private ApiInterface apiInterface;
    TextView yesno, conclusion, report;
    /**
     * Localized yes and no texts are loaded once in onCreateView, and setData picks one of them
     * from the boolean.
     */
    String yess, noo;
    LinearLayout linearLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pitra_dosha, container, false);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);

        yess = activity.getResources().getString(R.string.yes);
        noo = activity.getResources().getString(R.string.no);

        apiData = HoroApiData.getInstance();
        yesno = view.findViewById(R.id.yesno);
        conclusion = view.findViewById(R.id.conclusion);
        linearLayout = view.findViewById(R.id.completeReportHolder);
        report = view.findViewById(R.id.cmpReport);
        TextView details = view.findViewById(R.id.details);
        // Html.fromHtml turns the markup in the string resource into styled text for the static
        // explanation.
        details.setText(Html.fromHtml(activity.getResources().getString(R.string.pitradosh_details)));

        // With a stored response, setData runs synchronously and no request is made.
        if (apiData.getPitra() != null) {
            progressBar.setVisibility(View.GONE);
            setData(apiData.getPitra());
        } else {
            apiInterface.getCustomApiData(
                    activeUser.getJsonObjectRequestBody("pitra_dosha", lang, "2021", "LAHIRI", "SUN", "chartKey")
            ).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    progressBar.setVisibility(View.GONE);
                    // An unsuccessful status or an empty body only hides the progress bar, with no
                    // toast.
                    if (response.isSuccessful() && response.body() != null) {
                        try {
                            // The body is parsed into a JSONObject and serialized again. A body
                            // that is not a JSON object throws before it is stored, and the toast
                            // appears.
                            JSONObject jsonObject = new JSONObject(response.body());
                            String jsonval = jsonObject.toString();
                            apiData.setPitra(jsonval);
                            setData(jsonval);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Dosha", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(activity, "Error in Dosha", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return view;
    }

    @SuppressLint("SetTextI18n")
    private void setData(String response) {
        String s = response;

        try {
            JSONObject object = new JSONObject(s);
            // A missing or non-boolean flag throws before any view changes, so the layout's
            // initial texts remain.
            boolean present = object.getBoolean("is_pitri_dosha_present");
            yesno.setText(present ? yess : noo);

            // If rules_matched is missing, the exception comes after yesno is already set, leaving
            // the conclusion and report unchanged.
            if (present) {
                JSONArray rules = object.getJSONArray("rules_matched");
                // Only an exact, case-sensitive "en" gets the English text; any other stored
                // language gets Hindi. Both versions embed the count of matched rules.
                if ("en".equals(lang))
                    conclusion.setText("Your horoscope is having Pitra Dosha as it is satisfying " + rules.length() + " rules laid down for Pitra Dosha. You should not worry as there are remedies for Pitra Dosha which you can perform and be relieved from this dosha.");
                else
                    conclusion.setText("आपकी कुंडली में पितृ दोष है क्योंकि यह पितृ दोष के लिए निर्धारित " + rules.length() + " नियमों को पूरा करता है। आपको चिंता नहीं करनी चाहिए क्योंकि पितृ दोष के लिए उपाय हैं जिन्हें आप कर सकते हैं और इस दोष से राहत पा सकते हैं।");

                linearLayout.setVisibility(View.VISIBLE);
                String ff = "";
                // Numbers the rules from 1, one per line. Two rules "A" and "B" give "1. A\n2.
                // B\n", including the trailing newline.
                for (int i = 0; i < rules.length(); i++) {
                    int o = (i + 1);
                    String m = o + ". " + rules.getString(i) + "\n";
                    ff = ff + m;
                }
                report.setText(ff);
            }
            else {
                if ("en".equals(lang))
                    conclusion.setText("Your horoscope is free from Pitra Dosh.");
                else
                    conclusion.setText("आपकी कुंडली पितृ दोष से मुक्त है।");

                // The report holder is shown only when a dosha is present; here it is hidden
                // whatever the layout's default.
                linearLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
