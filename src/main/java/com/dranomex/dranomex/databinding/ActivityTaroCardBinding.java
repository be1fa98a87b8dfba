/*
 * Binds the activity_taro_card layout, rooted in a NestedScrollView, to three CardViews, six
 * ImageViews and two FancyButtons. Callers get an instance from inflate, which builds the tree and
 * passes the root to bind, or from bind on an existing tree. bind searches the eleven ids in field
 * order and stops at the first missing one, throwing a NullPointerException that names it. No
 * partial binding is ever returned.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityTaroCardBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final ImageView firstImg;

  /**
   * Named exactly after the id R.id.firstimgEg. Its casing differs from secondImgEg and
   * thirdImgEg, so a search for one pattern misses it.
   */
  @NonNull
  public final ImageView firstimgEg;

  @NonNull
  public final FancyButton proceed;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ImageView secondImg;

  @NonNull
  public final ImageView secondImgEg;

  @NonNull
  public final FancyButton shuffle;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final ImageView thirdImg;

  @NonNull
  public final ImageView thirdImgEg;

  private ActivityTaroCardBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView firstCard, @NonNull ImageView firstImg,
      @NonNull ImageView firstimgEg, @NonNull FancyButton proceed, @NonNull CardView secondCard,
      @NonNull ImageView secondImg, @NonNull ImageView secondImgEg, @NonNull FancyButton shuffle,
      @NonNull CardView thirdCard, @NonNull ImageView thirdImg, @NonNull ImageView thirdImgEg) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.firstImg = firstImg;
    this.firstimgEg = firstimgEg;
    this.proceed = proceed;
    this.secondCard = secondCard;
    this.secondImg = secondImg;
    this.secondImgEg = secondImgEg;
    this.shuffle = shuffle;
    this.thirdCard = thirdCard;
    this.thirdImg = thirdImg;
    this.thirdImgEg = thirdImgEg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaroCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaroCardBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven steps assigns id, looks the view up and breaks out on null, so later
    // steps never run after a miss.
    missingId: {
      id = R.id.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.firstImg;
      ImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.firstimgEg;
      ImageView firstimgEg = ViewBindings.findChildViewById(rootView, id);
      if (firstimgEg == null) {
        break missingId;
      }

      id = R.id.proceed;
      FancyButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.secondImg;
      ImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = R.id.secondImgEg;
      ImageView secondImgEg = ViewBindings.findChildViewById(rootView, id);
      if (secondImgEg == null) {
        break missingId;
      }

      id = R.id.shuffle;
      FancyButton shuffle = ViewBindings.findChildViewById(rootView, id);
      if (shuffle == null) {
        break missingId;
      }

      id = R.id.thirdCard;
      CardView thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = R.id.thirdImg;
      ImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = R.id.thirdImgEg;
      ImageView thirdImgEg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImgEg == null) {
        break missingId;
      }

      // Reached with all eleven views found. The cast requires the root to be a NestedScrollView.
      return new ActivityTaroCardBinding((NestedScrollView) rootView, firstCard, firstImg, firstimgEg,
          proceed, secondCard, secondImg, secondImgEg, shuffle, thirdCard, thirdImg, thirdImgEg);
    }
    // Example: if shuffle is absent, the lookups for firstCard through secondImgEg have passed and
    // id equals R.id.shuffle. The exception names that id, and the three third-card views are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
