/*
 * Drives the yearly panchang tab screens end to end under Robolectric. Each test opens a screen
 * through the hub inside a StandIn.holding scope and runs the first frame before the scope closes.
 * It then waits until the ViewPager's current page has built its list. The rows and firstDate
 * helpers return null or "" until the adapter has pages and the current page has a view, so every
 * wait polls them.
 */
package com.dranomex.dranomex.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.adapters.TabAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The yearly tab screens of the panchang tile: festivals, panchak, bhadra and gandamool dates. */
@RunWith(RobolectricTestRunner.class)
public class PanchangYearJobsTest {
    /**
     * JUnit builds a new instance for each test, so the year and month name come from the clock
     * when that test starts.
     */
    private final Calendar now = Calendar.getInstance();
    private final int year = now.get(Calendar.YEAR);
    private final String month = now.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);

    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    private static <T extends Activity> T card(int card, Class<T> screen) throws Exception {
        PanchangHome hub = Jobs.open(PanchangHome.class, Jobs.tap(Jobs.home(), R.id.panchangScreen));
        // The screen is opened and given its first 100 ms frame while the scope is open; the scope
        // closes when the helper returns.
        try (AutoCloseable slowNetwork = StandIn.holding()) {
            T opened = Jobs.open(screen, Jobs.tap(hub, card));
            // The first frame lays the year spinner out, as it does before any answer on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return opened;
        }
    }

    /** The rows the pager's current page shows in its list (festHolder or parent). */
    private static ViewGroup rows(Activity screen, int list) {
        ViewPager pager = screen.findViewById(R.id.festivalPager);
        // A pager with no adapter or with no pages yet has no list to return.
        if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return null;
        }
        // The page's fragment view is null until the pager has created it, and callers wait until
        // the list exists.
        View page = ((TabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page == null ? null : page.findViewById(list);
    }

    /** The date of the current page's first festival ("" while there is none). */
    private static String firstDate(Activity screen) {
        ViewGroup list = rows(screen, R.id.festHolder);
        // The date is the first child of the first row, and "" lets waits test isEmpty until a
        // festival row appears.
        return list == null || list.getChildCount() == 0 ? ""
                : ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static String text(ViewGroup rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void yearlyFestivalsListTheMonthsFestivalsOfThePickedYear() throws Exception {
        YearlyFestival festivals = card(R.id.yearlyFestival, YearlyFestival.class);
        StandIn.idleUntil(() -> !firstDate(festivals).isEmpty());
        // The pager opens on the page of the current month; page 0 is January.
        assertEquals(now.get(Calendar.MONTH), ((ViewPager) festivals.findViewById(R.id.festivalPager)).getCurrentItem());
        assertTrue(firstDate(festivals), firstDate(festivals).matches("\\d\\d " + month + " " + year));

        ((Spinner) festivals.findViewById(R.id.yearSpinner)).setSelection(year + 1 - 1901);
        ShadowLooper.idleMainLooper();
        // The wait ends only when the first date carries the next year, so the old year's list
        // cannot pass.
        StandIn.idleUntil(() -> firstDate(festivals).endsWith(" " + (year + 1)));
        assertTrue(firstDate(festivals), firstDate(festivals).matches("\\d\\d \\w+ " + (year + 1)));
    }

    @Test
    public void panchakBhadraAndGandamoolListTheYearsPeriods() throws Exception {
        PanchakActivity panchak = card(R.id.ex1Layout, PanchakActivity.class);
        StandIn.idleUntil(() -> rows(panchak, R.id.parent) != null);
        ViewGroup periods = rows(panchak, R.id.parent);
        // At least twelve panchak periods fill the year, and the first is headed with January of
        // this year.
        assertTrue(periods.getChildCount() >= 12);
        assertEquals("January " + year, text(periods, 0, R.id.head));
        // A start reads as a weekday, the January date in brackets, then "at HH:MM".
        assertTrue(text(periods, 0, R.id.startDate).matches("\\w+ \\(\\d+ January " + year + "\\) at \\d\\d:\\d\\d"));
        ViewPager pager = panchak.findViewById(R.id.festivalPager);
        assertEquals(2, pager.getAdapter().getCount());

        BhadraDoshaActivity bhadra = card(R.id.ex3Layout, BhadraDoshaActivity.class);
        StandIn.idleUntil(() -> rows(bhadra, R.id.parent) != null);
        ViewGroup bhadraRows = rows(bhadra, R.id.parent);
        assertTrue(bhadraRows.getChildCount() >= 3);
        // A bhadra start gives the day of this month and the year, then a weekday in brackets on
        // its own line.
        assertTrue(text(bhadraRows, 0, R.id.startDate).matches("\\d+ " + month + " " + year + "\n\\(\\w+\\)"));
        assertEquals(13, ((ViewPager) bhadra.findViewById(R.id.festivalPager)).getAdapter().getCount());

        GandamoolDateActivity gandamool = card(R.id.ex2Layout, GandamoolDateActivity.class);
        StandIn.idleUntil(() -> rows(gandamool, R.id.parent) != null);
        ViewGroup gandamoolRows = rows(gandamool, R.id.parent);
        assertTrue(gandamoolRows.getChildCount() >= 2);
        assertTrue(text(gandamoolRows, 0, R.id.startTime).matches("\\d\\d:\\d\\d"));
        ViewPager gandamoolPager = gandamool.findViewById(R.id.festivalPager);
        assertEquals(13, gandamoolPager.getAdapter().getCount());
        // The gandamool pager has thirteen pages, and the last, at index 12, is titled "What is
        // Gandmool".
        assertEquals("What is Gandmool", gandamoolPager.getAdapter().getPageTitle(12));
    }
}
