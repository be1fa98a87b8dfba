/*
 * Binds the fragment_planet_table layout: a RelativeLayout root holding a RecyclerView and a
 * ProgressBar, both required. inflate produces the tree and passes its root to bind. bind returns
 * a binding only when both views exist, and otherwise throws with the missing id's resource name.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentPlanetTableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView planetTableView;

  @NonNull
  public final ProgressBar progressbar;

  private FragmentPlanetTableBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView planetTableView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.planetTableView = planetTableView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanetTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanetTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params but keeps root as the inflated
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_planet_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanetTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.planetTableView;
      RecyclerView planetTableView = ViewBindings.findChildViewById(rootView, id);
      if (planetTableView == null) {
        break missingId;
      }

      // planetTableView is checked first, so when both views are missing the message names
      // planetTableView.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The RelativeLayout cast is not covered by the null checks; any other root type throws
      // ClassCastException here.
      return new FragmentPlanetTableBinding((RelativeLayout) rootView, planetTableView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
