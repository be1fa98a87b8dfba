/*
 * Inflates the fragment_western_birth_details layout and keeps its NestedScrollView root and the
 * LinearLayout with the id basicDetailsHolder. Both inflate methods create the root and call bind.
 * bind looks the child up among the root's descendants and throws NullPointerException naming the
 * id if it is absent, so the field is never null.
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

public final class FragmentWesternBirthDetailsBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout basicDetailsHolder;

    /**
     * Private; reached only from bind after the lookup has succeeded.
     */
    private FragmentWesternBirthDetailsBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout basicDetailsHolder) {
        this.rootView = rootView;
        this.basicDetailsHolder = basicDetailsHolder;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWesternBirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, leaving the root detached and without parent-built
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWesternBirthDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches; the addView below does it when asked, and throws
        // NullPointerException if parent is null at that point.
        View root = inflater.inflate(R.layout.fragment_western_birth_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWesternBirthDetailsBinding bind(@NonNull View rootView) {
        // A single lookup, so the check and the error are inline; if rootView is not a ViewGroup
        // the lookup returns null and this error is thrown.
        int id = R.id.basicDetailsHolder;
        LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, id);
        if (basicDetailsHolder == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a NestedScrollView; it happens
        // after the lookup.
        return new FragmentWesternBirthDetailsBinding((NestedScrollView) rootView,
                basicDetailsHolder);
    }
}
