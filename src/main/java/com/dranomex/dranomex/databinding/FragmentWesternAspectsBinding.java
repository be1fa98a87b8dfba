/*
 * Inflates the fragment_western_aspects layout and exposes its NestedScrollView root with one
 * LinearLayout found by the id tableHolder. The inflate overloads pass the root to bind, which
 * throws NullPointerException naming that id if the view is not among the root's descendants.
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

public final class FragmentWesternAspectsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout tableHolder;

    /**
     * Private, so the only way to get an instance is through bind or inflate.
     */
    private FragmentWesternAspectsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout tableHolder) {
        this.rootView = rootView;
        this.tableHolder = tableHolder;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWesternAspectsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root's layout_ attributes get no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWesternAspectsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes LayoutParams only; addView below does the attaching, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_western_aspects, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWesternAspectsBinding bind(@NonNull View rootView) {
        // With one view to check, the lookup and the error sit inline rather than in a labeled
        // block; the message would end with :id/tableHolder.
        int id = R.id.tableHolder;
        LinearLayout tableHolder = ViewBindings.findChildViewById(rootView, id);
        if (tableHolder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The NestedScrollView cast runs after the lookup, so a wrong root type throws
        // ClassCastException only when tableHolder was found.
        return new FragmentWesternAspectsBinding((NestedScrollView) rootView, tableHolder);
    }
}
