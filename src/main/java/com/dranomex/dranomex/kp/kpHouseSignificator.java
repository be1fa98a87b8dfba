/*
 * Fragment showing one row per house from the houseSignificator array in the stored KP details
 * response. Each row starts with a wider House N label, numbered from the array position, followed
 * by four cells for level1 to level4. Every level is an array whose elements are stacked one per
 * line with quotes removed, or a dash when the array is empty.
 */
package com.dranomex.dranomex.kp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.KpApiData;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class kpHouseSignificator extends Fragment {

    public kpHouseSignificator() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kp_house_significator, container, false);
        KpApiData kpApiData = KpApiData.getInstance();
        LinearLayout hsSigTbl = view.findViewById(R.id.hsSigTable);
        try {
            JSONObject obj = new JSONObject(kpApiData.getKpdetails());
            JSONObject data = obj.getJSONObject("data");
            JSONArray hsSig = data.getJSONArray("houseSignificator");

            // Shared by all cells; a header weight of 1.3 against four cells of 1.0 gives it 1.3
            // of the 5.3 total width.
            LinearLayout.LayoutParams valParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.3F);

            // Padding is converted from dp to pixels once and reused for each row.
            int hPadding = Utils.dpToPx(4F, getActivity());
            int vPadding = Utils.dpToPx(10F, getActivity());


            // Cleared before building, so new rows are not appended to existing ones.
            hsSigTbl.removeAllViews();

            for (int r = 0; r < hsSig.length(); r++) {
                JSONObject house = hsSig.getJSONObject(r);
                LinearLayout tableRow = new LinearLayout(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tableRow.setLayoutParams(params);
                tableRow.setPadding(hPadding, vPadding, hPadding, vPadding);
                tableRow.setOrientation(LinearLayout.HORIZONTAL);
                // Odd rows are shaded to stripe the table.
                if (r % 2 == 1) {
                    tableRow.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                TextView houseHead = new TextView(getActivity());
                houseHead.setLayoutParams(headParams);
                houseHead.setTextColor(Color.parseColor("#2d2d2d"));
                // House numbers come from position as r + 1, so the first entry is labelled House
                // 1; the response must list houses in order.
                houseHead.setText(getResources().getString(R.string.house) + " " + (r+1));
                tableRow.addView(houseHead);

                // join writes string elements in JSON form with double quotes, which replace then
                // strips; the array ["A","B"] becomes A and B on two lines.
                String occup = house.getJSONArray("level1").length() > 0
                                ? house.getJSONArray("level1").join("\n").replace("\"","") : "-";
                String conj = house.getJSONArray("level2").length() > 0
                                ? house.getJSONArray("level2").join("\n").replace("\"","") : "-";
                String lev3 = house.getJSONArray("level3").length() > 0
                                ? house.getJSONArray("level3").join("\n").replace("\"","") : "-";
                String lev4 = house.getJSONArray("level4").length() > 0
                                ? house.getJSONArray("level4").join("\n").replace("\"","") : "-";

                TextView occupT = new TextView(getActivity());
                occupT.setLayoutParams(valParams);
                occupT.setTextColor(Color.parseColor("#2d2d2d"));
                occupT.setText(occup);
                tableRow.addView(occupT);

                TextView conjT = new TextView(getActivity());
                conjT.setLayoutParams(valParams);
                conjT.setTextColor(Color.parseColor("#2d2d2d"));
                conjT.setText(conj);
                tableRow.addView(conjT);

                TextView level3 = new TextView(getActivity());
                level3.setLayoutParams(valParams);
                level3.setTextColor(Color.parseColor("#2d2d2d"));
                level3.setText(lev3);
                tableRow.addView(level3);

                TextView level4 = new TextView(getActivity());
                level4.setLayoutParams(valParams);
                level4.setTextColor(Color.parseColor("#2d2d2d"));
                level4.setText(lev4);
                tableRow.addView(level4);

                hsSigTbl.addView(tableRow);
            }   // end for loop.
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

}
