/*
 * Binds R.layout.activity_name_correction, rooted at a NestedScrollView, to three descendant
 * views: a LinearLayout and two TextViews. inflate creates the tree and calls bind, which finds
 * each ID in turn and throws NullPointerException naming the first one missing.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityNameCorrectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * dataHolder, dobHeaderSetter and nameHeaderSetter use the same R.id constants as the fields of
   * ActivityMobileNumberBinding. Each binding searches only under its own root, so the shared IDs
   * do not clash.
   */
  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final TextView nameHeaderSetter;

  private ActivityNameCorrectionBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout dataHolder, @NonNull TextView dobHeaderSetter,
      @NonNull TextView nameHeaderSetter) {
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.dobHeaderSetter = dobHeaderSetter;
    this.nameHeaderSetter = nameHeaderSetter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNameCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNameCorrectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the View returned is the layout root itself, which bind must cast to
    // NestedScrollView.
    View root = inflater.inflate(R.layout.activity_name_correction, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNameCorrectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dataHolder;
      LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.dobHeaderSetter;
      TextView dobHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (dobHeaderSetter == null) {
        break missingId;
      }

      id = R.id.nameHeaderSetter;
      TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderSetter == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; a root of any type other than
      // NestedScrollView fails this cast.
      return new ActivityNameCorrectionBinding((NestedScrollView) rootView, dataHolder,
          dobHeaderSetter, nameHeaderSetter);
    }
    // Example: if only R.id.nameHeaderSetter is absent, the first two lookups succeed, id ends at
    // R.id.nameHeaderSetter, and the message ends in id/nameHeaderSetter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
