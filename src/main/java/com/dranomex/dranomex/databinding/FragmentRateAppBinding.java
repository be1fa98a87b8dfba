/*
 * Binds the fragment_rate_app layout: a ConstraintLayout root with five required descendants, two
 * ImageViews and three TextViews. The inflate overloads build the tree, and bind checks close,
 * details, head, img and rate in that order before calling the private constructor. The result has
 * every field set or is never produced, because the first failed lookup ends bind in an exception
 * naming that id.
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

public final class FragmentRateAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView head;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView rate;

  /**
   * Only bind calls this, after all null checks have passed, so none of these fields holds null.
   */
  private FragmentRateAppBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView details, @NonNull TextView head, @NonNull ImageView img,
      @NonNull TextView rate) {
    this.rootView = rootView;
    this.close = close;
    this.details = details;
    this.head = head;
    this.img = img;
    this.rate = rate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes layout params here; the addView below is what
    // attaches, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      // R.id.img is also used in fragment_pdf_screen; lookups only search below this binding's
      // rootView, so the same id in another layout does not interfere.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // A root other than ConstraintLayout fails this cast even after all five views were found.
      return new FragmentRateAppBinding((ConstraintLayout) rootView, close, details, head, img,
          rate);
    }
    // Reached only after a break; e.g. if head is missing, close and details were found first, and
    // id is R.id.head when the name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
