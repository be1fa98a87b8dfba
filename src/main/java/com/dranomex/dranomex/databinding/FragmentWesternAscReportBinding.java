/*
 * Inflates the fragment_western_asc_report layout and keeps its NestedScrollView root plus two
 * TextViews and an ImageView. Both inflate overloads end in bind. bind finds details, header and
 * logo by id in that order and throws NullPointerException naming the first one missing, so a
 * constructed instance never has a null view.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWesternAscReportBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView details;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView logo;

    /**
     * Private; called only from bind once all three views exist.
     */
    private FragmentWesternAscReportBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView details, @NonNull TextView header, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.details = details;
        this.header = header;
        this.logo = logo;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWesternAscReportBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams from a parent and no attaching; the caller must
        // place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWesternAscReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater; attachToParent true with
        // a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_western_asc_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWesternAscReportBinding bind(@NonNull View rootView) {
        // Each missing view breaks out to the error below with its id.
        int id;
        // The three lookups run details, header, logo; a missing header with a present details
        // breaks out with id set to the header id.
        missingId: {
            id = R.id.details;
            TextView details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.logo;
            // findChildViewById returns null if rootView is not a ViewGroup, which would stop the
            // first lookup and report details.
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // Runs only after all lookups pass; the NestedScrollView cast throws
            // ClassCastException if the root has another type.
            return new FragmentWesternAscReportBinding((NestedScrollView) rootView, details, header,
                    logo);
        }
        // The resource name comes back as package:id/entry and is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
