/*
 * Turns the screen selector layout into one object holding typed references to nineteen views used
 * as entries on the menu: twelve CardViews and seven LinearLayouts. Either inflate overload builds
 * the tree from the layout resource and passes its root to bind. bind looks up each id in a fixed
 * order, and the first absent one ends the search with an exception naming that id. Only when all
 * nineteen are found and the root is a NestedScrollView does bind build the holder, whose fields
 * then stay fixed for its lifetime.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityScreeSelectorBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the scroll view that wraps every entry
   * below.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field types mix CardView and LinearLayout, so code using these fields must treat each one
   * as its declared type; for example kpScreen, loveCompatibility, muhurta, planet, premium,
   * taroCard and western are LinearLayouts.
   */
  @NonNull
  public final CardView astroScreen;

  @NonNull
  public final CardView book;

  @NonNull
  public final CardView changeLangBtn;

  @NonNull
  public final CardView daily;

  @NonNull
  public final LinearLayout kpScreen;

  @NonNull
  public final CardView lalkitabScreen;

  @NonNull
  public final LinearLayout loveCompatibility;

  @NonNull
  public final CardView matchScreen;

  /**
   * muhurta (LinearLayout) and muhurtaScreen (CardView) are separate views with separate ids.
   */
  @NonNull
  public final LinearLayout muhurta;

  @NonNull
  public final CardView muhurtaScreen;

  @NonNull
  public final CardView numerology;

  @NonNull
  public final CardView panchangScreen;

  @NonNull
  public final LinearLayout planet;

  /**
   * planet (LinearLayout) and planetScreen (CardView) are likewise bound from two distinct ids.
   */
  @NonNull
  public final CardView planetScreen;

  @NonNull
  public final LinearLayout premium;

  @NonNull
  public final LinearLayout taroCard;

  @NonNull
  public final CardView test;

  @NonNull
  public final CardView varshphal;

  @NonNull
  public final LinearLayout western;

  /**
   * The parameters follow the lookup order in bind; two CardViews or two LinearLayouts passed in
   * swapped order would still compile and silently bind the wrong views.
   */
  private ActivityScreeSelectorBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView astroScreen, @NonNull CardView book, @NonNull CardView changeLangBtn,
      @NonNull CardView daily, @NonNull LinearLayout kpScreen, @NonNull CardView lalkitabScreen,
      @NonNull LinearLayout loveCompatibility, @NonNull CardView matchScreen,
      @NonNull LinearLayout muhurta, @NonNull CardView muhurtaScreen, @NonNull CardView numerology,
      @NonNull CardView panchangScreen, @NonNull LinearLayout planet, @NonNull CardView planetScreen,
      @NonNull LinearLayout premium, @NonNull LinearLayout taroCard, @NonNull CardView test,
      @NonNull CardView varshphal, @NonNull LinearLayout western) {
    this.rootView = rootView;
    this.astroScreen = astroScreen;
    this.book = book;
    this.changeLangBtn = changeLangBtn;
    this.daily = daily;
    this.kpScreen = kpScreen;
    this.lalkitabScreen = lalkitabScreen;
    this.loveCompatibility = loveCompatibility;
    this.matchScreen = matchScreen;
    this.muhurta = muhurta;
    this.muhurtaScreen = muhurtaScreen;
    this.numerology = numerology;
    this.panchangScreen = panchangScreen;
    this.planet = planet;
    this.planetScreen = planetScreen;
    this.premium = premium;
    this.taroCard = taroCard;
    this.test = test;
    this.varshphal = varshphal;
    this.western = western;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout parameters; the caller must
    // attach it, usually through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; attaching is done once, by addView below,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_scree_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreeSelectorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.astroScreen;
      // Each typed assignment casts the view it finds, so an id bound to the wrong class, such as
      // a LinearLayout under astroScreen, throws ClassCastException instead of the missing-id
      // exception.
      CardView astroScreen = ViewBindings.findChildViewById(rootView, id);
      if (astroScreen == null) {
        break missingId;
      }

      id = R.id.book;
      CardView book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.changeLangBtn;
      CardView changeLangBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeLangBtn == null) {
        break missingId;
      }

      id = R.id.daily;
      CardView daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      // From this lookup on, the order alternates between CardView and LinearLayout locals, and
      // each local's type has to match both its field and its view in the layout.
      id = R.id.kpScreen;
      LinearLayout kpScreen = ViewBindings.findChildViewById(rootView, id);
      if (kpScreen == null) {
        break missingId;
      }

      id = R.id.lalkitabScreen;
      CardView lalkitabScreen = ViewBindings.findChildViewById(rootView, id);
      if (lalkitabScreen == null) {
        break missingId;
      }

      id = R.id.loveCompatibility;
      LinearLayout loveCompatibility = ViewBindings.findChildViewById(rootView, id);
      if (loveCompatibility == null) {
        break missingId;
      }

      id = R.id.matchScreen;
      CardView matchScreen = ViewBindings.findChildViewById(rootView, id);
      if (matchScreen == null) {
        break missingId;
      }

      id = R.id.muhurta;
      LinearLayout muhurta = ViewBindings.findChildViewById(rootView, id);
      if (muhurta == null) {
        break missingId;
      }

      id = R.id.muhurtaScreen;
      CardView muhurtaScreen = ViewBindings.findChildViewById(rootView, id);
      if (muhurtaScreen == null) {
        break missingId;
      }

      id = R.id.numerology;
      CardView numerology = ViewBindings.findChildViewById(rootView, id);
      if (numerology == null) {
        break missingId;
      }

      id = R.id.panchangScreen;
      CardView panchangScreen = ViewBindings.findChildViewById(rootView, id);
      if (panchangScreen == null) {
        break missingId;
      }

      id = R.id.planet;
      LinearLayout planet = ViewBindings.findChildViewById(rootView, id);
      if (planet == null) {
        break missingId;
      }

      id = R.id.planetScreen;
      CardView planetScreen = ViewBindings.findChildViewById(rootView, id);
      if (planetScreen == null) {
        break missingId;
      }

      id = R.id.premium;
      LinearLayout premium = ViewBindings.findChildViewById(rootView, id);
      if (premium == null) {
        break missingId;
      }

      id = R.id.taroCard;
      LinearLayout taroCard = ViewBindings.findChildViewById(rootView, id);
      if (taroCard == null) {
        break missingId;
      }

      // The id here is test, and the view is a CardView like the other screen entries.
      id = R.id.test;
      CardView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.varshphal;
      CardView varshphal = ViewBindings.findChildViewById(rootView, id);
      if (varshphal == null) {
        break missingId;
      }

      // The last lookup; if it succeeds, all nineteen children have been found and only the root
      // cast can still fail.
      id = R.id.western;
      LinearLayout western = ViewBindings.findChildViewById(rootView, id);
      if (western == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityScreeSelectorBinding((NestedScrollView) rootView, astroScreen, book,
          changeLangBtn, daily, kpScreen, lalkitabScreen, loveCompatibility, matchScreen, muhurta,
          muhurtaScreen, numerology, panchangScreen, planet, planetScreen, premium, taroCard, test,
          varshphal, western);
    }
    // This line runs only after a lookup failed, so id still holds the first absent id in lookup
    // order; with both astroScreen and western missing, the message names astroScreen.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes back as package:type/entry, for example
    // com.dranomex.dranomex:id/varshphal.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
