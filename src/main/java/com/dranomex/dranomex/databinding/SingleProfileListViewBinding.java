/*
 * Binds the single_profile_list_view layout. Three FancyButtons, three TextViews and a plain View
 * named genderLine are found by id under a RelativeLayout root. The inflate overloads produce a
 * root and hand it to bind, which either returns a binding with every field non-null or throws.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class SingleProfileListViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateNTime;

  @NonNull
  public final FancyButton deleteBtn;

  @NonNull
  public final FancyButton editBtn;

  @NonNull
  public final View genderLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView place;

  @NonNull
  public final FancyButton viewBtn;

  private SingleProfileListViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateNTime, @NonNull FancyButton deleteBtn,
      @NonNull FancyButton editBtn, @NonNull View genderLine, @NonNull TextView name,
      @NonNull TextView place, @NonNull FancyButton viewBtn) {
    this.rootView = rootView;
    this.dateNTime = dateNTime;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.genderLine = genderLine;
    this.name = name;
    this.place = place;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleProfileListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleProfileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the parent's type.
    // Attachment is done by addView below, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.single_profile_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The seven child ids are checked one after another, and a failed lookup breaks out of the
   * labeled block while id still names that view. genderLine is typed View, so any kind of view
   * with that id passes. A view of another type under one of the other ids fails with
   * ClassCastException at its assignment.
   */
  @NonNull
  public static SingleProfileListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateNTime;
      TextView dateNTime = ViewBindings.findChildViewById(rootView, id);
      if (dateNTime == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      FancyButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.editBtn;
      FancyButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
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

      id = R.id.viewBtn;
      FancyButton viewBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all lookups succeed, so a missing child is
      // reported before a wrong root type is.
      return new SingleProfileListViewBinding((RelativeLayout) rootView, dateNTime, deleteBtn,
          editBtn, genderLine, name, place, viewBtn);
    }
    // getResourceName turns the saved id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
