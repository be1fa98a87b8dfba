/*
 * Binds R.layout.activity_mobile_number, whose root is a NestedScrollView, and exposes six of its
 * descendants as final fields. The inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind checks the six IDs in field order
 * and throws NullPointerException naming the first one it cannot find, so a returned binding has
 * every field set.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityMobileNumberBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final FancyButton generateBtn;

  /**
   * Typed as EditText, so bind fails with ClassCastException if the view under R.id.mobileNumber
   * is a TextView that is not an EditText.
   */
  @NonNull
  public final EditText mobileNumber;

  @NonNull
  public final TextView mobileValidation;

  @NonNull
  public final TextView nameHeaderSetter;

  private ActivityMobileNumberBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout dataHolder, @NonNull TextView dobHeaderSetter,
      @NonNull FancyButton generateBtn, @NonNull EditText mobileNumber,
      @NonNull TextView mobileValidation, @NonNull TextView nameHeaderSetter) {
    this.rootView = rootView;
    this.dataHolder = dataHolder;
    this.dobHeaderSetter = dobHeaderSetter;
    this.generateBtn = generateBtn;
    this.mobileNumber = mobileNumber;
    this.mobileValidation = mobileValidation;
    this.nameHeaderSetter = nameHeaderSetter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root pointing at the NestedScrollView itself, which bind
    // must cast, while parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_mobile_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dataHolder;
      LinearLayout dataHolder = ViewBindings.findChildViewById(rootView, id);
      if (dataHolder == null) {
        break missingId;
      }

      id = R.id.dobHeaderSetter;
      TextView dobHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (dobHeaderSetter == null) {
        break missingId;
      }

      id = R.id.generateBtn;
      FancyButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.mobileNumber;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      // The layout ID here is mobile_validation while the field is mobileValidation, so a search
      // for the field's spelling will not find the ID in the layout.
      id = R.id.mobile_validation;
      TextView mobileValidation = ViewBindings.findChildViewById(rootView, id);
      if (mobileValidation == null) {
        break missingId;
      }

      id = R.id.nameHeaderSetter;
      TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderSetter == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView, even when all six children were
      // found.
      return new ActivityMobileNumberBinding((NestedScrollView) rootView, dataHolder,
          dobHeaderSetter, generateBtn, mobileNumber, mobileValidation, nameHeaderSetter);
    }
    // Reached only by a break. Example: if R.id.generateBtn is absent, the first two lookups
    // succeed, id stays at R.id.generateBtn, and the message ends in id/generateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
