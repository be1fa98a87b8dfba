/*
 * Provides typed fields for the fragment_numero_table layout: a NestedScrollView root, three
 * TextViews, a LinearLayout table and a progress bar. inflate creates the tree and delegates to
 * bind. bind searches for all five children by id and builds the binding only when none is null;
 * otherwise it throws with the first missing view's name.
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

public final class FragmentNumeroTableBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView destinyNum;

  @NonNull
  public final TextView nameNum;

  @NonNull
  public final LinearLayout numeroTable;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView radicalNum;

  /**
   * Called only from bind, with views it has already checked for null.
   */
  private FragmentNumeroTableBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView destinyNum, @NonNull TextView nameNum, @NonNull LinearLayout numeroTable,
      @NonNull ProgressBar progressBar, @NonNull TextView radicalNum) {
    this.rootView = rootView;
    this.destinyNum = destinyNum;
    this.nameNum = nameNum;
    this.numeroTable = numeroTable;
    this.progressBar = progressBar;
    this.radicalNum = radicalNum;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumeroTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumeroTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind sees the layout root; parent must be
    // non-null only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_numero_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumeroTableBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Order is destiny_num, name_num, numeroTable, progressBar, radical_num. For example, if only
    // radical_num is absent, four lookups succeed and the fifth breaks out with id set to
    // R.id.radical_num.
    missingId: {
      id = R.id.destiny_num;
      TextView destinyNum = ViewBindings.findChildViewById(rootView, id);
      if (destinyNum == null) {
        break missingId;
      }

      id = R.id.name_num;
      TextView nameNum = ViewBindings.findChildViewById(rootView, id);
      if (nameNum == null) {
        break missingId;
      }

      id = R.id.numeroTable;
      LinearLayout numeroTable = ViewBindings.findChildViewById(rootView, id);
      if (numeroTable == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radical_num;
      TextView radicalNum = ViewBindings.findChildViewById(rootView, id);
      if (radicalNum == null) {
        break missingId;
      }

      // Casting the root to NestedScrollView throws ClassCastException for any other root type.
      return new FragmentNumeroTableBinding((NestedScrollView) rootView, destinyNum, nameNum,
          numeroTable, progressBar, radicalNum);
    }
    // The resource name gives package, type and entry, so the message identifies the view rather
    // than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
