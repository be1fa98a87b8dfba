/*
 * Gives an activity typed, non-null access to the fifteen child views of the do ghati muhurta
 * layout under its NestedScrollView root. Either inflate overload creates the view tree and passes
 * it to bind, which looks up every child once by ID; the references then live in public final
 * fields for as long as the binding does. If any ID is absent, bind throws instead of returning a
 * partial binding, so code using the fields needs no null checks.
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

public final class ActivityDoGhatiMuhurtaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView currentMuhuratTiming;

  @NonNull
  public final TextView currentMuhurta;

  @NonNull
  public final LinearLayout currentMuhurtaHolder;

  /**
   * FancyButton comes from the mehdi.sakout.fancybuttons library, so the layout must declare that
   * class for this ID or bind fails with ClassCastException.
   */
  @NonNull
  public final FancyButton dateSelector;

  @NonNull
  public final TextView dateSetter;

  @NonNull
  public final LinearLayout dayMuhurta;

  @NonNull
  public final RadioButton dayMuhurtaBox;

  @NonNull
  public final RadioGroup horaSelector;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final LinearLayout nightMuhurta;

  @NonNull
  public final RadioButton nightMuhurtaBox;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final TextView sunDetailsSetter;

  /**
   * Arguments follow the same order as the fields and as the lookups in bind; since several share
   * a type (TextView, LinearLayout, FancyButton, RadioButton), a reordering would compile yet
   * silently swap views.
   */
  private ActivityDoGhatiMuhurtaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView currentMuhuratTiming, @NonNull TextView currentMuhurta,
      @NonNull LinearLayout currentMuhurtaHolder, @NonNull FancyButton dateSelector,
      @NonNull TextView dateSetter, @NonNull LinearLayout dayMuhurta,
      @NonNull RadioButton dayMuhurtaBox, @NonNull RadioGroup horaSelector,
      @NonNull FancyButton nextBtn, @NonNull LinearLayout nightMuhurta,
      @NonNull RadioButton nightMuhurtaBox, @NonNull FancyButton placeSelector,
      @NonNull FancyButton prevBtn, @NonNull TextView selectedTitle,
      @NonNull TextView sunDetailsSetter) {
    this.rootView = rootView;
    this.currentMuhuratTiming = currentMuhuratTiming;
    this.currentMuhurta = currentMuhurta;
    this.currentMuhurtaHolder = currentMuhurtaHolder;
    this.dateSelector = dateSelector;
    this.dateSetter = dateSetter;
    this.dayMuhurta = dayMuhurta;
    this.dayMuhurtaBox = dayMuhurtaBox;
    this.horaSelector = horaSelector;
    this.nextBtn = nextBtn;
    this.nightMuhurta = nightMuhurta;
    this.nightMuhurtaBox = nightMuhurtaBox;
    this.placeSelector = placeSelector;
    this.prevBtn = prevBtn;
    this.selectedTitle = selectedTitle;
    this.sunDetailsSetter = sunDetailsSetter;
  }

  /**
   * Returns the NestedScrollView that bind cast from its argument, which is the same object
   * inflate produced.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoGhatiMuhurtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params, so whatever container it is
    // later added to supplies default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoGhatiMuhurtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because inflating with attach true
    // would return parent; adding the root by hand keeps the layout root as the return value.
    View root = inflater.inflate(R.layout.activity_do_ghati_muhurta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoGhatiMuhurtaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the fifteen lookups sets id first and breaks out on null, so the exception below
    // names the first missing view in this order; e.g. a layout lacking both nextBtn and prevBtn
    // reports only nextBtn.
    missingId: {
      id = R.id.currentMuhuratTiming;
      // The local's type fixes the type findChildViewById returns, so a view with this ID but of
      // another class throws ClassCastException here.
      TextView currentMuhuratTiming = ViewBindings.findChildViewById(rootView, id);
      if (currentMuhuratTiming == null) {
        break missingId;
      }

      id = R.id.currentMuhurta;
      TextView currentMuhurta = ViewBindings.findChildViewById(rootView, id);
      if (currentMuhurta == null) {
        break missingId;
      }

      id = R.id.currentMuhurtaHolder;
      LinearLayout currentMuhurtaHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentMuhurtaHolder == null) {
        break missingId;
      }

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

      id = R.id.dayMuhurta;
      LinearLayout dayMuhurta = ViewBindings.findChildViewById(rootView, id);
      if (dayMuhurta == null) {
        break missingId;
      }

      id = R.id.dayMuhurtaBox;
      RadioButton dayMuhurtaBox = ViewBindings.findChildViewById(rootView, id);
      if (dayMuhurtaBox == null) {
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

      id = R.id.nightMuhurta;
      LinearLayout nightMuhurta = ViewBindings.findChildViewById(rootView, id);
      if (nightMuhurta == null) {
        break missingId;
      }

      id = R.id.nightMuhurtaBox;
      RadioButton nightMuhurtaBox = ViewBindings.findChildViewById(rootView, id);
      if (nightMuhurtaBox == null) {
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

      id = R.id.sunDetailsSetter;
      TextView sunDetailsSetter = ViewBindings.findChildViewById(rootView, id);
      if (sunDetailsSetter == null) {
        break missingId;
      }

      // Reached only with all fifteen views non-null; a root that is not a NestedScrollView throws
      // ClassCastException at this cast.
      return new ActivityDoGhatiMuhurtaBinding((NestedScrollView) rootView, currentMuhuratTiming,
          currentMuhurta, currentMuhurtaHolder, dateSelector, dateSetter, dayMuhurta, dayMuhurtaBox,
          horaSelector, nextBtn, nightMuhurta, nightMuhurtaBox, placeSelector, prevBtn, selectedTitle,
          sunDetailsSetter);
    }
    // Converts the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
