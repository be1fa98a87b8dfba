/*
 * Shows a time picker from a DialogFragment so that it is rebuilt after a configuration change.
 * newInstance stores the hour, the minute and the 24-hour flag in the arguments, and
 * onCreateDialog reads them back to build the dialog.
 */
package com.dranomex.dranomex.utils;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Time picker dialog opened on the given time. The picked time goes to the host activity, which
 * must implement TimePickerDialog.OnTimeSetListener.
 */
public class CommonTimePicker extends DialogFragment {

    public CommonTimePicker() {

    }

    public static CommonTimePicker newInstance(int hour, int min, boolean is24HourView) {
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("min", min);
        args.putBoolean("is24HourView", is24HourView);
        CommonTimePicker fragment = new CommonTimePicker();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The cast throws a ClassCastException if the host activity does not implement the
        // listener. The hour is 0 to 23 whatever the display mode.
        return new TimePickerDialogFixedNougatSpinner(getActivity(), (TimePickerDialog.OnTimeSetListener) getActivity(),
                args.getInt("hour"), args.getInt("min"), args.getBoolean("is24HourView"));
    }
}
