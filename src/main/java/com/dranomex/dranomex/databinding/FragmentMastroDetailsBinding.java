/*
 * Binds the fragment_mastro_details layout: a NestedScrollView root holding a ProgressBar field
 * named loader and a LinearLayout field named mastrodetailsHolder. The inflate overloads delegate
 * to bind, which requires both ids and otherwise throws a NullPointerException naming the first
 * missing one.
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

public final class FragmentMastroDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final LinearLayout mastrodetailsHolder;

  private FragmentMastroDetailsBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMastroDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing getRoot() in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMastroDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout root; a true
    // attachToParent requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_mastro_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMastroDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loader is checked first, so when both views are absent the message names loader.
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

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMastroDetailsBinding((NestedScrollView) rootView, loader,
          mastrodetailsHolder);
    }
    // Reached only after a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
