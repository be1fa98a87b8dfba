/*
 * Shows two HTML passages taken from one JSON string: the "static" field goes in the details view
 * and the "report" field in the reports view. newInstance stores the string as the "data"
 * argument. onViewCreated parses it after finding the two TextViews in the inflated layout.
 */
package com.dranomex.dranomex.western;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class WesternHouseReport extends Fragment {



    TextView details;
    TextView reports;

    public static WesternHouseReport newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("data", data);
        WesternHouseReport fragment = new WesternHouseReport();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_western_house_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        details = view.findViewById(R.id.details);
        reports = view.findViewById(R.id.reports);
        if (getArguments() != null) {
            try {
                // If "static" is present but "report" is missing, the JSONException comes after
                // details is filled. Only reports then keeps its layout text.
                JSONObject reportObj = new JSONObject(getArguments().getString("data"));
                // Flag 0 selects the legacy mode of Html.fromHtml.
                details.setText(Html.fromHtml(reportObj.getString("static"),0));
                reports.setText(Html.fromHtml(reportObj.getString("report"),0));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
