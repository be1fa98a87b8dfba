/*
 * Binds the fragment_varshaphal_report layout, whose root must be a RelativeLayout, to an object
 * holding a ProgressBar and a RecyclerView. inflate builds the view tree and passes its root to
 * bind. bind finds both views once, or throws NullPointerException naming the first one it could
 * not find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshaphalReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * Only the RecyclerView reference is kept. Its adapter and layout manager must be set by whoever
   * uses the binding before any rows can be shown.
   */
  @NonNull
  public final RecyclerView reportTableView;

  private FragmentVarshaphalReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loader, @NonNull RecyclerView reportTableView) {
    this.rootView = rootView;
    this.loader = loader;
    this.reportTableView = reportTableView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVarshaphalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVarshaphalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the layout root. The add below happens
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_varshaphal_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVarshaphalReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is loader, then reportTableView. id keeps whichever was tried last, so a missing
    // loader is reported even when reportTableView is also absent.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.reportTableView;
      RecyclerView reportTableView = ViewBindings.findChildViewById(rootView, id);
      if (reportTableView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after
      // both lookups have already succeeded.
      return new FragmentVarshaphalReportBinding((RelativeLayout) rootView, loader,
          reportTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
