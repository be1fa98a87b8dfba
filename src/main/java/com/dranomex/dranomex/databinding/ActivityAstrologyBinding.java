/*
 * Binds the activity_astrology layout, whose LinearLayout root holds a ViewPager and a TabLayout
 * that bind finds by id. The root is exposed twice, as getRoot and as drawerLayout. If either
 * child is missing, bind throws a NullPointerException naming the first id not found, checking
 * pager before tabs.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAstrologyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; changes through either field affect the one view.
   */
  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private ActivityAstrologyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout drawerLayout, @NonNull ViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstrologyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstrologyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_astrology, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstrologyBinding bind(@NonNull View rootView) {
    // The root view itself is the drawer layout.
    LinearLayout drawerLayout = (LinearLayout) rootView;

    int id;
    // The root cast above runs before these lookups, so a root that is not a LinearLayout fails
    // with ClassCastException before any missing id is checked.
    missingId: {
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityAstrologyBinding((LinearLayout) rootView, drawerLayout, pager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
