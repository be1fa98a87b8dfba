/*
 * Binds the activity_splash layout, rooted in a ConstraintLayout, to a TextView and an ImageView
 * that must both be present. Both inflate forms end in bind, which checks the views in the order
 * auth then logo and throws a NullPointerException naming the first absent id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auth;

  @NonNull
  public final ImageView logo;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView auth,
      @NonNull ImageView logo) {
    this.rootView = rootView;
    this.auth = auth;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, and the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path can report which id failed. If auth is missing,
    // logo is never searched.
    int id;
    missingId: {
      id = R.id.auth;
      TextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Reached only once both lookups succeed. The root must be a ConstraintLayout or the cast
      // throws.
      return new ActivitySplashBinding((ConstraintLayout) rootView, auth, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
