/*
 * Turns the property purchase layout into one object holding typed references to a date text, a
 * LinearLayout container, previous and next buttons, a place selector button and a year Spinner.
 * Either inflate overload builds the tree from the layout resource and passes its root to bind.
 * bind finds each view by id in a fixed order, and builds the holder only when all six are present
 * and the root is a NestedScrollView. No state is shared between holders.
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

public final class ActivityPropertyPurchaseBinding implements ViewBinding {
  /**
   * Exposed through getRoot; this scroll view is the view a caller hands to the screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dateSetter;

  /**
   * Bound as a LinearLayout, so callers can add child views to it directly through this reference.
   */
  @NonNull
  public final LinearLayout muhurtaHolder;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  /**
   * Only the Spinner is bound; the binding sets no adapter or selection, so it starts with
   * whatever the layout gives it.
   */
  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private constructor; bind is the only route, so each field is known to be non-null once the
   * object exists.
   */
  private ActivityPropertyPurchaseBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView dateSetter, @NonNull LinearLayout muhurtaHolder,
      @NonNull FancyButton nextBtn, @NonNull FancyButton placeSelector,
      @NonNull FancyButton prevBtn, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.dateSetter = dateSetter;
    this.muhurtaHolder = muhurtaHolder;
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
  public static ActivityPropertyPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropertyPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so attaching is done only once, by addView below when asked; a
    // null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_property_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropertyPurchaseBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.dateSetter;
      TextView dateSetter = ViewBindings.findChildViewById(rootView, id);
      if (dateSetter == null) {
        break missingId;
      }

      id = R.id.muhurtaHolder;
      LinearLayout muhurtaHolder = ViewBindings.findChildViewById(rootView, id);
      if (muhurtaHolder == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // A view with this id but of another class throws ClassCastException at this typed
      // assignment, not the missing-id exception.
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

      // The root cast throws ClassCastException unless the inflated root is a NestedScrollView.
      return new ActivityPropertyPurchaseBinding((NestedScrollView) rootView, dateSetter,
          muhurtaHolder, nextBtn, placeSelector, prevBtn, yearSpinner);
    }
    // Only the first missing id in lookup order is named, for example
    // com.dranomex.dranomex:id/muhurtaHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
