/*
 * Binds the fragment_gem_stone layout: a NestedScrollView root, a ProgressBar, and three parallel
 * groups of eight views whose ids start with be, li and lu. Each group has seven TextViews ending
 * in Day, Finger, God, Metal, Name, Sub and Wt, plus one ImageView ending in Img. The inflate
 * overloads build the tree and hand the root to bind. bind looks up all 25 children in group order
 * and calls the private constructor only when every one is present. The resulting fields are final
 * and never reassigned.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentGemStoneBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields are grouped by prefix, then sorted alphabetically by suffix within each group, and the
   * constructor and bind follow that same order.
   */
  @NonNull
  public final TextView beDay;

  @NonNull
  public final TextView beFinger;

  @NonNull
  public final TextView beGod;

  /**
   * The one ImageView in the be group; if the view with this id were of another type, the typed
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final ImageView beImg;

  @NonNull
  public final TextView beMetal;

  @NonNull
  public final TextView beName;

  @NonNull
  public final TextView beSub;

  @NonNull
  public final TextView beWt;

  @NonNull
  public final TextView liDay;

  @NonNull
  public final TextView liFinger;

  @NonNull
  public final TextView liGod;

  @NonNull
  public final ImageView liImg;

  @NonNull
  public final TextView liMetal;

  @NonNull
  public final TextView liName;

  @NonNull
  public final TextView liSub;

  @NonNull
  public final TextView liWt;

  @NonNull
  public final TextView luDay;

  @NonNull
  public final TextView luFinger;

  @NonNull
  public final TextView luGod;

  @NonNull
  public final ImageView luImg;

  @NonNull
  public final TextView luMetal;

  @NonNull
  public final TextView luName;

  @NonNull
  public final TextView luSub;

  @NonNull
  public final TextView luWt;

  /**
   * The only view outside the three groups; it comes last in the constructor and in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Twenty-one of the parameters are TextViews, so reordering them compiles without error but
   * binds fields to the wrong views. Keep this list, the assignments and the call in bind in
   * matching order.
   */
  private FragmentGemStoneBinding(@NonNull NestedScrollView rootView, @NonNull TextView beDay,
      @NonNull TextView beFinger, @NonNull TextView beGod, @NonNull ImageView beImg,
      @NonNull TextView beMetal, @NonNull TextView beName, @NonNull TextView beSub,
      @NonNull TextView beWt, @NonNull TextView liDay, @NonNull TextView liFinger,
      @NonNull TextView liGod, @NonNull ImageView liImg, @NonNull TextView liMetal,
      @NonNull TextView liName, @NonNull TextView liSub, @NonNull TextView liWt,
      @NonNull TextView luDay, @NonNull TextView luFinger, @NonNull TextView luGod,
      @NonNull ImageView luImg, @NonNull TextView luMetal, @NonNull TextView luName,
      @NonNull TextView luSub, @NonNull TextView luWt, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.beDay = beDay;
    this.beFinger = beFinger;
    this.beGod = beGod;
    this.beImg = beImg;
    this.beMetal = beMetal;
    this.beName = beName;
    this.beSub = beSub;
    this.beWt = beWt;
    this.liDay = liDay;
    this.liFinger = liFinger;
    this.liGod = liGod;
    this.liImg = liImg;
    this.liMetal = liMetal;
    this.liName = liName;
    this.liSub = liSub;
    this.liWt = liWt;
    this.luDay = luDay;
    this.luFinger = luFinger;
    this.luGod = luGod;
    this.luImg = luImg;
    this.luMetal = luMetal;
    this.luName = luName;
    this.luSub = luSub;
    this.luWt = luWt;
    this.progressBar = progressBar;
  }

  /**
   * Returns the root held since construction; the return type is narrowed from View to
   * NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGemStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGemStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward means bind always gets the layout's root, not the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.fragment_gem_stone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants include all 25 ids, so a tree inflated elsewhere can be
   * bound, as long as the root is a NestedScrollView.
   */
  @NonNull
  public static FragmentGemStoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // All 25 lookups share the one id variable, and the first failing lookup leaves its id there.
    // For example, if beDay through liWt resolve and luDay does not, the message names luDay, and
    // no later lu or progressBar views are checked.
    missingId: {
      id = R.id.beDay;
      TextView beDay = ViewBindings.findChildViewById(rootView, id);
      if (beDay == null) {
        break missingId;
      }

      id = R.id.beFinger;
      TextView beFinger = ViewBindings.findChildViewById(rootView, id);
      if (beFinger == null) {
        break missingId;
      }

      id = R.id.beGod;
      TextView beGod = ViewBindings.findChildViewById(rootView, id);
      if (beGod == null) {
        break missingId;
      }

      id = R.id.beImg;
      ImageView beImg = ViewBindings.findChildViewById(rootView, id);
      if (beImg == null) {
        break missingId;
      }

      id = R.id.beMetal;
      TextView beMetal = ViewBindings.findChildViewById(rootView, id);
      if (beMetal == null) {
        break missingId;
      }

      id = R.id.beName;
      TextView beName = ViewBindings.findChildViewById(rootView, id);
      if (beName == null) {
        break missingId;
      }

      id = R.id.beSub;
      TextView beSub = ViewBindings.findChildViewById(rootView, id);
      if (beSub == null) {
        break missingId;
      }

      id = R.id.beWt;
      TextView beWt = ViewBindings.findChildViewById(rootView, id);
      if (beWt == null) {
        break missingId;
      }

      // The second group begins; it mirrors the be lookups with the same eight suffixes.
      id = R.id.liDay;
      TextView liDay = ViewBindings.findChildViewById(rootView, id);
      if (liDay == null) {
        break missingId;
      }

      id = R.id.liFinger;
      TextView liFinger = ViewBindings.findChildViewById(rootView, id);
      if (liFinger == null) {
        break missingId;
      }

      id = R.id.liGod;
      TextView liGod = ViewBindings.findChildViewById(rootView, id);
      if (liGod == null) {
        break missingId;
      }

      id = R.id.liImg;
      ImageView liImg = ViewBindings.findChildViewById(rootView, id);
      if (liImg == null) {
        break missingId;
      }

      id = R.id.liMetal;
      TextView liMetal = ViewBindings.findChildViewById(rootView, id);
      if (liMetal == null) {
        break missingId;
      }

      id = R.id.liName;
      TextView liName = ViewBindings.findChildViewById(rootView, id);
      if (liName == null) {
        break missingId;
      }

      id = R.id.liSub;
      TextView liSub = ViewBindings.findChildViewById(rootView, id);
      if (liSub == null) {
        break missingId;
      }

      id = R.id.liWt;
      TextView liWt = ViewBindings.findChildViewById(rootView, id);
      if (liWt == null) {
        break missingId;
      }

      // The third group begins, again with the same eight suffixes.
      id = R.id.luDay;
      TextView luDay = ViewBindings.findChildViewById(rootView, id);
      if (luDay == null) {
        break missingId;
      }

      id = R.id.luFinger;
      TextView luFinger = ViewBindings.findChildViewById(rootView, id);
      if (luFinger == null) {
        break missingId;
      }

      id = R.id.luGod;
      TextView luGod = ViewBindings.findChildViewById(rootView, id);
      if (luGod == null) {
        break missingId;
      }

      id = R.id.luImg;
      ImageView luImg = ViewBindings.findChildViewById(rootView, id);
      if (luImg == null) {
        break missingId;
      }

      id = R.id.luMetal;
      TextView luMetal = ViewBindings.findChildViewById(rootView, id);
      if (luMetal == null) {
        break missingId;
      }

      id = R.id.luName;
      TextView luName = ViewBindings.findChildViewById(rootView, id);
      if (luName == null) {
        break missingId;
      }

      id = R.id.luSub;
      TextView luSub = ViewBindings.findChildViewById(rootView, id);
      if (luSub == null) {
        break missingId;
      }

      id = R.id.luWt;
      TextView luWt = ViewBindings.findChildViewById(rootView, id);
      if (luWt == null) {
        break missingId;
      }

      // Checked last, so a missing progressBar is only reported once all 24 group views were
      // found.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order exactly; the NonNull contract holds
      // because every local here passed its null check.
      return new FragmentGemStoneBinding((NestedScrollView) rootView, beDay, beFinger, beGod,
          beImg, beMetal, beName, beSub, beWt, liDay, liFinger, liGod, liImg, liMetal, liName,
          liSub, liWt, luDay, luFinger, luGod, luImg, luMetal, luName, luSub, luWt, progressBar);
    }
    // The message carries the full resource name, for instance one ending in id/luImg when only
    // that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
