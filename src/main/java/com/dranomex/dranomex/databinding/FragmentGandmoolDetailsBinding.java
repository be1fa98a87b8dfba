/*
 * Wraps the fragment_gandmool_details layout, whose NestedScrollView root is the only view
 * exposed; no child views are looked up. inflate builds the tree, and bind just checks and casts
 * the root.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dranomex.dranomex.R;

public final class FragmentGandmoolDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private FragmentGandmoolDetailsBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGandmoolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGandmoolDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gandmool_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGandmoolDetailsBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-view path, so a null root is the one case reported
    // by name. A non-null root of another type throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentGandmoolDetailsBinding((NestedScrollView) rootView);
  }
}
