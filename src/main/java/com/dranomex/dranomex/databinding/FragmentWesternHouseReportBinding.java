/*
 * Inflates the fragment_western_house_report layout and keeps its NestedScrollView root with the
 * TextViews details and reports. Each inflate overload ends in bind. bind finds the two by id,
 * details first, and throws NullPointerException naming the first absent id, so a constructed
 * binding has both views.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWesternHouseReportBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView details;

    @NonNull
    public final TextView reports;

    /**
     * Private; bind calls it only once both TextViews are found.
     */
    private FragmentWesternHouseReportBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView details, @NonNull TextView reports) {
        this.rootView = rootView;
        this.details = details;
        this.reports = reports;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWesternHouseReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWesternHouseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only affects LayoutParams; attaching happens through addView below, which
        // throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_western_house_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWesternHouseReportBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // With both TextViews missing, details is reported, because it is looked up first and its
        // break ends the block.
        missingId: {
            id = R.id.details;
            TextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.reports;
            TextView reports = ViewBindings.findChildViewById(rootView, id);
            if (reports == null) {
                break missingId;
            }

            // The cast comes after both lookups; a root that is not a NestedScrollView throws
            // ClassCastException here.
            return new FragmentWesternHouseReportBinding((NestedScrollView) rootView, details,
                    reports);
        }
        // getResourceName turns the remaining id into package:id/name, for example ending in
        // :id/reports when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
