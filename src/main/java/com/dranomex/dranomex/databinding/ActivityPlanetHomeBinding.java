/*
 * Binds the activity_planet_home layout, whose top view is a NestedScrollView, to nineteen
 * CardView fields. The inflate overloads create the tree from R.layout.activity_planet_home and
 * pass its root to bind. bind searches for each card by id in a fixed order and gives the results
 * to the private constructor. It returns only when every card is found; otherwise it throws naming
 * the first card it could not find, so any instance has all nineteen references non-null.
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

public final class ActivityPlanetHomeBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as a NestedScrollView, which the covariant override
   * allows without a cast at the call site.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each card field is public and final and is set once by the constructor. Because every card has
   * the CardView type, a caller can use these fields without casting.
   */
  @NonNull
  public final CardView budhaAstaCard;

  @NonNull
  public final CardView budhaTransitCard;

  @NonNull
  public final CardView budhaVakriCard;

  @NonNull
  public final CardView chandraAstaCard;

  @NonNull
  public final CardView guruAstaCard;

  @NonNull
  public final CardView guruTransitCard;

  @NonNull
  public final CardView guruVakriCard;

  @NonNull
  public final CardView mangalAstaCard;

  @NonNull
  public final CardView mangalTransitCard;

  @NonNull
  public final CardView mangalVakriCard;

  @NonNull
  public final CardView planetCombustionCard;

  @NonNull
  public final CardView planetRetrogradeCard;

  @NonNull
  public final CardView planetTransitCard;

  @NonNull
  public final CardView shaniAstaCard;

  @NonNull
  public final CardView shaniTransitCard;

  @NonNull
  public final CardView shaniVakriCard;

  @NonNull
  public final CardView shukraAstaCard;

  @NonNull
  public final CardView shukraTransitCard;

  @NonNull
  public final CardView shukraVakriCard;

  /**
   * Stores the arguments without checking them; the constructor is private, so bind is its only
   * caller and has already rejected any null.
   */
  private ActivityPlanetHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView budhaAstaCard, @NonNull CardView budhaTransitCard,
      @NonNull CardView budhaVakriCard, @NonNull CardView chandraAstaCard,
      @NonNull CardView guruAstaCard, @NonNull CardView guruTransitCard,
      @NonNull CardView guruVakriCard, @NonNull CardView mangalAstaCard,
      @NonNull CardView mangalTransitCard, @NonNull CardView mangalVakriCard,
      @NonNull CardView planetCombustionCard, @NonNull CardView planetRetrogradeCard,
      @NonNull CardView planetTransitCard, @NonNull CardView shaniAstaCard,
      @NonNull CardView shaniTransitCard, @NonNull CardView shaniVakriCard,
      @NonNull CardView shukraAstaCard, @NonNull CardView shukraTransitCard,
      @NonNull CardView shukraVakriCard) {
    this.rootView = rootView;
    this.budhaAstaCard = budhaAstaCard;
    this.budhaTransitCard = budhaTransitCard;
    this.budhaVakriCard = budhaVakriCard;
    this.chandraAstaCard = chandraAstaCard;
    this.guruAstaCard = guruAstaCard;
    this.guruTransitCard = guruTransitCard;
    this.guruVakriCard = guruVakriCard;
    this.mangalAstaCard = mangalAstaCard;
    this.mangalTransitCard = mangalTransitCard;
    this.mangalVakriCard = mangalVakriCard;
    this.planetCombustionCard = planetCombustionCard;
    this.planetRetrogradeCard = planetRetrogradeCard;
    this.planetTransitCard = planetTransitCard;
    this.shaniAstaCard = shaniAstaCard;
    this.shaniTransitCard = shaniTransitCard;
    this.shaniVakriCard = shaniVakriCard;
    this.shukraAstaCard = shukraAstaCard;
    this.shukraTransitCard = shukraTransitCard;
    this.shukraVakriCard = shukraVakriCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached, and
    // its XML layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attachToParent is true, because passing true would
    // return the parent instead of the new root that bind must receive. A non-null parent still
    // shapes the root's layout params. The separate addView runs only when attachToParent is true,
    // and with a null parent that call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_planet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanetHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // All nineteen cards are required and are searched one after another; the first null breaks
    // out of the block and leaves id set to that card's id. For example, if the three budha cards
    // exist but chandraAstaCard does not, id is R.id.chandraAstaCard, the remaining fifteen
    // lookups are skipped, and only that id is reported.
    missingId: {
      id = R.id.budhaAstaCard;
      // Because the result is assigned to a CardView variable, a view with this id of another
      // class throws ClassCastException here instead of producing a null.
      CardView budhaAstaCard = ViewBindings.findChildViewById(rootView, id);
      if (budhaAstaCard == null) {
        break missingId;
      }

      id = R.id.budhaTransitCard;
      CardView budhaTransitCard = ViewBindings.findChildViewById(rootView, id);
      if (budhaTransitCard == null) {
        break missingId;
      }

      id = R.id.budhaVakriCard;
      CardView budhaVakriCard = ViewBindings.findChildViewById(rootView, id);
      if (budhaVakriCard == null) {
        break missingId;
      }

      id = R.id.chandraAstaCard;
      CardView chandraAstaCard = ViewBindings.findChildViewById(rootView, id);
      if (chandraAstaCard == null) {
        break missingId;
      }

      id = R.id.guruAstaCard;
      CardView guruAstaCard = ViewBindings.findChildViewById(rootView, id);
      if (guruAstaCard == null) {
        break missingId;
      }

      id = R.id.guruTransitCard;
      CardView guruTransitCard = ViewBindings.findChildViewById(rootView, id);
      if (guruTransitCard == null) {
        break missingId;
      }

      id = R.id.guruVakriCard;
      CardView guruVakriCard = ViewBindings.findChildViewById(rootView, id);
      if (guruVakriCard == null) {
        break missingId;
      }

      id = R.id.mangalAstaCard;
      CardView mangalAstaCard = ViewBindings.findChildViewById(rootView, id);
      if (mangalAstaCard == null) {
        break missingId;
      }

      id = R.id.mangalTransitCard;
      CardView mangalTransitCard = ViewBindings.findChildViewById(rootView, id);
      if (mangalTransitCard == null) {
        break missingId;
      }

      id = R.id.mangalVakriCard;
      CardView mangalVakriCard = ViewBindings.findChildViewById(rootView, id);
      if (mangalVakriCard == null) {
        break missingId;
      }

      id = R.id.planetCombustionCard;
      CardView planetCombustionCard = ViewBindings.findChildViewById(rootView, id);
      if (planetCombustionCard == null) {
        break missingId;
      }

      id = R.id.planetRetrogradeCard;
      CardView planetRetrogradeCard = ViewBindings.findChildViewById(rootView, id);
      if (planetRetrogradeCard == null) {
        break missingId;
      }

      id = R.id.planetTransitCard;
      CardView planetTransitCard = ViewBindings.findChildViewById(rootView, id);
      if (planetTransitCard == null) {
        break missingId;
      }

      id = R.id.shaniAstaCard;
      CardView shaniAstaCard = ViewBindings.findChildViewById(rootView, id);
      if (shaniAstaCard == null) {
        break missingId;
      }

      id = R.id.shaniTransitCard;
      CardView shaniTransitCard = ViewBindings.findChildViewById(rootView, id);
      if (shaniTransitCard == null) {
        break missingId;
      }

      id = R.id.shaniVakriCard;
      CardView shaniVakriCard = ViewBindings.findChildViewById(rootView, id);
      if (shaniVakriCard == null) {
        break missingId;
      }

      id = R.id.shukraAstaCard;
      CardView shukraAstaCard = ViewBindings.findChildViewById(rootView, id);
      if (shukraAstaCard == null) {
        break missingId;
      }

      id = R.id.shukraTransitCard;
      CardView shukraTransitCard = ViewBindings.findChildViewById(rootView, id);
      if (shukraTransitCard == null) {
        break missingId;
      }

      id = R.id.shukraVakriCard;
      CardView shukraVakriCard = ViewBindings.findChildViewById(rootView, id);
      if (shukraVakriCard == null) {
        break missingId;
      }

      // Casting the root means the layout's top view has to be a NestedScrollView; any other type
      // fails with ClassCastException after all lookups succeed.
      return new ActivityPlanetHomeBinding((NestedScrollView) rootView, budhaAstaCard,
          budhaTransitCard, budhaVakriCard, chandraAstaCard, guruAstaCard, guruTransitCard,
          guruVakriCard, mangalAstaCard, mangalTransitCard, mangalVakriCard, planetCombustionCard,
          planetRetrogradeCard, planetTransitCard, shaniAstaCard, shaniTransitCard,
          shaniVakriCard, shukraAstaCard, shukraTransitCard, shukraVakriCard);
    }
    // Reached only through a break; getResourceName renders the id as package:type/entry so the
    // exception names the missing card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
