/*
 * Binds a recycler_view_item row: a LinearLayout root holding a signImg ImageView and a signName
 * TextView. The inflate methods create the row and pass it to bind, which checks for both children
 * and throws if either is missing. The two-argument inflate, with attachToParent false, lets a
 * parent shape the row's LayoutParams without adding it.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class RecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView signImg;

  @NonNull
  public final TextView signName;

  private RecyclerViewItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView signImg,
      @NonNull TextView signName) {
    this.rootView = rootView;
    this.signImg = signImg;
    this.signName = signName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the row's root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The explicit addView below does it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // signImg is checked before signName. If both are missing, the break leaves id at
    // R.id.signImg, and that is the only view named.
    missingId: {
      id = R.id.signImg;
      // A view found under this id must be an ImageView, or the assignment throws
      // ClassCastException.
      ImageView signImg = ViewBindings.findChildViewById(rootView, id);
      if (signImg == null) {
        break missingId;
      }

      id = R.id.signName;
      TextView signName = ViewBindings.findChildViewById(rootView, id);
      if (signName == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new RecyclerViewItemBinding((LinearLayout) rootView, signImg, signName);
    }
    // getResourceName turns the failing id into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
