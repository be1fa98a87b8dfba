/*
 * Binds fragment_lal_kitab_houses, whose NestedScrollView root must contain the tableHolder
 * LinearLayout. Both inflate overloads delegate to bind, which fails fast with the resource name
 * of tableHolder if it is absent.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentLalKitabHousesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout tableHolder;

  private FragmentLalKitabHousesBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout tableHolder) {
    this.rootView = rootView;
    this.tableHolder = tableHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLalKitabHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLalKitabHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root; when requested, the
    // root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lal_kitab_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLalKitabHousesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup skips rootView itself and searches only its descendants.
      LinearLayout tableHolder = ViewBindings.findChildViewById(rootView, R.id.tableHolder);
      if (tableHolder == null) {
        id = R.id.tableHolder;
        break missingId;
      }

      // The cast checks the root type; a layout whose root is not a NestedScrollView throws
      // ClassCastException here rather than building the binding.
      return new FragmentLalKitabHousesBinding((NestedScrollView) rootView, tableHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
