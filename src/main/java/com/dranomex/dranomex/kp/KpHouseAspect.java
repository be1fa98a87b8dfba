/*
 * Builds a grid of aspect angles between natal planets (rows) and houses (columns) from the
 * "aspects" object in KpApiData's kpdetails JSON. onCreateView extracts that object and passes it
 * as text to loadHouseAspect. loadHouseAspect parses it again and fills a 12×12 matrix indexed by
 * planet id and house id, using angles from getDegree. It then emits one row per planet: a name
 * cell followed by twelve angle cells. plOrder2 sets the row order and also indexes both plName
 * and the matrix.
 */
package com.dranomex.dranomex.kp;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.KpApiData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpHouseAspect extends Fragment {

    /**
     * Sets the row order, here ids 0 to 11 in sequence. Each value indexes plName and the matrix,
     * so it must stay within 0–11.
     */
    private final int plOrder2[] = {0,1,2,3,4,5,6,7,8,9,10,11};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kp_house_aspect, container, false);

        LinearLayout houseAspectHolder = view.findViewById(R.id.houseAspectHolder);

        KpApiData kpApiData = KpApiData.getInstance();
        try {
            JSONObject chartdataObj = new JSONObject(kpApiData.getKpdetails()).getJSONObject("data");
            JSONObject houseAspectData = chartdataObj.getJSONObject("aspects");
            String houseAspects = houseAspectData.toString();
            loadHouseAspect(houseAspects,houseAspectHolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    private void loadHouseAspect(String houseAspects,LinearLayout houseAspectHolder) {
        // The index matches natal_planet_id; for example, id 0 is shown with the su string.
        String plName[] = {getString(R.string.su),
                getString(R.string.mo),
                getString(R.string.ma),
                getString(R.string.me),
                getString(R.string.ju),
                getString(R.string.ve),
                getString(R.string.sa),
                getString(R.string.ra),
                getString(R.string.ke),
                getString(R.string.ur),
                getString(R.string.np),
                getString(R.string.pl)
            };


        try {
            JSONObject mainObj = new JSONObject(houseAspects);
            JSONArray dataArr = mainObj.getJSONArray("house_aspects");
            // A null cell means no aspect was reported for that planet and house, and it is
            // printed as a blank space.
            String mTableParams[][] = new String[12][12];

            for (int i = 0; i < dataArr.length(); i++) {
                JSONObject object = dataArr.getJSONObject(i);
                int natal_planet_id = object.getInt("natal_planet_id");
                int natal_house_id = object.getInt("natal_house_id");
                String type = object.getString("type");
                String degree = getDegree(type);
                // The ids are used directly as indexes, so they must fall in 0–11. A later entry
                // for the same pair overwrites an earlier one. For example, planet 1, house 4 and
                // "Trine" store "120" at [1][4].
                mTableParams[natal_planet_id][natal_house_id] = degree;
            }
            // Clearing first keeps a second load from adding rows twice.
            houseAspectHolder.removeAllViews();
            for (int pl : plOrder2) {
                // planetRow
                LinearLayout row = new LinearLayout(getActivity());
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                row.setOrientation(LinearLayout.HORIZONTAL);

                // 1st column:  Planet Name
                TextView planetName = new TextView(getActivity());
                planetName.setText(plName[pl]);
                // The name cell has weight 1 like each of the twelve angle cells, giving thirteen
                // equal columns. MATCH_PARENT height lets it fill the row.
                planetName.setLayoutParams(new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                planetName.setBackgroundResource(R.drawable.vr_cell_bg);
                planetName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // These paddings are raw pixels, not dp.
                planetName.setPadding(0, 10, 0, 10);
                planetName.setTextAlignment(ViewGroup.TEXT_ALIGNMENT_CENTER);
                row.addView(planetName);

                //next 12 column
                for (int i = 0; i < 12; i++) {
                    TextView mdText = new TextView(getActivity());
                    mdText.setLayoutParams(new LinearLayout.LayoutParams(
                            0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                    mdText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mdText.setTextAlignment(ViewGroup.TEXT_ALIGNMENT_CENTER);
                    mdText.setPadding(0, 10, 0, 10);
                    mdText.setBackgroundResource(R.drawable.vr_cell_bg);

                    if (mTableParams[pl][i] != null) {
                        mdText.setText(mTableParams[pl][i]);
                    }else{
                        mdText.setText(" ");
                    }
                    row.addView(mdText);
                }
                houseAspectHolder.addView(row);
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an aspect name to its angle in degrees, as text. Matching is exact and case-sensitive.
     * An unknown name returns an empty string, so its cell is non-null but shows nothing.
     */
    private String getDegree(String type) {
        switch (type){
            case "Conjunction":
                return "0";
            case "Opposition":
                return "180";
            case "Trine":
                return "120";
            case "Square":
                return "90";
            case "Sextile":
                return "60";
            case "Quincunx":
                return "150";
            case "Quintile":
                return "72";
            case "Semi Sqaure":
                return "45";
            case "Semi Sextile":
                return "30";
            default:
                return "";

        }
    }
}
