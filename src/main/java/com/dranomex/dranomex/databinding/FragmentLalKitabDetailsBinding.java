/*
 * Binds fragment_lal_kitab_details, a NestedScrollView root whose one required child is the
 * basicDetailsHolder LinearLayout. inflate builds the view tree and bind resolves the holder, so a
 * finished binding always holds both views.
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

public final class FragmentLalKitabDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout basicDetailsHolder;

  private FragmentLalKitabDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout basicDetailsHolder) {
    this.rootView = rootView;
    this.basicDetailsHolder = basicDetailsHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLalKitabDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLalKitabDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only informs the layout params here; the root is added to it below, and
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_lal_kitab_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLalKitabDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Returns null when no descendant has this id, which sends control to the exception below
      // instead of returning a binding.
      LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, R.id.basicDetailsHolder);
      if (basicDetailsHolder == null) {
        id = R.id.basicDetailsHolder;
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentLalKitabDetailsBinding((NestedScrollView) rootView, basicDetailsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
