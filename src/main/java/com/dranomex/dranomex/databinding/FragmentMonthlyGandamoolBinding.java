/*
 * Wraps the fragment_monthly_gandamool layout in an object whose final fields point at its
 * NestedScrollView root and five child views. Both inflate overloads build the tree and hand it to
 * bind. bind resolves each child by id before calling the private constructor, so a returned
 * binding has every field set.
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

public final class FragmentMonthlyGandamoolBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  private FragmentMonthlyGandamoolBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView endDate, @NonNull TextView endTime, @NonNull LinearLayout parent,
      @NonNull TextView startDate, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endTime = endTime;
    this.parent = parent;
    this.startDate = startDate;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyGandamoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyGandamoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only supplies layout params and
    // bind gets the layout root rather than the parent. Attaching happens separately below, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_monthly_gandamool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyGandamoolBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ids are checked in field order and the first null breaks out, so id then names that view:
    // with endTime absent, the message reports endTime even if startDate is also missing.
    missingId: {
      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // The cast expects the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMonthlyGandamoolBinding((NestedScrollView) rootView, endDate, endTime,
          parent, startDate, startTime);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
