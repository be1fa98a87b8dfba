/*
 * Binds fragment_lalkitab_dasha, a NestedScrollView whose single required child is the dashaHolder
 * LinearLayout. inflate creates the tree and bind verifies dashaHolder before building the
 * binding. If dashaHolder is absent, bind throws a NullPointerException with its resource name.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentLalkitabDashaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dashaHolder;

  private FragmentLalkitabDashaBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout dashaHolder) {
    this.rootView = rootView;
    this.dashaHolder = dashaHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLalkitabDashaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLalkitabDashaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attachToParent true requires it to be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_lalkitab_dasha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLalkitabDashaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout dashaHolder = ViewBindings.findChildViewById(rootView, R.id.dashaHolder);
      if (dashaHolder == null) {
        id = R.id.dashaHolder;
        break missingId;
      }

      // Requires the root to be a NestedScrollView; otherwise the cast throws ClassCastException.
      return new FragmentLalkitabDashaBinding((NestedScrollView) rootView, dashaHolder);
    }
    // Here id holds the id of dashaHolder, the only value the single break can leave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
