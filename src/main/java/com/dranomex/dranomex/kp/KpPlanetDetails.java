/*
 * Fragment listing each planet from the stored KP details response as one row inflated from
 * table_layout_helper. onCreateView reads the language setting, pulls data.planets from KpApiData
 * and passes it to loadPlanetDetailsTable. That method shortens the names and fills each row's
 * text views. Parsing stops at the first JSONException, and rows already added stay in place.
 */
package com.dranomex.dranomex.kp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.KpApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpPlanetDetails extends Fragment {

    public KpPlanetDetails() {
        // Required empty public constructor
    }

    /**
     * lang is set in onCreateView before loadPlanetDetailsTable runs, which relies on it to choose
     * how planet names are shortened.
     */
    private SharedPref sharedPref;
    private String lang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_kp_planet_details, container, false);
        LinearLayout planetDetailsTbl = view.findViewById(R.id.planetDetailsTable);
        sharedPref = new SharedPref(getActivity());
        lang = sharedPref.getString("lang", "en");

        KpApiData kpApiData = KpApiData.getInstance();
        String planetsData = "";

        try {
            JSONObject obj = new JSONObject(kpApiData.getKpdetails());
            JSONObject data = obj.getJSONObject("data");
            JSONArray planets = data.getJSONArray("planets");
            // The array is serialized back to a string and parsed again in loadPlanetDetailsTable.
            planetsData = planets.toString();
            loadPlanetDetailsTable(planetsData, planetDetailsTbl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    private void loadPlanetDetailsTable(String jsonString, LinearLayout planetDetailsTbl) {
        try {
            JSONArray planetDetails = new JSONArray(jsonString);
            for (int k = 0; k < planetDetails.length(); k++) {

                LayoutInflater inflater = LayoutInflater.from(planetDetailsTbl.getContext());
                // Inflated with attachToRoot false, so the row can be filled first and added at
                // the end of the iteration.
                View rowLayout = inflater.inflate(R.layout.table_layout_helper, planetDetailsTbl, false);
                LinearLayout parent = rowLayout.findViewById(R.id.parent);
                // Odd-indexed rows get a shaded background, giving alternate stripes.
                if (k%2 != 0) {
                    parent.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }

                JSONObject pl = planetDetails.getJSONObject(k);
                boolean isRetro = pl.getBoolean("is_retro");
                String planetName = pl.getString("planet_name");
                // In English the name is cut to its first three characters: Jupiter becomes Jup,
                // or Jup(R) when retrograde. Other languages keep the full name and only append
                // (R). The English path needs names of at least three characters, or substring
                // throws.
                if (lang.equalsIgnoreCase("en")) {
                    planetName = isRetro ? planetName.substring(0, 3) + "(R)" : planetName.substring(0, 3);
                } else {
                    if (isRetro) {
                        planetName += "(R)";
                    }
                }
                String temp1 = pl.getString("sign_name");
                double temp2 = pl.getDouble("norm_degree");
                // The sign is cut to three characters and followed, after one space, by the degree
                // text from BasicConverter.formattedDegree.
                temp1 = temp1.substring(0, 3);

                String signNdegree = String.format("%1$s %2$s", temp1, BasicConverter.formattedDegree(temp2));

                // Each lord below is cut to its first two characters in every language, so Saturn
                // becomes Sa; each value needs at least two characters.
                temp1 = pl.getString("sign_lord");
                String signLord = temp1.substring(0, 2);

                temp1 = pl.getString("nakshatra_lord");
                String nakLord = temp1.substring(0, 2);

                temp1 = pl.getString("sub_lord");
                String subLord = temp1.substring(0, 2);

                temp1 = pl.getString("sub_sub_lord");
                String subSubLord = temp1.substring(0, 2);

                temp1 = pl.getString("sub_sub_sub_lord");
                String subSubSubLord = temp1.substring(0, 2);

                ImageView planetIco = rowLayout.findViewById(R.id.pl_ico);
                // The row layout's planet icon is hidden, so this table shows names only.
                planetIco.setVisibility(View.GONE);
                TextView pln = rowLayout.findViewById(R.id.planetName);
                pln.setText(planetName);
                TextView signNdegreeTV = rowLayout.findViewById(R.id.signNdegree);
                signNdegreeTV.setText(signNdegree);
                TextView sl = rowLayout.findViewById(R.id.sl);
                sl.setText(signLord);
                TextView nl = rowLayout.findViewById(R.id.nl);
                nl.setText(nakLord);
                TextView sb = rowLayout.findViewById(R.id.sb);
                sb.setText(subLord);
                TextView ss = rowLayout.findViewById(R.id.ss);
                ss.setText(subSubLord);
                TextView sss = rowLayout.findViewById(R.id.sss);
                sss.setText(subSubSubLord);
                planetDetailsTbl.addView(rowLayout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
