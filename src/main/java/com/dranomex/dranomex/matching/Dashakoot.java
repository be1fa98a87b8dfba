/*
 * Shows the Dashakoot match table. When the view is created, one match_dashakoot_points request is
 * built by the MatchData singleton. On a successful non-empty reply, ten received_points values go
 * into a titled table beside a fixed third column. The total is then shown, and a conclusion
 * string is chosen by comparing the total with 18. Rows are built by makeTwoColumns through
 * makeTextView, which uses textParams and the paddings set in onViewCreated before the request
 * goes out.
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
import com.dranomex.dranomex.data.MatchApiData;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Dashakoot extends Fragment {
    private MatchData matchData;
    private MatchApiData data;

    private Activity activity;
    private SharedPref sharedPref;
    private String lang;
    private ApiInterface apiInterface;
    /**
     * Pixel paddings converted from dp for the current screen density in onViewCreated.
     */
    private int pad6 ,pad8,pad10 , pad12 , pad14 , pad16;
    /**
     * One shared LayoutParams: width 0 and weight 1 give equal-width columns in every row.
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
        return inflater.inflate(R.layout.fragment_dashakoot, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The titles set the row count. They must have at most ten entries, since the value arrays
        // have ten; more would throw ArrayIndexOutOfBoundsException in makeTwoColumns.
        String[] astroTitles = activity.getResources().getStringArray(R.array.dashTableAttr);

        sharedPref = new SharedPref(activity);
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getCustomClient().create(ApiInterface.class);
        matchData = MatchData.getInstance();
        data = MatchApiData.getInstance();
        // This layout uses the same view ids as the Ashtakoot layout, so findViewById depends on
        // fragment_dashakoot declaring them.
        holder = view.findViewById(R.id.ashtakootholder);

        conclusion = view.findViewById(R.id.ashtaConclusion);
        totalR  = view.findViewById(R.id.totalRec);
        // Clears the holder before the reply arrives, so only parsed rows are ever shown.
        holder.removeAllViews();

        pad6 = Utils.dpToPx(6,activity);
        pad8 = Utils.dpToPx(8,activity);
        pad10 = Utils.dpToPx(10,activity);
        pad12 = Utils.dpToPx(12,activity);
        pad14 = Utils.dpToPx(14,activity);
        pad16 = Utils.dpToPx(16,activity);

        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,1f);






        // Sent once per view creation. Apart from the API name and language, every argument is a
        // fixed literal.
        apiInterface.getCustomApiData(matchData.getJsonObjectRequestBody("match_dashakoot_points", lang,"2021","LAHIRI","SUN","chartKey")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()){
                    // A successful reply with a null body leaves the table empty.
                    if (response.body() != null){
                        try {
                            JSONObject obj = new JSONObject(response.body());
                            // The parsed body is printed back to text and parsed again into an
                            // equal object.
                            String result = obj.toString();
                            try {
                                obj = new JSONObject(result);

                                String[] points = new String[10];
                                // Each key must name an object with received_points. The first
                                // missing one throws JSONException, so the table, total and
                                // conclusion are all left unset.
                                points[0] = obj.getJSONObject("dina").getString("received_points");
                                points[1] = obj.getJSONObject("gana").getString("received_points");
                                points[2] = obj.getJSONObject("yoni").getString("received_points");
                                points[3] = obj.getJSONObject("rashi").getString("received_points");
                                points[4] = obj.getJSONObject("rasyadhipati").getString("received_points");
                                points[5] = obj.getJSONObject("rajju").getString("received_points");
                                points[6] = obj.getJSONObject("vedha").getString("received_points");
                                points[7] = obj.getJSONObject("vashya").getString("received_points");
                                points[8] = obj.getJSONObject("mahendra").getString("received_points");
                                points[9] = obj.getJSONObject("streeDeergha").getString("received_points");

                                // Third-column text by index, matching the order of points. These
                                // values add up to 36.
                                String[] max = new String[10];
                                max[0] = "3";
                                max[1] = "4";
                                max[2] = "4";
                                max[3] = "7";
                                max[4] = "5";
                                max[5] = "5";
                                max[6] = "2";
                                max[7] = "2";
                                max[8] = "2";
                                max[9] = "2";

                                makeTwoColumns(astroTitles, points, max, holder);

                                // Shown before the threshold check, so a non-numeric total still
                                // appears here even though the getInt calls below would then
                                // throw.
                                totalR.setText(obj.getJSONObject("total").getString("received_points"));

                                // The total picks one of two format strings, each filled with that
                                // total. For example, 18 selects dashakootabove18 and 17 selects
                                // dashkootbelow18. getInt also accepts a numeric string such as
                                // "21".
                                if (obj.getJSONObject("total").getInt("received_points") >= 18){
                                    conclusion.setText(activity.getResources().getString(R.string.dashakootabove18, obj.getJSONObject("total").getInt("received_points")));
                                }else {
                                    conclusion.setText(activity.getResources().getString(R.string.dashkootbelow18, obj.getJSONObject("total").getInt("received_points")));
                                }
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
                // Only logged; the user sees an empty table with no message.
                Log.e("EROROR", String.valueOf(t.getMessage()));

            }
        });






    }

    /**
     * Each row gets three equal cells (title, received value, third-column value) taken from the
     * arrays at index i. Odd rows are tinted to stripe the table. The holder is cleared first, so
     * repeated calls replace the rows.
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
     * Returns a centered cell with the shared weighted textParams, the cell background, and 16dp
     * horizontal and 10dp vertical padding. The boolean argument does not change the cell.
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
