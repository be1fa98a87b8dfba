/*
 * Wraps the activity_panchang_home layout, a NestedScrollView holding nine CardViews, in an object
 * with one final field per card. inflate creates the tree and delegates to bind; bind resolves the
 * cards one at a time in field order and builds the object only when all nine exist, otherwise
 * throwing with the name of the first missing id. The private constructor is reached only from
 * bind, so that check cannot be bypassed.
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

public final class ActivityPanchangHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView chaughadiyaCard;

  @NonNull
  public final CardView dailyPanchangCard;

  /**
   * These three fields are CardView references like the other six and get no special handling; the
   * views with these ids must be CardViews in the layout for the assignments in bind to succeed.
   */
  @NonNull
  public final CardView ex1Layout;

  @NonNull
  public final CardView ex2Layout;

  @NonNull
  public final CardView ex3Layout;

  @NonNull
  public final CardView horaCard;

  @NonNull
  public final CardView monthlyPanchng;

  @NonNull
  public final CardView planetPanchang;

  @NonNull
  public final CardView yearlyFestival;

  /**
   * Nine CardView parameters of one type follow the root, so the compiler cannot catch two swapped
   * arguments; the order must match the call at the end of bind.
   */
  private ActivityPanchangHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView chaughadiyaCard, @NonNull CardView dailyPanchangCard,
      @NonNull CardView ex1Layout, @NonNull CardView ex2Layout, @NonNull CardView ex3Layout,
      @NonNull CardView horaCard, @NonNull CardView monthlyPanchng, @NonNull CardView planetPanchang,
      @NonNull CardView yearlyFestival) {
    this.rootView = rootView;
    this.chaughadiyaCard = chaughadiyaCard;
    this.dailyPanchangCard = dailyPanchangCard;
    this.ex1Layout = ex1Layout;
    this.ex2Layout = ex2Layout;
    this.ex3Layout = ex3Layout;
    this.horaCard = horaCard;
    this.monthlyPanchng = monthlyPanchng;
    this.planetPanchang = planetPanchang;
    this.yearlyFestival = yearlyFestival;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPanchangHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanchangHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned binding rooted at the
    // inflated NestedScrollView whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.activity_panchang_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanchangHomeBinding bind(@NonNull View rootView) {
    // id always holds the identifier of the lookup in progress, which lets one shared throw below
    // report whichever of the nine was absent.
    int id;
    missingId: {
      id = R.id.chaughadiyaCard;
      CardView chaughadiyaCard = ViewBindings.findChildViewById(rootView, id);
      if (chaughadiyaCard == null) {
        break missingId;
      }

      id = R.id.dailyPanchangCard;
      CardView dailyPanchangCard = ViewBindings.findChildViewById(rootView, id);
      if (dailyPanchangCard == null) {
        break missingId;
      }

      id = R.id.ex1Layout;
      CardView ex1Layout = ViewBindings.findChildViewById(rootView, id);
      if (ex1Layout == null) {
        break missingId;
      }

      id = R.id.ex2Layout;
      CardView ex2Layout = ViewBindings.findChildViewById(rootView, id);
      if (ex2Layout == null) {
        break missingId;
      }

      id = R.id.ex3Layout;
      CardView ex3Layout = ViewBindings.findChildViewById(rootView, id);
      if (ex3Layout == null) {
        break missingId;
      }

      id = R.id.horaCard;
      CardView horaCard = ViewBindings.findChildViewById(rootView, id);
      if (horaCard == null) {
        break missingId;
      }

      id = R.id.monthlyPanchng;
      CardView monthlyPanchng = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPanchng == null) {
        break missingId;
      }

      id = R.id.planetPanchang;
      CardView planetPanchang = ViewBindings.findChildViewById(rootView, id);
      if (planetPanchang == null) {
        break missingId;
      }

      id = R.id.yearlyFestival;
      CardView yearlyFestival = ViewBindings.findChildViewById(rootView, id);
      if (yearlyFestival == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every public field of the new
      // object is set.
      return new ActivityPanchangHomeBinding((NestedScrollView) rootView, chaughadiyaCard,
          dailyPanchangCard, ex1Layout, ex2Layout, ex3Layout, horaCard, monthlyPanchng,
          planetPanchang, yearlyFestival);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
