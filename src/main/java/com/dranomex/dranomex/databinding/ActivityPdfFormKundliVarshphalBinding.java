/*
 * Binds the activity_pdf_form_kundli_varshphal layout, whose top view is a NestedScrollView, to
 * twenty typed fields: five spinners, eight text views, two edit texts, three layouts and two
 * FancyButtons. inflate creates the view tree and passes its root to bind. bind searches for each
 * view by id in the order listed and hands the results to the private constructor. It either
 * returns an instance with all twenty fields set or throws naming the first absent view, so code
 * that uses the fields needs no null checks.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityPdfFormKundliVarshphalBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a NestedScrollView through a covariant override of
   * ViewBinding.getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The view fields are public and final and are assigned once in the constructor, so callers read
   * them directly instead of repeating findViewById.
   */
  @NonNull
  public final Spinner confirmChartType;

  @NonNull
  public final TextView confirmDate;

  @NonNull
  public final LinearLayout confirmDateNTime;

  @NonNull
  public final TextView confirmLabel;

  @NonNull
  public final Spinner confirmLangSpinner;

  @NonNull
  public final TextView confirmName;

  @NonNull
  public final TextView confirmNameLabel;

  @NonNull
  public final TextView confirmPlace;

  @NonNull
  public final TextView confirmPlaceLabel;

  @NonNull
  public final Spinner confirmProfileSpinner;

  @NonNull
  public final TextView confirmTime;

  @NonNull
  public final Spinner confirmVY;

  /**
   * menu and proceed must be FancyButton instances in the layout; a view of another class under
   * these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final FancyButton menu;

  @NonNull
  public final FancyButton proceed;

  @NonNull
  public final TextView setPdfYear;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final RelativeLayout spinnerList;

  /**
   * userEmail and userMobile are EditTexts, so the text the user has entered is read through
   * getText on these fields.
   */
  @NonNull
  public final EditText userEmail;

  @NonNull
  public final EditText userMobile;

  @NonNull
  public final LinearLayout vyearselector;

  /**
   * Private and called only from bind, after each argument has been checked against null; it
   * stores the arguments as given.
   */
  private ActivityPdfFormKundliVarshphalBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner confirmChartType, @NonNull TextView confirmDate,
      @NonNull LinearLayout confirmDateNTime, @NonNull TextView confirmLabel,
      @NonNull Spinner confirmLangSpinner, @NonNull TextView confirmName,
      @NonNull TextView confirmNameLabel, @NonNull TextView confirmPlace,
      @NonNull TextView confirmPlaceLabel, @NonNull Spinner confirmProfileSpinner,
      @NonNull TextView confirmTime, @NonNull Spinner confirmVY, @NonNull FancyButton menu,
      @NonNull FancyButton proceed, @NonNull TextView setPdfYear, @NonNull Spinner spinner,
      @NonNull RelativeLayout spinnerList, @NonNull EditText userEmail,
      @NonNull EditText userMobile, @NonNull LinearLayout vyearselector) {
    this.rootView = rootView;
    this.confirmChartType = confirmChartType;
    this.confirmDate = confirmDate;
    this.confirmDateNTime = confirmDateNTime;
    this.confirmLabel = confirmLabel;
    this.confirmLangSpinner = confirmLangSpinner;
    this.confirmName = confirmName;
    this.confirmNameLabel = confirmNameLabel;
    this.confirmPlace = confirmPlace;
    this.confirmPlaceLabel = confirmPlaceLabel;
    this.confirmProfileSpinner = confirmProfileSpinner;
    this.confirmTime = confirmTime;
    this.confirmVY = confirmVY;
    this.menu = menu;
    this.proceed = proceed;
    this.setPdfYear = setPdfYear;
    this.spinner = spinner;
    this.spinnerList = spinnerList;
    this.userEmail = userEmail;
    this.userMobile = userMobile;
    this.vyearselector = vyearselector;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfFormKundliVarshphalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its own layout_ attributes are
    // not applied because there is no parent to generate layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfFormKundliVarshphalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the attach flag even when attachToParent is true, because attaching inside
    // LayoutInflater would return the parent, and bind needs the new root. The root is then added
    // to the parent separately. If attachToParent is true and the parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf_form_kundli_varshphal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfFormKundliVarshphalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The twenty lookups run from top to bottom, and the first null jumps past the return. For
    // example, if confirmChartType and confirmDate are present but confirmDateNTime is absent, id
    // is R.id.confirmDateNTime, the other seventeen views are never searched, and the exception
    // names only that one.
    missingId: {
      id = R.id.confirmChartType;
      // If a view with this id exists but is not a Spinner, the assignment throws
      // ClassCastException instead of reaching the missing-view path.
      Spinner confirmChartType = ViewBindings.findChildViewById(rootView, id);
      if (confirmChartType == null) {
        break missingId;
      }

      id = R.id.confirmDate;
      TextView confirmDate = ViewBindings.findChildViewById(rootView, id);
      if (confirmDate == null) {
        break missingId;
      }

      id = R.id.confirmDateNTime;
      LinearLayout confirmDateNTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmDateNTime == null) {
        break missingId;
      }

      id = R.id.confirmLabel;
      TextView confirmLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmLabel == null) {
        break missingId;
      }

      id = R.id.confirmLangSpinner;
      Spinner confirmLangSpinner = ViewBindings.findChildViewById(rootView, id);
      if (confirmLangSpinner == null) {
        break missingId;
      }

      id = R.id.confirmName;
      TextView confirmName = ViewBindings.findChildViewById(rootView, id);
      if (confirmName == null) {
        break missingId;
      }

      id = R.id.confirmNameLabel;
      TextView confirmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmNameLabel == null) {
        break missingId;
      }

      id = R.id.confirmPlace;
      TextView confirmPlace = ViewBindings.findChildViewById(rootView, id);
      if (confirmPlace == null) {
        break missingId;
      }

      id = R.id.confirmPlaceLabel;
      TextView confirmPlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmPlaceLabel == null) {
        break missingId;
      }

      id = R.id.confirmProfileSpinner;
      Spinner confirmProfileSpinner = ViewBindings.findChildViewById(rootView, id);
      if (confirmProfileSpinner == null) {
        break missingId;
      }

      id = R.id.confirmTime;
      TextView confirmTime = ViewBindings.findChildViewById(rootView, id);
      if (confirmTime == null) {
        break missingId;
      }

      id = R.id.confirmVY;
      Spinner confirmVY = ViewBindings.findChildViewById(rootView, id);
      if (confirmVY == null) {
        break missingId;
      }

      id = R.id.menu;
      FancyButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.proceed;
      FancyButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.setPdfYear;
      TextView setPdfYear = ViewBindings.findChildViewById(rootView, id);
      if (setPdfYear == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerList;
      RelativeLayout spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      id = R.id.userEmail;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userMobile;
      EditText userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.vyearselector;
      LinearLayout vyearselector = ViewBindings.findChildViewById(rootView, id);
      if (vyearselector == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ActivityPdfFormKundliVarshphalBinding((NestedScrollView) rootView, confirmChartType,
          confirmDate, confirmDateNTime, confirmLabel, confirmLangSpinner, confirmName,
          confirmNameLabel, confirmPlace, confirmPlaceLabel, confirmProfileSpinner, confirmTime,
          confirmVY, menu, proceed, setPdfYear, spinner, spinnerList, userEmail, userMobile,
          vyearselector);
    }
    // Only a break reaches this point, so id holds the first missing view; getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
