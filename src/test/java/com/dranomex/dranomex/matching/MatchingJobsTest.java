/*
 * Drives the matching screens end to end under Robolectric. Persons are saved with Jobs.person, a
 * MatchForm is opened from a home tile, and a boy and a girl are chosen in its two profile
 * dialogs. Tapping matchProfiles then opens either MatchHolder's eight-page pager or
 * LoveCapatibilityActivity. The helpers form and pick carry out that choice, and page moves the
 * pager and waits through StandIn.idleUntil until the shown page holds its answer. The helpers
 * cell, rows and text read the row-per-LinearLayout tables and the TextViews those pages fill.
 */
package com.dranomex.dranomex.matching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.LoveCompatibility.LoveCapatibilityActivity;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.basescreens.ProfileForm;
import com.dranomex.dranomex.basescreens.ScreeSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MatchingJobsTest {

    /**
     * StandIn.start runs before each test, ahead of any screen being opened.
     */
    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    /** MatchForm from the home tile, with the boy and the girl picked in the profile dialogs. */
    private static MatchForm form(ScreeSelector home, int tile, String boy, String girl) {
        // Jobs.tap yields the Intent the tile starts, and Jobs.open builds the MatchForm from it;
        // the male dialog is answered before the female one.
        MatchForm form = Jobs.open(MatchForm.class, Jobs.tap(home, tile));
        pick(form, R.id.maleDialog, "MALE_BOX", boy);
        pick(form, R.id.femaleDialog, "FEMALE_BOX", girl);
        return form;
    }

    private static void pick(MatchForm form, int button, String tag, String name) {
        // The click shows a DialogFragment, and idling the main looper lets its transaction commit
        // so that findFragmentByTag can find it under tag.
        form.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag(tag);
        RecyclerView rows = dialog.requireView().findViewById(R.id.listOfProfile);
        // The list is measured and laid out by hand at 480 by 4000 pixels so that the RecyclerView
        // binds its rows; the tall height leaves room for every row, and getChildAt sees only
        // bound rows.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        // The first row whose name TextView equals name is clicked, and the looper is idled so
        // that the choice reaches the form; if no row matches, the loop falls through to an
        // AssertionError naming the profile.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString())) {
                rows.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no profile " + name);
    }

    /** The texts of row i of a table the pages build (one LinearLayout of TextViews per row). */
    private static String cell(View page, int table, int row, int column) {
        // Each child of the table is a row ViewGroup whose children are TextViews; for example,
        // cell(page, table, 0, 2) reads the third TextView of the first row.
        ViewGroup rows = page.findViewById(table);
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    private static int rows(View page, int table) {
        // Counts the direct children of the table, which are the same rows that cell indexes.
        return ((ViewGroup) page.findViewById(table)).getChildCount();
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Selects page i of the pager and waits until the page's table/view holds the answer. */
    private static View page(MatchHolder holder, int i, int table) throws Exception {
        ViewPager pager = holder.findViewById(R.id.pager);
        // setCurrentItem only asks for the page; idling the looper lets the pager attach and
        // resume that page's fragment before it is looked up.
        pager.setCurrentItem(i);
        ShadowLooper.idleMainLooper();
        // The page is the view of the first fragment that is resumed and has a view; get throws if
        // there is none.
        View page = holder.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getView() != null).findFirst().get().getView();
        // The id may name a table or a plain text: a LinearLayout is ready once it has a row, and
        // anything else is read as a TextView and is ready once its text is non-empty.
        StandIn.idleUntil(() -> page.findViewById(table) instanceof LinearLayout
                ? rows(page, table) > 0 : text(page, table).length() > 0);
        return page;
    }

    @Test
    public void matchesTwoSavedPersonsOnEightPages() throws Exception {
        // The three numbers after the second argument are the day, month and year of birth, as the
        // sun-sign comment in the love-compatibility test reads them.
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 1, 2, 1990, 3, 4);
        Jobs.person(RuntimeEnvironment.getApplication(), "Sita", 1, 15, 8, 1992, 14, 30);
        MatchForm form = form(Jobs.home(), R.id.matchScreen, "Ravi", "Sita");
        MatchHolder holder = Jobs.open(MatchHolder.class, Jobs.tap(form, R.id.matchProfiles));
        ViewPager pager = holder.findViewById(R.id.pager);
        // The pages are visited in order below: 0 birth details, 1 astro details, 2 and 3 planet
        // tables with a chart, 4 ashtakoot, 5 dashakoot, 6 manglik and 7 the report.
        assertEquals(8, pager.getAdapter().getCount());

        View birth = page(holder, 0, R.id.mastrodetailsHolder);
        // Row 0 holds the two names, so in these tables column 0 is the boy, column 2 the girl and
        // column 1 the label between them.
        assertEquals("Ravi", cell(birth, R.id.mastrodetailsHolder, 0, 0));
        assertEquals("Sita", cell(birth, R.id.mastrodetailsHolder, 0, 2));
        // Row 7 must differ between the two columns, which shows that each side was computed from
        // its own birth data.
        assertNotEquals(cell(birth, R.id.mastrodetailsHolder, 7, 0), cell(birth, R.id.mastrodetailsHolder, 7, 2));

        View astro = page(holder, 1, R.id.mastrodetailsHolder);
        assertEquals(18, rows(astro, R.id.mastrodetailsHolder));
        assertEquals("Sign", cell(astro, R.id.mastrodetailsHolder, 1, 1));
        assertNotEquals(cell(astro, R.id.mastrodetailsHolder, 3, 0), cell(astro, R.id.mastrodetailsHolder, 3, 2));

        // Pages 2 and 3 share one layout; the chart container is waited on separately, since a
        // filled table does not imply that the chart has been added.
        for (int i = 2; i <= 3; i++) {
            View planets = page(holder, i, R.id.malePlanetHolder);
            assertEquals(10, rows(planets, R.id.malePlanetHolder));
            assertEquals("Ascendant", cell(planets, R.id.malePlanetHolder, 0, 0));
            StandIn.idleUntil(() -> ((ViewGroup) planets.findViewById(R.id.chartView)).getChildCount() > 0);
            ViewGroup chart = planets.findViewById(R.id.chartView);
            // The last child of chartView must be a ChartView; any children before it are not
            // checked.
            assertTrue(chart.getChildAt(chart.getChildCount() - 1) instanceof ChartView);
        }

        View ashtakoot = page(holder, 4, R.id.ashtakootholder);
        // Koota i may score from 0 up to i + 1, so the maxima run 1, 2, …, 8 and add up to 36; the
        // scores are parsed as doubles, so the sum is compared with totalRec within 1e-9.
        double sum = 0;
        for (int i = 0; i < 8; i++) {
            double got = Double.parseDouble(cell(ashtakoot, R.id.ashtakootholder, i, 1));
            assertTrue(got >= 0 && got <= i + 1);
            sum += got;
        }
        assertEquals(sum, Double.parseDouble(text(ashtakoot, R.id.totalRec)), 1e-9);

        // The dashakoot page uses the same ashtakootholder table id but must have ten rows.
        assertEquals(10, rows(page(holder, 5, R.id.ashtakootholder), R.id.ashtakootholder));

        View manglik = page(holder, 6, R.id.matchManglikConclusion);
        assertTrue(text(manglik, R.id.maleSumText).startsWith("Mars is in house"));
        assertTrue(text(manglik, R.id.femaleManglikYesno).matches("Yes|No"));

        // The page is ready once matcReportConclusion has text, and ashtakootTxt is then read from
        // the same page.
        View report = page(holder, 7, R.id.matcReportConclusion);
        // The report shows the ashtakoot total cast to an int over 36; for example, a sum of 24.5
        // must appear as "24/36".
        assertEquals((int) sum + "/36", text(report, R.id.ashtakootTxt));
    }

    @Test
    public void dashakootConclusionFollowsEighteenPoints() throws Exception {
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 1, 2, 1990, 3, 4);
        Jobs.person(RuntimeEnvironment.getApplication(), "Sita", 1, 15, 8, 1992, 14, 30);
        Jobs.person(RuntimeEnvironment.getApplication(), "Gita", 1, 10, 6, 1991, 9, 15);
        ScreeSelector home = Jobs.home();
        // above[0] records a pair under 18 points and above[1] a pair at 18 or more; between them,
        // the two girls must cover both cases.
        boolean[] above = new boolean[2];
        for (String girl : new String[]{"Sita", "Gita"}) {
            MatchForm form = form(home, R.id.matchScreen, "Ravi", girl);
            MatchHolder holder = Jobs.open(MatchHolder.class, Jobs.tap(form, R.id.matchProfiles));
            View dashakoot = page(holder, 5, R.id.ashtakootholder);
            // page only waited for the table's rows, so the conclusion text is waited on
            // separately before it is compared.
            StandIn.idleUntil(() -> text(dashakoot, R.id.ashtaConclusion).length() > 0);
            // totalRec is parsed as an int here, so on this page the total must be written without
            // a fraction.
            int total = Integer.parseInt(text(dashakoot, R.id.totalRec));
            above[total >= 18 ? 1 : 0] = true;
            // The expected text is the chosen string resource formatted with the total, so both
            // the wording and the number must match.
            assertEquals(holder.getString(total >= 18 ? R.string.dashakootabove18 : R.string.dashkootbelow18, total),
                    text(dashakoot, R.id.ashtaConclusion));
        }
        assertTrue("one pair below 18 points and one at 18 or more", above[0] && above[1]);
    }

    @Test
    public void showsTheLoveCompatibilityOfTwoSavedPersons() throws Exception {
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 1, 2, 1990, 3, 4);
        Jobs.person(RuntimeEnvironment.getApplication(), "Gita", 1, 10, 6, 1991, 9, 15);
        MatchForm form = form(Jobs.home(), R.id.loveCompatibility, "Ravi", "Gita");
        LoveCapatibilityActivity love = Jobs.open(LoveCapatibilityActivity.class, Jobs.tap(form, R.id.matchProfiles));
        // This activity has no pager, so its whole decor view is searched for the result views.
        View page = love.getWindow().getDecorView();
        StandIn.idleUntil(() -> page.findViewById(R.id.percentage) != null && text(page, R.id.percentage).contains("%"));
        // Ravi's Sun (1 February) and Gita's (10 June) stand in sidereal Capricorn and Taurus
        assertTrue(text(page, R.id.firstSunSign).endsWith("Capricorn"));
        // Both sun-sign texts are matched on their endings only, leaving any label before the sign
        // name unchecked.
        assertTrue(text(page, R.id.secondSunSign).endsWith("Taurus"));
        // The pattern requires two spaces after "Match Percentage" and a whole number before the
        // percent sign.
        assertTrue(text(page, R.id.percentage).matches("Match Percentage  \\d+%"));
        assertEquals(2, rows(page, R.id.parent));
    }

    @Test
    public void sendsToProfileFormWithoutSavedPersons() {
        // With no saved persons, the form must start ProfileForm, show the toast and be finishing
        // rather than stay open.
        MatchForm form = Jobs.open(MatchForm.class, Jobs.tap(Jobs.home(), R.id.matchScreen));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(ProfileForm.class.getName(), next.getComponent().getClassName());
        assertEquals("Need to add profile first!", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }
}
