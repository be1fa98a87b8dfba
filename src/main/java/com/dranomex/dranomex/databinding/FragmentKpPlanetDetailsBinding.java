/*
 * Binds fragment_kp_planet_details, a NestedScrollView holding the planetDetailsTable LinearLayout
 * and seven TextViews: nl, pdsl, planetName, sb, signNdegree, ss and sss. Callers obtain an
 * instance through inflate or bind. bind resolves all eight children in a fixed order and only
 * then calls the private constructor, so every public field is non-null for the life of the
 * object. getRoot returns the scroll view itself for the caller to display or attach.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentKpPlanetDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView nl;

  @NonNull
  public final TextView pdsl;

  @NonNull
  public final LinearLayout planetDetailsTable;

  @NonNull
  public final TextView planetName;

  @NonNull
  public final TextView sb;

  @NonNull
  public final TextView signNdegree;

  @NonNull
  public final TextView ss;

  @NonNull
  public final TextView sss;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentKpPlanetDetailsBinding(@NonNull NestedScrollView rootView, @NonNull TextView nl,
      @NonNull TextView pdsl, @NonNull LinearLayout planetDetailsTable,
      @NonNull TextView planetName, @NonNull TextView sb, @NonNull TextView signNdegree,
      @NonNull TextView ss, @NonNull TextView sss) {
    this.rootView = rootView;
    this.nl = nl;
    this.pdsl = pdsl;
    this.planetDetailsTable = planetDetailsTable;
    this.planetName = planetName;
    this.sb = sb;
    this.signNdegree = signNdegree;
    this.ss = ss;
    this.sss = sss;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpPlanetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpPlanetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the root's layout params here; attaching happens in the
    // next step and assumes parent is non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kp_planet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpPlanetDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, so if several children are missing only the first in this
      // sequence is reported; with both sb and sss absent, the message names sb.
      TextView nl = ViewBindings.findChildViewById(rootView, R.id.nl);
      if (nl == null) {
        id = R.id.nl;
        break missingId;
      }

      TextView pdsl = ViewBindings.findChildViewById(rootView, R.id.pdsl);
      if (pdsl == null) {
        id = R.id.pdsl;
        break missingId;
      }

      LinearLayout planetDetailsTable = ViewBindings.findChildViewById(rootView, R.id.planetDetailsTable);
      if (planetDetailsTable == null) {
        id = R.id.planetDetailsTable;
        break missingId;
      }

      TextView planetName = ViewBindings.findChildViewById(rootView, R.id.planetName);
      if (planetName == null) {
        id = R.id.planetName;
        break missingId;
      }

      TextView sb = ViewBindings.findChildViewById(rootView, R.id.sb);
      if (sb == null) {
        id = R.id.sb;
        break missingId;
      }

      TextView signNdegree = ViewBindings.findChildViewById(rootView, R.id.signNdegree);
      if (signNdegree == null) {
        id = R.id.signNdegree;
        break missingId;
      }

      TextView ss = ViewBindings.findChildViewById(rootView, R.id.ss);
      if (ss == null) {
        id = R.id.ss;
        break missingId;
      }

      TextView sss = ViewBindings.findChildViewById(rootView, R.id.sss);
      if (sss == null) {
        id = R.id.sss;
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; a different root type throws
      // ClassCastException here.
      return new FragmentKpPlanetDetailsBinding((NestedScrollView) rootView, nl, pdsl,
          planetDetailsTable, planetName, sb, signNdegree, ss, sss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
