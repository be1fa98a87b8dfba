/*
 * Wraps the fragment_numero_report layout: a NestedScrollView root with a progress bar and a
 * TextView named report. The inflate overloads build the views and delegate to bind, which fetches
 * both children by id and constructs the binding only if each exists.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentNumeroReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView report;

  private FragmentNumeroReportBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView report) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.report = report;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumeroReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumeroReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; parent, if present,
    // only supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_numero_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumeroReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The progress bar is looked up first; a null there breaks out before report is searched, and
    // id still identifies progressBar.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; otherwise the cast throws ClassCastException.
      return new FragmentNumeroReportBinding((NestedScrollView) rootView, progressBar, report);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
