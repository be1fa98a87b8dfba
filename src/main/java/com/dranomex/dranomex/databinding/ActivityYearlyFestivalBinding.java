/*
 * Holds typed references to the activity_yearly_festival layout, a LinearLayout root holding
 * festivalPager, monthTabs and yearSpinner. Both inflate overloads load the layout and pass the
 * unattached root to bind, adding it to parent first only when asked. bind resolves the three
 * children in declaration order and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID, so callers never receive a partly
 * filled binding.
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

public final class ActivityYearlyFestivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager festivalPager;

  @NonNull
  public final TabLayout monthTabs;

  @NonNull
  public final Spinner yearSpinner;

  private ActivityYearlyFestivalBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager festivalPager, @NonNull TabLayout monthTabs, @NonNull Spinner yearSpinner) {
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
  public static ActivityYearlyFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYearlyFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so that bind gets the layout's root. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_yearly_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYearlyFestivalBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // breaks out to the error below.
    int id;
    // The break leaves id at the failing lookup. For example, if monthTabs is missing,
    // festivalPager is found, id holds R.id.monthTabs, and yearSpinner is skipped.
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

      // The root cast requires the layout's top view to be a LinearLayout; otherwise it throws
      // ClassCastException after all three lookups have succeeded.
      return new ActivityYearlyFestivalBinding((LinearLayout) rootView, festivalPager, monthTabs,
          yearSpinner);
    }
    // The exception names the view by resource name, so a layout edit that drops or renames a
    // child shows up here the first time bind runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
