/*
 * Wraps the fragment_kp_basic_details layout, exposing its NestedScrollView root and the
 * basicDetailsHolder LinearLayout. inflate builds the view tree and delegates to bind, which
 * either returns a binding with the holder found or throws naming its ID.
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

public final class FragmentKpBasicDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout basicDetailsHolder;

  private FragmentKpBasicDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout basicDetailsHolder) {
    this.rootView = rootView;
    this.basicDetailsHolder = basicDetailsHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens afterwards
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_kp_basic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpBasicDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one view there is one exit: the holder lookup failing, which leaves id equal to
    // R.id.basicDetailsHolder for the message.
    missingId: {
      id = R.id.basicDetailsHolder;
      LinearLayout basicDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (basicDetailsHolder == null) {
        break missingId;
      }

      // The root passed to bind is cast, so binding a view whose root is of another type throws
      // ClassCastException.
      return new FragmentKpBasicDetailsBinding((NestedScrollView) rootView, basicDetailsHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
