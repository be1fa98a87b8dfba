/*
 * Wraps the view tree of the fragment_pdf_landing_modify layout, giving typed, final references to
 * its CoordinatorLayout root and 27 id-tagged descendants. Both inflate overloads build the tree
 * and pass its root to bind. bind is the only place a binding is constructed, since the
 * constructor is private. bind looks up every required id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find.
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

public final class FragmentPdfLandingModifyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CoordinatorLayout rather
   * than plain View, so callers can use coordinator-specific calls without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and set once by the constructor; because bind builds nothing
   * while any lookup returns null, each field holds a view from the same inflated tree as
   * rootView.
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
   * Only bind calls this, after its null checks have run; the parameter order matches the field
   * order and the order of arguments in bind, so adding a view means keeping all three in step.
   */
  private FragmentPdfLandingModifyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView downloads, @NonNull FancyButton englishSelect, @NonNull ImageView goLeft,
      @NonNull ImageView goRight, @NonNull FancyButton gotoPdfScreen,
      @NonNull FancyButton hindiSelect, @NonNull ImageView imageView,
      @NonNull RelativeLayout imgScroller, @NonNull TextView introPdfText,
      @NonNull ConstraintLayout languageLayout, @NonNull ProgressBar loading,
      @NonNull TextView mainPrice, @NonNull RatingBar myRatingBar,
      @NonNull TextView pdfDiscountLabel, @NonNull TextView pdfIntroText,
      @NonNull TextView pdfPriceText, @NonNull ViewPager pdfSSViewer,
      @NonNull LinearLayout priceTags, @NonNull TextView ratingPeoples,
      @NonNull TextView samplePDF, @NonNull TextView selectPDFtitle, @NonNull CardView shadowBtn,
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
   * Returns the same root that bind received, already cast to CoordinatorLayout, on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root has no parent layout params and
   * is in no hierarchy until the caller adds it.
   */
  @NonNull
  public static FragmentPdfLandingModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; with attachToParent true, parent.addView is
   * called, so a non-null parent is needed in that case.
   */
  @NonNull
  public static FragmentPdfLandingModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater with true returns the
    // parent instead of the inflated root, and bind needs the layout's own root; the parent still
    // supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_pdf_landing_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; rootView must be a CoordinatorLayout and must contain
   * every required id, or this throws.
   */
  @NonNull
  public static FragmentPdfLandingModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with no flag or nested ifs.
    missingId: {
      id = R.id.downloads;
      // findChildViewById searches below rootView and returns null when no view has the id; a view
      // of a different class under the same id fails the assignment with ClassCastException
      // instead.
      TextView downloads = ViewBindings.findChildViewById(rootView, id);
      // Breaking here leaves id set to R.id.downloads, which is what the error path reports.
      if (downloads == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so if both englishSelect and goLeft were absent only
      // englishSelect would be named; restoring it would then surface goLeft on the next run.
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

      // Last required lookup; getting past this check means every descendant was found.
      id = R.id.whatIsBtn;
      FancyButton whatIsBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatIsBtn == null) {
        break missingId;
      }

      // The null checks do not cover the root itself; a root that is not a CoordinatorLayout
      // throws ClassCastException here even after every child was found.
      return new FragmentPdfLandingModifyBinding((CoordinatorLayout) rootView, downloads,
          englishSelect, goLeft, goRight, gotoPdfScreen, hindiSelect, imageView, imgScroller,
          introPdfText, languageLayout, loading, mainPrice, myRatingBar, pdfDiscountLabel,
          pdfIntroText, pdfPriceText, pdfSSViewer, priceTags, ratingPeoples, samplePDF,
          selectPDFtitle, shadowBtn, startTag, strikedText, takeGlimpseTitle, vedicPDFText,
          whatIsBtn);
    }
    // Reached only through a break, so id is the first id whose lookup returned null;
    // getResourceName turns it into a readable name, e.g. one ending in id/goLeft instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view always ends here, so bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
