/*
 * Binds the activity_match_holder layout, a LinearLayout root holding a ViewPager and a TabLayout,
 * to typed fields. inflate creates the tree. bind then resolves pager and tabs by id, returning
 * the binding only if both are found and otherwise throwing with the missing id's name. Both
 * fields are final references into the single inflated tree.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMatchHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    private ActivityMatchHolderBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
            @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMatchHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root's layout params are not fitted
        // to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching here would make the inflater return the parent; passing false keeps the
        // layout's own root for bind.
        View root = inflater.inflate(R.layout.activity_match_holder, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchHolderBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the first missing view can be reported.
        int id;
        // If pager is absent, checking stops there. tabs is never looked up, and the message names
        // pager even when both are missing.
        missingId: {
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; another root type throws
            // ClassCastException.
            return new ActivityMatchHolderBinding((LinearLayout) rootView, pager, tabs);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
