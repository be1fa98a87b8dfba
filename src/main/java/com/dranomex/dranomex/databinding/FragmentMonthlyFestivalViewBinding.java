/*
 * Binds the fragment_monthly_festival_view layout: a NestedScrollView root and one LinearLayout
 * field named festHolder. The inflate overloads inflate the layout and pass its root to bind. bind
 * throws a NullPointerException if festHolder is absent.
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

public final class FragmentMonthlyFestivalViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout festHolder;

  private FragmentMonthlyFestivalViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout festHolder) {
    this.rootView = rootView;
    this.festHolder = festHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonthlyFestivalViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached, so the caller must add it to a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonthlyFestivalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root comes back; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monthly_festival_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonthlyFestivalViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // festHolder is the only required child, so any break here reports this id.
      id = R.id.festHolder;
      LinearLayout festHolder = ViewBindings.findChildViewById(rootView, id);
      if (festHolder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMonthlyFestivalViewBinding((NestedScrollView) rootView, festHolder);
    }
    // Reached only when festHolder was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
