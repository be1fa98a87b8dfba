/*
 * Wraps the views of the activity_lucky_number layout in typed fields, so callers do not need
 * repeated id lookups. Both inflate methods build the view tree and pass its root to bind. bind
 * resolves each required child by id and either returns a binding holding all of them or throws.
 * The NestedScrollView root is reachable only through getRoot. The three children are public final
 * fields set once in the private constructor, so a binding always refers to one inflated tree.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityLuckyNumberBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout dataHolder;

    @NonNull
    public final TextView dobHeaderSetter;

    @NonNull
    public final TextView nameHeaderSetter;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ActivityLuckyNumberBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout dataHolder,
            @NonNull TextView dobHeaderSetter, @NonNull TextView nameHeaderSetter) {
        this.rootView = rootView;
        this.dataHolder = dataHolder;
        this.dobHeaderSetter = dobHeaderSetter;
        this.nameHeaderSetter = nameHeaderSetter;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLuckyNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLuckyNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root's layout params are built for that container. Attaching
        // is done separately because inflating with attach set to true returns the parent rather
        // than the new root, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.activity_lucky_number, parent, false);
        // A true flag with a null parent fails at addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLuckyNumberBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight past the constructor call to the
        // error path below, with id still holding the failed id.
        missingId: {
            id = R.id.dataHolder;
            LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
            if (dataHolder == null) {
                break missingId;
            }

            id = R.id.dobHeaderSetter;
            TextView dobHeaderSetter = ViewBindings.findChildViewById(rootView, id);
            if (dobHeaderSetter == null) {
                break missingId;
            }

            id = R.id.nameHeaderSetter;
            TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
            if (nameHeaderSetter == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a NestedScrollView; any other root type throws
            // ClassCastException here.
            return new ActivityLuckyNumberBinding((NestedScrollView) rootView, dataHolder, dobHeaderSetter,
                    nameHeaderSetter);
        }
        // Reached only through a break. For example, if dataHolder is found but dobHeaderSetter is
        // not, id is R.id.dobHeaderSetter and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
