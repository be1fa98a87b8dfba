/*
 * Binds fragment_kp_planet_significator: a NestedScrollView root with the TextViews l1 to l4 and
 * the plSignTable LinearLayout. The inflate overloads build the tree and delegate to bind, which
 * confirms all five children exist before constructing the binding. The resulting fields are final
 * and never null.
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

public final class FragmentKpPlanetSignificatorBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView l1;

  @NonNull
  public final TextView l2;

  @NonNull
  public final TextView l3;

  @NonNull
  public final TextView l4;

  @NonNull
  public final LinearLayout plSignTable;

  private FragmentKpPlanetSignificatorBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView l1, @NonNull TextView l2, @NonNull TextView l3, @NonNull TextView l4,
      @NonNull LinearLayout plSignTable) {
    this.rootView = rootView;
    this.l1 = l1;
    this.l2 = l2;
    this.l3 = l3;
    this.l4 = l4;
    this.plSignTable = plSignTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpPlanetSignificatorBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the detached case, with no parent and no attach, so the root's
    // XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpPlanetSignificatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself rather than the parent, which is
    // what bind must receive; the later addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_kp_planet_significator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpPlanetSignificatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ids l1 to l4 are also used by the house significator layout; findChildViewById looks
      // only inside this rootView, so the same ids resolve to this layout's own views.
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

      LinearLayout plSignTable = ViewBindings.findChildViewById(rootView, R.id.plSignTable);
      if (plSignTable == null) {
        id = R.id.plSignTable;
        break missingId;
      }

      return new FragmentKpPlanetSignificatorBinding((NestedScrollView) rootView, l1, l2, l3, l4,
          plSignTable);
    }
    // Reached only through a break, with id set to the first child that was not found;
    // getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
