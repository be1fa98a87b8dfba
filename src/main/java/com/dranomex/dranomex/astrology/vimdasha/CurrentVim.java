/*
 * Shows the current Vimshottari dasha at five nested levels as a table with four columns: level
 * label, planet, start date and end date. The response comes from the HoroApiData singleton when
 * it is cached. Otherwise it is requested through Retrofit and cached on success, and both paths
 * feed makeCurrentVimTable. onViewCreated relies on the Activity stored in onAttach, and that
 * Activity must be an Astrology to supply the active user.
 */
package com.dranomex.dranomex.astrology.vimdasha;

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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentVim extends Fragment {

    /**
     * Set in onAttach only when the context is an Activity; setup, label lookup and every new
     * TextView depend on it.
     */
    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private ApiInterface apiInterface;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * One instance is shared by every cell: zero width with weight 1 splits each row equally among
     * its four cells.
     */
    private LinearLayout.LayoutParams textParams;

    private ProgressBar progressBar;

    /**
     * Singleton cache; a stored response skips the network request entirely.
     */
    HoroApiData horoApiData;

    private ActiveUser activeUser;

    public CurrentVim() {
        // Required empty public constructor
    }

    /**
     * Factory method that creates a new instance of this fragment.
     *
     * @return A new instance of fragment CurrentVim.
     */
    public static CurrentVim newInstance() {
        // Arguments stay empty, because the fragment takes its data from the activity and the
        // cache.
        Bundle args = new Bundle();
        CurrentVim currentVim = new CurrentVim();
        currentVim.setArguments(args);
        return currentVim;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof Activity)
            activity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_current_vim, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPref = new SharedPref(activity);
        LinearLayout lay_parent = view.findViewById(R.id.currentHolder);
        activeUser = ((Astrology) activity).getActiveUser();

        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        horoApiData = HoroApiData.getInstance();
        progressBar = view.findViewById(R.id.progressBar);

        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());

        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        // The order must match the keys array in makeCurrentVimTable, since label i is paired with
        // keys[i].
        String[] VIM_LABELS = {
                activity.getString(R.string.mahadasha),
                activity.getString(R.string.antardasha),
                activity.getString(R.string.pratdasha),
                activity.getString(R.string.sookshmdasha),
                activity.getString(R.string.prandahsa)
        };

        // Use the cached response when available, otherwise fetch it
        if (horoApiData.getVimdasha() != null) {

            progressBar.setVisibility(View.GONE);
            makeCurrentVimTable(VIM_LABELS, horoApiData.getVimdasha(), lay_parent);
        } else {
            apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("vimshottari_dasha", lang,
                    "2021", "LAHIRI", "SUN", "D1"))
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            // The spinner is hidden on every outcome; an unsuccessful or empty
                            // response leaves the table empty and caches nothing.
                            progressBar.setVisibility(View.GONE);
                            Log.d("VIM_DASHA", "onResponse: " + response.body());

                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    String jsonResp = response.body();
                                    // Cached before parsing; if parsing then fails,
                                    // makeCurrentVimTable clears it again.
                                    horoApiData.setVimdasha(jsonResp);
                                    makeCurrentVimTable(VIM_LABELS, jsonResp , lay_parent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);

                        }
                    });
        }
    }

    private void makeCurrentVimTable(String[] labels, String jsonText, LinearLayout lay_parent) {
        // Clearing first keeps a rebuild from duplicating rows.
        lay_parent.removeAllViews();

        LinearLayout rowLay;
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            String[] keys = {"major", "minor", "sub_minor", "sub_sub_minor", "sub_sub_sub_minor"};
            JSONObject currentVim = jsonObject.getJSONObject("current");

            // The loop is bounded by labels, so labels must not outnumber keys. A key missing
            // under "current" stops the table at a JSONException, and rows already added stay
            // visible.
            for (int i = 0; i < labels.length; i++) {
                JSONObject allDays = currentVim.getJSONObject(keys[i]);
                rowLay = new LinearLayout(lay_parent.getContext());
                rowLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                rowLay.setOrientation(LinearLayout.HORIZONTAL);
                rowLay.setPadding(0, pad10, 0, pad10);
                // Odd rows get a light grey background, giving alternating stripes.
                if (i % 2 != 0)
                    rowLay.setBackgroundColor(Color.parseColor("#f3f3f3"));

                String dateTime = "";
                // start and end are read as doubles for julianToGregorian, and its three fields go
                // to getDateInFormat in reverse order.
                int[] date = BasicConverter.julianToGregorian(allDays.getDouble("start"));
                dateTime = BasicConverter.getDateInFormat(date[2], date[1], date[0]);

                String dateTime1 = "";
                date = BasicConverter.julianToGregorian(allDays.getDouble("end"));
                dateTime1 = BasicConverter.getDateInFormat(date[2], date[1], date[0]);

                rowLay.addView(makeTextView(labels[i], false));
                rowLay.addView(makeTextView(allDays.getString("planet"), false));
                rowLay.addView(makeTextView(dateTime, false));
                rowLay.addView(makeTextView(dateTime1, false));

                lay_parent.addView(rowLay);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Drop the unusable body so the next view requests it again.
            horoApiData.setVimdasha(null);
        }
    }

    private TextView makeTextView(String text, boolean bold) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        // Horizontal padding keeps text apart inside each equal-width cell, and vertical padding
        // adds to the row's own.
        textView.setPadding(pad6, pad10, pad6, pad10);
        return textView;
    }
}
