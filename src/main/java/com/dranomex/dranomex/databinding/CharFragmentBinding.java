/*
 * Holds references to the four required views of the char_fragment layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes it to bind. bind checks currentCharHolder,
 * falseMessage, majorCharHolder and progressBar in that order, and builds the binding only when
 * all four are present. Otherwise it throws with the name of the first missing id.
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

public final class CharFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout currentCharHolder;

  @NonNull
  public final TextView falseMessage;

  @NonNull
  public final LinearLayout majorCharHolder;

  @NonNull
  public final ProgressBar progressBar;

  private CharFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout currentCharHolder, @NonNull TextView falseMessage,
      @NonNull LinearLayout majorCharHolder, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.currentCharHolder = currentCharHolder;
    this.falseMessage = falseMessage;
    this.majorCharHolder = majorCharHolder;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CharFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done separately below, so bind always receives the
    // layout's own root; a true flag would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.char_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A failed lookup leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.currentCharHolder;
      LinearLayout currentCharHolder = ViewBindings.findChildViewById(rootView, id);
      if (currentCharHolder == null) {
        break missingId;
      }

      id = R.id.falseMessage;
      TextView falseMessage = ViewBindings.findChildViewById(rootView, id);
      if (falseMessage == null) {
        break missingId;
      }

      id = R.id.majorCharHolder;
      LinearLayout majorCharHolder = ViewBindings.findChildViewById(rootView, id);
      if (majorCharHolder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a NestedScrollView, even when
      // all four children were found.
      return new CharFragmentBinding((NestedScrollView) rootView, currentCharHolder, falseMessage,
          majorCharHolder, progressBar);
    }
    // With two views missing, say falseMessage and progressBar, only falseMessage is named,
    // because it is checked second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
