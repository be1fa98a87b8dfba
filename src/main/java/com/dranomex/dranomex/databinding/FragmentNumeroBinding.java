/*
 * Binds the fragment_numero layout, whose root is a LinearLayout rather than a scroll view, to
 * fields for a ViewPager and a TabLayout. inflate creates the tree and passes it to bind, which
 * resolves both children before building the instance.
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

public final class FragmentNumeroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager festivalPager;

  @NonNull
  public final TabLayout monthTabs;

  private FragmentNumeroBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager festivalPager, @NonNull TabLayout monthTabs) {
    this.rootView = rootView;
    this.festivalPager = festivalPager;
    this.monthTabs = monthTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumeroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching to parent is optional
    // and, when requested, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_numero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumeroBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // festivalPager is checked before monthTabs, so if both are absent the message names
    // festivalPager.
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

      // A root that is not a LinearLayout throws ClassCastException here, since getRoot is typed
      // to LinearLayout.
      return new FragmentNumeroBinding((LinearLayout) rootView, festivalPager, monthTabs);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
