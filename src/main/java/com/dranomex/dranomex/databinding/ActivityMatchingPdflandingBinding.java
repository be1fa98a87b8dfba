/*
 * Wraps the view tree of R.layout.activity_matching_pdflanding so callers reach its twenty-seven
 * named descendant views through final fields instead of repeated lookups. A caller either uses
 * one of the inflate overloads, which inflate the layout and hand its root to bind, or passes an
 * already inflated root straight to bind. bind looks up every required child under that root in a
 * fixed order and builds the object only once all are found. The first missing ID ends the lookup
 * with a NullPointerException that names it. getRoot returns the CoordinatorLayout at the top of
 * the tree.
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
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * view that was found under the root at bind time. The fields are final, so a binding never
 * follows a later re-inflation, and each new view tree needs a new binding.
 */
public final class ActivityMatchingPdflandingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so binding a root of any other type
   * fails with ClassCastException, and only after all children were already found.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
   * Only stores views that bind has already resolved and does no lookup or null check of its own,
   * so the non-null promise on each field rests on bind alone.
   */
  private ActivityMatchingPdflandingBinding(@NonNull CoordinatorLayout rootView,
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
   * Returns the same CoordinatorLayout on every call; this is the view a host shows or attaches,
   * while the public fields point at descendants inside it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; the
   * caller places getRoot() itself.
   */
  @NonNull
  public static ActivityMatchingPdflandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is called on it;
   * when it is false, parent may be null and only shapes the root's layout params.
   */
  @NonNull
  public static ActivityMatchingPdflandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand below. That way the returned
    // View is the layout's own root rather than parent, which is what bind needs to cast and
    // search.
    View root = inflater.inflate(R.layout.activity_matching_pdflanding, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, after inflation has already given it layout
      // params suited to that parent.
      parent.addView(root);
    }
    // A required ID absent from the inflated layout therefore makes inflate throw the same
    // NullPointerException that bind throws.
    return bind(root);
  }

  /**
   * Searches for each required ID under rootView in field order. On the first null result the
   * labeled block is left with id still holding that ID, so the error names only the earliest
   * missing view, never all of them.
   */
  @NonNull
  public static ActivityMatchingPdflandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This block is left either by its return or by a break, and every break leads to the throw
    // after it, so bind never returns a partly filled binding.
    missingId: {
      // id is set before each lookup so that, if the lookup fails, the throw below can turn
      // exactly this ID into a resource name.
      id = R.id.downloads;
      // findChildViewById searches the views below rootView and returns null when none has this
      // ID. The result is cast to the local's type, so a view of another class under this ID fails
      // with ClassCastException rather than null.
      TextView downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.englishSelect;
      FancyButton englishSelect = ViewBindings.findChildViewById(rootView, id);
      // Example: if downloads is found but this lookup returns null, the break leaves id equal to
      // R.id.englishSelect and none of the later IDs are looked up.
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
      // The view under R.id.pdfSSViewer must be a ViewPager or a subclass of it, or the assignment
      // fails with ClassCastException.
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
      FancyButton whatIsBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatIsBtn == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The cast of rootView to
      // CoordinatorLayout is the only check made on the root itself.
      return new ActivityMatchingPdflandingBinding((CoordinatorLayout) rootView, downloads,
          englishSelect, goLeft, goRight, gotoPdfScreen, hindiSelect, imageView, imgScroller,
          introPdfText, languageLayout, loading, mainPrice, myRatingBar, pdfDiscountLabel,
          pdfIntroText, pdfPriceText, pdfSSViewer, priceTags, ratingPeoples, samplePDF,
          selectPDFtitle, shadowBtn, startTag, strikedText, takeGlimpseTitle, vedicPDFText,
          whatIsBtn);
    }
    // getResourceName yields a name of the form package:id/entry, so a failure for whatIsBtn ends
    // the message in id/whatIsBtn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never null-check the result of bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
