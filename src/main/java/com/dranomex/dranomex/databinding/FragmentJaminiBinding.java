/*
 * Collects the twelve views of the fragment_jamini layout (text views, two LinearLayout holders
 * and a progress bar) into one object built over a NestedScrollView root. inflate creates the tree
 * from the layout resource and always routes through bind, which resolves each view by ID in
 * declaration order inside a labelled block. The first lookup that yields null jumps out of the
 * block, and the code after it turns the last assigned ID into a resource name for the exception
 * message. Because every field is checked before the private constructor runs, each public field
 * of a returned binding is non-null.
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

public final class FragmentJaminiBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arudhaPadas;

  @NonNull
  public final TextView beSub;

  @NonNull
  public final LinearLayout charaKarakasHolder;

  @NonNull
  public final TextView ckTitle;

  @NonNull
  public final LinearLayout jaminiDasaHolder;

  @NonNull
  public final TextView jaminiTitle;

  @NonNull
  public final TextView ketuMars;

  @NonNull
  public final TextView planet;

  @NonNull
  public final TextView planetTableHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rahuSaturn;

  @NonNull
  public final TextView strongerPlanet;

  private FragmentJaminiBinding(@NonNull NestedScrollView rootView, @NonNull TextView arudhaPadas,
      @NonNull TextView beSub, @NonNull LinearLayout charaKarakasHolder, @NonNull TextView ckTitle,
      @NonNull LinearLayout jaminiDasaHolder, @NonNull TextView jaminiTitle,
      @NonNull TextView ketuMars, @NonNull TextView planet, @NonNull TextView planetTableHead,
      @NonNull ProgressBar progressBar, @NonNull TextView rahuSaturn,
      @NonNull TextView strongerPlanet) {
    this.rootView = rootView;
    this.arudhaPadas = arudhaPadas;
    this.beSub = beSub;
    this.charaKarakasHolder = charaKarakasHolder;
    this.ckTitle = ckTitle;
    this.jaminiDasaHolder = jaminiDasaHolder;
    this.jaminiTitle = jaminiTitle;
    this.ketuMars = ketuMars;
    this.planet = planet;
    this.planetTableHead = planetTableHead;
    this.progressBar = progressBar;
    this.rahuSaturn = rahuSaturn;
    this.strongerPlanet = strongerPlanet;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJaminiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJaminiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the layout's own layout parameters
    // be resolved for that parent while leaving the root unattached until the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_jamini, parent, false);
    if (attachToParent) {
      // Requires a non-null parent: with attachToParent true and parent null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJaminiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this block skips the constructor and lands on the exception code
    // below; reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.arudha_padas;
      TextView arudhaPadas = ViewBindings.findChildViewById(rootView, id);
      if (arudhaPadas == null) {
        break missingId;
      }

      id = R.id.beSub;
      TextView beSub = ViewBindings.findChildViewById(rootView, id);
      if (beSub == null) {
        break missingId;
      }

      id = R.id.charaKarakasHolder;
      LinearLayout charaKarakasHolder = ViewBindings.findChildViewById(rootView, id);
      if (charaKarakasHolder == null) {
        break missingId;
      }

      id = R.id.ckTitle;
      TextView ckTitle = ViewBindings.findChildViewById(rootView, id);
      if (ckTitle == null) {
        break missingId;
      }

      id = R.id.jaminiDasaHolder;
      LinearLayout jaminiDasaHolder = ViewBindings.findChildViewById(rootView, id);
      if (jaminiDasaHolder == null) {
        break missingId;
      }

      id = R.id.jaminiTitle;
      TextView jaminiTitle = ViewBindings.findChildViewById(rootView, id);
      if (jaminiTitle == null) {
        break missingId;
      }

      id = R.id.ketu_mars;
      TextView ketuMars = ViewBindings.findChildViewById(rootView, id);
      if (ketuMars == null) {
        break missingId;
      }

      id = R.id.planet;
      TextView planet = ViewBindings.findChildViewById(rootView, id);
      if (planet == null) {
        break missingId;
      }

      id = R.id.planet_table_head;
      TextView planetTableHead = ViewBindings.findChildViewById(rootView, id);
      if (planetTableHead == null) {
        break missingId;
      }

      // progressBar is checked after planet_table_head and before rahu_saturn, so if several views
      // are absent only the earliest in this order is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rahu_saturn;
      TextView rahuSaturn = ViewBindings.findChildViewById(rootView, id);
      if (rahuSaturn == null) {
        break missingId;
      }

      id = R.id.stronger_planet;
      TextView strongerPlanet = ViewBindings.findChildViewById(rootView, id);
      if (strongerPlanet == null) {
        break missingId;
      }

      return new FragmentJaminiBinding((NestedScrollView) rootView, arudhaPadas, beSub,
          charaKarakasHolder, ckTitle, jaminiDasaHolder, jaminiTitle, ketuMars, planet,
          planetTableHead, progressBar, rahuSaturn, strongerPlanet);
    }
    // getResourceName returns the package:type/entry form, for example
    // com.dranomex.dranomex:id/ketu_mars when ketu_mars is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
