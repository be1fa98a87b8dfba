/*
 * Binds the activity_taro_card_details layout, rooted in a NestedScrollView, to six required
 * TextViews, a title and a details view for each of three sections. inflate produces the tree and
 * passes its root to bind. bind looks up careerDetails, careerTitle, healthDetails, healthTitle,
 * loveDetails and loveTitle in that order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityTaroCardDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView careerDetails;

  @NonNull
  public final TextView careerTitle;

  @NonNull
  public final TextView healthDetails;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final TextView loveDetails;

  @NonNull
  public final TextView loveTitle;

  private ActivityTaroCardDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView careerDetails, @NonNull TextView careerTitle,
      @NonNull TextView healthDetails, @NonNull TextView healthTitle,
      @NonNull TextView loveDetails, @NonNull TextView loveTitle) {
    this.rootView = rootView;
    this.careerDetails = careerDetails;
    this.careerTitle = careerTitle;
    this.healthDetails = healthDetails;
    this.healthTitle = healthTitle;
    this.loveDetails = loveDetails;
    this.loveTitle = loveTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaroCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the result stays detached until the caller adds getRoot() to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaroCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params here. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taro_card_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaroCardDetailsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the id left here after a break is the one that came back
    // null.
    int id;
    missingId: {
      id = R.id.careerDetails;
      TextView careerDetails = ViewBindings.findChildViewById(rootView, id);
      if (careerDetails == null) {
        break missingId;
      }

      id = R.id.careerTitle;
      TextView careerTitle = ViewBindings.findChildViewById(rootView, id);
      if (careerTitle == null) {
        break missingId;
      }

      id = R.id.healthDetails;
      TextView healthDetails = ViewBindings.findChildViewById(rootView, id);
      if (healthDetails == null) {
        break missingId;
      }

      id = R.id.healthTitle;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.loveDetails;
      TextView loveDetails = ViewBindings.findChildViewById(rootView, id);
      if (loveDetails == null) {
        break missingId;
      }

      id = R.id.loveTitle;
      TextView loveTitle = ViewBindings.findChildViewById(rootView, id);
      if (loveTitle == null) {
        break missingId;
      }

      // Only reached once all six lookups are non-null. A root that is not a NestedScrollView
      // throws ClassCastException on this cast.
      return new ActivityTaroCardDetailsBinding((NestedScrollView) rootView, careerDetails,
          careerTitle, healthDetails, healthTitle, loveDetails, loveTitle);
    }
    // Example: if only loveTitle is absent, the first five lookups pass and the message names
    // loveTitle's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
