/*
 * Binds fragment_lal_kitab_chart, a NestedScrollView containing the chartView FrameLayout, the
 * tableHolder LinearLayout and the titleText TextView. Both inflate overloads funnel into bind,
 * which looks up the three children in order. If one is absent, bind throws naming the first one
 * missing; otherwise it builds the binding with the root cast to NestedScrollView.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentLalKitabChartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout chartView;

  @NonNull
  public final LinearLayout tableHolder;

  @NonNull
  public final TextView titleText;

  private FragmentLalKitabChartBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout chartView, @NonNull LinearLayout tableHolder,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.tableHolder = tableHolder;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLalKitabChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with a null parent no layout params are created for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLalKitabChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root even when a parent is
    // given, which bind relies on for its cast; the manual addView then does the attaching.
    View root = inflater.inflate(R.layout.fragment_lal_kitab_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLalKitabChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      FrameLayout chartView = ViewBindings.findChildViewById(rootView, R.id.chartView);
      if (chartView == null) {
        id = R.id.chartView;
        break missingId;
      }

      // tableHolder is also the id of the LinearLayout in fragment_lal_kitab_houses; each lookup
      // is scoped to this rootView, so the two bindings never pick up each other's view.
      LinearLayout tableHolder = ViewBindings.findChildViewById(rootView, R.id.tableHolder);
      if (tableHolder == null) {
        id = R.id.tableHolder;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      return new FragmentLalKitabChartBinding((NestedScrollView) rootView, chartView, tableHolder,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
