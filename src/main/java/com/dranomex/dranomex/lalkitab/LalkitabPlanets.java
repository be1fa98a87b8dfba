/*
 * Builds a striped planet table from a JSON string. Each element of "data" becomes a row of five
 * cells: planet, rashi, nature, a yes/no soya flag and position. Values are shown exactly as they
 * arrive, with no name mapping. The paddings and weighted params are set first because
 * makeTextView and the inline soya cell read them. A JSON error stops the loop, and rows already
 * added stay.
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

public class LalkitabPlanets extends Fragment {

    private LinearLayout tableHolder;
    private LinearLayout.LayoutParams textParams, textParams0_5;
    /**
     * pad4 gives the narrow horizontal cell padding used in this table.
     */
    private int pad4, pad6, pad8, pad10, pad12, pad14, pad16;

    public static LalkitabPlanets newInstance(String data){
        Bundle args = new Bundle();
        args.putString("data", data);
        LalkitabPlanets fragment = new LalkitabPlanets();
        fragment.setArguments(args);
        return fragment;
    }

    public LalkitabPlanets() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lalkitab_planets, container, false);

        pad4 = Utils.dpToPx(4.0f, view.getContext());
        pad6 = Utils.dpToPx(6.0f, view.getContext());
        pad8 = Utils.dpToPx(8.0f, view.getContext());
        pad10 = Utils.dpToPx(10.0f, view.getContext());
        pad12 = Utils.dpToPx(12.0f, view.getContext());
        pad14 = Utils.dpToPx(14.0f, view.getContext());
        pad16 = Utils.dpToPx(16.0f, view.getContext());

        // Four cells have weight 1 and the soya cell 0.5, for a total of 4.5. The soya column gets
        // about 11% of the row and each other column about 22%.
        textParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        textParams0_5 = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.5f);

        tableHolder = view.findViewById(R.id.tableHolder);

        tableHolder.removeAllViews();

        // Missing arguments or key leave an empty table.
        if(getArguments()!=null && getArguments().containsKey("data")){
            try {

                JSONObject output = new JSONObject(getArguments().getString("data"));
                JSONArray planetData = output.getJSONArray("data");

                for(int i=0; i<planetData.length(); i++){
                    JSONObject obj = planetData.getJSONObject(i);

                    LinearLayout tempLayout = new LinearLayout(getContext());
                    tempLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    tempLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // Odd rows get a tinted background for striping: row 0 is plain, row 1 tinted,
                    // row 2 plain, and so on.
                    if(i%2!=0)
                        tempLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));

                    TextView planet = makeTextView(obj.getString("planet"), false);
                    TextView rashi = makeTextView(obj.getString("rashi"),false);
                    TextView nature = makeTextView(obj.getString("nature"), false);
                    // The boolean soya flag becomes localized yes/no text.
                    String soyaText = (obj.getBoolean("soya")?getResources().getString(R.string.yes): getResources().getString(R.string.no));
                    // This cell is built inline because makeTextView always applies the full
                    // weight, and this column needs half weight.
                    TextView isSoya = new TextView(getContext());
                    isSoya.setLayoutParams(textParams0_5);
                    isSoya.setPadding(pad4, pad10, pad4, pad10);
                    isSoya.setTextColor(Color.parseColor("#444444"));
                    isSoya.setText(soyaText);
                    TextView position = makeTextView(obj.getString("position"), false);


                    // The order of these addView calls fixes the column order of the row.
                    tempLayout.addView(planet);
                    tempLayout.addView(rashi);
                    tempLayout.addView(nature);
                    tempLayout.addView(isSoya);
                    tempLayout.addView(position);

                    tableHolder.addView(tempLayout);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return view;
    }
    /**
     * Ignores isShort: every cell gets weight 1 and the same padding and text color.
     */
    private TextView makeTextView(String content, boolean isShort){
        TextView textView = new TextView(getActivity());
        textView.setLayoutParams(textParams);

        textView.setText(content);
        textView.setPadding(pad4, pad10, pad4, pad10);
        textView.setTextColor(Color.parseColor("#444444"));

        return textView;
    }

}
