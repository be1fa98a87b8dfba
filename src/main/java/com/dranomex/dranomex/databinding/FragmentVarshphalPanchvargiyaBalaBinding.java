/*
 * Inflates the fragment_varshphal_panchvargiya_bala layout and exposes its NestedScrollView root
 * along with a LinearLayout and a ProgressBar found inside it. Either inflate overload leads to
 * bind. bind finds both children by id, wraps them with the cast root, or throws
 * NullPointerException naming the first id it could not find.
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

public final class FragmentVarshphalPanchvargiyaBalaBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout basicDetailsHolder;

    /**
     * Non-null for the life of the object, because bind refuses to construct without it.
     */
    @NonNull
    public final ProgressBar loader;

    private FragmentVarshphalPanchvargiyaBalaBinding(@NonNull NestedScrollView rootView,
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
    public static FragmentVarshphalPanchvargiyaBalaBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no LayoutParams come from a
        // parent and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVarshphalPanchvargiyaBalaBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself; a true attachToParent leads to the addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_varshphal_panchvargiya_bala, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVarshphalPanchvargiyaBalaBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // basicDetailsHolder is checked before loader, so when both are absent only
        // basicDetailsHolder appears in the error.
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

            // Reached only when both lookups succeed; the cast then fails with ClassCastException
            // if the root is not a NestedScrollView.
            return new FragmentVarshphalPanchvargiyaBalaBinding((NestedScrollView) rootView,
                    basicDetailsHolder, loader);
        }
        // The message is built from whichever id was assigned last before the break, for example
        // one ending in :id/loader when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
