/*
 * Exposes the views of the fragment_astro_details layout as typed fields. inflate builds the
 * layout and delegates to bind, which requires astroDetailsHolder, basicDetailsHolder and
 * progressBar under a NestedScrollView root, checked in that order. Any absent view stops binding
 * with a NullPointerException, so code holding an instance can use every field without null
 * checks.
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

public final class FragmentAstroDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout astroDetailsHolder;

  @NonNull
  public final LinearLayout basicDetailsHolder;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAstroDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout astroDetailsHolder, @NonNull LinearLayout basicDetailsHolder,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.astroDetailsHolder = astroDetailsHolder;
    this.basicDetailsHolder = basicDetailsHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAstroDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAstroDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so parent only shapes layout params; the explicit addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_astro_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAstroDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.astroDetailsHolder;
      LinearLayout astroDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (astroDetailsHolder == null) {
        break missingId;
      }

      id = R.id.basicDetailsHolder;
      LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailsHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be the NestedScrollView, not
      // contain one.
      return new FragmentAstroDetailsBinding((NestedScrollView) rootView, astroDetailsHolder,
          basicDetailsHolder, progressBar);
    }
    // If basicDetailsHolder is missing, id still holds R.id.basicDetailsHolder and progressBar is
    // never searched, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
