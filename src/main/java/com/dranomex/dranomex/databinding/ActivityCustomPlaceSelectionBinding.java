/*
 * Holds typed references to the seven child views of the custom place selection layout so callers
 * can reach them without lookups. inflate creates the RelativeLayout tree, bind resolves each
 * child by ID once, and the public final fields keep those references for the binding's lifetime.
 * The first absent ID stops binding with an exception naming it, so a returned binding has every
 * field set.
 */
package com.dranomex.dranomex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranomex.dranomex.R;

public final class ActivityCustomPlaceSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView cityList;

  @NonNull
  public final SearchView citySearchView;

  @NonNull
  public final RelativeLayout countryLayout;

  @NonNull
  public final AppCompatSpinner countrySelection;

  @NonNull
  public final TextView countrySelectionText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView selectCountryTitle;

  private ActivityCustomPlaceSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView cityList, @NonNull SearchView citySearchView,
      @NonNull RelativeLayout countryLayout, @NonNull AppCompatSpinner countrySelection,
      @NonNull TextView countrySelectionText, @NonNull ProgressBar loader,
      @NonNull TextView selectCountryTitle) {
    this.rootView = rootView;
    this.cityList = cityList;
    this.citySearchView = citySearchView;
    this.countryLayout = countryLayout;
    this.countrySelection = countrySelection;
    this.countrySelectionText = countrySelectionText;
    this.loader = loader;
    this.selectCountryTitle = selectCountryTitle;
  }

  /**
   * Covariant override, so callers get the RelativeLayout root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so that the returned View is the layout root, not parent;
    // parent is still passed so the root's layout params are derived from it.
    View root = inflater.inflate(R.layout.activity_custom_place_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomPlaceSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID currently being looked up, so when a lookup returns null the break leaves
    // the block with that ID still set; e.g. if cityList is found but citySearchView is not, id is
    // R.id.citySearchView and the later lookups never run.
    missingId: {
      id = R.id.cityList;
      // The result type is inferred from the variable, so a view with this ID but of another class
      // fails with ClassCastException here rather than giving null.
      ListView cityList = ViewBindings.findChildViewById(rootView, id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.citySearchView;
      SearchView citySearchView = ViewBindings.findChildViewById(rootView, id);
      if (citySearchView == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      RelativeLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countrySelection;
      AppCompatSpinner countrySelection = ViewBindings.findChildViewById(rootView, id);
      if (countrySelection == null) {
        break missingId;
      }

      id = R.id.countrySelectionText;
      TextView countrySelectionText = ViewBindings.findChildViewById(rootView, id);
      if (countrySelectionText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.selectCountryTitle;
      TextView selectCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCountryTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast requires the layout's top
      // element to be a RelativeLayout.
      return new ActivityCustomPlaceSelectionBinding((RelativeLayout) rootView, cityList,
          citySearchView, countryLayout, countrySelection, countrySelectionText, loader,
          selectCountryTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view by its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
