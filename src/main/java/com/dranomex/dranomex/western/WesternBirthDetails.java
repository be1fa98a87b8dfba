/*
 * Shows the active user's birth details as a two-column table of labels and values. onViewCreated
 * reads everything from the ActiveUser singleton rather than from fragment arguments, and it works
 * out the weekday with a Calendar. It then passes parallel label and value arrays to
 * makeTwoColumns, which builds one row per index through makeTextView.
 */
package com.dranomex.dranomex.western;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.Constant;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;

public class WesternBirthDetails extends Fragment {

    private LinearLayout basicHolder;
    /**
     * Holds the birth date and is used only to look up the weekday.
     */
    Calendar dayName;
    /**
     * Set in onAttach when the host context is an Activity; otherwise it stays null.
     */
    private Activity activity;

    private LinearLayout.LayoutParams textParams;
    private int pad6, pad8, pad10, pad12, pad14, pad16;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity)
            this.activity= (Activity) context;
    }

    public WesternBirthDetails() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_western_birth_details, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ActiveUser activeUser = ActiveUser.getInstance();
        dayName = Calendar.getInstance();
        // Calendar months count from zero, so the stored month is reduced by one: month 3 becomes
        // index 2. The time-of-day fields keep the current moment's values, which does not change
        // the weekday.
        dayName.set(activeUser.getYear(), activeUser.getMonth() - 1, activeUser.getDay());

        pad6 = Utils.dpToPx(6, view.getContext());
        pad8 = Utils.dpToPx(8, view.getContext());
        pad10 = Utils.dpToPx(10, view.getContext());
        pad12 = Utils.dpToPx(12, view.getContext());
        pad14 = Utils.dpToPx(14, view.getContext());
        pad16 = Utils.dpToPx(16, view.getContext());

        textParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);

        basicHolder = view.findViewById(R.id.basicDetailsHolder);
        // The two arrays are matched by index, so each label must sit at the same position as its
        // value. makeTwoColumns loops over the label count, so the value array must be at least as
        // long as the label array.
        makeTwoColumns(new String[]{
                getString(R.string.name),
                getString(R.string.birth_date),
                getString(R.string.vaar),
                getString(R.string.birth_time),
                getString(R.string.birth_place),
                getString(R.string.latitude),
                getString(R.string.longitude),
                getString(R.string.timezone)
        }, new String[]{
                activeUser.getName(),
                BasicConverter.getDateInFormat(activeUser.getDay(), activeUser.getMonth(), activeUser.getYear()),
                Constant.weeks[dayName.get(Calendar.DAY_OF_WEEK) - 1],
                BasicConverter.getTimeInFormat(activeUser.getHour(), activeUser.getMin(), 0),
                activeUser.getPlace(),
                activeUser.getLat() + "",
                activeUser.getLon() + "",
                activeUser.getTz() + ""
        }, basicHolder);
    }

    /**
     * Empties the holder before adding rows, so calling it again replaces the table instead of
     * extending it. Odd rows get a pale background so that shading alternates, starting with the
     * second row.
     */
    private void makeTwoColumns(String[] rowHeaders, String[] rowData, LinearLayout holder) {
        holder.removeAllViews();
        for (int i = 0; i < rowHeaders.length; i++) {
            LinearLayout container = new LinearLayout(getActivity());
            container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOrientation(LinearLayout.HORIZONTAL);
            if (i % 2 != 0) {
                container.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }
            TextView text1 = makeTextView(rowHeaders[i], false);
            TextView text2 = makeTextView(rowData[i], false);
            container.addView(text1);
            container.addView(text2);
            holder.addView(container);
        }
    }

    /**
     * Every cell has width 0 and weight 1, so a label and its value each take half the row. Both
     * also share the cell background drawable and the pad16 by pad10 padding.
     */
    private TextView makeTextView(String str, boolean isSymbol) {
        TextView textView = new TextView(getActivity());


        textView.setLayoutParams(textParams);
        textView.setText(str);
        textView.setBackgroundResource(R.drawable.vr_cell_bg);
        textView.setPadding(pad16, pad10, pad16, pad10);

        return textView;
    }
}
