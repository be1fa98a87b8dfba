/*
 * Binds the views of the activity_kundli_pdflanding layout to typed, non-null fields so callers
 * can reach them without repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each of the 27 child views by id in a fixed order and fails on the
 * first one that is absent. Only when all are present does bind call the private constructor,
 * which stores the root and the views; getRoot then returns that root, typed as a
 * CoordinatorLayout.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * A view binding class for the layout file:
 * <p>
 * res/layout/activity_kundli_pdflanding.xml
 */
public final class ActivityKundliPdflandingBinding implements ViewBinding {
    /**
     * The root of the inflated tree; it is private and read only through getRoot, and it is the
     * same view that bind received and cast to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field is final and set once by the constructor from a view that bind has already
     * checked for null, so each stays non-null for the life of the binding.
     */
    @NonNull
    public final TextView downloads;

    @NonNull
    public final FancyButton englishSelect;

    @NonNull
    public final ImageView goLeft;

    @NonNull
    public final ImageView goRight;

    @NonNull
    public final FancyButton gotoPdfScreen;

    @NonNull
    public final FancyButton hindiSelect;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout imgScroller;

    @NonNull
    public final TextView introPdfText;

    @NonNull
    public final ConstraintLayout languageLayout;

    @NonNull
    public final ProgressBar loading;

    @NonNull
    public final TextView mainPrice;

    @NonNull
    public final RatingBar myRatingBar;

    @NonNull
    public final TextView pdfDiscountLabel;

    @NonNull
    public final TextView pdfIntroText;

    @NonNull
    public final TextView pdfPriceText;

    @NonNull
    public final ViewPager pdfSSViewer;

    @NonNull
    public final LinearLayout priceTags;

    @NonNull
    public final TextView ratingPeoples;

    @NonNull
    public final TextView samplePDF;

    @NonNull
    public final TextView selectPDFtitle;

    @NonNull
    public final CardView shadowBtn;

    @NonNull
    public final LinearLayout startTag;

    @NonNull
    public final TextView strikedText;

    @NonNull
    public final TextView takeGlimpseTitle;

    @NonNull
    public final TextView vedicPDFText;

    @NonNull
    public final FancyButton whatIsBtn;

    /**
     * Private, so the only way to get an instance is through bind, directly or via inflate. The
     * parameter order here must match the argument order in bind's return statement, so adding a
     * view means changing the field, this constructor and bind together.
     */
    private ActivityKundliPdflandingBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView downloads, @NonNull FancyButton englishSelect,
            @NonNull ImageView goLeft, @NonNull ImageView goRight,
            @NonNull FancyButton gotoPdfScreen, @NonNull FancyButton hindiSelect,
            @NonNull ImageView imageView, @NonNull RelativeLayout imgScroller,
            @NonNull TextView introPdfText, @NonNull ConstraintLayout languageLayout,
            @NonNull ProgressBar loading, @NonNull TextView mainPrice,
            @NonNull RatingBar myRatingBar, @NonNull TextView pdfDiscountLabel,
            @NonNull TextView pdfIntroText, @NonNull TextView pdfPriceText,
            @NonNull ViewPager pdfSSViewer, @NonNull LinearLayout priceTags,
            @NonNull TextView ratingPeoples, @NonNull TextView samplePDF,
            @NonNull TextView selectPDFtitle, @NonNull CardView shadowBtn,
            @NonNull LinearLayout startTag, @NonNull TextView strikedText,
            @NonNull TextView takeGlimpseTitle, @NonNull TextView vedicPDFText,
            @NonNull FancyButton whatIsBtn) {
        this.rootView = rootView;
        this.downloads = downloads;
        this.englishSelect = englishSelect;
        this.goLeft = goLeft;
        this.goRight = goRight;
        this.gotoPdfScreen = gotoPdfScreen;
        this.hindiSelect = hindiSelect;
        this.imageView = imageView;
        this.imgScroller = imgScroller;
        this.introPdfText = introPdfText;
        this.languageLayout = languageLayout;
        this.loading = loading;
        this.mainPrice = mainPrice;
        this.myRatingBar = myRatingBar;
        this.pdfDiscountLabel = pdfDiscountLabel;
        this.pdfIntroText = pdfIntroText;
        this.pdfPriceText = pdfPriceText;
        this.pdfSSViewer = pdfSSViewer;
        this.priceTags = priceTags;
        this.ratingPeoples = ratingPeoples;
        this.samplePDF = samplePDF;
        this.selectPDFtitle = selectPDFtitle;
        this.shadowBtn = shadowBtn;
        this.startTag = startTag;
        this.strikedText = strikedText;
        this.takeGlimpseTitle = takeGlimpseTitle;
        this.vedicPDFText = vedicPDFText;
        this.whatIsBtn = whatIsBtn;
    }

    /**
     * Returns the stored root without searching again; the CoordinatorLayout return type narrows
     * the View declared by ViewBinding, so callers need no cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and false, so the root gets no
     * layout parameters from a container.
     */
    @NonNull
    public static ActivityKundliPdflandingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is called on it directly.
     */
    @NonNull
    public static ActivityKundliPdflandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout
        // parameters but returns the layout's own root rather than the parent, which is what bind
        // must receive.
        View root = inflater.inflate(R.layout.activity_kundli_pdflanding, parent, false);
        // Attaching by hand after inflation keeps bind working on the layout root; with
        // attachToRoot true the inflater would return the parent, and bind would search and cast
        // the wrong view.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKundliPdflandingBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets any failed lookup skip the constructor call and jump to the error
        // path with a single break, while id still holds the id that was being searched.
        missingId: {
            // id is assigned before each lookup, so after a break it names the view that was not
            // found. The lookup order therefore decides which id is reported when several are
            // missing: if both downloads and whatIsBtn are absent, only downloads is named.
            id = R.id.downloads;
            // The result is cast to the declared local type when assigned, so a view that exists
            // under this id but has a different class raises ClassCastException instead of the
            // missing-view error.
            TextView downloads = ViewBindings.findChildViewById(rootView, id);
            if (downloads == null) {
                break missingId;
            }

            id = R.id.englishSelect;
            FancyButton englishSelect = ViewBindings.findChildViewById(rootView, id);
            if (englishSelect == null) {
                break missingId;
            }

            id = R.id.goLeft;
            ImageView goLeft = ViewBindings.findChildViewById(rootView, id);
            if (goLeft == null) {
                break missingId;
            }

            id = R.id.goRight;
            ImageView goRight = ViewBindings.findChildViewById(rootView, id);
            if (goRight == null) {
                break missingId;
            }

            id = R.id.gotoPdfScreen;
            FancyButton gotoPdfScreen = ViewBindings.findChildViewById(rootView, id);
            if (gotoPdfScreen == null) {
                break missingId;
            }

            id = R.id.hindiSelect;
            FancyButton hindiSelect = ViewBindings.findChildViewById(rootView, id);
            if (hindiSelect == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imgScroller;
            RelativeLayout imgScroller = ViewBindings.findChildViewById(rootView, id);
            if (imgScroller == null) {
                break missingId;
            }

            id = R.id.introPdfText;
            TextView introPdfText = ViewBindings.findChildViewById(rootView, id);
            if (introPdfText == null) {
                break missingId;
            }

            id = R.id.languageLayout;
            ConstraintLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageLayout == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.mainPrice;
            TextView mainPrice = ViewBindings.findChildViewById(rootView, id);
            if (mainPrice == null) {
                break missingId;
            }

            id = R.id.myRatingBar;
            RatingBar myRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (myRatingBar == null) {
                break missingId;
            }

            id = R.id.pdfDiscountLabel;
            TextView pdfDiscountLabel = ViewBindings.findChildViewById(rootView, id);
            if (pdfDiscountLabel == null) {
                break missingId;
            }

            id = R.id.pdfIntroText;
            TextView pdfIntroText = ViewBindings.findChildViewById(rootView, id);
            if (pdfIntroText == null) {
                break missingId;
            }

            id = R.id.pdfPriceText;
            TextView pdfPriceText = ViewBindings.findChildViewById(rootView, id);
            if (pdfPriceText == null) {
                break missingId;
            }

            id = R.id.pdfSSViewer;
            ViewPager pdfSSViewer = ViewBindings.findChildViewById(rootView, id);
            if (pdfSSViewer == null) {
                break missingId;
            }

            id = R.id.priceTags;
            LinearLayout priceTags = ViewBindings.findChildViewById(rootView, id);
            if (priceTags == null) {
                break missingId;
            }

            id = R.id.ratingPeoples;
            TextView ratingPeoples = ViewBindings.findChildViewById(rootView, id);
            if (ratingPeoples == null) {
                break missingId;
            }

            id = R.id.samplePDF;
            TextView samplePDF = ViewBindings.findChildViewById(rootView, id);
            if (samplePDF == null) {
                break missingId;
            }

            id = R.id.selectPDFtitle;
            TextView selectPDFtitle = ViewBindings.findChildViewById(rootView, id);
            if (selectPDFtitle == null) {
                break missingId;
            }

            id = R.id.shadowBtn;
            CardView shadowBtn = ViewBindings.findChildViewById(rootView, id);
            if (shadowBtn == null) {
                break missingId;
            }

            id = R.id.startTag;
            LinearLayout startTag = ViewBindings.findChildViewById(rootView, id);
            if (startTag == null) {
                break missingId;
            }

            id = R.id.strikedText;
            TextView strikedText = ViewBindings.findChildViewById(rootView, id);
            if (strikedText == null) {
                break missingId;
            }

            id = R.id.takeGlimpseTitle;
            TextView takeGlimpseTitle = ViewBindings.findChildViewById(rootView, id);
            if (takeGlimpseTitle == null) {
                break missingId;
            }

            id = R.id.vedicPDFText;
            TextView vedicPDFText = ViewBindings.findChildViewById(rootView, id);
            if (vedicPDFText == null) {
                break missingId;
            }

            id = R.id.whatIsBtn;
            // Last of the lookups; getting past this check means all 27 ids were found.
            FancyButton whatIsBtn = ViewBindings.findChildViewById(rootView, id);
            if (whatIsBtn == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast of the root to CoordinatorLayout
            // is not checked until here, so a root of another class fails with ClassCastException
            // rather than with the missing-view message.
            return new ActivityKundliPdflandingBinding((CoordinatorLayout) rootView, downloads,
                    englishSelect, goLeft, goRight, gotoPdfScreen, hindiSelect, imageView,
                    imgScroller, introPdfText, languageLayout, loading, mainPrice, myRatingBar,
                    pdfDiscountLabel, pdfIntroText, pdfPriceText, pdfSSViewer, priceTags,
                    ratingPeoples, samplePDF, selectPDFtitle, shadowBtn, startTag, strikedText,
                    takeGlimpseTitle, vedicPDFText, whatIsBtn);
        }
        // Converts the numeric id left behind by the break into its full resource name, so the
        // message names the view instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller can never hold a partly bound object;
        // the message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
