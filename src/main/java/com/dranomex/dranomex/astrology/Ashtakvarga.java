/*
 * Shows Ashtakvarga point tables for a horoscope: one for the planet picked in a spinner and one
 * Sarvashtak table. Both are fetched as JSON through Retrofit and drawn row by row in makeColumns.
 * The Sarvashtak request starts once when the view is created. Each spinner selection, including
 * the initial one the Spinner reports after layout, cancels the previous planet request and starts
 * a new one. Both kinds of reply call checkApi, which counts them and hides the shared progress
 * bar after two; a failure hides it at once.
 */
package com.dranomex.dranomex.astrology;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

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

public class Ashtakvarga extends Fragment {

    private final String[] signKey = new String[]{"Ar", "Ta", "Ge", "Ca",
            "Le", "Vi", "Li", "Sc", "Sa", "Ca", "Aq", "Pi"};
    /**
     * Request names for the planet calls. Spinner positions and data columns are both read through
     * order rather than directly.
     */
    private final String[] plAr = new String[]{"SUN", "MOON", "MARS", "MERCURY",
            "JUPITER", "VENUS", "SATURN", "ASCENDANT"};
    /**
     * Maps a display position to an index into plAr or into a points row. Position 2 gives 4
     * (JUPITER) and position 5 gives 3 (MERCURY), while positions 0, 1, 6 and 7 map to themselves.
     */
    private final int[] order = new int[]{0, 1, 4, 2, 5, 3, 6, 7}; // order changed -> Ascend last
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private Activity activity;
    private ActiveUser activeUser;
    private ApiInterface apiInterface;
    /**
     * Kept so that a new selection can cancel it, and so that callbacks can tell a stale reply
     * from the current one by identity.
     */
    private Call<String> ashtakCall; // latest planet request
    private String[] plRAr, zodiacAr;
    private LinearLayout ashtakTable, sarvashtakTable;
    private HoroApiData horoApiData;
    private Spinner ashtakSelector;
    /**
     * Counts replies that reached onResponse or onFailure, whether they succeeded or not.
     */
    private int count = 0; // holds count of the responses
    private SharedPref sharedPref;
    private String lang;
    private TextView ashtakTableTitle; // planet name setter
    private boolean firstTime = true;
    private LinearLayout.LayoutParams textParams;
    private ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ashtakvarga, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        // Reset on each view creation so the two-reply threshold starts over for the new view.
        count = 0;
        sharedPref = new SharedPref(activity);

        // User / Language
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        // plRAr labels the spinner and the table title; zodiacAr labels table rows by row index.
        plRAr = activity.getResources().getStringArray(R.array.planetsLagna);
        zodiacAr = activity.getResources().getStringArray(R.array.zodiacAr);
        ashtakTable = view.findViewById(R.id.ashtakTable);
        sarvashtakTable = view.findViewById(R.id.sarvashtakTable);
        ashtakSelector = view.findViewById(R.id.ashtalSelector);
        // Planet name
        ashtakTableTitle = view.findViewById(R.id.ashtakTableTitle);
        // Spinner data
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, plRAr);
        ashtakSelector.setAdapter(spinnerAdapter);
        // Size
        pad6 = Utils.dpToPx(6.f, activity);
        pad8 = Utils.dpToPx(8.f, activity);
        pad10 = Utils.dpToPx(10.f, activity);
        pad12 = Utils.dpToPx(12.f, activity);
        pad14 = Utils.dpToPx(14.f, activity);
        pad16 = Utils.dpToPx(16.f, activity);

        // Api data getter
        horoApiData = HoroApiData.getInstance();

        // Set layoutParams values to the textView
        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);


        // Set spinner selection and api call
        ashtakSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
                // Update table names
                progressBar.setVisibility(View.VISIBLE);
                // The title uses the label at pos, while the request name comes from
                // plAr[order[pos]]; for example, pos 2 requests JUPITER.
                ashtakTableTitle.setText(plRAr[pos] + " " + activity.getResources().getString(R.string.ashtakvarga));
                // Ashtakvarga
                callAshtak(plAr[order[pos]]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Sarvashtak api call
        Log.d("DATA_ASHTAK", "onCreateView: "+activeUser.getJsonObjectRequestBody("sarvashtak",
                lang,
                "2021",
                "LAHIRI",
                "SUN",
                "chartKey"));
        // The Sarvashtak body is built with the same fixed arguments as the planet calls, except
        // that the planet is fixed to SUN. Its reply is counted by checkApi just like a planet
        // reply.
        apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("sarvashtak",
                lang,
                "2021",
                "LAHIRI",
                "SUN",
                "chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Counting happens before parsing, so even an error status or bad JSON moves the
                // bar toward hiding.
                checkApi();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        makeColumns(object, sarvashtakTable);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failure hides the bar at once and is counted.
                checkApi();
                progressBar.setVisibility(View.GONE);
            }
        });

        return view;
    }

    // Update table data
    @SuppressLint("SetTextI18n")
    private void makeColumns(JSONObject object, LinearLayout parent) {
        // Clears the table first so a new planet's reply replaces the earlier rows instead of
        // adding to them.
        parent.removeAllViews();
        try {
            int total;
            JSONArray pointsDataArray = object.getJSONArray("points");
            // Each entry in points is one row labelled zodiacAr[i], so points can hold no more
            // rows than zodiacAr has labels.
            for (int i = 0; i < pointsDataArray.length(); i++) {
                total = 0;
                JSONArray dataArr = pointsDataArray.getJSONArray(i);
                LinearLayout row = new LinearLayout(activity);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                row.setLayoutParams(layoutParams);
                row.setOrientation(LinearLayout.HORIZONTAL);
                TextView firstRow = makeTextView(zodiacAr[i], false);
                firstRow.setTypeface(null, Typeface.BOLD);
                row.addView(firstRow);
                // The loop runs one step past the data to add a total cell. If the eight values
                // read through order are 4, 3, 5, 2, 6, 4, 3 and 5, the row shows those cells
                // followed by 32. A row longer than eight entries, or one missing an index that
                // order points at, throws JSONException, and drawing stops with the rows added so
                // far.
                for (int j = 0; j <= dataArr.length(); j++) {
                    TextView cell;
                    if (j == dataArr.length()) {
                        cell = makeTextView("" + total, false);
                        cell.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.1f));
                    } else {
                        total += dataArr.getInt(order[j]);
                        cell = makeTextView(dataArr.getString(order[j]), false);
                    }
                    row.addView(cell);
                }
                parent.addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a centred, padded cell with the shared weighted params and the cell background.
     */
    private TextView makeTextView(String text, boolean bold) {
        TextView dataCol = new TextView(activity);
        dataCol.setLayoutParams(textParams);
        dataCol.setBackgroundResource(R.drawable.vr_cell_bg);
        dataCol.setText(text);
        dataCol.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        dataCol.setPadding(0, pad8, 0, pad8);
        return dataCol;
    }

    private void callAshtak(String planet) {
        // Cancelling the previous request lets a quick change of selection drop the older reply.
        // Retrofit then reports that reply through onFailure, which the identity check below
        // ignores.
        if (ashtakCall != null) {
            ashtakCall.cancel();
        }
        ashtakCall = apiInterface.getCustomApiData(activeUser.getJsonObjectRequestBody("ashtak_varga",
                lang,
                "2021",
                "LAHIRI",
                ""+planet,
                "chartKey"));
        ashtakCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only the latest planet request may update the table or the count, so a stale
                // reply cannot overwrite a newer planet's table.
                if (call != ashtakCall) {
                    return;
                }
                checkApi();
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        makeColumns(object, ashtakTable);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (call != ashtakCall) {
                    return;
                }
                // A failure hides the bar at once and is counted.
                checkApi();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    // Hides the progress bar once at least two responses have arrived
    private void checkApi() {
        // The Sarvashtak reply and the first planet reply bring the count to 2. Later planet
        // replies keep it at 2 or more, so from then on each reply hides the bar that a new
        // selection showed.
        count++;
        if (count >= 2) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
