/*
 * Maps the fragment_bhava_chalit layout onto seven typed views under a NestedScrollView root: four
 * TextViews, two LinearLayout holders and a ProgressBar. inflate creates the tree and routes it
 * through bind, which resolves each view by id in field order and stops at the first one it cannot
 * find. The private constructor only stores references, so every instance reflects a layout in
 * which all seven views exist.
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

public final class FragmentBhavaChalitBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView arambhaNakshatra;

  @NonNull
  public final TextView bhavaArambha;

  @NonNull
  public final LinearLayout bhavaArambhaHolder;

  @NonNull
  public final TextView bhavaMadhya;

  @NonNull
  public final LinearLayout bhavaMadhyaHolder;

  @NonNull
  public final TextView madhiyaNakshatra;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentBhavaChalitBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView arambhaNakshatra, @NonNull TextView bhavaArambha,
      @NonNull LinearLayout bhavaArambhaHolder, @NonNull TextView bhavaMadhya,
      @NonNull LinearLayout bhavaMadhyaHolder, @NonNull TextView madhiyaNakshatra,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.arambhaNakshatra = arambhaNakshatra;
    this.bhavaArambha = bhavaArambha;
    this.bhavaArambhaHolder = bhavaArambhaHolder;
    this.bhavaMadhya = bhavaMadhya;
    this.bhavaMadhyaHolder = bhavaMadhyaHolder;
    this.madhiyaNakshatra = madhiyaNakshatra;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBhavaChalitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBhavaChalitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent still shapes the root's layout
    // params, and addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.fragment_bhava_chalit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBhavaChalitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Ids mix forms such as arambha_nakshatra and bhavaArambhaHolder while every field is
      // camelCase, so the layout ids must match these constants exactly.
      id = R.id.arambha_nakshatra;
      TextView arambhaNakshatra = ViewBindings.findChildViewById(rootView, id);
      if (arambhaNakshatra == null) {
        break missingId;
      }

      id = R.id.bhava_arambha;
      TextView bhavaArambha = ViewBindings.findChildViewById(rootView, id);
      if (bhavaArambha == null) {
        break missingId;
      }

      id = R.id.bhavaArambhaHolder;
      LinearLayout bhavaArambhaHolder = ViewBindings.findChildViewById(rootView, id);
      if (bhavaArambhaHolder == null) {
        break missingId;
      }

      id = R.id.bhava_madhya;
      TextView bhavaMadhya = ViewBindings.findChildViewById(rootView, id);
      if (bhavaMadhya == null) {
        break missingId;
      }

      id = R.id.bhavaMadhyaHolder;
      LinearLayout bhavaMadhyaHolder = ViewBindings.findChildViewById(rootView, id);
      if (bhavaMadhyaHolder == null) {
        break missingId;
      }

      id = R.id.madhiya_nakshatra;
      TextView madhiyaNakshatra = ViewBindings.findChildViewById(rootView, id);
      if (madhiyaNakshatra == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All seven lookups have passed; the root cast requires the layout's top-level element to be
      // a NestedScrollView, otherwise ClassCastException.
      return new FragmentBhavaChalitBinding((NestedScrollView) rootView, arambhaNakshatra,
          bhavaArambha, bhavaArambhaHolder, bhavaMadhya, bhavaMadhyaHolder, madhiyaNakshatra,
          progressBar);
    }
    // id names the first failure: if bhava_arambha resolves but bhavaArambhaHolder does not, the
    // remaining four lookups are skipped and the message reports bhavaArambhaHolder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
