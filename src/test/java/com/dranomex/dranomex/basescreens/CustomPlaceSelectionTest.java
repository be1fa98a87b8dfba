/*
 * Opens CustomPlaceSelection under Robolectric, with StandIn started, and types into its search
 * box. When the search finds matches, the list shows and a click on a row finishes the screen with
 * RESULT_OK and the place's fields as string extras. When the answer is an error, the loader hides
 * and the list stays hidden with no adapter.
 */
package com.dranomex.dranomex.basescreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomPlaceSelectionTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void searchesTheCountrysPlacesAndReturnsTheChosenOne() throws Exception {
        CustomPlaceSelection screen = Robolectric.buildActivity(CustomPlaceSelection.class)
                .setup().visible().get();
        // visible() lets the screen lay out, and idling runs the work it posts, so a country is
        // selected before the query is typed.
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.cityList);
        ((SearchView) screen.findViewById(R.id.citySearchView)).setQuery("Varan", false);
        // The adapter may still be null until the answer arrives, so the wait checks for an
        // adapter holding at least one match.
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.loader).getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Varanasi, Uttar Pradesh, India", list.getAdapter().getItem(0));

        // A click on the first row finishes the screen; latitude and longitude come back as
        // strings, not as doubles.
        list.performItemClick(list, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("Varanasi", result.getStringExtra("place_name"));
        assertEquals("Uttar Pradesh", result.getStringExtra("state_name"));
        assertEquals("India", result.getStringExtra("country_name"));
        assertEquals("25.3176", result.getStringExtra("latitude"));
        assertEquals("82.9739", result.getStringExtra("longitude"));
        assertEquals("Asia/Kolkata", result.getStringExtra("zone_name"));
    }

    @Test
    public void anErrorAnswerLeavesTheListHidden() throws Exception {
        // Not laid out, so no country is selected yet and the search goes without one: the
        // server answers 400 with no body.
        CustomPlaceSelection screen = Robolectric.buildActivity(CustomPlaceSelection.class)
                .create().start().resume().get();
        View loader = screen.findViewById(R.id.loader);
        ListView list = screen.findViewById(R.id.cityList);
        ((SearchView) screen.findViewById(R.id.citySearchView)).setQuery("New", false);
        // The loader is showing as soon as the query is set, before any answer arrives.
        assertEquals(View.VISIBLE, loader.getVisibility());
        StandIn.idleUntil(() -> loader.getVisibility() == View.GONE);

        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // An error answer never sets an adapter, so the list has none.
        assertNull(list.getAdapter());
    }
}
