/*
 * Binds the dasha_multi_select layout: a LinearLayout root with the TextViews endDate, planetName
 * and startDate. inflate builds the tree and passes it to bind. bind looks up the three ids in
 * that order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class DashaMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView planetName;

  @NonNull
  public final TextView startDate;

  private DashaMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull TextView planetName, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.planetName = planetName;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashaMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashaMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's LinearLayout root, even when a
    // parent is given for layout parameters.
    View root = inflater.inflate(R.layout.dasha_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashaMultiSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // endDate is checked before startDate, so if both are missing the message names endDate.
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.planetName;
      TextView planetName = ViewBindings.findChildViewById(rootView, id);
      if (planetName == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DashaMultiSelectBinding((LinearLayout) rootView, endDate, planetName, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
