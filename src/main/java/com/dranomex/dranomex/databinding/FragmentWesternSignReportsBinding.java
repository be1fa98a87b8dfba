/*
 * Turns a fragment_western_sign_reports layout into an object that exposes its root
 * NestedScrollView and two TextViews, details and reports. Both inflate methods inflate the layout
 * and pass the result to bind. bind looks up each required child and builds the instance only if
 * both are found. A binding therefore never holds a null view reference.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWesternSignReportsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView reports;

  private FragmentWesternSignReportsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView details, @NonNull TextView reports) {
    this.rootView = rootView;
    this.details = details;
    this.reports = reports;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWesternSignReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWesternSignReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent shape the root's LayoutParams
    // without adding the root. The explicit addView then does the attach, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_western_sign_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWesternSignReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, details and then reports, and the first one that misses ends
    // the block. If both are missing, id still equals R.id.details, and only that view is named in
    // the error.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.reports;
      TextView reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      // The root must actually be a NestedScrollView for this cast to succeed; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new FragmentWesternSignReportsBinding((NestedScrollView) rootView, details, reports);
    }
    // Resources.getResourceName gives the package:type/entry form, so the message names a view
    // such as com.dranomex.dranomex:id/reports rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
