/*
 * Gives typed access to the single LinearLayout, cpholder, inside the fragment_jaimini_details
 * layout, whose root must be a NestedScrollView. inflate creates the view tree and then calls
 * bind, which looks up cpholder and either returns a binding holding it or throws naming the
 * missing ID.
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

public final class FragmentJaiminiDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cpholder;

  private FragmentJaiminiDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cpholder) {
    this.rootView = rootView;
    this.cpholder = cpholder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJaiminiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a free-standing view: no parent supplies layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJaiminiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_jaimini_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJaiminiDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cpholder;
      LinearLayout cpholder = ViewBindings.findChildViewById(rootView, id);
      if (cpholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // NestedScrollView, because the ID lookup does not check the root's type.
      return new FragmentJaiminiDetailsBinding((NestedScrollView) rootView, cpholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
