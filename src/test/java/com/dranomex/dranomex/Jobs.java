package com.dranomex.dranomex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.basescreens.CustomPlaceSelection;
import com.dranomex.dranomex.basescreens.ProfileList;
import com.dranomex.dranomex.basescreens.ScreeSelector;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.models.ProfileModel;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The steps a job's test takes from the home screen: saved persons, tiles, the profile list. */
public final class Jobs {
    private Jobs() {
    }

    /** Saves a person born in New Delhi; the saved person becomes the active one, as in the app. */
    public static ProfileModel person(Context context, String name, int gender, int day, int month, int year,
                                      int hour, int minute) {
        ProfileModel model = new ProfileModel();
        model.setName(name);
        model.setGender(gender);
        model.setDay(day);
        model.setMonth(month);
        model.setYear(year);
        model.setHour(hour);
        model.setMin(minute);
        model.setLatitude(28.6139);
        model.setLongitude(77.209);
        model.setTzone(5.5);
        model.setPlace("New Delhi, Delhi, India");
        model.setCountry("India");
        model.setZonename("Asia/Kolkata");
        new DbHelper(context).createProfile(model);
        return model;
    }

    /** Clicks the view and returns the activity it starts (null if none). */
    public static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Builds the activity the intent names, after checking that it is screen. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The home screen, as the app shows it after the splash. */
    public static ScreeSelector home() {
        ScreeSelector home = Robolectric.buildActivity(ScreeSelector.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Taps the home screen's tile, picks the saved person by name in the profile list and returns what it opens. */
    public static Intent throughList(Activity home, int tile, String name) {
        ProfileList list = open(ProfileList.class, tap(home, tile));
        RecyclerView rows = list.findViewById(R.id.profileListView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                row.performClick();
                ShadowLooper.idleMainLooper();
                return shadowOf(list).getNextStartedActivity();
            }
        }
        throw new AssertionError("no saved person " + name);
    }

    /**
     * Taps the screen's place button and picks the first place the stand-in finds for query in
     * country, as the user does on the place screen, then hands the result back to the screen.
     */
    public static void pickPlace(Activity screen, String country, String query) throws Exception {
        screen.findViewById(R.id.placeSelector).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(121, request.requestCode);
        CustomPlaceSelection places = open(CustomPlaceSelection.class, request.intent);
        Spinner countries = places.findViewById(R.id.countrySelection);
        for (int i = 0; i < countries.getCount(); i++) {
            if (country.equals(countries.getItemAtPosition(i))) {
                countries.setSelection(i);
            }
        }
        ShadowLooper.idleMainLooper();
        ListView list = places.findViewById(R.id.cityList);
        ((SearchView) places.findViewById(R.id.citySearchView)).setQuery(query, false);
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list, 0, 0);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
