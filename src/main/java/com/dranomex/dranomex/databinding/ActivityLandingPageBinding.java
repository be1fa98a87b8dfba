/*
 * Binds the activity_landing_page layout, rooted in a ConstraintLayout, to 14 typed view fields.
 * The inflate overloads build the tree and pass its root to bind. bind searches the views under
 * that root by id in a fixed order and stops at the first one that is missing. When all are
 * present it builds the binding through the private constructor, and getRoot returns the stored
 * root. The lookup order in bind, the constructor parameters and the fields must stay in step
 * whenever a view is added or removed.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.google.android.material.tabs.TabLayout;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A view binding class for the layout file:
 * <p>
 * res/layout/activity_landing_page.xml
 */
public final class ActivityLandingPageBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public field here, set once by the constructor with a view that bind has already
     * checked for null.
     */
    @NonNull
    public final FancyButton back;

    @NonNull
    public final FancyButton buyNow;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout cardViewLayout;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView descTitle;

    @NonNull
    public final FancyButton englishSampleBtn;

    @NonNull
    public final FancyButton hindiSampleBtn;

    @NonNull
    public final ViewPager image;

    @NonNull
    public final TabLayout indicatorLayout;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView samplePdfTitle;

    @NonNull
    public final RatingBar startRating;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind; arguments arrive in the same order as bind's
     * lookups.
     */
    private ActivityLandingPageBinding(@NonNull ConstraintLayout rootView, @NonNull FancyButton back,
            @NonNull FancyButton buyNow, @NonNull CardView cardView,
            @NonNull ConstraintLayout cardViewLayout, @NonNull TextView desc,
            @NonNull TextView descTitle, @NonNull FancyButton englishSampleBtn,
            @NonNull FancyButton hindiSampleBtn, @NonNull ViewPager image,
            @NonNull TabLayout indicatorLayout, @NonNull TextView price,
            @NonNull TextView samplePdfTitle, @NonNull RatingBar startRating,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.buyNow = buyNow;
        this.cardView = cardView;
        this.cardViewLayout = cardViewLayout;
        this.desc = desc;
        this.descTitle = descTitle;
        this.englishSampleBtn = englishSampleBtn;
        this.hindiSampleBtn = hindiSampleBtn;
        this.image = image;
        this.indicatorLayout = indicatorLayout;
        this.price = price;
        this.samplePdfTitle = samplePdfTitle;
        this.startRating = startRating;
        this.title = title;
    }

    /**
     * Returns the stored root typed as ConstraintLayout, which narrows the View type that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root receives no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it without
     * a check.
     */
    @NonNull
    public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root even when a parent is
        // given, which bind needs; attaching is done by hand in the next step.
        View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLandingPageBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // A single break from this labeled block skips the constructor call and leads to the error
        // path, with id still set to the lookup that failed.
        missingId: {
            // id is updated before each search so that, after a break, it identifies the view not
            // found; if both back and title are missing, only back is reported because it is
            // searched first.
            id = R.id.back;
            // The found view is cast to FancyButton when assigned, so a view with this id but
            // another class throws ClassCastException rather than the missing-view error.
            FancyButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.buyNow;
            FancyButton buyNow = ViewBindings.findChildViewById(rootView, id);
            if (buyNow == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardViewLayout;
            ConstraintLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardViewLayout == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.descTitle;
            TextView descTitle = ViewBindings.findChildViewById(rootView, id);
            if (descTitle == null) {
                break missingId;
            }

            id = R.id.englishSampleBtn;
            FancyButton englishSampleBtn = ViewBindings.findChildViewById(rootView, id);
            if (englishSampleBtn == null) {
                break missingId;
            }

            id = R.id.hindiSampleBtn;
            FancyButton hindiSampleBtn = ViewBindings.findChildViewById(rootView, id);
            if (hindiSampleBtn == null) {
                break missingId;
            }

            id = R.id.image;
            // image is a ViewPager here, and it is only located, not configured; no adapter is set
            // by this class.
            ViewPager image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.indicatorLayout;
            TabLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
            if (indicatorLayout == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.samplePdfTitle;
            TextView samplePdfTitle = ViewBindings.findChildViewById(rootView, id);
            if (samplePdfTitle == null) {
                break missingId;
            }

            id = R.id.startRating;
            RatingBar startRating = ViewBindings.findChildViewById(rootView, id);
            if (startRating == null) {
                break missingId;
            }

            // Last lookup; passing this check means all 14 views were found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout is checked only here, after all lookups, so a root
            // of another class fails with ClassCastException.
            return new ActivityLandingPageBinding(
                    (ConstraintLayout) rootView, back, buyNow, cardView, cardViewLayout, desc,
                    descTitle, englishSampleBtn, hindiSampleBtn, image, indicatorLayout, price,
                    samplePdfTitle, startRating, title);
        }
        // Turns the integer id kept from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so no caller ever receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
