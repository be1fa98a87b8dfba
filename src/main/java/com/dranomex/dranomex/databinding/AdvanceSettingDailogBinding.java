/*
 * Holds direct references to the views of the advance_setting_dailog layout, so callers can read
 * and set them without repeated lookups. An instance comes from one of the two inflate methods,
 * which build the view tree and pass it to bind, or from calling bind on a tree that already
 * exists. bind resolves all twenty-one required child ids in a fixed order. It constructs the
 * object only when every one is found; otherwise it throws, naming the first id that was missing.
 * Every field is final, so a binding stays tied to the same views for its whole life.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class AdvanceSettingDailogBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind casts whatever root it receives to CardView, so a root of another
   * type fails with ClassCastException only after every child lookup has succeeded.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FancyButton closeDailog;

  @NonNull
  public final RadioButton east;

  @NonNull
  public final EditText hour;

  @NonNull
  public final EditText latDegree;

  @NonNull
  public final EditText latMinute;

  @NonNull
  public final RadioGroup latitudeGroup;

  @NonNull
  public final EditText longDegree;

  @NonNull
  public final EditText longMinute;

  @NonNull
  public final RadioGroup longitudeGroup;

  @NonNull
  public final RadioButton minus;

  @NonNull
  public final EditText minute;

  @NonNull
  public final RadioButton north;

  @NonNull
  public final RadioButton plus;

  @NonNull
  public final FancyButton saveBtn;

  @NonNull
  public final TextView setLangerror;

  @NonNull
  public final TextView setLaterror;

  @NonNull
  public final TextView sethourerror;

  @NonNull
  public final TextView setminuteerror;

  @NonNull
  public final RadioButton south;

  @NonNull
  public final RadioGroup timeZoneGroup;

  @NonNull
  public final RadioButton west;

  /**
   * Private, so bind is the only way in, and bind passes only views it actually found under
   * rootView; the constructor itself checks nothing.
   */
  private AdvanceSettingDailogBinding(@NonNull CardView rootView,
      @NonNull FancyButton closeDailog, @NonNull RadioButton east, @NonNull EditText hour,
      @NonNull EditText latDegree, @NonNull EditText latMinute, @NonNull RadioGroup latitudeGroup,
      @NonNull EditText longDegree, @NonNull EditText longMinute,
      @NonNull RadioGroup longitudeGroup, @NonNull RadioButton minus, @NonNull EditText minute,
      @NonNull RadioButton north, @NonNull RadioButton plus, @NonNull FancyButton saveBtn,
      @NonNull TextView setLangerror, @NonNull TextView setLaterror, @NonNull TextView sethourerror,
      @NonNull TextView setminuteerror, @NonNull RadioButton south,
      @NonNull RadioGroup timeZoneGroup, @NonNull RadioButton west) {
    this.rootView = rootView;
    this.closeDailog = closeDailog;
    this.east = east;
    this.hour = hour;
    this.latDegree = latDegree;
    this.latMinute = latMinute;
    this.latitudeGroup = latitudeGroup;
    this.longDegree = longDegree;
    this.longMinute = longMinute;
    this.longitudeGroup = longitudeGroup;
    this.minus = minus;
    this.minute = minute;
    this.north = north;
    this.plus = plus;
    this.saveBtn = saveBtn;
    this.setLangerror = setLangerror;
    this.setLaterror = setLaterror;
    this.sethourerror = sethourerror;
    this.setminuteerror = setminuteerror;
    this.south = south;
    this.timeZoneGroup = timeZoneGroup;
    this.west = west;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvanceSettingDailogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvanceSettingDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent is only used to build layout
    // parameters and the returned view is the layout root rather than the parent. With
    // attachToParent true and a null parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.advance_setting_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a CardView containing these ids, including one inflated
   * elsewhere. The lookups run in the listed order and the first null stops the search. For
   * example, if both hour and minute are absent, only hour is reported, because it is checked
   * third and minute eleventh.
   */
  @NonNull
  public static AdvanceSettingDailogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every failed lookup jumps past the return to the reporting code, with id still holding the
    // id that failed; the success path leaves only by returning.
    missingId: {
      id = R.id.closeDailog;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when no view has the id. A view with the id but of another type fails with
      // ClassCastException on assignment.
      FancyButton closeDailog = ViewBindings.findChildViewById(rootView, id);
      if (closeDailog == null) {
        break missingId;
      }

      id = R.id.east;
      RadioButton east = ViewBindings.findChildViewById(rootView, id);
      if (east == null) {
        break missingId;
      }

      id = R.id.hour;
      EditText hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.latDegree;
      EditText latDegree = ViewBindings.findChildViewById(rootView, id);
      if (latDegree == null) {
        break missingId;
      }

      id = R.id.latMinute;
      EditText latMinute = ViewBindings.findChildViewById(rootView, id);
      if (latMinute == null) {
        break missingId;
      }

      id = R.id.latitudeGroup;
      RadioGroup latitudeGroup = ViewBindings.findChildViewById(rootView, id);
      if (latitudeGroup == null) {
        break missingId;
      }

      id = R.id.longDegree;
      EditText longDegree = ViewBindings.findChildViewById(rootView, id);
      if (longDegree == null) {
        break missingId;
      }

      id = R.id.longMinute;
      EditText longMinute = ViewBindings.findChildViewById(rootView, id);
      if (longMinute == null) {
        break missingId;
      }

      id = R.id.longitudeGroup;
      RadioGroup longitudeGroup = ViewBindings.findChildViewById(rootView, id);
      if (longitudeGroup == null) {
        break missingId;
      }

      id = R.id.minus;
      RadioButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minute;
      EditText minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.north;
      RadioButton north = ViewBindings.findChildViewById(rootView, id);
      if (north == null) {
        break missingId;
      }

      id = R.id.plus;
      RadioButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      FancyButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.setLangerror;
      TextView setLangerror = ViewBindings.findChildViewById(rootView, id);
      if (setLangerror == null) {
        break missingId;
      }

      id = R.id.setLaterror;
      TextView setLaterror = ViewBindings.findChildViewById(rootView, id);
      if (setLaterror == null) {
        break missingId;
      }

      id = R.id.sethourerror;
      TextView sethourerror = ViewBindings.findChildViewById(rootView, id);
      if (sethourerror == null) {
        break missingId;
      }

      id = R.id.setminuteerror;
      TextView setminuteerror = ViewBindings.findChildViewById(rootView, id);
      if (setminuteerror == null) {
        break missingId;
      }

      id = R.id.south;
      RadioButton south = ViewBindings.findChildViewById(rootView, id);
      if (south == null) {
        break missingId;
      }

      id = R.id.timeZoneGroup;
      RadioGroup timeZoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneGroup == null) {
        break missingId;
      }

      id = R.id.west;
      RadioButton west = ViewBindings.findChildViewById(rootView, id);
      if (west == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments follow the constructor's parameter
      // order, so a new view has to be placed at the same position in both.
      return new AdvanceSettingDailogBinding((CardView) rootView, closeDailog, east, hour, latDegree,
          latMinute, latitudeGroup, longDegree, longMinute, longitudeGroup, minus, minute, north,
          plus, saveBtn, setLangerror, setLaterror, sethourerror, setminuteerror, south,
          timeZoneGroup, west);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails at bind time, not later when one of the
    // fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
