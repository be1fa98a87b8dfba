/*
 * Shows a chart image loaded from a URL, together with a planet table split across two holders.
 * newInstance stores the chart JSON under "data" and the planet JSON under "planetData".
 * onViewCreated loads the chart's "url" field into the image with Glide, hides the progress bar
 * when that request ends, and then calls makePlanetTable. Each table row holds a planet glyph, a
 * two-letter abbreviation, a sign glyph and the degree text.
 */
package com.dranomex.dranomex.western;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WesternChartFrag extends Fragment {

    private ImageView img;
    private ProgressBar loader;
    /**
     * holder receives the first eight planet rows, and holder1 receives the next seven.
     */
    private LinearLayout holder, holder1;

    private int pad6, pad8, pad10, pad12, pad14, pad16;

    private LinearLayout.LayoutParams textParams, textParams1;
    /**
     * Captured in onAttach, which runs before onViewCreated, so it is available when the Glide
     * request is bound to it; it stays null if the host context is not an Activity.
     */
    private Activity activity;

    public WesternChartFrag() {
    }


    /**
     * Both strings go into the arguments, but the planet table is built only inside the branch
     * that finds and parses "data". Chart JSON that is missing or broken therefore leaves the
     * planet table empty as well.
     */
    public static WesternChartFrag newInstance(String vimData, String planetDetails) {
        WesternChartFrag fragment = new WesternChartFrag();
        Bundle args = new Bundle();
        args.putString("data", vimData);
        args.putString("planetData", planetDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity= (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_western_chart, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        img = view.findViewById(R.id.img);
        loader = view.findViewById(R.id.loader);
        holder = view.findViewById(R.id.parent);
        holder1 = view.findViewById(R.id.parent2);
        // holder1 is cleared only here, because makePlanetTable clears just holder.
        holder1.removeAllViews();

        holder.removeAllViews();
        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());

        textParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);
        // Symbol cells take only the width of their content, while text cells share the remaining
        // space equally through weight 1.
        textParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Without arguments or a "data" key, no image request is made and both holders stay empty.
        if (getArguments() != null) {
            if (getArguments().containsKey("data")) {
                try {
                    JSONObject mainObj = new JSONObject(getArguments().getString("data"));
                    Log.d("data", "onViewCreated: " + mainObj.toString());
                    // Glide ties the request to the activity's lifecycle, and into(img) places the
                    // loaded drawable in the ImageView; the listener only reacts when the request
                    // completes.
                    Glide.with(activity).load(mainObj.getString("url")).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue with its default handling. The
                            // loader is hidden whether the load succeeds or fails.
                            loader.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loader.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(img);

                    // Runs straight after the image request is queued, so the table is built while
                    // the image may still be loading.
                    makePlanetTable(getArguments().getString("planetData"), holder, holder1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns with holder empty when no planet data was given. The array needs at least 15
     * entries, because getJSONObject throws JSONException past its end. The catch only logs that
     * exception, so any rows built before it stay in place.
     */
    private void makePlanetTable(String planets, LinearLayout holder, LinearLayout holder1) {
        holder.removeAllViews();
        if (planets == null) return;
        try {
            JSONObject mainObj = new JSONObject(planets);
            JSONArray array = mainObj.getJSONArray("planets");
            int count = 0;
            Log.d("PLANETDETAILS", "makePlanetTable: " + array.toString());
            // Index order decides placement: entries 0 to 7 go to holder and 8 to 14 to holder1,
            // so the order of the incoming array decides which planets land in which holder.
            for (count = 0; count < 8; count++) {
                JSONObject data = array.getJSONObject(count);
                LinearLayout container = new LinearLayout(holder.getContext());
                container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                container.setOrientation(LinearLayout.HORIZONTAL);
                container.setPadding(0, pad6, 0, pad6);

                String deg = data.getString("degree");
                // The integer sign becomes its decimal text so that getPlanetSymbol can match it.
                // A sign of 4 becomes "4", which maps to the same character as "Leo".
                String sign = String.valueOf(data.getInt("sign"));

                TextView text1 = makeTextView(getPlanetSymbol(data.getString("planet_name")), true);
                // The abbreviation is the name's first two characters, so "Jupiter" gives "Ju".
                // substring(0, 2) needs a name of at least two characters and throws otherwise.
                TextView text2 = makeTextView(data.getString("planet_name").substring(0, 2), false);
                TextView text3 = makeTextView(getPlanetSymbol(sign), true);
                TextView text4 = makeTextView(deg, false);

                container.addView(text1);
                container.addView(text2);
                container.addView(text3);
                container.addView(text4);
                holder.addView(container);
            }
            // Builds rows the same way as the first loop, but adds them to holder1.
            for (count = 8; count < 15; count++) {
                JSONObject data = array.getJSONObject(count);
                LinearLayout container = new LinearLayout(holder.getContext());
                container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                container.setOrientation(LinearLayout.HORIZONTAL);
                container.setPadding(0, pad6, 0, pad6);
                String deg = data.getString("degree");
                String sign = String.valueOf(data.getInt("sign"));


                TextView text1 = makeTextView(getPlanetSymbol(data.getString("planet_name")), true);
                TextView text2 = makeTextView(data.getString("planet_name").substring(0, 2), false);
                TextView text3 = makeTextView(getPlanetSymbol(sign), true);
                TextView text4 = makeTextView(deg, false);

                container.addView(text1);
                container.addView(text2);
                container.addView(text3);
                container.addView(text4);
                holder1.addView(container);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Symbol cells use the ico font and wrap their content, while other cells get weight 1. The
     * font lookup uses Resources.getFont from API 26 and ResourcesCompat below it. Both kinds of
     * cell get pad6 left and right and pad10 top and bottom.
     */
    private TextView makeTextView(String str, boolean isSymbol) {
        TextView textView = new TextView(getActivity());
        if (isSymbol) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                textView.setTypeface(getResources().getFont(R.font.ico));
            } else {
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.ico));
            }
            textView.setLayoutParams(textParams1);
        } else {
            textView.setLayoutParams(textParams);
        }
        textView.setText(str);
        textView.setPadding(pad6, pad10, pad6, pad10);

        return textView;
    }

    /**
     * Uses the same name table as WesternAspects, and adds the decimal sign numbers "0" to "11".
     * Each number shares its character with a sign name: "0" maps like "Aries" and "11" like
     * "Pisces". Anything else returns null, which leaves that cell's text empty.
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
            case "1":
                return "s";
            case "Aries":
            case "0":
                return "a";
            case "Cancer":
            case "3":
                return "f";
            case "Libra":
            case "6":
                return "j";
            case "Gemini":
            case "2":
                return "d";
            case "Virgo":
            case "5":
                return "h";
            case "Leo":
            case "4":
                return "g";
            case "Capricorn":
            case "9":
                return "z";
            case "Scorpio":
            case "7":
                return "k";
            case "Sagittarius":
            case "8":
                return "l";
            case "Pisces":
            case "11":
                return "c";
            case "Aquarius":
            case "10":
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
}
