/*
 * Binds a fragment_sadhesati layout with a NestedScrollView root to nine typed child views: eight
 * TextViews or layouts plus a ProgressBar. The inflate overloads create the view tree and hand it
 * to bind. bind looks up each required id in turn and returns a binding only if all nine exist.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * Callers then use the public final fields and getRoot, and never look views up by id themselves.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentSadhesatiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout completeReportHolder;

  @NonNull
  public final TextView considerationDate;

  @NonNull
  public final TextView moonSign;

  @NonNull
  public final TextView oneline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sadhesatiDetails;

  @NonNull
  public final TextView saturnSign;

  @NonNull
  public final TextView saturnYesNo;

  @NonNull
  public final TextView yesno;

  private FragmentSadhesatiBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout completeReportHolder, @NonNull TextView considerationDate,
      @NonNull TextView moonSign, @NonNull TextView oneline, @NonNull ProgressBar progressBar,
      @NonNull TextView sadhesatiDetails, @NonNull TextView saturnSign,
      @NonNull TextView saturnYesNo, @NonNull TextView yesno) {
    this.rootView = rootView;
    this.completeReportHolder = completeReportHolder;
    this.considerationDate = considerationDate;
    this.moonSign = moonSign;
    this.oneline = oneline;
    this.progressBar = progressBar;
    this.sadhesatiDetails = sadhesatiDetails;
    this.saturnSign = saturnSign;
    this.saturnYesNo = saturnYesNo;
    this.yesno = yesno;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSadhesatiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSadhesatiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root and not the
    // parent. attachToParent then decides whether addView runs, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sadhesati, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSadhesatiBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup writes its id first, so a break always reports the view that failed. If
    // sadhesatiDetails is absent, the first five views are found, id becomes
    // R.id.sadhesatiDetails, and the block exits before saturnSign, saturnYesNo and yesno are
    // searched.
    missingId: {
      id = R.id.completeReportHolder;
      LinearLayout completeReportHolder = ViewBindings.findChildViewById(rootView, id);
      if (completeReportHolder == null) {
        break missingId;
      }

      id = R.id.considerationDate;
      TextView considerationDate = ViewBindings.findChildViewById(rootView, id);
      if (considerationDate == null) {
        break missingId;
      }

      id = R.id.moonSign;
      TextView moonSign = ViewBindings.findChildViewById(rootView, id);
      if (moonSign == null) {
        break missingId;
      }

      id = R.id.oneline;
      TextView oneline = ViewBindings.findChildViewById(rootView, id);
      if (oneline == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sadhesatiDetails;
      TextView sadhesatiDetails = ViewBindings.findChildViewById(rootView, id);
      if (sadhesatiDetails == null) {
        break missingId;
      }

      id = R.id.saturnSign;
      TextView saturnSign = ViewBindings.findChildViewById(rootView, id);
      if (saturnSign == null) {
        break missingId;
      }

      id = R.id.saturnYesNo;
      TextView saturnYesNo = ViewBindings.findChildViewById(rootView, id);
      if (saturnYesNo == null) {
        break missingId;
      }

      id = R.id.yesno;
      TextView yesno = ViewBindings.findChildViewById(rootView, id);
      if (yesno == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast fails with a ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentSadhesatiBinding((NestedScrollView) rootView, completeReportHolder,
          considerationDate, moonSign, oneline, progressBar, sadhesatiDetails, saturnSign,
          saturnYesNo, yesno);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with text such
    // as com.dranomex.dranomex:id/yesno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
