/*
 * Robolectric tests of the yearly report screen for a saved person, reached from the home tile
 * through the person list. One test walks all nine pager tabs and checks each table, chart and
 * spinner against the birth data and the year before the current one. Another picks a later year
 * on the details tab, then checks that the year is saved and that the chart and months tabs load
 * it again. A third opens the screen with no active network.
 */
package com.dranomex.dranomex.view.activity.varshaphal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.model.StringApiResponse;
import com.dranomex.dranomex.utils.ChartView;
import com.dranomex.dranomex.viewModel.varshaphal.VChartViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class VarshphalJobsTest {
    /**
     * The test application, through which the person and the preferences are written and read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /** The first year the year spinner offers to a person born before this year. */
    private final int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
        // The view models' factory is kept in a static field with the first test's application
        // (and its preferences); one process has one application, so each test starts it anew.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // The field is static, so the target object passed to set is null.
        factory.set(null, null);
    }

    private VarshphalActivity open() {
        // Saves Asha with the birth day 15, month 8, year 1990 and time 10:30, which the Date of
        // Birth row must show as 15-08-1990 10:30.
        Jobs.person(context, "Asha", 0, 15, 8, 1990, 10, 30);
        return Jobs.open(VarshphalActivity.class, Jobs.throughList(Jobs.home(), R.id.varshphal, "Asha"));
    }

    /** Shows tab i and returns its view once cond holds of it. */
    private static View tab(VarshphalActivity screen, int i, Predicate<View> cond)
            throws InterruptedException {
        ViewPager pager = screen.findViewById(R.id.pager);
        pager.setCurrentItem(i);
        Fragment page = ((TabAdapter) pager.getAdapter()).getItem(i);
        // The fragment is read from the adapter and its view is polled until cond holds, so a
        // caller reads the tab only once its data is shown.
        StandIn.idleUntil(() -> page.getView() != null && cond.test(page.getView()));
        return page.getView();
    }

    private static int rows(View tab) {
        return ((LinearLayout) tab.findViewById(R.id.basicDetailsHolder)).getChildCount();
    }

    /** The value cell of the row titled title in a two-column table. */
    private static String value(View tab, int holder, String title) {
        LinearLayout table = tab.findViewById(holder);
        for (int i = 0; i < table.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) table.getChildAt(i);
            // Column 0 holds the title and column 1 the value. When no row matches, the method
            // returns null, which the wait conditions treat as not loaded yet.
            if (title.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return ((TextView) row.getChildAt(1)).getText().toString();
            }
        }
        return null;
    }

    private static String cell(View tab, int row, int column) {
        ViewGroup line = (ViewGroup) ((LinearLayout) tab.findViewById(R.id.basicDetailsHolder)).getChildAt(row);
        return ((TextView) line.getChildAt(column)).getText().toString();
    }

    @Test
    public void showsTheNineTabsOfTheYearForTheSavedPerson() throws Exception {
        VarshphalActivity screen = open();
        assertEquals(9, ((ViewPager) screen.findViewById(R.id.pager)).getAdapter().getCount());

        View details = tab(screen, 0, v -> value(v, R.id.basicDetailsHolder, "Age of Native") != null);
        assertEquals(String.valueOf(lastYear), value(details, R.id.basicDetailsHolder, "Varshaphal Year"));
        assertEquals(String.valueOf(lastYear - 1990), value(details, R.id.basicDetailsHolder, "Age of Native"));
        assertEquals("15-08-1990 10:30", value(details, R.id.basicDetailsHolder, "Date of Birth"));
        // The first ten characters are the dd-MM-yyyy day of the return.
        String returnDay = value(details, R.id.basicDetailsHolder, "Varspahal Date").substring(0, 10);
        // With a birthday of 15 August, the return day may fall from the 13th to the 17th of
        // August.
        assertTrue(returnDay, returnDay.matches("1[3-7]-08-" + lastYear));
        assertEquals(7, ((LinearLayout) details.findViewById(R.id.panchDetailsHolder)).getChildCount());

        View chart = tab(screen, 1, v -> ((FrameLayout) v.findViewById(R.id.chartView)).getChildCount() > 0);
        assertTrue(((FrameLayout) chart.findViewById(R.id.chartView)).getChildAt(0) instanceof ChartView);

        View reports = tab(screen, 2, v -> ((TextView) v.findViewById(R.id.text)).length() > 0);
        Spinner planets = reports.findViewById(R.id.planetList);
        assertEquals(9, planets.getCount());
        // Items read like "Sun - X". substring(6) drops those six characters, and the report text
        // must open with "Sun in X".
        String sun = planets.getItemAtPosition(0).toString();
        assertTrue(sun, sun.startsWith("Sun - "));
        assertTrue(((TextView) reports.findViewById(R.id.text)).getText().toString()
                .startsWith("Sun in " + sun.substring(6)));

        View table = tab(screen, 3, v -> ((RecyclerView) v.findViewById(R.id.planetTableView)).getAdapter() != null);
        assertEquals(9, ((RecyclerView) table.findViewById(R.id.planetTableView)).getAdapter().getItemCount());

        View months = tab(screen, 4, v -> ((FrameLayout) v.findViewById(R.id.frame)).getChildCount() > 0);
        Spinner month = months.findViewById(R.id.months_spinner);
        assertEquals(12, month.getCount());
        assertEquals("August - " + lastYear, month.getItemAtPosition(0));
        // The twelve months run from August of the shown year to July of the next year.
        assertEquals("July - " + (lastYear + 1), month.getItemAtPosition(11));

        // The wait conditions ask for the exact count, so a partly filled table is never read.
        assertEquals(7, rows(tab(screen, 5, v -> rows(v) == 7)));
        assertEquals(5, rows(tab(screen, 6, v -> rows(v) == 5)));
        // Saham: the header and six sahams.
        assertEquals(7, rows(tab(screen, 7, v -> rows(v) > 1)));
        // Mudda dasha: the header and nine periods, the first from the day of the return.
        View mudda = tab(screen, 8, v -> rows(v) > 1);
        assertEquals(10, rows(mudda));
        // Row 0 is the header. Column 1 of row 1 is the first period's start, which must equal the
        // return day read on the details tab.
        assertEquals(returnDay, cell(mudda, 1, 1));
        // Row 9 is the ninth and last period, and its end in column 2 falls in August of the next
        // year.
        assertTrue(cell(mudda, 9, 2).endsWith("-08-" + (lastYear + 1)));
    }

    @Test
    public void anotherYearIsAskedAgainAndShownOnTheTabs() throws Exception {
        VarshphalActivity screen = open();
        View details = tab(screen, 0, v -> value(v, R.id.basicDetailsHolder, "Age of Native") != null);
        // The chart fragment is taken before the year change, so its view model can be read both
        // before and after it.
        Fragment chartPage = ((TabAdapter) ((ViewPager) screen.findViewById(R.id.pager)).getAdapter()).getItem(1);
        tab(screen, 1, v -> ((FrameLayout) v.findViewById(R.id.chartView)).getChildCount() > 0);
        String firstChart = chart(chartPage);

        // An always-true condition just brings tab 0 back and waits for its view.
        tab(screen, 0, v -> true);
        ((Spinner) details.findViewById(R.id.months_spinner)).setSelection(2);
        // Position 0 of this spinner is lastYear, so the selection of position 2 above asks for
        // lastYear + 2.
        int year = lastYear + 2;
        StandIn.idleUntil(() -> String.valueOf(year).equals(value(details, R.id.basicDetailsHolder, "Varshaphal Year")));
        assertEquals(String.valueOf(year - 1990), value(details, R.id.basicDetailsHolder, "Age of Native"));
        // The picked year is saved under newVYear.
        assertEquals(year, new SharedPref(context).getInt("newVYear", 0));

        // The chart tab, kept beside the details, asks again for the new year.
        tab(screen, 1, v -> !firstChart.equals(chart(chartPage)));
        assertNotEquals(firstChart, chart(chartPage));
        View months = tab(screen, 4, v -> ((FrameLayout) v.findViewById(R.id.frame)).getChildCount() > 0);
        // After the change, the months tab starts from August of the picked year.
        assertEquals("August - " + year, ((Spinner) months.findViewById(R.id.months_spinner)).getItemAtPosition(0));
    }

    /** The chart answer the chart tab holds. */
    private static String chart(Fragment page) {
        // A ViewModelProvider owned by the fragment returns the VChartViewModel from that
        // fragment's store. A missing answer reads as "".
        StringApiResponse answer = new ViewModelProvider(page).get(VChartViewModel.class).getLiveData().getValue();
        return answer == null ? "" : answer.apiResponse;
    }

    @Test
    public void withoutAConnectionTheScreenCloses() {
        Jobs.person(context, "Asha", 0, 15, 8, 1990, 10, 30);
        // The intent is built while the network is still present, so the home screen and the list
        // open normally and only the yearly screen starts without one.
        Intent intent = Jobs.throughList(Jobs.home(), R.id.varshphal, "Asha");
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen finishes as it starts and shows the toast checked
        // below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        VarshphalActivity screen = Jobs.open(VarshphalActivity.class, intent);
        assertTrue(screen.isFinishing());
        assertEquals("No Internet connected!", ShadowToast.getTextOfLatestToast());
    }
}
