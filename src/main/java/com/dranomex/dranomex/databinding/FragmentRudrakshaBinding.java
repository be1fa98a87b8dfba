/*
 * Wraps an inflated fragment_rudraksha layout, whose root is a NestedScrollView, and keeps typed
 * references to five of its child views so callers read fields instead of looking views up by id.
 * Both inflate overloads end in bind. bind finds every required child and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentRudrakshaBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the NestedScrollView type instead
   * of a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rImg;

  @NonNull
  public final TextView rName;

  @NonNull
  public final TextView rRecommend;

  private FragmentRudrakshaBinding(@NonNull NestedScrollView rootView, @NonNull TextView details,
      @NonNull ProgressBar progressBar, @NonNull ImageView rImg, @NonNull TextView rName,
      @NonNull TextView rRecommend) {
    this.rootView = rootView;
    this.details = details;
    this.progressBar = progressBar;
    this.rImg = rImg;
    this.rName = rName;
    this.rRecommend = rRecommend;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRudrakshaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRudrakshaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root and
    // not the parent, and attaching is done by hand just below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_rudraksha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRudrakshaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Ids are checked in alphabetical order. The first lookup that returns null leaves id set to
    // that view's id. For example, a missing rImg breaks out after details and progressBar were
    // found, and those earlier finds are then dropped.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rImg;
      ImageView rImg = ViewBindings.findChildViewById(rootView, id);
      if (rImg == null) {
        break missingId;
      }

      id = R.id.rName;
      TextView rName = ViewBindings.findChildViewById(rootView, id);
      if (rName == null) {
        break missingId;
      }

      id = R.id.rRecommend;
      TextView rRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rRecommend == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type fails here
      // with a ClassCastException.
      return new FragmentRudrakshaBinding((NestedScrollView) rootView, details, progressBar, rImg,
          rName, rRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
