/*
 * Binds the fragment_monthly_bhadra layout: a NestedScrollView root, four TextViews and a
 * LinearLayout field named parent. The inflate overloads build the layout and defer to bind. bind
 * resolves the five ids in a fixed order and throws a NullPointerException naming the first
 * missing view, so a returned object always has every field set.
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

public final class FragmentMonthlyBhadraBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  /**
   * This LinearLayout field shares its name with the ViewGroup parameter of inflate, but the two
   * are unrelated.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  private FragmentMonthlyBhadraBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentMonthlyBhadraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyBhadraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In this static method, parent is the ViewGroup argument, not the LinearLayout field. The
    // inflater never attaches, so the returned View is the layout root.
    View root = inflater.inflate(R.layout.fragment_monthly_bhadra, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyBhadraBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. Example: if endDate and endTime resolve but R.id.parent
    // does not, the break leaves id as R.id.parent and the message names it.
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

      // Reached only when all five lookups succeed. The cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentMonthlyBhadraBinding((NestedScrollView) rootView, endDate, endTime, parent,
          startDate, startTime);
    }
    // getResourceName turns the missing id into a readable "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
