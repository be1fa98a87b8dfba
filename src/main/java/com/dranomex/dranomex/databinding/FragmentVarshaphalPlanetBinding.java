/*
 * Binds the fragment_varshaphal_planet layout, whose root must be a RelativeLayout, to an object
 * holding a ProgressBar and a RecyclerView. The inflate methods inflate the layout and pass its
 * root to bind, which finds both views or throws, naming the first id it could not find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshaphalPlanetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loader;

  /**
   * The binding only exposes the RecyclerView. Its adapter and layout manager are not set here, so
   * the code that uses this binding must set them before rows can appear.
   */
  @NonNull
  public final RecyclerView planetTableView;

  private FragmentVarshaphalPlanetBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loader, @NonNull RecyclerView planetTableView) {
    this.rootView = rootView;
    this.loader = loader;
    this.planetTableView = planetTableView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVarshaphalPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVarshaphalPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. It is attached separately so that bind always
    // receives the layout root, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_varshaphal_planet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVarshaphalPlanetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // loader is looked up first, so a layout missing both views reports loader, the id left in id
    // at the break.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.planetTableView;
      RecyclerView planetTableView = ViewBindings.findChildViewById(rootView, id);
      if (planetTableView == null) {
        break missingId;
      }

      // Unlike most bindings in this package, the root here is cast to RelativeLayout. A
      // NestedScrollView root would throw ClassCastException at this line.
      return new FragmentVarshaphalPlanetBinding((RelativeLayout) rootView, loader, planetTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
