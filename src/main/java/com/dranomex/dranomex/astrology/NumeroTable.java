/*
 * Shows the active user's numerology result: three headline numbers in their own TextViews and a
 * two-column table of attributes built at runtime. onCreateView first looks for a response string
 * kept in HoroApiData. Only when none is stored does it request "numerology_details" through the
 * custom API client and store the reply there. Both paths fill the same views: three getInt reads,
 * then makeTwoColumns, which pairs each label with the value under the key at the same index.
 * onAttach must run first, because the host activity is used for preferences, sizes, view creation
 * and the cast to Astrology.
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NumeroTable extends Fragment {
    private Activity activity;
    TextView radical, destiny, namenum;
    private LinearLayout tableHolder;
    private LinearLayout.LayoutParams textParams;
    /**
     * These hold dp values converted to pixels in onCreateView. makeTextView reads pad16 and
     * pad10, so it gives zero padding if it runs before that conversion.
     */
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private SharedPref pref;
    private ProgressBar progressBar;
    private ApiInterface apiInterface;
    private ActiveUser activeUser;
    private String lang;
    private HoroApiData horoApiData;
    private String dataApi;

    // Contiguous key order: indices 0-11
    private final String[] keys = {"name", "radical_ruler", "friendly_num", "neutral_num",
            "evil_num", "fav_color", "fav_day", "fav_god", "fav_mantra", "fav_metal", "fav_stone", "fav_substone"};
    /**
     * Both label arrays must match keys in length and order, because makeTwoColumns loops over the
     * label count and reads keys[i]. Each holds 12 entries, so row 0 pairs "Name" with the "name"
     * value and row 11 pairs the substone label with "fav_substone".
     */
    private final String[] labelsEn = {"Name", "Radical Ruler", "Friendly Numbers", "Neutral Numbers", "Evil Numbers", "Favorable Color", "Favorable Day", "Favorable God", "Favourable Mantra", "Favourable Metal", "Favorable Stone", "Favorable Substone"};
    private final String[] labelsHi = {"नाम", "मूलांक स्वामी", "मित्र अंक", "सम अंक", "शत्रु अंक", "शुभ रंग", "शुभ दिन", "शुभ देवता", "शुभ मन्त्र", "शुभ धातु", "शुभ रत्न", "शुभ उपरत्न"};

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the context is not an Activity, activity stays null, and onCreateView then throws
        // when it calls getActiveUser on it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_numero_table, container, false);

        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);

        pref = new SharedPref(activity);
        // Any stored value other than "en", compared ignoring case, selects the Hindi labels
        // below, so "EN" still gives English.
        lang = pref.getString("lang", "en");

        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        tableHolder = view.findViewById(R.id.numeroTable);
        radical = view.findViewById(R.id.radical_num);
        destiny = view.findViewById(R.id.destiny_num);
        namenum = view.findViewById(R.id.name_num);

        // Width 0 with weight 1 makes each of a row's two cells take half the width. This one
        // params object is shared by every cell makeTextView creates.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        horoApiData = HoroApiData.getInstance();
        // A non-null stored string means an earlier response was kept, so the table is built from
        // it with no request.
        if (horoApiData.getNumero() != null) {
            progressBar.setVisibility(View.GONE);
            dataApi = horoApiData.getNumero();
            try {
                JSONObject object = new JSONObject(dataApi);
                // If any of the three numbers is missing or not an int, this throws and the catch
                // skips makeTwoColumns. The table stays empty, while numbers already set remain
                // shown.
                radical.setText("" + object.getInt("radical_number"));
                destiny.setText("" + object.getInt("destiny_number"));
                namenum.setText("" + object.getInt("name_number"));
                // clone hands makeTwoColumns a copy, so the label fields themselves are never the
                // array it receives.
                String[] labels = lang.equalsIgnoreCase("en") ? labelsEn.clone() : labelsHi.clone();
                makeTwoColumns(labels, dataApi, tableHolder);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The request is asynchronous: onCreateView returns the view with the progress bar
            // still visible, and the callback fills the views later.
            apiInterface.getCustomApiData(
                    activeUser.getJsonObjectRequestBody("numerology_details", lang, "2021", "LAHIRI", "SUN", "chartKey")
            ).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            progressBar.setVisibility(View.GONE);
                            // A non-2xx status or an empty body only hides the progress bar and
                            // shows no message.
                            if (response.isSuccessful() && response.body() != null) {
                                try {
                                    // Parsing and re-serializing throws on a body that is not a
                                    // JSON object. That reaches the outer catch and its toast
                                    // before anything is stored.
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    String apiData = jsonObject.toString();
                                    // Storing the string lets a later onCreateView take the cached
                                    // branch above, provided getInstance returns the same object.
                                    horoApiData.setNumero(apiData);
                                    dataApi = apiData;
                                    // Unlike the cached branch, this inner catch lets a failure on
                                    // the three numbers still fall through to building the table.
                                    try {
                                        JSONObject object = new JSONObject(dataApi);
                                        radical.setText("" + object.getInt("radical_number"));
                                        destiny.setText("" + object.getInt("destiny_number"));
                                        namenum.setText("" + object.getInt("name_number"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    String[] labels = lang.equalsIgnoreCase("en") ? labelsEn.clone() : labelsHi.clone();
                                    makeTwoColumns(labels, dataApi, tableHolder);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Error in Remedies within", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(activity, "Error in Remedies outside", Toast.LENGTH_SHORT).show();
                        }
                    }
            );
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void makeTwoColumns(String[] labels, String apiResponse, LinearLayout tableHolder) {
        // Clearing first stops a repeated call from appending a second copy of every row.
        tableHolder.removeAllViews();
        try {
            JSONObject object = new JSONObject(apiResponse);
            // The first missing key throws out of the loop. Rows added before it stay, and later
            // rows are never built.
            for (int i = 0; i < labels.length; i++) {
                LinearLayout row = new LinearLayout(activity);
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);

                // Zebra striping on odd rows
                if (i % 2 != 0) {
                    row.setBackgroundColor(Color.parseColor("#FDF3D6"));
                }

                TextView textLabel = makeTextView(labels[i], false);
                TextView textKey = makeTextView(object.getString(keys[i]), false);

                row.addView(textLabel);
                row.addView(textKey);
                tableHolder.addView(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one table cell using the shared half-width params, the cell background drawable, and
     * 16dp horizontal by 10dp vertical padding converted in onCreateView.
     */
    private TextView makeTextView(String text, boolean isHeader) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.vr_cell_bg);
        textView.setPadding(pad16, pad10, pad16, pad10);

        return textView;
    }
}
