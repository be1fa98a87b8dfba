/*
 * Follows the daily horoscope from the home screen's daily tile through SignSelector's twelve-sign
 * grid to one sign's ViewReport. openSign lays the grid out by hand, clicks a position and opens
 * the activity that the click started, and text reads a report TextView. One test waits until the
 * sections are filled and checks the day's report for Leo. The other runs the same path inside
 * StandIn.failing(500) and checks that the screen stays open with blank sections, a closed
 * progress dialog and an error toast.
 */
package com.dranomex.dranomex.monthly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DailyHoroscopeJobsTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    /** The daily tile's sign grid, and the report screen the sign at position opens. */
    private static ViewReport openSign(int position) {
        SignSelector signs = Jobs.open(SignSelector.class, Jobs.tap(Jobs.home(), R.id.daily));
        RecyclerView grid = signs.findViewById(R.id.recyclerViewForSign);
        // The grid is measured and laid out at 480 by 4000 pixels so that all twelve sign cells
        // are bound and clickable through getChildAt.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        assertEquals(12, grid.getChildCount());
        grid.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
        // The click only records an Intent in Robolectric; Jobs.open builds the ViewReport from
        // it.
        Intent next = shadowOf(signs).getNextStartedActivity();
        return Jobs.open(ViewReport.class, next);
    }

    private static String text(ViewReport report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDaysHoroscopeOfTheChosenSign() throws Exception {
        ViewReport report = openSign(4);
        // health is waited on as the section that shows the report has arrived.
        StandIn.idleUntil(() -> text(report, R.id.health).length() > 0);

        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1; day and month are joined without zero
        // padding, in the order day-month-year.
        String date = today.get(Calendar.DATE) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR);
        // Position 4 of the grid must open Leo: the title is in capitals, while the report text
        // uses "Leo".
        assertEquals("LEO", report.getSupportActionBar().getTitle().toString());
        assertTrue(text(report, R.id.reportHolder), text(report, R.id.reportHolder).startsWith("Leo on " + date + ": the Moon is in "));
        // Each of the four sections must speak of a sign counted from Leo.
        for (int section : new int[]{R.id.love, R.id.finance, R.id.career, R.id.health}) {
            assertTrue(text(report, section), text(report, section).contains(" sign from Leo: "));
        }
        // The latest dialog is the loading dialog, which must be closed once the answer is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anErrorAnswerLeavesTheSectionsBlank() throws Exception {
        // The failing answer lasts only for this block; try-with-resources closes it when the
        // block ends, even if an assert throws.
        try (AutoCloseable failing = StandIn.failing(500)) {
            ViewReport report = openSign(0);
            // The loading dialog is captured right after opening so that its state can be checked
            // once the failure has been handled.
            ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
            // The failure path fills no view to wait on, so the test idles for three seconds of
            // wall-clock time and then checks that nothing was filled.
            long answered = System.currentTimeMillis() + 3000;
            StandIn.idleUntil(() -> System.currentTimeMillis() > answered);
            assertEquals("", text(report, R.id.reportHolder));
            assertEquals("", text(report, R.id.love));
            assertFalse(loading.isShowing());
            // The toast is the only sign of the error, and the activity must not finish because of
            // it.
            assertEquals("Could not load details", ShadowToast.getTextOfLatestToast());
            assertFalse(report.isFinishing());
        }
    }
}
