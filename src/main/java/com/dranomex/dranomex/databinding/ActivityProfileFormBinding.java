/*
 * Turns the profile form layout into one object holding typed references to its ten views: six
 * FancyButtons, two RadioButtons, a RadioGroup and an EditText. Either inflate overload builds the
 * tree from the layout resource and passes the root to bind. bind looks up each child by id in a
 * fixed order, stops at the first one missing, and otherwise builds the holder around the
 * NestedScrollView root. The holder keeps no other state, and each call makes a new one.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class ActivityProfileFormBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the view a caller hands to the screen.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FancyButton advanceSettings;

  @NonNull
  public final FancyButton dateBtn;

  /**
   * The two radio buttons and their group are looked up separately by id, so each field points to
   * its own view even if the buttons sit inside genderGroup.
   */
  @NonNull
  public final RadioButton femaleRadioBtn;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final FancyButton generateBtn;

  @NonNull
  public final RadioButton maleRadioBtn;

  @NonNull
  public final FancyButton placeBtn;

  /**
   * The only free-text input among the bound views.
   */
  @NonNull
  public final EditText profileName;

  @NonNull
  public final FancyButton timeBtn;

  @NonNull
  public final FancyButton updateBtn;

  /**
   * Private, so a holder can only come from bind, which guarantees that no argument is null.
   */
  private ActivityProfileFormBinding(@NonNull NestedScrollView rootView,
      @NonNull FancyButton advanceSettings, @NonNull FancyButton dateBtn,
      @NonNull RadioButton femaleRadioBtn, @NonNull RadioGroup genderGroup,
      @NonNull FancyButton generateBtn, @NonNull RadioButton maleRadioBtn,
      @NonNull FancyButton placeBtn, @NonNull EditText profileName, @NonNull FancyButton timeBtn,
      @NonNull FancyButton updateBtn) {
    this.rootView = rootView;
    this.advanceSettings = advanceSettings;
    this.dateBtn = dateBtn;
    this.femaleRadioBtn = femaleRadioBtn;
    this.genderGroup = genderGroup;
    this.generateBtn = generateBtn;
    this.maleRadioBtn = maleRadioBtn;
    this.placeBtn = placeBtn;
    this.profileName = profileName;
    this.timeBtn = timeBtn;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent is still passed so layout parameters can be resolved, but attaching is done
    // separately below; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_profile_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileFormBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.advanceSettings;
      // Each lookup assigns its result to a typed local, so a view with the right id but the wrong
      // class throws ClassCastException rather than reaching the missing-id message.
      FancyButton advanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (advanceSettings == null) {
        break missingId;
      }

      id = R.id.dateBtn;
      FancyButton dateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dateBtn == null) {
        break missingId;
      }

      id = R.id.femaleRadioBtn;
      RadioButton femaleRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (femaleRadioBtn == null) {
        break missingId;
      }

      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.generateBtn;
      FancyButton generateBtn = ViewBindings.findChildViewById(rootView, id);
      if (generateBtn == null) {
        break missingId;
      }

      id = R.id.maleRadioBtn;
      RadioButton maleRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (maleRadioBtn == null) {
        break missingId;
      }

      id = R.id.placeBtn;
      FancyButton placeBtn = ViewBindings.findChildViewById(rootView, id);
      if (placeBtn == null) {
        break missingId;
      }

      id = R.id.profileName;
      EditText profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.timeBtn;
      FancyButton timeBtn = ViewBindings.findChildViewById(rootView, id);
      if (timeBtn == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      FancyButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The cast needs the root to be a NestedScrollView; a layout whose root has another class
      // fails here after all ten lookups have passed.
      return new ActivityProfileFormBinding((NestedScrollView) rootView, advanceSettings, dateBtn,
          femaleRadioBtn, genderGroup, generateBtn, maleRadioBtn, placeBtn, profileName, timeBtn,
          updateBtn);
    }
    // The message carries the full resource name as package:type/entry, for example
    // com.dranomex.dranomex:id/dateBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
