/*
 * Binds fragment_lalkitab_antar_dasha, whose root is a LinearLayout rather than a scroll view. It
 * exposes the TextViews antar1 to antar3, antarend1 to antarend3 and name, plus closeBtn, a
 * FancyButton from the fancybuttons library. bind looks up all eight children in a fixed sequence
 * and constructs the binding only when each one exists, so callers can use every field without
 * null checks.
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

import mehdi.sakout.fancybuttons.FancyButton;

public final class FragmentLalkitabAntarDashaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView antar1;

  @NonNull
  public final TextView antar2;

  @NonNull
  public final TextView antar3;

  @NonNull
  public final TextView antarend1;

  @NonNull
  public final TextView antarend2;

  @NonNull
  public final TextView antarend3;

  @NonNull
  public final FancyButton closeBtn;

  @NonNull
  public final TextView name;

  /**
   * Private, and reached only from bind after all eight lookups have succeeded.
   */
  private FragmentLalkitabAntarDashaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView antar1, @NonNull TextView antar2, @NonNull TextView antar3,
      @NonNull TextView antarend1, @NonNull TextView antarend2, @NonNull TextView antarend3,
      @NonNull FancyButton closeBtn, @NonNull TextView name) {
    this.rootView = rootView;
    this.antar1 = antar1;
    this.antar2 = antar2;
    this.antar3 = antar3;
    this.antarend1 = antarend1;
    this.antarend2 = antarend2;
    this.antarend3 = antarend3;
    this.closeBtn = closeBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the concrete root type without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentLalkitabAntarDashaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLalkitabAntarDashaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the layout root itself, which bind casts to
    // LinearLayout; attaching to a non-null parent happens in the next step.
    View root = inflater.inflate(R.layout.fragment_lalkitab_antar_dasha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLalkitabAntarDashaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      TextView antar1 = ViewBindings.findChildViewById(rootView, R.id.antar1);
      if (antar1 == null) {
        id = R.id.antar1;
        break missingId;
      }

      TextView antar2 = ViewBindings.findChildViewById(rootView, R.id.antar2);
      if (antar2 == null) {
        id = R.id.antar2;
        break missingId;
      }

      TextView antar3 = ViewBindings.findChildViewById(rootView, R.id.antar3);
      if (antar3 == null) {
        id = R.id.antar3;
        break missingId;
      }

      TextView antarend1 = ViewBindings.findChildViewById(rootView, R.id.antarend1);
      if (antarend1 == null) {
        id = R.id.antarend1;
        break missingId;
      }

      TextView antarend2 = ViewBindings.findChildViewById(rootView, R.id.antarend2);
      if (antarend2 == null) {
        id = R.id.antarend2;
        break missingId;
      }

      TextView antarend3 = ViewBindings.findChildViewById(rootView, R.id.antarend3);
      if (antarend3 == null) {
        id = R.id.antarend3;
        break missingId;
      }

      // closeBtn must be a FancyButton in the layout; the generic lookup takes its type from this
      // assignment, so a different view type under this id fails with ClassCastException.
      FancyButton closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        id = R.id.closeBtn;
        break missingId;
      }

      // Checked last, so if name and an earlier child are both missing, the message reports the
      // earlier one, for example antar2.
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      return new FragmentLalkitabAntarDashaBinding((LinearLayout) rootView, antar1, antar2, antar3,
          antarend1, antarend2, antarend3, closeBtn, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
