/*
 * Collects a birth profile (name, gender, date, time and place with coordinates, time zone offset,
 * country and zone name), then saves it as a new row or updates an existing one through DbHelper.
 * When a save succeeds, it opens the chart screen named by the "goto" extra. onCreate first fills
 * the fields from the stored home-place preferences and the current clock, or, in edit mode, from
 * the stored profile. The picker callbacks, onActivityResult and the advanced-settings callback
 * then overwrite those fields. The save and update branches of onClick copy whatever the fields
 * hold at that moment into a ProfileModel. Picking a place through the custom selection screen
 * also writes it back to preferences, so it becomes the default place on the next visit.
 */
package com.dranomex.dranomex.basescreens;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.kp.KpMain;
import com.dranomex.dranomex.lalkitab.LalKitabHolder;
import com.dranomex.dranomex.models.ProfileModel;
import com.dranomex.dranomex.numerology.NumerologyHome;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.CommonDatePicker;
import com.dranomex.dranomex.utils.CommonTimePicker;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.activity.astrology.Astrology;
import com.dranomex.dranomex.view.activity.varshaphal.VarshphalActivity;
import com.dranomex.dranomex.western.WesternMain;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.Calendar;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * One instance receives every callback that feeds the form: button clicks, the date and time
 * pickers, and AdvanceSettingDialog's result through the three-argument finish overload.
 */
public class ProfileForm extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, AdvanceSettingDialog.OnMyDialogResult {
    /**
     * Request code for CustomPlaceSelection, matched in onActivityResult to read the chosen
     * place's extras.
     */
    public static final int PLACE_REQUEST_CODE = 121;
    private String name;
    RadioButton maleRadioBtn, femaleRadioBtn;

    /**
     * Row id of the profile loaded in edit mode, passed to updateUserId. It keeps the int default
     * of 0 in create mode, where only the save button is meant to act.
     */
    private int upatedId;
    private Calendar calendar;
    /**
     * month is kept 1-based (1 to 12), as it is stored and shown. Only the Calendar and picker
     * calls shift it to 0-based and back. sec is always 0.
     */
    private int day, month, year, hour, min, sec;
    /**
     * Fallback values only. onCreate replaces them with the stored "hplace", "hlat", "hlon",
     * "htz", "hcountry" and "hzonename" preferences, which a picked place is saved under.
     */
    private double lat = 28.6139, lon = 77.2090, tz = 5.5;
    private String place = "New Delhi", country = "India", zonename = "Asia/Kolkata";
    /**
     * 1 means male and 0 means female, as set by the radio listener and read back in edit mode. It
     * stays 1 until a radio button is checked.
     */
    private int gender = 1;

    private DbHelper dbHelper;

    private EditText nameEdit;
    private RadioGroup genderGroup;
    private FancyButton saveBtn, updateBtn, dateBtn, timeBtn, placeBtn, advanceSettings;

    private SharedPref sharedPref;

    /**
     * Indeterminate dialog shown after a place is picked. The custom-place branch dismisses it in
     * the same call once the preferences are written.
     */
    private ProgressDialog pD;

    private ApiInterface apiInterface;
    private ApiInterface apiInterfacePlace;

    /**
     * Setup runs in a fixed order: stored defaults first, then views, then the clock, then intent
     * extras. Edit mode comes last so that the loaded profile overwrites both the clock values and
     * the stored place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_form);
        dbHelper = new DbHelper(this);
        sharedPref = new SharedPref(this);

        calendar = Calendar.getInstance();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        place = sharedPref.getString("hplace", "New Delhi");
        // These keys are written as "" + a double, so they parse back. A non-numeric stored value
        // would throw here.
        lat = Double.parseDouble(sharedPref.getString("hlat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("hlon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("htz", "5.5"));
        country = sharedPref.getString("hcountry", "India");
        zonename = sharedPref.getString("hzonename", "Asia/Kolkata");

        femaleRadioBtn = findViewById(R.id.femaleRadioBtn);
        maleRadioBtn = findViewById(R.id.maleRadioBtn);

        nameEdit = findViewById(R.id.profileName);

        dateBtn = findViewById(R.id.dateBtn);
        timeBtn = findViewById(R.id.timeBtn);
        placeBtn = findViewById(R.id.placeBtn);
        saveBtn = findViewById(R.id.generateBtn);
        updateBtn = findViewById(R.id.updateBtn);
        genderGroup = findViewById(R.id.genderGroup);

        advanceSettings = findViewById(R.id.advanceSettings);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setTitle("Please wait!");
        pD.setMessage("Fetching Timezone..");

        // Calendar.MONTH is 0-based, so March (2) is held as 3.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        sec = 0;

        dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
        timeBtn.setText(BasicConverter.getTimeInFormat(hour, min, sec));
        placeBtn.setText(place);

        dateBtn.setOnClickListener(this);
        timeBtn.setOnClickListener(this);
        placeBtn.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        advanceSettings.setOnClickListener(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Keeps the target screen name. The save and update branches read the same extra straight
        // from the intent.
        if (getIntent().hasExtra("goto")) {
            gotoName = getIntent().getStringExtra("goto");
        }


        // The up arrow is hidden only when the extra is present and true.
        if (getIntent().hasExtra("backDisabled")) {
            if (getIntent().getBooleanExtra("backDisabled", false)) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }

        // Edit mode needs both "isEdit" true and an "id" extra. A missing id asks the database for
        // -1.
        if (getIntent().hasExtra("isEdit")) {
            if (getIntent().getBooleanExtra("isEdit", false)) {
                ProfileModel profileModel = dbHelper.getProfileById(getIntent().getIntExtra("id", -1));

                nameEdit.setText(profileModel.getName());
                name = profileModel.getName();

                day = profileModel.getDay();
                month = profileModel.getMonth();
                year = profileModel.getYear();

                hour = profileModel.getHour();
                min = profileModel.getMin();
                sec = 0;

                lat = profileModel.getLatitude();
                lon = profileModel.getLongitude();
                tz = profileModel.getTzone();

                place = profileModel.getPlace();
                country = profileModel.getCountry();
                zonename = profileModel.getZonename();
                upatedId = profileModel.getId();

                gender = profileModel.getGender();

                // Any stored gender other than 1 checks the female button.
                if (gender == 1) {
                    maleRadioBtn.setChecked(true);
                } else {
                    femaleRadioBtn.setChecked(true);
                }
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                timeBtn.setText(BasicConverter.getTimeInFormat(hour, min, 0));
                placeBtn.setText(place);

                // Swapping the buttons routes the click to the update branch, which writes to
                // upatedId instead of creating a new row.
                saveBtn.setVisibility(View.GONE);
                updateBtn.setVisibility(View.VISIBLE);
            } else {
                saveBtn.setVisibility(View.VISIBLE);
                updateBtn.setVisibility(View.GONE);
            }
        }

        // Registered after the edit-mode setChecked calls, so those calls do not fire it. Gender
        // was already copied from the model.
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (group.getCheckedRadioButtonId() == R.id.maleRadioBtn) {
                    gender = 1;
                } else if (group.getCheckedRadioButtonId() == R.id.femaleRadioBtn) {
                    gender = 0;
                }
            }
        });

    }

    /**
     * Every item returns true, including items none of these branches match.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's own package id.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }

        return true;
    }

    /**
     * Dispatches on the clicked view's id. Only the save and update branches leave the activity,
     * and they do so only after a successful database write.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dateBtn:
                // The picker expects a 0-based month, so month - 1 is passed. onDateSet adds the 1
                // back.
                CommonDatePicker datePickerFragment = CommonDatePicker
                        .newInstance(day, month - 1, year);
                datePickerFragment.show(getSupportFragmentManager(), "DATE_PICKER");
                break;
            case R.id.timeBtn:
                CommonTimePicker timePickerFragment = CommonTimePicker.newInstance(hour, min, true);
                timePickerFragment.show(getSupportFragmentManager(), "TIME_PICKER");
                break;
            case R.id.placeBtn:
                // The chosen place comes back in onActivityResult under PLACE_REQUEST_CODE.
                startActivityForResult(new Intent(this, CustomPlaceSelection.class), PLACE_REQUEST_CODE);
                break;
            case R.id.generateBtn:
                // Only an empty name or a name of exactly one space is refused. Any other text,
                // including longer runs of spaces, is accepted.
                if (!nameEdit.getText().toString().isEmpty() && !nameEdit.getText().toString().equalsIgnoreCase(" ")) {
                    ProfileModel model = new ProfileModel();
                    model.setName(nameEdit.getText().toString());
                    model.setDay(day);
                    model.setMonth(month);
                    model.setYear(year);
                    model.setHour(hour);
                    model.setMin(min);
                    // The form has no seconds input, so every profile is saved with 0 seconds.
                    model.setSec(0);
                    model.setLatitude(lat);
                    model.setLongitude(lon);
                    model.setTzone(tz);
                    model.setGender(gender);
                    model.setPlace(place);
                    model.setCountry(country);
                    model.setZonename(zonename);
                    // createProfile reports success as a boolean. On failure the activity stays
                    // open with the entered values.
                    if (dbHelper.createProfile(model)) {
                        // Matches "goto" case-insensitively against six screen names. For example,
                        // "KP" opens KpMain. An unmatched value or a missing extra opens
                        // Astrology. The form is then finished, so back does not return to it.
                        Intent intent = getIntent().hasExtra("goto") ? getIntent().getStringExtra("goto").equalsIgnoreCase("varshphal") ? new Intent(this, VarshphalActivity.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("astrology") ? new Intent(this, Astrology.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("numerology") ? new Intent(this, NumerologyHome.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("kp") ? new Intent(this, KpMain.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("lalkitab") ? new Intent(this, LalKitabHolder.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("western") ? new Intent(this, WesternMain.class) : new Intent(this, Astrology.class) : new Intent(this, Astrology.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(this, "Database Error! Could not create profile! (Error:00)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Name is Required", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.updateBtn:
                if (!nameEdit.getText().toString().isEmpty() && !nameEdit.getText().toString().equalsIgnoreCase(" ")) {
                    ProfileModel model = new ProfileModel();
                    model.setName(nameEdit.getText().toString());
                    model.setDay(day);
                    model.setMonth(month);
                    model.setYear(year);
                    model.setHour(hour);
                    model.setMin(min);
                    model.setSec(0);
                    model.setLatitude(lat);
                    model.setLongitude(lon);
                    model.setTzone(tz);
                    model.setGender(gender);
                    model.setPlace(place);
                    model.setCountry(country);
                    model.setZonename(zonename);
                    // Overwrites the row loaded in onCreate, using the same field-to-model copy as
                    // the save branch.
                    if (dbHelper.updateUserId(upatedId, model)) {
                        // Same goto mapping as the save branch, with Astrology as the fallback.
                        Intent intent = getIntent().hasExtra("goto") ? getIntent().getStringExtra("goto").equalsIgnoreCase("varshphal") ? new Intent(this, VarshphalActivity.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("astrology") ? new Intent(this, Astrology.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("numerology") ? new Intent(this, NumerologyHome.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("kp") ? new Intent(this, KpMain.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("lalkitab") ? new Intent(this, LalKitabHolder.class) : getIntent().getStringExtra("goto").equalsIgnoreCase("western") ? new Intent(this, WesternMain.class) : new Intent(this, Astrology.class) : new Intent(this, Astrology.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(this, "Database Error! Could not create profile! (Error:01)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "Name is Required", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.advanceSettings:
                FragmentManager fm = getSupportFragmentManager();
                // The dialog starts from the current coordinates and offset. Edited values return
                // through finish(lat, lon, tz).
                AdvanceSettingDialog advanceSettingDialog = AdvanceSettingDialog.newInstance(lat, lon, tz);
                advanceSettingDialog.show(fm, "ADVANCE SETTINGS");
                break;
        }
    }

    /**
     * Request code for a Places Autocomplete result. That branch takes the address and coordinates
     * from the returned Place.
     */
    private static final int AUTOCOMPLETE_REQUEST_CODE = 9;
    /**
     * Copied from the "goto" extra in onCreate.
     */
    private String gotoName;

    /**
     * Handles two request codes. The autocomplete branch changes only place, lat and lon. The
     * custom-place branch also sets country, zonename and tz, and stores them all as the next
     * default.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Place place;
                place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                // The address string becomes the saved place label, and the same text is shown on
                // the button.
                this.place = place.getAddress();

                placeBtn.setText(place.getAddress());
                lat = latLng.latitude;
                lon = latLng.longitude;

                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month + 1);
                calendar.set(Calendar.YEAR, year);

                long timestamp = calendar.getTimeInMillis() / 1000L;
                pD.show();
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Autocomplete.getStatusFromIntent(data);
            }
        } else if (requestCode == PLACE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Coordinates arrive as strings and are parsed to doubles below. A non-numeric
                // value would throw.
                String latitude = data.getStringExtra("latitude");
                String longitude = data.getStringExtra("longitude");
                String place_name = data.getStringExtra("place_name");
                String state_name = data.getStringExtra("state_name");
                String country_name = data.getStringExtra("country_name");

                country = data.getStringExtra("country_name");
                zonename = data.getStringExtra("zone_name");

                lat = Double.parseDouble(latitude);
                lon = Double.parseDouble(longitude);


                // Builds the label as "place, state, country", for example "Pune, Maharashtra,
                // India". The same text goes to the button and to the "hplace" preference.
                place = place_name + ", " + state_name + ", " + country_name;

                placeBtn.setText(place_name + ", " + state_name + ", " + country_name);
                // The offset comes as "H.MM", hours and minutes: the minutes are a fraction of an
                // hour ("+5.45" is 5.75). It is replaced by 5.5 below when the country is India.
                String[] offset = data.getStringExtra("tz").split("\\.");
                // The fraction takes the sign of the hour part. For example, "-3.30" gives -3.0,
                // then 30 / 60.0 = 0.5 signed negative, so the offset is -3.5. "1" has no fraction
                // and stays 1.0.
                tz = Double.parseDouble(offset[0]);
                if (offset.length > 1) {
                    tz += Math.copySign(Integer.parseInt(offset[1]) / 60.0, tz);
                }
                Log.d("COUNTRY_NAME", "onActivityResult: " + country_name);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month + 1);
                calendar.set(Calendar.YEAR, year);

                long timestamp = calendar.getTimeInMillis() / 1000L;
                pD.show();

                // Places in India always use IST regardless of the returned offset
                if (country_name.trim().equalsIgnoreCase("India")) {
                    try {
                        tz = 5.5;
                        // onCreate reads these "h"-prefixed keys back, so the picked place is the
                        // next form's default. name is assigned only in edit mode.
                        sharedPref.setString("name", name);
                        sharedPref.setString("hplace", place);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        sharedPref.setString("hcountry", "" + country);
                        sharedPref.setString("hzonename", "" + zonename);

                        // Closes the dialog shown above once the preferences are written.
                        if (pD.isShowing()) {
                            pD.dismiss();
                        }
                    } catch (Exception e) {
                        // Writes the same values again so the place is still stored as the default
                        // if a write in the try block threw.
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("name", name);
                        sharedPref.setString("hplace", place);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        sharedPref.setString("hcountry", "" + country);
                        sharedPref.setString("hzonename", "" + zonename);
                        if (pD.isShowing()) {
                            pD.dismiss();
                        }
                    }

                } else {
                    // Outside India the offset parsed from the "tz" extra is kept as is.
                    try {
                        sharedPref.setString("name", name);
                        sharedPref.setString("hplace", place);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        sharedPref.setString("hcountry", "" + country);
                        sharedPref.setString("hzonename", "" + zonename);
                        if (pD.isShowing()) {
                            pD.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Autocomplete.getStatusFromIntent(data);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /*Date Calendar..*/
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's monthOfYear is 0-based, so 11 is stored and shown as month 12.
        this.year = year;
        month = monthOfYear + 1;
        day = dayOfMonth;
        dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
    }

    /*Time Picker..*/
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Minutes come from the picker, and seconds are always shown as 0 to match the saved
        // value.
        hour = hourOfDay;
        min = minute;
        timeBtn.setText(BasicConverter.getTimeInFormat(hour, min, 0));
    }

    /**
     * AdvanceSettingDialog result. This is an overload with the same name as Activity.finish(),
     * and it does not close the activity. It replaces lat, lon and tz, but leaves the place label,
     * country and zonename unchanged.
     */
    @Override
    public void finish(double lat, double lon, double tz) {
        this.lat = lat;
        this.lon = lon;
        this.tz = tz;
    }
}
