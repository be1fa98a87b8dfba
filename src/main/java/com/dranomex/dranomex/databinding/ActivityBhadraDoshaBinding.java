/*
 * Binds the activity_bhadra_dosha layout, a LinearLayout root holding a ViewPager named
 * festivalPager, a TabLayout named monthTabs and a yearSpinner. inflate produces the tree and bind
 * resolves the three children by id. The instance is built only when all are present; otherwise a
 * NullPointerException carries the resource name of the first missing id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBhadraDoshaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager festivalPager;

  @NonNull
  public final TabLayout monthTabs;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private; bind is the one place instances are built, after all three lookups pass.
   */
  private ActivityBhadraDoshaBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager festivalPager, @NonNull TabLayout monthTabs,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.festivalPager = festivalPager;
    this.monthTabs = monthTabs;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBhadraDoshaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBhadraDoshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so the view returned is the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_bhadra_dosha, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBhadraDoshaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.festivalPager;
      ViewPager festivalPager = ViewBindings.findChildViewById(rootView, id);
      if (festivalPager == null) {
        break missingId;
      }

      id = R.id.monthTabs;
      TabLayout monthTabs = ViewBindings.findChildViewById(rootView, id);
      if (monthTabs == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      return new ActivityBhadraDoshaBinding((LinearLayout) rootView, festivalPager, monthTabs,
          yearSpinner);
    }
    // getResourceName returns a name of the form package:id/entry, for example ending in
    // id/monthTabs when that tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
