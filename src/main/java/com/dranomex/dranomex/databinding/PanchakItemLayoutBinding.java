/*
 * Gives typed access to the five TextViews of a panchak_item_layout entry (end, endDate, head,
 * start, startDate) under a FrameLayout root. inflate builds the view tree and, on request, adds
 * it to a parent before handing it to bind. bind looks up the children in a fixed order, stops at
 * the first one that is missing, and reports it by resource name. Otherwise it returns a binding
 * in which every field is non-null.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class PanchakItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView end;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView head;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView startDate;

  private PanchakItemLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView end,
      @NonNull TextView endDate, @NonNull TextView head, @NonNull TextView start,
      @NonNull TextView startDate) {
    this.rootView = rootView;
    this.end = end;
    this.endDate = endDate;
    this.head = head;
    this.start = start;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanchakItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanchakItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the parent shape the root's LayoutParams. The
    // explicit addView then attaches, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.panchak_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanchakItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id equal to the child that failed.
    // For example, if head and start are missing, the lookups of end and endDate succeed, the
    // break comes at head, and the message names head.
    missingId: {
      id = R.id.end;
      // The generic lookup is assigned to TextView, so a view with this id of another type throws
      // ClassCastException instead of taking the missing-view path.
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new PanchakItemLayoutBinding((FrameLayout) rootView, end, endDate, head, start,
          startDate);
    }
    // Reached only through a break; getResourceName turns the failing id into a package:id/name
    // string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
