/*
 * Binds the activity_planet_table layout, whose top view is a NestedScrollView, to eight typed
 * fields: five FancyButtons, the dateSetter TextView and two LinearLayouts. The inflate overloads
 * create the tree and pass it to bind. bind looks up each view by id under the root, in field
 * order, and builds the instance through the private constructor. Any absent id makes bind throw,
 * so an instance always holds all eight views.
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

public final class ActivityPlanetTableBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FancyButton dateSelector;

  @NonNull
  public final TextView dateSetter;

  @NonNull
  public final LinearLayout lagnTableHolder;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final LinearLayout pptableholder;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final FancyButton timeSelector;

  /**
   * Private and called only from bind, which has already rejected a null for each argument.
   */
  private ActivityPlanetTableBinding(@NonNull NestedScrollView rootView,
      @NonNull FancyButton dateSelector, @NonNull TextView dateSetter,
      @NonNull LinearLayout lagnTableHolder, @NonNull FancyButton nextBtn,
      @NonNull FancyButton placeSelector, @NonNull LinearLayout pptableholder,
      @NonNull FancyButton prevBtn, @NonNull FancyButton timeSelector) {
    this.rootView = rootView;
    this.dateSelector = dateSelector;
    this.dateSetter = dateSetter;
    this.lagnTableHolder = lagnTableHolder;
    this.nextBtn = nextBtn;
    this.placeSelector = placeSelector;
    this.pptableholder = pptableholder;
    this.prevBtn = prevBtn;
    this.timeSelector = timeSelector;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanetTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanetTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag even when attachToParent is true, because attaching inside
    // LayoutInflater would return the parent instead of the root that bind needs. If
    // attachToParent is true and the parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_planet_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanetTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if dateSelector and dateSetter exist but
    // lagnTableHolder does not, the block breaks with id equal to R.id.lagnTableHolder, the later
    // five views are never searched, and only that name appears in the exception.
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

      id = R.id.lagnTableHolder;
      LinearLayout lagnTableHolder = ViewBindings.findChildViewById(rootView, id);
      if (lagnTableHolder == null) {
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

      id = R.id.pptableholder;
      LinearLayout pptableholder = ViewBindings.findChildViewById(rootView, id);
      if (pptableholder == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      FancyButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.timeSelector;
      FancyButton timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivityPlanetTableBinding((NestedScrollView) rootView, dateSelector, dateSetter,
          lagnTableHolder, nextBtn, placeSelector, pptableholder, prevBtn, timeSelector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
