/*
 * Binds the fragment_mbirth_details layout: a NestedScrollView root holding a ProgressBar field
 * named loader and a LinearLayout field named mastrodetailsHolder. Both inflate overloads inflate
 * the layout and pass its root to bind. bind fails with a NullPointerException naming the first of
 * the two ids it cannot find.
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

public final class FragmentMbirthDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout mastrodetailsHolder;

  private FragmentMbirthDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar loader, @NonNull LinearLayout mastrodetailsHolder) {
    this.rootView = rootView;
    this.loader = loader;
    this.mastrodetailsHolder = mastrodetailsHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMbirthDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMbirthDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mbirth_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMbirthDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids match the ones FragmentMastroDetailsBinding looks up. The search is limited to
      // the subtree under rootView, so only this layout's views are found.
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.mastrodetailsHolder;
      LinearLayout mastrodetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (mastrodetailsHolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMbirthDetailsBinding((NestedScrollView) rootView, loader,
          mastrodetailsHolder);
    }
    // Reached only after a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
