/*
 * Binds the views of the activity_asta layout, among them a year spinner, a holder layout and
 * previous, next and place buttons, to typed final fields. inflate builds the tree and hands its
 * root to bind. bind looks up six required children by id in declaration order and returns an
 * instance only if all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityAstaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dateSetter;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private so every instance comes from bind with all six views already found.
   */
  private ActivityAstaBinding(@NonNull NestedScrollView rootView, @NonNull TextView dateSetter,
      @NonNull LinearLayout holder, @NonNull FancyButton nextBtn,
      @NonNull FancyButton placeSelector, @NonNull FancyButton prevBtn,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.dateSetter = dateSetter;
    this.holder = holder;
    this.nextBtn = nextBtn;
    this.placeSelector = placeSelector;
    this.prevBtn = prevBtn;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, not the parent; the parent is
    // passed only so the root's layout params fit it.
    View root = inflater.inflate(R.layout.activity_asta, parent, false);
    if (attachToParent) {
      // Calls addView on parent, so parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on exit from the block it holds exactly the id that
    // failed, e.g. R.id.placeSelector if the first three were found.
    missingId: {
      id = R.id.dateSetter;
      TextView dateSetter = ViewBindings.findChildViewById(rootView, id);
      if (dateSetter == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FancyButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ActivityAstaBinding((NestedScrollView) rootView, dateSetter, holder, nextBtn,
          placeSelector, prevBtn, yearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
