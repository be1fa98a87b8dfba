/*
 * Exposes the fragment_kp_house_cusp layout's views as final fields over a NestedScrollView root:
 * one LinearLayout, cuspTableHolder, and six TextViews, cuspnl, cuspsb, cuspsignNdegree, cuspsl,
 * cuspss and cuspsss. inflate creates the tree and calls bind, which resolves the seven IDs one
 * after another and breaks out at the first null. A complete set yields a binding through the
 * private constructor, while any gap raises a NullPointerException with that view's resource name,
 * so all seven fields are non-null in every instance.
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

public final class FragmentKpHouseCuspBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout cuspTableHolder;

  @NonNull
  public final TextView cuspnl;

  @NonNull
  public final TextView cuspsb;

  @NonNull
  public final TextView cuspsignNdegree;

  @NonNull
  public final TextView cuspsl;

  @NonNull
  public final TextView cuspss;

  @NonNull
  public final TextView cuspsss;

  private FragmentKpHouseCuspBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout cuspTableHolder, @NonNull TextView cuspnl, @NonNull TextView cuspsb,
      @NonNull TextView cuspsignNdegree, @NonNull TextView cuspsl, @NonNull TextView cuspss,
      @NonNull TextView cuspsss) {
    this.rootView = rootView;
    this.cuspTableHolder = cuspTableHolder;
    this.cuspnl = cuspnl;
    this.cuspsb = cuspsb;
    this.cuspsignNdegree = cuspsignNdegree;
    this.cuspsl = cuspsl;
    this.cuspss = cuspss;
    this.cuspsss = cuspsss;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpHouseCuspBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpHouseCuspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kp_house_cusp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view throws after addView has
    // already placed the root in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentKpHouseCuspBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cuspss and cuspsss are distinct IDs checked in separate steps, each with its own break, so a
    // layout with only one of them still fails.
    missingId: {
      id = R.id.cuspTableHolder;
      LinearLayout cuspTableHolder = ViewBindings.findChildViewById(rootView, id);
      if (cuspTableHolder == null) {
        break missingId;
      }

      id = R.id.cuspnl;
      TextView cuspnl = ViewBindings.findChildViewById(rootView, id);
      if (cuspnl == null) {
        break missingId;
      }

      id = R.id.cuspsb;
      TextView cuspsb = ViewBindings.findChildViewById(rootView, id);
      if (cuspsb == null) {
        break missingId;
      }

      id = R.id.cuspsignNdegree;
      TextView cuspsignNdegree = ViewBindings.findChildViewById(rootView, id);
      if (cuspsignNdegree == null) {
        break missingId;
      }

      id = R.id.cuspsl;
      TextView cuspsl = ViewBindings.findChildViewById(rootView, id);
      if (cuspsl == null) {
        break missingId;
      }

      id = R.id.cuspss;
      TextView cuspss = ViewBindings.findChildViewById(rootView, id);
      if (cuspss == null) {
        break missingId;
      }

      id = R.id.cuspsss;
      TextView cuspsss = ViewBindings.findChildViewById(rootView, id);
      if (cuspsss == null) {
        break missingId;
      }

      // Every parameter after cuspTableHolder is a TextView, so the argument order, which follows
      // the field order, is what keeps each view in its matching field.
      return new FragmentKpHouseCuspBinding((NestedScrollView) rootView, cuspTableHolder, cuspnl,
          cuspsb, cuspsignNdegree, cuspsl, cuspss, cuspsss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
