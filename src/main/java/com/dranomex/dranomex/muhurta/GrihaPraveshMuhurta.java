/*
 * Shows the Griha Pravesh muhurta dates for one year in a table and lets the user change the year
 * or the place. Every year change, whether from the spinner, the previous and next buttons or a
 * date dialog, goes through a shared Calendar that is written back to the ActiveDate singleton.
 * Each change then ends in callNewMuhurtaAPI, which posts the language and year and rebuilds the
 * table through makeThreeColumns. Place selection returns in onActivityResult, which stores the
 * coordinates, name and time zone in SharedPref. Places outside India get their offset in hours
 * from a time-zone API call.
 */
package com.dranomex.dranomex.muhurta;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.CustomPlaceSelection;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ActiveDate;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrihaPraveshMuhurta
        extends AppCompatActivity
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Process-wide date holder; onCreate takes its calendar, and every date change here calls
     * setCalendar so other screens see the same date.
     */
    private ActiveDate activeDate;
    /**
     * Client for the astrology backend, created in onCreate; the muhurta request itself goes
     * through SendPostRequest instead.
     */
    private ApiInterface apiInterface;
    /**
     * Client for the place and time-zone service; it is used only for the getTimeZoneApi lookups
     * in onActivityResult.
     */
    private ApiInterface apiInterfacePlace;
    /**
     * Working date shared by the year navigation, onDateSet and the place handlers; its year
     * decides which year is requested.
     */
    private Calendar calendar;
    /**
     * Year last picked in the spinner, parsed from yearList at the chosen position.
     */
    private int currentMonth;
    private int currentYear;
    /**
     * Mirror of the calendar's day, month and year; month is 1-based here, for example 3 for
     * March, while Calendar uses 0-based months.
     */
    private int dayOfMonth;
    private FancyButton dateBtn;
    private String lang;
    private int month;
    private FancyButton nextBtn;
    /**
     * Indeterminate, non-cancellable dialog shown while a place's time zone is being resolved and
     * dismissed by each branch of that lookup.
     */
    ProgressDialog progressDialog;
    private FancyButton placeBtn;
    private FancyButton prevBtn;
    private SharedPref sharedPref;
    private Spinner spinner;
    /**
     * Layout parameters shared by every table cell; makeThreeColumns creates them before any cell
     * is made.
     */
    private LinearLayout.LayoutParams textParams;
    private Calendar today;
    private int year;
    /**
     * Year labels from "2021" to "2116", so list position equals year minus 2021.
     */
    private ArrayList<String> yearList = new ArrayList<String>();
    /**
     * Defaults for New Delhi, used only when SharedPref has no stored place; tz is an offset in
     * hours, so 5.5 means UTC+5:30.
     */
    private double lat = 28.6139;
    private double lon = 77.2090;
    private double tz = 5.5;
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";

    public GrihaPraveshMuhurta() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calendar field constants used in this class are 1 for YEAR, 2 for MONTH (0-based) and 5
        // for DAY_OF_MONTH; for example 15 March 2024 gives 15, 2 + 1 = 3 and 2024.
        setContentView(R.layout.activity_griha_pravesh);
        this.sharedPref = new SharedPref(GrihaPraveshMuhurta.this);
        this.lang = sharedPref.getString("lang", "en");
        this.activeDate = ActiveDate.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        this.today = Calendar.getInstance();
        this.calendar = this.activeDate.getCalendar();
        this.dayOfMonth = this.calendar.get(5);
        this.month = 1 + this.calendar.get(2);
        this.year = this.calendar.get(1);
        this.placeBtn = findViewById(R.id.placeSelector);
        this.nextBtn = findViewById(R.id.nextBtn);
        this.prevBtn = findViewById(R.id.prevBtn);

        // Restores the last chosen place; the coordinate and offset strings must parse as doubles,
        // or parseDouble throws.
        pName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        timeZone = sharedPref.getString("tzone", "Asia/Kolkata");
        this.placeBtn.setText(this.pName);
        this.placeBtn.setOnClickListener(this);
        this.nextBtn.setOnClickListener(this);
        this.prevBtn.setOnClickListener(this);

        this.apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        // The dialog is only configured here; it is shown when a custom place is picked.
        progressDialog = new ProgressDialog(GrihaPraveshMuhurta.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");

        // The list must be filled before the adapter below is built, because the spinner shows
        // yearList as it stands.
        populateYear();
        this.spinner = findViewById(R.id.yearSpinner);
        ArrayAdapter localArrayAdapter =
                new ArrayAdapter(GrihaPraveshMuhurta.this, R.layout.spinner_list, this.yearList);
        localArrayAdapter.setDropDownViewResource(R.layout.spinner_list);
        this.spinner.setAdapter(localArrayAdapter);
        this.spinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {
                // Maps the row back to its year, for example position 3 to 2024, then loads that
                // year.
                GrihaPraveshMuhurta.this.currentYear =
                        Integer.parseInt(GrihaPraveshMuhurta.this.yearList.get(position));
                GrihaPraveshMuhurta.this.spinner.setSelection(
                        GrihaPraveshMuhurta.this.currentYear - 2021);
                GrihaPraveshMuhurta.this.callAPI(GrihaPraveshMuhurta.this.currentYear);
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Selecting the row for the calendar's year lets the listener make the first request; the
        // year must lie between 2021 and 2116 for the position to be valid.
        spinner.setSelection(year - 2021);
    }

    /**
     * Moves the shared calendar to selectedYear while keeping its day and month, then requests
     * that year's muhurtas.
     */
    private void callAPI(int selectedYear) {
        this.activeDate.setYear(selectedYear);
        this.year = selectedYear;
        // Adding zero years leaves the calendar unchanged; day and month are read back so that
        // set() keeps them, so 15 March 2023 with 2025 selected becomes 15 March 2025.
        this.calendar.add(1, 0);
        this.dayOfMonth = this.calendar.get(5);
        this.month = (1 + this.calendar.get(2));
        // Calendar is lenient by default, so 29 February moved to a non-leap year rolls over to 1
        // March.
        this.calendar.set(this.year, month - 1, this.dayOfMonth);
        this.activeDate.setCalendar(this.calendar);
        callNewMuhurtaAPI(this);
    }

    /**
     * Rebuilds yearList with 96 entries; clearing first keeps a repeated call from adding
     * duplicates.
     */
    private void populateYear() {
        this.yearList.clear();
        int i = 2021;
        while (i <= 2116) {
            this.yearList.add(Integer.toString(i));
            i += 1;
        }
    }

    /**
     * Previous and next step the calendar by one year and reload; the place button opens the
     * custom place picker with request code 121, which onActivityResult handles.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.prevBtn) {
            // Calendar.add keeps the date valid, so stepping back from 29 February 2024 gives 28
            // February 2023.
            this.calendar.add(1, -1);
            this.dayOfMonth = this.calendar.get(5);
            this.month = (1 + this.calendar.get(2));
            this.year = this.calendar.get(1);
            this.activeDate.setCalendar(this.calendar);
            // Moving the spinner to the new year keeps it in step with the calendar; its listener
            // also reacts to the new position.
            spinner.setSelection(this.year - 2021);
            callNewMuhurtaAPI(this);
        } else if (id == R.id.nextBtn) {
            this.calendar.add(1, 1);
            this.dayOfMonth = this.calendar.get(5);
            this.month = (1 + this.calendar.get(2));
            this.year = this.calendar.get(1);
            this.activeDate.setCalendar(this.calendar);
            callNewMuhurtaAPI(this);
            this.spinner.setSelection(this.year - 2021);
        } else if (id == R.id.placeSelector) {
            startActivityForResult(
                    new Intent(GrihaPraveshMuhurta.this, CustomPlaceSelection.class), 121);
        }
    }

    /**
     * Applies a date picked in a DatePickerDialog; selectedMonth arrives 0-based and is stored
     * 1-based, then converted back when set on the calendar.
     */
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        this.year = selectedYear;
        this.month = (1 + selectedMonth);
        this.dayOfMonth = selectedDay;
        this.calendar.set(5, this.dayOfMonth);
        this.calendar.set(2, -1 + this.month);
        this.calendar.set(1, this.year);
        this.activeDate.setCalendar(this.calendar);
        callNewMuhurtaAPI(this);
    }


    /**
     * Posts the language and the year as a string to the muhurta endpoint and, on a non-error
     * reply, replaces the table with one row per returned date.
     */
    private void callNewMuhurtaAPI(Activity activity) {

        // Without a connection the screen shows a message and closes itself rather than staying on
        // an empty table.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        final TextView dateTitle = activity.findViewById(R.id.dateSetter);
        // A JSONException from put is only logged, so the request can go out with only some of the
        // fields.
        JSONObject params = new JSONObject();
        try {
            params.put("language", sharedPref.getString("lang", "en"));
            params.put("year", this.year + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utils.isInternet(this)) {

            SendPostRequest sendPostRequest =
                    new SendPostRequest("https://www.astro-service.example/api_panchang/v1/get_griha_pravesh_muhurta",
                            new SendPostRequest.PostResponse() {
                                public void onResponse(String result) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(result);
                                        // The title is set from for_year before the error flag is
                                        // read, so it changes even when the reply reports an
                                        // error.
                                        dateTitle.setText(activity.getResources().getString(R.string.griha_pravesh_muhurta) + " " + jsonObject.getString("for_year"));
                                        Boolean bool = Boolean.valueOf(jsonObject.getBoolean("error"));
                                        // When error is true nothing more is drawn and the rows of
                                        // the previous year stay on screen.
                                        if (!bool.booleanValue() && result != null) {
                                            try {
                                                // Each element of griha_pravesh_muhurat_dates must
                                                // carry date_no, nakshatra, tithi and muhurat, which
                                                // makeThreeColumns reads.
                                                JSONArray jsonArray =
                                                        new JSONObject(result).getJSONArray("griha_pravesh_muhurat_dates");
                                                int i = jsonArray.length();
                                                LinearLayout linearLayout =
                                                        activity.findViewById(R.id.muhurtaHolder);
                                                // Header order has to match the cell order that
                                                // makeThreeColumns adds to each row.
                                                String[] grihaPraveshHeading =
                                                        {
                                                                activity.getResources().getString(R.string.date),
                                                                activity.getResources().getString(R.string.nakshatra),
                                                                activity.getResources().getString(R.string.tithi),
                                                                activity.getResources().getString(R.string.timing)
                                                        };

                                                makeThreeColumns(grihaPraveshHeading, i, jsonArray, linearLayout);
                                                return;
                                            } catch (JSONException jSONException) {
                                                jSONException.printStackTrace();
                                                return;
                                            }
                                        }
                                    } catch (JSONException throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            });
            sendPostRequest.execute(new JSONObject[]{params});
        } else {
            Toast.makeText(activity, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request code 1 handles a Places Autocomplete result and 121 the custom place picker; -1 is
     * Activity.RESULT_OK, and in both cases the coordinates and name are updated before the time
     * zone is resolved.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == -1) {
                // Takes the name from the place's address and the coordinates from its LatLng.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                this.pName = place.getAddress();
                this.placeBtn.setText(this.pName);
                this.lat = latLng.latitude;
                this.lon = latLng.longitude;
                // Reapplies the tracked day, month and year to the calendar so the lookup date
                // below matches the shown date.
                this.calendar.set(5, this.dayOfMonth);
                this.calendar.set(2, -1 + this.month);
                this.calendar.set(1, this.year);
                long timestamp = this.calendar.getTimeInMillis() / 1000L;
                Map timeZoneParams = new HashMap();
                timeZoneParams.put("latitude", this.lat + "");
                timeZoneParams.put("longitude", this.lon + "");
                // The date is sent as month-day-year without zero padding, for example
                // "3-15-2025".
                timeZoneParams.put("date", this.month + "-" + this.dayOfMonth + "-" + this.year);

                apiInterfacePlace
                        .getTimeZoneApi(timeZoneParams)
                        .enqueue(
                                new Callback<String>() {
                                    // On a failed lookup the offset falls back to 5.5, but that
                                    // value is not written to SharedPref.
                                    public void onFailure(Call<String> call,
                                                          Throwable t) {
                                        if (GrihaPraveshMuhurta.this.progressDialog
                                                .isShowing())
                                            GrihaPraveshMuhurta.this.progressDialog
                                                    .dismiss();
                                        GrihaPraveshMuhurta.this.tz = 5.5D;
                                    }


                                    public void onResponse(Call<String> call,
                                                           Response<String> response) {
                                        Log.d("TIMEZONE",
                                                "onResponse: " + response
                                                        .body());

                                        try {
                                            JSONObject jsonObject =
                                                    new JSONObject(response.body());
                                            // Only after a successful parse are the place,
                                            // coordinates and offset written together, so stored
                                            // values stay consistent with each other.
                                            GrihaPraveshMuhurta.this.tz =
                                                    jsonObject.getDouble("timezone");
                                            GrihaPraveshMuhurta.this.sharedPref.setString(
                                                    "place", GrihaPraveshMuhurta.this.pName);
                                            GrihaPraveshMuhurta.this.sharedPref.setString(
                                                    "lat", "" + GrihaPraveshMuhurta.this.lat);
                                            GrihaPraveshMuhurta.this.sharedPref.setString(
                                                    "lon", "" + GrihaPraveshMuhurta.this.lon);
                                            GrihaPraveshMuhurta.this.sharedPref.setString(
                                                    "tz", "" + GrihaPraveshMuhurta.this.tz);
                                            if (GrihaPraveshMuhurta.this.progressDialog
                                                    .isShowing())
                                                GrihaPraveshMuhurta.this.progressDialog
                                                        .dismiss();
                                            return;
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
            }
        } else if (requestCode == 121) {
            if (resultCode == -1) {
                // CustomPlaceSelection returns coordinates as strings plus place, state, zone and
                // country names; latitude and longitude must parse as doubles.
                this.lat = Double.parseDouble(data.getStringExtra("latitude"));
                this.lon = Double.parseDouble(data.getStringExtra("longitude"));
                String placeName = data.getStringExtra("place_name");
                String stateName = data.getStringExtra("state_name");
                this.timeZone = data.getStringExtra("zone_name");
                String countryName = data.getStringExtra("country_name");
                // Builds the display name as "place, state, country", for example "Pune,
                // Maharashtra, India".
                this.pName = placeName + ", " + stateName + ", " + countryName;
                this.placeBtn.setText(placeName + ", " + stateName + ", " + countryName);
                this.calendar.set(5, this.dayOfMonth);
                this.calendar.set(2, -1 + this.month);
                this.calendar.set(1, this.year);
                long timestamp = this.calendar.getTimeInMillis() / 1000L;
                // The place is saved before its offset is known, so "tz" briefly holds the
                // previous place's offset until the branch below overwrites it.
                this.sharedPref.setString("place", this.pName);
                this.sharedPref.setString("lat", this.lat + "");
                this.sharedPref.setString("lon", this.lon + "");
                this.sharedPref.setString("tz", this.tz + "");
                this.sharedPref.setString("tzone", this.timeZone + "");
                // The dialog stays up until the India branch or the lookup callback dismisses it.
                progressDialog.show();
                // Places in India use the fixed offset; elsewhere the offset is looked up
                if (countryName.trim().equalsIgnoreCase("India")) {
                    try {
                        // Indian places also overwrite the h-prefixed keys with the same place,
                        // coordinates and offset.
                        this.tz = 5.5D;
                        this.sharedPref.setString("tz", this.tz + "");
                        this.sharedPref.setString("tzone", this.timeZone + "");
                        this.sharedPref.setString("hplace", this.pName);
                        this.sharedPref.setString("hlat", this.lat + "");
                        this.sharedPref.setString("hlon", this.lon + "");
                        this.sharedPref.setString("htz", this.tz + "");
                        this.sharedPref.setString("htzone", this.timeZone + "");
                        if (this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.tz = 5.5D;
                        this.sharedPref.setString("hplace", this.pName);
                        this.sharedPref.setString("hlat", this.lat + "");
                        this.sharedPref.setString("hlon", this.lon + "");
                        this.sharedPref.setString("htz", this.tz + "");
                        this.sharedPref.setString("htzone", this.timeZone + "");
                        if (this.progressDialog.isShowing()) {
                            this.progressDialog.dismiss();
                        }
                    }
                } else {
                    // Same month-day-year lookup as the request code 1 path, but a successful
                    // reply also saves the zone name.
                    HashMap timeZoneParams = new HashMap();
                    timeZoneParams.put("latitude", this.lat + "");
                    timeZoneParams.put("longitude", this.lon + "");
                    timeZoneParams.put("date", this.month + "-" + this.dayOfMonth + "-" + this.year);
                    this.apiInterfacePlace.getTimeZoneApi(timeZoneParams)
                            .enqueue(
                                    new Callback<String>() {
                                        // On failure the dialog is closed and tz falls back to 5.5
                                        // without being saved, so "tz" keeps the value written
                                        // before the lookup.
                                        public void onFailure(Call<String> call,
                                                              Throwable t) {
                                            if (GrihaPraveshMuhurta.this.progressDialog
                                                    .isShowing())
                                                GrihaPraveshMuhurta.this.progressDialog
                                                        .dismiss();
                                            GrihaPraveshMuhurta.this.tz = 5.5D;
                                        }

                                        public void onResponse(Call<String> call,
                                                               Response<String> response) {
                                            Log.d("TIMEZONE",
                                                    "onResponse: " + response
                                                            .body());
                                            try {
                                                JSONObject jsonObject =
                                                        new JSONObject(response.body());
                                                GrihaPraveshMuhurta.this.tz =
                                                        jsonObject.getDouble("timezone");
                                                GrihaPraveshMuhurta.this.sharedPref.setString(
                                                        "place", GrihaPraveshMuhurta.this.pName);
                                                GrihaPraveshMuhurta.this.sharedPref.setString(
                                                        "lat", "" + GrihaPraveshMuhurta.this.lat);
                                                GrihaPraveshMuhurta.this.sharedPref.setString(
                                                        "lon", "" + GrihaPraveshMuhurta.this.lon);
                                                GrihaPraveshMuhurta.this.sharedPref.setString(
                                                        "tz", "" + GrihaPraveshMuhurta.this.tz);
                                                GrihaPraveshMuhurta.this.sharedPref.setString(
                                                        "tzone", "" + GrihaPraveshMuhurta.this.timeZone);
                                                if (GrihaPraveshMuhurta.this.progressDialog
                                                        .isShowing())
                                                    GrihaPraveshMuhurta.this.progressDialog
                                                            .dismiss();
                                                return;
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                // Unlike the request code 1 path, a parse failure
                                                // here still closes the dialog so the screen does
                                                // not stay blocked.
                                                if (GrihaPraveshMuhurta.this.progressDialog
                                                        .isShowing())
                                                    GrihaPraveshMuhurta.this.progressDialog
                                                            .dismiss();
                                            }
                                        }
                                    });
                }
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Reached for an autocomplete error reported under any request code other than 1 or
            // 121; only the status message is logged.
            Log.i("status", Autocomplete.getStatusFromIntent(data).getStatusMessage());
        }
    }

    /**
     * Handles the shared app menu; up-navigation closes the screen, and true is returned for every
     * item, including unknown ones.
     */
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
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the app's store listing, built from this package name, in whatever app handles
            // a VIEW intent.
            startActivity(
                    new Intent("android.intent.action.VIEW").setData(Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
        }
        return true;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Clears the holder and adds one bold header row and then one row per muhurta, each with four
     * equal-width columns; numOfRows must not exceed the array length, or getString throws
     * JSONException.
     */
    private void makeThreeColumns(
            String[] grihaPraveshHeadings, int numOfRows, JSONArray jsonArray, LinearLayout linearLayout) throws JSONException {
        linearLayout.removeAllViews();
        // Width 0 with weight 1 splits each row evenly among its four cells; -2 is WRAP_CONTENT
        // for the height.
        this.textParams =
                new LinearLayout.LayoutParams(0, -2, 1.0F);
        LinearLayout lr = new LinearLayout(this);
        lr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lr.setOrientation(LinearLayout.HORIZONTAL);
        lr.setBackgroundColor(Color.parseColor("#F4CB44"));
        TextView dateHeader = makeTextView3(grihaPraveshHeadings[0], false);
        TextView nakshatraHeader = makeTextView3(grihaPraveshHeadings[1], false);
        TextView tithiHeader = makeTextView3(grihaPraveshHeadings[2], false);
        TextView timingHeader = makeTextView3(grihaPraveshHeadings[3], false);
        dateHeader.setTypeface(dateHeader.getTypeface(), Typeface.BOLD);
        nakshatraHeader.setTypeface(nakshatraHeader.getTypeface(), Typeface.BOLD);
        tithiHeader.setTypeface(tithiHeader.getTypeface(), Typeface.BOLD);
        timingHeader.setTypeface(timingHeader.getTypeface(), Typeface.BOLD);

        lr.addView(dateHeader);
        lr.addView(nakshatraHeader);
        lr.addView(tithiHeader);
        lr.addView(timingHeader);
        linearLayout.addView(lr);

        int listCounter = 0;
        while (listCounter < numOfRows) {
            lr = new LinearLayout(this);
            lr.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            lr.setOrientation(LinearLayout.HORIZONTAL);
            // Rows at odd indexes, that is the second, fourth and so on, get the lighter tint so
            // adjacent rows can be told apart.
            if (listCounter % 2 != 0)
                lr.setBackgroundColor(Color.parseColor("#FDF3D6"));
            // Each element is read as a string and parsed again, so it must be a JSON object or
            // its text.
            JSONObject getIndividualValues = new JSONObject(jsonArray.getString(listCounter));
            TextView dateView = makeTextView3(getIndividualValues.getString("date_no"), false);
            TextView nakshatraView = makeTextView3(getIndividualValues.getString("nakshatra"), false);
            TextView timingView = makeTextView3(getIndividualValues.getString("muhurat"), false);
            TextView tithiView = makeTextView3(getIndividualValues.getString("tithi"), false);
            // The timing cell is created before the tithi cell but added after it, so the columns
            // line up with the header order of date, nakshatra, tithi and timing.
            lr.addView(dateView);
            lr.addView(nakshatraView);
            lr.addView(tithiView);
            lr.addView(timingView);
            linearLayout.addView(lr);
            listCounter += 1;
        }
    }
    /**
     * Builds one table cell from textParams, so makeThreeColumns must set those before any cell is
     * created; the boolean argument is not read.
     */
    private TextView makeTextView3(String text, boolean unusedFlag) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(this.textParams);
        textView.setTextSize(12.0F);
        // Data cells are bold like the headers.
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(text);
        // Padding is in pixels: 6 left, 10 top, 1 right and 10 bottom.
        textView.setPadding(6, 10, 1, 10);
        return textView;
    }
}
