/*
 * Renders one month's festival list as two-column rows. The hosting activity, cast to
 * YearlyFestival, supplies a single JSON string. The position argument set by getInstance picks
 * which inner array of that string's "festival" array is shown. onCreateView parses that array and
 * skips entries whose "date" is empty. For every other entry it adds a horizontal row holding a
 * formatted date cell and a festival-name cell, followed by a thin divider; padZero and capitalize
 * format the date text.
 */
package com.dranomex.dranomex.panchang;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthlyFestivalView extends Fragment {
    private LinearLayout festHolder;
    private int pad8;
    private int pad4;

    /**
     * The weights split each row's width 1.2 to 2.1, so the date cell gets about 36% and the
     * festival name about 64%. One params object is shared by every cell of its column.
     */
    private LinearLayout.LayoutParams one = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.2f);
    private LinearLayout.LayoutParams two = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.1f);
    private LinearLayout.LayoutParams linear = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public MonthlyFestivalView() {
    }

    /**
     * Stores the month index under "pos", which onCreateView reads back to choose the inner array
     * of "festival".
     */
    public static MonthlyFestivalView getInstance(int i) {
        MonthlyFestivalView monthlyFestivalHolder = new MonthlyFestivalView();
        Bundle b = new Bundle();
        b.putInt("pos", i);

        monthlyFestivalHolder.setArguments(b);

        return monthlyFestivalHolder;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_monthly_festival_view, container, false);

        // Without an attached activity there is neither a JSON source nor a context for building
        // views, so the method returns null instead of the inflated layout.
        if (getActivity() != null) {
            int i = getArguments().getInt("pos");

            // pad8 holds 16dp converted to pixels and is used as top and bottom padding; pad4
            // holds 4dp and is used for the sides.
            pad8 = Utils.dpToPx(16, getActivity());
            pad4 = Utils.dpToPx(4, getActivity());

            festHolder = v.findViewById(R.id.festHolder);

            // Drops any children the layout itself declares, so only the generated rows remain in
            // the container.
            festHolder.removeAllViews();

            String json = ((YearlyFestival) getActivity()).getFestJson();

            try {
                JSONObject jsonObject = new JSONObject(json);

                JSONArray month = jsonObject.getJSONArray("festival");
                JSONArray mon = month.getJSONArray(i);

                for (int j = 0; j < mon.length(); j++) {
                    JSONObject o = mon.getJSONObject(j);
                    if(!o.getString("date").equalsIgnoreCase("")) {
                        if (!o.getString("date").isEmpty()) {
                            LinearLayout linearLayout = new LinearLayout(getActivity());
                            linearLayout.setLayoutParams(linear);
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                            // The date is expected as three space-separated tokens: a day number,
                            // a month word and a third token. A day of "9" becomes "09", and the
                            // month word gets an upper-case first letter.
                            String[] split = o.getString("date").split(" ");

                            TextView textView = new TextView(getActivity());
                            textView.setText((padZero(split[0]) + " " + capitalize(split[1]) + " " + split[2]));
                            textView.setLayoutParams(one);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            textView.setPadding(pad4, pad8, pad4, pad8);

                            linearLayout.addView(textView);

                            textView = new TextView(getActivity());
                            textView.setText(o.getString("festival").trim());
                            textView.setLayoutParams(two);
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            textView.setPadding(pad4, pad8, pad4, pad8);
                            textView.setLineSpacing(1.3f, 1.3f);

                            View v2 = new View(getActivity());
                            // The divider is 4 pixels tall, not 4dp, and spans the full row width.
                            v2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
                            v2.setBackgroundColor(Color.parseColor("#eeeeee"));

                            linearLayout.addView(textView);

                            // Each row is appended together with its divider, so the list always
                            // ends with a divider.
                            festHolder.addView(linearLayout);
                            festHolder.addView(v2);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return v;
        }

        return null;
    }

    /**
     * Upper-cases only the first character and leaves the rest unchanged, so "march" becomes
     * "March" while "MARCH" stays as it is.
     */
    private String capitalize(String x) {
        return x.substring(0, 1).toUpperCase() + x.substring(1);
    }

    /**
     * Compares the parsed number, not the string length. For example, "9" gives "09" and "10"
     * comes back unchanged.
     */
    private String padZero(String x) {
        int val = Integer.parseInt(x);

        if(val < 10) {
            return "0" + x;
        }

        return x;
    }
}
