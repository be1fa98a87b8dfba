/*
 * Binds the activity_lal_kitab_holder layout, whose root is a LinearLayout, to typed fields.
 * inflate builds the tree and calls bind. bind uses the root itself as drawerLayout, then looks up
 * pager and tabs by id and throws on the first one that is missing. Only a complete set reaches
 * the private constructor.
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

/**
 * A view binding class for the layout file:
 * <p>
 * res/layout/activity_lal_kitab_holder.xml
 */
public final class ActivityLalKitabHolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout drawerLayout;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TabLayout tabs;

    private ActivityLalKitabHolderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout drawerLayout, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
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
    public static ActivityLalKitabHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLalKitabHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back for bind; passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_lal_kitab_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * drawerLayout is the root view itself, cast before any lookup, so it can never be missing. A
     * root that is not a LinearLayout fails with ClassCastException before pager or tabs are
     * searched, and drawerLayout and getRoot return the same object.
     */
    @NonNull
    public static ActivityLalKitabHolderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        LinearLayout drawerLayout = (LinearLayout) rootView;

        int id;
        missingId: {
            // id is set before each search, so the error path reports whichever of pager or tabs
            // is absent first; pager is checked first.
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

            return new ActivityLalKitabHolderBinding((LinearLayout) rootView, drawerLayout, pager,
                    tabs);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
