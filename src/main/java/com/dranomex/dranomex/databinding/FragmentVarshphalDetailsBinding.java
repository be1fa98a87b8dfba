/*
 * Binds the fragment_varshphal_details layout, rooted at a NestedScrollView, to an object holding
 * two LinearLayouts, a Spinner and a ProgressBar. Callers either use inflate, which inflates the
 * layout and passes its root to bind, or call bind on a tree they already have. bind finds all
 * four views, in field order, before building the object. A missing view stops the search and
 * raises NullPointerException naming that view's id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentVarshphalDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * basicDetailsHolder and panchDetailsHolder are both LinearLayouts. The constructor takes them
   * by position, so swapping them compiles but binds each field to the other container.
   */
  @NonNull
  public final LinearLayout basicDetailsHolder;

  @NonNull
  public final ProgressBar loader;

  /**
   * Its layout id is months_spinner in snake_case, while the other ids here are camelCase. The
   * field name follows the id either way.
   */
  @NonNull
  public final Spinner monthsSpinner;

  @NonNull
  public final LinearLayout panchDetailsHolder;

  private FragmentVarshphalDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout basicDetailsHolder, @NonNull ProgressBar loader,
      @NonNull Spinner monthsSpinner, @NonNull LinearLayout panchDetailsHolder) {
    this.rootView = rootView;
    this.basicDetailsHolder = basicDetailsHolder;
    this.loader = loader;
    this.monthsSpinner = monthsSpinner;
    this.panchDetailsHolder = panchDetailsHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVarshphalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVarshphalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides LayoutParams during inflation. Attaching is done by hand below, so
    // the view passed to bind is the layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_varshphal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVarshphalDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order basicDetailsHolder, loader, months_spinner, panchDetailsHolder.
    // For example, if only the spinner is absent, the first two lookups succeed, the break happens
    // with id equal to R.id.months_spinner, and panchDetailsHolder is never searched.
    missingId: {
      id = R.id.basicDetailsHolder;
      LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailsHolder == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.months_spinner;
      Spinner monthsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthsSpinner == null) {
        break missingId;
      }

      id = R.id.panchDetailsHolder;
      LinearLayout panchDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (panchDetailsHolder == null) {
        break missingId;
      }

      // The root must be a NestedScrollView. Otherwise this cast throws ClassCastException after
      // all four views have been found.
      return new FragmentVarshphalDetailsBinding((NestedScrollView) rootView, basicDetailsHolder,
          loader, monthsSpinner, panchDetailsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
