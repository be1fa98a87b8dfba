/*
 * Binds the fragment_kaal_sarp_dosha layout's four text views, one LinearLayout and its progress
 * bar to final fields, with a NestedScrollView as root. Both inflate overloads end in bind, which
 * looks up cmpReport, completeReportHolder, kaalSarpaDetails, oneline, progressBar and yesno in
 * that order and stops at the first one absent. A missing view raises NullPointerException
 * carrying its resource name rather than leaving a null field, so code using the binding can
 * dereference any field directly.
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

public final class FragmentKaalSarpDoshaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cmpReport;

  @NonNull
  public final LinearLayout completeReportHolder;

  @NonNull
  public final TextView kaalSarpaDetails;

  @NonNull
  public final TextView oneline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView yesno;

  private FragmentKaalSarpDoshaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cmpReport, @NonNull LinearLayout completeReportHolder,
      @NonNull TextView kaalSarpaDetails, @NonNull TextView oneline,
      @NonNull ProgressBar progressBar, @NonNull TextView yesno) {
    this.rootView = rootView;
    this.cmpReport = cmpReport;
    this.completeReportHolder = completeReportHolder;
    this.kaalSarpaDetails = kaalSarpaDetails;
    this.oneline = oneline;
    this.progressBar = progressBar;
    this.yesno = yesno;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKaalSarpDoshaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result has no parent and takes no layout
    // parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKaalSarpDoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kaal_sarp_dosha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKaalSarpDoshaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label shares its name with the String declared after the block; labels and local
    // variables live in separate namespaces in Java, so both can be used.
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

      id = R.id.kaalSarpaDetails;
      TextView kaalSarpaDetails = ViewBindings.findChildViewById(rootView, id);
      if (kaalSarpaDetails == null) {
        break missingId;
      }

      id = R.id.oneline;
      TextView oneline = ViewBindings.findChildViewById(rootView, id);
      if (oneline == null) {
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

      // Only reached when all six lookups returned non-null; the cast assumes the layout's root
      // element is a NestedScrollView.
      return new FragmentKaalSarpDoshaBinding((NestedScrollView) rootView, cmpReport,
          completeReportHolder, kaalSarpaDetails, oneline, progressBar, yesno);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required ID is reported as a NullPointerException; for example, a
    // fragment_kaal_sarp_dosha without yesno fails only after the five earlier lookups have
    // passed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
