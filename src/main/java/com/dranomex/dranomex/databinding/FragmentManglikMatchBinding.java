/*
 * Wraps the views of the fragment_manglik_match layout: a NestedScrollView root, two LinearLayouts
 * and seven TextViews, most of them in paired male and female fields. The inflate overloads create
 * the layout and hand its root to bind. bind checks nine ids in a fixed order and builds the
 * object only if every one resolves. A missing view stops the checks at once and raises a
 * NullPointerException carrying that view's resource name.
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

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so the
 * references never change after binding.
 */
public final class FragmentManglikMatchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout completeReportHolder;

  @NonNull
  public final TextView femaleCancelYesNo;

  @NonNull
  public final TextView femaleManglikYesno;

  @NonNull
  public final LinearLayout femaleReportHolder;

  @NonNull
  public final TextView femaleSumText;

  @NonNull
  public final TextView maleCancelYesNo;

  @NonNull
  public final TextView maleManglikYesno;

  @NonNull
  public final TextView maleSumText;

  @NonNull
  public final TextView matchManglikConclusion;

  /**
   * The constructor does no checks of its own and relies on bind to pass only non-null views.
   */
  private FragmentManglikMatchBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout completeReportHolder, @NonNull TextView femaleCancelYesNo,
      @NonNull TextView femaleManglikYesno, @NonNull LinearLayout femaleReportHolder,
      @NonNull TextView femaleSumText, @NonNull TextView maleCancelYesNo,
      @NonNull TextView maleManglikYesno, @NonNull TextView maleSumText,
      @NonNull TextView matchManglikConclusion) {
    this.rootView = rootView;
    this.completeReportHolder = completeReportHolder;
    this.femaleCancelYesNo = femaleCancelYesNo;
    this.femaleManglikYesno = femaleManglikYesno;
    this.femaleReportHolder = femaleReportHolder;
    this.femaleSumText = femaleSumText;
    this.maleCancelYesNo = maleCancelYesNo;
    this.maleManglikYesno = maleManglikYesno;
    this.maleSumText = maleSumText;
    this.matchManglikConclusion = matchManglikConclusion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManglikMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManglikMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; the attach step
    // follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_manglik_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManglikMatchBinding bind(@NonNull View rootView) {
    int id;
    // After a break from this labeled block, control skips the constructor and goes straight to
    // the throw.
    missingId: {
      // Example: if completeReportHolder, femaleCancelYesNo and femaleManglikYesno are found but
      // femaleReportHolder is not, the block breaks with id equal to R.id.femaleReportHolder, and
      // the five later ids are never looked up.
      id = R.id.completeReportHolder;
      LinearLayout completeReportHolder = ViewBindings.findChildViewById(rootView, id);
      if (completeReportHolder == null) {
        break missingId;
      }

      id = R.id.femaleCancelYesNo;
      TextView femaleCancelYesNo = ViewBindings.findChildViewById(rootView, id);
      if (femaleCancelYesNo == null) {
        break missingId;
      }

      id = R.id.femaleManglikYesno;
      TextView femaleManglikYesno = ViewBindings.findChildViewById(rootView, id);
      if (femaleManglikYesno == null) {
        break missingId;
      }

      // findChildViewById searches below rootView at any depth, so a view nested inside another
      // holder LinearLayout is still found.
      id = R.id.femaleReportHolder;
      LinearLayout femaleReportHolder = ViewBindings.findChildViewById(rootView, id);
      if (femaleReportHolder == null) {
        break missingId;
      }

      id = R.id.femaleSumText;
      TextView femaleSumText = ViewBindings.findChildViewById(rootView, id);
      if (femaleSumText == null) {
        break missingId;
      }

      id = R.id.maleCancelYesNo;
      TextView maleCancelYesNo = ViewBindings.findChildViewById(rootView, id);
      if (maleCancelYesNo == null) {
        break missingId;
      }

      id = R.id.maleManglikYesno;
      TextView maleManglikYesno = ViewBindings.findChildViewById(rootView, id);
      if (maleManglikYesno == null) {
        break missingId;
      }

      id = R.id.maleSumText;
      TextView maleSumText = ViewBindings.findChildViewById(rootView, id);
      if (maleSumText == null) {
        break missingId;
      }

      id = R.id.matchManglikConclusion;
      TextView matchManglikConclusion = ViewBindings.findChildViewById(rootView, id);
      if (matchManglikConclusion == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout root to be a
      // NestedScrollView.
      return new FragmentManglikMatchBinding((NestedScrollView) rootView, completeReportHolder,
          femaleCancelYesNo, femaleManglikYesno, femaleReportHolder, femaleSumText, maleCancelYesNo,
          maleManglikYesno, maleSumText, matchManglikConclusion);
    }
    // getResourceName maps the failing id to its "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
