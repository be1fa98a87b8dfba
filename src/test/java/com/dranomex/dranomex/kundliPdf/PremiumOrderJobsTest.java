/*
 * Drives both paid report order flows, the Kundli PDF and the Matching PDF, up to the payment
 * screen. Two people are saved before each test so the person spinners have choices. The helper
 * `order` fills in email and phone, taps checkout and takes the intent the screen starts. The test
 * reads the JSON order from that intent's "data" extra and opens the payment screen with the same
 * intent. The payment screen finishes with an error toast when the order is unpaid. The last test
 * runs three bad email and phone entries through both forms and checks each validation toast.
 */
package com.dranomex.dranomex.kundliPdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumOrderJobsTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
        // Ravi is saved first and Sita second; the tests pick Sita with spinner index 1.
        Jobs.person(RuntimeEnvironment.getApplication(), "Ravi", 0, 1, 2, 1990, 3, 4);
        Jobs.person(RuntimeEnvironment.getApplication(), "Sita", 1, 15, 8, 1992, 14, 30);
    }

    private static <T extends Activity> T screen(Class<T> screen) {
        // Each screen opens through an explicit intent, with no extras.
        return Jobs.open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Fills the order form's email and phone, checks out and returns what the order's answer opens. */
    private static Intent order(Activity form, int email, int phone, int checkout) throws Exception {
        ((EditText) form.findViewById(email)).setText("ravi@example.com");
        ((EditText) form.findViewById(phone)).setText("9876543210");
        form.findViewById(checkout).performClick();
        // peekNextStartedActivity leaves the recorded start in place, so the wait does not use it
        // up; getNextStartedActivity then takes it off the record.
        StandIn.idleUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    /** The payment screen asks its token and, unpaid, says so and closes. */
    private static void refused(Activity payment) throws Exception {
        // The payment screen finishes only after its request is answered, so the test waits for
        // that before reading the toast.
        StandIn.idleUntil(payment::isFinishing);
        assertTrue(payment.isFinishing());
        assertEquals("Some Error Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersTheKundliReportAndIsAnsweredUnpaid() throws Exception {
        KundliPdfScreen form = screen(KundliPdfScreen.class);
        ((Spinner) form.findViewById(R.id.spinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        Intent pay = order(form, R.id.userMailId, R.id.userPhoneNumber, R.id.checkoutBtn);
        JSONObject order = new JSONObject(pay.getStringExtra("data"));
        assertEquals("Sita", order.getString("name"));
        // The order id starts with the report kind and the phone number entered; the rest of the
        // id is not checked.
        assertTrue(order.getString("order_id").startsWith("KUNDLI_PDF-9876543210-"));
        // The payment screen gets the exact intent the order form started, "data" extra included.
        refused(Jobs.open(StartPaymentActivity.class, pay));
    }

    @Test
    public void ordersTheMatchingReportAndIsAnsweredUnpaid() throws Exception {
        MatchingPdfScreen persons = screen(MatchingPdfScreen.class);
        ((Spinner) persons.findViewById(R.id.spinner1)).setSelection(1);
        ShadowLooper.idleMainLooper();
        // Jobs.tap's intent opens the settings form; the male name stays Ravi, and the female year
        // 1992 shows Sita was picked.
        MatchingPdfSetting form = Jobs.open(MatchingPdfSetting.class, Jobs.tap(persons, R.id.checkoutBtn));
        Intent pay = order(form, R.id.userEmail, R.id.userMobile, R.id.startMatchPay);
        JSONObject order = new JSONObject(pay.getStringExtra("data"));
        assertEquals("Ravi", order.getString("m_name"));
        assertEquals(1992, order.getInt("f_year"));
        assertTrue(order.getString("order_id").startsWith("MATCHING_PDF-9876543210-"));
        refused(Jobs.open(StartMatchingPaymentActivity.class, pay));
    }

    @Test
    public void orderFormsCheckEmailAndPhone() {
        Activity kundli = screen(KundliPdfScreen.class);
        Activity matching = Jobs.open(MatchingPdfSetting.class, Jobs.tap(screen(MatchingPdfScreen.class), R.id.checkoutBtn));
        // Each row holds the email field, phone field and checkout button of one form, in the same
        // order as screens.
        int[][] forms = {{R.id.userMailId, R.id.userPhoneNumber, R.id.checkoutBtn}, {R.id.userEmail, R.id.userMobile, R.id.startMatchPay}};
        Activity[] screens = {kundli, matching};
        // Each case holds an email, a phone and the toast expected. The third case has a valid
        // email, so it reaches the phone check.
        String[][] cases = {{"", "9876543210", "Email is required!"}, {"ravi@", "9876543210", "Email is Not Valid!"},
                {"ravi@example.com", "", "Enter your 10 digit mobile number"}};
        for (int f = 0; f < 2; f++) {
            for (String[] c : cases) {
                ((EditText) screens[f].findViewById(forms[f][0])).setText(c[0]);
                ((EditText) screens[f].findViewById(forms[f][1])).setText(c[1]);
                // A null from tap, together with the toast, shows that the bad input stopped the
                // form before any next screen.
                assertNull(Jobs.tap(screens[f], forms[f][2]));
                assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
