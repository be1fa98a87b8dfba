/*
 * Drives the dasha tabs of the Kundli screen for people saved with fixed birth data. Each tab
 * holds its own pager with a current-period page and a period list. The list helpers lay the
 * RecyclerView out at a fixed size and read each row's name and dates. They tap a row to go down a
 * level or press back to go up, each time waiting until the first row's name shows the level
 * reached. Today's period is found by parsing row dates, so those checks follow the clock rather
 * than fixed values. One test makes the server answer with errors and expects a toast and an empty
 * list.
 */
package com.dranomex.dranomex.astrology;

import static com.dranomex.dranomex.astrology.KundliChartTabsTest.after;
import static com.dranomex.dranomex.astrology.KundliChartTabsTest.tab;
import static com.dranomex.dranomex.astrology.KundliChartTabsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Kundli tabs 6-10: the vimshottari, yogini, char, ashtottari and narayana dashas. */
@RunWith(RobolectricTestRunner.class)
public class KundliDashaTabsTest {
    /**
     * Parses list dates such as 14 Aug 1990. Locale.ENGLISH keeps the month abbreviations
     * parseable whatever the JVM's default locale.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    private static Astrology kundli(String name, int day, int month, int year, int hour, int minute) {
        // Each call saves another person and builds a fresh home screen. throughList fails unless
        // a row shows exactly this name.
        Jobs.person(RuntimeEnvironment.getApplication(), name, 1, day, month, year, hour, minute);
        return Jobs.open(Astrology.class, Jobs.throughList(Jobs.home(), R.id.astroScreen, name));
    }

    /** Asha, born in New Delhi on 14 August 1990 at 10:30 (Moon in Krittika, ascendant Virgo). */
    private static Astrology asha() {
        return kundli("Asha", 14, 8, 1990, 10, 30);
    }

    /** The view of page (0 current, 1 periods) of the dasha tab's own pager. */
    private static View page(View tab, int page) {
        // This is the tab's own inner pager, found under tab rather than on the Astrology screen.
        ViewPager pager = tab.findViewById(R.id.pager);
        return ((TabAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /** The rows (name, dates) of a period list, laid out as on a screen. */
    private static List<List<String>> rows(View periods) {
        RecyclerView list = periods.findViewById(R.id.recyclerView);
        // The 8000-pixel height lets getChildCount see every row that fits in that height, not
        // only a phone screen's worth.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(List.of(((TextView) row.findViewById(R.id.dashaName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.dashaDate)).getText().toString()));
        }
        return rows;
    }

    /** Waits for the list's rows, at least n of them. */
    private static List<List<String>> rowsOnce(View periods, int n) throws Exception {
        // Waits for at least n rows, then reads them again, since each call to rows lays the list
        // out anew.
        StandIn.idleUntil(() -> rows(periods).size() >= n);
        return rows(periods);
    }

    /**
     * Taps row i to go down a level. It waits on firstName rather than a row count, because the
     * new level may have as many rows as the old one.
     */
    private static List<List<String>> tapRow(View periods, int i, String firstName) throws Exception {
        ((RecyclerView) periods.findViewById(R.id.recyclerView)).getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();
        StandIn.idleUntil(() -> !rows(periods).isEmpty() && rows(periods).get(0).get(0).equals(firstName));
        return rows(periods);
    }

    private static List<List<String>> back(View periods, String firstName) throws Exception {
        // The same wait as tapRow, but after the back button, with firstName the expected first
        // row of the level above.
        periods.findViewById(R.id.back).performClick();
        ShadowLooper.idleMainLooper();
        StandIn.idleUntil(() -> !rows(periods).isEmpty() && rows(periods).get(0).get(0).equals(firstName));
        return rows(periods);
    }

    /** The row of "dd MMM yyyy - dd MMM yyyy" periods that holds today. */
    private static List<String> today(List<List<String>> rows) {
        for (List<String> row : rows) {
            String[] dates = row.get(1).split(" - ");
            // A row holds today when its start is on or before today and its end is after today,
            // so a period that ends today is never chosen.
            if (!LocalDate.parse(dates[0], DAY).isAfter(LocalDate.now()) && LocalDate.parse(dates[1], DAY).isAfter(LocalDate.now())) {
                return row;
            }
        }
        throw new AssertionError("no period holds today in " + rows);
    }

    @Test
    public void vimshottariShowsTheCurrentPeriodsAndDrillsDownFromTheMoon() throws Exception {
        // The predicate t -> true returns the tab at once. The waits that follow are on the list
        // and the current page instead.
        View tab = tab(asha(), 6, t -> true);
        View periods = page(tab, 1);
        // Nine majors are awaited: the first one plus the eight names checked below.
        List<List<String>> majors = rowsOnce(periods, 9);
        // Krittika's lord first, then the fixed order, each major period's end
        assertEquals(List.of("Sun", "04-10-1992 11:46"), majors.get(0));
        assertEquals("Moon Mars Rahu Jupiter Saturn Mercury Ketu Venus",
                String.join(" ", majors.subList(1, 9).stream().map(row -> row.get(0)).toArray(String[]::new)));

        // The current page counts as loaded once the Pran Dasha label appears.
        StandIn.idleUntil(() -> texts(page(tab, 0)).contains("Pran Dasha"));
        List<String> current = texts(page(tab, 0));
        // the current major period is the one of the list that ends first after today
        List<String> now = null;
        // Major rows show their end as dd-MM-yyyy HH:mm. The first row whose end date is today or
        // later is kept, and later matches are ignored because now is already set.
        for (List<String> row : majors) {
            if (now == null && !LocalDate.parse(row.get(1).substring(0, 10), DateTimeFormatter.ofPattern("dd-MM-yyyy"))
                    .isBefore(LocalDate.now())) {
                now = row;
            }
        }
        List<String> major = after(current, "Mahadasha", 3);
        // Compares the row's name and end date with the first and third texts after Mahadasha,
        // skipping the text between them.
        assertEquals(List.of(now.get(0), now.get(1).substring(0, 10)), List.of(major.get(0), major.get(2)));

        // Row 1 is the Moon major. Its antar rows carry the Mo/ prefix.
        List<List<String>> antar = tapRow(periods, 1, "Mo/Moon");
        assertEquals(List.of("Mo/Moon", "Mo/Mars", "Mo/Rahu"), List.of(antar.get(0).get(0), antar.get(1).get(0), antar.get(2).get(0)));
        // Back is shown below the top level. After two backs it must be hidden again.
        assertEquals(View.VISIBLE, periods.findViewById(R.id.back).getVisibility());
        assertEquals("Mo/Mo/Moon", tapRow(periods, 0, "Mo/Mo/Moon").get(0).get(0));
        back(periods, "Mo/Moon");
        // Two backs must restore exactly the major list read first, names and end times alike.
        assertEquals(majors, back(periods, "Sun"));
        assertEquals(View.GONE, periods.findViewById(R.id.back).getVisibility());
    }

    @Test
    public void yoginiShowsTheCurrentYoginiAndTheAntarOfATappedOne() throws Exception {
        View tab = tab(asha(), 7, t -> true);
        View periods = page(tab, 1);
        List<List<String>> majors = rowsOnce(periods, 3);
        // Krittika starts Ulka's six years, of which 3.9 had passed at birth
        assertEquals(List.of("Ulka (Sa)", "04 Oct 1986 - 04 Oct 1992"), majors.get(0));
        assertEquals("Siddha (Ve)", majors.get(1).get(0));

        StandIn.idleUntil(() -> texts(page(tab, 0)).contains("Antardasha"));
        // today scans the rows as they stand now, which may be more than the three awaited.
        List<String> now = today(rows(periods));
        // The current page shows the yogini without the bracketed planet, so "Ulka (Sa)" is
        // compared as Ulka.
        assertEquals(List.of(now.get(0).split(" ")[0]), after(texts(page(tab, 0)), "Mahadasha", 1));
        // The row's dates, split at " - ", must match the second and third texts after Mahadasha.
        assertEquals(List.of(now.get(1).split(" - ")), after(texts(page(tab, 0)), "Mahadasha", 3).subList(1, 3));

        List<List<String>> antar = tapRow(periods, 0, "Ul (Sa)/Ul (Sa)");
        assertEquals(List.of("Ul (Sa)/Ul (Sa)", "04 Oct 1986 - 05 Oct 1987"), antar.get(0));
        // Tapping Ulka lists eight antar periods.
        assertEquals(8, antar.size());
        // Only the first three majors are compared after going back.
        assertEquals(majors.subList(0, 3), back(periods, "Ulka (Sa)").subList(0, 3));
    }

    @Test
    public void charDashaShowsTheCurrentSignsAndThreeLevelsFromTheAscendant() throws Exception {
        View tab = tab(asha(), 8, t -> true);
        View periods = page(tab, 1);
        List<List<String>> majors = rowsOnce(periods, 3);
        // from Virgo onwards, each sign for its count to its lord's sign
        assertEquals(List.of("Virgo", "14 Aug 1990 - 14 Aug 1991"), majors.get(0));
        assertEquals(List.of("Libra", "14 Aug 1991 - 13 Aug 2000"), majors.get(1));

        StandIn.idleUntil(() -> texts(page(tab, 0)).contains("Pratyantar Dasha"));
        // Waits for at least 12 rows, so today is searched among more than the three awaited
        // above.
        List<String> now = today(rowsOnce(periods, 12));
        assertEquals(List.of(now.get(0)), after(texts(page(tab, 0)), "Mahadasha", 1));
        assertEquals(List.of(now.get(1).split(" - ")), after(texts(page(tab, 0)), "Mahadasha", 3).subList(1, 3));

        // Each tap on row 0 goes one level deeper, and every name carries its parents' two-letter
        // prefixes: Vi/, then Vi/Li/.
        assertEquals(List.of("Vi/Libra", "14 Aug 1990 - 13 Sep 1990"), tapRow(periods, 0, "Vi/Libra").get(0));
        assertEquals(List.of("Vi/Li/Scorpio", "14 Aug 1990 - 16 Aug 1990"), tapRow(periods, 0, "Vi/Li/Scorpio").get(0));
        back(periods, "Vi/Libra");
        assertEquals(majors.subList(0, 3), back(periods, "Virgo").subList(0, 3));
    }

    @Test
    public void ashtottariShowsTheCurrentLordsAndAsksForTheThirdLevel() throws Exception {
        View tab = tab(asha(), 9, t -> true);
        View periods = page(tab, 1);
        List<List<String>> majors = rowsOnce(periods, 3);
        // Krittika is Venus's among the nakshatras counted from Ardra
        assertEquals(List.of("Venus", "12 Feb 1986 - 12 Feb 2007"), majors.get(0));
        assertEquals(List.of("Sun", "12 Feb 2007 - 11 Feb 2013"), majors.get(1));

        StandIn.idleUntil(() -> texts(page(tab, 0)).contains("Pratyantar Dasha"));
        // Unlike the char test, today searches only the majors read before.
        List<String> now = today(majors);
        assertEquals(List.of(now.get(0)), after(texts(page(tab, 0)), "Mahadasha", 1));
        assertEquals(List.of(now.get(1).split(" - ")), after(texts(page(tab, 0)), "Mahadasha", 3).subList(1, 3));

        // Row 1 of Venus's antar list is Ve/Sun, and it is the row tapped next.
        assertEquals(List.of("Ve/Sun", "14 Mar 1990 - 14 May 1991"), tapRow(periods, 0, "Ve/Venus").get(1));
        List<List<String>> third = tapRow(periods, 1, "Ve/Su/Sun");
        assertEquals(List.of("Ve/Su/Sun", "14 Mar 1990 - 07 Apr 1990"), third.get(0));
        // The eighth pratyantar of Ve/Sun is Venus, and it ends on 14 May 1991, the same day as
        // the Ve/Sun row.
        assertEquals("Ve/Su/Venus", third.get(7).get(0));
        assertEquals("14 May 1991", third.get(7).get(1).split(" - ")[1]);
    }

    @Test
    public void narayanaDashaListsBothCyclesOfSigns() throws Exception {
        // This tab has no period list. More than 40 texts is taken as loaded.
        List<String> texts = texts(tab(asha(), 10, t -> t.size() > 40));
        // Seven texts are taken and the first is dropped, which leaves two rows of sign, number
        // and dates.
        assertEquals(List.of("Virgo", "1", "14 Aug 1990 - 14 Aug 1991", "Leo", "11", "14 Aug 1991 - 14 Aug 2002"),
                after(texts, "Narayana Dasha, First Cycle", 7).subList(1, 7));
        assertEquals(List.of("Virgo", "11", "14 Aug 2070 - 14 Aug 2081"), after(texts, "Narayana Dasha, Second Cycle", 3));
    }

    @Test
    public void anErrorAnswerOnTheCharDashaToastsAndListsNothing() throws Exception {
        Astrology kundli = asha();
        View tab;
        // The handle is closed before the asserts, so the server answers normally again
        // afterwards. The wait ends once the toast text appears.
        try (AutoCloseable failing = StandIn.failing(500)) {
            tab = tab(kundli, 8, t -> "Unable to fetch the data try again".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals("Unable to fetch the data try again", ShadowToast.getTextOfLatestToast());
        // With error answers, the period page must hold no rows at all.
        assertTrue(rows(page(tab, 1)).isEmpty());
    }

    @Test
    public void aPeriodEndingOnTheTwentyNinthOfDecemberShowsItsYear() throws Exception {
        // With the week-based year pattern YYYY, this end date would print as 2020, so the
        // expected 2019 pins the calendar year.
        View tab = tab(kundli("Ravi", 29, 12, 2018, 10, 0), 8, t -> true);
        // Capricorn's year from the birth ends on Sunday 29 December 2019, in the first week of 2020
        assertEquals(List.of("Capricorn", "29 Dec 2018 - 29 Dec 2019"), rowsOnce(page(tab, 1), 1).get(0));
    }
}
