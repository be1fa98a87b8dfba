/*
 * Wraps the spinner_list layout, whose root is itself a TextView with no children to look up, so
 * the binding holds only that root.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranomex.dranomex.R;

public final class SpinnerListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SpinnerListBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView itself, which bind needs. It is then added
    // to parent by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerListBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message "rootView". A root that is not a TextView fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerListBinding((TextView) rootView);
  }
}
