/*
 * Binds the views of the activity_hora layout to typed fields, so callers reach them without their
 * own lookups. Callers get an instance from one of the inflate methods, which inflate the layout
 * and hand its root to bind, or they call bind directly on a view tree they already hold. bind
 * looks up each required child by id in a fixed order. It then either builds the binding with all
 * eleven children or throws on the first one that is absent. The root must be a NestedScrollView,
 * and getRoot returns it.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityHoraBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot; it is the same view that was passed to
     * bind, cast to the layout's root type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FancyButton dateSelector;

    @NonNull
    public final TextView dateSetter;

    @NonNull
    public final LinearLayout dayHora;

    @NonNull
    public final RadioButton dayHoraBox;

    @NonNull
    public final RadioGroup horaSelector;

    @NonNull
    public final FancyButton nextBtn;

    @NonNull
    public final LinearLayout nightHora;

    @NonNull
    public final RadioButton nightHoraBox;

    @NonNull
    public final FancyButton placeSelector;

    @NonNull
    public final FancyButton prevBtn;

    @NonNull
    public final TextView selectedTitle;

    /**
     * Private, so instances come only from bind, which passes every argument after checking it is
     * non-null.
     */
    private ActivityHoraBinding(@NonNull NestedScrollView rootView, @NonNull FancyButton dateSelector,
            @NonNull TextView dateSetter, @NonNull LinearLayout dayHora, @NonNull RadioButton dayHoraBox,
            @NonNull RadioGroup horaSelector, @NonNull FancyButton nextBtn, @NonNull LinearLayout nightHora,
            @NonNull RadioButton nightHoraBox, @NonNull FancyButton placeSelector, @NonNull FancyButton prevBtn,
            @NonNull TextView selectedTitle) {
        this.rootView = rootView;
        this.dateSelector = dateSelector;
        this.dateSetter = dateSetter;
        this.dayHora = dayHora;
        this.dayHoraBox = dayHoraBox;
        this.horaSelector = horaSelector;
        this.nextBtn = nextBtn;
        this.nightHora = nightHora;
        this.nightHoraBox = nightHoraBox;
        this.placeSelector = placeSelector;
        this.prevBtn = prevBtn;
        this.selectedTitle = selectedTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHoraBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHoraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and attaches afterwards, so the returned root
        // is the layout's own root and not the parent. The parent still supplies layout params
        // when one is given. attachToParent true requires a non-null parent, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.activity_hora, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups in bind only search below this root, so the root's own type matters only for the
        // cast at the end.
        return bind(root);
    }

    @NonNull
    public static ActivityHoraBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order the fields are declared. If both nightHora and prevBtn are
        // absent, id holds R.id.nightHora when the break happens, so only nightHora is reported.
        missingId: {
            id = R.id.dateSelector;
            FancyButton dateSelector = ViewBindings.findChildViewById(rootView, id);
            if (dateSelector == null) {
                break missingId;
            }

            id = R.id.dateSetter;
            TextView dateSetter = ViewBindings.findChildViewById(rootView, id);
            if (dateSetter == null) {
                break missingId;
            }

            id = R.id.dayHora;
            LinearLayout dayHora = ViewBindings.findChildViewById(rootView, id);
            if (dayHora == null) {
                break missingId;
            }

            id = R.id.dayHoraBox;
            RadioButton dayHoraBox = ViewBindings.findChildViewById(rootView, id);
            if (dayHoraBox == null) {
                break missingId;
            }

            id = R.id.horaSelector;
            RadioGroup horaSelector = ViewBindings.findChildViewById(rootView, id);
            if (horaSelector == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            FancyButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.nightHora;
            LinearLayout nightHora = ViewBindings.findChildViewById(rootView, id);
            if (nightHora == null) {
                break missingId;
            }

            id = R.id.nightHoraBox;
            RadioButton nightHoraBox = ViewBindings.findChildViewById(rootView, id);
            if (nightHoraBox == null) {
                break missingId;
            }

            id = R.id.placeSelector;
            FancyButton placeSelector = ViewBindings.findChildViewById(rootView, id);
            if (placeSelector == null) {
                break missingId;
            }

            id = R.id.prevBtn;
            FancyButton prevBtn = ViewBindings.findChildViewById(rootView, id);
            if (prevBtn == null) {
                break missingId;
            }

            id = R.id.selectedTitle;
            TextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
            if (selectedTitle == null) {
                break missingId;
            }

            // The cast requires the root to be a NestedScrollView; any other root type throws
            // ClassCastException here even when every child was found.
            return new ActivityHoraBinding((NestedScrollView) rootView, dateSelector, dateSetter, dayHora, dayHoraBox,
                    horaSelector, nextBtn, nightHora, nightHoraBox, placeSelector, prevBtn, selectedTitle);
        }
        // Gives the full resource name, for example "com.dranomex.dranomex:id/prevBtn" for a
        // missing prevBtn.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers need no try
        // block and a layout without a required view fails at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
