/*
 * Builds a table of seven Jaimini karakas from a JSON string into a LinearLayout. onCreateView
 * only inflates the layout. onViewCreated fetches the HoroApiData singleton, finds cpholder,
 * converts dp paddings to pixels and creates the weighted layout params. makePPTable reads the
 * jaimini_karaka object and adds one horizontal row per karaka. Each row holds a label, the planet
 * name, the sign and the degree, and every cell is built by makeTextView. Both helpers depend on
 * values set in onViewCreated, so they must run after it.
 */
package com.dranomex.dranomex.astrology;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JaiminiDetails extends Fragment {

    /**
     * Container for the karaka rows.
     */
    private LinearLayout cpholder;

    private HoroApiData horoApiData;

    //UI
    private LinearLayout.LayoutParams textParams1, textParamsp2, textParamsp3, textParamsp9;

    /**
     * Pixel paddings, set in onViewCreated and left at 0 until then.
     */
    private int pad2, pad4, pad8, pad16;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jaimini_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        horoApiData = HoroApiData.getInstance();
        cpholder = view.findViewById(R.id.cpholder);

        pad2 = Utils.dpToPx(2, getActivity());
        pad4 = Utils.dpToPx(4, getActivity());
        pad8 = Utils.dpToPx(8, getActivity());
        pad16 = Utils.dpToPx(16, getActivity());

        //Layouts
        textParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1);
        // Width 0 with a weight makes a LinearLayout split its width by weight. Four cells of
        // weight 1 each, as in makePPTable's rows, take a quarter each.
        textParamsp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.2);
        textParamsp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.3);
        textParamsp9 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, (float) 0.8);

    }
    private void makePPTable(String data, LinearLayout holder){
        // iids1 and iids2 are parallel arrays: index i gives the JSON key and its row label. For
        // example, i = 2 reads "bhatri_karaka" and is labelled "Bhatri".
        String[] iids1 = new String[]{
                "atma_karaka", "amatya_karaka", "bhatri_karaka", "matri_karaka","putra_karaka", "gnati_karaka", "dara_karaka"
        };
        String[] iids2 = new String[]{"Atma", "Amatya", "Bhatri", "Matri", "Putra", "Gnati", "Dara"};

        //Clear the Holder View
        holder.removeAllViews();
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("jaimini_karaka");
            // Rows follow the order of iids1, not the order of the object's keys.
            for (int i=0; i< jsonObject.length(); i++){
                LinearLayout tr = new LinearLayout(getActivity());
                // Each row gets its own new params object.
                LinearLayout.LayoutParams tParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                tr.setLayoutParams(tParams1);
                tr.setOrientation(LinearLayout.HORIZONTAL);

                JSONObject object = jsonObject.getJSONObject(iids1[i]);
                String d1 = iids2[i];
                String d2 = object.getString("planet_name");
                String d3 = object.getString("sign");
                String d4 = object.getString("degree");
                // Odd indices are tinted, so rows 1, 3 and 5 (Amatya, Matri, Gnati) get the pale
                // background.
                if (i%2 != 0){
                    tr.setBackgroundColor(Color.parseColor("#FDF3D6"));
                }
                // All four cells share textParams1 with weight 1, which gives equal-width columns.
                TextView tv1 = makeTextView(d1, false, textParams1);
                TextView tv2 = makeTextView(d2, false, textParams1);
                TextView tv3 = makeTextView(d3, false, textParams1);
                TextView tv4 = makeTextView(d4, false, textParams1);
                tr.addView(tv1);
                tr.addView(tv2);
                tr.addView(tv3);
                tr.addView(tv4);
                holder.addView(tr);

            }
        } catch (JSONException e) {
            // A missing key or field stops the loop, and rows added before it stay in the holder.
            e.printStackTrace();
        }
    }
    /**
     * Each cell is one line, ellipsized at the end when too long, with the cell background
     * drawable. Its padding is pad4 on the left, pad2 on the right and pad8 above and below.
     */
    private TextView makeTextView(String text, boolean center, LinearLayout.LayoutParams tableParamsnew){
        TextView tv = new TextView(getActivity());
        tv.setLayoutParams(tableParamsnew);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setText(text);
        if (center)
            tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tv.setBackgroundResource(R.drawable.vr_cell_bg);
        tv.setPadding(pad4, pad8, pad2, pad8);
        return tv;
    }
}
