/*
 * Holds typed references to the four TextViews of a gandmool_item row (endDate, endTime,
 * startDate, startTime) under a LinearLayout root. inflate creates the row, optionally adds it to
 * a parent, and passes it to bind. bind finds each child in turn and constructs the binding only
 * when all four are present. Otherwise it throws, naming the first view it could not find.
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

public final class GandmoolItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView startTime;

  private GandmoolItemBinding(@NonNull LinearLayout rootView, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull TextView startDate, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endTime = endTime;
    this.startDate = startDate;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GandmoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GandmoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView rather than by the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.gandmool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GandmoolItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of checks decides which id is reported. For example, if endTime and startDate are
    // both missing, the block breaks at endTime, and the message names endTime alone.
    missingId: {
      id = R.id.endDate;
      // findChildViewById searches the root's subtree. Its generic return type is assigned to
      // TextView, so a view found under this id with a different type throws ClassCastException
      // rather than breaking out of the block.
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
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

      // The root must be a LinearLayout for this cast to succeed.
      return new GandmoolItemBinding((LinearLayout) rootView, endDate, endTime, startDate,
          startTime);
    }
    // Only reached after a break; id holds the failing lookup's id, and getResourceName turns it
    // into a readable package:id/name string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
