/*
 * Binds the activity_attitude_number layout: a NestedScrollView root with a dataHolder
 * LinearLayout and two header TextViews, dobHeaderSetter and nameHeaderSetter. Both inflate
 * overloads end in bind, which finds the three children by id and builds an instance only when all
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityAttitudeNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final TextView nameHeaderSetter;

  /**
   * Private, so the only way to get an instance is through bind or inflate.
   */
  private ActivityAttitudeNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout dataHolder, @NonNull TextView dobHeaderSetter,
      @NonNull TextView nameHeaderSetter) {
    this.rootView = rootView;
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
  public static ActivityAttitudeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttitudeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false sizes the root for the parent while still
    // returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_attitude_number, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttitudeNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow the order dataHolder, dobHeaderSetter, nameHeaderSetter; if both headers were
    // missing, only dobHeaderSetter would be reported.
    missingId: {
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

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new ActivityAttitudeNumberBinding((NestedScrollView) rootView, dataHolder,
          dobHeaderSetter, nameHeaderSetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
