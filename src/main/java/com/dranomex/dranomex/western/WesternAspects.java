/*
 * Builds a table of aspects from a JSON string passed in the arguments, with one horizontal row
 * for each entry of its "aspects" array. onViewCreated first converts the padding sizes and
 * creates the shared layout params, because makeTextView reads them for every cell. It then reads
 * each entry's aspecting planet, aspect, aspected planet and orb. getPlanetSymbol turns each name
 * into a single character, which makeTextView draws in the ico font next to the plain name.
 */
package com.dranomex.dranomex.western;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WesternAspects extends Fragment {

    /**
     * Pixel sizes converted from dp in onViewCreated; they stay zero until then.
     */
    private int pad4, pad6, pad8, pad10, pad12, pad14, pad16;

    private LinearLayout tableHolder;
    /**
     * All three have width 0, so LinearLayout divides each row by weight, and the same instances
     * are reused by every row. Each row holds three cells of 0.2, three of 1 and one of 0.5, a
     * total of 4.1. A glyph cell therefore gets about 4.9% of the width, a name cell about 24.4%
     * and the orb about 12.2%.
     */
    private LinearLayout.LayoutParams textParams, textParams0_5, textParams0_3;

    public WesternAspects() {
    }

    public static WesternAspects newInstance(String data) {
        WesternAspects fragment = new WesternAspects();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_western_aspects, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pad4 = Utils.dpToPx(4, view.getContext());
        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());

        textParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);

        textParams0_5 = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.5f);

        textParams0_3 = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                0.2f);

        tableHolder = view.findViewById(R.id.tableHolder);
        // Removes any children the layout already holds, so the holder ends up containing only the
        // rows built below.
        tableHolder.removeAllViews();

        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                try {
                    JSONObject mainObj = new JSONObject(getArguments().getString("data"));
                    JSONArray array = mainObj.getJSONArray("aspects");
                    Log.d("DATAASPECTS", "onViewCreated: " + array.toString());
                    // A JSONException on any entry, such as a missing key, ends the loop: rows
                    // already added stay, and later entries are skipped.
                    for (int i = 0; i < array.length(); i++) {
                        Log.d("DATAASPECTS", "onViewCreated: " + array.length());
                        JSONObject data = array.getJSONObject(i);
                        Log.d("DATAASPECTS", "onViewCreated: " + data.toString());
                        LinearLayout container = new LinearLayout(getContext());
                        container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        container.setOrientation(LinearLayout.HORIZONTAL);
                        // Only odd indexes get the light grey background, so rows 1, 3 and 5 are
                        // shaded while row 0 keeps the holder's own background.
                        if (i % 2 != 0) {
                            container.setBackgroundColor(Color.parseColor("#f3f3f3"));
                        }
                        // Each of the three parts becomes a glyph cell followed by a plain-text
                        // cell. A name with no mapping gives a null glyph, which the TextView
                        // shows as empty text.
                        TextView aspectingPlanet = makeTextView(getPlanetSymbol(data.getString("aspecting_planet")), true);
                        TextView aspectingPlanetSimple = makeTextView(data.getString("aspecting_planet"), false);

                        TextView aspect = makeTextView(getPlanetSymbol(data.getString("aspect")), true);
                        TextView aspectSimple = makeTextView(data.getString("aspect"), false);

                        TextView aspectedPlanet = makeTextView(getPlanetSymbol(data.getString("aspected_planet")), true);
                        TextView aspectedPlanetSimple = makeTextView(data.getString("aspected_planet"), false);


                        // Built inline with the 0.5 weight and the default typeface; the orb
                        // string is shown exactly as received, with no number formatting.
                        TextView orb = new TextView(getContext());
                        orb.setLayoutParams(textParams0_5);
                        orb.setPadding(pad4, pad10, pad4, pad10);
                        orb.setTextColor(Color.parseColor("#444444"));
                        orb.setText(data.getString("orb"));

                        container.addView(aspectingPlanet);
                        container.addView(aspectingPlanetSimple);
                        container.addView(aspect);
                        container.addView(aspectSimple);
                        container.addView(aspectedPlanet);
                        container.addView(aspectedPlanetSimple);
                        container.addView(orb);
                        tableHolder.addView(container);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps a planet, point, sign or aspect name to the character that draws it in the ico font.
     * Matching is exact and case-sensitive, so "sun" or an unlisted aspect returns null.
     * "Inconjunct" and "Quincunx" share one character, as do "True Node" and "Node".
     */
    private String getPlanetSymbol(String planet) {
        switch (planet) {
            case "Sun":
                return "Q";
            case "Ascendant":
                return "Z";
            case "Moon":
                return "W";
            case "Lilith":
                return "D";
            case "Midheaven":
                return "X";
            case "Mercury":
                return "E";
            case "Mars":
                return "T";
            case "Jupiter":
                return "Y";
            case "Vertex":
                return "m";
            case "Venus":
                return "R";
            case "Saturn":
                return "U";
            case "Uranus":
                return "I";
            case "Neptune":
                return "O";
            case "Pluto":
                return "P";
            case "South Node":
                return "}";
            case "True Node":
            case "Node":
                return "{";
            case "Chiron":
                return "M";
            case "P. of Fortune":
                return "<";
            case "Taurus":
                return "s";
            case "Aries":
                return "a";
            case "Cancer":
                return "f";
            case "Libra":
                return "j";
            case "Gemini":
                return "d";
            case "Virgo":
                return "h";
            case "Leo":
                return "g";
            case "Capricorn":
                return "z";
            case "Scorpio":
                return "k";
            case "Sagittarius":
                return "l";
            case "Pisces":
                return "c";
            case "Aquarius":
                return "x";
            case "Trine":
                return "e";
            case "Square":
                return "r";
            case "Opposition":
                return "w";
            case "Sextile":
                return "t";
            case "Conjunction":
                return "q";
            case "Semi Square":
                return "y";
            case "Sesquiquadrate":
                return "u";
            case "Semi Sextile":
                return "i";
            case "Quintile":
                return "[";
            case "Inconjunct":
                return "o";
            case "Quincunx":
                return "o";
            case "true":
                return ">";
            default:
                return null;
        }
    }

    /**
     * Symbol cells get the ico font and the 0.2 weight, while text cells keep the default font and
     * weight 1. On API 26 and above the font comes from Resources.getFont; older versions load the
     * same resource through ResourcesCompat. Every cell gets pad4 left and right, pad10 top and
     * bottom, and the same grey text colour.
     */
    private TextView makeTextView(String str, boolean isSymbol) {
        TextView textView = new TextView(getActivity());
        if (isSymbol) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(getResources().getFont(R.font.ico));
            } else {
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ico));
            }
            textView.setLayoutParams(textParams0_3);
        } else {
            textView.setLayoutParams(textParams);
        }
        textView.setText(str);
        textView.setPadding(pad4, pad10, pad4, pad10);

        textView.setTextColor(Color.parseColor("#444444"));

        return textView;
    }
}
