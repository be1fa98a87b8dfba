/*
 * Fetches vimsopaka bala figures for the active user and lays them out as two tables built in
 * code. The fetch works as in Upagraha: a non-null string from HoroApiData.getVimsopakaBala() is
 * drawn at once. Otherwise the birth details are posted, and a reply whose "error" is "false" is
 * cached with setVimsopakaBala and then drawn. setData hands the "viswa" array to makeTable and
 * three further arrays to makeVBTable. Both build rows as horizontal LinearLayouts holding a
 * header cell and seven value cells, made by makeTextView from the padding and layout parameters
 * set in onCreateView.
 */
package com.dranomex.dranomex.astrology;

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

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VimsopakaBala extends Fragment {

    private Activity activity;

    private ProgressBar progressBar;
    private SharedPref sharedPref;
    private String lang;
    private ActiveUser activeUser;
    private HoroApiData apiData;
    String dataApi;

    /**
     * pad6 and pad10 set each cell's horizontal and vertical padding in makeTextView.
     */
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * Weights split each row into shares: a header cell has weight 2 and each of the seven value
     * cells has weight 1, so with width 0 the header takes 2/9 of the row and each value 1/9. The
     * same params objects are reused for every cell.
     */
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParamsHeader;
    /**
     * Containers from the layout. makeTable and makeVBTable clear them before adding rows, so
     * drawing again does not stack duplicate tables.
     */
    private LinearLayout varga_viswa;
    private LinearLayout vimsopakaBala;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    public VimsopakaBala() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.fragment_vimsopaka_bala, container, false);
        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        activeUser = ((Astrology) activity).getActiveUser();
        progressBar = view.findViewById(R.id.progressBar);
        varga_viswa = view.findViewById(R.id.vargaViswaHolder);
        vimsopakaBala = view.findViewById(R.id.vimsopakaBalaHolder);


        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        textParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        textParamsHeader = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 2.0f);

        apiData = HoroApiData.getInstance();
        // Cached figures are drawn synchronously without a request; otherwise the spinner stays
        // visible until the callback runs.
        if (apiData.getVimsopakaBala() != null) {
            progressBar.setVisibility(View.GONE);
            dataApi = apiData.getVimsopakaBala();
            setData(dataApi, view);
        } else {
            // Same twelve keys as the kundli request in Upagraha, built from the active user and
            // the preferred language.
            JSONObject jData = new JSONObject();
            try {
                jData.put("h_name", activeUser.getName());
                jData.put("language", lang);
                jData.put("h_date", activeUser.getDay());
                jData.put("h_month", activeUser.getMonth());
                jData.put("h_year", activeUser.getYear());
                jData.put("h_hour", activeUser.getHour());
                jData.put("h_min", activeUser.getMin());
                jData.put("h_country", activeUser.getCountry());
                jData.put("h_pob", activeUser.getPlace());
                jData.put("h_latitude", activeUser.getLat());
                jData.put("h_longitude", activeUser.getLon());
                jData.put("h_timezone_m", activeUser.getZonename());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (Utils.isInternet(getContext())) {

                final String url = "https://www.chart-service.example/api_panchang/v1/vimsopak_bala";
                new SendPostRequest(url, new SendPostRequest.PostResponse() {
                    public void onResponse(String response) {
                        try {
                            progressBar.setVisibility(View.GONE);
                            JSONObject res = new JSONObject(response);
                            String msg = res.getString("error").toString();
                            // Any "error" value other than "false" returns without a toast or
                            // caching, so the tables stay empty and the next view creation
                            // requests again.
                            if (!"false".equals(msg) || (response == null)) {
                                return;
                            }
                            try {
                                JSONObject json_res1 = new JSONObject(response);
                                String json_res = json_res1.toString();
                                // Cached before drawing, so even a reply that setData cannot lay
                                // out is reused from the cache later.
                                apiData.setVimsopakaBala(json_res);
                                dataApi = json_res;
                                setData(dataApi, view);
                                return;
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                                Toast.makeText(activity, "Error while retrieving the data" + jsonException.getMessage(), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (JSONException e) {
                            progressBar.setVisibility(View.GONE);
                            e.printStackTrace();
                            Toast.makeText(activity, "Error in Reports withon" + e.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }).execute(new JSONObject[]{jData});
            } else {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            }

        }

        return view;
    }


    /**
     * The viswa table is built before the other three arrays are read. If "vimsopakaBalaplanet",
     * "avgVimsopakaBala" or "perc" is missing, the first table still shows and the second stays
     * empty.
     */
    private void setData(String dataApi, View view) {
        JSONObject data = null;
        try {
            data = new JSONObject(dataApi);
            JSONArray viswa = data.getJSONArray("viswa");
            makeTable(viswa.toString(), varga_viswa);
            JSONArray vimsopakaBalaplanet = data.getJSONArray("vimsopakaBalaplanet");
            JSONArray avgVimsopakaBalaArr = data.getJSONArray("avgVimsopakaBala");
            JSONArray percArr = data.getJSONArray("perc");
            makeVBTable(vimsopakaBalaplanet.toString(),avgVimsopakaBalaArr.toString(), percArr.toString(),vimsopakaBala);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Expects at least 23 inner arrays with at least seven entries each. A short outer array stops
     * at the first missing index with a printed JSONException, keeping the rows already added.
     */
    private void makeTable(String vargaa, LinearLayout layout) {

        layout.removeAllViews();

            JSONArray vargn = null;
            try {

                vargn = new JSONArray(vargaa.toString());
                // divisional chart number shown in each row header
                int vNumArr[] = {1,2,3,9,12,30,7,10,16,60,20,24,27,4,40,45,5,6,8,11,81,108,144};
                for (int i = 0; i < 23; i++) {
                    ArrayList<String> vRashi = jsonStringToArray(vargn.get(i).toString());
                    LinearLayout tableRow = new LinearLayout(activity);
                    LinearLayout.LayoutParams lP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tableRow.setLayoutParams(lP);
                    tableRow.setOrientation(LinearLayout.HORIZONTAL);
                    // Row padding is 8 raw pixels, while cell padding uses the dp-converted pad
                    // values.
                    tableRow.setPadding(8, 8, 8, 8);
                    tableRow.setBackgroundResource(R.drawable.vr_cell_bg);

                    // setBackgroundColor replaces the drawable set just above, so odd rows (1, 3,
                    // ...) get the flat colour and even rows keep the cell drawable, giving
                    // alternating stripes.
                    if (i % 2 != 0) {
                        tableRow.setBackgroundColor(Color.parseColor("#f3f3f3"));
                    }

                    tableRow.addView(makeTextView(activity.getResources().getString(R.string.d)+vNumArr[i], false, "header"));
                    for (int j = 0; j < 7; ++j) {
                        tableRow.addView(makeTextView(vRashi.get(j), false, "other"));
                    }

                    layout.addView(tableRow);
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }

    }

    /**
     * Uses three separate try blocks, so a parse failure in one section prints its trace and the
     * later sections are still built. Row labels come from pNames by position: indices 0 to 3 for
     * the four varga rows, 4 for the average row and 5 for the percentage row.
     */
    private void makeVBTable(String varga, String avgvarga, String percVarga,  LinearLayout layout) {

        layout.removeAllViews();
        String pNames[] = {activity.getResources().getString(R.string.shad_varga),activity.getResources().getString(R.string.sapta_varga), activity.getResources().getString(R.string.dasa_varga), activity.getResources().getString(R.string.shodasa_varga), activity.getResources().getString(R.string.average), activity.getResources().getString(R.string.percentage)};
        JSONArray varga1 = null;
        try {
            varga1 = new JSONArray(varga.toString());
            for (int i = 0; i <= 3; i++) {
                ArrayList<String> vBala = jsonStringToArray(varga1.get(i).toString());
                LinearLayout tableRow = new LinearLayout(activity);
                LinearLayout.LayoutParams lP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tableRow.setLayoutParams(lP);
                tableRow.setOrientation(LinearLayout.HORIZONTAL);
                tableRow.setPadding(8, 8, 8, 8);
                tableRow.setBackgroundResource(R.drawable.vr_cell_bg);

                if (i % 2 != 0) {
                    tableRow.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                tableRow.addView(makeTextView(""+pNames[i], false, "header"));
                for (int j = 0; j <=6; ++j) {
                    // Values arrive as strings and are reformatted with "#.0", which gives one
                    // decimal and no forced integer digit: 12.36 shows as 12.4 and 0.5 as .5. A
                    // non-numeric string throws NumberFormatException, which these catches do not
                    // handle.
                    double tSlok = Double.parseDouble(vBala.get(j));
                    tableRow.addView(makeTextView(new DecimalFormat("#.0").format(tSlok), false, "other"));
                }

                layout.addView(tableRow);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            varga1 = new JSONArray(avgvarga.toString());

                // The average row keeps the cell drawable with no stripe colour, while the
                // percentage row below always gets the flat colour.
                LinearLayout tableRow = new LinearLayout(activity);
                LinearLayout.LayoutParams lP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                tableRow.setLayoutParams(lP);
                tableRow.setOrientation(LinearLayout.HORIZONTAL);
                tableRow.setPadding(8, 8, 8, 8);
                tableRow.setBackgroundResource(R.drawable.vr_cell_bg);

                tableRow.addView(makeTextView(""+pNames[4], false, "header"));
                for (int j = 0; j <= 6; ++j) {
                    // Entries are read with get(j).toString(), so both numeric JSON values and
                    // numeric strings parse here.
                    double tSlok = Double.parseDouble(varga1.get(j).toString());
                    tableRow.addView(makeTextView(""+new DecimalFormat("#.0").format(tSlok), false, "other"));
                }

                layout.addView(tableRow);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            varga1 = new JSONArray(percVarga.toString());
            LinearLayout tableRow = new LinearLayout(activity);
            LinearLayout.LayoutParams lP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tableRow.setLayoutParams(lP);
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            tableRow.setPadding(8, 8, 8, 8);
            tableRow.setBackgroundResource(R.drawable.vr_cell_bg);

            tableRow.setBackgroundColor(Color.parseColor("#f3f3f3"));

            tableRow.addView(makeTextView(""+pNames[5], false, "header"));
            for (int j = 0; j <= 6; ++j) {
                double pSlok = Double.parseDouble(varga1.get(j).toString());

                tableRow.addView(makeTextView(""+new DecimalFormat("#.0").format(pSlok), false, "other"));

            }

            layout.addView(tableRow);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Converts one JSON array text into its elements as strings, in order. An empty array gives an
     * empty list, and malformed text throws JSONException to the caller.
     */
    private ArrayList<String> jsonStringToArray(String jsonString) throws JSONException {
        ArrayList<String> stringArr = new ArrayList<String>();
        JSONArray json = new JSONArray(jsonString);
        for (int i = 0; i < json.length(); i++) {
            stringArr.add(json.getString(i));
        }
        return stringArr;
    }

    /**
     * Header cells (att equal to "header") get the head background and the weight-2 params; any
     * other att value gives a plain weight-1 cell. Every cell gets pad6 left and right and pad10
     * top and bottom.
     */
    private TextView makeTextView(String label, boolean col, String att) {

        TextView textView = new TextView(activity);

        if (att.equals("header")) {
            textView.setBackgroundResource(R.color.table_headcell_bg);
            textView.setLayoutParams(textParamsHeader);
        } else {
            textView.setLayoutParams(textParams);
        }

        textView.setText(label);

        textView.setPadding(pad6, pad10, pad6, pad10);
        return textView;
    }
}
