/*
 * Binds a report_table_view layout whose RelativeLayout root holds a pReport TextView, two
 * LinearLayouts (row1 and slider) and a sliderText TextView. Both inflate overloads inflate the
 * layout and end in bind. bind resolves the four children in order and constructs the binding only
 * when all are found. The first missing child produces a NullPointerException naming its resource,
 * so a returned binding never contains nulls.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ReportTableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pReport;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final TextView sliderText;

  private ReportTableViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView pReport,
      @NonNull LinearLayout row1, @NonNull LinearLayout slider, @NonNull TextView sliderText) {
    this.rootView = rootView;
    this.pReport = pReport;
    this.row1 = row1;
    this.slider = slider;
    this.sliderText = sliderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the separate addView does the attach, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.report_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportTableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run p_report, row1, slider and then sliderText, and the first one that returns null
    // ends the block. For example, if slider and sliderText are both missing, id stays at
    // R.id.slider, and that alone is reported.
    missingId: {
      // The layout id is p_report, while the field is pReport. Renaming either the id or the field
      // does not update the other, and lookups use the R.id name.
      id = R.id.p_report;
      TextView pReport = ViewBindings.findChildViewById(rootView, id);
      if (pReport == null) {
        break missingId;
      }

      id = R.id.row1;
      // row1 and slider must be LinearLayouts, or a subclass, for these assignments to succeed. A
      // view of another type under either id throws ClassCastException rather than the
      // missing-view error.
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderText;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout for this cast to succeed.
      return new ReportTableViewBinding((RelativeLayout) rootView, pReport, row1, slider,
          sliderText);
    }
    // Reached only after a break; getResourceName renders the failing id as package:id/name, such
    // as com.dranomex.dranomex:id/p_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
