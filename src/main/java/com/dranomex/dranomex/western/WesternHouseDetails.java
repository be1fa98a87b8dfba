/*
 * Builds a striped two-column table of houses from a JSON string. newInstance stores the string
 * under the "data" argument. onViewCreated reads it back, converts the padding sizes from dp to
 * pixels and passes the string to makeHouseTable. makeHouseTable adds one horizontal row to the
 * dashaHolder layout for each element of the "house" array. Each row holds two equal-width cells
 * from makeTextView: the house value, then the degree.
 */
package com.dranomex.dranomex.western;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WesternHouseDetails extends Fragment {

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

    public WesternHouseDetails() {
        // Required empty public constructor
    }

    /**
     * The JSON travels in the argument bundle because the framework keeps fragment arguments when
     * it recreates the fragment.
     */
    public static WesternHouseDetails newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        WesternHouseDetails fragment = new WesternHouseDetails();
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
        return inflater.inflate(R.layout.fragment_western_house_details, container, false);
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
        // These paddings and textParams must be set before makeHouseTable runs, because
        // makeTextView reads them for every cell.
        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());
        // Zero width with weight 1 gives every cell an equal share of the row. This single object
        // is reused by every cell in the table.
        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        makeHouseTable(data, holder);
    }

    private void makeHouseTable(String houseData, LinearLayout holder) {
        holder.removeAllViews();
        String Degree, House;

        // Any JSONException stops the loop. Causes include unparsable text, no "house" array, or
        // an element without "degree" or "house". Rows added before the failing element stay, and
        // the rest are never built.
        try {
            JSONObject mainObj = new JSONObject(houseData);
            JSONArray houses = mainObj.getJSONArray("house");
            for (int i = 0; i < houses.length(); i++) {
                JSONObject alm = houses.getJSONObject(i);
                LinearLayout row = new LinearLayout(holder.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                row.setLayoutParams(params);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(0, pad10, 0, pad10);
                // Only odd indices are shaded, so rows 1, 3 and 5 are grey between the plain rows
                // 0, 2 and 4.
                if (i % 2 != 0) row.setBackgroundColor(Color.parseColor("#f3f3f3"));

                Degree = alm.getString("degree");
                House = alm.getString("house");

                // The order of addView sets the column order: house on the left, degree on the
                // right.
                row.addView(makeTextView(House, false));
                row.addView(makeTextView(Degree, false));

                holder.addView(row);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private TextView makeTextView(String contentData, boolean center) {
        // The TextView takes the fragment's activity as its context, so this only works while the
        // fragment is attached; onViewCreated calls it then.
        TextView content = new TextView(getActivity());
        content.setLayoutParams(textParams);
        content.setText(contentData);
        content.setPadding(pad6, pad10, pad6, pad10);
        return content;
    }
}
