/*
 * Binds the fragment_dashakoot layout: the NestedScrollView root, the TextViews ashtaConclusion
 * and totalRec, and the LinearLayout ashtakootholder. inflate builds the tree and delegates to
 * bind. bind checks the three ids in the order ashtaConclusion, ashtakootholder, totalRec and
 * constructs the binding only when all three resolve.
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

public final class FragmentDashakootBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ashtaConclusion;

  @NonNull
  public final LinearLayout ashtakootholder;

  @NonNull
  public final TextView totalRec;

  private FragmentDashakootBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentDashakootBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and leaves the root detached, so the caller
    // must add getRoot() to a container itself, and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashakootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashakoot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashakootBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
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

      // Both TextView arguments share a type, so swapping ashtaConclusion and totalRec here would
      // still compile but bind each field to the other view.
      return new FragmentDashakootBinding((NestedScrollView) rootView, ashtaConclusion,
          ashtakootholder, totalRec);
    }
    // getResourceName turns the numeric id into its package:type/name form. With two children
    // missing, only the first in lookup order is named, ashtaConclusion before ashtakootholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
