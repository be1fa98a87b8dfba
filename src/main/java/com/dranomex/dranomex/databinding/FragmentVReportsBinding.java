/*
 * Binds the fragment_v_reports layout, whose root must be a NestedScrollView, to an object holding
 * a Spinner, a RelativeLayout and a TextView. The inflate methods inflate the layout and hand its
 * root to bind. bind finds each view once and fails on the first one that is missing.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVReportsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Despite the names, planetList is the Spinner and planetSpinner is a RelativeLayout. Both names
   * come from the layout ids, not from the widget classes.
   */
  @NonNull
  public final Spinner planetList;

  @NonNull
  public final RelativeLayout planetSpinner;

  @NonNull
  public final TextView text;

  private FragmentVReportsBinding(@NonNull NestedScrollView rootView, @NonNull Spinner planetList,
      @NonNull RelativeLayout planetSpinner, @NonNull TextView text) {
    this.rootView = rootView;
    this.planetList = planetList;
    this.planetSpinner = planetSpinner;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root itself. It is added to the
    // parent below only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_v_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order planetList, planetSpinner, text. If both planetSpinner and text
    // are missing, only planetSpinner is reported, because the block is left at the first null.
    missingId: {
      id = R.id.planetList;
      Spinner planetList = ViewBindings.findChildViewById(rootView, id);
      if (planetList == null) {
        break missingId;
      }

      id = R.id.planetSpinner;
      RelativeLayout planetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (planetSpinner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new FragmentVReportsBinding((NestedScrollView) rootView, planetList, planetSpinner,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
