/*
 * Binds the fragment_surdarshan_chakra layout, rooted in a NestedScrollView, to a ProgressBar and
 * a WebView. The inflate overloads pass the tree to bind. bind requires both ids to be present
 * beneath the root and throws a NullPointerException naming the first one missing.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentSurdarshanChakraBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView web;

  private FragmentSurdarshanChakraBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull WebView web) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.web = web;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurdarshanChakraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurdarshanChakraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. When attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_surdarshan_chakra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurdarshanChakraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // progressBar is checked before web. If both are absent, only progressBar is reported, because
    // the block breaks at the first miss.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a NestedScrollView.
      return new FragmentSurdarshanChakraBinding((NestedScrollView) rootView, progressBar, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
