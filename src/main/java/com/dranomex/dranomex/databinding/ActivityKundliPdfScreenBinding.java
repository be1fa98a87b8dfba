/*
 * Binds the activity_kundli_pdf_screen layout to typed fields for fourteen required children:
 * three images, four profile texts, two spinners with two relative layouts, two edit fields and
 * one button. The inflate methods inflate the layout and pass its root to bind. bind checks each
 * child in declaration order and returns a binding only if all fourteen are present. Otherwise it
 * throws a NullPointerException named after the first missing id. The root must be a LinearLayout,
 * and getRoot returns it.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityKundliPdfScreenBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrowdown;

    @NonNull
    public final ImageView arrowdown1;

    @NonNull
    public final FancyButton checkoutBtn;

    @NonNull
    public final TextView profileDate;

    @NonNull
    public final ImageView profileImg;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView profilePlace;

    @NonNull
    public final TextView profileTime;

    /**
     * spinner and spinnerLayout are each looked up from the root separately, so the binding does
     * not rely on one containing the other; the same holds for spinner1 and spinnerLayout1.
     */
    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final RelativeLayout spinnerLayout;

    @NonNull
    public final RelativeLayout spinnerLayout1;

    @NonNull
    public final EditText userMailId;

    @NonNull
    public final EditText userPhoneNumber;

    /**
     * Private, so instances come only from bind with all fourteen children already found and
     * non-null.
     */
    private ActivityKundliPdfScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowdown,
            @NonNull ImageView arrowdown1, @NonNull FancyButton checkoutBtn, @NonNull TextView profileDate,
            @NonNull ImageView profileImg, @NonNull TextView profileName, @NonNull TextView profilePlace,
            @NonNull TextView profileTime, @NonNull Spinner spinner, @NonNull Spinner spinner1,
            @NonNull RelativeLayout spinnerLayout, @NonNull RelativeLayout spinnerLayout1, @NonNull EditText userMailId,
            @NonNull EditText userPhoneNumber) {
        this.rootView = rootView;
        this.arrowdown = arrowdown;
        this.arrowdown1 = arrowdown1;
        this.checkoutBtn = checkoutBtn;
        this.profileDate = profileDate;
        this.profileImg = profileImg;
        this.profileName = profileName;
        this.profilePlace = profilePlace;
        this.profileTime = profileTime;
        this.spinner = spinner;
        this.spinner1 = spinner1;
        this.spinnerLayout = spinnerLayout;
        this.spinnerLayout1 = spinnerLayout1;
        this.userMailId = userMailId;
        this.userPhoneNumber = userPhoneNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKundliPdfScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKundliPdfScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and then adds the root when asked, so the binding always wraps the
        // layout root. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_kundli_pdf_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKundliPdfScreenBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // With fourteen checks in sequence, a layout that lacks both spinner1 and userMailId stops
        // at the tenth check with id = R.id.spinner1, and the remaining four views are never
        // looked up.
        missingId: {
            id = R.id.arrowdown;
            ImageView arrowdown = ViewBindings.findChildViewById(rootView, id);
            if (arrowdown == null) {
                break missingId;
            }

            id = R.id.arrowdown1;
            ImageView arrowdown1 = ViewBindings.findChildViewById(rootView, id);
            if (arrowdown1 == null) {
                break missingId;
            }

            id = R.id.checkoutBtn;
            FancyButton checkoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (checkoutBtn == null) {
                break missingId;
            }

            id = R.id.profileDate;
            TextView profileDate = ViewBindings.findChildViewById(rootView, id);
            if (profileDate == null) {
                break missingId;
            }

            id = R.id.profileImg;
            ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
            if (profileImg == null) {
                break missingId;
            }

            id = R.id.profileName;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.profilePlace;
            TextView profilePlace = ViewBindings.findChildViewById(rootView, id);
            if (profilePlace == null) {
                break missingId;
            }

            id = R.id.profileTime;
            TextView profileTime = ViewBindings.findChildViewById(rootView, id);
            if (profileTime == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinner1;
            Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }

            id = R.id.spinnerLayout;
            RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout == null) {
                break missingId;
            }

            id = R.id.spinnerLayout1;
            RelativeLayout spinnerLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout1 == null) {
                break missingId;
            }

            id = R.id.userMailId;
            EditText userMailId = ViewBindings.findChildViewById(rootView, id);
            if (userMailId == null) {
                break missingId;
            }

            id = R.id.userPhoneNumber;
            EditText userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneNumber == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed; the cast throws ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityKundliPdfScreenBinding((LinearLayout) rootView, arrowdown, arrowdown1, checkoutBtn,
                    profileDate, profileImg, profileName, profilePlace, profileTime, spinner, spinner1, spinnerLayout,
                    spinnerLayout1, userMailId, userPhoneNumber);
        }
        // Turns the numeric id into a readable name such as
        // "com.dranomex.dranomex:id/userPhoneNumber", so the message names the view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so a layout without a required view fails
        // at bind time and not at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
