/*
 * Opens the Kundli screen for one saved person through the home tile and the profile list. It
 * reads each tab's texts back out of the view tree and compares them with fixed values the StandIn
 * server answers. The helpers switch the outer pager, wait until a predicate over the tab's texts
 * holds, and take the n texts that follow a label. Charts are read by recording the strings a
 * custom Canvas is asked to draw. The dasha tests reuse tab, texts and after.
 */
package com.dranomex.dranomex.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.utils.ChartViewSouth;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** Kundli tabs 0-5: the details, the charts and planets, and the ashtakvarga group, for a person born in New Delhi. */
@RunWith(RobolectricTestRunner.class)
public class KundliChartTabsTest {
    /**
     * Set again before each test, so every test starts from a newly built home screen and profile
     * list.
     */
    private Astrology kundli;

    @Before
    public void openKundli() throws Exception {
        StandIn.start();
        // Gender 1, born 14 Aug 1990 at 10:30. The person is then picked by name in the profile
        // list, and that row's click opens the Astrology screen.
        Jobs.person(RuntimeEnvironment.getApplication(), "Asha", 1, 14, 8, 1990, 10, 30);
        kundli = Jobs.open(Astrology.class, Jobs.throughList(Jobs.home(), R.id.astroScreen, "Asha"));
    }

    /** The view of tab i, once texts holds (the answers have come). */
    static View tab(Astrology kundli, int i, Predicate<List<String>> done) throws Exception {
        ViewPager pager = kundli.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        // Idling after selecting the page lets the pager attach page i's fragment before its view
        // is read.
        ShadowLooper.idleMainLooper();
        View view = ((TabAdapter) pager.getAdapter()).getItem(i).getView();
        // If done never holds, idleUntil stops at its time limit and the view is returned anyway,
        // so the asserts that follow report the failure.
        StandIn.idleUntil(() -> done.test(texts(view)));
        return view;
    }

    /** The texts of every TextView under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView is a leaf. Groups are walked depth first in child order, and after depends on
        // that order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The n texts that follow label. */
    static List<String> after(List<String> texts, String label, int n) {
        // Only the first occurrence of label counts. For [Day, Tuesday, Sunrise], after(texts,
        // "Day", 1) gives [Tuesday]. subList throws if fewer than n texts follow.
        int at = texts.indexOf(label);
        assertTrue(label + " in " + texts, at >= 0);
        return texts.subList(at + 1, at + 1 + n);
    }

    /** The texts a chart view draws. */
    private static List<String> drawn(View chart) {
        List<String> texts = new ArrayList<>();
        // Only drawText is overridden, so shapes go nowhere and the strings are kept in drawing
        // order.
        chart.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    @Test
    public void detailsShowTheBirthAndTheMoonsPlace() throws Exception {
        // The details tab counts as loaded once the Paya label appears.
        List<String> texts = texts(tab(kundli, 0, t -> t.contains("Paya")));

        assertEquals(List.of("14-08-1990"), after(texts, "Birth Date", 1));
        assertEquals(List.of("Tuesday"), after(texts, "Day", 1));
        assertEquals(List.of("05:50:35"), after(texts, "Sunrise", 1));
        assertEquals(List.of("Virgo"), after(texts, "Ascendant", 1));
        assertEquals(List.of("Taurus", "Sign Lord", "Venus", "Nakshatra", "Krittika", "Charan", "3"),
                after(texts, "Sign", 7));
    }

    @Test
    public void chartsDrawTheChosenChartAndListThePlanets() throws Exception {
        View charts = tab(kundli, 1, t -> t.contains("Ketu"));
        FrameLayout frame = charts.findViewById(R.id.chartView);
        StandIn.idleUntil(() -> frame.getChildCount() > 0);
        // The frame's last child is the one checked, in case the frame holds more than one view.
        View north = frame.getChildAt(frame.getChildCount() - 1);
        assertTrue(north instanceof ChartView);
        List<String> d1 = drawn(north);
        // each house's sign from the ascendant's (Virgo, 6) and its grahas
        assertEquals(List.of("6", "7", "8", "9", "Sa", "10", "Ra", "11", "12", "1", "Ma", "2", "Mo", "3", "4",
                "Su Ju Ve Ke", "5", "Me"), d1);
        // planets table: name, retro, house, sign, degree, nakshatra
        assertEquals(List.of("R", "04", "Sagittarius", "28°44'09\"", "Uttara Ashadha"),
                after(texts(charts), "Saturn", 5));

        charts.findViewById(R.id.southChart).performClick();
        View south = frame.getChildAt(frame.getChildCount() - 1);
        assertTrue(south instanceof ChartViewSouth);

        ((Spinner) charts.findViewById(R.id.chartSelector)).setSelection(10);
        ShadowLooper.idleMainLooper();
        StandIn.idleUntil(() -> frame.getChildCount() > 0);
        assertEquals("Navamsa", ((TextView) charts.findViewById(R.id.chartTitle)).getText().toString().split(" ")[0]);
        // After the new chart loads, its first child must still be a South chart, so the style
        // chosen earlier carries over.
        assertTrue(frame.getChildAt(0) instanceof ChartViewSouth);
        assertTrue(drawn(frame.getChildAt(0)).contains("Ve"));

        // Tab 2 is done when the Moon's heading, with its sign and degree, has appeared.
        List<String> planets = texts(tab(kundli, 2, t -> t.contains("Moon in Taurus at 5°14'31\"")));
        assertEquals(List.of("Sign Lord", "Venus", "Nakshatra", "Krittika", "Nakshatra Lord", "Sun", "House", "9"),
                after(planets, "Moon in Taurus at 5°14'31\"", 8));
    }

    @Test
    public void ashtakvargaTabsAddTheBindusOfTheBirthSigns() throws Exception {
        View ashtak = tab(kundli, 3, t -> t.contains("Pisces"));
        View table = ashtak.findViewById(R.id.ashtakTable);
        // Waits until both tables hold 120 texts each before any row is read.
        StandIn.idleUntil(() -> texts(table).size() == 120 && texts(ashtak.findViewById(R.id.sarvashtakTable)).size() == 120);
        // The ninth value of this Aries row is the sum of the eight before it: 1+1+1 = 3.
        assertEquals(List.of("1", "0", "0", "1", "0", "1", "0", "0", "3"), after(texts(table), "Aries", 9));
        ((Spinner) ashtak.findViewById(R.id.ashtalSelector)).setSelection(1);
        ShadowLooper.idleMainLooper();
        // The Aries total moving away from 3 shows the newly selected table has loaded. A
        // selection with the same total would wait out the time limit.
        StandIn.idleUntil(() -> !after(texts(table), "Aries", 9).get(8).equals("3"));
        assertEquals("Moon Ashtakvarga", ((TextView) ashtak.findViewById(R.id.ashtakTableTitle)).getText().toString());
        // Here 1+1+1+1 gives the total of 4.
        assertEquals(List.of("1", "0", "1", "0", "1", "0", "1", "0", "4"), after(texts(table), "Aries", 9));
        // the sarvashtak table: each graha's bindus in the sign and their sum
        assertEquals(List.of("3", "4", "6", "3", "6", "3", "3", "4", "32"),
                after(texts(ashtak.findViewById(R.id.sarvashtakTable)), "Aries", 9));

        List<String> sarva = texts(tab(kundli, 4, t -> t.contains("Pinda")));
        assertEquals(List.of("3", "4", "3", "3", "6", "6", "3", "4", "28"), after(sarva, "Aries", 9));
        // The Sun's third value, 185, is the sum of 89 and 96.
        assertEquals(List.of("89", "96", "185"), after(sarva, "Sun", 3));

        List<String> bala = texts(tab(kundli, 5, t -> t.contains("Percentage")));
        // Seven values follow each row label, one per column, in the table's order.
        assertEquals(List.of("15", "10", "20", "15", "15", "7", "10"), after(bala, "D1", 7));
        assertEquals(List.of("67.3", "60.3", "69.4", "71.2", "59.2", "66.7", "62.5"), after(bala, "Percentage", 7));
    }
}
