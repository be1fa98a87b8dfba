/*
 * Binds the dalog_profile_list_item layout: a RelativeLayout root with three TextViews and one
 * plain View named genderLine. bind resolves dateNTime, genderLine, name and place in that order.
 * It constructs the binding only if all four are found; the first missing id is reported by name
 * in a NullPointerException.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class DalogProfileListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateNTime;

  /**
   * Typed only as View, so a widget of any class under this id satisfies the lookup, and callers
   * get only the base View API through this field.
   */
  @NonNull
  public final View genderLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  private DalogProfileListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateNTime, @NonNull View genderLine, @NonNull TextView name,
      @NonNull TextView place) {
    this.rootView = rootView;
    this.dateNTime = dateNTime;
    this.genderLine = genderLine;
    this.name = name;
    this.place = place;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalogProfileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalogProfileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dalog_profile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DalogProfileListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first of the four lookups to fail leaves this block with id pointing at it.
    missingId: {
      id = R.id.dateNTime;
      TextView dateNTime = ViewBindings.findChildViewById(rootView, id);
      if (dateNTime == null) {
        break missingId;
      }

      id = R.id.genderLine;
      View genderLine = ViewBindings.findChildViewById(rootView, id);
      if (genderLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if bind is given a root of another
      // type.
      return new DalogProfileListItemBinding((RelativeLayout) rootView, dateNTime, genderLine,
          name, place);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
