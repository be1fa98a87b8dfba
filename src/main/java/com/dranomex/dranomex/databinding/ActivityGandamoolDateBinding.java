/*
 * Binds the gandamool date layout to typed fields: a LinearLayout root holding a ViewPager named
 * festivalPager, a Material TabLayout named monthTabs and a Spinner named yearSpinner. inflate
 * creates the tree, and bind resolves the three children by ID, throwing with the missing view's
 * name if any is absent.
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

public final class ActivityGandamoolDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the androidx.viewpager ViewPager; the layout element for this ID must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final ViewPager festivalPager;

  @NonNull
  public final TabLayout monthTabs;

  @NonNull
  public final Spinner yearSpinner;

  private ActivityGandamoolDateBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGandamoolDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to place the root in a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGandamoolDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gandamool_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGandamoolDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so if yearSpinner alone is missing, the message names
    // yearSpinner after the other two lookups succeeded.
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

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityGandamoolDateBinding((LinearLayout) rootView, festivalPager, monthTabs,
          yearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
