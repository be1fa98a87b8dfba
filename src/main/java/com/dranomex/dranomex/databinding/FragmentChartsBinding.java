/*
 * Holds typed references to the fragment_charts layout: a Spinner, a RadioGroup, two RadioButtons,
 * a title TextView, a FrameLayout chartView, a cpholder LinearLayout and a ProgressBar, all under
 * a NestedScrollView root. inflate builds the layout and bind resolves the eight views in
 * alphabetical field order, returning a binding only when all are found. The two RadioButtons are
 * bound by their own ids, independently of chartStyle.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class FragmentChartsBinding implements ViewBinding {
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
  public final LinearLayout cpholder;

  @NonNull
  public final RadioButton northChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RadioButton southChart;

  private FragmentChartsBinding(@NonNull NestedScrollView rootView, @NonNull Spinner chartSelector,
      @NonNull RadioGroup chartStyle, @NonNull TextView chartTitle, @NonNull FrameLayout chartView,
      @NonNull LinearLayout cpholder, @NonNull RadioButton northChart,
      @NonNull ProgressBar progressBar, @NonNull RadioButton southChart) {
    this.rootView = rootView;
    this.chartSelector = chartSelector;
    this.chartStyle = chartStyle;
    this.chartTitle = chartTitle;
    this.chartView = chartView;
    this.cpholder = cpholder;
    this.northChart = northChart;
    this.progressBar = progressBar;
    this.southChart = southChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps parent's layout params on the root while
    // leaving attachment to attachToParent; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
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

      id = R.id.cpholder;
      LinearLayout cpholder = ViewBindings.findChildViewById(rootView, id);
      if (cpholder == null) {
        break missingId;
      }

      // northChart and southChart are checked separately and far apart, so a layout missing only
      // southChart fails after the six views before it have resolved.
      id = R.id.northChart;
      RadioButton northChart = ViewBindings.findChildViewById(rootView, id);
      if (northChart == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.southChart;
      RadioButton southChart = ViewBindings.findChildViewById(rootView, id);
      if (southChart == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the root is cast, so a top
      // element other than NestedScrollView throws ClassCastException.
      return new FragmentChartsBinding((NestedScrollView) rootView, chartSelector, chartStyle,
          chartTitle, chartView, cpholder, northChart, progressBar, southChart);
    }
    // getResourceName turns the failed id into its full resource name, for example the chartView
    // id when the FrameLayout is absent, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
