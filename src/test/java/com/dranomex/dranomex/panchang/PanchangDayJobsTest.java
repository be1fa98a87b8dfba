/*
 * Drives the panchang day screens end to end under Robolectric, using the same steps each time.
 * Each test fixes the shared ActiveDate, opens a screen through the home tile and the PanchangHome
 * hub, waits with StandIn.idleUntil until the answer shows in the views, and then asserts on them.
 * Tables are read by row and column through cell, so the assertions rely on every row being a
 * ViewGroup with a TextView at each checked column. Date and time pickers are driven through
 * ShadowDialog, and place picks through Jobs.pickPlace. Saved place and offset are checked in
 * SharedPref, which later screens of the same test also show.
 */
package com.dranomex.dranomex.panchang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.data.ActiveDate;
import com.dranomex.dranomex.data.SharedPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The day screens of the panchang tile: daily panchang, chaughadiya, hora, planet table, month grid. */
@RunWith(RobolectricTestRunner.class)
public class PanchangDayJobsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Calendar.set with five fields leaves seconds and milliseconds as the clock gave them, so
        // only the date and the 09:00 time are fixed; 17 December 2026 is the Thursday that the
        // chaughadiya and error tests expect.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.DECEMBER, 17, 9, 0);
        ActiveDate.getInstance().setCalendar(day);
    }

    /**
     * Each call taps the home tile afresh and opens a new hub, so a test can reach several day
     * screens one after another without going back.
     */
    private static <T extends Activity> T card(int card, Class<T> screen) {
        PanchangHome hub = Jobs.open(PanchangHome.class, Jobs.tap(Jobs.home(), R.id.panchangScreen));
        return Jobs.open(screen, Jobs.tap(hub, card));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of a table's cell (row, column). */
    private static String cell(ViewGroup table, int row, int column) {
        // Throws ClassCastException if the row is not a ViewGroup or the cell is not a TextView,
        // which makes a layout change fail loudly here.
        return ((TextView) ((ViewGroup) table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    @Test
    public void dailyPanchangShowsTheDayPickedAndMovesByOneDay() throws Exception {
        Panchang panchang = card(R.id.dailyPanchangCard, Panchang.class);
        // The title shows the active date only after the first answer arrives, so every check
        // below waits for it first.
        StandIn.idleUntil(() -> text(panchang, R.id.dateSetter).contains("17 December"));
        panchang.findViewById(R.id.dateSelector).performClick();
        // The main looper has to run once before the dialog counts as shown and can be fetched.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker opens on the active month, December, as set in setUp.
        assertEquals(Calendar.DECEMBER, picker.getDatePicker().getMonth());
        picker.updateDate(2026, Calendar.MARCH, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> text(panchang, R.id.dateSetter).contains("3 March"));

        assertEquals("Panchang Tuesday, 3 March 2026", text(panchang, R.id.dateSetter));
        // A tithi is a paksha name with one word after it, or Purnima or Amavasya on their own.
        assertTrue(text(panchang, R.id.tithi).matches("(Shukla|Krishna) \\w+|Purnima|Amavasya"));
        String padas = text(panchang, R.id.nakshatra_padas);
        assertTrue(padas.contains("Second Pada") && padas.contains("Third Pada") && padas.contains("Fourth Pada"));
        // Gulikai kalam reads "start upto end", and a real period cannot start and end at the same
        // time.
        String[] gulikai = text(panchang, R.id.gulikai_kalam).split(" upto ");
        assertNotEquals(gulikai[0], gulikai[1]);
        ViewGroup sun = panchang.findViewById(R.id.panchangSunMoonHolder);
        assertEquals(16, sun.getChildCount());
        assertEquals("Sunrise", cell(sun, 0, 0));
        assertEquals(12, ((ViewGroup) panchang.findViewById(R.id.laganHolder)).getChildCount());
        assertEquals(10, ((ViewGroup) panchang.findViewById(R.id.udayaLaganHolder)).getChildCount());

        // The sunrise time is kept so the next day's table can be shown to hold new values, not
        // the old rows left in place.
        String sunrise = cell(sun, 0, 1);
        panchang.findViewById(R.id.nextBtn).performClick();
        StandIn.idleUntil(() -> text(panchang, R.id.dateSetter).contains("4 March"));
        assertEquals("Panchang Wednesday, 4 March 2026", text(panchang, R.id.dateSetter));
        assertNotEquals(sunrise, cell(sun, 0, 1));
        // The next button also moves the shared ActiveDate, which other screens read.
        assertEquals(4, ActiveDate.getInstance().getCalendar().get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void theBhadraRowShowsAgainOnADayWithBhadraAfterADayWithout() throws Exception {
        Panchang panchang = card(R.id.dailyPanchangCard, Panchang.class);
        StandIn.idleUntil(() -> text(panchang, R.id.dateSetter).contains("17 December"));
        View row = panchang.findViewById(R.id.is_bhadra);
        // The flag records whether the bhadra row was ever gone on any day walked so far; twenty
        // steps forward from 17 December are enough for the final assertion to find a
        // reappearance.
        boolean hidden = false;
        int shownAgain = 0;
        for (int step = 0; step < 20; step++) {
            String date = text(panchang, R.id.dateSetter);
            String bhadra = text(panchang, R.id.bhadra);
            hidden |= row.getVisibility() == View.GONE;
            panchang.findViewById(R.id.nextBtn).performClick();
            // Each step waits until the title changes so the new day's answer is checked and not
            // the previous one.
            StandIn.idleUntil(() -> !text(panchang, R.id.dateSetter).equals(date));
            // The times are written only on a day with bhadra.
            if (hidden && !text(panchang, R.id.bhadra).equals(bhadra)) {
                // The failure message is the date on screen, which names the day that left the row
                // hidden.
                assertEquals(text(panchang, R.id.dateSetter), View.VISIBLE, row.getVisibility());
                shownAgain++;
            }
        }
        assertTrue(shownAgain > 0);
    }

    @Test
    public void aPlaceKeepsItsNameWhenThePickIsCancelledAndAnIndianPickSavesItsOwnOffset() throws Exception {
        SharedPref prefs = new SharedPref(RuntimeEnvironment.getApplication());
        // The starting place lies outside India with a negative offset, so an Indian pick must
        // overwrite both saved values.
        prefs.setString("place", "New York, New York, United States");
        prefs.setString("tz", "-5.0");
        Panchang panchang = card(R.id.dailyPanchangCard, Panchang.class);
        panchang.findViewById(R.id.placeSelector).performClick();
        ShadowActivity.IntentForResult cancelled = shadowOf(panchang).getNextStartedActivityForResult();
        // A cancelled result carries no data; the saved name must stay as it was.
        shadowOf(panchang).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        assertEquals("New York, New York, United States", prefs.getString("place", ""));

        ViewGroup sun = panchang.findViewById(R.id.panchangSunMoonHolder);
        StandIn.idleUntil(() -> sun.getChildCount() > 0);
        // The sunrise before the pick is kept so the wait below can tell when the answer for the
        // new place has arrived.
        String newDelhi = cell(sun, 0, 1);
        Jobs.pickPlace(panchang, "India", "Varan");
        assertEquals("Varanasi, Uttar Pradesh, India", prefs.getString("place", ""));
        // The offset is saved as the string "5.5", the Indian offset, not the -5.0 set above.
        assertEquals("5.5", prefs.getString("tz", ""));
        // The screen asks for the picked place at once.
        StandIn.idleUntil(() -> !newDelhi.equals(cell(sun, 0, 1)));
        assertNotEquals(newDelhi, cell(sun, 0, 1));
        // The other day screens then send the Indian offset: the day begins at sunrise, in the morning.
        Chaughadiya chaughadiya = card(R.id.chaughadiyaCard, Chaughadiya.class);
        ViewGroup day = chaughadiya.findViewById(R.id.dayChaughadiya);
        StandIn.idleUntil(() -> day.getChildCount() > 0);
        assertTrue(text(chaughadiya, R.id.dateSetter).endsWith("Varanasi, Uttar Pradesh, India"));
        // With the Indian offset the first day chaughadiya starts between 05:00 and 07:59; for
        // example a start written "06:41 - ..." passes the pattern.
        assertTrue(cell(day, 0, 1).matches("0[5-7]:\\d\\d - .*"));
    }

    @Test
    public void anIndianPickOnChaughadiyaAsksForItsTableAgainAndHolds() throws Exception {
        SharedPref prefs = new SharedPref(RuntimeEnvironment.getApplication());
        // Latitude, longitude and offset are all set, so the first table is for the saved place
        // and differs from the table after the pick.
        prefs.setString("place", "New York, New York, United States");
        prefs.setString("lat", "40.7128");
        prefs.setString("lon", "-74.0060");
        prefs.setString("tz", "-5.0");
        Chaughadiya chaughadiya = card(R.id.chaughadiyaCard, Chaughadiya.class);
        ViewGroup day = chaughadiya.findViewById(R.id.dayChaughadiya);
        StandIn.idleUntil(() -> day.getChildCount() > 0);
        String newYork = cell(day, 0, 1);

        Jobs.pickPlace(chaughadiya, "India", "Varan");
        StandIn.idleUntil(() -> !newYork.equals(cell(day, 0, 1)));
        String varanasi = cell(day, 0, 1);
        assertNotEquals(newYork, varanasi);
        assertTrue(text(chaughadiya, R.id.dateSetter).endsWith("Varanasi, Uttar Pradesh, India"));

        // A second visit opens a fresh screen; it must read the pick back and show the same first
        // row, so the pick outlasts the screen it was made on.
        Chaughadiya reopened = card(R.id.chaughadiyaCard, Chaughadiya.class);
        ViewGroup again = reopened.findViewById(R.id.dayChaughadiya);
        StandIn.idleUntil(() -> again.getChildCount() > 0);
        assertTrue(text(reopened, R.id.dateSetter).endsWith("Varanasi, Uttar Pradesh, India"));
        assertEquals(varanasi, cell(again, 0, 1));
    }

    @Test
    public void chaughadiyaAndHoraSplitTheDayAndTheNightFromTheWeekday() throws Exception {
        Chaughadiya chaughadiya = card(R.id.chaughadiyaCard, Chaughadiya.class);
        ViewGroup day = chaughadiya.findViewById(R.id.dayChaughadiya);
        ViewGroup night = chaughadiya.findViewById(R.id.nightChaughadiya);
        StandIn.idleUntil(() -> day.getChildCount() > 0);
        // Chaughadiya splits day and night into eight rows each.
        assertEquals(8, day.getChildCount());
        assertEquals(8, night.getChildCount());
        // Thursday: the day begins with Shubh and the night with Amrit.
        assertEquals("Shubh", cell(day, 0, 0));
        assertEquals("Amrit", cell(night, 0, 0));
        assertEquals("Char", cell(night, 1, 0));
        // The last day slot ends where the first night slot begins; given rows "A - B", the end B
        // is compared with the next start.
        assertEquals(cell(day, 7, 1).split(" - ")[1], cell(night, 0, 1).split(" - ")[0]);
        chaughadiya.findViewById(R.id.nightChaughadiyaBox).performClick();
        // Tapping the night box shows the night table and hides the day table.
        assertEquals(ViewGroup.VISIBLE, night.getVisibility());
        assertEquals(ViewGroup.GONE, day.getVisibility());

        Hora hora = card(R.id.horaCard, Hora.class);
        ViewGroup dayHora = hora.findViewById(R.id.dayHora);
        ViewGroup nightHora = hora.findViewById(R.id.nightHora);
        StandIn.idleUntil(() -> dayHora.getChildCount() > 0);
        // Hora splits day and night into twelve rows each.
        assertEquals(12, dayHora.getChildCount());
        assertEquals(12, nightHora.getChildCount());
        assertEquals("Jupiter", cell(dayHora, 0, 0));
        assertEquals("Moon", cell(nightHora, 0, 0));
        // The first day hora and the first day chaughadiya both start at the same time.
        assertEquals(cell(day, 0, 1).split(" - ")[0], cell(dayHora, 0, 1).split(" - ")[0]);

        hora.findViewById(R.id.prevBtn).performClick();
        // Going back one day makes Wednesday the active day, whose first day hora is Mercury.
        StandIn.idleUntil(() -> !"Jupiter".equals(cell(dayHora, 0, 0)));
        assertEquals("Mercury", cell(dayHora, 0, 0));
    }

    @Test
    public void planetTableShowsTheGrahasAndLagnasForThePickedTime() throws Exception {
        PlanetTable table = card(R.id.planetPanchang, PlanetTable.class);
        ViewGroup planets = table.findViewById(R.id.pptableholder);
        ViewGroup lagnas = table.findViewById(R.id.lagnTableHolder);
        StandIn.idleUntil(() -> planets.getChildCount() > 0);
        // The ten rows come in a fixed order that starts with the ascendant, which the loop checks
        // row by row.
        assertEquals(10, planets.getChildCount());
        String[] order = {"Ascendant", "Sun", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], cell(planets, i, 0));
        }
        // Row 8 is Rahu, whose column 1 reads "R".
        assertEquals("R", cell(planets, 8, 1));
        assertEquals(12, lagnas.getChildCount());
        // Each lagna ends where the next begins: column 2 of one row equals column 1 of the row
        // after it.
        assertEquals(cell(lagnas, 0, 2), cell(lagnas, 1, 1));

        // The ascendant in column 3 depends on the time, so moving from 09:00 to 21:00 must change
        // it.
        String ascendant = cell(planets, 0, 3);
        table.findViewById(R.id.timeSelector).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> !ascendant.equals(cell(planets, 0, 3)));
        assertNotEquals(ascendant, cell(planets, 0, 3));
    }

    @Test
    public void monthGridShowsEachDayAndMovesByMonth() throws Exception {
        MonthView month = card(R.id.monthlyPanchng, MonthView.class);
        ViewGroup grid = month.findViewById(R.id.parent);
        StandIn.idleUntil(() -> grid.getChildCount() > 0);
        Calendar now = Calendar.getInstance();
        // The month screen opens on the clock's current month and year, not on the date set in
        // setUp.
        assertTrue(text(month, R.id.monthName).startsWith(
                now.getDisplayName(Calendar.MONTH, Calendar.LONG, java.util.Locale.ENGLISH) + " " + now.get(Calendar.YEAR)));
        assertEquals(7, grid.getChildCount());
        int days = 0;
        for (int row = 0; row < 7; row++) {
            // Only columns 1 to 5 of each of the seven rows are checked; a cell that holds a day
            // view must also show a tithi name.
            for (int cell = 1; cell < 6; cell++) {
                TextView day = ((ViewGroup) grid.getChildAt(row)).getChildAt(cell).findViewById(R.id.day);
                if (day != null) {
                    days++;
                    assertFalse(((TextView) ((ViewGroup) grid.getChildAt(row)).getChildAt(cell)
                            .findViewById(R.id.tithiName)).getText().toString().isEmpty());
                }
            }
        }
        // The counted day cells must match the month's length, for example 31 for a 31-day month.
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days);

        month.findViewById(R.id.dateSelector).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(now.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        picker.updateDate(2027, Calendar.FEBRUARY, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Picking 1 February 2027 jumps the grid to that month, and the next button then moves on
        // by one month.
        StandIn.idleUntil(() -> text(month, R.id.monthName).startsWith("February 2027"));
        month.findViewById(R.id.nextBtn).performClick();
        StandIn.idleUntil(() -> text(month, R.id.monthName).startsWith("March 2027"));
        assertTrue(text(month, R.id.monthName).startsWith("March 2027"));
    }

    @Test
    public void anErrorAnswerLeavesTheLastAnswerOnScreen() throws Exception {
        Panchang panchang = card(R.id.dailyPanchangCard, Panchang.class);
        StandIn.idleUntil(() -> text(panchang, R.id.dateSetter).contains("17 December"));
        String tithi = text(panchang, R.id.tithi);
        // Closing the try block ends the failing answers, so no later test inherits them.
        try (AutoCloseable failing = StandIn.failing(500)) {
            panchang.findViewById(R.id.nextBtn).performClick();
            // The wait runs for 1.5 seconds of wall-clock time, because a failed answer makes no
            // visible change to wait for.
            long until = System.currentTimeMillis() + 1500;
            StandIn.idleUntil(() -> System.currentTimeMillis() > until);
            // The title and tithi keep the last good answer, Thursday 17 December, and only a
            // toast reports the failure.
            assertEquals("Panchang Thursday, 17 December 2026", text(panchang, R.id.dateSetter));
            assertEquals(tithi, text(panchang, R.id.tithi));
            assertEquals("Could not load panchang for this date. Please try again.", ShadowToast.getTextOfLatestToast());

            Chaughadiya chaughadiya = card(R.id.chaughadiyaCard, Chaughadiya.class);
            // A screen opened while answers fail must close its progress dialog and leave its day
            // table empty.
            StandIn.idleUntil(() -> !chaughadiya.pD.isShowing());
            assertFalse(chaughadiya.pD.isShowing());
            assertEquals(0, ((ViewGroup) chaughadiya.findViewById(R.id.dayChaughadiya)).getChildCount());
        }
    }
}
