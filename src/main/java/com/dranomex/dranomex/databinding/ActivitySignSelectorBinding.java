/*
 * Binds the activity_sign_selector layout, whose root must be a LinearLayout, to a single required
 * RecyclerView field. inflate builds the layout and hands its root to bind. bind looks up the one
 * id and either returns the binding or throws a NullPointerException naming that id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivitySignSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewForSign;

  private ActivitySignSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewForSign) {
    this.rootView = rootView;
    this.recyclerViewForSign = recyclerViewForSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens by hand below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sign_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewForSign;
      RecyclerView recyclerViewForSign = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForSign == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySignSelectorBinding((LinearLayout) rootView, recyclerViewForSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
