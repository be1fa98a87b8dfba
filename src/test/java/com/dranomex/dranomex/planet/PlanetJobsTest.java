/*
 * Robolectric tests that walk from the home screen into the planet screen and open the Asta and
 * Transit cards, reading the tables those screens fill in the holder layout. They check row text
 * and dates, moving the shown year with the next button or the year spinner, the upper bound of
 * that spinner, and an error answer that must leave the table empty. Every test starts from today
 * in the process-wide ActiveDate calendar, and real spinner selection is switched on in @Before
 * and off in @After.
 */
package com.dranomex.dranomex.planet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;


import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.data.ActiveDate;
import com.dranomex.dranomex.data.SharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlanetJobsTest {
    /**
     * Reads the second line of an Asta row: full weekday, two-digit day, full month name,
     * four-digit year and 24-hour time. Locale.ENGLISH keeps the parsing of day and month names
     * independent of the machine's default locale.
     */
    private static final DateTimeFormatter MOMENT = DateTimeFormatter.ofPattern("EEEE, dd MMMM yyyy HH:mm", Locale.ENGLISH);
    private int year;

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
        // The screens share one date for the whole process: each test starts from today.
        ActiveDate.getInstance().setCalendar(Calendar.getInstance());
        year = Calendar.getInstance().get(Calendar.YEAR);
        // A spinner reports a selection as a device does (after layout, only when it changes);
        // Robolectric's own stand-in calls the listener at every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void realSpinnersOff() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Taps the planet tile on the home screen and opens the started intent as PlanetHome, the
     * starting point for each card test.
     */
    private static PlanetHome planetHome() {
        return Jobs.open(PlanetHome.class, Jobs.tap(Jobs.home(), R.id.planet));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String row(Activity screen, int i) {
        LinearLayout table = screen.findViewById(R.id.holder);
        return ((TextView) ((LinearLayout) table.getChildAt(i)).getChildAt(0)).getText().toString();
    }

    private static int rows(Activity screen) {
        return ((LinearLayout) screen.findViewById(R.id.holder)).getChildCount();
    }

    @Test
    public void anAstaCardShowsTheYearsPeriodsAndStepsTheYear() throws Exception {
        Asta screen = Jobs.open(Asta.class, Jobs.tap(planetHome(), R.id.chandraAstaCard));
        assertEquals("chandra_asta", screen.getIntent().getStringExtra("name"));
        StandIn.idleUntil(() -> rows(screen) > 0);
        assertEquals("Chandra Asta Dates " + year, text(screen, R.id.dateSetter));
        // The Moon is combust near every new moon: a dozen periods or more, each of a few days.
        assertTrue(rows(screen) >= 24);
        // Rows come in start/end pairs, with row 0 a start and row 1 its end, so the 24 rows
        // checked above mean at least twelve periods.
        String[] start = row(screen, 0).split("\n");
        String[] end = row(screen, 1).split("\n");
        assertEquals("Chandra Asta Start", start[0]);
        assertEquals("Chandra Asta End", end[0]);
        LocalDateTime from = LocalDateTime.parse(start[1], MOMENT);
        LocalDateTime to = LocalDateTime.parse(end[1], MOMENT);
        // The first period must end after it starts, within four days of its start, and inside the
        // shown year.
        assertTrue(from.isBefore(to) && to.isBefore(from.plusDays(4)) && to.getYear() == year);

        screen.findViewById(R.id.nextBtn).performClick();
        // Waiting on the title alone could read the old table between the title change and the
        // reload, so the end row must also differ from the one read before the click.
        StandIn.idleUntil(() -> text(screen, R.id.dateSetter).endsWith(" " + (year + 1)) && !row(screen, 1).equals(String.join("\n", end)));
        assertEquals("Chandra Asta Dates " + (year + 1), text(screen, R.id.dateSetter));
        // The spaces around the year match the year field of the date line and not digits
        // elsewhere in the text.
        assertTrue(row(screen, 1), row(screen, 1).contains(" " + (year + 1) + " "));

        // An Indian place after a foreign one saves India's offset for the other screens.
        Jobs.pickPlace(screen, "Nepal", "Kath");
        // The Nepal value has to be stored first, so the 5.5 read below shows that the India pick
        // replaced a different value.
        StandIn.idleUntil(() -> "5.75".equals(new SharedPref(screen).getString("tz", "")));
        Jobs.pickPlace(screen, "India", "New");
        assertEquals("5.5", new SharedPref(screen).getString("tz", ""));
    }

    @Test
    public void aTransitCardShowsTheSignChangesAndAYearPickKeepsTheDate() throws Exception {
        Transit screen = Jobs.open(Transit.class, Jobs.tap(planetHome(), R.id.mangalTransitCard));
        assertEquals("panchang_transit_mangal", screen.getIntent().getStringExtra("name"));
        StandIn.idleUntil(() -> rows(screen) > 0);
        assertEquals("Mangal Transit Dates " + year, text(screen, R.id.dateSetter));
        String[] first = row(screen, 0).split("\n");
        // The first row's lines are a date (two-digit day, month name, year, weekday), the sign
        // Mangal enters, and the start time as HH:mm.
        assertTrue(first[0], first[0].matches("\\d\\d [A-Z][a-z]+ " + year + ", [A-Z][a-z]+day"));
        assertTrue(first[1], first[1].matches("Mangal enters [A-Z][a-z]+"));
        assertTrue(first[2], first[2].matches("From \\d\\d:\\d\\d"));

        // This is a copy, so later changes to the held calendar cannot alter the snapshot taken
        // before the year change.
        Calendar before = (Calendar) ActiveDate.getInstance().getCalendar().clone();
        ((Spinner) screen.findViewById(R.id.yearSpinner)).setSelection(year + 1 - 2021);
        // Spinner position 0 is 2021, so position year + 1 - 2021 selects the next year. The wait
        // ends when the title shows that year.
        StandIn.idleUntil(() -> text(screen, R.id.dateSetter).endsWith(" " + (year + 1)));
        assertTrue(row(screen, 0).contains(" " + (year + 1) + ", "));
        Calendar after = ActiveDate.getInstance().getCalendar();
        assertEquals(year + 1, after.get(Calendar.YEAR));
        // A year picked through the spinner changes only the year of the shared calendar; the
        // month and day stay the same.
        assertEquals(before.get(Calendar.MONTH), after.get(Calendar.MONTH));
        assertEquals(before.get(Calendar.DAY_OF_MONTH), after.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void theNextYearStopsAtTheLastYearOfTheSpinner() throws Exception {
        // 2116 is taken as the spinner's last year. With 2021 at position 0, it sits at position
        // 95.
        Calendar last = Calendar.getInstance();
        last.set(Calendar.YEAR, 2116);
        ActiveDate.getInstance().setCalendar(last);
        Transit screen = Jobs.open(Transit.class, Jobs.tap(planetHome(), R.id.mangalTransitCard));
        StandIn.idleUntil(() -> rows(screen) > 0);
        screen.findViewById(R.id.nextBtn).performClick();
        // Runs the tasks the click posted, so any year change has already happened before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals(2116, ActiveDate.getInstance().getCalendar().get(Calendar.YEAR));
        assertEquals("2116", ((Spinner) screen.findViewById(R.id.yearSpinner)).getSelectedItem());
    }

    @Test
    public void anErrorAnswerLeavesTheTableEmptyAndClosesTheLoader() throws Exception {
        PlanetHome home = planetHome();
        // try-with-resources closes the failing handle at the end of the block, even when an
        // assertion inside it fails.
        try (AutoCloseable failing = StandIn.failing(500)) {
            Asta screen = Jobs.open(Asta.class, Jobs.tap(home, R.id.shaniVakriCard));
            Dialog loader = ShadowDialog.getLatestDialog();
            StandIn.idleUntil(() -> !loader.isShowing());
            assertFalse(loader.isShowing());
            // After the failure the table has no rows, and the screen stays open instead of
            // finishing.
            assertEquals(0, rows(screen));
            assertFalse(screen.isFinishing());
        }
    }
}
