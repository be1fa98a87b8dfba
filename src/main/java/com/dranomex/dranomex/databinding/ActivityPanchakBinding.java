/*
 * Binds the activity_panchak layout, whose root is a LinearLayout, to typed fields for a
 * ViewPager, a TabLayout and a Spinner. Both inflate overloads end in bind, which looks the three
 * up in the order pager, tabs, spinner and stops at the first absent one.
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

public final class ActivityPanchakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager festivalPager;

  @NonNull
  public final TabLayout monthTabs;

  @NonNull
  public final Spinner yearSpinner;

  private ActivityPanchakBinding(@NonNull LinearLayout rootView, @NonNull ViewPager festivalPager,
      @NonNull TabLayout monthTabs, @NonNull Spinner yearSpinner) {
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
  public static ActivityPanchakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanchakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_panchak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanchakBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout root is a LinearLayout; a view of another type that still
      // contains the three ids passes the lookups and then fails here with ClassCastException.
      return new ActivityPanchakBinding((LinearLayout) rootView, festivalPager, monthTabs,
          yearSpinner);
    }
    // The saved int is turned into its resource name, so a layout lacking yearSpinner yields a
    // message ending in id/yearSpinner rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
