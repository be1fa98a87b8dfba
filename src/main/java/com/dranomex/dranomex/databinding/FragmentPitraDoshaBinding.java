/*
 * Binds the fragment_pitra_dosha layout: a NestedScrollView root and six required descendants,
 * TextViews plus a LinearLayout and a ProgressBar. Both inflate overloads funnel into bind, and
 * bind is the only caller of the private constructor, so every binding has all six fields filled.
 * bind checks ids in a fixed order and stops at the first missing one.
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

public final class FragmentPitraDoshaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cmpReport;

  @NonNull
  public final LinearLayout completeReportHolder;

  @NonNull
  public final TextView conclusion;

  @NonNull
  public final TextView details;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView yesno;

  /**
   * Parameters follow the same order as the lookups in bind and the field declarations; a new view
   * has to be added in all three places.
   */
  private FragmentPitraDoshaBinding(@NonNull NestedScrollView rootView, @NonNull TextView cmpReport,
      @NonNull LinearLayout completeReportHolder, @NonNull TextView conclusion,
      @NonNull TextView details, @NonNull ProgressBar progressBar, @NonNull TextView yesno) {
    this.rootView = rootView;
    this.cmpReport = cmpReport;
    this.completeReportHolder = completeReportHolder;
    this.conclusion = conclusion;
    this.details = details;
    this.progressBar = progressBar;
    this.yesno = yesno;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPitraDoshaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPitraDoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; when attachToParent is
    // true the parent is used for addView and must therefore be non-null.
    View root = inflater.inflate(R.layout.fragment_pitra_dosha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPitraDoshaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cmpReport;
      TextView cmpReport = ViewBindings.findChildViewById(rootView, id);
      if (cmpReport == null) {
        break missingId;
      }

      id = R.id.completeReportHolder;
      LinearLayout completeReportHolder = ViewBindings.findChildViewById(rootView, id);
      if (completeReportHolder == null) {
        break missingId;
      }

      // If both conclusion and yesno were missing, the break here leaves id set to
      // R.id.conclusion, so only that name appears in the message.
      id = R.id.conclusion;
      TextView conclusion = ViewBindings.findChildViewById(rootView, id);
      if (conclusion == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.yesno;
      TextView yesno = ViewBindings.findChildViewById(rootView, id);
      if (yesno == null) {
        break missingId;
      }

      // Root must be a NestedScrollView; otherwise this cast throws ClassCastException after all
      // lookups succeed.
      return new FragmentPitraDoshaBinding((NestedScrollView) rootView, cmpReport,
          completeReportHolder, conclusion, details, progressBar, yesno);
    }
    // Only reached through a break, so id names the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
