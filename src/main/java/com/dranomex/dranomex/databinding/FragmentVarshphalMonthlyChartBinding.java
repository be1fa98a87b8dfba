/*
 * Binds the fragment_varshphal_monthly_chart layout, whose NestedScrollView root holds a
 * RadioGroup, two RadioButtons, a FrameLayout, a ProgressBar and a Spinner, each kept as a final
 * field. The inflate overloads create the root view and hand it to bind. bind checks the six ids
 * one after another and either builds the object or throws, naming the first id it could not find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshphalMonthlyChartBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final RadioGroup chartStyle;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ProgressBar loader;

    /**
     * Bound from the id months_spinner; the field name is the camel-case form of that id.
     */
    @NonNull
    public final Spinner monthsSpinner;

    @NonNull
    public final RadioButton northChart;

    @NonNull
    public final RadioButton southChart;

    /**
     * Only bind calls this, after all six lookups have returned non-null views.
     */
    private FragmentVarshphalMonthlyChartBinding(@NonNull NestedScrollView rootView,
            @NonNull RadioGroup chartStyle, @NonNull FrameLayout frame,
            @NonNull ProgressBar loader, @NonNull Spinner monthsSpinner,
            @NonNull RadioButton northChart, @NonNull RadioButton southChart) {
        this.rootView = rootView;
        this.chartStyle = chartStyle;
        this.frame = frame;
        this.loader = loader;
        this.monthsSpinner = monthsSpinner;
        this.northChart = northChart;
        this.southChart = southChart;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVarshphalMonthlyChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVarshphalMonthlyChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams; attaching is left to the addView below, so a
        // null parent is allowed only while attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_varshphal_monthly_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVarshphalMonthlyChartBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // Checks run in the order chartStyle, frame, loader, months_spinner, northChart,
        // southChart. If frame and northChart were both absent, the break after frame fires first
        // and the message names frame.
        missingId: {
            id = R.id.chartStyle;
            RadioGroup chartStyle = ViewBindings.findChildViewById(rootView, id);
            if (chartStyle == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // findChildViewById searches only the children of rootView and their descendants, so
            // an id set on the root itself is not found. If rootView is not a ViewGroup, every
            // lookup returns null and the first id, chartStyle, is reported.
            id = R.id.months_spinner;
            Spinner monthsSpinner = ViewBindings.findChildViewById(rootView, id);
            if (monthsSpinner == null) {
                break missingId;
            }

            id = R.id.northChart;
            RadioButton northChart = ViewBindings.findChildViewById(rootView, id);
            if (northChart == null) {
                break missingId;
            }

            id = R.id.southChart;
            RadioButton southChart = ViewBindings.findChildViewById(rootView, id);
            if (southChart == null) {
                break missingId;
            }

            // The NestedScrollView cast comes last, so a wrong root type shows up as
            // ClassCastException only once every id has been found.
            return new FragmentVarshphalMonthlyChartBinding((NestedScrollView) rootView, chartStyle,
                    frame, loader, monthsSpinner, northChart, southChart);
        }
        // id still holds the value set just before the failing break, and getResourceName turns it
        // into a package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
