/*
 * Robolectric test that opens the premium list from the home tile, picks its second report and
 * checks the landing page built for it. It covers the title, price, section titles, the four-page
 * image pager, the sample PDF link, the buy button's target and the back button.
 */
package com.dranomex.dranomex.view.activity.landingPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.kundliPdf.MatchingPdfScreen;
import com.dranomex.dranomex.view.activity.premiumPages.PremiumPdf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class LandingPageJobTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    @Test
    public void opensTheChosenPremiumReportFromTheHomeTile() throws Exception {
        PremiumPdf premium = Jobs.open(PremiumPdf.class, Jobs.tap(Jobs.home(), R.id.premium));
        RecyclerView rows = premium.findViewById(R.id.recyclerView);
        // The RecyclerView creates its row views only after it is measured and laid out; without
        // this step, getChildAt would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        // Row 1 is the report whose landing page is titled Premium Matching PDF.
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The click starts the landing page from the premium screen, and the intent it started is
        // read back and opened.
        LandingPage landing = Jobs.open(LandingPage.class, shadowOf(premium).getNextStartedActivity());

        assertEquals("Premium Matching PDF", ((TextView) landing.findViewById(R.id.title)).getText().toString());
        assertEquals("251 ₹", ((TextView) landing.findViewById(R.id.price)).getText().toString());
        assertEquals("Description", ((TextView) landing.findViewById(R.id.descTitle)).getText().toString());
        assertEquals("Sample Report", ((TextView) landing.findViewById(R.id.samplePdfTitle)).getText().toString());
        assertEquals(4, ((ViewPager) landing.findViewById(R.id.image)).getAdapter().getCount());

        Intent sample = Jobs.tap(landing, R.id.hindiSampleBtn);
        assertEquals(Intent.ACTION_VIEW, sample.getAction());
        // A real HTTP connection to the sample URL checks the served content type, and disconnect
        // releases the connection.
        HttpURLConnection pdf = (HttpURLConnection) new URL(sample.getDataString()).openConnection();
        assertEquals("application/pdf", pdf.getContentType());
        pdf.disconnect();

        // Buy now must start MatchingPdfScreen, checked through the class name in the started
        // intent.
        assertEquals(MatchingPdfScreen.class.getName(), Jobs.tap(landing, R.id.buyNow).getComponent().getClassName());
        Jobs.tap(landing, R.id.back);
        assertTrue(landing.isFinishing());
    }
}
