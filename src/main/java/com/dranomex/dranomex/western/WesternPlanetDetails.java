/*
 * Builds a striped five-column table of planet positions from a JSON string kept under the "data"
 * argument. onViewCreated converts the paddings to pixels, prepares two layout-param objects and
 * calls makePlanetTable. makePlanetTable adds one row for each element of the "planets" array.
 * Each row shows the planet's glyph, its name, the sign's glyph, the degree and the house. Glyph
 * cells use the bundled icon font, and getPlanetSymbol supplies the character to draw.
 */
package com.dranomex.dranomex.western;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WesternPlanetDetails extends Fragment {
    /**
     * Set in onAttach only when the host context is an Activity; otherwise it stays null.
     */
    private Activity activity;
    private int pad6;
    private int pad8;
    private int pad10;
    private int pad12;
    private int pad14;
    private int pad16;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParams1;

    public WesternPlanetDetails() {
        // Required empty public constructor
    }

    public static WesternPlanetDetails newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        WesternPlanetDetails fragment = new WesternPlanetDetails();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(R.layout.fragment_western_planet_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String data = null;
        if (getArguments() != null) {
            data = getArguments().getString("data");
        }

        LinearLayout holder = view.findViewById(R.id.dashaHolder);
        holder.removeAllViews();
        // The paddings and both layout-param objects must be set here, before makePlanetTable,
        // because makeTextView reads them for every cell it creates.
        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());
        // These weighted params make the text cells split the space the glyph cells leave in equal
        // shares. The one object is shared by every text cell.
        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        // The glyph cells use wrap-content params, so they take only their own width and the
        // weighted cells split what remains.
        textParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        makePlanetTable(data, holder);
    }

    private void makePlanetTable(String planetData, LinearLayout holder) {
        holder.removeAllViews();
        // A null argument leaves the holder empty rather than reaching the JSON parser.
        if (planetData == null) return;
        String Planet, Degree, House, sign;

        // Any JSONException stops the loop. Causes include unparsable text, no "planets" array, or
        // an element without one of the four fields. Rows added before the bad element stay.
        try {
            JSONObject mainObj = new JSONObject(planetData);
            JSONArray planetList = mainObj.getJSONArray("planets");
            Log.d("PLANETDETAILS", "makePlanetTable: "+planetList.toString());
            for (int i = 0; i < planetList.length(); i++) {
                JSONObject alm = planetList.getJSONObject(i);
                LinearLayout row = new LinearLayout(holder.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                row.setLayoutParams(params);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(0, pad10, 0, pad10);
                if (i % 2 != 0) row.setBackgroundColor(Color.parseColor("#f3f3f3"));

                Planet = alm.getString("planet_name");
                // The sign is read as an int and turned into text. Sign 3 becomes "3", which
                // matches the numeric cases in getPlanetSymbol. A value that cannot be read as a
                // number throws JSONException.
                sign = String.valueOf(alm.getInt("sign"));
                Degree = alm.getString("degree");
                House = alm.getString("house");

                // The planet name appears twice: as a glyph through getPlanetSymbol, then as plain
                // text in the next cell.
                row.addView(makeTextView(getPlanetSymbol(Planet),true));
                row.addView(makeTextView(Planet,false));

                row.addView(makeTextView(getPlanetSymbol(sign),true));
                row.addView(makeTextView(Degree,false));
                row.addView(makeTextView(House,false));

                holder.addView(row);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private TextView makeTextView(String contentData, boolean center) {
        TextView content = new TextView(getActivity());
        // Glyph cells (center is true) get the icon font and wrap-content width. Text cells keep
        // the default font and take the weighted params.
        if(center){
            // Resources.getFont exists only from API 26 (O), so older devices load the same font
            // through ResourcesCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                content.setTypeface(this.getResources().getFont(R.font.ico));
            } else {
                content.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ico));
            }
            content.setLayoutParams(textParams1);
        }else {
            content.setLayoutParams(textParams);
        }
        content.setText(contentData);
        content.setPadding(pad6, pad10, pad6, pad10);
        return content;
    }

    /**
     * Maps a planet, point, sign or aspect name, or a sign index from "0" to "11", to one
     * character drawn in the icon font. Each index falls through to its named sign, so "0" and
     * "Aries" both give "a", and "11" and "Pisces" both give "c". "Node" and "True Node" share one
     * character. Matching is exact and case-sensitive. Any other string, such as "sun", yields
     * null, which a TextView shows as empty text.
     */
    private String getPlanetSymbol(String planetName){
        String symbol = null;
        switch (planetName){
            case "Sun": symbol= "Q";
                break;
            case "Moon": symbol= "W";
                break;
            case "0":
            case "Aries": symbol= "a";
                break;
            case "1":
            case "Taurus": symbol= "s";
                break;
            case "2":
            case "Gemini": symbol= "d";
                break;
            case "3":
            case "Cancer": symbol= "f";
                break;
            case "4":
            case "Leo": symbol= "g";
                break;
            case "5":
            case "Virgo": symbol= "h";
                break;
            case "6":
            case "Libra": symbol= "j";
                break;
            case "7":
            case "Scorpio": symbol= "k";
                break;
            case "8":
            case "Sagittarius": symbol= "l";
                break;
            case "9":
            case "Capricorn": symbol= "z";
                break;
            case "10":
            case "Aquarius": symbol= "x";
                break;
            case "11":
            case "Pisces": symbol= "c";
                break;
            case "Mercury": symbol= "E";
                break;
            case "Venus": symbol= "R";
                break;
            case "Mars": symbol= "T";
                break;
            case "Jupiter": symbol= "Y";
                break;
            case "Saturn": symbol= "U";
                break;
            case "Uranus": symbol= "I";
                break;
            case "Neptune": symbol= "O";
                break;
            case "Pluto": symbol= "P";
                break;
            case "Chiron": symbol= "M";
                break;
            case "Node": symbol= "{";
                break;
            case "Ascendant": symbol= "Z";
                break;
            case "Midheaven": symbol= "X";
                break;
            case "P. of Fortune": symbol= "<";
                break;
            case "Vertex": symbol= "m";
                break;
            case "Lilith": symbol= "D";
                break;
            case "True Node": symbol= "{";
                break;
            case "South Node": symbol= "}";
                break;
            case "true": symbol= ">";
                break;
            case "Conjunction": symbol= "q";
                break;
            case "Sextile": symbol= "t";
                break;
            case "Square": symbol= "r";
                break;
            case "Trine": symbol= "e";
                break;
            case "Opposition": symbol= "w";
                break;
            case "Semi Sextile": symbol= "i";
                break;
            case "Semi Square": symbol= "y";
                break;
            case "Sesquiquadrate": symbol= "u";
                break;
            case "Quintile": symbol= "[";
                break;
            case "Inconjunct":
            case "Quincunx": symbol= "o";
                break;
        }
        return symbol;
    }
}
