/*
 * Inflates or wraps the activity_numerology_g layout and returns typed references to its
 * NestedScrollView root, one LinearLayout and two TextViews. Both inflate overloads end in bind,
 * which can also be called on an existing view; bind either finds every child or throws, so a
 * returned object never holds a null view.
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

public final class ActivityNumerologyGBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final TextView nameHeaderSetter;

  private ActivityNumerologyGBinding(@NonNull NestedScrollView rootView,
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
  public static ActivityNumerologyGBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerologyGBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attachment false lets the parent supply layout params for the
    // root, and attaching by hand afterwards keeps the returned root the inflated view rather than
    // parent; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_numerology_g, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerologyGBinding bind(@NonNull View rootView) {
    int id;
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

      return new ActivityNumerologyGBinding((NestedScrollView) rootView, dataHolder,
          dobHeaderSetter, nameHeaderSetter);
    }
    // If dataHolder is found but dobHeaderSetter is absent, id still equals R.id.dobHeaderSetter
    // when the break lands here, so the message names it and nameHeaderSetter is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
