/*
 * Binds fragment_kp_planet_aspects, a NestedScrollView whose single required child is the
 * planetAspectHolder LinearLayout. Both inflate paths end in bind, so a binding exists only once
 * that child has been found.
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

public final class FragmentKpPlanetAspectsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout planetAspectHolder;

  private FragmentKpPlanetAspectsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout planetAspectHolder) {
    this.rootView = rootView;
    this.planetAspectHolder = planetAspectHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpPlanetAspectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpPlanetAspectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching waits for the addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kp_planet_aspects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpPlanetAspectsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so if rootView is not a ViewGroup this
      // returns null and the exception below names planetAspectHolder.
      LinearLayout planetAspectHolder = ViewBindings.findChildViewById(rootView, R.id.planetAspectHolder);
      if (planetAspectHolder == null) {
        id = R.id.planetAspectHolder;
        break missingId;
      }

      return new FragmentKpPlanetAspectsBinding((NestedScrollView) rootView, planetAspectHolder);
    }
    // getResourceName yields a qualified name in the form package:id/planetAspectHolder, so the
    // message shows which id is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
