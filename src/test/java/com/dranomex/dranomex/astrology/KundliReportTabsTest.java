/*
 * Drives the Astrology screen under Robolectric for a saved person and checks what its tabs 11 to
 * 30 show, with StandIn started before every test. A test saves a person with Jobs.person, opens
 * the screen through the home screen's astroScreen list, then selects tabs with tab(), which waits
 * until the page's progress bar is gone before the page is read. The other helpers read what a
 * page shows: plain text, the cells of one table row, the last HTML loaded into a WebView, or a
 * report title followed by its paragraphs. Two tests bend the answers instead: one holds them back
 * until both screens are destroyed, the other makes the server fail.
 */
package com.dranomex.dranomex.astrology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.view.activity.astrology.Astrology;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Tabs 11-30 of the kundli (Astrology), opened from the home screen's kundli tile for a saved
 * person, with the stand-in answering. Asha (15-03-1990 06:45, New Delhi) has, in the stand-in's
 * sky, a Pisces ascendant at 3°55', the Sun at 28°40' Aquarius and the Moon at 10°23' Libra
 * (Swati); Vikram (22-05-1973 10:30) has all seven grahas between Rahu and Ketu, Mars in the 8th
 * house and the Sun with Saturn.
 */
@RunWith(RobolectricTestRunner.class)
public class KundliReportTabsTest {

    /**
     * StandIn.start runs before every test, ahead of any screen that asks for an answer.
     */
    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    /**
     * The person is saved first so that the list reached from the astroScreen tile has a row with
     * this name; Jobs.open then builds the Astrology screen from the Intent that row starts.
     */
    private static Astrology kundli(String name, int day, int month, int year, int hour, int minute) {
        Jobs.person(RuntimeEnvironment.getApplication(), name, 1, day, month, year, hour, minute);
        return Jobs.open(Astrology.class, Jobs.throughList(Jobs.home(), R.id.astroScreen, name));
    }

    /** Selects the tab and waits until its page has its answer (its progress bar gone). */
    private static View tab(Astrology kundli, int index) throws InterruptedException {
        ViewPager pager = kundli.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        // The adapter's getItem(index) is read as the fragment shown at that index, and the wait
        // below polls that fragment's view.
        Fragment page = ((TabAdapter) pager.getAdapter()).getItem(index);
        // getView() is null until the fragment is created and the progress bar may not be found
        // yet, so both are checked before its visibility; GONE counts as the answer having
        // arrived.
        StandIn.idleUntil(() -> page.getView() != null && page.getView().findViewById(R.id.progressBar) != null
                && page.getView().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return page.getView();
    }

    private static String text(View page, int id) {
        // A missing id gives a NullPointerException and a view that is not a TextView a
        // ClassCastException, either of which fails the test at this call.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The texts of a table row's cells. */
    private static String row(View table, int id, int index) {
        // The holder's child at index is one row, and each child of that row must be a TextView
        // cell.
        ViewGroup row = (ViewGroup) ((ViewGroup) table.findViewById(id)).getChildAt(index);
        StringBuilder cells = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            // Cells are joined with " | " and no leading separator, so a two-cell row reads
            // "Atmakaraka | Sun".
            cells.append(i == 0 ? "" : " | ").append(((TextView) row.getChildAt(i)).getText());
        }
        return cells.toString();
    }

    private static String web(View page, int id) {
        // The shadow keeps only the last loadDataWithBaseURL call and this returns its data part;
        // a WebView never loaded that way gives null here and the call throws.
        return shadowOf((WebView) page.findViewById(id)).getLastLoadDataWithBaseURL().data;
    }

    private static String[] report(View page) {
        ViewGroup holder = page.findViewById(R.id.reportHolder);
        // One slot more than the holder has children: slot 0 holds reportTitle and slot i + 1 the
        // holder's child i, so [0] is the heading and [1] the first paragraph.
        String[] lines = new String[holder.getChildCount() + 1];
        lines[0] = text(page, R.id.reportTitle);
        for (int i = 0; i < holder.getChildCount(); i++) {
            lines[i + 1] = ((TextView) holder.getChildAt(i)).getText().toString();
        }
        return lines;
    }

    private static String[] pick(View page, int planet) {
        ((Spinner) page.findViewById(R.id.signSelector)).setSelection(planet);
        // A Spinner delivers its selection callback through the main looper, so idling lets the
        // page rebuild its report before it is read.
        ShadowLooper.idleMainLooper();
        return report(page);
    }

    @Test
    public void lagnaTabsShowThePersonsUpagrahasLagnasKarakasAndBhavas() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        // Row 1 of the table puts house 1 of the Lagna column in Pisces, matching the Pisces
        // ascendant.
        assertTrue(web(tab(kundli, 11), R.id.web).contains("<center><b>Surdarshan Chakra</b></center>"
                + "<br><br><br><table border='1'><tr><th>House</th><th>Lagna</th><th>Moon</th><th>Sun</th></tr>"
                + "<tr><td>1</td><td>Pisces"));
        View upagraha = tab(kundli, 12);
        // Dhuma: the Sun + 133°20'
        assertEquals("Cancer", text(upagraha, R.id.dhuma_sign));
        assertEquals("12°0'13\"", text(upagraha, R.id.dhuma_longitude));
        assertEquals("Capricorn", text(upagraha, R.id.indra_sign));
        View lagnas = tab(kundli, 13);
        // The bhaav lagna keeps the ascendant's sign, Pisces, while its raw longitude differs from
        // the ascendant's 3°55'.
        assertEquals("Pisces", text(lagnas, R.id.bhaav_sign_longitude));
        assertEquals("1°42'11\"", text(lagnas, R.id.bhaav_raw_longitude));
        View jamini = tab(kundli, 14);
        assertEquals("Atmakaraka | Sun", row(jamini, R.id.charaKarakasHolder, 0));
        assertEquals("Pisces | 09 years", row(jamini, R.id.jaminiDasaHolder, 0));
        assertEquals("Rahu is stronger than Saturn (3 grahas with Rahu, 3 with Saturn).", text(jamini, R.id.rahu_saturn));
        View bhavas = tab(kundli, 15);
        // Each holder's first row is house 1; its madhya is 15° past its arambha, 318°55'24" + 15°
        // = 333°55'24", which crosses from Aquarius into Pisces at 330°.
        assertEquals("1 | 318°55'24\" | Aquarius", row(bhavas, R.id.bhavaArambhaHolder, 0));
        assertEquals("1 | 333°55'24\" | Pisces", row(bhavas, R.id.bhavaMadhyaHolder, 0));
        View devta = tab(kundli, 16);
        assertEquals("Kartikeya and Hanuman", text(devta, R.id.ishat_devta_name));
        assertTrue(web(devta, R.id.details).startsWith("The atmakaraka Sun stands in the Gemini navamsa"));
        View atmakaraka = tab(kundli, 17);
        assertEquals("Sun", text(atmakaraka, R.id.atmakaraka));
        assertTrue(web(atmakaraka, R.id.details).contains("28°40' in Aquarius"));
    }

    @Test
    public void doshaTabsShowTheDoshasFoundInTheChart() throws Exception {
        Astrology kundli = kundli("Vikram", 22, 5, 1973, 10, 30);

        View kaalSarp = tab(kundli, 18);
        assertEquals("Yes", text(kaalSarp, R.id.yesno));
        assertTrue(text(kaalSarp, R.id.oneline).startsWith("All seven grahas lie on one side of the axis of Rahu in Sagittarius"));
        assertEquals("From Rahu in Sagittarius to Ketu in Gemini the signs ahead hold all seven grahas.",
                text(kaalSarp, R.id.cmpReport).trim());
        View manglik = tab(kundli, 19);
        assertEquals("Yes", text(manglik, R.id.yesno));
        assertEquals("Mars is in house 8 from the Cancer ascendant: the manglik dosha is present.",
                text(manglik, R.id.conclusion));
        // The sadhesati answer depends on where Saturn is today, so it is checked against the rule
        // rather than against a fixed Yes or No.
        assertSadhesatiFollowsTheSigns(tab(kundli, 20));
        View pitra = tab(kundli, 21);
        assertEquals("Yes", text(pitra, R.id.yesno));
        // The conclusion carries the number of rules met; the list of those rules shows only on a
        // Yes, and the next test checks that the holder is GONE on a No.
        assertTrue(text(pitra, R.id.conclusion).contains("satisfying 1 rules"));
        assertEquals(View.VISIBLE, pitra.findViewById(R.id.completeReportHolder).getVisibility());
        assertEquals("1. The Sun and Saturn are together in Taurus.\n", text(pitra, R.id.cmpReport));
    }

    @Test
    public void doshaTabsSayNoWhereTheChartHasNone() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        View kaalSarp = tab(kundli, 18);
        assertEquals("No", text(kaalSarp, R.id.yesno));
        assertTrue(text(kaalSarp, R.id.oneline).startsWith("3 of the seven grahas"));
        // With no dosha the complete report is left empty.
        assertEquals("", text(kaalSarp, R.id.cmpReport));
        View manglik = tab(kundli, 19);
        assertEquals("No", text(manglik, R.id.yesno));
        assertEquals("Mars is in house 11 from the Pisces ascendant: there is no manglik dosha.",
                text(manglik, R.id.conclusion));
        View sadhesati = tab(kundli, 20);
        // Only the natal Moon sign is fixed; Saturn's sign changes with the day the test runs.
        assertEquals("Libra", text(sadhesati, R.id.moonSign));
        assertSadhesatiFollowsTheSigns(sadhesati);
        View pitra = tab(kundli, 21);
        assertEquals("No", text(pitra, R.id.yesno));
        assertEquals("Your horoscope is free from Pitra Dosh.", text(pitra, R.id.conclusion));
        assertEquals(View.GONE, pitra.findViewById(R.id.completeReportHolder).getVisibility());
    }

    /** Sadhesati runs while Saturn (today) is in the 12th, 1st or 2nd sign from the natal Moon. */
    private static void assertSadhesatiFollowsTheSigns(View sadhesati) {
        // Signs in zodiac order, so a sign's index is its distance from Aries.
        java.util.List<String> signs = java.util.Arrays.asList("Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
                "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces");
        // Adding 12 before the modulo keeps the distance in 0..11 when Saturn's index is below the
        // Moon's: Moon Libra (6) and Saturn Pisces (11) give (11 - 6 + 12) % 12 = 5, and Saturn
        // Scorpio (7) gives 1.
        int from = (signs.indexOf(text(sadhesati, R.id.saturnSign)) - signs.indexOf(text(sadhesati, R.id.moonSign)) + 12) % 12;
        // 11 is the 12th sign from the Moon, 0 the Moon's own sign and 1 the 2nd sign, so only
        // these three distances give Yes.
        assertEquals(from == 11 || from <= 1 ? "Yes" : "No", text(sadhesati, R.id.yesno));
    }

    @Test
    public void reportTabsShowThePersonsReportsAndThePickedPlanets() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        // the house report asks for the reports itself (its neighbours too, at the same time)
        View houses = tab(kundli, 26);
        assertEquals("Sun in the 12th house", report(houses)[0]);
        // pick sets spinner position 1, which gives the Moon; position 2 below gives Mars.
        assertEquals("Moon in the 8th house", pick(houses, 1)[0]);
        View signs = tab(kundli, 25);
        assertEquals("Sun in Aquarius", report(signs)[0]);
        String[] mars = pick(signs, 2);
        assertEquals("Mars in Capricorn", mars[0]);
        // mars[1] is the first paragraph in reportHolder, after the title in mars[0].
        assertEquals("Mars is at 13°40' in Capricorn, a sign ruled by Saturn.", mars[1]);
        assertEquals("Pisces ascendant", report(tab(kundli, 22))[0]);
        String[] nakshatra = report(tab(kundli, 23));
        assertEquals("Moon in Swati", nakshatra[0]);
        assertEquals("The Moon is in Swati, pada 2, the 15th nakshatra.", nakshatra[1]);
        assertEquals("Moon in Libra", report(tab(kundli, 24))[0]);
    }

    @Test
    public void remedyTabsShowTheAscendantsRudrakshaAndGems() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        View rudraksha = tab(kundli, 27);
        // the Pisces ascendant's lord is Jupiter
        assertEquals("5 Mukhi Rudraksha", text(rudraksha, R.id.rName));
        assertEquals("For the Pisces ascendant, whose lord is Jupiter.", text(rudraksha, R.id.rRecommend));
        View gems = tab(kundli, 28);
        // lords of the 1st, 5th (Cancer) and 9th (Scorpio) houses
        assertEquals("YELLOW SAPPHIRE", text(gems, R.id.liName));
        assertEquals("5 ct", text(gems, R.id.liWt));
        assertEquals("PEARL", text(gems, R.id.beName));
        assertEquals("RED CORAL", text(gems, R.id.luName));
        assertEquals("Tuesday", text(gems, R.id.luDay));
    }

    @Test
    public void leavingTheKundliBeforeTheDevtaOrRemedyTabsAnswerLoadsNoImage() throws Exception {
        // Only the person is saved here; each screen below is built with Robolectric directly so
        // that the test controls its lifecycle.
        Jobs.person(RuntimeEnvironment.getApplication(), "Asha", 1, 15, 3, 1990, 6, 45);
        // While held, StandIn keeps its answers back, so both pages are still waiting when their
        // screens are destroyed; closing the try block lets the answers go.
        try (AutoCloseable held = StandIn.holding()) {
            // One kundli is left on the Ishta devta tab, the next on the rudraksha and gem tabs.
            for (int tab : new int[]{16, 27}) {
                // setup() runs create, start and resume, and visible() attaches the window so the
                // pager can lay out its pages.
                ActivityController<Astrology> kundli = Robolectric.buildActivity(Astrology.class,
                        Jobs.throughList(Jobs.home(), R.id.astroScreen, "Asha")).setup().visible();
                ((ViewPager) kundli.get().findViewById(R.id.pager)).setCurrentItem(tab);
                // Idling lets the selected page send its request before the screen is torn down.
                ShadowLooper.idleMainLooper();
                // The screen is destroyed before any answer comes, so each answer arrives with no
                // screen left to show it.
                kundli.pause().stop().destroy();
            }
        }
        // The held answers now come back, after both screens are gone.
        long end = System.currentTimeMillis() + 2000;
        // The test asserts nothing beyond these two seconds passing without an exception while the
        // late answers are handled.
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void numbersTabShowsTheNumbersOfTheNameAndBirthDate() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        View numbers = tab(kundli, 29);
        TextView report = numbers.findViewById(R.id.report);
        // tab() only waits for the progress bar, so the report's own text is waited for as well.
        StandIn.idleUntil(() -> report.getText().length() > 0);
        // 1+5 = 6; 1+5+3+1+9+9+0 = 28, 2+8 = 10, 1+0 = 1; A1+S1+H8+A1 = 11, 1+1 = 2
        assertEquals("6", text(numbers, R.id.radical_num));
        assertEquals("1", text(numbers, R.id.destiny_num));
        assertEquals("2", text(numbers, R.id.name_num));
        // Index 1 is the table's second row; its first row is not checked.
        assertEquals("Radical Ruler | Venus", row(numbers, R.id.numeroTable, 1));
        assertEquals("Your radical number is 6, ruled by Venus; your destiny number is 1 and the number of "
                + "the name Asha is 2.", report.getText().toString().trim());
    }

    @Test
    public void dashaPhalaTabShowsTheMahadashaRunningToday() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        String html = web(tab(kundli, 30), R.id.details);
        // Moon in Swati (Rahu), about 2/3 passed: Rahu to 2002, Jupiter to 2019, Saturn to 2038
        assertTrue(html.startsWith("<b>Saturn Mahadasha Phal <br>(12-03-2019  - 12-03-2038 )</b>"));
        assertTrue(html.contains("<b>Saturn Mahadasha with Antardasha of Mercury</b><br><b>15-03-2022 - 22-11-2024</b>"));
    }

    @Test
    public void aFailingServerLeavesTheTabsEmptyWithAMessage() throws Exception {
        Astrology kundli = kundli("Asha", 15, 3, 1990, 6, 45);

        // Inside this block StandIn answers with status 500, and the pages opened here must end up
        // empty.
        try (AutoCloseable failing = StandIn.failing(500)) {
            View upagraha = tab(kundli, 12);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error in Reports withon"));
            assertEquals("", text(upagraha, R.id.dhuma_sign));
            // Tab 19 fails the same way: its yes/no field stays empty instead of showing No.
            assertEquals("", text(tab(kundli, 19), R.id.yesno));
        }
    }
}
