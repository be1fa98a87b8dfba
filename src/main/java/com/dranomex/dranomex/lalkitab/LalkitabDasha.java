/*
 * Lists dasha periods from a JSON string. Each element of "data" becomes a tappable row showing
 * the name, start, end and formatted duration. Tapping a row opens LalkitabAntarDasha with that
 * element's "sub_dasha" array and its name. onCreateView sets the paddings and the shared weighted
 * params before makeCurrentVimTable builds the rows, because makeTextView reads those fields.
 */
package com.dranomex.dranomex.lalkitab;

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

public class LalkitabDasha extends Fragment {

    private LinearLayout.LayoutParams textParams;
    private int pad6, pad8, pad10, pad12, pad14, pad16;

    public static LalkitabDasha newInstance(String data){
        Bundle args = new Bundle();
        args.putString("data", data);
        LalkitabDasha fragment = new LalkitabDasha();
        fragment.setArguments(args);
        return fragment;
    }

    public LalkitabDasha() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lalkitab_dasha, container, false);
        // There is no null check, so the fragment must be created through newInstance.
        String dashaString = getArguments().getString("data");

        LinearLayout dashaHolder = view.findViewById(R.id.dashaHolder);

        dashaHolder.removeAllViews();

        pad6 = Utils.dpToPx(6.0f, view.getContext());
        pad8 = Utils.dpToPx(8.0f, view.getContext());
        pad10 = Utils.dpToPx(10.0f, view.getContext());
        pad12 = Utils.dpToPx(12.0f, view.getContext());
        pad14 = Utils.dpToPx(14.0f, view.getContext());
        pad16 = Utils.dpToPx(16.0f, view.getContext());

        textParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);

        makeCurrentVimTable(dashaString, dashaHolder);

        return view;
    }


    /**
     * Clears the holder, then adds one row per dasha element. A JSON error stops the loop, and
     * rows already added stay.
     */
    private void makeCurrentVimTable(String vimData, LinearLayout holder) {
        holder.removeAllViews();

        try {
            JSONObject rootObj = new JSONObject(vimData);
            JSONArray dashaData = rootObj.getJSONArray("data");

            for(int i=0; i<dashaData.length(); i++){
                JSONObject obj = dashaData.getJSONObject(i);

                LinearLayout tempLayout = new LinearLayout(holder.getContext());
                tempLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLayout.setOrientation(LinearLayout.HORIZONTAL);
                // This row padding adds to each cell's own vertical padding.
                tempLayout.setPadding(0, pad10, 0, pad10);
                if(i%2!=0)
                    tempLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));

                // The sub-period array is turned back into a string so it can travel through the
                // dialog's Bundle. If "sub_dasha" is missing, this throws and no further rows are
                // built.
                String subObj = obj.getJSONArray("sub_dasha").toString();
                String name = obj.getString("name");

                final String start = obj.getString("start");
                final String end = obj.getString("end");
                TextView planet_name = makeTextView(obj.getString("name"),false);
                TextView planetStart = makeTextView(start, false);
                TextView planetEnd = makeTextView(end, false);
                // The duration value is inserted into the R.string.lalduration format string.
                TextView duration = makeTextView(String.format(getResources().getString(R.string.lalduration),
                        obj.getString("duration")), false);



                tempLayout.addView(planet_name);
                tempLayout.addView(planetStart);
                tempLayout.addView(planetEnd);
                tempLayout.addView(duration);

                // Each listener captures its own row's subObj and name, so each row opens its own
                // sub-periods. Using the child fragment manager makes the dialog belong to this
                // fragment.
                tempLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LalkitabAntarDasha.newInstance(subObj, name).show(getChildFragmentManager(), "ANTARDASHA");
                    }
                });

                holder.addView(tempLayout);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Every cell has weight 1, so the four columns share the row equally.
     */
    private TextView makeTextView(String content, boolean isShort){
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(textParams);
        textView.setText(content);
        textView.setPadding(pad6, pad10, pad6, pad10);
        return textView;
    }

}
