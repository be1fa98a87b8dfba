/*
 * Binds the activity_transit layout, rooted in a NestedScrollView, to six required views: a
 * TextView, a LinearLayout, three FancyButtons and a Spinner. inflate creates the tree and passes
 * its root to bind, or bind can be called on a tree built elsewhere. bind looks up the ids in
 * field order and returns a binding only if all are found. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class ActivityTransitBinding implements ViewBinding {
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

  private ActivityTransitBinding(@NonNull NestedScrollView rootView, @NonNull TextView dateSetter,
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
  public static ActivityTransitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params, and the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.activity_transit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitBinding bind(@NonNull View rootView) {
    // Each step writes the id it is about to search, so the shared failure path can report it.
    int id;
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

      // Runs only after all six lookups succeed. The root must be a NestedScrollView for the cast
      // to hold.
      return new ActivityTransitBinding((NestedScrollView) rootView, dateSetter, holder, nextBtn,
          placeSelector, prevBtn, yearSpinner);
    }
    // Example: if yearSpinner is missing, the other five were found first and the message names
    // yearSpinner's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
