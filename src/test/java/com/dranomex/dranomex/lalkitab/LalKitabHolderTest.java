/*
 * Drives the Lal Kitab screen from the home screen's tile for a saved person. The helper `open`
 * waits until the pager has its adapter. The first test walks all seven tabs: basic details,
 * chart, dasha periods with the antardasha dialog, houses, planets, debts and remedies. On the
 * remedies tab it changes the year spinner and waits for the new answer. Other tests check the
 * no-debt panel, and that a refused or failed request leaves the pager without an adapter and
 * shows a toast. The last test checks that a remedies request failing after the screen is
 * destroyed still shows its toast.
 */
package com.dranomex.dranomex.lalkitab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LalKitabHolderTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    /** The holder's pager, from the Lal Kitab tile for the saved person, once its tabs are built. */
    private static ViewPager open(String name, int day, int month, int year, int hour, int minute)
            throws Exception {
        // Saves the person first, so the list behind the tile can offer the name.
        Jobs.person(RuntimeEnvironment.getApplication(), name, 0, day, month, year, hour, minute);
        LalKitabHolder holder = Jobs.open(LalKitabHolder.class,
                Jobs.throughList(Jobs.home(), R.id.lalkitabScreen, name));
        ViewPager pager = holder.findViewById(R.id.pager);
        // The adapter appears only once the answers have come back, so returning earlier would
        // hand back an empty pager.
        StandIn.idleUntil(() -> pager.getAdapter() != null);
        return pager;
    }

    private static Fragment page(ViewPager pager, int i) {
        pager.setCurrentItem(i);
        ShadowLooper.idleMainLooper();
        // The looper is idled first, so the fragment returned for i has been attached and has a
        // view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of cell i of a row built of TextViews. */
    private static String cell(ViewGroup table, int row, int i) {
        return ((TextView) ((ViewGroup) table.getChildAt(row)).getChildAt(i)).getText().toString();
    }

    @Test
    public void showsTheSevenTabsTheDashaDialogAndTheRemediesOfASavedPerson() throws Exception {
        // Born 2 Oct 1985, 08:30, New Delhi: Libra rising, the Sun and Mercury in house 12, Saturn
        // and Ketu in 1, Rahu in 7.
        ViewPager pager = open("Ravi", 2, 10, 1985, 8, 30);
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("Lal Kitab Remedies", pager.getAdapter().getPageTitle(6));

        assertEquals("Ravi", cell(page(pager, 0).getView().findViewById(R.id.basicDetailsHolder), 0, 1));

        View chart = page(pager, 1).getView();
        View drawn = ((FrameLayout) chart.findViewById(R.id.chartView)).getChildAt(0);
        // planets is a private field read by reflection; entry 0 holds the first house's graha
        // abbreviations, each followed by a space, so Saturn and Ketu give "Sa Ke ".
        assertEquals("Sa Ke ", ((String[]) ReflectionHelpers.getField(drawn, "planets"))[0]);
        ViewGroup chartTable = chart.findViewById(R.id.tableHolder);
        assertEquals("Saturn Aries Debilitated No House 1", row(chartTable, 6));

        Fragment dasha = page(pager, 2);
        ViewGroup periods = dasha.getView().findViewById(R.id.dashaHolder);
        // Periods start at the birth date, in dd-MM-yyyy form; each shown here lasts six years, so
        // Rahu's begins where Saturn's ends.
        assertEquals("Saturn 02-10-1985 02-10-1991 6 years", row(periods, 0));
        assertEquals("Rahu 02-10-1991 02-10-1997 6 years", row(periods, 1));
        // Tapping a period row opens the ANTARDASHA dialog in the dasha fragment's child manager;
        // the looper is idled so the dialog's view exists.
        periods.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        View antar = ((DialogFragment) dasha.getChildFragmentManager().findFragmentByTag("ANTARDASHA")).getView();
        assertEquals("Rahu", text(antar, R.id.name));
        assertEquals("Rahu", text(antar, R.id.antar1));
        // The first sub-period of Rahu's period ends in 1993, and the third ends on 02-10-1997,
        // the same day as the whole period.
        assertEquals("02-10-1993", text(antar, R.id.antarend1));
        assertEquals("Jupiter", text(antar, R.id.antar3));
        assertEquals("02-10-1997", text(antar, R.id.antarend3));

        // House 1: Mars rules it, the Sun's seat, Venus (lord of Libra) its fate, Saturn debilitated.
        ViewGroup houses = page(pager, 3).getView().findViewById(R.id.tableHolder);
        assertEquals(12, houses.getChildCount());
        // Columns read: house, lord, seat, fate, a Yes/No flag, a dash, and the debilitated graha,
        // as in the comment above.
        assertEquals("1 Mars Sun Venus No - Saturn", row(houses, 0));

        ViewGroup planets = page(pager, 4).getView().findViewById(R.id.tableHolder);
        assertEquals("Jupiter Cancer Exalted Yes House 4", row(planets, 4));

        View debts = page(pager, 5).getView();
        // When debts exist, the no-debt panel is hidden and one row per debt fills yesDebt; cell 4
        // names the graha and house.
        assertEquals(View.GONE, debts.findViewById(R.id.noDebt).getVisibility());
        ViewGroup owed = debts.findViewById(R.id.yesDebt);
        assertEquals(2, owed.getChildCount());
        assertEquals("Mercury in house 12", cell(owed, 0, 4));
        assertEquals("Rahu in house 7", cell(owed, 1, 4));

        View remedies = page(pager, 6).getView();
        // The remedies text comes from a request of its own, so the test waits for the heading to
        // fill before reading it.
        StandIn.idleUntil(() -> text(remedies, R.id.head).length() > 0);
        assertEquals("Sun in 12 House", text(remedies, R.id.head));
        ((Spinner) remedies.findViewById(R.id.yearSpinner)).setSelection(6);
        // The heading already holds the Sun's text, so the wait must check for Saturn's heading,
        // not just any text.
        StandIn.idleUntil(() -> text(remedies, R.id.head).startsWith("Saturn"));
        assertEquals("Saturn in 1 House", text(remedies, R.id.head));
        assertEquals("Give black sesame on a Saturday.",
                ((TextView) ((ViewGroup) remedies.findViewById(R.id.parent)).getChildAt(0)).getText().toString());
    }

    @Test
    public void theDebtsTabShowsTheNoDebtPanelForAPersonWithoutDebts() throws Exception {
        // Born 15 Mar 1990, 06:45, New Delhi: no graha in a house that makes a debt.
        ViewPager pager = open("Asha", 15, 3, 1990, 6, 45);
        View debts = page(pager, 5).getView();
        // Without debts the two panels swap visibility: the no-debt panel shows and the table is
        // hidden.
        assertEquals(View.VISIBLE, debts.findViewById(R.id.noDebt).getVisibility());
        assertEquals(View.GONE, debts.findViewById(R.id.yesDebt).getVisibility());
        // The remedies tab beside it has asked for the Sun's remedies: its answer lands here.
        View remedies = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(6).getView();
        // Waiting here lets that request finish within this test, so its answer does not arrive
        // after the test ends.
        StandIn.idleUntil(() -> text(remedies, R.id.head).length() > 0);
    }

    @Test
    public void aRefusedOrFailedRequestBuildsNoTabsAndSaysSo() throws Exception {
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 2, 10, 1985, 8, 30);
        // First the houses request alone is refused with status 500, then every call fails.
        for (int i = 0; i < 2; i++) {
            // Round 0 refuses only the request whose query carries api_name=LALKITAB_HOUSES; round
            // 1 fails every call. Each setting ends when the try block closes.
            try (AutoCloseable server = i == 0 ? StandIn.refusing("api_name=LALKITAB_HOUSES", 500) : StandIn.failing(0)) {
                // Clearing toasts each round makes the wait below stop only on this round's toast.
                ShadowToast.reset();
                LalKitabHolder holder = Jobs.open(LalKitabHolder.class,
                        Jobs.throughList(Jobs.home(), R.id.lalkitabScreen, "Ravi"));
                StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
                assertEquals("Error while retrieving the data", ShadowToast.getTextOfLatestToast());
                // The progress dialog must be closed even though the data never arrived.
                assertFalse(ShadowDialog.getLatestDialog().isShowing());
                assertNull(((ViewPager) holder.findViewById(R.id.pager)).getAdapter());
            }
        }
    }

    @Test
    public void aRemediesRequestThatFailsAfterTheUserLeftStillSaysSo() throws Exception {
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 2, 10, 1985, 8, 30);
        ActivityController<LalKitabHolder> screen = Robolectric.buildActivity(LalKitabHolder.class,
                Jobs.throughList(Jobs.home(), R.id.lalkitabScreen, "Ravi")).setup().visible();
        ViewPager pager = screen.get().findViewById(R.id.pager);
        StandIn.idleUntil(() -> pager.getAdapter() != null);
        try (AutoCloseable failing = StandIn.failing(0)) {
            // The remedies tab asks for the Sun's remedies; the screen is gone before the call fails.
            pager.setCurrentItem(6);
            // Moving to tab 6 and idling the looper sends the remedies request for the Sun before
            // the screen is torn down.
            ShadowLooper.idleMainLooper();
            screen.pause().stop().destroy();
            StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        }
        // Read after failing is closed, so the toast the destroyed screen left behind is the one
        // checked.
        assertEquals("Some Error Occured!", ShadowToast.getTextOfLatestToast());
    }

    /** The texts of a table row, joined by spaces. */
    private static String row(ViewGroup table, int i) {
        ViewGroup row = (ViewGroup) table.getChildAt(i);
        StringBuilder texts = new StringBuilder();
        // Cells are joined by one space with none before the first, so a cell ending in a space
        // keeps it inside the joined text.
        for (int c = 0; c < row.getChildCount(); c++) {
            texts.append(c == 0 ? "" : " ").append(((TextView) row.getChildAt(c)).getText());
        }
        return texts.toString();
    }
}
