/*
 * Binds the fragment_varshaphal_chart layout, rooted at a NestedScrollView, to an object holding a
 * RadioGroup, two RadioButtons, a title TextView, a FrameLayout and a ProgressBar. Callers either
 * inflate the layout through one of the inflate methods or bind an existing tree. bind requires
 * all six views to be present and returns the filled object only after each one has been found.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshaphalChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The group and its two buttons are held as separate fields. Nothing here checks that northChart
   * and southChart actually sit inside chartStyle; only the layout decides that.
   */
  @NonNull
  public final RadioGroup chartStyle;

  @NonNull
  public final TextView chartTitle;

  /**
   * A plain FrameLayout, so any view placed in it has to be added by whoever uses the binding.
   */
  @NonNull
  public final FrameLayout chartView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RadioButton northChart;

  @NonNull
  public final RadioButton southChart;

  /**
   * Arguments are taken by position. northChart and southChart share a type, so swapping them
   * compiles but binds each field to the other button.
   */
  private FragmentVarshaphalChartBinding(@NonNull NestedScrollView rootView,
      @NonNull RadioGroup chartStyle, @NonNull TextView chartTitle, @NonNull FrameLayout chartView,
      @NonNull ProgressBar loader, @NonNull RadioButton northChart,
      @NonNull RadioButton southChart) {
    this.rootView = rootView;
    this.chartStyle = chartStyle;
    this.chartTitle = chartTitle;
    this.chartView = chartView;
    this.loader = loader;
    this.northChart = northChart;
    this.southChart = southChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVarshaphalChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root are not applied, and the caller must
    // supply layout parameters when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVarshaphalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build LayoutParams here. Attaching is done separately so that bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_varshaphal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVarshaphalChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id always holds the last id tried. For example, if loader
    // and southChart are both absent, the break happens at R.id.loader and the message names
    // loader only.
    missingId: {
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

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      // The final cast throws ClassCastException when the root is not a NestedScrollView, even
      // though every child was found.
      return new FragmentVarshaphalChartBinding((NestedScrollView) rootView, chartStyle, chartTitle,
          chartView, loader, northChart, southChart);
    }
    // The message then reads, e.g., Missing required view with ID:
    // com.dranomex.dranomex:id/loader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
