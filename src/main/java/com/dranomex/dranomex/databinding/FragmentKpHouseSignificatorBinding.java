/*
 * Binds the views of the fragment_kp_house_significator layout, whose root is a NestedScrollView
 * holding the hsSigTable LinearLayout and the TextViews l1 to l4. Both inflate overloads create
 * the view tree and hand it to bind. bind finds each child by id and passes them all to the
 * private constructor, so every instance holds non-null references. A missing child ends binding
 * with a NullPointerException instead of producing a partial object.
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

public final class FragmentKpHouseSignificatorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout hsSigTable;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  private FragmentKpHouseSignificatorBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout hsSigTable, @NonNull TextView l1, @NonNull TextView l2,
      @NonNull TextView l3, @NonNull TextView l4) {
    this.rootView = rootView;
    this.hsSigTable = hsSigTable;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpHouseSignificatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // set on the root in XML are not turned into layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpHouseSignificatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout params from it, while false leaves
    // attaching to this method; attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_kp_house_significator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpHouseSignificatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout hsSigTable = ViewBindings.findChildViewById(rootView, R.id.hsSigTable);
      if (hsSigTable == null) {
        id = R.id.hsSigTable;
        break missingId;
      }

      TextView l1 = ViewBindings.findChildViewById(rootView, R.id.l1);
      if (l1 == null) {
        id = R.id.l1;
        break missingId;
      }

      TextView l2 = ViewBindings.findChildViewById(rootView, R.id.l2);
      if (l2 == null) {
        id = R.id.l2;
        break missingId;
      }

      TextView l3 = ViewBindings.findChildViewById(rootView, R.id.l3);
      if (l3 == null) {
        id = R.id.l3;
        break missingId;
      }

      TextView l4 = ViewBindings.findChildViewById(rootView, R.id.l4);
      if (l4 == null) {
        id = R.id.l4;
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException after all five lookups succeed.
      return new FragmentKpHouseSignificatorBinding((NestedScrollView) rootView, hsSigTable, l1,
          l2, l3, l4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
