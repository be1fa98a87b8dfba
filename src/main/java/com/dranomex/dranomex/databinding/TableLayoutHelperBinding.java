/*
 * Binds the table_layout_helper layout: an ImageView and seven TextViews found by id under a
 * LinearLayout root, plus parent, which is that root again. Both inflation and binding go through
 * inflate into bind. bind either fills every field or throws, naming the first missing id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class TableLayoutHelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nl;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final ImageView plIco;

  @NonNull
  public final TextView planetName;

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

  private TableLayoutHelperBinding(@NonNull LinearLayout rootView, @NonNull TextView nl,
      @NonNull LinearLayout parent, @NonNull ImageView plIco, @NonNull TextView planetName,
      @NonNull TextView sb, @NonNull TextView signNdegree, @NonNull TextView sl, @NonNull TextView ss,
      @NonNull TextView sss) {
    this.rootView = rootView;
    this.nl = nl;
    this.parent = parent;
    this.plIco = plIco;
    this.planetName = planetName;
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
  public static TableLayoutHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableLayoutHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inside this static method, parent is the ViewGroup argument, not the field of the same name.
    // It supplies the layout params type for the root. If attachToParent is true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.table_layout_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order nl, pl_ico, planetName, sb, signNdegree, sl, ss, sss. For example,
   * with pl_ico and sss both absent, nl is found, the cast into parent succeeds, the pl_ico lookup
   * fails and the message names pl_ico.
   */
  @NonNull
  public static TableLayoutHelperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nl;
      TextView nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      // parent is taken from the root by a cast, not a lookup, so it is the same object getRoot
      // returns. This cast runs only after nl is found, so a wrong root type is reported only when
      // nl exists.
      LinearLayout parent = (LinearLayout) rootView;

      id = R.id.pl_ico;
      ImageView plIco = ViewBindings.findChildViewById(rootView, id);
      if (plIco == null) {
        break missingId;
      }

      id = R.id.planetName;
      TextView planetName = ViewBindings.findChildViewById(rootView, id);
      if (planetName == null) {
        break missingId;
      }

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

      // rootView is cast again here after it has already passed the same cast into parent.
      return new TableLayoutHelperBinding((LinearLayout) rootView, nl, parent, plIco, planetName,
          sb, signNdegree, sl, ss, sss);
    }
    // getResourceName gives the full name, e.g. "com.dranomex.dranomex:id/sss".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
