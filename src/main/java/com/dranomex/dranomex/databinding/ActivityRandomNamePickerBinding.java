/*
 * Turns the random name picker layout into one object holding typed references to three Spinners,
 * an EditText, two header TextViews, a LinearLayout container and a generate button. Both inflate
 * overloads build the tree from the layout resource and hand its root to bind. bind resolves each
 * id in a fixed order, and either returns the holder around the NestedScrollView root or throws
 * for the first missing id. Three ids use underscores while their fields use camel case, so error
 * messages show the id form.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityRandomNamePickerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from the id allow_repeat, so searching the layout for allowRepeat finds nothing.
   */
  @NonNull
  public final Spinner allowRepeat;

  /**
   * Bound as a LinearLayout, so callers can add or remove child views through this reference.
   */
  @NonNull
  public final LinearLayout dataHolder;

  @NonNull
  public final TextView dobHeaderSetter;

  @NonNull
  public final FancyButton generateBtn;

  @NonNull
  public final TextView nameHeaderSetter;

  @NonNull
  public final EditText nameText;

  /**
   * Bound from the id no_of_items.
   */
  @NonNull
  public final Spinner noOfItems;

  @NonNull
  public final Spinner sort;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ActivityRandomNamePickerBinding(@NonNull NestedScrollView rootView,
      @NonNull Spinner allowRepeat, @NonNull LinearLayout dataHolder,
      @NonNull TextView dobHeaderSetter, @NonNull FancyButton generateBtn,
      @NonNull TextView nameHeaderSetter, @NonNull EditText nameText, @NonNull Spinner noOfItems,
      @NonNull Spinner sort) {
    this.rootView = rootView;
    this.allowRepeat = allowRepeat;
    this.dataHolder = dataHolder;
    this.dobHeaderSetter = dobHeaderSetter;
    this.generateBtn = generateBtn;
    this.nameHeaderSetter = nameHeaderSetter;
    this.nameText = nameText;
    this.noOfItems = noOfItems;
    this.sort = sort;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRandomNamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRandomNamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching happens below when asked,
    // and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_random_name_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRandomNamePickerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.allow_repeat;
      // The typed assignment throws ClassCastException if the allow_repeat view is not a Spinner,
      // which skips the missing-id message.
      Spinner allowRepeat = ViewBindings.findChildViewById(rootView, id);
      if (allowRepeat == null) {
        break missingId;
      }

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

      id = R.id.nameHeaderSetter;
      TextView nameHeaderSetter = ViewBindings.findChildViewById(rootView, id);
      if (nameHeaderSetter == null) {
        break missingId;
      }

      // The lookup uses the id name_text, even though it comes after nameHeaderSetter in this
      // order.
      id = R.id.name_text;
      EditText nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.no_of_items;
      Spinner noOfItems = ViewBindings.findChildViewById(rootView, id);
      if (noOfItems == null) {
        break missingId;
      }

      id = R.id.sort;
      Spinner sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, even after all eight
      // children were found.
      return new ActivityRandomNamePickerBinding((NestedScrollView) rootView, allowRepeat,
          dataHolder, dobHeaderSetter, generateBtn, nameHeaderSetter, nameText, noOfItems, sort);
    }
    // For example, a missing name_text field reports com.dranomex.dranomex:id/name_text, not
    // nameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
