/*
 * Binds the fragment_ascendant_report layout: a NestedScrollView root holding a ProgressBar, a
 * LinearLayout named reportHolder and a TextView named reportTitle. bind finds the three views in
 * that order and creates the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentAscendantReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A LinearLayout, so views can be added to it through the usual ViewGroup methods.
   */
  @NonNull
  public final LinearLayout reportHolder;

  @NonNull
  public final TextView reportTitle;

  private FragmentAscendantReportBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reportHolder,
      @NonNull TextView reportTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reportHolder = reportHolder;
    this.reportTitle = reportTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAscendantReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAscendantReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters and the call returns the
    // layout root instead of the parent; adding the view is left to the step below.
    View root = inflater.inflate(R.layout.fragment_ascendant_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAscendantReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first id not found, and id then names that view.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportHolder;
      LinearLayout reportHolder = ViewBindings.findChildViewById(rootView, id);
      if (reportHolder == null) {
        break missingId;
      }

      id = R.id.reportTitle;
      TextView reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a NestedScrollView, after all three
      // children were found.
      return new FragmentAscendantReportBinding((NestedScrollView) rootView, progressBar,
          reportHolder, reportTitle);
    }
    // For example, with progressBar missing, the message names progressBar even if the other two
    // ids are also absent, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
