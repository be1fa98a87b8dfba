/*
 * Builds a table of Lal Kitab houses from the JSON string stored in the fragment arguments. Each
 * element of the "data" array becomes one horizontal row of seven cells: house number, maalik,
 * pakka ghar, kismat, soya, exalt and debilitated. onCreateView must set the pixel paddings and
 * the shared weighted layout params before it builds any rows, because makeTextView reads those
 * fields. Planet names in English or Hindi go through getPlanetName to get localized string
 * resources. A JSON error stops the loop, and rows already added stay on screen.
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

public class LalKitabHouses extends Fragment {

    private LinearLayout tableHolder;
    /**
     * Both use width 0 with a weight, so the row's width is split by weight. With six weight-1
     * cells and one 0.5 cell the total is 6.5, so the house-number column gets about 0.5/6.5 ≈
     * 7.7% of the row.
     */
    private LinearLayout.LayoutParams textParams, textParams0_5;
    private int pad6, pad8, pad10, pad12, pad14, pad16;

    /**
     * The raw JSON goes into the arguments Bundle, so the fragment can rebuild the table from its
     * arguments when it is recreated.
     */
    public static LalKitabHouses newInstance(String data){
        Bundle args = new Bundle();
        args.putString("data", data);
        LalKitabHouses fragment = new LalKitabHouses();
        fragment.setArguments(args);
        return fragment;
    }

    public LalKitabHouses() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lal_kitab_houses, container, false);

        // These convert dp to device pixels, so the padding looks the same at any screen density.
        pad6 = Utils.dpToPx(6.0f, view.getContext());
        pad8 = Utils.dpToPx(8.0f, view.getContext());
        pad10 = Utils.dpToPx(10.0f, view.getContext());
        pad12 = Utils.dpToPx(12.0f, view.getContext());
        pad14 = Utils.dpToPx(14.0f, view.getContext());
        pad16 = Utils.dpToPx(16.0f, view.getContext());

        textParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1.0f);
        textParams0_5 = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.5f);

        tableHolder = view.findViewById(R.id.tableHolder);

        // This clears any children declared in the layout, so the holder contains only the
        // generated rows.
        tableHolder.removeAllViews();

        // If there are no arguments or no "data" key, the view is returned with an empty table and
        // no error.
        if(getArguments()!=null && getArguments().containsKey("data")){
            try {
                String output = getArguments().getString("data");
                JSONObject responseObject = new JSONObject(output);

                JSONArray housesData = responseObject.getJSONArray("data");

                for(int i=0; i<housesData.length(); i++){
                    JSONObject obj = housesData.getJSONObject(i);

                    LinearLayout tempLayout = new LinearLayout(getContext());
                    tempLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    tempLayout.setOrientation(LinearLayout.HORIZONTAL);

                    // Odd rows get a tinted background for striping: row 0 is plain, row 1 tinted,
                    // row 2 plain, and so on.
                    if(i%2!=0)
                        tempLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));

                    // Only the house number uses the half-weight column.
                    TextView khanaVal = makeTextView(obj.getString("khana_number"), true);
                    // The name is trimmed before lookup because getPlanetName matches exact
                    // strings, so " Sun" would otherwise come back as "nil".
                    TextView maalik = makeTextView(getPlanetName(obj.getString("maalik").trim()),false);
                    maalik.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    TextView pakka = makeTextView(getPlanetName(obj.getString("pakka_ghar").trim()), false);
                    pakka.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    TextView kismat = makeTextView(getPlanetName(obj.getString("kismat").trim()), false);
                    kismat.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    TextView soya = makeTextView((obj.getBoolean("soya")?getResources().getString(R.string.yes): getResources().getString(R.string.no)), false);

                    // A String value, whatever its text, leaves the "-" placeholder. Any other
                    // value is read as an array of planet names.
                    Object exaltObj = obj.get("exalt");
                    Object debilitatedObj = obj.get("debilitated");
                    String exalt = "-";
                    String debilitated = "-";

                    if(!(exaltObj instanceof String)){
                        JSONArray exaltArray = ((JSONArray)exaltObj);
                        JSONArray temp = new JSONArray();

                        if(exaltArray.length()>0){
                            for(int j=0; j<exaltArray.length(); j++){
                                temp.put(getPlanetName(exaltArray.getString(j).trim()));
                            }
                            // join wraps string elements in quotes, so the replace removes them.
                            // For example, two mapped names give "\"A\"\n\"B\"", which becomes A
                            // and B on separate lines. An empty array keeps "-".
                            exalt = temp.join("\n").replace("\"","");
                        }

                    }
                    TextView exaltText = makeTextView(exalt, false);
                    exaltText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    if(!(debilitatedObj instanceof String)){
                        JSONArray debilitatedArray = ((JSONArray)debilitatedObj);
                        JSONArray temp = new JSONArray();

                        if(debilitatedArray.length()>0){
                            for(int j=0; j<debilitatedArray.length(); j++){
                                temp.put(getPlanetName(debilitatedArray.getString(j).trim()));
                            }
                            debilitated = temp.join("\n").replace("\"","");
                        }

                    }
                    TextView debilitatedText =  makeTextView(debilitated, false);
                    debilitatedText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);


                    // The order of these addView calls fixes the column order of the row.
                    tempLayout.addView(khanaVal);
                    tempLayout.addView(maalik);
                    tempLayout.addView(pakka);
                    tempLayout.addView(kismat);
                    tempLayout.addView(soya);
                    tempLayout.addView(exaltText);
                    tempLayout.addView(debilitatedText);

                    tableHolder.addView(tempLayout);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return view;
    }
    /**
     * isShort chooses the half-weight params. All cells of one kind share the same params object.
     */
    private TextView makeTextView(String content, boolean isShort){
        TextView textView = new TextView(getActivity());
        if(isShort)
            textView.setLayoutParams(textParams0_5);
        else
            textView.setLayoutParams(textParams);
        textView.setText(content);
        textView.setPadding(pad6, pad10, pad6, pad10);
        textView.setTextColor(Color.parseColor("#444444"));
        return textView;
    }

    /**
     * The name is lowercased and compared with English names and their Devanagari forms.
     * Lowercasing does not change Devanagari text. Any name not matched returns the literal "nil".
     */
    private String getPlanetName(String pl){
        String planetName = "nil";
        switch (pl.toLowerCase()){
            case "sun":
            case "सूर्य":
                planetName = getResources().getString(R.string.su);
                break;
            case "mercury":
            case "बुध":
                planetName = getResources().getString(R.string.me);
                break;
            case "venus":
            case "शुक्र":
                planetName = getResources().getString(R.string.ve);
                break;
            case "moon":
            case "चन्द्र":
                planetName = getResources().getString(R.string.mo);
                break;
            case "mars":
            case "मंगल":
                planetName = getResources().getString(R.string.ma);
                break;
            case "jupiter":
            case "गुरु":
                planetName = getResources().getString(R.string.ju);
                break;
            case "saturn":
            case "शनि":
                planetName = getResources().getString(R.string.sa);
                break;
            case "rahu":
            case "राहु":
                planetName = getResources().getString(R.string.ra);
                break;
            case "ketu":
            case "केतु":
                planetName = getResources().getString(R.string.ke);
                break;
        }
        return planetName;
    }

}
