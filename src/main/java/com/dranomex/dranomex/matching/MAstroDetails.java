/*
 * Fetches match astro details for both partners and lists them side by side, one row per title
 * from the astroTitles resource array. onViewCreated sets up request helpers, spacing and the
 * shared cell weight, then enqueues one request. Its callback hides the loader, reads eighteen
 * fields each from the male and female objects and passes them with the titles to makeTwoColumns.
 * makeTwoColumns builds each row as male value, bold title and female value, creating every cell
 * with makeTextView.
 */
package com.dranomex.dranomex.matching;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchApiData;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MAstroDetails extends Fragment {
    /**
     * Set in onAttach only when the context is an Activity; used for resources and for creating
     * every row and cell.
     */
    private Activity activity;


    private LinearLayout holder;
    private ApiInterface apiInterface;
    private SharedPref sharedPref;
    private String lang;
    private MatchData matchData;
    private MatchApiData data;
    /**
     * Progress indicator shown while the request runs; the callback hides it after a response and
     * after a failure.
     */
    private ProgressBar loader;



    public MAstroDetails() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mastro_details, container, false);
    }

    private int pad6;
    private LinearLayout.LayoutParams textParams;
    private int pad10;
    private int pad8;
    private int pad12;
    private int pad14;
    private int pad16;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] astroTitles = activity.getResources().getStringArray(R.array.astroTitles);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        matchData = MatchData.getInstance();

        loader = view.findViewById(R.id.loader);

        data = MatchApiData.getInstance();

        holder = view.findViewById(R.id.mastrodetailsHolder);
        // Starts empty; rows are added only by makeTwoColumns after a successful response.
        holder.removeAllViews();

        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        // Weight 1 for every cell, so the three cells of a row share its width equally.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        Call<String> call = apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_astro_details",
                lang,"2021","LAHIRI",
                "SUN","chartKey"));

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Hidden before the success check, so the loader also disappears for error or
                // empty responses.
                loader.setVisibility(View.GONE);
                if (!(response.isSuccessful() && response.body() != null)) {
                    return;
                }
                String data = response.body();
                JSONObject json = null;
                try {
                    json = new JSONObject(data);
                    String json_string = json.toString();
                    try
                    {
                        JSONObject jsonObj = new JSONObject(json_string);
                        // Both partner objects must be present; a missing object or field throws
                        // JSONException, which is printed and leaves the holder empty.
                        JSONObject details = jsonObj.getJSONObject("male_astro_details");

                        JSONObject femaledetails = (new JSONObject(json_string)).getJSONObject("female_astro_details");



                        // Field names must match the response keys exactly, including case; the
                        // order of these reads is the order used in mdata.
                        String ascendent = details.getString("ascendant");
                        String moonsign = details.getString("sign");
                        String moonsignlord = details.getString("SignLord");
                        String nakshtra = details.getString("Naksahtra");
                        String charan = details.getString("Charan");
                        String nakshatralord = details.getString("NaksahtraLord");
                        String tithi = details.getString("Tithi");
                        String yog = details.getString("Yog");
                        String karan = details.getString("Karan");
                        String varna = details.getString("Varna");
                        String vashya = details.getString("Vashya");
                        String yoni = details.getString("Yoni");
                        String gan = details.getString("Gan");
                        String nadi = details.getString("Nadi");
                        String yunja = details.getString("yunja");
                        String tatva = details.getString("tatva");
                        String name_alphabet = details.getString("name_alphabet");
                        String paya = details.getString("paya");


                        String fascendent = femaledetails.getString("ascendant");
                        String fmoonsign = femaledetails.getString("sign");
                        String fmoonsignlord = femaledetails.getString("SignLord");
                        String fnakshtra = femaledetails.getString("Naksahtra");
                        String fcharan = femaledetails.getString("Charan");
                        String fnakshatralord = femaledetails.getString("NaksahtraLord");
                        String ftithi = femaledetails.getString("Tithi");
                        String fyog = femaledetails.getString("Yog");
                        String fkaran = femaledetails.getString("Karan");
                        String fvarna = femaledetails.getString("Varna");
                        String fvashya = femaledetails.getString("Vashya");
                        String fyoni = femaledetails.getString("Yoni");
                        String fgan = femaledetails.getString("Gan");
                        String fnadi = femaledetails.getString("Nadi");
                        String fyunja = femaledetails.getString("yunja");
                        String ftatva = femaledetails.getString("tatva");
                        String fname_alphabet = femaledetails.getString("name_alphabet");
                        String fpaya = femaledetails.getString("paya");


                        // Both arrays list the same 18 fields in the same order, which must match
                        // astroTitles so each title sits between its two values.
                        String[] mdata = {ascendent, moonsign, moonsignlord, nakshtra, charan, nakshatralord, tithi, yog, karan, varna, vashya, yoni, gan, nadi, yunja, tatva, name_alphabet, paya};
                        String[] fdata = {fascendent, fmoonsign, fmoonsignlord, fnakshtra, fcharan, fnakshatralord, ftithi, fyog, fkaran, fvarna, fvashya, fyoni, fgan, fnadi, fyunja, ftatva, fname_alphabet, fpaya};

                        makeTwoColumns(astroTitles, mdata, fdata, holder);
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loader.setVisibility(View.GONE);
                Log.e("EROROR", String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Loops over titles and reads mitems[i] and fitems[i], so each value array needs at least as
     * many entries as there are titles.
     */
    private void makeTwoColumns(String[] titles, String[] mitems, String[] fitems, LinearLayout holder) {
        holder.removeAllViews();
        for (int i=0; i<titles.length; i++){
            LinearLayout kundliRow = new LinearLayout(activity);
            kundliRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            kundliRow.setOrientation(LinearLayout.HORIZONTAL);
            // Odd rows (second, fourth, ...) get the tinted background for alternating stripes.
            if (i%2!=0){
                kundliRow.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }


            TextView mVal = makeTextView(mitems[i], false);
            TextView vrTitle = makeTextView(titles[i],false);
            // Only the middle title cell is bold; the outer cells hold the male and female values.
            vrTitle.setTypeface(null, Typeface.BOLD);

            TextView fVal = makeTextView(fitems[i], false);

            kundliRow.addView(mVal);
            kundliRow.addView(vrTitle);
            kundliRow.addView(fVal);

            holder.addView(kundliRow);



        }
    }
    /**
     * Every cell shares textParams, is centred and single-line with an ellipsis, and is padded
     * 16dp at the sides and 10dp at top and bottom.
     */
    private TextView makeTextView(String item, boolean b) {
        TextView tv = new TextView(activity);
        tv.setLayoutParams(textParams);
        tv.setText(item);
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setBackgroundResource(R.drawable.vr_cell_bg);
        tv.setPadding(pad16,pad10,pad16,pad10);

        return tv;
    }
}
