/*
 * Builds a two-column table of the active user's birth details: name, date, weekday, time, place,
 * coordinates, time zone and the stored KP ayanamsha setting. onCreateView reads the ActiveUser
 * singleton and the SharedPref value, then derives the weekday from a Calendar set to the birth
 * date. It fills the paddings and the shared textParams before calling makeTwoColumns, because
 * makeTextView reads those fields for every cell. makeTwoColumns adds one horizontal row per
 * label, with the label on the left and the matching value on the right.
 */
package com.dranomex.dranomex.kp;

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
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Constant;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;

public class KpBasicDetails extends Fragment{
    private LinearLayout basicHolder;
    /**
     * Set to the birth date only so the weekday can be read from it.
     */
    Calendar dayName;
    /**
     * A single instance is shared by every cell, so each cell gets zero width and weight 1 and the
     * two cells split each row equally.
     */
    private LinearLayout.LayoutParams textParams;
    private int pad10, pad16;
    private SharedPref sharedPref;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kp_basic_details, container, false);

        sharedPref = new SharedPref(getContext());


        ActiveUser activeUser = ActiveUser.getInstance();
        dayName = Calendar.getInstance();
        // Calendar months count from zero, so month 3 becomes index 2 (March). The time fields
        // keep the current time, which does not matter because only DAY_OF_WEEK is read.
        dayName.set(activeUser.getYear(),activeUser.getMonth()-1, activeUser.getDay());

        // Falls back to "KP_NEW" when no ayanamsha preference is stored; the string is shown
        // exactly as stored.
        String aynamsha = sharedPref.getString("KP_AYNAMSHA","KP_NEW");

        // These must be set before makeTwoColumns runs, because makeTextView applies them to each
        // cell.
        pad10 = Utils.dpToPx(10, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());
        textParams   = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);




        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        // Labels and values are parallel arrays: entry i of one pairs with entry i of the other,
        // so both need the same order and length. The loop is driven by the labels' length.
        String[] basicDetailsLabels ={ getString(R.string.name),
                getString(R.string.birth_date), getString(R.string.vaar), getString(R.string.birth_time),
                getString(R.string.birth_place), getString(R.string.latitude), getString(R.string.longitude),
                getString(R.string.timezone), getString(R.string.ayanmasha)};
        String[] basicDetailsValues ={ activeUser.getName(),
                BasicConverter.getDateInFormat(activeUser.getDay(), activeUser.getMonth(), activeUser.getYear()),
                Constant.weeks[dayName.get(Calendar.DAY_OF_WEEK)-1], BasicConverter.getTimeInFormat(activeUser.getHour(), activeUser.getMin(),0),
                activeUser.getPlace(), ""+activeUser.getLat(), ""+activeUser.getLon(), ""+activeUser.getTz(), aynamsha } ;

        makeTwoColumns(basicDetailsLabels,basicDetailsValues,basicHolder);

        return view;
    }


    private void makeTwoColumns(String[] basicDetailsLabels, String[] basicDetailsValues, LinearLayout basicHolder) {
        // Clearing first keeps repeated calls from stacking duplicate rows.
        basicHolder.removeAllViews();

        for(int i=0; i<basicDetailsLabels.length; i++){
            LinearLayout parent = new LinearLayout(getActivity());
            parent.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            parent.setOrientation(LinearLayout.HORIZONTAL);

            // Odd indexes are tinted, which gives alternating stripes; for example, row 1, the
            // birth date, is shaded.
            if(i%2!=0){
                parent.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }

            TextView cell1 = makeTextView(basicDetailsLabels[i], false);// left
            TextView cell2 = makeTextView(basicDetailsValues[i], false);// right

            parent.addView(cell1);
            parent.addView(cell2);
            basicHolder.addView(parent);
        }
    }

    /**
     * Every cell uses the shared textParams and the pad16/pad10 paddings, so it needs onCreateView
     * to have set them first.
     */
    private TextView makeTextView(String str, boolean alignRight) {
        TextView shadedLabelBig = new TextView(getActivity());
        shadedLabelBig.setLayoutParams(textParams);
        shadedLabelBig.setText(str);
        shadedLabelBig.setBackgroundResource(R.drawable.vr_cell_bg);
        shadedLabelBig.setPadding(pad16, pad10, pad16, pad10);
        return shadedLabelBig;
    }



}
