/*
 * Binds the activity_common_pdf_landing_modify layout, a ConstraintLayout root with one required
 * FrameLayout named frame. Both inflate overloads end in bind, which finds the frame by id and
 * throws a NullPointerException naming that id if it is absent.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityCommonPdfLandingModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private ActivityCommonPdfLandingModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPdfLandingModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPdfLandingModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; not attaching keeps the returned view the
    // layout root.
    View root = inflater.inflate(R.layout.activity_common_pdf_landing_modify, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPdfLandingModifyBinding bind(@NonNull View rootView) {
    // With a single view to find, the check is inline and needs no labelled block; id is kept in a
    // variable so the error can name it.
    int id = R.id.frame;
    FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityCommonPdfLandingModifyBinding((ConstraintLayout) rootView, frame);
  }
}
