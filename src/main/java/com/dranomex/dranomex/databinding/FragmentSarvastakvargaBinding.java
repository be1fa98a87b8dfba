/*
 * Binds the fragment_sarvastakvarga layout, rooted in a NestedScrollView, to four TextView and
 * LinearLayout pairs plus a ProgressBar. Inflation goes through bind. bind must find all nine ids
 * beneath the root before it builds the binding. If one is absent, it throws a
 * NullPointerException naming the first id that failed, in the alphabetical order used by its
 * lookups. The fields are public and final, so a binding's view references do not change after
 * construction.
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

public final class FragmentSarvastakvargaBinding implements ViewBinding {
  /**
   * Private and read through getRoot, which keeps the NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * ekadhi, pinda, rekha and trikona each come with a LinearLayout whose id adds Holder to the
   * same name.
   */
  @NonNull
  public final TextView ekadhi;

  @NonNull
  public final LinearLayout ekadhiHolder;

  @NonNull
  public final TextView pinda;

  @NonNull
  public final LinearLayout pindaHolder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rekha;

  @NonNull
  public final LinearLayout rekhaHolder;

  @NonNull
  public final TextView trikona;

  @NonNull
  public final LinearLayout trikonaHolder;

  private FragmentSarvastakvargaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView ekadhi, @NonNull LinearLayout ekadhiHolder, @NonNull TextView pinda,
      @NonNull LinearLayout pindaHolder, @NonNull ProgressBar progressBar, @NonNull TextView rekha,
      @NonNull LinearLayout rekhaHolder, @NonNull TextView trikona,
      @NonNull LinearLayout trikonaHolder) {
    this.rootView = rootView;
    this.ekadhi = ekadhi;
    this.ekadhiHolder = ekadhiHolder;
    this.pinda = pinda;
    this.pindaHolder = pindaHolder;
    this.progressBar = progressBar;
    this.rekha = rekha;
    this.rekhaHolder = rekhaHolder;
    this.trikona = trikona;
    this.trikonaHolder = trikonaHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSarvastakvargaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSarvastakvargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root and not the parent is returned. Attaching,
    // when asked for, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.fragment_sarvastakvarga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSarvastakvargaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical id order, and id is set before each one so the exit path reports
    // the right view. For example, if pindaHolder is missing, ekadhi, ekadhiHolder and pinda are
    // found first, then the block breaks with id equal to R.id.pindaHolder.
    missingId: {
      id = R.id.ekadhi;
      TextView ekadhi = ViewBindings.findChildViewById(rootView, id);
      if (ekadhi == null) {
        break missingId;
      }

      id = R.id.ekadhiHolder;
      LinearLayout ekadhiHolder = ViewBindings.findChildViewById(rootView, id);
      if (ekadhiHolder == null) {
        break missingId;
      }

      id = R.id.pinda;
      TextView pinda = ViewBindings.findChildViewById(rootView, id);
      if (pinda == null) {
        break missingId;
      }

      id = R.id.pindaHolder;
      LinearLayout pindaHolder = ViewBindings.findChildViewById(rootView, id);
      if (pindaHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rekha;
      TextView rekha = ViewBindings.findChildViewById(rootView, id);
      if (rekha == null) {
        break missingId;
      }

      id = R.id.rekhaHolder;
      LinearLayout rekhaHolder = ViewBindings.findChildViewById(rootView, id);
      if (rekhaHolder == null) {
        break missingId;
      }

      id = R.id.trikona;
      TextView trikona = ViewBindings.findChildViewById(rootView, id);
      if (trikona == null) {
        break missingId;
      }

      id = R.id.trikonaHolder;
      LinearLayout trikonaHolder = ViewBindings.findChildViewById(rootView, id);
      if (trikonaHolder == null) {
        break missingId;
      }

      // Reached only when all nine views exist. A root that is not a NestedScrollView fails this
      // cast with a ClassCastException.
      return new FragmentSarvastakvargaBinding((NestedScrollView) rootView, ekadhi, ekadhiHolder,
          pinda, pindaHolder, progressBar, rekha, rekhaHolder, trikona, trikonaHolder);
    }
    // The resource name is in package:type/entry form, so the message names the exact id that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
