/*
 * Binds the fragment_sarvashtak layout, whose root is a FrameLayout and which has no child views
 * bound to fields. inflate creates the tree, attaches it to the parent if asked, and passes it to
 * bind, which only wraps the root.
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

public final class FragmentSarvashtakBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSarvashtakBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarvashtakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarvashtakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the FrameLayout itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sarvashtak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSarvashtakBinding bind(@NonNull View rootView) {
    // An explicit check turns a null argument into a NullPointerException labelled rootView before
    // the cast. With no children to look up, any FrameLayout root is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSarvashtakBinding((FrameLayout) rootView);
  }
}
