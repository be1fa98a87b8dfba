/*
 * Shows the Panchavargiya Bala breakdown as a table of rows built in code. When the view is
 * created, the fragment asks its ViewModel to load the data and then observes the result. A
 * successful response is read as one JSON object, and each known bala key holding an array becomes
 * a row of text cells in basicHolder. The progress loader is hidden once a response or an error
 * arrives.
 */
package com.dranomex.dranomex.view.fragments.varshaphal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.data.VarshphalApiData;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.viewModel.varshaphal.VPanchavargiyaBalaVM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshphalPanchvargiyaBala extends Fragment {
    private VPanchavargiyaBalaVM vPanchavargiyaBalaVM;
    private LinearLayout basicHolder,panchHolder;
    /**
     * A single instance is shared by every cell. Width 0 with weight 1 makes the cells in a row
     * split its width equally.
     */
    private LinearLayout.LayoutParams textParams;
    private ProgressBar loader;
    /**
     * Set in onAttach only when the host context is an Activity. Padding conversion, resource
     * lookups and every created view depend on it.
     */
    private Activity activity;
    private SharedPref sharedPref;
    private VarshphalApiData varshphalApiData;
    /**
     * Converted from dp in onViewCreated. makeTextView uses pad16 on the sides and pad10 above and
     * below.
     */
    private int pad6, pad8, pad10, pad12, pad14,pad16;

    public VarshphalPanchvargiyaBala() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host is not an Activity, the field keeps its previous value, null on first
        // attach.
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_varshphal_panchvargiya_bala, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharedPref = new SharedPref(activity);
        varshphalApiData = VarshphalApiData.getInstance();
        pad6 = Utils.dpToPx(6f,activity);
        pad8 = Utils.dpToPx(8f,activity);
        pad10 = Utils.dpToPx(10f,activity);
        pad12 = Utils.dpToPx(12f,activity);
        pad14 = Utils.dpToPx(14f,activity);
        pad16 = Utils.dpToPx(16f,activity);
        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        panchHolder = view.findViewById(R.id.panchangTableHolder);
        loader = view.findViewById(R.id.loader);
        vPanchavargiyaBalaVM = new ViewModelProvider(this).get(VPanchavargiyaBalaVM.class);
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        LinearLayout planetRow = new LinearLayout(activity);
        planetRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        planetRow.setOrientation(LinearLayout.HORIZONTAL);

        // The load is started before observing, so the observer picks up the value whenever it is
        // posted, even if that happens first.
        vPanchavargiyaBalaVM.setApiData();
        // Binding to the view lifecycle owner stops delivery once the view is destroyed. An
        // observer registered on a recreated view gets the latest value again.
        vPanchavargiyaBalaVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                // A null value is ignored, so the loader stays visible.
                if (stringApiResponse == null)
                    return;

                if (stringApiResponse.error == null){
                    setData(stringApiResponse.apiResponse);
                }else{
                    Toast.makeText(getActivity(), "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                }
                // This runs for both success and error, so the loader is cleared either way.
                loader.setVisibility(View.GONE);
            }
        });

    }

    private void setData(String apiResponse){
        try {
            // Clearing first means a value delivered again replaces the table instead of appending
            // a second copy.
            basicHolder.removeAllViews();
            JSONObject jsonObject = new JSONObject(apiResponse);
            // keys and datas are parallel arrays. datas[i] is the on-screen label for the array
            // stored under keys[i].
            String[] keys = new String[7];
            keys[0] = "kshetra_bala";
            keys[1] = "uccha_bala";
            keys[2] = "hadda_bala";
            keys[3] = "drekkana_bala";
            keys[4] = "navmansha_bala";
            keys[5] = "total_bala";
            keys[6] = "final_bala";

            String[] datas = new String[7];
            datas[0] = activity.getResources().getString(R.string.kshetra);
            datas[1] = activity.getResources().getString(R.string.uccha);
            datas[2] = activity.getResources().getString(R.string.hadda);
            datas[3] = activity.getResources().getString(R.string.drekkana);
            datas[4] = activity.getResources().getString(R.string.navmansha);
            datas[5] = activity.getResources().getString(R.string.total);
            datas[6] = activity.getResources().getString(R.string.final_key);

            // One row is drawn for each key present in the response. They are read in the order of
            // keys, not the response's own order.
            for(int i = 0; i < keys.length;i++){
                // optJSONArray gives null when the key is missing or not an array, so that row is
                // dropped rather than failing the whole table.
                JSONArray jsonArray = jsonObject.optJSONArray(keys[i]);
                if (jsonArray == null) continue;
                makeTwoColumns(jsonArray,datas[i],basicHolder);
            }

        } catch (JSONException e) {
            // This is reached only when the whole response is not a JSON object. The holder has
            // already been cleared, so nothing is shown and no toast appears.
            e.printStackTrace();
        }
    }

    /**
     * Builds one row: a label cell followed by one cell per array element, all equal width. For
     * example, the label "Total" with [3, 4.5] gives three cells: "Total", "3", "4.5". The
     * panchHolder parameter hides the field of the same name; setData passes basicHolder.
     */
    private void makeTwoColumns(JSONArray jsonArray,String data,LinearLayout panchHolder){

        try {
            LinearLayout panchHolderChild = new LinearLayout(activity);
            panchHolderChild.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            panchHolderChild.setOrientation(LinearLayout.HORIZONTAL);
            TextView col1 = makeTextView(data, false);
            panchHolderChild.addView(col1);
            // The child count is read before this row is added. The first row (0 children) stays
            // plain, the second (1) is tinted, and the rows keep alternating.
            if(panchHolder.getChildCount() % 2 != 0){
                panchHolderChild.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }
            for(int i = 0; i < jsonArray.length();i++){
                // toString renders numbers and strings alike as text, so 4.5 becomes "4.5".
                TextView col2 = makeTextView(jsonArray.get(i).toString(),false);
                panchHolderChild.addView(col2);
            }
            panchHolder.addView(panchHolderChild);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every cell gets the shared weighted params and the cell background drawable. Callers here
     * always pass false for bold.
     */
    private TextView makeTextView(String text, boolean bold) {
        TextView tv = new TextView(activity);
        tv.setLayoutParams(textParams);
        tv.setText(text);
        tv.setBackgroundResource(R.drawable.vr_cell_bg);
        tv.setPadding(pad16, pad10, pad16, pad10);
        if(bold) tv.setTypeface(null, Typeface.BOLD);
        return tv;
    }
}
