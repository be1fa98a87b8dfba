/*
 * Robolectric test of the launch path. It starts Splash and checks the settings Splash stored. It
 * then advances the main looper past the splash delay, starts the home activity with the intent
 * Splash sent, and checks the home tiles and the About menu item.
 */
package com.dranomex.dranomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.ScreeSelector;
import com.dranomex.dranomex.data.SharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Splash writes the first-launch settings and, after its delay, opens the home screen. */
    @Test
    public void splashOpensHomeScreenWithItsTilesAndMenu() {
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        SharedPref pref = new SharedPref(splash);
        // The default is true, so this passes only if Splash wrote isFirst as false.
        assertFalse(pref.getBool("isFirst", true));
        assertEquals("en", pref.getString("lang", null));
        assertEquals("New Delhi", pref.getString("place", null));

        // Advancing the looper 1.5 seconds runs the delayed start; a splash delay longer than that
        // would leave getNextStartedActivity null.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent next = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(ScreeSelector.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // visible() attaches the window, so isShown reflects real on-screen visibility rather than
        // only each view's own flag.
        ActivityController<ScreeSelector> controller =
                Robolectric.buildActivity(ScreeSelector.class, next).setup().visible();
        ScreeSelector home = controller.get();
        for (int id : new int[] {R.id.astroScreen, R.id.matchScreen, R.id.panchangScreen,
                R.id.kpScreen, R.id.lalkitabScreen, R.id.varshphal, R.id.western, R.id.numerology,
                R.id.loveCompatibility, R.id.muhurta, R.id.planet, R.id.daily, R.id.taroCard,
                R.id.premium}) {
            View tile = home.findViewById(id);
            assertNotNull(tile);
            assertTrue(tile.isShown());
        }

        // Calls the handler directly with a fake menu item, so the menu never has to be inflated
        // or opened.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.about));
        assertEquals(About.class.getName(), org.robolectric.Shadows.shadowOf(home)
                .getNextStartedActivity().getComponent().getClassName());
    }
}
