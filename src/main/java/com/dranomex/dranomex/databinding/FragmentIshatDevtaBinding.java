/*
 * Gives typed access to the web view, image, name text and progress bar of the
 * fragment_ishat_devta layout. inflate builds the layout from the resource and passes its root to
 * bind, and bind can also be called directly on a root inflated elsewhere. bind resolves the four
 * views in a fixed order and throws on the first one that is absent, so a returned binding never
 * holds a null view. The layout's root must be a NestedScrollView, and getRoot returns it.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentIshatDevtaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView details;

  @NonNull
  public final ImageView iImg;

  @NonNull
  public final TextView ishatDevtaName;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentIshatDevtaBinding(@NonNull NestedScrollView rootView, @NonNull WebView details,
      @NonNull ImageView iImg, @NonNull TextView ishatDevtaName, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.details = details;
    this.iImg = iImg;
    this.ishatDevtaName = ishatDevtaName;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIshatDevtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIshatDevtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching is done separately below; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_ishat_devta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIshatDevtaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.details;
      WebView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.iImg;
      ImageView iImg = ViewBindings.findChildViewById(rootView, id);
      if (iImg == null) {
        break missingId;
      }

      id = R.id.ishat_devta_name;
      TextView ishatDevtaName = ViewBindings.findChildViewById(rootView, id);
      if (ishatDevtaName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentIshatDevtaBinding((NestedScrollView) rootView, details, iImg,
          ishatDevtaName, progressBar);
    }
    // id still holds the ID whose lookup broke out of the block, so the message names the first
    // missing view; for example, a layout lacking progressBar gives a name ending in
    // id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
