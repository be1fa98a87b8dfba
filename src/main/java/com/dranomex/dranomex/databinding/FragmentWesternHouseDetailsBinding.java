/*
 * Inflates the fragment_western_house_details layout and exposes its NestedScrollView root with
 * the LinearLayout found under the id dashaHolder. The inflate overloads call bind, which throws
 * NullPointerException naming that id when the child is not found, so the field is always set once
 * constructed.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWesternHouseDetailsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout dashaHolder;

    /**
     * Private, so instances come only from bind.
     */
    private FragmentWesternHouseDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout dashaHolder) {
        this.rootView = rootView;
        this.dashaHolder = dashaHolder;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWesternHouseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching; the root's layout_ attributes get no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWesternHouseDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; addView below attaches instead and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_western_house_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWesternHouseDetailsBinding bind(@NonNull View rootView) {
        // One lookup with an inline check; the thrown message would end with :id/dashaHolder.
        int id = R.id.dashaHolder;
        LinearLayout dashaHolder = ViewBindings.findChildViewById(rootView, id);
        if (dashaHolder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The NestedScrollView cast follows the lookup and throws ClassCastException for any other
        // root type.
        return new FragmentWesternHouseDetailsBinding((NestedScrollView) rootView, dashaHolder);
    }
}
