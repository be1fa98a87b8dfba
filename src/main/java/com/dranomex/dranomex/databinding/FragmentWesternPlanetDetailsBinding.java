/*
 * Wraps an inflated fragment_western_planet_details view tree in an object that holds typed
 * references to its root NestedScrollView and its dashaHolder LinearLayout. Callers get an
 * instance from either inflate method, which creates the views and hands them to bind, or call
 * bind on a tree inflated elsewhere. Only bind checks that the required child exists, so every
 * path to an instance passes that check.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWesternPlanetDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dashaHolder;

  private FragmentWesternPlanetDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout dashaHolder) {
    this.rootView = rootView;
    this.dashaHolder = dashaHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWesternPlanetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing from which to build LayoutParams for the root's
    // layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWesternPlanetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach step is done explicitly below, so
    // attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_western_planet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWesternPlanetDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If dashaHolder is absent, the break skips the return, and id still holds the id that failed,
    // so the exception names that exact view.
    missingId: {
      id = R.id.dashaHolder;
      LinearLayout dashaHolder = ViewBindings.findChildViewById(rootView, id);
      if (dashaHolder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new FragmentWesternPlanetDetailsBinding((NestedScrollView) rootView, dashaHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
