/*
 * Fetches Harsha Bala data through VHarshaBalaVM and lays it out as a table in the basic-details
 * holder. The response is a JSON object whose entries are arrays. Each known key becomes one row
 * with a localized label cell, followed by one cell per array element. Rows alternate background
 * color based on how many rows the holder already has, and every cell takes an equal share of its
 * row's width.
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
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.viewModel.varshaphal.VHarshaBalaVM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshphalHasrshaBala extends Fragment {

    private Activity activity;
    private VHarshaBalaVM vHarshaBalaVM;
    private int pad16, pad10,pad14,pad12,pad6,pad8;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout basicHolder,panchHolder;
    private ProgressBar loader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_varshphal_hasrsha_bala, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12,activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);
        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        panchHolder = view.findViewById(R.id.panchangTableHolder);
        loader = view.findViewById(R.id.loader);
        // Every cell gets zero width with weight 1, so a row with a title and N values splits into
        // N+1 equal columns; with three values, each cell takes a quarter of the width.
        // MATCH_PARENT height keeps the cells in a row the same height.
        textParams = new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        vHarshaBalaVM = new ViewModelProvider(this).get(VHarshaBalaVM.class);

        LinearLayout row = new LinearLayout(activity);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);

        // The request is started before the observer is attached; LiveData hands its latest value
        // to the observer once it is registered and started, so an early response is not lost.
        vHarshaBalaVM.setHarshaBalData(); // Call your method to update the live data

        vHarshaBalaVM.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse stringApiResponse) {
                // A null value leaves both the table and the loader untouched.
                if (stringApiResponse == null) return;
                if (stringApiResponse.error == null) {
                    setData(stringApiResponse.apiResponse);
                } else {
                    Toast.makeText(getActivity(), "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                }
                // The loader is hidden after both success and error, but not for a null value.
                loader.setVisibility(View.GONE);
            }
        });
    }

    private void setData(String apiResponse) {
        try {
            // Clearing first keeps a repeated response from appending a second copy of every row.
            basicHolder.removeAllViews();

            JSONObject jsonObject = new JSONObject(apiResponse);
            String keys[] = new String[]{
                    "sthana_bala",
                    "ucchaswachetri_bala",
                    "gender_bala",
                    "dinratri_bala",
                    "total_bala",
            };

            // Labels come from string resources, so they follow the app locale; index i of
            // keysValues labels the array read from keys[i].
            String keysValues[] = new String[]{
                    activity.getResources().getString(R.string.sthana),
                    activity.getResources().getString(R.string.ucchaswachetri),
                    activity.getResources().getString(R.string.gender),
                    activity.getResources().getString(R.string.dinratri),
                    activity.getResources().getString(R.string.total),
            };
            // The loop runs as many times as the response has top-level entries and reads keys[i]
            // each time; a JSONException stops it, but rows already added stay.
            for (int i = 0; i < jsonObject.length(); i++) {
                makeTwoColumns(jsonObject.getJSONArray(keys[i]), keysValues[i], basicHolder);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void makeTwoColumns(JSONArray values, String title, LinearLayout container) {
        try {
        LinearLayout row = new LinearLayout(activity);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.removeAllViews();

        // Left cell (title)
        TextView t1 = makeTextView(title, false);
        row.addView(t1);

        // Checked before the row is added: the first row (no children yet) stays plain, the second
        // is tinted, and so on.
        if(container.getChildCount()%2!=0){
            row.setBackgroundColor(Color.parseColor("#FDF3D6"));

        }

        for (int i = 0; i < values.length(); i++) {
            // toString renders each element, number or string, as text; if an element cannot be
            // read, a JSONException drops the whole row.
            TextView t2 = makeTextView(values.get(i).toString(), false);
            row.addView(t2);
        }

      container.addView(row);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private TextView makeTextView(String text, boolean isBold) {
        TextView tv = new TextView(activity);
        tv.setLayoutParams(textParams);
        tv.setText(text);

        // Cell background (drawable resource)
        tv.setBackgroundResource(R.drawable.vr_cell_bg);

        tv.setPadding(pad16, pad10, pad16, pad10);

        if(isBold){
            // Only reached when isBold is true; the callers in this class pass false.
            tv.setTypeface(null, Typeface.BOLD); // bold text
        }

        return tv;
    }
}
