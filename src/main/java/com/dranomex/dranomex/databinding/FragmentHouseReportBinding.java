/*
 * Binds the fragment_house_report layout: a NestedScrollView root holding a ProgressBar, a
 * LinearLayout reportHolder, a TextView reportTitle and a Spinner signSelector. The inflate
 * overloads build the tree and call bind, which resolves the four children by id in that order.
 * The binding is constructed only when all four are found; otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentHouseReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportHolder;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final Spinner signSelector;

  private FragmentHouseReportBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout reportHolder,
      @NonNull TextView reportTitle, @NonNull Spinner signSelector) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.reportHolder = reportHolder;
    this.reportTitle = reportTitle;
    this.signSelector = signSelector;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHouseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false a parent may still be given; it only shapes the root's layout
    // params, and the root stays detached for the caller to add.
    View root = inflater.inflate(R.layout.fragment_house_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHouseReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // progressBar is checked first here; if it and signSelector are both absent, the message names
    // progressBar.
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

      id = R.id.signSelector;
      Spinner signSelector = ViewBindings.findChildViewById(rootView, id);
      if (signSelector == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a root that is not a NestedScrollView but contains
      // all four ids throws ClassCastException instead of the missing-view error.
      return new FragmentHouseReportBinding((NestedScrollView) rootView, progressBar, reportHolder,
          reportTitle, signSelector);
    }
    // getResourceName expands the id to its package:type/name string, so the message ends in
    // something like id/signSelector when only the spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
