/*
 * Holds typed references to the views of the activity_pdf layout, whose top view is a
 * DrawerLayout. The inflate methods build the tree and hand its root to bind, which finds
 * kundliPdf, kundliPdfBack, macthingPdf and macthingPdfBack beneath it and passes them to the
 * private constructor. bind either returns an object with all four views set or throws, so it
 * never returns a partly filled binding.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CardView kundliPdf;

  @NonNull
  public final LinearLayout kundliPdfBack;

  @NonNull
  public final CardView macthingPdf;

  @NonNull
  public final LinearLayout macthingPdfBack;

  private ActivityPdfBinding(@NonNull DrawerLayout rootView, @NonNull CardView kundliPdf,
      @NonNull LinearLayout kundliPdfBack, @NonNull CardView macthingPdf,
      @NonNull LinearLayout macthingPdfBack) {
    this.rootView = rootView;
    this.kundliPdf = kundliPdf;
    this.kundliPdfBack = kundliPdfBack;
    this.macthingPdf = macthingPdf;
    this.macthingPdfBack = macthingPdfBack;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attachToParent is true, because attaching there
    // would return the parent rather than the new root that bind needs. If attachToParent is true
    // and the parent is null, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.kundliPdf;
      CardView kundliPdf = ViewBindings.findChildViewById(rootView, id);
      if (kundliPdf == null) {
        break missingId;
      }

      id = R.id.kundliPdfBack;
      LinearLayout kundliPdfBack = ViewBindings.findChildViewById(rootView, id);
      if (kundliPdfBack == null) {
        break missingId;
      }

      id = R.id.macthingPdf;
      CardView macthingPdf = ViewBindings.findChildViewById(rootView, id);
      if (macthingPdf == null) {
        break missingId;
      }

      id = R.id.macthingPdfBack;
      LinearLayout macthingPdfBack = ViewBindings.findChildViewById(rootView, id);
      if (macthingPdfBack == null) {
        break missingId;
      }

      // Requires the layout's top view to be a DrawerLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityPdfBinding((DrawerLayout) rootView, kundliPdf, kundliPdfBack, macthingPdf,
          macthingPdfBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
