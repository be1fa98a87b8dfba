/*
 * Binds the activity_chaughadiya layout, whose NestedScrollView root holds eleven required views:
 * date, place, previous and next buttons, two TextViews, a RadioGroup named horaSelector, day and
 * night RadioButtons, and day and night LinearLayouts. Both inflate overloads create the tree and
 * pass its root to bind, which looks the views up one by one. Only when every lookup succeeds is
 * an instance built with the root. On the first failure bind stops and throws a
 * NullPointerException naming that id, so later views are never searched.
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

public final class ActivityChaughadiyaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FancyButton dateSelector;

  @NonNull
  public final TextView dateSetter;

  /**
   * A LinearLayout, distinct from dayChaughadiyaBox, the RadioButton with a similar name; keep
   * their types apart when editing the layout.
   */
  @NonNull
  public final LinearLayout dayChaughadiya;

  @NonNull
  public final RadioButton dayChaughadiyaBox;

  @NonNull
  public final RadioGroup horaSelector;

  @NonNull
  public final FancyButton nextBtn;

  /**
   * The night counterpart of dayChaughadiya; its RadioButton is nightChaughadiyaBox.
   */
  @NonNull
  public final LinearLayout nightChaughadiya;

  @NonNull
  public final RadioButton nightChaughadiyaBox;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final TextView selectedTitle;

  /**
   * Private and taking all eleven views, so instances exist only after bind has found each one.
   */
  private ActivityChaughadiyaBinding(@NonNull NestedScrollView rootView,
      @NonNull FancyButton dateSelector, @NonNull TextView dateSetter,
      @NonNull LinearLayout dayChaughadiya, @NonNull RadioButton dayChaughadiyaBox,
      @NonNull RadioGroup horaSelector, @NonNull FancyButton nextBtn,
      @NonNull LinearLayout nightChaughadiya, @NonNull RadioButton nightChaughadiyaBox,
      @NonNull FancyButton placeSelector, @NonNull FancyButton prevBtn,
      @NonNull TextView selectedTitle) {
    this.rootView = rootView;
    this.dateSelector = dateSelector;
    this.dateSetter = dateSetter;
    this.dayChaughadiya = dayChaughadiya;
    this.dayChaughadiyaBox = dayChaughadiyaBox;
    this.horaSelector = horaSelector;
    this.nextBtn = nextBtn;
    this.nightChaughadiya = nightChaughadiya;
    this.nightChaughadiyaBox = nightChaughadiyaBox;
    this.placeSelector = placeSelector;
    this.prevBtn = prevBtn;
    this.selectedTitle = selectedTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChaughadiyaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChaughadiyaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false because attaching there would make inflate return the
    // parent, not the layout root that bind casts to NestedScrollView.
    View root = inflater.inflate(R.layout.activity_chaughadiya, parent, false);
    if (attachToParent) {
      // Called on parent, so parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChaughadiyaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven lookups run in this order; if the layout lost both horaSelector and selectedTitle,
    // the message would name only horaSelector, the earlier check.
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

      id = R.id.dayChaughadiya;
      LinearLayout dayChaughadiya = ViewBindings.findChildViewById(rootView, id);
      if (dayChaughadiya == null) {
        break missingId;
      }

      id = R.id.dayChaughadiyaBox;
      RadioButton dayChaughadiyaBox = ViewBindings.findChildViewById(rootView, id);
      if (dayChaughadiyaBox == null) {
        break missingId;
      }

      // A null result here, as after every lookup, is what sends control out of the block with id
      // still set to this view's id.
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

      id = R.id.nightChaughadiya;
      LinearLayout nightChaughadiya = ViewBindings.findChildViewById(rootView, id);
      if (nightChaughadiya == null) {
        break missingId;
      }

      id = R.id.nightChaughadiyaBox;
      RadioButton nightChaughadiyaBox = ViewBindings.findChildViewById(rootView, id);
      if (nightChaughadiyaBox == null) {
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

      // Reached only when all eleven views are found; the cast then throws ClassCastException if
      // the root is another type.
      return new ActivityChaughadiyaBinding((NestedScrollView) rootView, dateSelector, dateSetter,
          dayChaughadiya, dayChaughadiyaBox, horaSelector, nextBtn, nightChaughadiya,
          nightChaughadiyaBox, placeSelector, prevBtn, selectedTitle);
    }
    // The message ends with the resource name of the failing id, e.g. id/nightChaughadiyaBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
