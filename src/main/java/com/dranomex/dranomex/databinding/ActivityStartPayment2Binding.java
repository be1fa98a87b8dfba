/*
 * Binds the activity_start_payment2 layout, with a RelativeLayout at the root, to nine required
 * views: a FancyButton, three ImageViews, a ProgressBar, a LinearLayout, a TextView and two nested
 * RelativeLayouts. inflate creates the tree and passes its root to bind, and bind can also be used
 * on a tree inflated elsewhere. bind finds each view by id in field order and returns a binding
 * only when none is null. The first null ends the search and becomes a NullPointerException naming
 * its resource id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityStartPayment2Binding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, typed as RelativeLayout because bind casts to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FancyButton btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout loadingContent;

  @NonNull
  public final TextView msg;

  @NonNull
  public final RelativeLayout paymentResults;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final RelativeLayout symboll;

  private ActivityStartPayment2Binding(@NonNull RelativeLayout rootView, @NonNull FancyButton btn,
      @NonNull ImageView img, @NonNull ImageView img1, @NonNull ProgressBar loader,
      @NonNull LinearLayout loadingContent, @NonNull TextView msg,
      @NonNull RelativeLayout paymentResults, @NonNull ImageView resultImg,
      @NonNull RelativeLayout symboll) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
    this.img1 = img1;
    this.loader = loader;
    this.loadingContent = loadingContent;
    this.msg = msg;
    this.paymentResults = paymentResults;
    this.resultImg = resultImg;
    this.symboll = symboll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartPayment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartPayment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred: the tree is inflated with false and addView is called afterwards, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_start_payment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartPayment2Binding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure message names the view that was absent, not the
    // last one that was found.
    int id;
    missingId: {
      id = R.id.btn;
      // findChildViewById is generic and returns the declared field type directly. A view with
      // this id but of another class would fail with ClassCastException at this assignment.
      FancyButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      LinearLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.paymentResults;
      RelativeLayout paymentResults = ViewBindings.findChildViewById(rootView, id);
      if (paymentResults == null) {
        break missingId;
      }

      id = R.id.resultImg;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.symboll;
      RelativeLayout symboll = ViewBindings.findChildViewById(rootView, id);
      if (symboll == null) {
        break missingId;
      }

      // Every argument here is non-null, matching the @NonNull contracts on the fields.
      return new ActivityStartPayment2Binding((RelativeLayout) rootView, btn, img, img1, loader,
          loadingContent, msg, paymentResults, resultImg, symboll);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
