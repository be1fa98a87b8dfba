/*
 * Binds the fragment_match_report layout: a NestedScrollView root and five TextViews. Callers
 * create the layout through inflate or supply an inflated root to bind. bind resolves the five ids
 * in order and builds the object only when every one is present; otherwise it throws a
 * NullPointerException naming the first absent view.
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

public final class FragmentMatchReportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView ashtakootTxt;

  @NonNull
  public final TextView manglikTxt;

  @NonNull
  public final TextView matcReportConclusion;

  @NonNull
  public final TextView rajjuTxt;

  @NonNull
  public final TextView vedhaTxt;

  private FragmentMatchReportBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ashtakootTxt, @NonNull TextView manglikTxt,
      @NonNull TextView matcReportConclusion, @NonNull TextView rajjuTxt,
      @NonNull TextView vedhaTxt) {
    this.rootView = rootView;
    this.ashtakootTxt = ashtakootTxt;
    this.manglikTxt = manglikTxt;
    this.matcReportConclusion = matcReportConclusion;
    this.rajjuTxt = rajjuTxt;
    this.vedhaTxt = vedhaTxt;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_match_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchReportBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id pointing at the view that
    // was not found.
    missingId: {
      id = R.id.ashtakootTxt;
      TextView ashtakootTxt = ViewBindings.findChildViewById(rootView, id);
      if (ashtakootTxt == null) {
        break missingId;
      }

      id = R.id.manglikTxt;
      TextView manglikTxt = ViewBindings.findChildViewById(rootView, id);
      if (manglikTxt == null) {
        break missingId;
      }

      // Example: if ashtakootTxt and manglikTxt are found but this view is not, the break leaves
      // id as R.id.matcReportConclusion, and rajjuTxt and vedhaTxt are never looked up.
      id = R.id.matcReportConclusion;
      TextView matcReportConclusion = ViewBindings.findChildViewById(rootView, id);
      if (matcReportConclusion == null) {
        break missingId;
      }

      id = R.id.rajjuTxt;
      TextView rajjuTxt = ViewBindings.findChildViewById(rootView, id);
      if (rajjuTxt == null) {
        break missingId;
      }

      id = R.id.vedhaTxt;
      TextView vedhaTxt = ViewBindings.findChildViewById(rootView, id);
      if (vedhaTxt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new FragmentMatchReportBinding((NestedScrollView) rootView, ashtakootTxt, manglikTxt,
          matcReportConclusion, rajjuTxt, vedhaTxt);
    }
    // getResourceName turns the failing numeric id into a "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
