/*
 * Gives typed access to the fragment_narayana_dasha layout: a NestedScrollView root, three
 * TextViews, two LinearLayout cycle holders and a progress bar. The inflate overloads create the
 * tree and delegate to bind. bind looks up all six children by id and calls the private
 * constructor only when every lookup succeeds, so each public field is non-null on any returned
 * instance.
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

public final class FragmentNarayanaDashaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView bhavaMadhya;

  @NonNull
  public final TextView madhiyaNakshatra;

  @NonNull
  public final LinearLayout narayanaDashaFirstCycleHolder;

  @NonNull
  public final TextView narayanaDashaSecondCycle;

  @NonNull
  public final LinearLayout narayanaDashaSecondCycleHolder;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after confirming each argument is non-null, so the constructor itself
   * does no checks.
   */
  private FragmentNarayanaDashaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView bhavaMadhya, @NonNull TextView madhiyaNakshatra,
      @NonNull LinearLayout narayanaDashaFirstCycleHolder,
      @NonNull TextView narayanaDashaSecondCycle,
      @NonNull LinearLayout narayanaDashaSecondCycleHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bhavaMadhya = bhavaMadhya;
    this.madhiyaNakshatra = madhiyaNakshatra;
    this.narayanaDashaFirstCycleHolder = narayanaDashaFirstCycleHolder;
    this.narayanaDashaSecondCycle = narayanaDashaSecondCycle;
    this.narayanaDashaSecondCycleHolder = narayanaDashaSecondCycleHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNarayanaDashaBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNarayanaDashaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view for bind; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_narayana_dasha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNarayanaDashaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups run in field order; if madhiya_nakshatra is absent, id holds
    // R.id.madhiya_nakshatra when the break fires and the four later views are never searched.
    missingId: {
      id = R.id.bhava_madhya;
      TextView bhavaMadhya = ViewBindings.findChildViewById(rootView, id);
      if (bhavaMadhya == null) {
        break missingId;
      }

      id = R.id.madhiya_nakshatra;
      TextView madhiyaNakshatra = ViewBindings.findChildViewById(rootView, id);
      if (madhiyaNakshatra == null) {
        break missingId;
      }

      id = R.id.narayanaDashaFirstCycleHolder;
      LinearLayout narayanaDashaFirstCycleHolder = ViewBindings.findChildViewById(rootView, id);
      if (narayanaDashaFirstCycleHolder == null) {
        break missingId;
      }

      id = R.id.narayana_dasha_second_cycle;
      TextView narayanaDashaSecondCycle = ViewBindings.findChildViewById(rootView, id);
      if (narayanaDashaSecondCycle == null) {
        break missingId;
      }

      id = R.id.narayanaDashaSecondCycleHolder;
      LinearLayout narayanaDashaSecondCycleHolder = ViewBindings.findChildViewById(rootView, id);
      if (narayanaDashaSecondCycleHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the tree passed to bind has a
      // different root type.
      return new FragmentNarayanaDashaBinding((NestedScrollView) rootView, bhavaMadhya,
          madhiyaNakshatra, narayanaDashaFirstCycleHolder, narayanaDashaSecondCycle,
          narayanaDashaSecondCycleHolder, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
