/*
 * Exposes the fragment_new_major_vim_dasha layout as a NestedScrollView root containing a single
 * RecyclerView. inflate builds the tree and delegates to bind, which finds the RecyclerView by id
 * and throws if it is absent, so a returned binding always has it set.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class FragmentNewMajorVimDashaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView vimDashaListHolder;

  private FragmentNewMajorVimDashaBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView vimDashaListHolder) {
    this.rootView = rootView;
    this.vimDashaListHolder = vimDashaListHolder;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMajorVimDashaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMajorVimDashaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so bind receives the layout root; a requested
    // attach is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_major_vim_dasha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMajorVimDashaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With a single required view, the break happens only when vimDashaListHolder is missing, and
    // the error then names that id.
    missingId: {
      id = R.id.vimDashaListHolder;
      RecyclerView vimDashaListHolder = ViewBindings.findChildViewById(rootView, id);
      if (vimDashaListHolder == null) {
        break missingId;
      }

      // The cast ties this binding to a NestedScrollView root.
      return new FragmentNewMajorVimDashaBinding((NestedScrollView) rootView, vimDashaListHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
