/*
 * Checks the profile screens under Robolectric with StandIn started: creating a profile with
 * ProfileForm, picking, editing and deleting one in ProfileList, and the ranges checked by the
 * advance settings dialog. Profiles are written through DbHelper and read back from it, and
 * ActiveUser is checked after each action that picks or saves a person. Each home tile hands its
 * target on, so the screen started after saving or picking is the one that tile leads to.
 * pickPlace plays the place screen's part by running CustomPlaceSelection and returning its result
 * Intent, and row() lays out the RecyclerView so that its row views exist to be clicked.
 */
package com.dranomex.dranomex.basescreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.Jobs;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.StandIn;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.kp.KpMain;
import com.dranomex.dranomex.models.ProfileModel;
import com.dranomex.dranomex.western.WesternMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start();
    }

    /**
     * Builds a profile at New Delhi's coordinates with a +5.5 zone; only the name, gender and year
     * differ between calls.
     */
    private static ProfileModel profile(String name, int gender, int year) {
        ProfileModel model = new ProfileModel();
        model.setName(name);
        model.setGender(gender);
        model.setDay(1);
        model.setMonth(2);
        model.setYear(year);
        model.setHour(3);
        model.setMin(4);
        model.setLatitude(28.6139);
        model.setLongitude(77.209);
        model.setTzone(5.5);
        model.setPlace("New Delhi, Delhi, India");
        model.setCountry("India");
        model.setZonename("Asia/Kolkata");
        return model;
    }

    /** The chosen place of CustomPlaceSelection, searched against the stand-in server. */
    private static Intent pickPlace(Intent request, String country, String query) throws Exception {
        CustomPlaceSelection places = Jobs.open(CustomPlaceSelection.class, request);
        Spinner countries = places.findViewById(R.id.countrySelection);
        // A country is chosen only on an exact match with a spinner item; with no match the
        // spinner keeps its default.
        for (int i = 0; i < countries.getCount(); i++) {
            if (country.equals(countries.getItemAtPosition(i))) {
                countries.setSelection(i);
            }
        }
        // Idling lets the country selection's listener run before the search is typed.
        ShadowLooper.idleMainLooper();
        ListView list = places.findViewById(R.id.cityList);
        ((SearchView) places.findViewById(R.id.citySearchView)).setQuery(query, false);
        StandIn.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(list, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());
        // The result Intent goes back to the caller, which hands it to the form with
        // receiveResult.
        return shadowOf(places).getResultIntent();
    }

    @Test
    public void createsAProfileFromTheKpTileAndOpensKp() throws Exception {
        Activity home = Robolectric.buildActivity(ScreeSelector.class).setup().get();
        ProfileForm form = Jobs.open(ProfileForm.class, Jobs.tap(home, R.id.kpScreen));

        ((EditText) form.findViewById(R.id.profileName)).setText("Ravi");
        // The female button is saved as gender 0, as the saved profile shows below.
        form.findViewById(R.id.femaleRadioBtn).performClick();
        form.findViewById(R.id.dateBtn).performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 2 is March and is saved as month 3.
        date.updateDate(1990, 2, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.timeBtn).performClick();
        ShadowLooper.idleMainLooper();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(6, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        form.findViewById(R.id.placeBtn).performClick();
        // The place button starts CustomPlaceSelection for a result with
        // ProfileForm.PLACE_REQUEST_CODE.
        ShadowActivity.IntentForResult placeRequest = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ProfileForm.PLACE_REQUEST_CODE, placeRequest.requestCode);
        // receiveResult delivers the picked place to the form's onActivityResult as if the place
        // screen had returned it.
        shadowOf(form).receiveResult(placeRequest.intent, Activity.RESULT_OK,
                pickPlace(placeRequest.intent, "Nepal", "Kath"));

        Intent next = Jobs.tap(form, R.id.generateBtn);
        assertEquals(KpMain.class.getName(), next.getComponent().getClassName());
        List<ProfileModel> saved = new DbHelper(form).getProfiles();
        assertEquals(1, saved.size());
        ProfileModel ravi = saved.get(0);
        assertEquals("Ravi", ravi.getName());
        assertEquals(0, ravi.getGender());
        // The format puts a literal 0 before month and hour, so it only matches single-digit
        // values such as 3 and 6.
        assertEquals("15-03-1990 06:45", ravi.getDay() + "-0" + ravi.getMonth() + "-"
                + ravi.getYear() + " 0" + ravi.getHour() + ":" + ravi.getMin());
        assertEquals("Kathmandu, Bagmati, Nepal", ravi.getPlace());
        assertEquals(27.7172, ravi.getLatitude(), 1e-9);
        assertEquals(85.324, ravi.getLongitude(), 1e-9);
        // 5.75 hours is 5 h 45 min.
        assertEquals(5.75, ravi.getTzone(), 1e-9);
        assertEquals("Asia/Kathmandu", ravi.getZonename());
        // Generating also makes the saved profile the ActiveUser, with the same database id.
        assertEquals("Ravi", ActiveUser.getInstance().getName());
        assertEquals(ravi.getId(), ActiveUser.getInstance().getId());

        // The picked place is the next form's default.
        ProfileForm again = Jobs.open(ProfileForm.class, new Intent(form, ProfileForm.class));
        assertEquals("Kathmandu, Bagmati, Nepal", label(again, R.id.placeBtn));
    }

    /** The row of the list showing name (the list laid out first). */
    private static View row(RecyclerView rows, String name) {
        // The RecyclerView is measured and laid out at 480 by 2000 px so that its row views exist;
        // a row below that height would not be found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void picksAProfileFromTheListOfTheWesternTile() {
        Activity home = Robolectric.buildActivity(ScreeSelector.class).setup().get();
        DbHelper db = new DbHelper(home);
        // The list starts with both saved profiles, and the search narrows it below.
        db.createProfile(profile("Ravi Kumar", 0, 1990));
        db.createProfile(profile("Sita", 1, 1985));
        ProfileList list = Jobs.open(ProfileList.class, Jobs.tap(home, R.id.western));
        RecyclerView rows = list.findViewById(R.id.profileListView);
        assertEquals(2, rows.getAdapter().getItemCount());

        ((EditText) list.findViewById(R.id.searchBox)).setText("RAVI");
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, "Ravi Kumar").performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(WesternMain.class.getName(), next.getComponent().getClassName());
        ActiveUser user = ActiveUser.getInstance();
        assertEquals("Ravi Kumar", user.getName());
        assertEquals(0, user.getGender());
        assertEquals(1990, user.getYear());
        // Picking a row finishes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void editsAProfileAndOpensTheScreenForTheEditedPerson() {
        Activity home = Robolectric.buildActivity(ScreeSelector.class).setup().get();
        DbHelper db = new DbHelper(home);
        db.createProfile(profile("Ravi", 0, 1990));
        // The id is read from ActiveUser just after the first createProfile and is taken as that
        // profile's id.
        int raviId = ActiveUser.getInstance().getId();
        db.createProfile(profile("Sita", 1, 1985));
        ProfileList list = Jobs.open(ProfileList.class, Jobs.tap(home, R.id.lalkitabScreen));
        row(list.findViewById(R.id.profileListView), "Ravi").findViewById(R.id.editBtn).performClick();

        ProfileForm form = Jobs.open(ProfileForm.class, shadowOf(list).getNextStartedActivity());
        EditText name = form.findViewById(R.id.profileName);
        assertEquals("Ravi", name.getText().toString());
        // When editing, updateBtn shows in place of generateBtn.
        assertEquals(View.VISIBLE, form.findViewById(R.id.updateBtn).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.generateBtn).getVisibility());
        name.setText("Ravi Shankar");

        Intent next = Jobs.tap(form, R.id.updateBtn);
        // The class is matched by its name, as no LalKitabHolder type is imported here.
        assertEquals("com.dranomex.dranomex.lalkitab.LalKitabHolder", next.getComponent().getClassName());
        assertEquals("Ravi Shankar", db.getProfileById(raviId).getName());
        assertEquals(1990, db.getProfileById(raviId).getYear());
        assertEquals(raviId, ActiveUser.getInstance().getId());
        assertEquals("Ravi Shankar", ActiveUser.getInstance().getName());
        assertEquals(0, ActiveUser.getInstance().getGender());
    }

    @Test
    public void deletesOnlyAfterAskingAndTheLastDeletionOpensTheForm() {
        Activity home = Robolectric.buildActivity(ScreeSelector.class).setup().get();
        DbHelper db = new DbHelper(home);
        db.createProfile(profile("Ravi", 0, 1990));
        db.createProfile(profile("Sita", 1, 1985));
        ProfileList list = Jobs.open(ProfileList.class, Jobs.tap(home, R.id.numerology));
        RecyclerView rows = list.findViewById(R.id.profileListView);

        row(rows, "Ravi").findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, db.getProfiles().size());
        assertEquals(2, rows.getAdapter().getItemCount());

        row(rows, "Ravi").findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, db.getProfiles().size());
        assertEquals("Sita", db.getProfiles().get(0).getName());
        assertEquals(1, rows.getAdapter().getItemCount());
        // Deleting while other profiles remain starts no screen.
        assertNull(shadowOf(list).getNextStartedActivity());

        row(rows, "Sita").findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getProfiles returns null, not an empty list, once no profile is left.
        assertNull(db.getProfiles());
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ProfileForm.class.getName(), next.getComponent().getClassName());
        // The form gets the goto extra of the tile the list was opened from.
        assertEquals("numerology", next.getStringExtra("goto"));
    }

    @Test
    public void deletingTheOneFoundProfileKeepsTheOthersListed() {
        Activity home = Robolectric.buildActivity(ScreeSelector.class).setup().get();
        DbHelper db = new DbHelper(home);
        db.createProfile(profile("Ravi", 0, 1990));
        db.createProfile(profile("Sita", 1, 1985));
        ProfileList list = Jobs.open(ProfileList.class, Jobs.tap(home, R.id.numerology));
        RecyclerView rows = list.findViewById(R.id.profileListView);
        EditText search = list.findViewById(R.id.searchBox);

        // The search narrows the list to one row, but deleting that row is not taken as deleting
        // the last profile, since another is still saved.
        search.setText("Ravi");
        row(rows, "Ravi").findViewById(R.id.deleteBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());
        search.setText("");
        // Clearing the search lists the remaining profile again.
        assertEquals(1, rows.getAdapter().getItemCount());
        row(rows, "Sita");
        assertEquals("Sita", db.getProfiles().get(0).getName());
    }

    @Test
    public void refusesAnEmptyNameAndSavesNothing() {
        ProfileForm form = Jobs.open(ProfileForm.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileForm.class).putExtra("goto", "kp"));
        // Jobs.tap returns null when no activity starts.
        assertNull(Jobs.tap(form, R.id.generateBtn));
        assertEquals("Name is Required", ShadowToast.getTextOfLatestToast());
        assertNull(new DbHelper(form).getProfiles());
        assertFalse(form.isFinishing());
    }

    @Test
    public void advanceSettingsChecksTheRangesOfLatitudeLongitudeAndTimeZone() {
        ProfileForm form = Jobs.open(ProfileForm.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileForm.class).putExtra("goto", "kp"));
        form.findViewById(R.id.advanceSettings).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is a fragment tagged ADVANCE SETTINGS, and its view holds the fields.
        View dialog = form.getSupportFragmentManager().findFragmentByTag("ADVANCE SETTINGS").getView();
        // Prefilled from the form's place: 28.6139 N, 77.209 E, +5.5.
        assertEquals("28", ((EditText) dialog.findViewById(R.id.latDegree)).getText().toString());
        // 0.6139° × 60 = 36.8', shown cut down to 36.
        assertEquals("36", ((EditText) dialog.findViewById(R.id.latMinute)).getText().toString());
        // The +5.5 zone splits into hour 5 and minute 30.
        assertEquals("30", ((EditText) dialog.findViewById(R.id.minute)).getText().toString());

        ((EditText) dialog.findViewById(R.id.latMinute)).setText("60");
        ((EditText) dialog.findViewById(R.id.longMinute)).setText("75");
        ((EditText) dialog.findViewById(R.id.hour)).setText("14");
        ((EditText) dialog.findViewById(R.id.minute)).setText("20");
        // Minutes of 60 and 75 and an hour of 14 with minute 20 are refused, so all four error
        // views show as soon as the text is set, before saving.
        for (int error : new int[] {R.id.setLaterror, R.id.setLangerror, R.id.sethourerror, R.id.setminuteerror}) {
            assertEquals(View.VISIBLE, dialog.findViewById(error).getVisibility());
        }
        dialog.findViewById(R.id.saveBtn).performClick();
        assertEquals("Please Fill Mendatory fields", ShadowToast.getTextOfLatestToast());

        // A latitude past 90 degrees is refused too, with the minutes and the zone in range.
        ((EditText) dialog.findViewById(R.id.latDegree)).setText("95");
        ((EditText) dialog.findViewById(R.id.latMinute)).setText("51");
        ((EditText) dialog.findViewById(R.id.longMinute)).setText("39");
        ((EditText) dialog.findViewById(R.id.hour)).setText("3");
        ((EditText) dialog.findViewById(R.id.minute)).setText("30");
        // The toast is reset so that the one read next comes from this save.
        ShadowToast.reset();
        dialog.findViewById(R.id.saveBtn).performClick();
        assertEquals("Please Fill Mendatory fields", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.latDegree)).setText("33");
        ((EditText) dialog.findViewById(R.id.latMinute)).setText("51");
        // south, west and minus make the entered values negative when they are saved.
        dialog.findViewById(R.id.south).performClick();
        ((EditText) dialog.findViewById(R.id.longDegree)).setText("70");
        ((EditText) dialog.findViewById(R.id.longMinute)).setText("39");
        dialog.findViewById(R.id.west).performClick();
        ((EditText) dialog.findViewById(R.id.hour)).setText("3");
        ((EditText) dialog.findViewById(R.id.minute)).setText("30");
        dialog.findViewById(R.id.minus).performClick();
        dialog.findViewById(R.id.saveBtn).performClick();
        ShadowLooper.idleMainLooper();

        // Opened again, the dialog shows the west-of-UTC offset as minus 3 h 30 min.
        form.findViewById(R.id.advanceSettings).performClick();
        ShadowLooper.idleMainLooper();
        dialog = form.getSupportFragmentManager().findFragmentByTag("ADVANCE SETTINGS").getView();
        // The hour and minute fields show the offset's size, 3 and 30, without a sign.
        assertEquals("3", ((EditText) dialog.findViewById(R.id.hour)).getText().toString());
        assertEquals("30", ((EditText) dialog.findViewById(R.id.minute)).getText().toString());
        dialog.findViewById(R.id.saveBtn).performClick();
        ShadowLooper.idleMainLooper();

        ((EditText) form.findViewById(R.id.profileName)).setText("Ana");
        Jobs.tap(form, R.id.generateBtn);
        ProfileModel ana = new DbHelper(form).getProfiles().get(0);
        // 33°51' south is -(33 + 51/60) = -33.85 and 70°39' west is -(70 + 39/60) = -70.65; minus
        // 3 h 30 min is -3.5.
        assertEquals(-33.85, ana.getLatitude(), 1e-9);
        assertEquals(-70.65, ana.getLongitude(), 1e-9);
        assertEquals(-3.5, ana.getTzone(), 1e-9);
    }

    /** The text of a FancyButton, which shows it in its child TextView. */
    private static String label(Activity screen, int id) {
        return ((TextView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).getText().toString();
    }
}
