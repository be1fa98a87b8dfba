/*
 * Renders Lal Kitab debts from a JSON string. If "status" is false or "data" is empty, the noDebt
 * view is shown and the table hidden. Otherwise each debt object becomes a vertical block: a bold
 * title, then four captioned sections (Indications, Planetary Positions, Reason, Remedies), with
 * each array item as its own paragraph. The make* helpers read textParams and the pad fields,
 * which onCreateView sets before any helper runs.
 */
package com.dranomex.dranomex.lalkitab;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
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

public class LalkitabDebts extends Fragment {

    private LinearLayout tableHolder, noDebt;
    private LinearLayout.LayoutParams textParams;
    private int pad6, pad8, pad10, pad12, pad14, pad16;

    public static LalkitabDebts newInstance(String data){
        Bundle args = new Bundle();
        args.putString("data", data);
        LalkitabDebts fragment = new LalkitabDebts();
        fragment.setArguments(args);
        return fragment;
    }

    public LalkitabDebts() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lalkitab_debts, container, false);
        tableHolder = view.findViewById(R.id.yesDebt);
        noDebt = view.findViewById(R.id.noDebt);

        // Clears views declared in the layout, so the holder contains only the generated debt
        // blocks.
        tableHolder.removeAllViews();

        pad6 = Utils.dpToPx(6.0f, view.getContext());
        pad8 = Utils.dpToPx(8.0f, view.getContext());
        pad10 = Utils.dpToPx(10.0f, view.getContext());
        pad12 = Utils.dpToPx(12.0f, view.getContext());
        pad14 = Utils.dpToPx(14.0f, view.getContext());
        pad16 = Utils.dpToPx(16.0f, view.getContext());

        // Full-width params, shared by every title, caption and paragraph.
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Without arguments, neither view's visibility is changed, so the layout's defaults stay.
        if(getArguments()!=null && getArguments().containsKey("data")){
           try{
               JSONObject ditsObj = new JSONObject(getArguments().getString("data"));
               Log.d("DATAPRESENT", "onCreateView: "+ ditsObj.toString());
               // If status is false, the method returns before "data" is read, so "data" may be
               // absent in that case.
               if(!ditsObj.getBoolean("status")){
                   noDebt.setVisibility(View.VISIBLE);
                   tableHolder.setVisibility(View.GONE);
                   return view;
               }

               JSONArray debtArray = new JSONObject(getArguments().getString("data")).getJSONArray("data");

               // getJSONArray either returns an array or throws, so in practice only the length
               // decides which branch runs. If "data" is missing, the exception is caught and both
               // views keep their layout visibility.
               if(debtArray!=null && debtArray.length()>0){
                   noDebt.setVisibility(View.GONE);
               }else {
                   noDebt.setVisibility(View.VISIBLE);
                   tableHolder.setVisibility(View.GONE);
                   return view;
               }

               debtArray = new JSONObject(getArguments().getString("data")).getJSONArray("data");

               for(int i=0; i<debtArray.length(); i++){
                   JSONObject obj = debtArray.getJSONObject(i);

                   LinearLayout tempLayout = new LinearLayout(getContext());
                   tempLayout.setLayoutParams(new LinearLayout.LayoutParams(
                           LinearLayout.LayoutParams.MATCH_PARENT,
                           LinearLayout.LayoutParams.WRAP_CONTENT));
                   tempLayout.setOrientation(LinearLayout.VERTICAL);

                   TextView name = makeMainTitle(obj.getString("debt_name"));
                   tempLayout.addView(name);

                   tempLayout.addView(makeSubTitle("Indications"));
                   // All four arrays are read before any section is filled. A missing key throws
                   // while tempLayout is still detached, so that debt and every later one are
                   // dropped.
                   JSONArray indications = obj.getJSONArray("Indications");
                   JSONArray planetary = obj.getJSONArray("PlanetaryPositions");
                   JSONArray reasons = obj.getJSONArray("Reason");
                   JSONArray remedies = obj.getJSONArray("Remedies");

                   for(int j=0; j<indications.length(); j++){
                       // get(j).toString() lets numbers or nested objects appear as their JSON
                       // text, not only strings.
                       tempLayout.addView(makePara(indications.get(j).toString()));
                   }

                   tempLayout.addView(makeSubTitle("Planetary Positions"));
                   for(int j=0; j<planetary.length(); j++){
                       tempLayout.addView(makePara(planetary.get(j).toString()));
                   }

                   tempLayout.addView(makeSubTitle("Reason"));
                   for(int j=0; j<reasons.length(); j++){
                       tempLayout.addView(makePara(reasons.get(j).toString()));
                   }

                   tempLayout.addView(makeSubTitle("Remedies"));
                   for(int j=0; j<remedies.length(); j++){
                       tempLayout.addView(makePara(remedies.get(j).toString()));
                   }

                   tableHolder.addView(tempLayout);


               }
           }catch (JSONException e){
              e.printStackTrace();
           }
        }
        return view;
    }

    private TextView makeMainTitle(String content) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(content);
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 18sp and follows the user's font
        // scale.
        textView.setTextSize(2, 18);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setBackgroundColor(Color.parseColor("#f3f3f3"));
        textView.setLayoutParams(textParams);
        textView.setPadding(pad16, pad16, pad16, pad16);
        return textView;
    }

    private TextView makeSubTitle(String content) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(Color.parseColor("#444444"));
        textView.setTypeface(null, Typeface.BOLD);
        // A colon is appended, so "Reason" shows as "Reason:".
        textView.setText(content+":");
        textView.setLayoutParams(textParams);
        textView.setPadding(pad16, pad16, pad16, pad16);
        return textView;
    }

    private TextView makePara(String content) {
        TextView textView = new TextView(getContext());
        textView.setText(content);
        textView.setLayoutParams(textParams);
        // The first argument adds 1.2 pixels between lines and the second multiplies line height
        // by 1.2.
        textView.setLineSpacing(1.2f, 1.2f);
        // Paragraphs have no vertical padding and stack tightly; the captions' padding separates
        // the sections.
        textView.setPadding(pad16, 0, pad16, 0);
        return textView;
    }

    /**
     * The spacer height of 20 is in raw pixels, not dp, so its visible size varies with density.
     */
    private View makeSpace(){
        View view = new View(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                20));
        return view;
    }

}
