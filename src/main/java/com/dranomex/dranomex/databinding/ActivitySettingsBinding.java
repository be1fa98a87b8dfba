/*
 * Binds the views of the activity_settings layout to typed fields, so callers reach two text
 * titles, two radio groups and six radio buttons without their own lookups. Callers either call
 * inflate, which builds the layout and hands the new root to bind, or call bind directly on a tree
 * they already have. bind checks every required id in a fixed order and builds the object only
 * when all ten views are found. Otherwise it throws a NullPointerException naming the first
 * missing id. The root is held privately and returned by getRoot as the NestedScrollView at the
 * top of the layout.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView chgKPAynamshaTitle;

  @NonNull
  public final TextView chgLanguageTitle;

  @NonNull
  public final RadioButton enBtn;

  @NonNull
  public final RadioButton hiBtn;

  @NonNull
  public final RadioGroup kpAynamshaSwitch;

  @NonNull
  public final RadioButton kpKhullar;

  @NonNull
  public final RadioButton kpLaheri;

  @NonNull
  public final RadioButton kpNew;

  @NonNull
  public final RadioButton kpOld;

  @NonNull
  public final RadioGroup langSwitch;

  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView chgKPAynamshaTitle, @NonNull TextView chgLanguageTitle,
      @NonNull RadioButton enBtn, @NonNull RadioButton hiBtn,
      @NonNull RadioGroup kpAynamshaSwitch, @NonNull RadioButton kpKhullar,
      @NonNull RadioButton kpLaheri, @NonNull RadioButton kpNew, @NonNull RadioButton kpOld,
      @NonNull RadioGroup langSwitch) {
    this.rootView = rootView;
    this.chgKPAynamshaTitle = chgKPAynamshaTitle;
    this.chgLanguageTitle = chgLanguageTitle;
    this.enBtn = enBtn;
    this.hiBtn = hiBtn;
    this.kpAynamshaSwitch = kpAynamshaSwitch;
    this.kpKhullar = kpKhullar;
    this.kpLaheri = kpLaheri;
    this.kpNew = kpNew;
    this.kpOld = kpOld;
    this.langSwitch = langSwitch;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so the view is built detached and the caller
    // must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. The parent is still given so
    // the root gets layout params that fit that parent type.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before the lookup, so when a break leaves
    // the block it names exactly the view that was not found.
    int id;
    // Labelled block used as a single failure exit: any null lookup breaks out to the error code
    // after it, while success returns from inside.
    missingId: {
      id = R.id.chgKPAynamshaTitle;
      TextView chgKPAynamshaTitle = ViewBindings.findChildViewById(rootView, id);
      if (chgKPAynamshaTitle == null) {
        break missingId;
      }

      id = R.id.chgLanguageTitle;
      TextView chgLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (chgLanguageTitle == null) {
        break missingId;
      }

      id = R.id.enBtn;
      RadioButton enBtn = ViewBindings.findChildViewById(rootView, id);
      if (enBtn == null) {
        break missingId;
      }

      id = R.id.hiBtn;
      RadioButton hiBtn = ViewBindings.findChildViewById(rootView, id);
      if (hiBtn == null) {
        break missingId;
      }

      id = R.id.kpAynamshaSwitch;
      RadioGroup kpAynamshaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kpAynamshaSwitch == null) {
        break missingId;
      }

      // Ids with underscores, such as kp_khullar, map to camel-case fields such as kpKhullar, but
      // the lookup still uses the underscore id.
      id = R.id.kp_khullar;
      RadioButton kpKhullar = ViewBindings.findChildViewById(rootView, id);
      if (kpKhullar == null) {
        break missingId;
      }

      id = R.id.kp_laheri;
      RadioButton kpLaheri = ViewBindings.findChildViewById(rootView, id);
      if (kpLaheri == null) {
        break missingId;
      }

      id = R.id.kp_new;
      RadioButton kpNew = ViewBindings.findChildViewById(rootView, id);
      if (kpNew == null) {
        break missingId;
      }

      id = R.id.kp_old;
      RadioButton kpOld = ViewBindings.findChildViewById(rootView, id);
      if (kpOld == null) {
        break missingId;
      }

      id = R.id.langSwitch;
      RadioGroup langSwitch = ViewBindings.findChildViewById(rootView, id);
      if (langSwitch == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ActivitySettingsBinding((NestedScrollView) rootView, chgKPAynamshaTitle,
          chgLanguageTitle, enBtn, hiBtn, kpAynamshaSwitch, kpKhullar, kpLaheri, kpNew, kpOld,
          langSwitch);
    }
    // Example: if kp_laheri is absent, id is R.id.kp_laheri here and the message ends with that
    // id's full resource name as getResourceName formats it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
