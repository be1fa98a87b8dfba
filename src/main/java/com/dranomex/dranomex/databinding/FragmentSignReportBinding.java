/*
 * Binds the fragment_sign_report layout, rooted in a NestedScrollView, to a ProgressBar, a
 * LinearLayout, a TextView and a Spinner. The inflate overloads build the tree and pass it to
 * bind. bind requires all four ids to be present beneath the root. Otherwise it throws a
 * NullPointerException naming the first id missing.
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

public final class FragmentSignReportBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its NestedScrollView type.
   */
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

  private FragmentSignReportBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentSignReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned. A true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sign_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked alphabetically. For example, a missing reportTitle stops the search after
    // progressBar and reportHolder, and signSelector is never looked up.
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

      // The cast requires a NestedScrollView root. Any other type throws a ClassCastException
      // here.
      return new FragmentSignReportBinding((NestedScrollView) rootView, progressBar, reportHolder,
          reportTitle, signSelector);
    }
    // The message carries the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
