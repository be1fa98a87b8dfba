/*
 * Drives the KP screen from the home screen's KP tile, with a saved person and a saved ayanamsha
 * choice. It waits until the pager has an adapter, then visits each of the eight tabs in turn. For
 * each tab it checks chosen cells of the tables built from the answers, and it switches the chart
 * tab between D1, D9 and the South style. The second test opens the screen with no active person,
 * and then while every request fails. In both cases it checks that the screen finishes with an
 * error toast and builds no tabs.
 */
package com.dranomex.dranomex.kp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class KpMainTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    /** The view of tab i, once the pager shows it. */
    private static View tab(ViewPager pager, int i) {
        // The main looper must run after the page changes so that the fragment for tab i is
        // attached and its view exists before getView is read.
        pager.setCurrentItem(i);
        ShadowLooper.idleMainLooper();
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
        return page.getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The text of cell i of a row built of TextViews. */
    private static String cell(ViewGroup table, int row, int i) {
        // Assumes every child of the row is a TextView. Cell 0 of each row is its label, so data
        // cells start at 1.
        return ((TextView) ((ViewGroup) table.getChildAt(row)).getChildAt(i)).getText().toString();
    }

    @Test
    public void showsTheEightTabsOfASavedPersonFromTheKpTile() throws Exception {
        // The choice is saved before the screen opens, so the request uses it; it shows again as
        // row 8 of the basic details.
        new SharedPref(RuntimeEnvironment.getApplication()).setString("KP_AYNAMSHA", "KP_KHULLAR");
        // The same birth data is saved again in the second test, before its failing run.
        Jobs.person(RuntimeEnvironment.getApplication(), "Asha", 1, 15, 3, 1990, 6, 45);
        KpMain kp = Jobs.open(KpMain.class, Jobs.throughList(Jobs.home(), R.id.kpScreen, "Asha"));
        ViewPager pager = kp.findViewById(R.id.pager);
        // The adapter is set only once the answers have arrived, so waiting on it waits for all
        // the data the tabs use.
        StandIn.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(8, pager.getAdapter().getCount());

        ViewGroup basic = tab(pager, 0).findViewById(R.id.basicDetailsHolder);
        assertEquals("Asha", cell(basic, 0, 1));
        assertEquals("KP_KHULLAR", cell(basic, 8, 1));

        // The Moon at 10°24' Libra by the Khullar ayanamsha sent: Swati, Rahu's star, Jupiter's sub.
        ViewGroup planets = tab(pager, 1).findViewById(R.id.planetDetailsTable);
        // One row per graha; row 1 is the Moon and row 7 is Rahu, whose name carries the (R) mark.
        assertEquals(9, planets.getChildCount());
        View moon = planets.getChildAt(1);
        assertEquals("Moo", text(moon, R.id.planetName));
        assertEquals("Lib 10", text(moon, R.id.signNdegree));
        assertEquals("Ve", text(moon, R.id.sl));
        assertEquals("Ra", text(moon, R.id.nl));
        assertEquals("Ju", text(moon, R.id.sb));
        assertEquals("Rah(R)", text(planets.getChildAt(7), R.id.planetName));

        // D1 from the KP details, Pisces rising; D9 from the chart answer, Leo rising; then South.
        View charts = tab(pager, 2);
        FrameLayout chart = charts.findViewById(R.id.chartView);
        // rashi is a private field of the drawn chart view, read by reflection; its first entry is
        // checked against the rising sign named above, here and after the switch to D9.
        int[] rashi = ReflectionHelpers.getField(chart.getChildAt(0), "rashi");
        assertEquals(12, rashi[0]);
        ((Spinner) charts.findViewById(R.id.chartSelector)).setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Navamsa (D9)", text(charts, R.id.chartTitle));
        // The FrameLayout still holds one child after the switch, so the D9 chart replaces the D1
        // chart rather than being added beside it.
        assertEquals(1, chart.getChildCount());
        assertEquals(5, ((int[]) ReflectionHelpers.getField(chart.getChildAt(0), "rashi"))[0]);
        assertTrue(chart.getChildAt(0) instanceof ChartView);
        // The South button swaps the view class inside the same FrameLayout while the D9 selection
        // stays.
        charts.findViewById(R.id.southChart).performClick();
        assertTrue(chart.getChildAt(0) instanceof ChartViewSouth);

        ViewGroup cusps = tab(pager, 3).findViewById(R.id.cuspTableHolder);
        assertEquals(12, cusps.getChildCount());
        // Cusp rows start at house 1; the sign is shown as three letters and the degree as two
        // digits, for example "Pis 03" and "Aqu 03".
        assertEquals("1", text(cusps.getChildAt(0), R.id.houseNum));
        assertEquals("Pis 03", text(cusps.getChildAt(0), R.id.signNdegree));
        assertEquals("Aqu 03", text(cusps.getChildAt(11), R.id.signNdegree));

        // Sun (row 0) on Mercury (column 1 + 3): a conjunction; Rahu on Ketu: an opposition.
        ViewGroup planetAspects = tab(pager, 4).findViewById(R.id.planetAspectHolder);
        assertEquals("0", cell(planetAspects, 0, 4));
        assertEquals("180", cell(planetAspects, 7, 9));
        // A pair with no aspect, here the Sun on the Moon in column 1 + 1, shows a single space,
        // not an empty string.
        assertEquals(" ", cell(planetAspects, 0, 2));

        // Saturn (row 6) on the 11th cusp (column 1 + 10): a conjunction.
        ViewGroup houseAspects = tab(pager, 5).findViewById(R.id.houseAspectHolder);
        assertEquals("0", cell(houseAspects, 6, 11));

        // The Sun: in Jupiter's star (Jupiter in house 3), in house 12, rules house 6.
        ViewGroup planetSignificators = tab(pager, 6).findViewById(R.id.plSignTable);
        assertEquals("Sun", cell(planetSignificators, 0, 0));
        // Columns 1, 2 and 4 are the star-lord's house, the occupied house and the ruled house;
        // column 3 is not checked.
        assertEquals("3", cell(planetSignificators, 0, 1));
        assertEquals("12", cell(planetSignificators, 0, 2));
        assertEquals("6", cell(planetSignificators, 0, 4));

        ViewGroup houseSignificators = tab(pager, 7).findViewById(R.id.hsSigTable);
        assertEquals(12, houseSignificators.getChildCount());
        // Several significators in one cell are joined by line breaks, as in row 11, which is
        // house 12.
        assertEquals("Sun\nMercury", cell(houseSignificators, 11, 2));
        assertEquals("Saturn", cell(houseSignificators, 11, 4));
    }

    @Test
    public void closesWithoutAnActivePersonOrOnAFailedRequest() throws Exception {
        // With no active name, setup alone is enough for the screen to finish at once and toast
        // the error.
        ActiveUser.getInstance().setName(null);
        KpMain kp = Robolectric.buildActivity(KpMain.class,
                new Intent(RuntimeEnvironment.getApplication(), KpMain.class)).setup().get();
        assertTrue(kp.isFinishing());
        assertEquals("Error occured! Try again!", ShadowToast.getTextOfLatestToast());

        Jobs.person(RuntimeEnvironment.getApplication(), "Asha", 1, 15, 3, 1990, 6, 45);
        // The toast record is cleared so that the count awaited below counts only toasts from the
        // failing run.
        ShadowToast.reset();
        // failing is opened in try-with-resources, so requests work again once the block closes.
        try (AutoCloseable failing = StandIn.failing(0)) {
            KpMain failed = Robolectric.buildActivity(KpMain.class,
                    new Intent(RuntimeEnvironment.getApplication(), KpMain.class)).setup().get();
            StandIn.idleUntil(() -> ShadowToast.shownToastCount() == 3);
            assertTrue(failed.isFinishing());
            assertEquals("Error occured! Try again!", ShadowToast.getTextOfLatestToast());
            // The adapter stays null, so no tab was built from a failed answer.
            assertNull(((ViewPager) failed.findViewById(R.id.pager)).getAdapter());
        }
    }
}
