/*
 * Binds the fragment_what_is_panchak_details layout and exposes its root NestedScrollView and a
 * single details TextView. The inflate overloads inflate the layout and, if asked, add the root to
 * a parent, then rely on bind. bind confirms that details is present before it constructs the
 * binding. A binding therefore never holds a null view.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentWhatIsPanchakDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView details;

  private FragmentWhatIsPanchakDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView details) {
    this.rootView = rootView;
    this.details = details;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatIsPanchakDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatIsPanchakDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens through addView, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_what_is_panchak_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatIsPanchakDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets a single failure path below serve the lookup: when details is
    // missing, control lands after the return, with id still set to R.id.details.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new FragmentWhatIsPanchakDetailsBinding((NestedScrollView) rootView, details);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
