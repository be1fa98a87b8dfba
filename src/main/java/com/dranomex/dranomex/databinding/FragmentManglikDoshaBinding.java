/*
 * Holds typed references to the views of the fragment_manglik_dosha layout: a NestedScrollView
 * root, a LinearLayout, three TextViews and a ProgressBar. Both inflate overloads create the
 * layout and pass its root to bind. bind looks up all five children by id in a fixed order and
 * fails with a NullPointerException that names the first one absent. Callers that already have a
 * root can call bind directly.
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

public final class FragmentManglikDoshaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout completeReportHolder;

  @NonNull
  public final TextView conclusion;

  @NonNull
  public final TextView manglikDetails;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView yesno;

  private FragmentManglikDoshaBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout completeReportHolder, @NonNull TextView conclusion,
      @NonNull TextView manglikDetails, @NonNull ProgressBar progressBar, @NonNull TextView yesno) {
    this.rootView = rootView;
    this.completeReportHolder = completeReportHolder;
    this.conclusion = conclusion;
    this.manglikDetails = manglikDetails;
    this.progressBar = progressBar;
    this.yesno = yesno;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManglikDoshaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManglikDoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned View is the layout root that
    // bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_manglik_dosha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManglikDoshaBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: store the id, find the child, and break on
    // null. The value left in id is therefore the one that failed.
    missingId: {
      id = R.id.completeReportHolder;
      LinearLayout completeReportHolder = ViewBindings.findChildViewById(rootView, id);
      if (completeReportHolder == null) {
        break missingId;
      }

      id = R.id.conclusion;
      TextView conclusion = ViewBindings.findChildViewById(rootView, id);
      if (conclusion == null) {
        break missingId;
      }

      id = R.id.manglikDetails;
      TextView manglikDetails = ViewBindings.findChildViewById(rootView, id);
      if (manglikDetails == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor means all five lookups returned non-null
      // views.
      id = R.id.yesno;
      TextView yesno = ViewBindings.findChildViewById(rootView, id);
      if (yesno == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentManglikDoshaBinding((NestedScrollView) rootView, completeReportHolder,
          conclusion, manglikDetails, progressBar, yesno);
    }
    // Reached only through a break, when id names the missing view. For example, it holds
    // R.id.progressBar if the first three views were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
