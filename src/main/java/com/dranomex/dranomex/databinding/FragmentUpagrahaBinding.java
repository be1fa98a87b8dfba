/*
 * Binds the fragment_upagraha layout to one holder object that keeps direct references to its
 * views, so callers never look them up by id again. The layout root must be a NestedScrollView.
 * The held views are a ProgressBar and eleven pairs of TextViews, each pair made of a Longitude
 * view and a Sign view under one name. The inflate methods inflate the layout and pass its root to
 * bind, or a caller can call bind on a view tree it already has. bind checks every required view
 * before building the object, and the object keeps no state beyond these references.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentUpagrahaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the same object that was handed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every view field is final and set once by the constructor, so a binding always refers to the
   * views of a single inflation. Inflating the layout again needs a new binding.
   */
  @NonNull
  public final TextView ardhaLongitude;

  @NonNull
  public final TextView ardhaSign;

  @NonNull
  public final TextView dhumaLongitude;

  @NonNull
  public final TextView dhumaSign;

  @NonNull
  public final TextView gulikaLongitude;

  @NonNull
  public final TextView gulikaSign;

  @NonNull
  public final TextView indraLongitude;

  @NonNull
  public final TextView indraSign;

  @NonNull
  public final TextView kalaLongitude;

  @NonNull
  public final TextView kalaSign;

  @NonNull
  public final TextView mandiLongitude;

  @NonNull
  public final TextView mandiSign;

  @NonNull
  public final TextView mrityuLongitude;

  @NonNull
  public final TextView mrityuSign;

  @NonNull
  public final TextView pariveshaLongitude;

  @NonNull
  public final TextView pariveshaSign;

  /**
   * This is the only held view that is not a TextView. Its layout id is progressBar, while the
   * other ids here are snake_case, and each field name follows its id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView upketuLongitude;

  @NonNull
  public final TextView upketuSign;

  @NonNull
  public final TextView vyatipataLongitude;

  @NonNull
  public final TextView vyatipataSign;

  @NonNull
  public final TextView yamaLongitude;

  @NonNull
  public final TextView yamaSign;

  /**
   * Private, so instances come only from bind, which has already found every view. The constructor
   * matches its 22 TextView arguments purely by position, so swapping two still compiles but shows
   * one value in the other's view.
   */
  private FragmentUpagrahaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ardhaLongitude, @NonNull TextView ardhaSign,
      @NonNull TextView dhumaLongitude, @NonNull TextView dhumaSign,
      @NonNull TextView gulikaLongitude, @NonNull TextView gulikaSign,
      @NonNull TextView indraLongitude, @NonNull TextView indraSign,
      @NonNull TextView kalaLongitude, @NonNull TextView kalaSign,
      @NonNull TextView mandiLongitude, @NonNull TextView mandiSign,
      @NonNull TextView mrityuLongitude, @NonNull TextView mrityuSign,
      @NonNull TextView pariveshaLongitude, @NonNull TextView pariveshaSign,
      @NonNull ProgressBar progressBar, @NonNull TextView upketuLongitude,
      @NonNull TextView upketuSign, @NonNull TextView vyatipataLongitude,
      @NonNull TextView vyatipataSign, @NonNull TextView yamaLongitude, @NonNull TextView yamaSign) {
    this.rootView = rootView;
    this.ardhaLongitude = ardhaLongitude;
    this.ardhaSign = ardhaSign;
    this.dhumaLongitude = dhumaLongitude;
    this.dhumaSign = dhumaSign;
    this.gulikaLongitude = gulikaLongitude;
    this.gulikaSign = gulikaSign;
    this.indraLongitude = indraLongitude;
    this.indraSign = indraSign;
    this.kalaLongitude = kalaLongitude;
    this.kalaSign = kalaSign;
    this.mandiLongitude = mandiLongitude;
    this.mandiSign = mandiSign;
    this.mrityuLongitude = mrityuLongitude;
    this.mrityuSign = mrityuSign;
    this.pariveshaLongitude = pariveshaLongitude;
    this.pariveshaSign = pariveshaSign;
    this.progressBar = progressBar;
    this.upketuLongitude = upketuLongitude;
    this.upketuSign = upketuSign;
    this.vyatipataLongitude = vyatipataLongitude;
    this.vyatipataSign = vyatipataSign;
    this.yamaLongitude = yamaLongitude;
    this.yamaSign = yamaSign;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root on every call and never null.
    return rootView;
  }

  @NonNull
  public static FragmentUpagrahaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must size the view when it adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpagrahaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams. Attaching is left
    // false here and done by hand below, because an attaching inflate would return the parent
    // rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_upagraha, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpagrahaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this labelled block and skips the return. id
    // still holds the id that was just tried, so the exception below names the first missing view.
    // For example, if only mandi_sign is absent, the ten lookups before it succeed, the break
    // happens with id equal to R.id.mandi_sign, and the later ids are never searched.
    missingId: {
      id = R.id.ardha_longitude;
      // findChildViewById searches the descendants of rootView, not rootView itself. The result is
      // typed by this assignment, so a view with this id but of another class fails here with
      // ClassCastException.
      TextView ardhaLongitude = ViewBindings.findChildViewById(rootView, id);
      if (ardhaLongitude == null) {
        break missingId;
      }

      id = R.id.ardha_sign;
      TextView ardhaSign = ViewBindings.findChildViewById(rootView, id);
      if (ardhaSign == null) {
        break missingId;
      }

      id = R.id.dhuma_longitude;
      TextView dhumaLongitude = ViewBindings.findChildViewById(rootView, id);
      if (dhumaLongitude == null) {
        break missingId;
      }

      id = R.id.dhuma_sign;
      TextView dhumaSign = ViewBindings.findChildViewById(rootView, id);
      if (dhumaSign == null) {
        break missingId;
      }

      id = R.id.gulika_longitude;
      TextView gulikaLongitude = ViewBindings.findChildViewById(rootView, id);
      if (gulikaLongitude == null) {
        break missingId;
      }

      id = R.id.gulika_sign;
      TextView gulikaSign = ViewBindings.findChildViewById(rootView, id);
      if (gulikaSign == null) {
        break missingId;
      }

      id = R.id.indra_longitude;
      TextView indraLongitude = ViewBindings.findChildViewById(rootView, id);
      if (indraLongitude == null) {
        break missingId;
      }

      id = R.id.indra_sign;
      TextView indraSign = ViewBindings.findChildViewById(rootView, id);
      if (indraSign == null) {
        break missingId;
      }

      id = R.id.kala_longitude;
      TextView kalaLongitude = ViewBindings.findChildViewById(rootView, id);
      if (kalaLongitude == null) {
        break missingId;
      }

      id = R.id.kala_sign;
      TextView kalaSign = ViewBindings.findChildViewById(rootView, id);
      if (kalaSign == null) {
        break missingId;
      }

      id = R.id.mandi_longitude;
      TextView mandiLongitude = ViewBindings.findChildViewById(rootView, id);
      if (mandiLongitude == null) {
        break missingId;
      }

      id = R.id.mandi_sign;
      TextView mandiSign = ViewBindings.findChildViewById(rootView, id);
      if (mandiSign == null) {
        break missingId;
      }

      id = R.id.mrityu_longitude;
      TextView mrityuLongitude = ViewBindings.findChildViewById(rootView, id);
      if (mrityuLongitude == null) {
        break missingId;
      }

      id = R.id.mrityu_sign;
      TextView mrityuSign = ViewBindings.findChildViewById(rootView, id);
      if (mrityuSign == null) {
        break missingId;
      }

      id = R.id.parivesha_longitude;
      TextView pariveshaLongitude = ViewBindings.findChildViewById(rootView, id);
      if (pariveshaLongitude == null) {
        break missingId;
      }

      id = R.id.parivesha_sign;
      TextView pariveshaSign = ViewBindings.findChildViewById(rootView, id);
      if (pariveshaSign == null) {
        break missingId;
      }

      // The ProgressBar is required like every TextView. A layout without it fails bind even if
      // all 22 text views are present.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.upketu_longitude;
      TextView upketuLongitude = ViewBindings.findChildViewById(rootView, id);
      if (upketuLongitude == null) {
        break missingId;
      }

      id = R.id.upketu_sign;
      TextView upketuSign = ViewBindings.findChildViewById(rootView, id);
      if (upketuSign == null) {
        break missingId;
      }

      id = R.id.vyatipata_longitude;
      TextView vyatipataLongitude = ViewBindings.findChildViewById(rootView, id);
      if (vyatipataLongitude == null) {
        break missingId;
      }

      id = R.id.vyatipata_sign;
      TextView vyatipataSign = ViewBindings.findChildViewById(rootView, id);
      if (vyatipataSign == null) {
        break missingId;
      }

      id = R.id.yama_longitude;
      TextView yamaLongitude = ViewBindings.findChildViewById(rootView, id);
      if (yamaLongitude == null) {
        break missingId;
      }

      id = R.id.yama_sign;
      TextView yamaSign = ViewBindings.findChildViewById(rootView, id);
      if (yamaSign == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a NestedScrollView. Any other root whose
      // children carry these ids passes all the lookups and then throws ClassCastException here.
      return new FragmentUpagrahaBinding((NestedScrollView) rootView, ardhaLongitude, ardhaSign,
          dhumaLongitude, dhumaSign, gulikaLongitude, gulikaSign, indraLongitude, indraSign,
          kalaLongitude, kalaSign, mandiLongitude, mandiSign, mrityuLongitude, mrityuSign,
          pariveshaLongitude, pariveshaSign, progressBar, upketuLongitude, upketuSign,
          vyatipataLongitude, vyatipataSign, yamaLongitude, yamaSign);
    }
    // Only a break reaches this line. getResourceName turns the int id into package:type/name
    // form, e.g. com.dranomex.dranomex:id/ardha_sign.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, which keeps its @NonNull promise. No partially filled
    // binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
