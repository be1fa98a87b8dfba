/*
 * Fills a table with one row per house cusp from the "houses" array in KpApiData's kpdetails JSON.
 * onCreateView extracts that array and passes it as text to loadCuspDetailsTable. That method
 * parses it again and inflates a cusp_table_helper row for each entry. Each row shows the house
 * number, the sign with its degree, and abbreviations of the five lords. Rows alternate in
 * background shade.
 */
package com.dranomex.dranomex.kp;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.KpApiData;
import com.dranomex.dranomex.utils.BasicConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KpHouseCusp extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kp_house_cusp, container, false);

        LinearLayout cuspTableHolder = view.findViewById(R.id.cuspTableHolder);

        KpApiData kpApiData = KpApiData.getInstance();
        try {
            JSONObject chartdataObj = new JSONObject(kpApiData.getKpdetails()).getJSONObject("data");
            JSONArray kpDetails = chartdataObj.getJSONArray("houses");
            String kpArray = kpDetails.toString();
            loadCuspDetailsTable(kpArray, cuspTableHolder);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }

    private void loadCuspDetailsTable(String kpArray, LinearLayout cuspTableHolder) {
        try {
            JSONArray kpArry = new JSONArray(kpArray);
            for (int i = 0; i < kpArry.length(); i++) {
                // Inflated with attachToRoot false so the holder's layout params apply; the row is
                // added explicitly once it is filled.
                View view = LayoutInflater.from(cuspTableHolder.getContext()).inflate(R.layout.cusp_table_helper, cuspTableHolder, false);
                LinearLayout parent = view.findViewById(R.id.parent);
                // Odd rows get a grey tint, which makes the table striped.
                if(i%2!=0){
                    parent.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }
                JSONObject dataObj = kpArry.getJSONObject(i);
                // Keeps the first three letters, for example "Aries" becomes "Ari". Sign names
                // therefore need at least three characters.
                String signName = dataObj.getString("sign_name").substring(0,3);
                double degree = dataObj.getDouble("norm_degree");
                String formattedDegree = BasicConverter.formattedDegree(degree);
                // Positional format that puts the sign abbreviation, a space, then the formatted
                // degree.
                String signNDegree = String.format("%1$s %2$s", signName,formattedDegree);
                // Each lord is cut to its first two letters, for example "Jupiter" becomes "Ju".
                // Every lord name needs at least two characters.
                String sl = dataObj.getString("sign_lord").substring(0,2);
                String nl = dataObj.getString("nakshatra_lord").substring(0,2);
                String sb = dataObj.getString("sub_lord").substring(0,2);
                String ss = dataObj.getString("sub_sub_lord").substring(0,2);
                String sss = dataObj.getString("sub_sub_sub_lord").substring(0,2);

                TextView houseNum = view.findViewById(R.id.houseNum);
                // The house number is the array index plus one, so the first entry is house 1.
                houseNum.setText(BasicConverter.intToString(i + 1));

                TextView signNdegree = view.findViewById(R.id.signNdegree);
                signNdegree.setText(signNDegree);

                TextView signLord = view.findViewById(R.id.sl);
                signLord.setText(sl);

                TextView nakshatralord = view.findViewById(R.id.nl);
                nakshatralord.setText(nl);

                TextView subLord = view.findViewById(R.id.sb);
                subLord.setText(sb);

                TextView subSubLord = view.findViewById(R.id.ss);
                subSubLord.setText(ss);

                TextView subSubSubLord = view.findViewById(R.id.sss);
                subSubSubLord.setText(sss);

                cuspTableHolder.addView(view);
            }



        } catch (JSONException e) {
            // Rows added before the failing entry stay in the table.
            e.printStackTrace();
        }

    }
}
