/*
 * Binds the activity_western_main layout, a LinearLayout root holding a ViewPager and a TabLayout,
 * into a single object. inflate loads the layout and hands the root to bind. bind casts the root,
 * finds pager and then tabs by ID, and throws a NullPointerException naming the first one that is
 * absent. The root view serves both as getRoot's result and as the drawerLayout field.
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

public final class ActivityWesternMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout drawerLayout;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout tabs;

  private ActivityWesternMainBinding(@NonNull LinearLayout rootView,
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
  public static ActivityWesternMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWesternMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view. Attaching is done by the addView branch below,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_western_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWesternMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // breaks out to the error below.
    LinearLayout drawerLayout = (LinearLayout) rootView;

    // Declared before the labelled block so that the failure path after it can read which ID was
    // being resolved when a lookup returned null.
    int id;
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

      // This line runs only if both pager and tabs were found. rootView is cast again here, but it
      // is the same object already held as drawerLayout.
      return new ActivityWesternMainBinding((LinearLayout) rootView, drawerLayout, pager, tabs);
    }
    // For example, a layout without tabs reaches this line with id equal to R.id.tabs, and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
