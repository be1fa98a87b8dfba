/*
 * Binds the views of the activity_abhijit_muhurat layout to typed final fields so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * may also be called directly on a tree inflated elsewhere. bind finds six required children by
 * id, in a fixed order. Only when all are present does it build an instance holding them with the
 * root; otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityAbhijitMuhuratBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to NestedScrollView so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FancyButton dateSelector;

  @NonNull
  public final TextView dateSetter;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final LinearLayout panchangSunMoonHolder;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAbhijitMuhuratBinding(@NonNull NestedScrollView rootView,
      @NonNull FancyButton dateSelector, @NonNull TextView dateSetter,
      @NonNull FancyButton nextBtn, @NonNull LinearLayout panchangSunMoonHolder,
      @NonNull FancyButton placeSelector, @NonNull FancyButton prevBtn) {
    this.rootView = rootView;
    this.dateSelector = dateSelector;
    this.dateSetter = dateSetter;
    this.nextBtn = nextBtn;
    this.panchangSunMoonHolder = panchangSunMoonHolder;
    this.placeSelector = placeSelector;
    this.prevBtn = prevBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbhijitMuhuratBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbhijitMuhuratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater would then return the
    // parent instead of the layout root that bind needs; passing the parent still gives the root
    // layout params suited to it.
    View root = inflater.inflate(R.layout.activity_abhijit_muhurat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbhijitMuhuratBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If several views are absent, only the first checked is named: with nextBtn and prevBtn both
    // missing, the message reports nextBtn.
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

      id = R.id.nextBtn;
      FancyButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.panchangSunMoonHolder;
      LinearLayout panchangSunMoonHolder = ViewBindings.findChildViewById(rootView, id);
      if (panchangSunMoonHolder == null) {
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

      return new ActivityAbhijitMuhuratBinding((NestedScrollView) rootView, dateSelector, dateSetter,
          nextBtn, panchangSunMoonHolder, placeSelector, prevBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
