/*
 * Binds activity_matching_pdf_screen, a LinearLayout root with seventeen required views. They form
 * two parallel sets whose names differ only by a trailing 1, plus one checkoutBtn FancyButton.
 * Each set has an arrow image, a profile image, name, date, time and place TextViews, a Spinner
 * and its RelativeLayout container. inflate builds the tree and hands its root to bind. bind looks
 * up all seventeen ids and constructs the binding only when every one is found; otherwise it
 * throws, naming the first id that failed. All fields are final and fixed at construction.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityMatchingPdfScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each unsuffixed field here has a twin ending in 1 of the same type. Code touching one set
     * must use the matching fields of the other, because the types cannot tell the two apart.
     */
    @NonNull
    public final ImageView arrowdown;

    @NonNull
    public final ImageView arrowdown1;

    @NonNull
    public final FancyButton checkoutBtn;

    @NonNull
    public final TextView profileDate;

    @NonNull
    public final TextView profileDate1;

    @NonNull
    public final ImageView profileImg;

    @NonNull
    public final ImageView profileImg1;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final TextView profileName1;

    @NonNull
    public final TextView profilePlace;

    @NonNull
    public final TextView profilePlace1;

    @NonNull
    public final TextView profileTime;

    @NonNull
    public final TextView profileTime1;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final Spinner spinner1;

    /**
     * The spinner's RelativeLayout container is held separately from the Spinner itself, so the
     * surrounding layout can be reached without walking the view tree.
     */
    @NonNull
    public final RelativeLayout spinnerLayout;

    @NonNull
    public final RelativeLayout spinnerLayout1;

    /**
     * There are sixteen view parameters besides the root, and runs of them share a type: eight
     * TextViews, four ImageViews, two Spinners and two RelativeLayouts. Swapping a name and its 1
     * twin, or two TextViews, compiles without error but binds fields to the wrong views. Any
     * change here must keep the order identical to the call in bind.
     */
    private ActivityMatchingPdfScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowdown,
            @NonNull ImageView arrowdown1, @NonNull FancyButton checkoutBtn, @NonNull TextView profileDate,
            @NonNull TextView profileDate1, @NonNull ImageView profileImg, @NonNull ImageView profileImg1,
            @NonNull TextView profileName, @NonNull TextView profileName1, @NonNull TextView profilePlace,
            @NonNull TextView profilePlace1, @NonNull TextView profileTime, @NonNull TextView profileTime1,
            @NonNull Spinner spinner, @NonNull Spinner spinner1, @NonNull RelativeLayout spinnerLayout,
            @NonNull RelativeLayout spinnerLayout1) {
        this.rootView = rootView;
        this.arrowdown = arrowdown;
        this.arrowdown1 = arrowdown1;
        this.checkoutBtn = checkoutBtn;
        this.profileDate = profileDate;
        this.profileDate1 = profileDate1;
        this.profileImg = profileImg;
        this.profileImg1 = profileImg1;
        this.profileName = profileName;
        this.profileName1 = profileName1;
        this.profilePlace = profilePlace;
        this.profilePlace1 = profilePlace1;
        this.profileTime = profileTime;
        this.profileTime1 = profileTime1;
        this.spinner = spinner;
        this.spinner1 = spinner1;
        this.spinnerLayout = spinnerLayout;
        this.spinnerLayout1 = spinnerLayout1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout root typed as such, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static ActivityMatchingPdfScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root keeps only the layout params it
        // declares itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMatchingPdfScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. With true, the inflater would return the parent, and
        // bind would search the wrong view.
        View root = inflater.inflate(R.layout.activity_matching_pdf_screen, parent, false);
        // attachToParent true needs a non-null parent; a null parent throws NullPointerException
        // at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMatchingPdfScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the first missing view can be reported.
        int id;
        // Ids are checked in the same order as the fields, which is alphabetical by id name. For
        // example, if both profileName1 and spinner are missing, only profileName1 is reported,
        // since the break exits at the first failure.
        missingId: {
            id = R.id.arrowdown;
            // The lookup is generic, so the returned view is cast to the declared local type. A
            // view found by this id but of another class throws ClassCastException rather than
            // reaching the missing-view path.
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

            id = R.id.profileDate1;
            TextView profileDate1 = ViewBindings.findChildViewById(rootView, id);
            if (profileDate1 == null) {
                break missingId;
            }

            id = R.id.profileImg;
            ImageView profileImg = ViewBindings.findChildViewById(rootView, id);
            if (profileImg == null) {
                break missingId;
            }

            id = R.id.profileImg1;
            ImageView profileImg1 = ViewBindings.findChildViewById(rootView, id);
            if (profileImg1 == null) {
                break missingId;
            }

            id = R.id.profileName;
            TextView profileName = ViewBindings.findChildViewById(rootView, id);
            if (profileName == null) {
                break missingId;
            }

            id = R.id.profileName1;
            TextView profileName1 = ViewBindings.findChildViewById(rootView, id);
            if (profileName1 == null) {
                break missingId;
            }

            id = R.id.profilePlace;
            TextView profilePlace = ViewBindings.findChildViewById(rootView, id);
            if (profilePlace == null) {
                break missingId;
            }

            id = R.id.profilePlace1;
            TextView profilePlace1 = ViewBindings.findChildViewById(rootView, id);
            if (profilePlace1 == null) {
                break missingId;
            }

            id = R.id.profileTime;
            TextView profileTime = ViewBindings.findChildViewById(rootView, id);
            if (profileTime == null) {
                break missingId;
            }

            id = R.id.profileTime1;
            TextView profileTime1 = ViewBindings.findChildViewById(rootView, id);
            if (profileTime1 == null) {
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
            // Both RelativeLayout lookups come last. A missing spinner container is reported only
            // when all fifteen earlier views were found.
            RelativeLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout == null) {
                break missingId;
            }

            id = R.id.spinnerLayout1;
            RelativeLayout spinnerLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerLayout1 == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; the cast requires the
            // layout root to be a LinearLayout.
            return new ActivityMatchingPdfScreenBinding((LinearLayout) rootView, arrowdown, arrowdown1, checkoutBtn,
                    profileDate, profileDate1, profileImg, profileImg1, profileName, profileName1, profilePlace,
                    profilePlace1, profileTime, profileTime1, spinner, spinner1, spinnerLayout, spinnerLayout1);
        }
        // id still holds the value set just before the failed lookup, so the resource name in the
        // message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
