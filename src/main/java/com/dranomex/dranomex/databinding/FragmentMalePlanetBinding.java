/*
 * Binds the views of the fragment_male_planet layout into one object with typed final fields: a
 * NestedScrollView root, a Spinner, a RadioGroup, two RadioButtons, a TextView, a FrameLayout and
 * a LinearLayout. Callers either inflate the layout through an inflate overload or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every required child by id and
 * builds the object only when all of them are found. Once built, the object holds fixed references
 * and does no further lookups.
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

public final class FragmentMalePlanetBinding implements ViewBinding {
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

  private FragmentMalePlanetBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMalePlanetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMalePlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so that inflate returns the layout
    // root and not the parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_male_planet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMalePlanetBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below and skips the
    // constructor; a full pass returns from inside the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. Example: if chartTitle is absent, the first two lookups succeed, id is
      // R.id.chartTitle at the break, and the message names chartTitle.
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
      RadioButton northChart = ViewBindings.findChildViewById(rootView, id);
      if (northChart == null) {
        break missingId;
      }

      id = R.id.southChart;
      RadioButton southChart = ViewBindings.findChildViewById(rootView, id);
      if (southChart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; a root of any other type throws
      // ClassCastException here.
      return new FragmentMalePlanetBinding((NestedScrollView) rootView, chartSelector, chartStyle,
          chartTitle, chartView, malePlanetHolder, northChart, southChart);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string, such as one
    // ending in "id/chartTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
