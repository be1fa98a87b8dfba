/*
 * Shows a user's birth data and astro details as two striped two-column tables. onCreateView reads
 * the active user from the hosting Astrology activity and works out the weekday of the birth date.
 * It then converts padding sizes and loads the row titles, asks AstroDetailsVM to load its data,
 * and observes the result. A response without an error is split into its "birth" and "astro" JSON
 * objects. setData reads the fields into value arrays that line up with the title arrays, and
 * makeTwoColumns turns each title/value pair into a row.
 */
package com.dranomex.dranomex.view.fragments.astrology;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Constant;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.dranomex.dranomex.viewModel.astrology.AstroDetailsVM;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AstroDetails extends Fragment {

    private Activity activity;
    private ApiInterface apiInterface;
    private HoroApiData horoApiData;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    /**
     * Set to the user's birth date so its DAY_OF_WEEK can pick the weekday name.
     */
    private Calendar dayName;
    private LinearLayout basicHolder, astroHolder;
    /**
     * Each title array must line up, index for index, with the matching value array built in
     * setData.
     */
    private String[] titles, astroTitles;
    /**
     * One LayoutParams object is shared by every cell, and its zero width with weight 1 splits
     * each row evenly between its two cells.
     */
    private LinearLayout.LayoutParams textParams;
    private String lang;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private AstroDetailsVM astroDetailsVM;
    private ProgressBar progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_astro_details, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        sharedPref = new SharedPref(activity);
        // Falls back to "en" when no language has been saved.
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The cast means this fragment only works inside an Astrology activity; any other host
        // throws ClassCastException.
        activeUser = ((Astrology) activity).getActiveUser();

        dayName = Calendar.getInstance();
        // Calendar months start at zero, so user month 3 becomes index 2 (March). Only the date
        // fields are set; the time-of-day fields keep the current time, which does not change the
        // weekday.
        dayName.set(activeUser.getYear(), activeUser.getMonth() - 1, activeUser.getDay());

        horoApiData = HoroApiData.getInstance();
        astroDetailsVM = new ViewModelProvider(this).get(AstroDetailsVM.class);

        pad6 = Utils.dpToPx(6f, activity);
        pad8 = Utils.dpToPx(8f, activity);
        pad10 = Utils.dpToPx(10f, activity);
        pad12 = Utils.dpToPx(12f, activity);
        pad14 = Utils.dpToPx(14f, activity);
        pad16 = Utils.dpToPx(16f, activity);

        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        astroHolder = view.findViewById(R.id.astroDetailsHolder);

        titles = new String[]{activity.getResources().getString(R.string.name), activity.getResources().getString(R.string.birth_date)
                , activity.getResources().getString(R.string.vaar), activity.getResources().getString(R.string.birth_time)
                , activity.getResources().getString(R.string.birth_place), activity.getResources().getString(R.string.latitude)
                , activity.getResources().getString(R.string.longitude), activity.getResources().getString(R.string.timezone)
                , activity.getResources().getString(R.string.sunrise), activity.getResources().getString(R.string.sunset)
                , activity.getResources().getString(R.string.ayanmasha)};
        // makeTwoColumns loops over the titles but reads values at the same index. This array
        // therefore needs exactly as many entries as the 18 astro values, in the same order. Fewer
        // titles drop trailing values, and more titles throw ArrayIndexOutOfBoundsException.
        astroTitles = activity.getResources().getStringArray(R.array.astroTitles);

        // The view model is asked to load before the observer is attached. Observing with the view
        // lifecycle owner stops updates once this fragment's view is destroyed.
        astroDetailsVM.setData();
        astroDetailsVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                // The progress bar is hidden on every emission, including a null or failed
                // response, which leaves both tables empty.
                progressBar.setVisibility(View.GONE);
                if (stringApiResponse != null && stringApiResponse.error == null) {
                    try {
                        Log.d("ASTRO_DETAILS", "onChanged: " + stringApiResponse.getApiResponse());
                        // The response must contain "birth" and "astro" objects. If either is
                        // missing, a JSONException is thrown, caught below, and nothing is drawn.
                        JSONObject jsonObject = new JSONObject(stringApiResponse.apiResponse);
                        String basic = jsonObject.getJSONObject("birth").toString();
                        String astro = jsonObject.getJSONObject("astro").toString();
                        // Both objects are turned back into strings here and parsed again inside
                        // setData.
                        setData(basic, astro);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return view;
    }

    /**
     * Every key is read with getString and is case-sensitive as spelled, e.g. "Naksahtra". One
     * missing key throws before either table is built, so a partial response shows neither table.
     */
    private void setData(String basic, String astro) {
        try {
            JSONObject basicObj = new JSONObject(basic);
            JSONObject astroObj = new JSONObject(astro);

            // Calendar reports Sunday as 1 through Saturday as 7, so subtracting 1 indexes
            // Constant.weeks from 0 to 6; a Sunday birth reads weeks[0]. Latitude, longitude and
            // timezone are turned into text by appending "", and the birth time is formatted with
            // 0 seconds.
            String[] basicValues = {activeUser.getName(), BasicConverter.getDateInFormat(activeUser.getDay(), activeUser.getMonth(),
                    activeUser.getYear()), Constant.weeks[dayName.get(Calendar.DAY_OF_WEEK) - 1],
                    BasicConverter.getTimeInFormat(activeUser.getHour(), activeUser.getMin(), 0),
                    activeUser.getPlace(), activeUser.getLat() + "", activeUser.getLon() + "", activeUser.getTz() + ""
                    , basicObj.getString("sunrise"), basicObj.getString("sunset"), basicObj.getString("ayanamsha")};

            String[] astroValues = {astroObj.getString("ascendant"), astroObj.getString("sign")
                    , astroObj.getString("SignLord"), astroObj.getString("Naksahtra")
                    , astroObj.getString("Charan"), astroObj.getString("NaksahtraLord")
                    , astroObj.getString("Tithi"), astroObj.getString("Yog")
                    , astroObj.getString("Karan"), astroObj.getString("Varna")
                    , astroObj.getString("Vashya"), astroObj.getString("Yoni")
                    , astroObj.getString("Gan"), astroObj.getString("Nadi")
                    , astroObj.getString("yunja"), astroObj.getString("tatva")
                    , astroObj.getString("name_alphabet"), astroObj.getString("paya")};

            // The birth table mixes local user data with the three values from the "birth" object,
            // while the astro table comes wholly from the "astro" object.
            makeTwoColumns(titles, basicValues, basicHolder);
            makeTwoColumns(astroTitles, astroValues, astroHolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the holder first means a later emission replaces the rows instead of adding them
     * below the old ones.
     */
    private void makeTwoColumns(String[] titles, String[] values, LinearLayout holder) {
        holder.removeAllViews();

        for (int i = 0; i < titles.length; i++) {
            LinearLayout row = new LinearLayout(activity);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);

            // Rows with odd indexes (the second, fourth and so on) get the tinted background,
            // while index 0 stays plain. This gives alternating stripes.
            if (i % 2 != 0)
                row.setBackgroundColor(Color.parseColor("#FDF3D6"));

            TextView tv1 = makeTextView(titles[i], false);
            TextView tv2 = makeTextView(values[i], false);

            row.addView(tv1);
            row.addView(tv2);
            holder.addView(row);
        }
    }

    @NonNull
    private TextView makeTextView(String value, boolean right) {
        TextView tv1 = new TextView(activity);
        tv1.setLayoutParams(textParams);
        tv1.setText(value);
        tv1.setBackgroundResource(R.drawable.vr_cell_bg);
        tv1.setPadding(pad16, pad10, pad16, pad10);
        return tv1;
    }
}
