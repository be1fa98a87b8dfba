/*
 * Lists the active user's birth details as a two-column label and value table. It reads name,
 * date, time, place, coordinates and time zone from ActiveUser. It derives the weekday name with a
 * Calendar set to the birth date. Both column arrays go to makeTwoColumns, which rebuilds the
 * holder row by row.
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
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Constant;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;

public class LalKitabDetails extends Fragment {

    private int pad6,pad8,pad10,pad12,pad14,pad16;

    private LinearLayout basicHolder;
    /**
     * Holds only the birth date; its time of day is the moment getInstance ran and is not used.
     */
    Calendar dayName;

    private LinearLayout.LayoutParams textParams;

    public LalKitabDetails(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lal_kitab_details, container, false);
        ActiveUser user = ActiveUser.getInstance();
        dayName = Calendar.getInstance();
        // Calendar months count from 0, so a stored month of 3 is set as 2.
        dayName.set(user.getYear(), user.getMonth() - 1, user.getDay());

        pad6 = Utils.dpToPx(6,view.getContext());
        pad8 = Utils.dpToPx(8,view.getContext());
        pad10 = Utils.dpToPx(10,view.getContext());
        pad12 = Utils.dpToPx(12,view.getContext());
        pad14 = Utils.dpToPx(14,view.getContext());
        pad16 = Utils.dpToPx(16,view.getContext());
        textParams = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);


        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        // Labels and values are matched by index, so both arrays must list the same eight items in
        // the same order.
        makeTwoColumns(new String[]{
                getString(R.string.name),
                getString(R.string.birth_date),
                getString(R.string.vaar),
                getString(R.string.birth_time),
                getString(R.string.birth_place),
                getString(R.string.latitude),
                getString(R.string.longitude),
                getString(R.string.timezone)
        },new String[]{
                user.getName(),
                BasicConverter.getDateInFormat(user.getDay(), user.getMonth(), user.getYear()),
                Constant.weeks[dayName.get(Calendar.DAY_OF_WEEK) - 1],
                BasicConverter.getTimeInFormat(user.getHour(), user.getMin(), 0),
                user.getPlace(),
                user.getLat()+"",
                user.getLon()+"",
                user.getTz()+""
        },basicHolder);

        return view;
    }

    /**
     * Clears destView first, then adds one row per colOne entry, so colTwo must be at least as
     * long as colOne. Odd rows get the alternate background to stripe the table.
     */
    private void makeTwoColumns(String[] colOne, String[] colTwo, LinearLayout destView){
        destView.removeAllViews();
        for(int i=0;i<colOne.length;i++){
            LinearLayout rowLinear = new LinearLayout(getActivity());
            rowLinear.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            rowLinear.setOrientation(LinearLayout.HORIZONTAL);

            if(i%2 != 0){
                rowLinear.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }

            TextView colOneTV = makeTextView(colOne[i],false);
            TextView colTwoTV = makeTextView(colTwo[i],false);
            rowLinear.addView(colOneTV);
            rowLinear.addView(colTwoTV);
            destView.addView(rowLinear);
        }
    }



    /**
     * Every cell shares textParams with weight 1.0, so the two columns split each row evenly. Each
     * cell also gets the cell background and padding.
     */
    private TextView makeTextView(String text, boolean bold) {
        TextView tv = new TextView(getActivity());
        tv.setLayoutParams(textParams);
        tv.setText(text);
        tv.setBackgroundResource(R.drawable.vr_cell_bg);
        tv.setPadding(pad16,pad10,pad16,pad10);

        return tv;
    }

}
