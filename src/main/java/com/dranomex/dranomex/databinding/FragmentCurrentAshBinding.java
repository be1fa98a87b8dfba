/*
 * Binds the fragment_current_ash layout: a currentHolder LinearLayout and a ProgressBar inside a
 * NestedScrollView root. inflate builds the hierarchy and hands it to bind, which checks
 * currentHolder before progressBar and throws on the first one missing, so a returned binding
 * always has both views.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentCurrentAshBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout currentHolder;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCurrentAshBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout currentHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.currentHolder = currentHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentAshBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentAshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching so the flag below alone decides; a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_current_ash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentAshBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.currentHolder;
      LinearLayout currentHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both views resolved; the cast requires the layout root itself to be a NestedScrollView.
      return new FragmentCurrentAshBinding((NestedScrollView) rootView, currentHolder, progressBar);
    }
    // With currentHolder missing, id is still R.id.currentHolder and progressBar is never looked
    // up, so the message names currentHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
