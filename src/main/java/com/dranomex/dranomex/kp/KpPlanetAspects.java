/*
 * Fragment that turns the planet aspects from the stored KP details response into a 12 by 12 grid.
 * onCreateView pulls data.aspects out of KpApiData and hands it to loadPlanetAspect. That method
 * fills a matrix indexed by aspecting and aspected planet id with angle strings from getDegree. It
 * then builds one horizontal LinearLayout per planet: a name cell followed by twelve value cells.
 * A JSONException at either stage is printed and leaves the table empty or only partly built.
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

public class KpPlanetAspects extends Fragment {

    /**
     * Row and column order for the grid. It is the identity order now, and changing it reorders
     * rows and columns together. Its values must be 0 to 11, and it needs at least twelve entries
     * because the column loop indexes it with j from 0 to 11.
     */
    private int[] plOrder2 = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    public KpPlanetAspects() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kp_planet_aspects, container, false);

        LinearLayout tableLayout = view.findViewById(R.id.planetAspectHolder);
        KpApiData kpApiData = KpApiData.getInstance();
        String aspectData = "";

        try {
            JSONObject obj = new JSONObject(kpApiData.getKpdetails());
            JSONObject data = obj.getJSONObject("data");
            JSONObject aspects = data.getJSONObject("aspects");
            // The aspects object is turned back into a string and parsed again inside
            // loadPlanetAspect.
            aspectData = aspects.toString();
            loadPlanetAspect(aspectData, tableLayout);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return view;
    }

    private void loadPlanetAspect(String jsonString, LinearLayout tableLayout) {
        // Row labels indexed by planet id, so names[i] labels the row for id i; this order must
        // match the ids the response uses in planet_aspects.
        String[] names = new String[] {
                getString(R.string.su),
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
            JSONObject obj = new JSONObject(jsonString);
            JSONArray planetAspects = obj.getJSONArray("planet_aspects");
            // Entries start null and stay null for pairs without an aspect; ids from the response
            // must lie in 0..11 to index it.
            String[][] aspectMatrix = new String[12][12];
            // fill the aspect matrix: [aspecting planet][aspected planet] -> degree
            for (int k = 0; k < planetAspects.length(); k++) {
                JSONObject asp = planetAspects.getJSONObject(k);
                int ap = asp.getInt("aspecting_planet_id");
                int at = asp.getInt("aspected_planet_id");
                String type = asp.getString("type");
                String degree = getDegree(type);

                // Example: an entry with aspecting id 0, aspected id 4 and type Trine sets
                // aspectMatrix[0][4] to 120. If the same pair appears twice, the later entry wins.
                aspectMatrix[ap][at] = degree;
            }

            // creating table
            tableLayout.removeAllViews();

            for (int i : plOrder2) {
                LinearLayout tableRow = new LinearLayout(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                tableRow.setLayoutParams(params);
                tableRow.setOrientation(LinearLayout.HORIZONTAL);

                TextView planetName = new TextView(getActivity());
                planetName.setText(names[i]);
                // Width 0 with weight 1 gives the name cell and all twelve value cells an equal
                // share of the row, thirteen columns in all.
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                planetName.setLayoutParams(parms);
                // Padding values here are raw pixels, not dp.
                planetName.setPadding(0, 10, 0, 10);
                planetName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                planetName.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                planetName.setBackgroundResource(R.drawable.vr_cell_bg);
                tableRow.addView(planetName);

                // creating data row
                for (int j = 0; j < 12; j++) {
                    TextView tv = new TextView(getActivity());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0,
                            LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                    tv.setLayoutParams(params1);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tv.setPadding(0, 10, 0, 10);
                    tv.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
                    tv.setBackgroundResource(R.drawable.vr_cell_bg);
                    // Cell (i, j) shows the angle by which planet i aspects planet plOrder2[j]. A
                    // type that getDegree does not know yields an empty string, which is not null,
                    // so it shows as empty text rather than the single space.
                    String degree = aspectMatrix[i][plOrder2[j]];
                    if (degree != null) {
                        tv.setText(degree);
                    }
                    else {
                        tv.setText(" ");
                    }

                    tableRow.addView(tv);
                }

                // adding view to table
                tableLayout.addView(tableRow);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps an aspect name to its angle in degrees as a string by exact, case-sensitive match; for
     * example, Square gives 90 and Sextile gives 60. Any other name returns an empty string.
     */
    private String getDegree(String type) {
        String deg = "";
        switch (type) {
            case "Conjunction":
                deg = "0";
                break;
            case "Opposition":
                deg = "180";
                break;
            case "Square":
                deg = "90";
                break;
            case "Trine":
                deg = "120";
                break;
            case "Sextile":
                deg = "60";
                break;
            case "Semi Sqaure":
                deg = "45";
                break;
            case "Semi Sextile":
                deg = "30";
                break;
            case "Quintile":
                deg = "72";
                break;
            case "Quincunx":
                deg = "150";
                break;
            default:

                break;
        }
        return deg;
    }

}
