/*
 * Fragment showing one row per planet from the planetSignificator array in the stored KP details
 * response. Each row has a wider header cell with the planet name from the planetsListFull string
 * array at the same index. Four cells for level1 to level4 follow it. level1 and level2 are read
 * as strings, while level3 and level4 are arrays joined with a comma and space, or a dash when
 * empty.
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

public class KpPlanetSignificator extends Fragment {

    public KpPlanetSignificator() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kp_planet_significator, container, false);
        KpApiData kpApiData = KpApiData.getInstance();
        LinearLayout plSignTbl = view.findViewById(R.id.plSignTable);
        try {
            JSONObject obj = new JSONObject(kpApiData.getKpdetails());
            JSONObject data = obj.getJSONObject("data");
            JSONArray plSig = data.getJSONArray("planetSignificator");
            // These two params objects are shared by every cell. With weights 1.3 and 1.0, the
            // header takes 1.3 of the 5.3 total, about a quarter of the row width.
            LinearLayout.LayoutParams valParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1.3F);

            // Row headers come from this resource by position, so it needs at least as many
            // entries as plSig, in the same planet order as the response.
            String[] plist = getResources().getStringArray(R.array.planetsListFull);

            plSignTbl.removeAllViews();

            // Row padding is converted from dp to pixels once and reused for every row.
            int hPadding = Utils.dpToPx(4F, getActivity());
            int vPadding = Utils.dpToPx(10F, getActivity());

            for (int r = 0; r < plSig.length(); r++) {
                JSONObject planet = plSig.getJSONObject(r);
                LinearLayout tableRow = new LinearLayout(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tableRow.setLayoutParams(params);
                tableRow.setPadding(hPadding, vPadding, hPadding, vPadding);
                tableRow.setOrientation(LinearLayout.HORIZONTAL);
                // Odd rows get a shaded background for alternate stripes.
                if (r % 2 == 1) {
                    tableRow.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                TextView planetHead = new TextView(getActivity());
                planetHead.setLayoutParams(headParams);
                planetHead.setTextColor(Color.parseColor("#2d2d2d"));
                planetHead.setText(plist[r]);
                tableRow.addView(planetHead);

                String occup = planet.getString("level1");
                String conj = planet.getString("level2");
                // JSONArray.join writes each element in its JSON form, so [2, 7] becomes 2, 7 and
                // string elements keep their double quotes. An empty array shows a dash instead of
                // a blank cell.
                String lev3 = planet.getJSONArray("level3").length() > 0 ? planet.getJSONArray("level3").join(", ") : "-";
                String lev4 = planet.getJSONArray("level4").length() > 0 ? planet.getJSONArray("level4").join(", ") : "-";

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

                plSignTbl.addView(tableRow);

            } // end for;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }
}
