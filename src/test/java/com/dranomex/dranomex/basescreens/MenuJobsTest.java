/*
 * Checks the home screen's menu items and tiles under Robolectric, with StandIn started and the
 * home screen opened before each test. menu() clicks an options item and returns the Intent it
 * started, or null, and shows() searches the whole window's views for a text, snackbars included.
 * The tests cover the settings and the saved preferences they write, the feedback form's checks,
 * the static pages, the rating dialog driven by visitCount, the share and link intents, and the
 * same menu on the kundli and KP screens. SharedPref values are read back to see what each action
 * saved.
 */
package com.dranomex.dranomex.basescreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.Testimonial;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.kp.KpMain;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.dranomex.dranomex.view.Privacy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * The home screen opened before each test, from which menus and tiles are driven.
     */
    private ScreeSelector home;

    @Before
    public void openHome() throws Exception {
        StandIn.start();
        home = Jobs.home();
    }

    private static Intent menu(Activity screen, int item) {
        // clickMenuItem calls the screen's onOptionsItemSelected; idling runs anything it posts,
        // and the next started Intent is returned, or null when nothing started.
        shadowOf(screen).clickMenuItem(item);
        ShadowLooper.idleMainLooper();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Whether a TextView of the screen's window shows text (snackbars included). */
    private static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares characters, so a TextView holding a Spanned still matches a plain
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        // The search goes depth first through every child, so a text anywhere under the decor view
        // is found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void settingsSwitchTheLanguageAndTheKpAyanamsha() {
        Settings settings = Jobs.open(Settings.class, Jobs.tap(home, R.id.changeLangBtn));
        // The Hindi choice changes the JVM's default Locale, which outlives this test, so it is
        // saved here and restored in finally.
        Locale before = Locale.getDefault();
        try {
            settings.findViewById(R.id.hiBtn).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("hi", new SharedPref(settings).getString("lang", "en"));
            assertEquals("hi", Locale.getDefault().getLanguage());
            Intent restart = shadowOf(settings).getNextStartedActivity();
            assertEquals(ScreeSelector.class.getName(), restart.getComponent().getClassName());
            // The restart clears the task so that the whole app starts again in the new language.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                    restart.getFlags());
            assertTrue(settings.isFinishing());
        } finally {
            Locale.setDefault(before);
        }

        // Opened again from the menu, the screen checks the Hindi button, read back from the saved
        // lang.
        settings = Jobs.open(Settings.class, menu(home, R.id.setting));
        assertEquals(R.id.hiBtn, ((android.widget.RadioGroup) settings.findViewById(R.id.langSwitch))
                .getCheckedRadioButtonId());
        settings.findViewById(R.id.kp_old).performClick();
        // Each KP button saves its value under KP_AYNAMSHA at once; KP_NEW is only the default
        // given to getString.
        assertEquals("KP", new SharedPref(settings).getString("KP_AYNAMSHA", "KP_NEW"));
        settings.findViewById(R.id.kp_laheri).performClick();
        assertEquals("LAHERI", new SharedPref(settings).getString("KP_AYNAMSHA", "KP_NEW"));
        assertEquals("KP Settings changed! Restart the App to apply the effect.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackChecksItsRequiredFieldsThenThanksForTheSentForm() throws Exception {
        Feedback feedback = Jobs.open(Feedback.class, menu(home, R.id.feedback));
        // Each step fills one more field and expects the message for the next empty one: nothing
        // filled asks for the name, the name alone asks for the email, and both ask for the
        // comment.
        String[][] steps = {{null, "Name Required!"}, {"Ravi", "Email Required!"},
                {"ravi@example.org", "Please enter your feedback or suggestion!"}};
        // 0 marks the first step, which fills no field.
        int[] fields = {0, R.id.name, R.id.email};
        for (int i = 0; i < steps.length; i++) {
            if (fields[i] != 0) {
                ((EditText) feedback.findViewById(fields[i])).setText(steps[i][0]);
            }
            feedback.findViewById(R.id.submitBtn).performClick();
            ShadowLooper.idleMainLooper();
            // The message is found among the window's views, while the toast stays null.
            assertTrue(steps[i][1], shows(feedback, steps[i][1]));
            assertNull(ShadowToast.getLatestToast());
        }

        ((EditText) feedback.findViewById(R.id.comment)).setText("Clear readings.");
        feedback.findViewById(R.id.submitBtn).performClick();
        // With all three fields filled the form is sent, and the thanks comes as a toast.
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Feedback has Submitted, Thank you!", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // With StandIn.failing(0) the progress dialog still closes, and no toast is shown.
        try (AutoCloseable dropped = StandIn.failing(0)) {
            feedback.findViewById(R.id.submitBtn).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            assertTrue(progress.isShowing());
            StandIn.idleUntil(() -> !progress.isShowing());
            assertFalse(progress.isShowing());
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void aboutContactTestimonialAndPrivacyShowTheirPages() {
        // About is only checked to open with a content view.
        assertNotNull(Jobs.open(About.class, menu(home, R.id.about)).findViewById(android.R.id.content));
        Contact contact = Jobs.open(Contact.class, menu(home, R.id.contact));
        assertTrue(shows(contact, contact.getString(R.string.contact_text)));
        Testimonial testimonial = Jobs.open(Testimonial.class, Jobs.tap(home, R.id.test));
        assertEquals("https://www.app-site.example/testimonials",
                shadowOf((WebView) testimonial.findViewById(R.id.web)).getLastLoadedUrl());
        Privacy privacy = Jobs.open(Privacy.class, menu(home, R.id.privacy));
        assertEquals("https://www.app-site.example/privacy-policy",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static DialogFragment rateDialog(FragmentActivity screen) {
        // rateApp is the tag the rating dialog is added under; null means it is not showing.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("rateApp");
    }

    @Test
    public void theSeventhOpeningOfTheHomeScreenAsksForARating() {
        Context context = RuntimeEnvironment.getApplication();
        // Every Jobs.home() call opens the home screen again; the one opened before the test was
        // the first, so this loop makes openings 2 to 6 and none of them asks.
        for (int opening = 2; opening <= 6; opening++) {
            assertNull(rateDialog(Jobs.home()));
        }
        // visitCount holds the number of openings so far.
        assertEquals(6, new SharedPref(context).getInt("visitCount", 0));
        ScreeSelector seventh = Jobs.home();
        // Close sets visitCount back to 0 and removes the dialog.
        rateDialog(seventh).getDialog().findViewById(R.id.close).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, new SharedPref(context).getInt("visitCount", 0));
        assertNull(rateDialog(seventh));

        // The menu's rate item shows it whatever the count; rate opens the store page.
        assertNull(menu(seventh, R.id.rate));
        // The count is set to 4 before rate is tapped, so the 0 read afterwards shows that rate
        // also resets it.
        new SharedPref(context).setInt("visitCount", 4);
        rateDialog(seventh).getDialog().findViewById(R.id.rate).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=com.dranomex.dranomex",
                shadowOf(seventh).getNextStartedActivity().getDataString());
        assertEquals(0, new SharedPref(context).getInt("visitCount", 0));
    }

    @Test
    public void shareCheckUpdateAndTheBookTileHandOnTheirLinks() {
        Intent chooser = menu(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND Intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.dranomex.dranomex",
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://play.google.com/store/apps/details?id=com.dranomex.dranomex",
                menu(home, R.id.checkUpdate).getDataString());

        assertEquals("https://www.astrology-app.example/appointment-with-astrologer.php",
                Jobs.tap(home, R.id.book).getDataString());
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        // With no active network the book tile starts nothing, so tap returns null.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(Jobs.tap(home, R.id.book));
    }

    @Test
    public void theReportHoldersMenuItemsDoWhatTheirCodeSays() {
        Jobs.person(home, "Ravi", 0, 1, 2, 1990, 3, 4);
        Astrology kundli = Jobs.open(Astrology.class, Jobs.throughList(home, R.id.astroScreen, "Ravi"));
        // items and screens are paired by index.
        int[] items = {R.id.about, R.id.contact, R.id.feedback, R.id.setting};
        Class<?>[] screens = {About.class, Contact.class, Feedback.class, Settings.class};
        for (int i = 0; i < items.length; i++) {
            assertEquals(screens[i].getName(), menu(kundli, items[i]).getComponent().getClassName());
        }
        assertEquals("http://play.google.com/store/apps/details?id=com.dranomex.dranomex",
                menu(kundli, R.id.checkUpdate).getDataString());
        // rate starts no screen here either; it adds the rating dialog to the kundli screen.
        menu(kundli, R.id.rate);
        assertNotNull(rateDialog(kundli));
        // dashboard finishes the kundli screen.
        menu(kundli, R.id.dashboard);
        assertTrue(kundli.isFinishing());

        KpMain kp = Jobs.open(KpMain.class, Jobs.throughList(home, R.id.kpScreen, "Ravi"));
        assertEquals(Intent.ACTION_CHOOSER, menu(kp, R.id.share).getAction());
    }
}
