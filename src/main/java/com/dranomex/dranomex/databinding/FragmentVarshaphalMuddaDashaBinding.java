/*
 * Binds the fragment_varshaphal_mudda_dasha layout, rooted at a NestedScrollView, to an object
 * holding one LinearLayout and one ProgressBar. inflate creates the view tree and passes its root
 * to bind, which looks up both views and throws NullPointerException naming the first one missing.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshaphalMuddaDashaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Held as a LinearLayout, so any rows shown in it are added by the code that uses this binding;
   * the layout alone decides what it starts with.
   */
  @NonNull
  public final LinearLayout basicDetailsHolder;

  @NonNull
  public final ProgressBar loader;

  private FragmentVarshaphalMuddaDashaBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout basicDetailsHolder, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.basicDetailsHolder = basicDetailsHolder;
    this.loader = loader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVarshaphalMuddaDashaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVarshaphalMuddaDashaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below rather than through the inflater keeps the returned view the layout
    // root, which the cast in bind needs. A non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_varshaphal_mudda_dasha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVarshaphalMuddaDashaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // basicDetailsHolder is checked before loader, so when both are missing the error names
    // basicDetailsHolder.
    missingId: {
      id = R.id.basicDetailsHolder;
      LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailsHolder == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView. A different root class throws ClassCastException
      // here, after both lookups have passed.
      return new FragmentVarshaphalMuddaDashaBinding((NestedScrollView) rootView, basicDetailsHolder,
          loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
