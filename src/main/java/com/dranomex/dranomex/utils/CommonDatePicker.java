package com.dranomex.dranomex.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog opened on the given date. The picked date goes to the host activity, which
 * must implement DatePickerDialog.OnDateSetListener; month is 0-based both ways.
 */
public class CommonDatePicker extends DialogFragment {

    public CommonDatePicker() {

    }

    public static CommonDatePicker newInstance(int day, int month, int year) {
        Bundle args = new Bundle();
        args.putInt("day", day);
        args.putInt("month", month);
        args.putInt("year", year);
        CommonDatePicker fragment = new CommonDatePicker();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new DatePickerDialog(getActivity(), (DatePickerDialog.OnDateSetListener) getActivity(),
                args.getInt("year"), args.getInt("month"), args.getInt("day"));
    }
}
