/*
 * Turns the profile list layout into one object holding typed references to an add button, an
 * empty-state text, a RecyclerView list and a search box. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind checks the four ids in turn and either
 * returns the holder or throws for the first one it can't find.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityProfileListBinding implements ViewBinding {
  /**
   * The root is a LinearLayout and is handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FancyButton addNewProfile;

  @NonNull
  public final TextView noText;

  /**
   * Only the RecyclerView view itself is held; the binding sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView profileListView;

  @NonNull
  public final EditText searchBox;

  private ActivityProfileListBinding(@NonNull LinearLayout rootView,
      @NonNull FancyButton addNewProfile, @NonNull TextView noText,
      @NonNull RecyclerView profileListView, @NonNull EditText searchBox) {
    this.rootView = rootView;
    this.addNewProfile = addNewProfile;
    this.noText = noText;
    this.profileListView = profileListView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it gets no parent layout parameters and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so that the parent only
    // supplies layout parameters; the addView below does the attaching, and it throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_profile_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.addNewProfile;
      // Typed locals make a wrongly typed view with this id fail with ClassCastException before
      // any null check.
      FancyButton addNewProfile = ViewBindings.findChildViewById(rootView, id);
      if (addNewProfile == null) {
        break missingId;
      }

      id = R.id.noText;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.profileListView;
      RecyclerView profileListView = ViewBindings.findChildViewById(rootView, id);
      if (profileListView == null) {
        break missingId;
      }

      id = R.id.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all four
      // children were found.
      return new ActivityProfileListBinding((LinearLayout) rootView, addNewProfile, noText,
          profileListView, searchBox);
    }
    // The reported name is the first absent id in lookup order, for example
    // com.dranomex.dranomex:id/noText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
