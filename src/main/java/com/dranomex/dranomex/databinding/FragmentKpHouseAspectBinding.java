/*
 * Provides the NestedScrollView root and the houseAspectHolder LinearLayout of the
 * fragment_kp_house_aspect layout as final fields. inflate builds the layout and delegates to
 * bind, which either finds the holder or throws a NullPointerException naming its ID.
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

public final class FragmentKpHouseAspectBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout houseAspectHolder;

  private FragmentKpHouseAspectBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout houseAspectHolder) {
    this.rootView = rootView;
    this.houseAspectHolder = houseAspectHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpHouseAspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent, for callers that add it to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpHouseAspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToRoot false, nothing is
    // attached at this step.
    View root = inflater.inflate(R.layout.fragment_kp_house_aspect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpHouseAspectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.houseAspectHolder;
      LinearLayout houseAspectHolder = ViewBindings.findChildViewById(rootView, id);
      if (houseAspectHolder == null) {
        break missingId;
      }

      return new FragmentKpHouseAspectBinding((NestedScrollView) rootView, houseAspectHolder);
    }
    // Reached only after the holder lookup fails; getResourceName turns the numeric ID back into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
