/*
 * Binds the single_day_view layout by inflating it or wrapping an existing view tree. It finds the
 * day and moonPhase views and three name TextViews by id, and keeps them in public final fields
 * next to the RelativeLayout root. Both inflate overloads end in bind, so all lookups and the
 * missing-view failure happen in one place.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class SingleDayViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final ImageView moonPhase;

  @NonNull
  public final TextView nakName;

  @NonNull
  public final TextView rashiName;

  @NonNull
  public final RelativeLayout relparent;

  @NonNull
  public final TextView tithiName;

  private SingleDayViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView day,
      @NonNull ImageView moonPhase, @NonNull TextView nakName, @NonNull TextView rashiName,
      @NonNull RelativeLayout relparent, @NonNull TextView tithiName) {
    this.rootView = rootView;
    this.day = day;
    this.moonPhase = moonPhase;
    this.nakName = nakName;
    this.rashiName = rashiName;
    this.relparent = relparent;
    this.tithiName = tithiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static SingleDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so bind receives the layout's own root rather than the parent.
   * Attachment is done by addView, which throws a NullPointerException if attachToParent is true
   * and parent is null.
   */
  @NonNull
  public static SingleDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are looked up in a fixed order inside the labeled block, and the first missing one
   * breaks out while id still holds its resource id. For example, if nakName and tithiName are
   * both absent, day and moonPhase are found and the message names nakName.
   */
  @NonNull
  public static SingleDayViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.moonPhase;
      ImageView moonPhase = ViewBindings.findChildViewById(rootView, id);
      if (moonPhase == null) {
        break missingId;
      }

      id = R.id.nakName;
      TextView nakName = ViewBindings.findChildViewById(rootView, id);
      if (nakName == null) {
        break missingId;
      }

      id = R.id.rashiName;
      TextView rashiName = ViewBindings.findChildViewById(rootView, id);
      if (rashiName == null) {
        break missingId;
      }

      // relparent is not searched for but is the root cast, so it is the same object getRoot
      // returns. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout relparent = (RelativeLayout) rootView;

      id = R.id.tithiName;
      TextView tithiName = ViewBindings.findChildViewById(rootView, id);
      if (tithiName == null) {
        break missingId;
      }

      return new SingleDayViewBinding((RelativeLayout) rootView, day, moonPhase, nakName,
          rashiName, relparent, tithiName);
    }
    // The message carries the full resource name, e.g. "com.dranomex.dranomex:id/day".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
