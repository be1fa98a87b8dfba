/*
 * Inflates the fragment_varshphal_hasrsha_bala layout and keeps typed references to its
 * NestedScrollView root, a LinearLayout and a ProgressBar. Both inflate overloads pass the new
 * root to bind. bind looks up each required child by id and throws before construction if one is
 * absent, so every instance holds non-null views.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshphalHasrshaBalaBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout basicDetailsHolder;

    @NonNull
    public final ProgressBar loader;

    /**
     * Private so that instances come only from bind, which has already found every view.
     */
    private FragmentVarshphalHasrshaBalaBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout basicDetailsHolder, @NonNull ProgressBar loader) {
        this.rootView = rootView;
        this.basicDetailsHolder = basicDetailsHolder;
        this.loader = loader;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVarshphalHasrshaBalaBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVarshphalHasrshaBalaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so the inflater can build LayoutParams for it; false
        // stops the inflater from attaching. Attaching is done by the addView below, so
        // attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_varshphal_hasrsha_bala, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVarshphalHasrshaBalaBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // The block ends either at the return inside it or at a break, after which id still holds
        // the id whose lookup failed. Lookups run in field order, so if both views are missing the
        // message names basicDetailsHolder.
        missingId: {
            id = R.id.basicDetailsHolder;
            LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, id);
            if (basicDetailsHolder == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a NestedScrollView; it runs
            // only after both lookups succeed.
            return new FragmentVarshphalHasrshaBalaBinding((NestedScrollView) rootView,
                    basicDetailsHolder, loader);
        }
        // getResourceName gives the package:type/entry form, so a missing loader yields a message
        // ending in :id/loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
