/*
 * Builds a TimePickerDialog and then, only on API levels N and N_MR1, reads the theme's picker
 * mode; when that mode is spinner and the dialog's TimePicker is not already using the spinner
 * delegate, it swaps that delegate in. Both constructors let the superclass build the dialog and
 * its picker first, then call fixSpinner with the same hour, minute and 24-hour flag. The swap
 * needs that existing TimePicker and must apply those values again to the new delegate. findField
 * locates the hidden fields that fixSpinner reads and writes.
 */
package com.dranomex.dranomex.utils;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TimePicker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * A TimePickerDialog that, on Nougat, replaces the picker's clock delegate with the spinner delegate when the
 * theme's timePickerMode resolves to spinner. It does this through reflection on hidden framework
 * fields and classes. Any reflection failure aborts construction with a RuntimeException.
 */
public class TimePickerDialogFixedNougatSpinner extends TimePickerDialog {

    public TimePickerDialogFixedNougatSpinner(Context context,
                                              OnTimeSetListener listener,
                                              int hourOfDay,
                                              int minute,
                                              boolean is24HourView) {
        super(context,
                listener,
                hourOfDay,
                minute,
                is24HourView);

        fixSpinner(context,
                hourOfDay,
                minute,
                is24HourView);
    }

    public TimePickerDialogFixedNougatSpinner(Context context,
                                              int themeResId,
                                              OnTimeSetListener listener,
                                              int hourOfDay,
                                              int minute,
                                              boolean is24HourView) {
        super(context,
                themeResId,
                listener,
                hourOfDay,
                minute,
                is24HourView);
        fixSpinner(context,
                hourOfDay,
                minute,
                is24HourView);
    }

    /**
     * Looks the field up by its expected name first. If no field has that name, it falls back to
     * the first declared field whose type is exactly fieldClass, and returns null when neither
     * matches. Only fields declared on objectClass itself are searched, not inherited ones, and
     * the field is made accessible before it is returned.
     */
    private static Field findField(Class objectClass,
                                   Class fieldClass,
                                   String expectedName) {
        try {
            Field field = objectClass.getDeclaredField(expectedName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException ex) { // ignore
        }
        for (Field field : objectClass.getDeclaredFields()) {
            if (field.getType() == fieldClass) {
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    private void fixSpinner(Context context,
                            int hourOfDay,
                            int minute,
                            boolean is24HourView) {
        // At any other API level the method returns at once, leaving the dialog exactly as the
        // superclass built it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N
                && Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            // Get the theme's android:timePickerMode
            final int MODE_SPINNER = 1;
            // The attribute index arrays are not public API, so they are read by reflection from
            // the internal styleable class.
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field timePickerStyleableField = styleableClass.getField("TimePicker");
            int[] timePickerStyleable = (int[]) timePickerStyleableField.get(null);
            final TypedArray a = context.obtainStyledAttributes(null,
                    timePickerStyleable,
                    android.R.attr.timePickerStyle,
                    0);
            Field timePickerModeStyleableField = styleableClass.getField("TimePicker_timePickerMode");
            int timePickerModeStyleable = timePickerModeStyleableField.getInt(null);
            final int mode = a.getInt(timePickerModeStyleable,
                    MODE_SPINNER);
            // The TypedArray is recycled as soon as its single value has been read.
            a.recycle();

            if (mode == MODE_SPINNER) {
                TimePicker timePicker = (TimePicker) findField(TimePickerDialog.class,
                        TimePicker.class,
                        "mTimePicker").get(this);
                Field field = findField(TimePicker.class,
                        Class.forName("android.widget.TimePicker$TimePickerDelegate"),
                        "mDelegate");
                Object delegate = field.get(timePicker);
                Class<?> spinnerDelegateClass = Class.forName("android.widget.TimePickerSpinnerDelegate");
                // The swap is skipped when the picker already uses the spinner delegate, so its
                // views are not rebuilt.
                if (delegate.getClass() != spinnerDelegateClass) {
                    field.set(timePicker,
                            null); // throw out the TimePickerClockDelegate
                    timePicker.removeAllViews(); // remove the TimePickerClockDelegate views
                    Constructor spinnerDelegalteConstructor = spinnerDelegateClass.getConstructor(TimePicker.class,
                            Context.class,
                            AttributeSet.class,
                            int.class,
                            int.class);
                    spinnerDelegalteConstructor.setAccessible(true);
                    // Instantiate a TimePickerSpinnerDelegate
                    Object spinnerDelegate = spinnerDelegalteConstructor.newInstance(timePicker,
                            context,
                            null,
                            android.R.attr.timePickerStyle,
                            0);
                    field.set(timePicker,
                            spinnerDelegate); // set the TimePicker.mDelegate to the spinner delegate
                    // Set up the TimePicker again, with the TimePickerSpinnerDelegate
                    timePicker.setIs24HourView(is24HourView);
                    timePicker.setCurrentHour(hourOfDay);
                    timePicker.setCurrentMinute(minute);
                    timePicker.setOnTimeChangedListener(this);
                }
            }
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
