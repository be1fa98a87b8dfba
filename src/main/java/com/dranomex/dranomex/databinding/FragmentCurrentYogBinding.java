/*
 * Binds the fragment_current_yog layout to typed fields: a NestedScrollView root plus the child
 * views currentHolder and progressBar. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind finds each child by id and only then calls the private constructor,
 * so a binding never holds a null child. bind can also wrap a tree inflated elsewhere, provided
 * its root is a NestedScrollView.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentCurrentYogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout currentHolder;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentCurrentYogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout currentHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.currentHolder = currentHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentYogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentYogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater while attachment is left to the next step, so the root
    // gets layout params suited to that parent. attachToParent true therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_current_yog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentYogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.currentHolder;
      LinearLayout currentHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentCurrentYogBinding((NestedScrollView) rootView, currentHolder, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
