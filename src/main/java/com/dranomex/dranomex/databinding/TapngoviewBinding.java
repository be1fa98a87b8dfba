/*
 * Binds the tapngoview layout, whose CardView root is exposed both as the root and as cardItem.
 * The dashaDate and dashaName TextViews are found by id inside it. Both inflate overloads hand the
 * inflated root to bind.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class TapngoviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardItem;

  @NonNull
  public final TextView dashaDate;

  @NonNull
  public final TextView dashaName;

  private TapngoviewBinding(@NonNull CardView rootView, @NonNull CardView cardItem,
      @NonNull TextView dashaDate, @NonNull TextView dashaName) {
    this.rootView = rootView;
    this.cardItem = cardItem;
    this.dashaDate = dashaDate;
    this.dashaName = dashaName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TapngoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TapngoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tapngoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TapngoviewBinding bind(@NonNull View rootView) {
    // cardItem is the root cast before any lookup. A root that is not a CardView therefore fails
    // with ClassCastException even when both TextViews are present, and cardItem and getRoot
    // always return the same object.
    CardView cardItem = (CardView) rootView;

    int id;
    missingId: {
      // dashaDate is checked first. If it is missing, the method stops there and reports it even
      // if dashaName is also absent.
      id = R.id.dashaDate;
      TextView dashaDate = ViewBindings.findChildViewById(rootView, id);
      if (dashaDate == null) {
        break missingId;
      }

      id = R.id.dashaName;
      TextView dashaName = ViewBindings.findChildViewById(rootView, id);
      if (dashaName == null) {
        break missingId;
      }

      return new TapngoviewBinding((CardView) rootView, cardItem, dashaDate, dashaName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
