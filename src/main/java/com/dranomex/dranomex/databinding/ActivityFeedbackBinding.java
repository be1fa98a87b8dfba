/*
 * Binds the feedback form layout: four EditText inputs named comment, contact, email and name,
 * plus the FancyButton submitBtn, under a NestedScrollView root. inflate creates the views and
 * bind resolves all five by ID, returning a binding only if each is present, so callers read the
 * inputs and use submitBtn without further lookups.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText comment;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText name;

  @NonNull
  public final FancyButton submitBtn;

  /**
   * The EditText arguments come in the order comment, contact, email, name, matching bind;
   * swapping two would still compile but bind the wrong field.
   */
  private ActivityFeedbackBinding(@NonNull NestedScrollView rootView, @NonNull EditText comment,
      @NonNull EditText contact, @NonNull EditText email, @NonNull EditText name,
      @NonNull FancyButton submitBtn) {
    this.rootView = rootView;
    this.comment = comment;
    this.contact = contact;
    this.email = email;
    this.name = name;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so the method returns the layout root rather than parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control jumps past the return with id still naming that view; for
    // example, a missing email field leaves id as R.id.email, and name and submitBtn are never
    // searched.
    missingId: {
      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      FancyButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((NestedScrollView) rootView, comment, contact, email, name,
          submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
