/*
 * Binds the yogini_fragment layout, whose NestedScrollView root holds two LinearLayout holders, a
 * message TextView and a ProgressBar. Callers get the binding from inflate or bind. bind does the
 * four lookups and either returns fully populated fields or throws.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class YoginiFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout currentYoginiHolder;

  @NonNull
  public final TextView falseMessage;

  @NonNull
  public final LinearLayout majorYoginiHolder;

  @NonNull
  public final ProgressBar progressBar;

  private YoginiFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout currentYoginiHolder, @NonNull TextView falseMessage,
      @NonNull LinearLayout majorYoginiHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.currentYoginiHolder = currentYoginiHolder;
    this.falseMessage = falseMessage;
    this.majorYoginiHolder = majorYoginiHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static YoginiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoginiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the NestedScrollView itself because the inflater never attaches. When
    // attachToParent is true, the method adds the view to parent, which must not be null.
    View root = inflater.inflate(R.layout.yogini_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching, so when a view is absent the break leaves id
   * naming it. For example, with only progressBar missing, three lookups succeed and the fourth
   * breaks out.
   */
  @NonNull
  public static YoginiFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.currentYoginiHolder;
      LinearLayout currentYoginiHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentYoginiHolder == null) {
        break missingId;
      }

      id = R.id.falseMessage;
      TextView falseMessage = ViewBindings.findChildViewById(rootView, id);
      if (falseMessage == null) {
        break missingId;
      }

      id = R.id.majorYoginiHolder;
      LinearLayout majorYoginiHolder = ViewBindings.findChildViewById(rootView, id);
      if (majorYoginiHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, so a wrong root type shows up only after all four
      // children are found.
      return new YoginiFragmentBinding((NestedScrollView) rootView, currentYoginiHolder,
          falseMessage, majorYoginiHolder, progressBar);
    }
    // The failure is a NullPointerException with a message like "Missing required view with ID:
    // com.dranomex.dranomex:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
