/*
 * Binds R.layout.activity_month_view, rooted at a NestedScrollView, and exposes seven descendants:
 * four FancyButton views, two TextViews and one LinearLayout. inflate builds the tree and hands
 * its root to bind. bind resolves each ID in field order and throws NullPointerException naming
 * the first absent one; getRoot returns the scroll view for the host.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityMonthViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FancyButton dateSelector;

  @NonNull
  public final TextView monthName;

  @NonNull
  public final FancyButton nextBtn;

  /**
   * Holds the LinearLayout found under R.id.parent. It is unrelated to the ViewGroup parent
   * argument of inflate, which is never stored.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final FancyButton placeSelector;

  @NonNull
  public final FancyButton prevBtn;

  @NonNull
  public final TextView vikSamvat;

  /**
   * Argument order must match the field order; nextBtn and prevBtn have the same type, so swapping
   * them would still compile.
   */
  private ActivityMonthViewBinding(@NonNull NestedScrollView rootView,
      @NonNull FancyButton dateSelector, @NonNull TextView monthName, @NonNull FancyButton nextBtn,
      @NonNull LinearLayout parent, @NonNull FancyButton placeSelector,
      @NonNull FancyButton prevBtn, @NonNull TextView vikSamvat) {
    this.rootView = rootView;
    this.dateSelector = dateSelector;
    this.monthName = monthName;
    this.nextBtn = nextBtn;
    this.parent = parent;
    this.placeSelector = placeSelector;
    this.prevBtn = prevBtn;
    this.vikSamvat = vikSamvat;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_month_view, parent, false);
    // parent must be non-null here, because addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dateSelector;
      FancyButton dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.monthName;
      TextView monthName = ViewBindings.findChildViewById(rootView, id);
      if (monthName == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      FancyButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Example: if this lookup returns null after the first three succeed, id stays at
      // R.id.parent and the thrown message ends in id/parent.
      id = R.id.parent;
      LinearLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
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

      id = R.id.vikSamvat;
      TextView vikSamvat = ViewBindings.findChildViewById(rootView, id);
      if (vikSamvat == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is handed a root that is not a NestedScrollView,
      // even after all seven children were found.
      return new ActivityMonthViewBinding((NestedScrollView) rootView, dateSelector, monthName,
          nextBtn, parent, placeSelector, prevBtn, vikSamvat);
    }
    // Turns the ID left by the failing lookup into its resource name, so the exception points at
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
