/*
 * Binds the fragment_special_lagna layout, rooted in a NestedScrollView, to thirteen TextViews and
 * a ProgressBar. Twelve of the TextViews form raw and sign pairs for six names, and lagan stands
 * alone. The layout ids use underscores, for example bhaav_raw_longitude, while the fields use the
 * camelCase form of the same words. inflate builds the view tree and passes it to bind. bind looks
 * up all fourteen ids and builds the binding only if every one is present. Otherwise it throws a
 * NullPointerException naming the first id, in alphabetical order, that could not be found.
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

public final class FragmentSpecialLagnaBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, which returns the NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Paired with bhaavSignLongitude. The same raw and sign pattern repeats for ghati, hora, shree,
   * varnad and vighati.
   */
  @NonNull
  public final TextView bhaavRawLongitude;

  @NonNull
  public final TextView bhaavSignLongitude;

  @NonNull
  public final TextView ghatiRawLongitude;

  @NonNull
  public final TextView ghatiSignLongitude;

  @NonNull
  public final TextView horaRawLongitude;

  @NonNull
  public final TextView horaSignLongitude;

  /**
   * The only TextView without a raw or sign partner.
   */
  @NonNull
  public final TextView lagan;

  /**
   * The one non-TextView child, found by the shared progressBar id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView shreeRawLongitude;

  @NonNull
  public final TextView shreeSignLongitude;

  @NonNull
  public final TextView varnadRawLongitude;

  @NonNull
  public final TextView varnadSignLongitude;

  @NonNull
  public final TextView vighatiRawLongitude;

  @NonNull
  public final TextView vighatiSignLongitude;

  private FragmentSpecialLagnaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bhaavRawLongitude, @NonNull TextView bhaavSignLongitude,
      @NonNull TextView ghatiRawLongitude, @NonNull TextView ghatiSignLongitude,
      @NonNull TextView horaRawLongitude, @NonNull TextView horaSignLongitude,
      @NonNull TextView lagan, @NonNull ProgressBar progressBar,
      @NonNull TextView shreeRawLongitude, @NonNull TextView shreeSignLongitude,
      @NonNull TextView varnadRawLongitude, @NonNull TextView varnadSignLongitude,
      @NonNull TextView vighatiRawLongitude, @NonNull TextView vighatiSignLongitude) {
    this.rootView = rootView;
    this.bhaavRawLongitude = bhaavRawLongitude;
    this.bhaavSignLongitude = bhaavSignLongitude;
    this.ghatiRawLongitude = ghatiRawLongitude;
    this.ghatiSignLongitude = ghatiSignLongitude;
    this.horaRawLongitude = horaRawLongitude;
    this.horaSignLongitude = horaSignLongitude;
    this.lagan = lagan;
    this.progressBar = progressBar;
    this.shreeRawLongitude = shreeRawLongitude;
    this.shreeSignLongitude = shreeSignLongitude;
    this.varnadRawLongitude = varnadRawLongitude;
    this.varnadSignLongitude = varnadSignLongitude;
    this.vighatiRawLongitude = vighatiRawLongitude;
    this.vighatiSignLongitude = vighatiSignLongitude;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialLagnaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialLagnaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root and not the parent.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special_lagna, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialLagnaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The fourteen lookups run in alphabetical id order, and each writes id before searching. If
    // hora_sign_longitude is missing, the first five views are found and the block breaks with id
    // equal to R.id.hora_sign_longitude, so lagan and every id after it are never searched.
    missingId: {
      id = R.id.bhaav_raw_longitude;
      TextView bhaavRawLongitude = ViewBindings.findChildViewById(rootView, id);
      if (bhaavRawLongitude == null) {
        break missingId;
      }

      id = R.id.bhaav_sign_longitude;
      TextView bhaavSignLongitude = ViewBindings.findChildViewById(rootView, id);
      if (bhaavSignLongitude == null) {
        break missingId;
      }

      id = R.id.ghati_raw_longitude;
      TextView ghatiRawLongitude = ViewBindings.findChildViewById(rootView, id);
      if (ghatiRawLongitude == null) {
        break missingId;
      }

      id = R.id.ghati_sign_longitude;
      TextView ghatiSignLongitude = ViewBindings.findChildViewById(rootView, id);
      if (ghatiSignLongitude == null) {
        break missingId;
      }

      id = R.id.hora_raw_longitude;
      TextView horaRawLongitude = ViewBindings.findChildViewById(rootView, id);
      if (horaRawLongitude == null) {
        break missingId;
      }

      id = R.id.hora_sign_longitude;
      TextView horaSignLongitude = ViewBindings.findChildViewById(rootView, id);
      if (horaSignLongitude == null) {
        break missingId;
      }

      // lagan falls between the hora and shree pairs because the ids are ordered alphabetically.
      id = R.id.lagan;
      TextView lagan = ViewBindings.findChildViewById(rootView, id);
      if (lagan == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.shree_raw_longitude;
      TextView shreeRawLongitude = ViewBindings.findChildViewById(rootView, id);
      if (shreeRawLongitude == null) {
        break missingId;
      }

      id = R.id.shree_sign_longitude;
      TextView shreeSignLongitude = ViewBindings.findChildViewById(rootView, id);
      if (shreeSignLongitude == null) {
        break missingId;
      }

      id = R.id.varnad_raw_longitude;
      TextView varnadRawLongitude = ViewBindings.findChildViewById(rootView, id);
      if (varnadRawLongitude == null) {
        break missingId;
      }

      id = R.id.varnad_sign_longitude;
      TextView varnadSignLongitude = ViewBindings.findChildViewById(rootView, id);
      if (varnadSignLongitude == null) {
        break missingId;
      }

      id = R.id.vighati_raw_longitude;
      TextView vighatiRawLongitude = ViewBindings.findChildViewById(rootView, id);
      if (vighatiRawLongitude == null) {
        break missingId;
      }

      id = R.id.vighati_sign_longitude;
      TextView vighatiSignLongitude = ViewBindings.findChildViewById(rootView, id);
      if (vighatiSignLongitude == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The cast throws a ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentSpecialLagnaBinding((NestedScrollView) rootView, bhaavRawLongitude,
          bhaavSignLongitude, ghatiRawLongitude, ghatiSignLongitude, horaRawLongitude,
          horaSignLongitude, lagan, progressBar, shreeRawLongitude, shreeSignLongitude,
          varnadRawLongitude, varnadSignLongitude, vighatiRawLongitude, vighatiSignLongitude);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact
    // underscore id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
