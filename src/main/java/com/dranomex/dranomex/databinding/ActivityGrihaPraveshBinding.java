/*
 * Binds the griha pravesh layout, a NestedScrollView holding a TextView dateSetter, a LinearLayout
 * muhurtaHolder, a Spinner yearSpinner and three FancyButtons nextBtn, prevBtn and placeSelector,
 * to public final fields. inflate builds the tree and passes it to bind, which resolves the six
 * children in order and returns a binding only when all are found; otherwise it throws, naming the
 * first one missing.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityGrihaPraveshBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView dateSetter;

  @NonNull
  public final LinearLayout muhurtaHolder;

  @NonNull
  public final FancyButton nextBtn;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument is
   * non-null; three arguments share the FancyButton type, so their order must match the lookups.
   */
  private ActivityGrihaPraveshBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView dateSetter, @NonNull LinearLayout muhurtaHolder,
      @NonNull FancyButton nextBtn, @NonNull FancyButton placeSelector,
      @NonNull FancyButton prevBtn, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.dateSetter = dateSetter;
    this.muhurtaHolder = muhurtaHolder;
    this.nextBtn = nextBtn;
    this.placeSelector = placeSelector;
    this.prevBtn = prevBtn;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrihaPraveshBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root receives no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrihaPraveshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params, but attach is false so the returned view is the root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_griha_pravesh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrihaPraveshBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the layout lacks placeSelector, id holds R.id.placeSelector at the break, the
    // prevBtn and yearSpinner lookups are skipped and the message names placeSelector.
    missingId: {
      id = R.id.dateSetter;
      TextView dateSetter = ViewBindings.findChildViewById(rootView, id);
      if (dateSetter == null) {
        break missingId;
      }

      id = R.id.muhurtaHolder;
      LinearLayout muhurtaHolder = ViewBindings.findChildViewById(rootView, id);
      if (muhurtaHolder == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FancyButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.placeSelector;
      FancyButton placeSelector = ViewBindings.findChildViewById(rootView, id);
      if (placeSelector == null) {
        break missingId;
      }

      id = R.id.prevBtn;
      FancyButton prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.yearSpinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      return new ActivityGrihaPraveshBinding((NestedScrollView) rootView, dateSetter, muhurtaHolder,
          nextBtn, placeSelector, prevBtn, yearSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
