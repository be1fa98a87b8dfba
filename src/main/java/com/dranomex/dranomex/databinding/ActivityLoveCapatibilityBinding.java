/*
 * Binds the activity_love_capatibility layout, whose root is a LinearLayout, to two typed fields,
 * festivalPager and monthTabs. inflate builds the tree and calls bind. bind looks up both views by
 * id and throws, naming the id, if either is missing. Otherwise it passes them to the private
 * constructor, and getRoot returns the stored root.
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
 * res/layout/activity_love_capatibility.xml
 */
public final class ActivityLoveCapatibilityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager festivalPager;

    @NonNull
    public final TabLayout monthTabs;

    /**
     * Reached only from bind, so both view arguments are already known to be non-null.
     */
    private ActivityLoveCapatibilityBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager festivalPager, @NonNull TabLayout monthTabs) {
        this.rootView = rootView;
        this.festivalPager = festivalPager;
        this.monthTabs = monthTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoveCapatibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoveCapatibilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the layout root for bind; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_love_capatibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoveCapatibilityBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        missingId: {
            // id is set before each search so the error path names the missing view; festivalPager
            // is checked before monthTabs.
            id = R.id.festivalPager;
            ViewPager festivalPager = ViewBindings.findChildViewById(rootView, id);
            if (festivalPager == null) {
                break missingId;
            }

            id = R.id.monthTabs;
            TabLayout monthTabs = ViewBindings.findChildViewById(rootView, id);
            if (monthTabs == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed, so a root of
            // another class fails here with ClassCastException.
            return new ActivityLoveCapatibilityBinding((LinearLayout) rootView, festivalPager,
                    monthTabs);
        }
        // Resolves the id kept from the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
