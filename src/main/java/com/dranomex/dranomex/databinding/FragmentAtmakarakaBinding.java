/*
 * Binds the fragment_atmakaraka layout to typed fields: two TextViews, a WebView and a ProgressBar
 * inside a NestedScrollView root. inflate creates the view hierarchy and always finishes through
 * bind, which resolves the four children in declaration order and fails fast on the first one
 * missing. Callers can also call bind on a root they inflated themselves, as long as it carries
 * the same ids.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentAtmakarakaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView atmakaraka;

  @NonNull
  public final TextView atmakarakaTextDetails;

  @NonNull
  public final WebView details;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentAtmakarakaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView atmakaraka, @NonNull TextView atmakarakaTextDetails,
      @NonNull WebView details, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.atmakaraka = atmakaraka;
    this.atmakarakaTextDetails = atmakarakaTextDetails;
    this.details = details;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAtmakarakaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves parent null, so the result is detached and its layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAtmakarakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout is built once with parent's layout params; addView below
    // then attaches it only on request.
    View root = inflater.inflate(R.layout.fragment_atmakaraka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAtmakarakaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.atmakaraka;
      TextView atmakaraka = ViewBindings.findChildViewById(rootView, id);
      if (atmakaraka == null) {
        break missingId;
      }

      // Lookups search the descendants of the root, so a view nested inside inner containers still
      // resolves.
      id = R.id.atmakaraka_text_details;
      TextView atmakarakaTextDetails = ViewBindings.findChildViewById(rootView, id);
      if (atmakarakaTextDetails == null) {
        break missingId;
      }

      id = R.id.details;
      WebView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentAtmakarakaBinding((NestedScrollView) rootView, atmakaraka,
          atmakarakaTextDetails, details, progressBar);
    }
    // Builds the error from the id that failed; with atmakaraka and atmakaraka_text_details
    // present but details absent, the message names the details id and progressBar is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
