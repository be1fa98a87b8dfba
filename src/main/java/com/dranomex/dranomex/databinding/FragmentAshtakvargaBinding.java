/*
 * Gives typed access to the views of the fragment_ashtakvarga layout. Both inflate overloads
 * create the view tree and pass it to bind, which looks up five required descendants of a
 * NestedScrollView root and either builds the binding or throws naming the first view it could not
 * find. Fields are final and set once, so a binding exists only when every view was present.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentAshtakvargaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout ashtakTable;

  @NonNull
  public final TextView ashtakTableTitle;

  @NonNull
  public final Spinner ashtalSelector;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sarvashtakTable;

  private FragmentAshtakvargaBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout ashtakTable, @NonNull TextView ashtakTableTitle,
      @NonNull Spinner ashtalSelector, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout sarvashtakTable) {
    this.rootView = rootView;
    this.ashtakTable = ashtakTable;
    this.ashtakTableTitle = ashtakTableTitle;
    this.ashtalSelector = ashtalSelector;
    this.progressBar = progressBar;
    this.sarvashtakTable = sarvashtakTable;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAshtakvargaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAshtakvargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching; attaching happens below,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_ashtakvarga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAshtakvargaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.ashtakTable;
      LinearLayout ashtakTable = ViewBindings.findChildViewById(rootView, id);
      if (ashtakTable == null) {
        break missingId;
      }

      id = R.id.ashtakTableTitle;
      TextView ashtakTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (ashtakTableTitle == null) {
        break missingId;
      }

      id = R.id.ashtalSelector;
      Spinner ashtalSelector = ViewBindings.findChildViewById(rootView, id);
      if (ashtalSelector == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sarvashtakTable;
      LinearLayout sarvashtakTable = ViewBindings.findChildViewById(rootView, id);
      if (sarvashtakTable == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a NestedScrollView fails
      // this cast with ClassCastException.
      return new FragmentAshtakvargaBinding((NestedScrollView) rootView, ashtakTable,
          ashtakTableTitle, ashtalSelector, progressBar, sarvashtakTable);
    }
    // Only reached by a break, so id is the failed lookup: if ashtakTable and ashtakTableTitle
    // resolve but ashtalSelector does not, the message carries the resource name of
    // R.id.ashtalSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
