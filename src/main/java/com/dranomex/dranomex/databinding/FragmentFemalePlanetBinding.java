/*
 * Binds the fragment_female_planet layout: a NestedScrollView root holding a Spinner
 * chartSelector, a RadioGroup chartStyle, the RadioButtons northChart and southChart, a TextView
 * chartTitle, a FrameLayout chartView and a LinearLayout malePlanetHolder. The inflate overloads
 * build the tree and pass the root to bind. bind resolves the seven children by id one after
 * another and creates the binding only when every lookup succeeds. The fields are final and set
 * once by the private constructor.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public final class FragmentFemalePlanetBinding implements ViewBinding {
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
  public final LinearLayout malePlanetHolder;

  @NonNull
  public final RadioButton northChart;

  @NonNull
  public final RadioButton southChart;

  private FragmentFemalePlanetBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner chartSelector, @NonNull RadioGroup chartStyle,
      @NonNull TextView chartTitle, @NonNull FrameLayout chartView,
      @NonNull LinearLayout malePlanetHolder, @NonNull RadioButton northChart,
      @NonNull RadioButton southChart) {
    this.rootView = rootView;
    this.chartSelector = chartSelector;
    this.chartStyle = chartStyle;
    this.chartTitle = chartTitle;
    this.chartView = chartView;
    this.malePlanetHolder = malePlanetHolder;
    this.northChart = northChart;
    this.southChart = southChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFemalePlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFemalePlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when a parent is given, and added only afterwards, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_female_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFemalePlanetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order, chartSelector through southChart, and the first absent view ends
    // the search. A layout missing both chartView and southChart therefore reports only chartView.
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

      id = R.id.malePlanetHolder;
      LinearLayout malePlanetHolder = ViewBindings.findChildViewById(rootView, id);
      if (malePlanetHolder == null) {
        break missingId;
      }

      id = R.id.northChart;
      // findChildViewById searches below rootView, so the two RadioButtons are found wherever they
      // sit in the tree, not only as direct children.
      RadioButton northChart = ViewBindings.findChildViewById(rootView, id);
      if (northChart == null) {
        break missingId;
      }

      id = R.id.southChart;
      RadioButton southChart = ViewBindings.findChildViewById(rootView, id);
      if (southChart == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after all seven lookups, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view message.
      return new FragmentFemalePlanetBinding((NestedScrollView) rootView, chartSelector, chartStyle,
          chartTitle, chartView, malePlanetHolder, northChart, southChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
