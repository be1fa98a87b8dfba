/*
 * Shows the Ashtakoot match table. When the view is created, one match_ashtakoot_points request is
 * built by the MatchData singleton and sent through the custom client. On a successful non-empty
 * reply, each section's received_points goes into a table next to a fixed third column, then the
 * total and the conclusion report are shown. makeTwoColumns builds the rows through makeTextView,
 * which depends on textParams and the padding values set in onViewCreated before the request is
 * sent.
 */
package com.dranomex.dranomex.matching;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Ashtakoot extends Fragment {
    private MatchData matchData;

    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private ApiInterface apiInterface;
    /**
     * Pixel paddings converted from dp for the current screen density once the Activity is
     * available.
     */
    private int pad6 ,pad8,pad10 , pad12 , pad14 , pad16;
    /**
     * Shared by every cell. Width 0 with weight 1 gives each row equal-width columns.
     */
    private LinearLayout.LayoutParams textParams;

    private TextView conclusion, totalR;
    private LinearLayout holder;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ashtakoot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The table's row count follows this array. It must have at most eight entries, since the
        // value arrays have eight; more would throw ArrayIndexOutOfBoundsException in
        // makeTwoColumns.
        String[] astroTitles = activity.getResources().getStringArray(R.array.ashtaTableAttr);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        matchData = MatchData.getInstance();
        holder = view.findViewById(R.id.ashtakootholder);

        conclusion = view.findViewById(R.id.ashtaConclusion);
        totalR  = view.findViewById(R.id.totalRec);
        // Empties the holder at once, so nothing from the layout shows before the reply arrives.
        holder.removeAllViews();

        pad6 = Utils.dpToPx(6,activity);
        pad8 = Utils.dpToPx(8,activity);
        pad10 = Utils.dpToPx(10,activity);
        pad12 = Utils.dpToPx(12,activity);
        pad14 = Utils.dpToPx(14,activity);
        pad16 = Utils.dpToPx(16,activity);

        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1f);






        // Apart from the API name and language, the request arguments are fixed literals. One
        // request is sent per view creation.
        apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_ashtakoot_points", lang,"2021","LAHIRI","SUN","chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    // A successful reply with no body leaves the table empty.
                    if (response.body() != null){
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            // The body is parsed, printed back to text and parsed again. The
                            // second object has the same content as the first.
                            String result = obj.toString();
                            try {
                                obj = new JSONObject(result);
                                String[] points = new String[8];
                                // Each section must be an object with received_points. A missing
                                // key throws JSONException, which jumps to the inner catch before
                                // the table, total or conclusion are set.
                                points[0] = obj.getJSONObject("varna").getString("received_points");
                                points[1] = obj.getJSONObject("vashya").getString("received_points");
                                points[2] = obj.getJSONObject("tara").getString("received_points");
                                points[3] = obj.getJSONObject("yoni").getString("received_points");
                                points[4] = obj.getJSONObject("maitri").getString("received_points");
                                points[5] = obj.getJSONObject("gan").getString("received_points");
                                points[6] = obj.getJSONObject("bhakut").getString("received_points");
                                points[7] = obj.getJSONObject("nadi").getString("received_points");

                                // Third-column text, matched to points by index. For example, row
                                // 0 shows the varna value beside "1".
                                String[] maxPoints = new String[8];
                                maxPoints[0] = "1";
                                maxPoints[1] = "2";
                                maxPoints[2] = "3";
                                maxPoints[3] = "4";
                                maxPoints[4] = "5";
                                maxPoints[5] = "6";
                                maxPoints[6] = "7";
                                maxPoints[7] = "8";

                                makeTwoColumns(astroTitles, points, maxPoints, holder);
                                // Must be set after the table; a missing total leaves the table
                                // shown but the total and conclusion unchanged.
                                totalR.setText(obj.getJSONObject("total").getString("received_points"));

                                conclusion.setText(obj.getJSONObject("conclusion").getString("report"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures are only logged, so the holder stays empty.
                Log.e("EROROR", String.valueOf(t.getMessage()));

            }
        });






    }

    /**
     * Each row gets three equal cells: the title, the received value and the third-column value,
     * all at index i. Odd rows (1, 3, 5, 7) are tinted, giving alternating stripes. The holder is
     * cleared first, so another call replaces the rows instead of adding to them.
     */
    private void makeTwoColumns(String[] astroTitles, String[] planetData, String[] maxPoints, LinearLayout holder) {
        holder.removeAllViews();

        for (int i = 0; i <astroTitles.length; i++) {

            LinearLayout tableRow = new LinearLayout(activity);

            tableRow.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            if (i % 2 != 0){
                tableRow.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }
            TextView tv = makeTextView(astroTitles[i], false);
            TextView tv2 = makeTextView(planetData[i], false);
            TextView tv3 = makeTextView(maxPoints[i], false);

            tableRow.addView(tv);
            tableRow.addView(tv2);
            tableRow.addView(tv3);

            holder.addView(tableRow);
        }

    }
    /**
     * Builds a centered cell with the shared textParams, the cell background, and 16dp horizontal
     * and 10dp vertical padding. The boolean does not change the result.
     */
    private TextView makeTextView(String val, boolean isFirstOnly){

        TextView tHead = new TextView(activity);
        tHead.setLayoutParams(textParams);
        tHead.setText(val);
        tHead.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tHead.setBackgroundResource(R.drawable.vr_cell_bg);
        tHead.setPadding(pad16,pad10,pad16,pad10);

        return tHead;
    }
}
