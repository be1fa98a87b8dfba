/*
 * Connects the activity_numerology_home layout to 32 CardView fields plus the NestedScrollView
 * root. A caller gets an instance from one of the two inflate overloads, which build the view tree
 * and pass it to bind, or from bind alone when the tree already exists. bind searches for each
 * card in field order, keeps the current id in one local, and either builds the object through the
 * private constructor or throws naming the first card it could not find. Every field is final, so
 * nothing changes after construction.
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

public final class ActivityNumerologyHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; getRoot exposes it with that narrower return type,
   * so callers can use scroll-specific methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every card field is non-null once construction succeeds, because bind refuses to build the
   * object unless all 32 lookups returned a view; code using these fields needs no null checks.
   */
  @NonNull
  public final CardView ageCalculatorCard;

  @NonNull
  public final CardView angelNumberCard;

  @NonNull
  public final CardView attainmentNumberCard;

  @NonNull
  public final CardView balanceNumberCard;

  @NonNull
  public final CardView birthdayCalculatorCard;

  @NonNull
  public final CardView bridgeNumberCard;

  @NonNull
  public final CardView capstoneNumberCard;

  @NonNull
  public final CardView careerCalculatorCard;

  @NonNull
  public final CardView catToHumanYearCard;

  @NonNull
  public final CardView chaldeanCard;

  @NonNull
  public final CardView challengeNumberCard;

  @NonNull
  public final CardView cornerStoneNumberCard;

  @NonNull
  public final CardView expressionNumberCard;

  @NonNull
  public final CardView fengShuiCarColourCard;

  @NonNull
  public final CardView houseNumberNumerologyCard;

  @NonNull
  public final CardView innerDreamNumberCard;

  @NonNull
  public final CardView kabbalahCard;

  @NonNull
  public final CardView karmicDebtCard;

  @NonNull
  public final CardView loShuGridCalculatorCard;

  @NonNull
  public final CardView luckyColorCalculatorCard;

  @NonNull
  public final CardView luckyNumberCard;

  @NonNull
  public final CardView masterNumberCard;

  @NonNull
  public final CardView maturityCalculatorCard;

  @NonNull
  public final CardView mobileNumberCard;

  @NonNull
  public final CardView nameCorrectionCard;

  @NonNull
  public final CardView pinnacleNumberCard;

  @NonNull
  public final CardView pythagoreanNumberCard;

  @NonNull
  public final CardView randomNamePickerCard;

  @NonNull
  public final CardView rationalThoughtNumberCard;

  @NonNull
  public final CardView subConsciousSelfNumberCard;

  @NonNull
  public final CardView sunNumberCard;

  @NonNull
  public final CardView universalDayNumberCard;

  /**
   * Private so that bind is the single route to an instance, which is what guarantees the non-null
   * fields. All 32 card parameters share one type, so the argument order here and in the return
   * statement of bind must line up by hand; two swapped names would compile and wire the wrong
   * cards.
   */
  private ActivityNumerologyHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView ageCalculatorCard, @NonNull CardView angelNumberCard,
      @NonNull CardView attainmentNumberCard, @NonNull CardView balanceNumberCard,
      @NonNull CardView birthdayCalculatorCard, @NonNull CardView bridgeNumberCard,
      @NonNull CardView capstoneNumberCard, @NonNull CardView careerCalculatorCard,
      @NonNull CardView catToHumanYearCard, @NonNull CardView chaldeanCard,
      @NonNull CardView challengeNumberCard, @NonNull CardView cornerStoneNumberCard,
      @NonNull CardView expressionNumberCard, @NonNull CardView fengShuiCarColourCard,
      @NonNull CardView houseNumberNumerologyCard, @NonNull CardView innerDreamNumberCard,
      @NonNull CardView kabbalahCard, @NonNull CardView karmicDebtCard,
      @NonNull CardView loShuGridCalculatorCard, @NonNull CardView luckyColorCalculatorCard,
      @NonNull CardView luckyNumberCard, @NonNull CardView masterNumberCard,
      @NonNull CardView maturityCalculatorCard, @NonNull CardView mobileNumberCard,
      @NonNull CardView nameCorrectionCard, @NonNull CardView pinnacleNumberCard,
      @NonNull CardView pythagoreanNumberCard, @NonNull CardView randomNamePickerCard,
      @NonNull CardView rationalThoughtNumberCard, @NonNull CardView subConsciousSelfNumberCard,
      @NonNull CardView sunNumberCard, @NonNull CardView universalDayNumberCard) {
    this.rootView = rootView;
    // The views are stored as found, with no copies made or listeners attached here.
    this.ageCalculatorCard = ageCalculatorCard;
    this.angelNumberCard = angelNumberCard;
    this.attainmentNumberCard = attainmentNumberCard;
    this.balanceNumberCard = balanceNumberCard;
    this.birthdayCalculatorCard = birthdayCalculatorCard;
    this.bridgeNumberCard = bridgeNumberCard;
    this.capstoneNumberCard = capstoneNumberCard;
    this.careerCalculatorCard = careerCalculatorCard;
    this.catToHumanYearCard = catToHumanYearCard;
    this.chaldeanCard = chaldeanCard;
    this.challengeNumberCard = challengeNumberCard;
    this.cornerStoneNumberCard = cornerStoneNumberCard;
    this.expressionNumberCard = expressionNumberCard;
    this.fengShuiCarColourCard = fengShuiCarColourCard;
    this.houseNumberNumerologyCard = houseNumberNumerologyCard;
    this.innerDreamNumberCard = innerDreamNumberCard;
    this.kabbalahCard = kabbalahCard;
    this.karmicDebtCard = karmicDebtCard;
    this.loShuGridCalculatorCard = loShuGridCalculatorCard;
    this.luckyColorCalculatorCard = luckyColorCalculatorCard;
    this.luckyNumberCard = luckyNumberCard;
    this.masterNumberCard = masterNumberCard;
    this.maturityCalculatorCard = maturityCalculatorCard;
    this.mobileNumberCard = mobileNumberCard;
    this.nameCorrectionCard = nameCorrectionCard;
    this.pinnacleNumberCard = pinnacleNumberCard;
    this.pythagoreanNumberCard = pythagoreanNumberCard;
    this.randomNamePickerCard = randomNamePickerCard;
    this.rationalThoughtNumberCard = rationalThoughtNumberCard;
    this.subConsciousSelfNumberCard = subConsciousSelfNumberCard;
    this.sunNumberCard = sunNumberCard;
    this.universalDayNumberCard = universalDayNumberCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumerologyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no layout params from a container
    // and is not attached anywhere, leaving the caller to place getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumerologyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this point; passing true to the
    // inflater would make it return parent instead of the layout root, and bind below needs the
    // root.
    View root = inflater.inflate(R.layout.activity_numerology_home, parent, false);
    if (attachToParent) {
      // Adding the view by hand afterwards gives the same attached result. Because addView is
      // called on parent, a true flag with a null parent is not a valid combination.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumerologyHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break; each step assigns
    // it before searching, so at the throw it holds the id that failed.
    int id;
    // A labeled block used as a forward jump: any break skips the constructor call and lands on
    // the error path, which avoids a separate throw after each of the 32 lookups.
    missingId: {
      id = R.id.ageCalculatorCard;
      // findChildViewById searches the views below rootView and returns the match as whatever type
      // the variable declares; a view with this id but of a non-CardView type would fail at this
      // assignment with ClassCastException rather than yield null.
      CardView ageCalculatorCard = ViewBindings.findChildViewById(rootView, id);
      if (ageCalculatorCard == null) {
        break missingId;
      }

      id = R.id.angelNumberCard;
      CardView angelNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (angelNumberCard == null) {
        break missingId;
      }

      id = R.id.attainmentNumberCard;
      CardView attainmentNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (attainmentNumberCard == null) {
        break missingId;
      }

      id = R.id.balanceNumberCard;
      CardView balanceNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (balanceNumberCard == null) {
        break missingId;
      }

      id = R.id.birthdayCalculatorCard;
      CardView birthdayCalculatorCard = ViewBindings.findChildViewById(rootView, id);
      if (birthdayCalculatorCard == null) {
        break missingId;
      }

      id = R.id.bridgeNumberCard;
      CardView bridgeNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (bridgeNumberCard == null) {
        break missingId;
      }

      id = R.id.capstoneNumberCard;
      CardView capstoneNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (capstoneNumberCard == null) {
        break missingId;
      }

      id = R.id.careerCalculatorCard;
      CardView careerCalculatorCard = ViewBindings.findChildViewById(rootView, id);
      if (careerCalculatorCard == null) {
        break missingId;
      }

      id = R.id.catToHumanYearCard;
      CardView catToHumanYearCard = ViewBindings.findChildViewById(rootView, id);
      if (catToHumanYearCard == null) {
        break missingId;
      }

      id = R.id.chaldeanCard;
      CardView chaldeanCard = ViewBindings.findChildViewById(rootView, id);
      if (chaldeanCard == null) {
        break missingId;
      }

      id = R.id.challengeNumberCard;
      CardView challengeNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeNumberCard == null) {
        break missingId;
      }

      id = R.id.cornerStoneNumberCard;
      CardView cornerStoneNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (cornerStoneNumberCard == null) {
        break missingId;
      }

      id = R.id.expressionNumberCard;
      CardView expressionNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (expressionNumberCard == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields, so if both fengShuiCarColourCard
      // and kabbalahCard were absent, the break here would report fengShuiCarColourCard and the
      // later one would go unreported.
      id = R.id.fengShuiCarColourCard;
      CardView fengShuiCarColourCard = ViewBindings.findChildViewById(rootView, id);
      if (fengShuiCarColourCard == null) {
        break missingId;
      }

      id = R.id.houseNumberNumerologyCard;
      CardView houseNumberNumerologyCard = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberNumerologyCard == null) {
        break missingId;
      }

      id = R.id.innerDreamNumberCard;
      CardView innerDreamNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (innerDreamNumberCard == null) {
        break missingId;
      }

      id = R.id.kabbalahCard;
      CardView kabbalahCard = ViewBindings.findChildViewById(rootView, id);
      if (kabbalahCard == null) {
        break missingId;
      }

      id = R.id.karmicDebtCard;
      CardView karmicDebtCard = ViewBindings.findChildViewById(rootView, id);
      if (karmicDebtCard == null) {
        break missingId;
      }

      id = R.id.loShuGridCalculatorCard;
      CardView loShuGridCalculatorCard = ViewBindings.findChildViewById(rootView, id);
      if (loShuGridCalculatorCard == null) {
        break missingId;
      }

      id = R.id.luckyColorCalculatorCard;
      CardView luckyColorCalculatorCard = ViewBindings.findChildViewById(rootView, id);
      if (luckyColorCalculatorCard == null) {
        break missingId;
      }

      // Each lookup walks the tree again, so binding this screen costs 32 searches; the result is
      // worth keeping rather than calling bind again for each access.
      id = R.id.luckyNumberCard;
      CardView luckyNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (luckyNumberCard == null) {
        break missingId;
      }

      id = R.id.masterNumberCard;
      CardView masterNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (masterNumberCard == null) {
        break missingId;
      }

      id = R.id.maturityCalculatorCard;
      CardView maturityCalculatorCard = ViewBindings.findChildViewById(rootView, id);
      if (maturityCalculatorCard == null) {
        break missingId;
      }

      id = R.id.mobileNumberCard;
      CardView mobileNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberCard == null) {
        break missingId;
      }

      id = R.id.nameCorrectionCard;
      CardView nameCorrectionCard = ViewBindings.findChildViewById(rootView, id);
      if (nameCorrectionCard == null) {
        break missingId;
      }

      id = R.id.pinnacleNumberCard;
      CardView pinnacleNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (pinnacleNumberCard == null) {
        break missingId;
      }

      id = R.id.pythagoreanNumberCard;
      CardView pythagoreanNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (pythagoreanNumberCard == null) {
        break missingId;
      }

      id = R.id.randomNamePickerCard;
      CardView randomNamePickerCard = ViewBindings.findChildViewById(rootView, id);
      if (randomNamePickerCard == null) {
        break missingId;
      }

      id = R.id.rationalThoughtNumberCard;
      CardView rationalThoughtNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (rationalThoughtNumberCard == null) {
        break missingId;
      }

      id = R.id.subConsciousSelfNumberCard;
      CardView subConsciousSelfNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (subConsciousSelfNumberCard == null) {
        break missingId;
      }

      id = R.id.sunNumberCard;
      CardView sunNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (sunNumberCard == null) {
        break missingId;
      }

      // This is the last of the 32 checks, so reaching the line after this block means every card
      // was found.
      id = R.id.universalDayNumberCard;
      CardView universalDayNumberCard = ViewBindings.findChildViewById(rootView, id);
      if (universalDayNumberCard == null) {
        break missingId;
      }

      // The cast to NestedScrollView is checked only at run time, so passing bind a view of
      // another class that still contains every id would throw ClassCastException here, after all
      // lookups succeeded.
      return new ActivityNumerologyHomeBinding((NestedScrollView) rootView, ageCalculatorCard,
          angelNumberCard, attainmentNumberCard, balanceNumberCard, birthdayCalculatorCard,
          bridgeNumberCard, capstoneNumberCard, careerCalculatorCard, catToHumanYearCard,
          chaldeanCard, challengeNumberCard, cornerStoneNumberCard, expressionNumberCard,
          fengShuiCarColourCard, houseNumberNumerologyCard, innerDreamNumberCard, kabbalahCard,
          karmicDebtCard, loShuGridCalculatorCard, luckyColorCalculatorCard, luckyNumberCard,
          masterNumberCard, maturityCalculatorCard, mobileNumberCard, nameCorrectionCard,
          pinnacleNumberCard, pythagoreanNumberCard, randomNamePickerCard,
          rationalThoughtNumberCard, subConsciousSelfNumberCard, sunNumberCard,
          universalDayNumberCard);
    }
    // Only reachable through a break. getResourceName turns the int back into a package:type/name
    // string, so the message ends in id/ageCalculatorCard when the first card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the id name, rather than leaving a null field, means a layout that drifts from
    // this class fails at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
