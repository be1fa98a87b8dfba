/*
 * Wraps the activity_view_report layout, a NestedScrollView holding ten required children. These
 * are four title and body TextView pairs for career, finance, health and love, a reportHolder
 * TextView, and a CircleImageView named signImg. inflate loads the layout and passes its root to
 * bind. bind checks each child by ID in declaration order and calls the private constructor only
 * when none is missing. The first absent view stops the search and is reported by resource name in
 * a NullPointerException, and callers then reach the views as public final fields and the root
 * through getRoot.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityViewReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView career;

  @NonNull
  public final TextView careerTitle;

  @NonNull
  public final TextView finance;

  @NonNull
  public final TextView financeTitle;

  @NonNull
  public final TextView health;

  @NonNull
  public final TextView healthTitle;

  @NonNull
  public final TextView love;

  @NonNull
  public final TextView loveTitle;

  @NonNull
  public final TextView reportHolder;

  @NonNull
  public final CircleImageView signImg;

  /**
   * The constructor is private, so instances come only from bind, after every view passed here has
   * been checked for null.
   */
  private ActivityViewReportBinding(@NonNull NestedScrollView rootView, @NonNull TextView career,
      @NonNull TextView careerTitle, @NonNull TextView finance, @NonNull TextView financeTitle,
      @NonNull TextView health, @NonNull TextView healthTitle, @NonNull TextView love,
      @NonNull TextView loveTitle, @NonNull TextView reportHolder, @NonNull CircleImageView signImg) {
    this.rootView = rootView;
    this.career = career;
    this.careerTitle = careerTitle;
    this.finance = finance;
    this.financeTitle = financeTitle;
    this.health = health;
    this.healthTitle = healthTitle;
    this.love = love;
    this.loveTitle = loveTitle;
    this.reportHolder = reportHolder;
    this.signImg = signImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Behaves the same as inflate(inflater, null, false): there is no parent and nothing is
   * attached.
   */
  @NonNull
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the view. When attachToParent is true, the
    // addView call below does it instead, so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_view_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewReportBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one
    // breaks out to the error below.
    int id;
    // The labelled block gives all ten lookups one shared failure path. For example, if
    // health_title is missing, career through health are found, the break leaves with id set to
    // R.id.health_title, and love, love_title, reportHolder and signImg are never looked up.
    missingId: {
      id = R.id.career;
      TextView career = ViewBindings.findChildViewById(rootView, id);
      if (career == null) {
        break missingId;
      }

      id = R.id.career_title;
      TextView careerTitle = ViewBindings.findChildViewById(rootView, id);
      if (careerTitle == null) {
        break missingId;
      }

      id = R.id.finance;
      TextView finance = ViewBindings.findChildViewById(rootView, id);
      if (finance == null) {
        break missingId;
      }

      id = R.id.finance_title;
      TextView financeTitle = ViewBindings.findChildViewById(rootView, id);
      if (financeTitle == null) {
        break missingId;
      }

      id = R.id.health;
      TextView health = ViewBindings.findChildViewById(rootView, id);
      if (health == null) {
        break missingId;
      }

      id = R.id.health_title;
      TextView healthTitle = ViewBindings.findChildViewById(rootView, id);
      if (healthTitle == null) {
        break missingId;
      }

      id = R.id.love;
      TextView love = ViewBindings.findChildViewById(rootView, id);
      if (love == null) {
        break missingId;
      }

      id = R.id.love_title;
      TextView loveTitle = ViewBindings.findChildViewById(rootView, id);
      if (loveTitle == null) {
        break missingId;
      }

      id = R.id.reportHolder;
      TextView reportHolder = ViewBindings.findChildViewById(rootView, id);
      if (reportHolder == null) {
        break missingId;
      }

      // signImg is the only child that is not a TextView. findChildViewById returns the type of
      // the variable it is assigned to, so a view of another class under this ID would fail with
      // ClassCastException rather than return null.
      id = R.id.signImg;
      CircleImageView signImg = ViewBindings.findChildViewById(rootView, id);
      if (signImg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // TextView type, so a swap would still compile but bind the wrong views.
      return new ActivityViewReportBinding((NestedScrollView) rootView, career, careerTitle,
          finance, financeTitle, health, healthTitle, love, loveTitle, reportHolder, signImg);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
