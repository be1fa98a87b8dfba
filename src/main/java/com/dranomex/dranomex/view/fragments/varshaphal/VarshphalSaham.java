/*
 * Lists sahams in a three-column table under a header row. The header is added once when the view
 * is created, and then the ViewModel load is started and observed. Each successful response is
 * parsed as a JSON array of objects, and each object becomes one row of id, name and degree.
 * Errors, both from the request and from parsing, are shown as a toast, and the loader is hidden
 * once a response arrives.
 */
package com.dranomex.dranomex.view.fragments.varshaphal;

import android.app.Activity;
import android.content.Context;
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
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.viewModel.varshaphal.VSahamVM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshphalSaham extends Fragment {
    private LinearLayout basicHolder,panchHolder;
    private LinearLayout.LayoutParams textParams;
    private ProgressBar loader;
    private Activity activity;
    private int pad6, pad8, pad10, pad12, pad14,pad16;
    private VSahamVM vSahamVM;

    public VarshphalSaham() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_varshphal_saham, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pad6 = Utils.dpToPx(6f,activity);
        pad8 = Utils.dpToPx(8f,activity);
        pad10 = Utils.dpToPx(10f,activity);
        pad12 = Utils.dpToPx(12f,activity);
        pad14 = Utils.dpToPx(14f,activity);
        pad16 = Utils.dpToPx(16f,activity);
        vSahamVM = new ViewModelProvider(this).get(VSahamVM.class);
        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        panchHolder = view.findViewById(R.id.panchangTableHolder);
        loader = view.findViewById(R.id.loader);
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        LinearLayout planetRow = new LinearLayout(activity);
        planetRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        planetRow.setOrientation(LinearLayout.HORIZONTAL);
        // The header row becomes child 0 of basicHolder. setData keeps index 0 when it clears, so
        // the header must be added before any data arrives.
        TextView tvEntity = makeTextView("Entity", false);
        TextView tvSahamName = makeTextView("Saham Name", false);
        TextView tvSahamDegree = makeTextView("Saham Degree", false);
        planetRow.addView(tvEntity);
        planetRow.addView(tvSahamName);
        planetRow.addView(tvSahamDegree);
        basicHolder.addView(planetRow);

        // The request starts before the observer is attached, so a result posted early is still
        // delivered.
        vSahamVM.setSahamData();
        vSahamVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                // A null value is skipped, leaving the loader on screen.
                if (stringApiResponse == null)
                    return;

                if (stringApiResponse.error == null){
                    setData(stringApiResponse.apiResponse);
                }else{
                    Toast.makeText(getActivity(), "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                }
                // Hidden after both success and error.
                loader.setVisibility(View.GONE);
            }
        });

    }

    private void setData(String apiResponse){
        try {
            // Clearing the data rows first (the header row stays) means a value delivered again
            // replaces the rows instead of repeating them.
            basicHolder.removeViews(1, basicHolder.getChildCount() - 1);
            // The top-level JSON must be an array. An object here throws, and the catch below
            // shows a toast.
            JSONArray jsonArray = new JSONArray(apiResponse);

            for(int i = 0; i < jsonArray.length();i++){
                // A non-object element throws and stops the loop. Rows already added stay on
                // screen and the toast is shown.
                JSONObject saham = jsonArray.getJSONObject(i);
                makeTwoColumns(saham,basicHolder);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure reaches the user even though the request itself succeeded.
            Toast.makeText(getActivity(), "Error occured! Try again!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A missing key makes getString throw inside this method. Only that row is skipped, because
     * the exception comes before addView, and setData moves on to the next saham.
     */
    private void makeTwoColumns(JSONObject saham,LinearLayout panchHolder){

        try {
            LinearLayout panchHolderChild = new LinearLayout(activity);
            panchHolderChild.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            panchHolderChild.setOrientation(LinearLayout.HORIZONTAL);
                // getString turns numeric values into text, so a degree of 12.5 shows as "12.5".
                TextView col1 = makeTextView(saham.getString("saham_id"), false);
                TextView col2 = makeTextView(saham.getString("saham_name"), false);
                TextView col3 = makeTextView(saham.getString("saham_degree"),false);
            panchHolderChild.addView(col1);
            panchHolderChild.addView(col2);
            panchHolderChild.addView(col3);
            panchHolder.addView(panchHolderChild);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cells use the shared weighted params, so the three columns have equal width.
     */
    private TextView makeTextView(String text, boolean bold) {
        TextView tv = new TextView(activity);
        tv.setLayoutParams(textParams);
        tv.setText(text);
        tv.setBackgroundResource(R.drawable.vr_cell_bg);
        tv.setPadding(pad16, pad10, pad16, pad10);
        return tv;
    }
}
