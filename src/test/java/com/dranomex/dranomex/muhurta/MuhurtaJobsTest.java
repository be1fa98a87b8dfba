/*
 * Exercises the muhurta screens reached from MuhurtaHome: the four yearly date lists and the do
 * ghati day and night split. YEARLY_CARDS and YEARLY_SCREENS are parallel, so card i opens screen
 * i, and row reads the cell texts of one table row. The yearly tests check headers, date format,
 * stepping between years and a one-date answer from StandIn.answering. The do ghati tests pick
 * places with Jobs.pickPlace and read the saved "tzone" and "tz" values back through SharedPref.
 * Setup resets the shared ActiveDate to today and turns real spinner selection on, and the @After
 * method clears it again.
 */
package com.dranomex.dranomex.muhurta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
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

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MuhurtaJobsTest {
    /**
     * The current year at setup, which the yearly screens are expected to open on.
     */
    private int year;

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
        // The screens share one date for the whole process: each test starts from today.
        ActiveDate.getInstance().setCalendar(Calendar.getInstance());
        // Read after the ActiveDate reset, so it matches the date the screens start from.
        year = Calendar.getInstance().get(Calendar.YEAR);
        // A spinner reports a selection as a device does (after layout, only when it changes);
        // Robolectric's own stand-in calls the listener at every setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void realSpinnersOff() {
        // The system property is JVM-wide, so it is cleared after every test.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private static MuhurtaHome muhurtaHome() {
        return Jobs.open(MuhurtaHome.class, Jobs.tap(Jobs.home(), R.id.muhurta));
    }

    /** The texts of a table's row. */
    private static List<String> row(LinearLayout table, int i) {
        // Cells are read in column order, and every child of the row must be a TextView or the
        // cast fails.
        ViewGroup row = (ViewGroup) table.getChildAt(i);
        List<String> cells = new ArrayList<>();
        for (int c = 0; c < row.getChildCount(); c++) {
            cells.add(((TextView) row.getChildAt(c)).getText().toString());
        }
        return cells;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Must stay in the same order as YEARLY_SCREENS, since the two are read by the same index.
     */
    private static final int[] YEARLY_CARDS = {R.id.vivahMuhurtaCard, R.id.grihaPraveshCard,
            R.id.propertyPurchaseCard, R.id.vehiclePurchaseCard};
    private static final List<Class<? extends Activity>> YEARLY_SCREENS = Arrays.asList(VivahMuhurta.class,
            GrihaPraveshMuhurta.class, PropertyPurchaseMuhurta.class, VehiclePurchaseMuhurta.class);

    @Test
    public void eachYearlyCardShowsTheYearsDatesUnderTheirHeaders() throws Exception {
        MuhurtaHome home = muhurtaHome();
        for (int i = 0; i < YEARLY_CARDS.length; i++) {
            Activity screen = Jobs.open(YEARLY_SCREENS.get(i), Jobs.tap(home, YEARLY_CARDS[i]));
            LinearLayout table = screen.findViewById(R.id.muhurtaHolder);
            // More than one child means that at least one date row stands below the header row.
            StandIn.idleUntil(() -> table.getChildCount() > 1);
            assertTrue(text(screen, R.id.dateSetter), text(screen, R.id.dateSetter).endsWith(" Muhurta " + year));
            assertEquals(Arrays.asList("Date", "Nakshatra", "Tithi", "Timing"), row(table, 0));
            List<String> first = row(table, 1);
            // The first cell reads like "dd MMM yyyy, Weekday"; the part before ", " is parsed
            // with English month names, and the part after must be the weekday of that date.
            LocalDate date = LocalDate.parse(first.get(0).split(", ")[0], DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
            assertEquals(year, date.getYear());
            assertEquals(date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH), first.get(0).split(", ")[1]);
            // A tithi is Shukla or Krishna followed by a name, or Purnima on its own.
            assertTrue(first.get(2), first.get(2).matches("(Shukla|Krishna) [A-Za-z]+|Purnima"));
            assertTrue(first.get(3), first.get(3).matches("\\d\\d:\\d\\d to \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void aYearWithOneDateShowsThatDateOnEachYearlyCard() throws Exception {
        // These four cells are the row that must be shown; they are used both to build the JSON
        // answer and as the expected row.
        List<String> date = Arrays.asList("14 Feb " + year + ", Saturday", "Rohini", "Shukla Dwitiya", "07:00 to 12:00");
        String dates = "[{\"date_no\":\"" + date.get(0) + "\",\"nakshatra\":\"" + date.get(1) + "\",\"tithi\":\""
                + date.get(2) + "\",\"muhurat\":\"" + date.get(3) + "\"}]";
        MuhurtaHome home = muhurtaHome();
        // One single-entry array answers all four keys, so each yearly screen must show exactly
        // the header and this row, two children in all.
        try (AutoCloseable oneDate = StandIn.answering("{\"error\":false,\"for_year\":\"" + year
                + "\",\"vivah_muhurat_dates\":" + dates + ",\"griha_pravesh_muhurat_dates\":" + dates
                + ",\"property_purchase_muhurat_dates\":" + dates + ",\"vehicle_purchase_muhurat_dates\":" + dates + "}")) {
            for (int i = 0; i < YEARLY_CARDS.length; i++) {
                LinearLayout table = Jobs.open(YEARLY_SCREENS.get(i), Jobs.tap(home, YEARLY_CARDS[i]))
                        .findViewById(R.id.muhurtaHolder);
                StandIn.idleUntil(() -> table.getChildCount() > 1);
                assertEquals(2, table.getChildCount());
                assertEquals(date, row(table, 1));
            }
        }
    }

    @Test
    public void theYearStepsAskForTheNextAndPreviousYear() throws Exception {
        VivahMuhurta screen = Jobs.open(VivahMuhurta.class, Jobs.tap(muhurtaHome(), R.id.vivahMuhurtaCard));
        LinearLayout table = screen.findViewById(R.id.muhurtaHolder);
        StandIn.idleUntil(() -> table.getChildCount() > 1);
        // This year's first date cell is kept so that the test can tell when the table has been
        // refilled.
        String thisYears = row(table, 1).get(0);

        screen.findViewById(R.id.nextBtn).performClick();
        // Both the title and the first date must change, so the wait cannot end on a title that
        // was updated before the table.
        StandIn.idleUntil(() -> text(screen, R.id.dateSetter).endsWith(" " + (year + 1)) && !thisYears.equals(row(table, 1).get(0)));
        assertEquals("Vivah Muhurta " + (year + 1), text(screen, R.id.dateSetter));
        assertTrue(row(table, 1).get(0).contains(" " + (year + 1) + ","));
        // The year spinner must follow the step.
        assertEquals(String.valueOf(year + 1), ((Spinner) screen.findViewById(R.id.yearSpinner)).getSelectedItem());

        screen.findViewById(R.id.prevBtn).performClick();
        // Stepping back must bring back exactly this year's first date.
        StandIn.idleUntil(() -> thisYears.equals(row(table, 1).get(0)));
        assertEquals("Vivah Muhurta " + year, text(screen, R.id.dateSetter));
    }

    @Test
    public void doGhatiCutsTheDayAndNightOfTheDateAndPlaceIntoFifteen() throws Exception {
        DoGhatiMuhurta screen = Jobs.open(DoGhatiMuhurta.class, Jobs.tap(muhurtaHome(), R.id.doGhatiMuhurtaCard));
        LinearLayout day = screen.findViewById(R.id.dayMuhurta);
        LinearLayout night = screen.findViewById(R.id.nightMuhurta);
        StandIn.idleUntil(() -> day.getChildCount() > 0);
        // The day and the night are each cut into fifteen rows.
        assertEquals(15, day.getChildCount());
        assertEquals(15, night.getChildCount());
        String sun = text(screen, R.id.sunDetailsSetter);
        // Sunrise and sunset appear as HH:mm:ss, separated by eight spaces.
        assertTrue(sun, sun.matches("Sunrise: \\d\\d:\\d\\d:\\d\\d {8}Sunset: \\d\\d:\\d\\d:\\d\\d"));
        LocalDate today = LocalDate.now();
        assertEquals("Do Ghati Muhurta " + today.format(DateTimeFormatter.ofPattern("dd MMMM yyyy, EEEE", Locale.ENGLISH)),
                text(screen, R.id.dateSetter));
        // The day runs from sunrise to sunset (New Delhi's clock; shown on the device's clock).
        assertEquals("Rudra", row(day, 0).get(1));
        // "Sunrise: " is nine characters long, so substring(9, 17) is the sunrise and the last
        // eight characters are the sunset; shown turns each into the device's clock to compare
        // with the row's first eight characters and with the ending of the last day row.
        assertEquals(shown(today, sun.substring(9, 17)), row(day, 0).get(2).substring(0, 8));
        assertTrue(row(day, 14).get(2).endsWith(shown(today, sun.substring(sun.length() - 8))));
        // The night begins where the day ends: the end time of the last day row, from index 14,
        // must equal the start of the first night row.
        assertEquals(row(day, 14).get(2).substring(14), row(night, 0).get(2).substring(0, 8));
        String current = text(screen, R.id.currentMuhurta);
        // The current muhurta may be empty; only when it names a row must that row carry the
        // highlight.
        if (!current.isEmpty()) {
            assertTrue(marked(day, current) || marked(night, current));
        }

        // A picked place is asked for at once; an Indian place after a foreign one sends India's zone
        // and saves its offset.
        Jobs.pickPlace(screen, "Nepal", "Kath");
        // Picking Nepal must change the sun times, which shows that a new request was made.
        StandIn.idleUntil(() -> !sun.equals(text(screen, R.id.sunDetailsSetter)));
        assertEquals("Asia/Kathmandu", new SharedPref(screen).getString("tzone", ""));
        assertNotEquals(sun, text(screen, R.id.sunDetailsSetter));
        Jobs.pickPlace(screen, "India", "New");
        // Going back to the Indian place must bring back exactly the first sunrise and sunset.
        StandIn.idleUntil(() -> sun.equals(text(screen, R.id.sunDetailsSetter)));
        assertEquals("5.5", new SharedPref(screen).getString("tz", ""));
        assertEquals(sun, text(screen, R.id.sunDetailsSetter));
    }

    @Test
    public void anIndianPlacePickedAfterAForeignOneHoldsOnTheNextPlaceScreen() throws Exception {
        VehiclePurchaseMuhurta vehicle = Jobs.open(VehiclePurchaseMuhurta.class,
                Jobs.tap(muhurtaHome(), R.id.vehiclePurchaseCard));
        Jobs.pickPlace(vehicle, "United Arab Emirates", "Dub");
        // The test waits until the Dubai zone is saved, so that the India pick really follows a
        // foreign one.
        StandIn.idleUntil(() -> "Asia/Dubai".equals(new SharedPref(vehicle).getString("tzone", "")));
        Jobs.pickPlace(vehicle, "India", "Mum");

        // The do ghati screen is opened fresh from MuhurtaHome, so the place and offset it uses
        // must come from what the vehicle screen saved.
        DoGhatiMuhurta doGhati = Jobs.open(DoGhatiMuhurta.class, Jobs.tap(muhurtaHome(), R.id.doGhatiMuhurtaCard));
        StandIn.idleUntil(() -> text(doGhati, R.id.sunDetailsSetter).startsWith("Sunrise"));
        ViewGroup placeButton = doGhati.findViewById(R.id.placeSelector);
        // The first child of the place button shows the place picked on the previous screen.
        assertEquals("Mumbai, Maharashtra, India", ((TextView) placeButton.getChildAt(0)).getText().toString());
        // Mumbai's sunrise on India's clock, not on Dubai's an hour and a half behind.
        String sun = text(doGhati, R.id.sunDetailsSetter);
        // Only the hour is checked: it must be 06 or 07.
        assertTrue(sun, sun.matches("Sunrise: 0[67]:.*"));
    }

    /** Whether the row named name has the current muhurta's colour. */
    private static boolean marked(LinearLayout table, String name) {
        // Only the first row with the given name is checked; its background must be a
        // ColorDrawable whose colour equals the one compared here, or the cast fails.
        for (int i = 0; i < table.getChildCount(); i++) {
            if (row(table, i).get(1).equals(name)) {
                return ((android.graphics.drawable.ColorDrawable) table.getChildAt(i).getBackground()).getColor()
                        == android.graphics.Color.parseColor("#FF7276");
            }
        }
        return false;
    }

    /** "hh:mm a" on the device's clock of an Indian time of day. */
    private static String shown(LocalDate date, String indian) {
        // The Indian time is fixed at +05:30 and moved to the system zone; for example, "06:00:00"
        // is 00:30 UTC, which on a device set to UTC is shown as "12:30 AM", since hh counts hours
        // 1 to 12.
        return date.atTime(LocalTime.parse(indian)).atOffset(ZoneOffset.ofHoursMinutes(5, 30))
                .atZoneSameInstant(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("hh:mm a"));
    }
}
