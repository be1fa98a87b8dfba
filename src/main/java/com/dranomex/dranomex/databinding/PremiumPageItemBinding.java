/*
 * Wraps a premium_page_item card: a CardView root containing a desc TextView, an ImageView named
 * image, a ConstraintLayout named mainLayout and a title TextView. inflate creates the card and,
 * if asked, adds it to a parent, then passes it to bind. bind looks up the four children in order
 * and constructs the binding only when all are present. Otherwise it throws with the first missing
 * view's resource name.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class PremiumPageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView title;

  private PremiumPageItemBinding(@NonNull CardView rootView, @NonNull TextView desc,
      @NonNull ImageView image, @NonNull ConstraintLayout mainLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.image = image;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can shape the root's LayoutParams; attaching happens through
    // the explicit addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.premium_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run desc, image, mainLayout and then title, and the first miss ends the block. For
    // example, if image and title are missing, desc is found, the break comes at image, and title
    // is never looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      // The found view is assigned as an ImageView, and mainLayout below as a ConstraintLayout. A
      // view under either id of a different type throws ClassCastException at the assignment.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CardView.
      return new PremiumPageItemBinding((CardView) rootView, desc, image, mainLayout, title);
    }
    // Only reached after a break; id still holds the failing lookup's id, which getResourceName
    // renders as package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
