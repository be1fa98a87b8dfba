/*
 * Binds the activity_cat_to_human_year layout: a NestedScrollView root with a catAge Spinner, a
 * dataHolder LinearLayout and two header TextViews. bind resolves the four children by id and only
 * then builds an instance. If any is absent it throws a NullPointerException naming the first
 * missing id, and both inflate overloads go through it.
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

public final class ActivityCatToHumanYearBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by the id cat_age, whose name differs from this field's, so a rename of either must be
   * matched in bind.
   */
  @NonNull
  public final Spinner catAge;

  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final TextView nameHeaderSetter;

  /**
   * Private so callers obtain instances only through inflate or bind.
   */
  private ActivityCatToHumanYearBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner catAge, @NonNull LinearLayout dataHolder,
      @NonNull TextView dobHeaderSetter, @NonNull TextView nameHeaderSetter) {
    this.rootView = rootView;
    this.catAge = catAge;
    this.dataHolder = dataHolder;
    this.dobHeaderSetter = dobHeaderSetter;
    this.nameHeaderSetter = nameHeaderSetter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatToHumanYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatToHumanYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so inflate returns the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_cat_to_human_year, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatToHumanYearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is catAge, dataHolder, dobHeaderSetter, nameHeaderSetter; a layout lacking both
    // catAge and dataHolder is reported as missing cat_age.
    missingId: {
      id = R.id.cat_age;
      Spinner catAge = ViewBindings.findChildViewById(rootView, id);
      if (catAge == null) {
        break missingId;
      }

      id = R.id.dataHolder;
      LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.dobHeaderSetter;
      TextView dobHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (dobHeaderSetter == null) {
        break missingId;
      }

      id = R.id.nameHeaderSetter;
      TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderSetter == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // NestedScrollView.
      return new ActivityCatToHumanYearBinding((NestedScrollView) rootView, catAge, dataHolder,
          dobHeaderSetter, nameHeaderSetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
