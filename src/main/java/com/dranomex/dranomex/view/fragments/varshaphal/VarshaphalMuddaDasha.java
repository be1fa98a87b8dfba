/*
 * Lists the periods of the annual dasha as a four-column table of planet, start, end and duration.
 * onViewCreated builds the header row once, keeps it in linearLayout, starts the VMuddaDashaVM
 * request and observes the reply. Each successful reply clears basicHolder, puts the header back
 * and adds one row per array element through makeTwoColumns. Every cell comes from makeTextView
 * and uses the same equal-weight layout params.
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
import com.dranomex.dranomex.viewModel.varshaphal.VMuddaDashaVM;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VarshaphalMuddaDasha extends Fragment {
    private Activity activity;
    private VMuddaDashaVM models;
    /**
     * linearLayout holds the header row, which is built once here and attached again on every
     * setData call.
     */
    private LinearLayout basicHolder, linearLayout, panchHolder;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * A single params object shared by every cell: width 0 with weight 1 gives each of a row's
     * four cells an equal share of the width, and the height matches the row.
     */
    private LinearLayout.LayoutParams textParams;
    private ProgressBar loader;

    public VarshaphalMuddaDasha() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_varshaphal_mudda_dasha,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        models = new ViewModelProvider(this).get(VMuddaDashaVM.class);


        pad6 = Utils.dpToPx(6, activity);
        pad8 = Utils.dpToPx(8, activity);
        pad10 = Utils.dpToPx(10, activity);
        pad12 = Utils.dpToPx(12, activity);
        pad14 = Utils.dpToPx(14, activity);
        pad16 = Utils.dpToPx(16, activity);

        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        panchHolder = view.findViewById(R.id.panchangTableHolder);
        loader = view.findViewById(R.id.loader);

        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);


        // Cleared so that no earlier rows remain; the header is attached only once data arrives in
        // setData.
        basicHolder.removeAllViews();
        linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView t1 = makeTextView("Planet", false);
        TextView t2 = makeTextView("Dasha Start", false);
        TextView t3 = makeTextView("Dasha End", false);
        TextView t4 = makeTextView("Duration", false);

        linearLayout.addView(t1);
        linearLayout.addView(t2);
        linearLayout.addView(t3);
        linearLayout.addView(t4);

        models.setData();
        models.getApiData().observe(getViewLifecycleOwner(), new Observer<StringApiResponse>() {
            @Override
            public void onChanged(StringApiResponse s) {
                if (s == null) {
                    return;
                }
                if (s.error != null) {
                    Toast.makeText(getActivity(), "Error occured! Try again!",
                            Toast.LENGTH_SHORT).show();
                } else {
                    setData(s.apiResponse);
                }
                // Hidden after both success and error; a null value leaves the loader as it was.
                loader.setVisibility(View.GONE);
            }
        });


    }


    private void setData(String response) {
        // removeAllViews also detaches the header from this holder, which lets it be added again,
        // because a view that still has a parent cannot be added to another.
        basicHolder.removeAllViews();
        basicHolder.addView(linearLayout);
        try {
            JSONArray jsonArray = new JSONArray(response);
            // Adds one row per element, in array order, below the header.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                makeTwoColumns(jsonObject, basicHolder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds one row of four cells from the element's "planet", "dasha_start", "dasha_end" and
     * "duration" fields and appends it to holder. " days" is added after the duration, so "30"
     * shows as "30 days". A missing field throws before holder.addView, so that element adds no
     * row, while setData still tries the later elements.
     */
    private void makeTwoColumns(JSONObject jsonObject, LinearLayout holder) {
        try {

            LinearLayout linearLayout = new LinearLayout(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(params);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView t1 = makeTextView(jsonObject.getString("planet"), false);
            TextView t2 = makeTextView(jsonObject.getString("dasha_start"), false);
            TextView t3 = makeTextView(jsonObject.getString("dasha_end"), false);
            TextView t4 = makeTextView(jsonObject.getString("duration" )+ " days", false);

            linearLayout.addView(t1);
            linearLayout.addView(t2);
            linearLayout.addView(t3);
            linearLayout.addView(t4);

            holder.addView(linearLayout);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Every cell gets the shared params, the cell background and padding of 16dp on the sides and
     * 10dp at top and bottom.
     */
    private TextView makeTextView(String text, boolean isBold) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setBackgroundResource(R.drawable.vr_cell_bg);
        textView.setPadding(pad16, pad10, pad16, pad10);
        return textView;
    }
}
