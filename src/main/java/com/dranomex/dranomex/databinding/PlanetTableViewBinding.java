/*
 * Binds a planet_table_view layout whose RelativeLayout root holds seven TextViews (house, isSet,
 * nakLord, nakValue, retro, signLord, sliderText) and two LinearLayouts (row1, slider). The
 * inflate overloads inflate the layout, attach it to a parent on request, and always finish in
 * bind. bind resolves the nine children one by one in a fixed order and builds the binding only
 * when all are found. Any gap ends in a NullPointerException that names the first missing id, so a
 * returned binding never holds a null field.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class PlanetTableViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView house;

  @NonNull
  public final TextView isSet;

  @NonNull
  public final TextView nakLord;

  @NonNull
  public final TextView nakValue;

  @NonNull
  public final TextView retro;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final TextView signLord;

  @NonNull
  public final LinearLayout slider;

  @NonNull
  public final TextView sliderText;

  private PlanetTableViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView house,
      @NonNull TextView isSet, @NonNull TextView nakLord, @NonNull TextView nakValue,
      @NonNull TextView retro, @NonNull LinearLayout row1, @NonNull TextView signLord,
      @NonNull LinearLayout slider, @NonNull TextView sliderText) {
    this.rootView = rootView;
    this.house = house;
    this.isSet = isSet;
    this.nakLord = nakLord;
    this.nakValue = nakValue;
    this.retro = retro;
    this.row1 = row1;
    this.signLord = signLord;
    this.slider = slider;
    this.sliderText = sliderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanetTableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root's layout attributes are not turned into parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanetTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does, which is why attachToParent
    // true requires parent to be non-null.
    View root = inflater.inflate(R.layout.planet_table_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanetTableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in declaration order, from house to sliderText. The first missing view
    // stops the block, so later children are not checked. For instance, if retro and slider are
    // both absent, id is left at R.id.retro, and only retro is named in the error.
    missingId: {
      id = R.id.house;
      // findChildViewById searches rootView's subtree and returns null when no view has the id.
      // Each result is assigned to a declared type, so a found view of another type throws
      // ClassCastException here rather than reaching the missing-view message.
      TextView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.isSet;
      TextView isSet = ViewBindings.findChildViewById(rootView, id);
      if (isSet == null) {
        break missingId;
      }

      id = R.id.nakLord;
      TextView nakLord = ViewBindings.findChildViewById(rootView, id);
      if (nakLord == null) {
        break missingId;
      }

      id = R.id.nakValue;
      TextView nakValue = ViewBindings.findChildViewById(rootView, id);
      if (nakValue == null) {
        break missingId;
      }

      id = R.id.retro;
      TextView retro = ViewBindings.findChildViewById(rootView, id);
      if (retro == null) {
        break missingId;
      }

      id = R.id.row1;
      // row1 and slider are declared as LinearLayout, unlike the TextViews around them. The views
      // with these ids must be LinearLayouts, or a subclass, for the assignment to succeed.
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.signLord;
      TextView signLord = ViewBindings.findChildViewById(rootView, id);
      if (signLord == null) {
        break missingId;
      }

      id = R.id.slider;
      LinearLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderText;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameter list, and the cast requires the
      // layout's root element to be a RelativeLayout.
      return new PlanetTableViewBinding((RelativeLayout) rootView, house, isSet, nakLord, nakValue,
          retro, row1, signLord, slider, sliderText);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.dranomex.dranomex:id/sliderText, so the message points at a concrete layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
