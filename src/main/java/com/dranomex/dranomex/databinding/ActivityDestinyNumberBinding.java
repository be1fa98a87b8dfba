/*
 * Binds the destiny number layout, a NestedScrollView holding a LinearLayout container and two
 * header TextViews, to typed fields. inflate builds the tree and calls bind; bind fetches each
 * child by ID in declaration order and either returns a binding with all three set or throws,
 * naming the first ID it could not find.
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

public final class ActivityDestinyNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final TextView nameHeaderSetter;

  /**
   * Private, so instances come only from bind, which guarantees that none of the arguments is
   * null.
   */
  private ActivityDestinyNumberBinding(@NonNull NestedScrollView rootView,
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
  public static ActivityDestinyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestinyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but attaching is left to the next step so the root, not
    // parent, is what gets bound; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_destiny_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestinyNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run dataHolder, dobHeaderSetter, nameHeaderSetter; id is overwritten before each, so
    // after a break it still names the view that was missing.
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

      return new ActivityDestinyNumberBinding((NestedScrollView) rootView, dataHolder,
          dobHeaderSetter, nameHeaderSetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
