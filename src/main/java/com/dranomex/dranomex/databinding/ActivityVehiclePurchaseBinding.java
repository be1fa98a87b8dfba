/*
 * Holds typed references to the views of the activity_vehicle_purchase layout, whose root is a
 * NestedScrollView. Both inflate overloads end in bind. bind looks up six children in a fixed
 * order (dateSetter, muhurtaHolder, nextBtn, placeSelector, prevBtn and yearSpinner) and builds
 * the binding only once every one is found. If any lookup returns null, bind throws a
 * NullPointerException naming that view's resource, so a caller gets either a fully populated
 * binding or none. The fields are final and set once in the private constructor.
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

public final class ActivityVehiclePurchaseBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dateSetter;

  @NonNull
  public final LinearLayout muhurtaHolder;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final Spinner yearSpinner;

  private ActivityVehiclePurchaseBinding(@NonNull NestedScrollView rootView,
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

  /**
   * This overload passes no parent, so the root receives no layout parameters from a container and
   * stays unattached for the caller to place.
   */
  @NonNull
  public static ActivityVehiclePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehiclePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. When attachToParent is true, the root is added to
    // parent here, and bind then runs on the root itself rather than on parent.
    View root = inflater.inflate(R.layout.activity_vehicle_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehiclePurchaseBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // breaks out to the error below.
    int id;
    // A failed lookup leaves id at the value that failed. For example, if nextBtn is absent,
    // dateSetter and muhurtaHolder are still found, id holds R.id.nextBtn, and the break skips
    // placeSelector, prevBtn and yearSpinner.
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

      // The root cast requires the layout's top view to be a NestedScrollView; otherwise it throws
      // ClassCastException even though every child was found.
      return new ActivityVehiclePurchaseBinding((NestedScrollView) rootView, dateSetter,
          muhurtaHolder, nextBtn, placeSelector, prevBtn, yearSpinner);
    }
    // The method throws instead of returning, so bind never yields null, and the only way out of
    // the labelled block other than the return is this error path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
