/*
 * Shows an ascendant sign report that arrives as a JSON string. newInstance stores the string in
 * the fragment arguments, and onViewCreated parses it once the layout views exist. The "ascendant"
 * value drives both the sign image, through getLogo, and the header text, while the "static" field
 * is rendered as HTML into the details view.
 */
package com.dranomex.dranomex.western;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WesternAscReport extends Fragment {

    ImageView logo;
    TextView header, details;

    public WesternAscReport() {
        // Required empty public constructor
    }

    /**
     * The JSON travels in the arguments Bundle, which the framework keeps when it recreates the
     * fragment; a fragment made with the bare constructor has no arguments, and its views stay
     * unfilled.
     */
    public static WesternAscReport newInstance(String data) {
        WesternAscReport fragment = new WesternAscReport();
        Bundle args = new Bundle();
        args.putString("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_western_asc_report, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        logo = view.findViewById(R.id.logo);
        header = view.findViewById(R.id.header);
        details = view.findViewById(R.id.details);
        if (getArguments() != null) {
            try {
                // A malformed string or a missing key throws JSONException here or on the next
                // lines, and the catch only logs it. Views set before the failure keep their new
                // values, and the rest keep what the layout gave them.
                JSONObject data = new JSONObject(getArguments().getString("data"));
                logo.setImageDrawable(getLogo(data.getString("ascendant")));
                header.setText(data.getString("ascendant") + " rising");
                details.setText(Html.fromHtml(data.getString("static"), Html.FROM_HTML_MODE_LEGACY));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches only exact upper-case sign names, so "Aries" or any other spelling falls through to
     * null, and the ImageView then shows no image.
     */
    private Drawable getLogo(String s) {
        switch (s) {
            case "ARIES":
                return getResources().getDrawable(R.drawable.aries);
            case "TAURUS":
                return getResources().getDrawable(R.drawable.taurus);
            case "GEMINI":
                return getResources().getDrawable(R.drawable.gemini);
            case "CANCER":
                return getResources().getDrawable(R.drawable.cancer);
            case "LEO":
                return getResources().getDrawable(R.drawable.leo);
            case "VIRGO":
                return getResources().getDrawable(R.drawable.virgo);
            case "LIBRA":
                return getResources().getDrawable(R.drawable.libra);
            case "SCORPIO":
                return getResources().getDrawable(R.drawable.scorpio);
            case "SAGITTARIUS":
                return getResources().getDrawable(R.drawable.sagittarius);
            case "CAPRICORN":
                return getResources().getDrawable(R.drawable.capricorn);
            case "AQUARIUS":
                return getResources().getDrawable(R.drawable.aquarius);
            case "PISCES":
                return getResources().getDrawable(R.drawable.pisces);
        }
        return null;
    }
}
