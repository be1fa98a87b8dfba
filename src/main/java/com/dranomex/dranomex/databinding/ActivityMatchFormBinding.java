/*
 * Ties the six controls of activity_match_form (four FancyButton and two Spinner fields) to a
 * binding object rooted at a NestedScrollView. inflate builds the tree from the layout and passes
 * its root to bind. bind looks up each control by id in field order and builds the binding only
 * when all six exist; otherwise it throws, naming the first absent id. The fields are public final
 * and set once in the private constructor, so callers work directly on the exact view objects
 * inside the inflated tree.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityMatchFormBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FancyButton addNewProfile;

    @NonNull
    public final FancyButton femaleDialog;

    @NonNull
    public final Spinner femaleSelector;

    @NonNull
    public final FancyButton maleDialog;

    @NonNull
    public final Spinner maleSelector;

    @NonNull
    public final FancyButton matchProfiles;

    /**
     * Private, and it takes six already-checked views. Three parameters are FancyButton and two
     * are Spinner, so reordering arguments of the same type would still compile but put views in
     * the wrong fields.
     */
    private ActivityMatchFormBinding(@NonNull NestedScrollView rootView, @NonNull FancyButton addNewProfile,
            @NonNull FancyButton femaleDialog, @NonNull Spinner femaleSelector, @NonNull FancyButton maleDialog,
            @NonNull Spinner maleSelector, @NonNull FancyButton matchProfiles) {
        this.rootView = rootView;
        this.addNewProfile = addNewProfile;
        this.femaleDialog = femaleDialog;
        this.femaleSelector = femaleSelector;
        this.maleDialog = maleDialog;
        this.maleSelector = maleSelector;
        this.matchProfiles = matchProfiles;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the NestedScrollView type rather than View, so callers get the concrete root
        // without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityMatchFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Neither a parent nor attachment: the root has no container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is kept out of the inflater call because that call would then return the
        // parent, not this layout's root, which bind requires.
        View root = inflater.inflate(R.layout.activity_match_form, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchFormBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the first missing view can be reported.
        int id;
        missingId: {
            // Lookup order decides which id gets reported. If addNewProfile and matchProfiles are
            // both missing, only addNewProfile is named, because the break leaves the block at the
            // first failure.
            id = R.id.addNewProfile;
            // The lookup's result takes the declared local type. A view with this id but another
            // class throws ClassCastException here rather than producing the missing-view message.
            FancyButton addNewProfile = ViewBindings.findChildViewById(rootView, id);
            if (addNewProfile == null) {
                break missingId;
            }

            id = R.id.femaleDialog;
            FancyButton femaleDialog = ViewBindings.findChildViewById(rootView, id);
            if (femaleDialog == null) {
                break missingId;
            }

            id = R.id.femaleSelector;
            Spinner femaleSelector = ViewBindings.findChildViewById(rootView, id);
            if (femaleSelector == null) {
                break missingId;
            }

            id = R.id.maleDialog;
            FancyButton maleDialog = ViewBindings.findChildViewById(rootView, id);
            if (maleDialog == null) {
                break missingId;
            }

            id = R.id.maleSelector;
            Spinner maleSelector = ViewBindings.findChildViewById(rootView, id);
            if (maleSelector == null) {
                break missingId;
            }

            id = R.id.matchProfiles;
            FancyButton matchProfiles = ViewBindings.findChildViewById(rootView, id);
            if (matchProfiles == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView, matching the type
            // getRoot promises.
            return new ActivityMatchFormBinding((NestedScrollView) rootView, addNewProfile, femaleDialog,
                    femaleSelector, maleDialog, maleSelector, matchProfiles);
        }
        // Converts the int id held at the failed step into its readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
