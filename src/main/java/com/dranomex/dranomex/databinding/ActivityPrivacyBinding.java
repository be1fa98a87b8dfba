/*
 * Turns the privacy layout into one object holding typed references to its views. Both inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind looks up
 * a progress bar and a web view by id and wraps them with the root. Each call builds a new,
 * independent holder.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final WebView webView;

  private ActivityPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loader, @NonNull WebView webView) {
    this.rootView = rootView;
    this.loader = loader;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached root with no parent container, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get matching layout parameters, and attaching is
    // left to addView below; attachToParent true with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.loader;
      // The assignment casts the result to ProgressBar, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-id path.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws even when both children
      // were found.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, loader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
