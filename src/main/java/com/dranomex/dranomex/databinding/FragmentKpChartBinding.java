/*
 * Gives typed handles to the fragment_kp_chart layout, under a NestedScrollView root: a Spinner, a
 * RadioGroup with two RadioButtons, a title TextView and a FrameLayout. inflate turns the layout
 * resource into views and passes the root to bind, which must find all six IDs. The lookups run in
 * the order the fields are declared, and the first missing one aborts with a NullPointerException
 * carrying its resource name, so a binding is never built with a partial set of views.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentKpChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Spinner chartSelector;

  @NonNull
  public final RadioGroup chartStyle;

  @NonNull
  public final TextView chartTitle;

  @NonNull
  public final FrameLayout chartView;

  @NonNull
  public final RadioButton northChart;

  @NonNull
  public final RadioButton southChart;

  private FragmentKpChartBinding(@NonNull NestedScrollView rootView, @NonNull Spinner chartSelector,
      @NonNull RadioGroup chartStyle, @NonNull TextView chartTitle,
      @NonNull FrameLayout chartView, @NonNull RadioButton northChart,
      @NonNull RadioButton southChart) {
    this.rootView = rootView;
    this.chartSelector = chartSelector;
    this.chartStyle = chartStyle;
    this.chartTitle = chartTitle;
    this.chartView = chartView;
    this.northChart = northChart;
    this.southChart = southChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent, which may be null, only shapes the layout
    // parameters; addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_kp_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each view, including the two RadioButtons, is looked up from rootView rather than from
    // chartStyle, so where a button sits in the tree does not change which root the search starts
    // from.
    missingId: {
      id = R.id.chartSelector;
      Spinner chartSelector = ViewBindings.findChildViewById(rootView, id);
      if (chartSelector == null) {
        break missingId;
      }

      id = R.id.chartStyle;
      RadioGroup chartStyle = ViewBindings.findChildViewById(rootView, id);
      if (chartStyle == null) {
        break missingId;
      }

      id = R.id.chartTitle;
      TextView chartTitle = ViewBindings.findChildViewById(rootView, id);
      if (chartTitle == null) {
        break missingId;
      }

      id = R.id.chartView;
      FrameLayout chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.northChart;
      RadioButton northChart = ViewBindings.findChildViewById(rootView, id);
      if (northChart == null) {
        break missingId;
      }

      id = R.id.southChart;
      RadioButton southChart = ViewBindings.findChildViewById(rootView, id);
      if (southChart == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameter order; northChart and
      // southChart share a type, so swapping them would still compile while binding each button to
      // the wrong field.
      return new FragmentKpChartBinding((NestedScrollView) rootView, chartSelector, chartStyle,
          chartTitle, chartView, northChart, southChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
