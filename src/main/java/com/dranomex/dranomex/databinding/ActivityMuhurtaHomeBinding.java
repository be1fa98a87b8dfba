/*
 * Binds R.layout.activity_muhurta_home, whose root is a NestedScrollView holding eight CardView
 * descendants, and exposes each as a final field. The inflate overloads inflate the layout and
 * pass the root to bind, which looks up the eight card IDs in field order. bind constructs the
 * binding only when all eight are present. The first missing ID stops the search and is reported
 * by name in a NullPointerException.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

/**
 * Every field has the same type, so bind checks only that each ID is present and is a CardView;
 * which card sits where in the layout is not checked.
 */
public final class ActivityMuhurtaHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView chaughadiyaCard;

  @NonNull
  public final CardView doGhatiMuhurtaCard;

  @NonNull
  public final CardView grihaPraveshCard;

  @NonNull
  public final CardView horaCard;

  @NonNull
  public final CardView lagnaCard;

  @NonNull
  public final CardView propertyPurchaseCard;

  @NonNull
  public final CardView vehiclePurchaseCard;

  @NonNull
  public final CardView vivahMuhurtaCard;

  /**
   * Parameter order matches the lookup order in bind, and all eight are CardView, so the compiler
   * cannot catch two arguments passed in the wrong position.
   */
  private ActivityMuhurtaHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView chaughadiyaCard, @NonNull CardView doGhatiMuhurtaCard,
      @NonNull CardView grihaPraveshCard, @NonNull CardView horaCard, @NonNull CardView lagnaCard,
      @NonNull CardView propertyPurchaseCard, @NonNull CardView vehiclePurchaseCard,
      @NonNull CardView vivahMuhurtaCard) {
    this.rootView = rootView;
    this.chaughadiyaCard = chaughadiyaCard;
    this.doGhatiMuhurtaCard = doGhatiMuhurtaCard;
    this.grihaPraveshCard = grihaPraveshCard;
    this.horaCard = horaCard;
    this.lagnaCard = lagnaCard;
    this.propertyPurchaseCard = propertyPurchaseCard;
    this.vehiclePurchaseCard = vehiclePurchaseCard;
    this.vivahMuhurtaCard = vivahMuhurtaCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMuhurtaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to take layout params from and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMuhurtaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned View is the NestedScrollView root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.activity_muhurta_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMuhurtaHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chaughadiyaCard;
      // findChildViewById searches only below rootView, so a card whose ID sits on the root itself
      // would not be found. If the layout reused an ID, only one matching view would be bound.
      CardView chaughadiyaCard = ViewBindings.findChildViewById(rootView, id);
      if (chaughadiyaCard == null) {
        break missingId;
      }

      id = R.id.doGhatiMuhurtaCard;
      CardView doGhatiMuhurtaCard = ViewBindings.findChildViewById(rootView, id);
      if (doGhatiMuhurtaCard == null) {
        break missingId;
      }

      id = R.id.grihaPraveshCard;
      CardView grihaPraveshCard = ViewBindings.findChildViewById(rootView, id);
      if (grihaPraveshCard == null) {
        break missingId;
      }

      id = R.id.horaCard;
      CardView horaCard = ViewBindings.findChildViewById(rootView, id);
      if (horaCard == null) {
        break missingId;
      }

      id = R.id.lagnaCard;
      CardView lagnaCard = ViewBindings.findChildViewById(rootView, id);
      if (lagnaCard == null) {
        break missingId;
      }

      id = R.id.propertyPurchaseCard;
      CardView propertyPurchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (propertyPurchaseCard == null) {
        break missingId;
      }

      id = R.id.vehiclePurchaseCard;
      CardView vehiclePurchaseCard = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePurchaseCard == null) {
        break missingId;
      }

      id = R.id.vivahMuhurtaCard;
      CardView vivahMuhurtaCard = ViewBindings.findChildViewById(rootView, id);
      if (vivahMuhurtaCard == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast then requires the root to be a
      // NestedScrollView.
      return new ActivityMuhurtaHomeBinding((NestedScrollView) rootView, chaughadiyaCard,
          doGhatiMuhurtaCard, grihaPraveshCard, horaCard, lagnaCard, propertyPurchaseCard,
          vehiclePurchaseCard, vivahMuhurtaCard);
    }
    // Example: if only R.id.lagnaCard is absent, the first four lookups succeed, id stays at
    // R.id.lagnaCard, and the message ends in id/lagnaCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
