/*
 * Binds the activity_house_number layout to typed fields. The inflate methods inflate the layout
 * and pass its root to bind. bind looks up six required children by id and returns a binding only
 * if all six are present. A NestedScrollView root is required and is returned from getRoot. Any
 * missing child aborts with a NullPointerException that names that child's resource id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityHouseNumberBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the view given to bind, cast to NestedScrollView.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout dataHolder;

    @NonNull
    public final TextView dobHeaderSetter;

    @NonNull
    public final FancyButton generateBtn;

    @NonNull
    public final EditText houseNumber;

    @NonNull
    public final TextView houseValidation;

    @NonNull
    public final TextView nameHeaderSetter;

    /**
     * Private, so every instance comes from bind with all six children already found.
     */
    private ActivityHouseNumberBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout dataHolder,
            @NonNull TextView dobHeaderSetter, @NonNull FancyButton generateBtn, @NonNull EditText houseNumber,
            @NonNull TextView houseValidation, @NonNull TextView nameHeaderSetter) {
        this.rootView = rootView;
        this.dataHolder = dataHolder;
        this.dobHeaderSetter = dobHeaderSetter;
        this.generateBtn = generateBtn;
        this.houseNumber = houseNumber;
        this.houseValidation = houseValidation;
        this.nameHeaderSetter = nameHeaderSetter;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHouseNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHouseNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds the root itself when asked, so the binding always wraps
        // the layout root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_house_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHouseNumberBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // If dataHolder and houseNumber are both absent, the first check breaks with id =
        // R.id.dataHolder, and houseNumber is never looked up.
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

            id = R.id.generateBtn;
            FancyButton generateBtn = ViewBindings.findChildViewById(rootView, id);
            if (generateBtn == null) {
                break missingId;
            }

            id = R.id.houseNumber;
            EditText houseNumber = ViewBindings.findChildViewById(rootView, id);
            if (houseNumber == null) {
                break missingId;
            }

            // The field houseValidation is filled from the layout id house_validation, so code
            // that refers to this view through R must use the underscored name.
            id = R.id.house_validation;
            TextView houseValidation = ViewBindings.findChildViewById(rootView, id);
            if (houseValidation == null) {
                break missingId;
            }

            id = R.id.nameHeaderSetter;
            TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
            if (nameHeaderSetter == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the cast throws ClassCastException if
            // the root is not a NestedScrollView.
            return new ActivityHouseNumberBinding((NestedScrollView) rootView, dataHolder, dobHeaderSetter,
                    generateBtn, houseNumber, houseValidation, nameHeaderSetter);
        }
        // For the view above this yields "com.dranomex.dranomex:id/house_validation", so the
        // message matches the layout id, not the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
