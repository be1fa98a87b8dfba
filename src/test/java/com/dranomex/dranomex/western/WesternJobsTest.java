/*
 * Robolectric tests of the western report screen, opened for a saved person from the home tile
 * through the person list. The first test walks the eight pager tabs in order, waiting for each
 * view, and checks birth details, chart image and tables, planet and house rows, the rising sign
 * and the report texts. The first house cusp is tied back to the rising sign. The second test
 * opens the screen while requests fail and expects an error toast and a pager with no adapter.
 */
package com.dranomex.dranomex.western;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.adapters.TabAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WesternJobsTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    private static WesternMain openWestern(String name) {
        return Jobs.open(WesternMain.class, Jobs.throughList(Jobs.home(), R.id.western, name));
    }

    /** The view of tab i, once the pager shows it. */
    private static View tab(WesternMain western, int i) throws Exception {
        ViewPager pager = western.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        Fragment[] shown = new Fragment[1];
        // The one-element array lets the lambda hand back the fragment it last looked at, because
        // a lambda can only capture effectively final locals. The fragment is fetched again on
        // each poll.
        StandIn.idleUntil(() -> (shown[0] = ((TabAdapter) pager.getAdapter()).getItem(i)).getView() != null);
        return shown[0].getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheEightTabsOfASavedPersonsWesternReport() throws Exception {
        // 15 March 1990: the Sun stands in Pisces (tropical)
        Jobs.person(RuntimeEnvironment.getApplication(), "Asha", 1, 15, 3, 1990, 6, 45);
        WesternMain western = openWestern("Asha");
        ViewPager pager = western.findViewById(R.id.pager);
        // The tab count is read only after the pager has an adapter.
        StandIn.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(8, pager.getAdapter().getCount());

        ViewGroup birth = tab(western, 0).findViewById(R.id.basicDetailsHolder);
        // Row 0 of the birth table holds the name in column 1.
        assertEquals("Asha", ((TextView) ((ViewGroup) birth.getChildAt(0)).getChildAt(1)).getText().toString());

        View chart = tab(western, 1);
        ImageView wheel = chart.findViewById(R.id.img);
        StandIn.idleUntil(() -> wheel.getDrawable() != null);
        assertNotNull(wheel.getDrawable());
        assertEquals(View.GONE, chart.findViewById(R.id.loader).getVisibility());
        assertEquals(8, ((ViewGroup) chart.findViewById(R.id.parent)).getChildCount());
        assertEquals(7, ((ViewGroup) chart.findViewById(R.id.parent2)).getChildCount());

        ViewGroup planets = tab(western, 2).findViewById(R.id.dashaHolder);
        assertEquals(15, planets.getChildCount());
        // Column 1 of the first planet row names the planet.
        assertEquals("Sun", ((TextView) ((ViewGroup) planets.getChildAt(0)).getChildAt(1)).getText().toString());

        ViewGroup houses = tab(western, 3).findViewById(R.id.dashaHolder);
        assertEquals(12, houses.getChildCount());
        double first = Double.parseDouble(((TextView) ((ViewGroup) houses.getChildAt(0)).getChildAt(1)).getText().toString());
        double second = Double.parseDouble(((TextView) ((ViewGroup) houses.getChildAt(1)).getChildAt(1)).getText().toString());
        // Adding 360 before the modulo keeps a cusp pair that crosses 0 degrees right: cusps of
        // 350 and 20 give (20 - 350 + 360) % 360 = 30. The 0.02 allows a small difference in the
        // shown degrees.
        assertEquals(30, (second - first + 360) % 360, 0.02);

        assertTrue(((ViewGroup) tab(western, 4).findViewById(R.id.tableHolder)).getChildCount() > 0);

        View asc = tab(western, 5);
        String rising = text(asc, R.id.header);
        assertTrue(rising, rising.endsWith(" rising"));
        assertNotNull(((ImageView) asc.findViewById(R.id.logo)).getDrawable());
        // the first house starts at the ascendant
        String[] signs = {"ARIES", "TAURUS", "GEMINI", "CANCER", "LEO", "VIRGO", "LIBRA", "SCORPIO", "SAGITTARIUS",
                "CAPRICORN", "AQUARIUS", "PISCES"};
        // first / 30, cut to an int, is the sign index of the first cusp; for example, 95.5 gives
        // 3, which is CANCER.
        assertEquals(signs[(int) (first / 30)] + " rising", rising);

        assertTrue(text(tab(western, 6), R.id.details).contains("The Sun sign is Pisces."));
        assertTrue(text(tab(western, 7), R.id.reports).contains("Sun is in house "));
    }

    @Test
    public void aFailedRequestBuildsNoTabsAndSaysSo() throws Exception {
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 2, 11, 1985, 23, 10);
        // Every call fails, then every call is refused with status 500.
        for (int status : new int[]{0, 500}) {
            try (AutoCloseable failing = StandIn.failing(status)) {
                // The reset keeps a toast from the previous pass from being taken for this one.
                ShadowToast.reset();
                WesternMain western = openWestern("Ravi");
                StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
                // Runs whatever is still queued on the main thread before the toast and the pager
                // are checked.
                ShadowLooper.idleMainLooper();
                assertEquals("Error while retrieving the data", ShadowToast.getTextOfLatestToast());
                // A null adapter means the pager built no tabs.
                assertNull(((ViewPager) western.findViewById(R.id.pager)).getAdapter());
            }
        }
    }
}
