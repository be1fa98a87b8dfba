/*
 * Binds the fragment_ashtakoot layout: a NestedScrollView root holding the TextViews
 * ashtaConclusion and totalRec and a LinearLayout named ashtakootholder. bind looks up
 * ashtaConclusion, ashtakootholder and totalRec in that order. It builds the binding only when all
 * three exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class FragmentAshtakootBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ashtaConclusion;

  @NonNull
  public final LinearLayout ashtakootholder;

  @NonNull
  public final TextView totalRec;

  private FragmentAshtakootBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ashtaConclusion, @NonNull LinearLayout ashtakootholder,
      @NonNull TextView totalRec) {
    this.rootView = rootView;
    this.ashtaConclusion = ashtaConclusion;
    this.ashtakootholder = ashtakootholder;
    this.totalRec = totalRec;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAshtakootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAshtakootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attaching happens below, and
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ashtakoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAshtakootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A null from any lookup leaves this block with id holding the id that was not found.
    missingId: {
      id = R.id.ashtaConclusion;
      TextView ashtaConclusion = ViewBindings.findChildViewById(rootView, id);
      if (ashtaConclusion == null) {
        break missingId;
      }

      id = R.id.ashtakootholder;
      LinearLayout ashtakootholder = ViewBindings.findChildViewById(rootView, id);
      if (ashtakootholder == null) {
        break missingId;
      }

      id = R.id.totalRec;
      TextView totalRec = ViewBindings.findChildViewById(rootView, id);
      if (totalRec == null) {
        break missingId;
      }

      // Requires a NestedScrollView root; any other type throws ClassCastException here.
      return new FragmentAshtakootBinding((NestedScrollView) rootView, ashtaConclusion,
          ashtakootholder, totalRec);
    }
    // If both ashtakootholder and totalRec are missing, only ashtakootholder is named, because it
    // is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
