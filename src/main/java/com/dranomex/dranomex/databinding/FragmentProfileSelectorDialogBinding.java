/*
 * Binds the fragment_profile_selector_dialog layout, whose CardView root holds three required
 * views: a TextView, a RecyclerView and an EditText. inflate creates the tree, and bind looks up
 * dialogClose, listOfProfile and profileSearch in that order. It builds the binding only when all
 * three are found. A missing view aborts binding with an exception naming the first absent id.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentProfileSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final RecyclerView listOfProfile;

  @NonNull
  public final EditText profileSearch;

  private FragmentProfileSelectorDialogBinding(@NonNull CardView rootView,
      @NonNull TextView dialogClose, @NonNull RecyclerView listOfProfile,
      @NonNull EditText profileSearch) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.listOfProfile = listOfProfile;
    this.profileSearch = profileSearch;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's CardView and not parent; the optional
    // attach follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelectorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dialogClose;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.listOfProfile;
      RecyclerView listOfProfile = ViewBindings.findChildViewById(rootView, id);
      if (listOfProfile == null) {
        break missingId;
      }

      id = R.id.profileSearch;
      // profileSearch is bound as an EditText; a view with this id of another class fails the
      // assignment with ClassCastException rather than returning null.
      EditText profileSearch = ViewBindings.findChildViewById(rootView, id);
      if (profileSearch == null) {
        break missingId;
      }

      // The CardView cast applies to the root itself, which none of the lookups check.
      return new FragmentProfileSelectorDialogBinding((CardView) rootView, dialogClose,
          listOfProfile, profileSearch);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
