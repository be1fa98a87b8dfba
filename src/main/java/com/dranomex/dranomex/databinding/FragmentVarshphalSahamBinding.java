/*
 * Inflates the fragment_varshphal_saham layout and wraps its NestedScrollView root, a LinearLayout
 * and a ProgressBar in one object. The inflate methods create the root and call bind. bind
 * resolves each child by id in a fixed order and throws with the first missing id instead of
 * returning a partly filled binding.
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

public final class FragmentVarshphalSahamBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout basicDetailsHolder;

    @NonNull
    public final ProgressBar loader;

    /**
     * Private; bind is the only caller, and only after both views were found.
     */
    private FragmentVarshphalSahamBinding(@NonNull NestedScrollView rootView,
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
    public static FragmentVarshphalSahamBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attaching, so the root's
        // layout_ attributes get no LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVarshphalSahamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the optional addView below attaches instead,
        // and throws NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_varshphal_saham, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVarshphalSahamBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // A break leaves id at the id of the view that was not found; with both views missing,
        // basicDetailsHolder is reported, since it is looked up first.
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

            // Runs after both lookups; the NestedScrollView cast throws ClassCastException for any
            // other root type.
            return new FragmentVarshphalSahamBinding((NestedScrollView) rootView,
                    basicDetailsHolder, loader);
        }
        // getResourceName yields package:id/name, which is appended to the fixed message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
