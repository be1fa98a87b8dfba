/*
 * Shows a love report. newInstance stores a string in the fragment's arguments under "data", and
 * onCreateView inflates the report layout. Once the view exists, onViewCreated reads that string
 * back and parses it as JSON, printing the stack trace if parsing fails.
 */
package com.dranomex.dranomex.LoveCompatibility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

import org.json.JSONException;
import org.json.JSONObject;

public class LoveReportFrag extends Fragment {
    private LinearLayout parent;
    String data;

    /**
     * Passing the string through arguments rather than a constructor lets the framework restore it
     * when it recreates the fragment.
     */
    public static LoveReportFrag newInstance(String data){
        Bundle bundle=new Bundle();
        bundle.putString("data",data);
        LoveReportFrag loveReportFrag=new LoveReportFrag();
        loveReportFrag.setArguments(bundle);
        return loveReportFrag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_love_report, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        parent=view.findViewById(R.id.parent);

        // Arguments are null when the fragment was created without newInstance, and then nothing
        // is parsed.
        if (getArguments()!=null){
            data=getArguments().getString("data");

            JSONObject jsonObject;
            try {
                jsonObject=new JSONObject(data);

            } catch (JSONException j){
                j.printStackTrace();
            }

        }
    }
}
