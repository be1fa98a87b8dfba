/*
 * Binds the fragment_dasha_phala layout, whose NestedScrollView root holds a WebView named details
 * and a ProgressBar. The inflate overloads inflate the layout and call bind, which resolves both
 * children by id before building the binding. Code holding a binding can therefore use details and
 * progressBar without null checks.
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

public final class FragmentDashaPhalaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView details;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentDashaPhalaBinding(@NonNull NestedScrollView rootView, @NonNull WebView details,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.details = details;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashaPhalaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashaPhalaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dasha_phala, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashaPhalaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.details;
      WebView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; passing any other root to bind
      // throws ClassCastException after both lookups succeed.
      return new FragmentDashaPhalaBinding((NestedScrollView) rootView, details, progressBar);
    }
    // If details is found but progressBar is not, id still holds R.id.progressBar here, so the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
