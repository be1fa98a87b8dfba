/*
 * Binds the nav_header layout: a LinearLayout root holding a profileBtn FancyButton from the
 * fancybuttons library and a profileDetails TextView. The inflate methods inflate the layout and
 * pass it to bind, which resolves both children and throws if either is absent. A returned binding
 * therefore always holds two non-null views.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton profileBtn;

  @NonNull
  public final TextView profileDetails;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull FancyButton profileBtn,
      @NonNull TextView profileDetails) {
    this.rootView = rootView;
    this.profileBtn = profileBtn;
    this.profileDetails = profileDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and the separate addView does the attach, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // profileBtn is checked first. If it and profileDetails are both missing, the break leaves id
    // as R.id.profileBtn, and only that view is named.
    missingId: {
      id = R.id.profileBtn;
      // The result is assigned as a FancyButton, so a view under this id of another type throws
      // ClassCastException.
      FancyButton profileBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileBtn == null) {
        break missingId;
      }

      id = R.id.profileDetails;
      TextView profileDetails = ViewBindings.findChildViewById(rootView, id);
      if (profileDetails == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast throws.
      return new NavHeaderBinding((LinearLayout) rootView, profileBtn, profileDetails);
    }
    // getResourceName converts the integer id into package:type/entry form, such as
    // com.dranomex.dranomex:id/profileDetails, for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
