/*
 * Shows a dialog with the sub-periods of one dasha period. The "data" argument is a JSON array
 * whose first three objects supply an id and an end value for three fixed row pairs in the layout,
 * and "name" supplies the title. LalkitabDasha opens this dialog when one of its rows is tapped.
 * onResume then resizes the dialog window, after it has been shown, to nearly the full screen
 * width.
 */
package com.dranomex.dranomex.lalkitab;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LalkitabAntarDasha extends DialogFragment {

    /**
     * Three fixed id/end pairs plus the title. The layout has no room for more sub-periods.
     */
    private TextView antar1, antar2, antar3, antarend1, antarend2, antarend3, name;

    public static LalkitabAntarDasha newInstance(String data, String name){
        Bundle args = new Bundle();
        args.putString("data", data);
        args.putString("name", name);
        LalkitabAntarDasha fragment = new LalkitabAntarDasha();
        fragment.setArguments(args);
        return fragment;
    }

    public LalkitabAntarDasha() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_lalkitab_antar_dasha, container, false);

        antar1 = view.findViewById(R.id.antar1);
        antar2 = view.findViewById(R.id.antar2);
        antar3 = view.findViewById(R.id.antar3);
        antarend1 = view.findViewById(R.id.antarend1);
        antarend2 = view.findViewById(R.id.antarend2);
        antarend3 = view.findViewById(R.id.antarend3);
        FancyButton closeBtn = view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LalkitabAntarDasha.this.dismiss();
            }
        });

        name = view.findViewById(R.id.name);

        // Arguments are read without a null check, so the dialog must be created through
        // newInstance.
        name.setText(getArguments().getString("name"));


        String data = getArguments().getString("data");
        try {
            // Elements after the third are ignored. With fewer than three elements, getJSONObject
            // throws: rows filled before that keep their text, and the rest keep the layout's
            // defaults.
            JSONArray dataArray = new JSONArray(data);

            JSONObject antar1_data = dataArray.getJSONObject(0);
            antar1.setText(antar1_data.getString("id"));

            antarend1.setText(antar1_data.getString("end"));

            JSONObject antar2_data = dataArray.getJSONObject(1);
            antar2.setText(antar2_data.getString("id"));

            antarend2.setText(antar2_data.getString("end"));

            JSONObject antar3_data = dataArray.getJSONObject(2);
            antar3.setText(antar3_data.getString("id"));

            antarend3.setText(antar3_data.getString("end"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The window is sized here because the dialog's window exists once it is shown. On a
        // 1080-pixel-wide screen the width is (int)(1080 × 0.98) = 1058 pixels.
        final Window window = getDialog().getWindow();
        window.setLayout((int) (getScreenWidth(getContext()) * 0.98), WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Returns the default display's width in pixels, taken from its DisplayMetrics.
     */
    public int getScreenWidth(Context c) {
        WindowManager wm = (WindowManager) c
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

}
