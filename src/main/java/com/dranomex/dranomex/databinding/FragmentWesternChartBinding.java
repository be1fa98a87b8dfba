/*
 * Inflates the fragment_western_chart layout and keeps its NestedScrollView root with an
 * ImageView, a ProgressBar and two LinearLayouts. The inflate overloads hand the root to bind.
 * bind checks img, loader, parent and parent2 in that order and either builds the binding or
 * throws NullPointerException naming the first missing id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWesternChartBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final ProgressBar loader;

    /**
     * An instance field bound from the id parent; it is not the ViewGroup parameter of the same
     * name in inflate.
     */
    @NonNull
    public final LinearLayout parent;

    @NonNull
    public final LinearLayout parent2;

    /**
     * Private; only bind calls it, with all four views already found.
     */
    private FragmentWesternChartBinding(@NonNull NestedScrollView rootView, @NonNull ImageView img,
            @NonNull ProgressBar loader, @NonNull LinearLayout parent,
            @NonNull LinearLayout parent2) {
        this.rootView = rootView;
        this.img = img;
        this.loader = loader;
        this.parent = parent;
        this.parent2 = parent2;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWesternChartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller adds getRoot() to a hierarchy later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWesternChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent is the ViewGroup argument, used only for LayoutParams; addView below
        // attaches it when attachToParent is true and throws NullPointerException if that parent
        // is null.
        View root = inflater.inflate(R.layout.fragment_western_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWesternChartBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // If both parent and parent2 were missing, the break after the parent lookup fires first
        // and the message names parent.
        missingId: {
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.parent;
            // A local that shadows nothing in this static method; it is passed to the constructor
            // as the parent field.
            LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
            if (parent == null) {
                break missingId;
            }

            id = R.id.parent2;
            LinearLayout parent2 = ViewBindings.findChildViewById(rootView, id);
            if (parent2 == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; a root that is not a NestedScrollView
            // throws ClassCastException here.
            return new FragmentWesternChartBinding((NestedScrollView) rootView, img, loader, parent,
                    parent2);
        }
        // id holds the last assigned id before the break, so a missing img gives a message ending
        // in :id/img.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
