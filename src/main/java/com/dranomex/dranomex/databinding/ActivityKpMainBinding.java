/*
 * Binds the activity_kp_main layout. Its root LinearLayout is exposed both by getRoot and as
 * drawerLayout, and its pager and tabs children are found by id. The inflate methods inflate the
 * layout and hand the root to bind. bind throws a NullPointerException that names whichever of
 * pager or tabs it finds missing first.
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

public final class ActivityKpMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; it comes from casting the root, not from an id lookup.
     */
    @NonNull
    public final LinearLayout drawerLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    private ActivityKpMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout drawerLayout,
            @NonNull ViewPager pager, @NonNull TabLayout tabs) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.pager = pager;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKpMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches afterwards only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_kp_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKpMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // The root itself is this view, so it is cast rather than searched for. The cast runs
            // before any lookup, so a root that is not a LinearLayout throws ClassCastException
            // even if pager and tabs exist.
            LinearLayout drawerLayout = (LinearLayout) rootView;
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

            return new ActivityKpMainBinding((LinearLayout) rootView, drawerLayout, pager, tabs);
        }
        // Only R.id.pager or R.id.tabs can reach here, since the root view is never looked up by
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
