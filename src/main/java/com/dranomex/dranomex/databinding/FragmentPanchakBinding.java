/*
 * Wraps the fragment_panchak layout, whose FrameLayout root has no child views bound, so the
 * binding carries only that root. inflate builds the tree and passes it to bind.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dranomex.dranomex.R;

public final class FragmentPanchakBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPanchakBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPanchakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPanchakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterwards only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_panchak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPanchakBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only null guard; without it a null root would pass the
    // cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new FragmentPanchakBinding((FrameLayout) rootView);
  }
}
