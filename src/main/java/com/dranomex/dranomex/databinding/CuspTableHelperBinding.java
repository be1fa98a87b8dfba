/*
 * Binds the cusp_table_helper layout: a LinearLayout root and seven TextViews found beneath it.
 * bind checks the TextView ids in declaration order and throws on the first one that is missing.
 * The parent field is not looked up; it is taken from the root, so parent and getRoot() always
 * return the same object.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class CuspTableHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView houseNum;

  @NonNull
  public final TextView nl;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it from the root instead of finding
   * it by id.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView sb;

  @NonNull
  public final TextView signNdegree;

  @NonNull
  public final TextView sl;

  @NonNull
  public final TextView ss;

  @NonNull
  public final TextView sss;

  private CuspTableHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView houseNum,
      @NonNull TextView nl, @NonNull LinearLayout parent, @NonNull TextView sb,
      @NonNull TextView signNdegree, @NonNull TextView sl, @NonNull TextView ss,
      @NonNull TextView sss) {
    this.rootView = rootView;
    this.houseNum = houseNum;
    this.nl = nl;
    this.parent = parent;
    this.sb = sb;
    this.signNdegree = signNdegree;
    this.sl = sl;
    this.ss = ss;
    this.sss = sss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CuspTableHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CuspTableHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. That matters because bind
    // casts it to LinearLayout.
    View root = inflater.inflate(R.layout.cusp_table_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CuspTableHelperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.houseNum;
      TextView houseNum = ViewBindings.findChildViewById(rootView, id);
      if (houseNum == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      // Taken by cast instead of lookup, so this view can never be reported missing;
      // findChildViewById would not match the root itself. If the root is not a LinearLayout,
      // ClassCastException is raised here, before sb and the later ids are checked.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.sb;
      TextView sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.signNdegree;
      TextView signNdegree = ViewBindings.findChildViewById(rootView, id);
      if (signNdegree == null) {
        break missingId;
      }

      id = R.id.sl;
      TextView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.ss;
      TextView ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.sss;
      TextView sss = ViewBindings.findChildViewById(rootView, id);
      if (sss == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as parent.
      return new CuspTableHelperBinding((LinearLayout) rootView, houseNum, nl, parent, sb,
          signNdegree, sl, ss, sss);
    }
    // Only the TextView ids can reach this point, since parent has no lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
