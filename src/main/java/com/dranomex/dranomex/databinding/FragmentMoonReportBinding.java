/*
 * Holds the fragment_moon_report layout's NestedScrollView root with a progress bar, a
 * LinearLayout holder and a title view. Callers get an instance from inflate, which builds the
 * tree and delegates to bind, or from bind on a tree they already have. bind succeeds only when
 * all three ids resolve.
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

public final class FragmentMoonReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout reportHolder;

  @NonNull
  public final TextView reportTitle;

  private FragmentMoonReportBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMoonReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind requires. parent, when
    // given, only shapes layout params, and adding the root to it afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_moon_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoonReportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null lookup leaves the labeled block with id still set to that view; for example, a
    // missing reportHolder yields an error naming reportHolder, and reportTitle is never checked.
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

      return new FragmentMoonReportBinding((NestedScrollView) rootView, progressBar, reportHolder,
          reportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
