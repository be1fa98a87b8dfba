/*
 * Shows a table of property purchase muhurta dates for one year, and lets the user change the year
 * or the saved place. onCreate reads the place from SharedPref and the date from the ActiveDate
 * singleton, then fills a year spinner whose selection drives the loading. A year can change
 * through the spinner, the next and previous buttons, or onDateSet; each path updates the
 * calendar, hands it back to ActiveDate and calls callNewMuhurtaAPI. That method posts the
 * language and year and passes the returned array to makeColumns, which rebuilds the table. A
 * place result is written to SharedPref together with a time zone offset, which is fixed for India
 * and looked up otherwise.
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

import androidx.annotation.Nullable;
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
import com.google.android.gms.common.api.Status;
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

/**
 * Serves as the click listener for the place, next and previous buttons, and as the date-set
 * listener, so all three date paths end in the same request method.
 */
public class PropertyPurchaseMuhurta extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private Spinner spinner;
    /**
     * Holds the years 2021 to 2116 as strings, so list position p always stands for year 2021 + p;
     * the spinner selections depend on that offset.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private int currentMonth;
    private int currentYear;
    /**
     * month is 1-based (January = 1), unlike Calendar.MONTH, so every read adds 1 and every write
     * subtracts 1.
     */
    private int month;
    private int dayOfMonth;
    private int year;
    private Calendar today;
    private Calendar calendar;
    /**
     * One LayoutParams object with width 0 and weight 1 is shared by every cell, which makes the
     * four columns of each row equal in width.
     */
    private LinearLayout.LayoutParams textParams;

    private FancyButton dateBtn;
    private FancyButton placeBtn;
    /**
     * These defaults are overwritten in onCreate by the SharedPref values, which use the same
     * defaults when a key is absent.
     */
    private double lat = 28.6139;
    private double lon = 77.2090;
    private double tz = 5.5;
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private String lang;

    ProgressDialog progressDialog;
    /**
     * apiInterface comes from the main astrology client; apiInterfacePlace comes from the place
     * client and serves only the time zone lookups.
     */
    private ApiInterface apiInterface,apiInterfacePlace;
    private SharedPref sharedPref;
    private FancyButton nextBtn;
    private FancyButton prevBtn;
    private ActiveDate activeDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_purchase);

        sharedPref = new SharedPref(this);
        lang = sharedPref.getString("lang","en");
        activeDate = ActiveDate.getInstance();

        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        // The working calendar starts from ActiveDate; each later change is passed back through
        // setCalendar so that other screens see the same date.
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);

        pName = sharedPref.getString("place","New Delhi");
        // Coordinates and offset are stored as strings and parsed here; the place name and offset
        // are what the result handlers in onActivityResult write back.
        lat = Double.parseDouble(sharedPref.getString("lat","28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon","77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz","5.5"));
        timeZone = sharedPref.getString("tzone","Asia/Kolkata");


        placeBtn.setText(pName);


        placeBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");

        // Must run before the adapter is built, so the spinner has its 96 year entries when it is
        // first laid out.
        populateYear();

        spinner = findViewById(R.id.yearSpinner);
        ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_list, yearList);
        adapter.setDropDownViewResource(R.layout.spinner_list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the picked entry back into a year and fetches that year's table through
                // callAPI.
                currentYear = Integer.parseInt(yearList.get(position));
                // Position and year - 2021 are the same index because of how populateYear fills
                // the list; for example, 2024 is entry 3.
                spinner.setSelection(currentYear - 2021);
                callAPI(currentYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Selects the active year, for example 2025 becomes position 4, and the listener's call
        // for this selection loads the first table.
        spinner.setSelection(year - 2021);
    }

    /**
     * Keeps the day and month and moves the calendar to the given year, then requests data. For
     * example, 15 March 2024 with year 2026 becomes 15 March 2026. Calendar is lenient by default,
     * so 29 February moved to 2025 becomes 1 March 2025.
     */
    private void callAPI(int year) {
        activeDate.setYear(year);
        this.year = year;
        // Adding zero years leaves the date unchanged; the two lines below read the current day
        // and month for the set call.
        calendar.add(Calendar.YEAR, 0);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(this.year, month - 1, dayOfMonth);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(this);
    }

    private void populateYear() {
        yearList.clear();
        // Inclusive bounds give 96 years, from 2021 through 2116.
        for (int i = 2021; i <= 2116; i++)
            yearList.add(Integer.toString(i));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.placeSelector:
                // Request code 121 is the one handled by the CustomPlaceSelection branch of
                // onActivityResult.
                startActivityForResult(new Intent(this, CustomPlaceSelection.class), 121);
                break;

            case R.id.nextBtn:
                // Calendar.add keeps the day valid for the new year, so 29 February 2024 plus one
                // year gives 28 February 2025; the fields are then read back from the calendar.
                calendar.add(Calendar.YEAR, 1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                callNewMuhurtaAPI(this);

                // Keeps the spinner in step with the new year; when the position changes, the
                // spinner listener also runs callAPI for that year.
                spinner.setSelection(year - 2021);
                break;

            case R.id.prevBtn:

                // Same steps as the next button with one year subtracted; here the spinner is
                // moved before the request is made.
                calendar.add(Calendar.YEAR, -1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);

                spinner.setSelection(year - 2021);

                callNewMuhurtaAPI(this);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear + 1;
        this.dayOfMonth = dayOfMonth;
        calendar.set(Calendar.DAY_OF_MONTH, this.dayOfMonth);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.YEAR, this.year);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(this);
    }

    /**
     * Builds the request from the year field and the stored language. activity is the screen whose
     * views the response handler fills, and the title and table are changed only when a response
     * arrives.
     */
    private void callNewMuhurtaAPI(Activity activity) {

        // Without a connection the screen shows a message and closes itself, so nothing after this
        // line runs.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        final TextView dateTitle = activity.findViewById(R.id.dateSetter);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("language",sharedPref.getString("lang","en"));
            // The year is sent as a string, for example "2025", not as a number.
            jsonObject.put("year",year + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utils.isInternet(this)) {
            new SendPostRequest("https://www.astroservice.example/api_panchang/v1/get_property_purchase_muhurta", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject j = new JSONObject(response);

                        // The title is set from the response's for_year before the error flag is
                        // checked, so it changes even when the response reports an error.
                        dateTitle.setText( activity.getResources().getString(R.string.property_purchase_muhurta) + " " + j.getString("for_year"));

                        Boolean error = j.getBoolean("error");
                        // The table is rebuilt only when error is false; on an error, or on any
                        // JSONException, the previous rows stay on screen and the exception is
                        // only printed.
                        if(!error) {

                            if (response != null) {

                                try {

                                    JSONObject jObj = new JSONObject(response);

                                    // Each element of this array becomes one table row;
                                    // makeColumns reads the date_no, nakshatra, tithi and muhurat
                                    // keys from it.
                                    JSONArray muhuratArray = jObj.getJSONArray("property_purchase_muhurat_dates");

                                    int length = muhuratArray.length();
                                    LinearLayout linearLayoutOuter = activity.findViewById(R.id.muhurtaHolder);
                                    // Header labels in display order: date, nakshatra, tithi,
                                    // timing. makeColumns adds the row cells in the same order.
                                    String[] cells = {activity.getResources().getString(R.string.date), activity.getResources().getString(R.string.nakshatra), activity.getResources().getString(R.string.tithi), activity.getResources().getString(R.string.timing)};

                                    makeColumns(cells, length, muhuratArray, linearLayoutOuter);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).execute(jsonObject);
        } else

            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Handles a Places Autocomplete result: it takes the address and coordinates, then
            // asks the place client for the UTC offset on the current date.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    LatLng latLng = place.getLatLng();
                    pName = place.getAddress();
                    placeBtn.setText(pName);
                    lat = latLng.latitude;
                    lon = latLng.longitude;
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, year);
                    // The request below does not use this value; it sends the date as
                    // month-day-year text instead.
                    long utcdate = (calendar.getTimeInMillis() / 1000L);

                    Map<String, String> params = new HashMap<>();
                    params.put("latitude", "" + lat);
                    params.put("longitude", "" + lon);
                    // Builds the date as 1-based month, day and year joined by dashes, for example
                    // "3-15-2025".
                    String dt = month + "-" + dayOfMonth + "-" + year;

                    params.put("date", dt);

                    Call<String> call = apiInterfacePlace.getTimeZoneApi(params);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // On a parsable reply the offset and place are saved. The time
                                // zone name is not written in this branch.
                                tz = jsonObject.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", "" + lat);
                                sharedPref.setString("lon", "" + lon);
                                sharedPref.setString("tz", "" + tz);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // If the lookup fails, the offset falls back to 5.5 in memory only,
                            // and SharedPref keeps whatever it held before.
                            tz = 5.5;
                        }
                    });

                }

                break;
            // Result from CustomPlaceSelection, whose coordinates arrive as strings and are parsed
            // to doubles. The place is written to SharedPref before the time zone lookup, so "tz"
            // holds the previous offset until the India branch or the lookup's answer sets it.
            case 121:
                if (resultCode == Activity.RESULT_OK) {

                    lat = Double.parseDouble(data.getStringExtra("latitude"));
                    lon = Double.parseDouble(data.getStringExtra("longitude"));
                    String cityName = data.getStringExtra("place_name");
                    String stateName = data.getStringExtra("state_name");
                    timeZone = data.getStringExtra("zone_name");
                    String cName = data.getStringExtra("country_name");
                    pName = cityName + ", " + stateName + ", " + cName;

                    placeBtn.setText(cityName + ", " + stateName + ", " + cName);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    calendar.set(Calendar.MONTH, month - 1);
                    calendar.set(Calendar.YEAR, year);
                    long utcdate = (calendar.getTimeInMillis() / 1000L);
                    sharedPref.setString("place", pName);
                    sharedPref.setString("lat", "" + lat);
                    sharedPref.setString("lon", "" + lon);
                    sharedPref.setString("tz", "" + tz);
                    sharedPref.setString("tzone", "" + timeZone);
                    // The dialog is shown before the branch below and is dismissed by each path
                    // the branch can take.
                    progressDialog.show();

                    // For India the offset is fixed at 5.5 with no network call, and the place is
                    // also copied into the keys with the h prefix; trim and case-insensitive
                    // matching accept " india" as well.
                    if (cName.trim().equalsIgnoreCase("India")) {
                        try {
                            tz = 5.5;
                            sharedPref.setString("tz", "" + tz);
                            sharedPref.setString("tzone", "" + timeZone);
                            sharedPref.setString("hplace", pName);
                            sharedPref.setString("hlat", "" + lat);
                            sharedPref.setString("hlon", "" + lon);
                            sharedPref.setString("htz", "" + tz);
                            sharedPref.setString("htzone", "" + timeZone);

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tz = 5.5;
                            sharedPref.setString("hplace", pName);
                            sharedPref.setString("hlat", "" + lat);
                            sharedPref.setString("hlon", "" + lon);
                            sharedPref.setString("htz", "" + tz);
                            sharedPref.setString("htzone", "" + timeZone);

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    } else {
                        // Outside India, the offset for this date comes from the place client,
                        // using the same month-day-year date text as the autocomplete branch.
                        Map<String, String> params = new HashMap<>();
                        params.put("latitude", "" + lat);
                        params.put("longitude", "" + lon);
                        String dt = month + "-" + dayOfMonth + "-" + year;

                        params.put("date", dt);

                        Call<String> call = apiInterfacePlace.getTimeZoneApi(params);
                        call.enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                Log.d("TIMEZONE", "onResponse: " + response.body());
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    tz = jsonObject.getDouble("timezone");
                                    sharedPref.setString("place", pName);
                                    sharedPref.setString("lat", "" + lat);
                                    sharedPref.setString("lon", "" + lon);
                                    // Overwrites the offset that was saved before the lookup with
                                    // the one from the service.
                                    sharedPref.setString("tz", "" + tz);
                                    sharedPref.setString("tzone", "" + timeZone);

                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                }


                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // A network failure sets the offset to 5.5 for this screen only;
                                // SharedPref keeps the offset saved before the lookup.
                                tz = 5.5;

                            }
                        });
                    }

                }
                break;

            default:
                // Other request codes are only logged, and only when Autocomplete reports an error
                // status.
                if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                    Status status = Autocomplete.getStatusFromIntent(data);
                    Log.i("status", status.getStatusMessage());
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen. Each other menu item opens its screen or helper, and the
        // method returns true for every item, matched or not.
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
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }


        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    private void makeColumns(String[] cells, int totalRows, JSONArray muhuratArray, LinearLayout linearLayoutOuter) throws JSONException {
        // use a linear layout so that the rows will be below one other..
        linearLayoutOuter.removeAllViews();
        // creating columns..

        textParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1);

        LinearLayout linearLayoutInner = new LinearLayout(this);
        linearLayoutInner.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayoutInner.setOrientation(LinearLayout.HORIZONTAL);
        // The header row gets a darker fill than the data rows.
        linearLayoutInner.setBackgroundColor(Color.parseColor("#F4CB44"));
        TextView textView = makeTextView3(cells[0], false); // date
        TextView textView1 = makeTextView3(cells[1], false); // nakshatra
        TextView textView2 = makeTextView3(cells[2], false); // tithi
        TextView textView3 = makeTextView3(cells[3], false); // time..

        // makeTextView3 already makes text bold, so these calls leave the header cells bold.
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        textView1.setTypeface(textView1.getTypeface(), Typeface.BOLD);
        textView2.setTypeface(textView2.getTypeface(), Typeface.BOLD);
        textView3.setTypeface(textView3.getTypeface(), Typeface.BOLD);


        linearLayoutInner.addView(textView);
        linearLayoutInner.addView(textView1);
        linearLayoutInner.addView(textView2);
        linearLayoutInner.addView(textView3);

        linearLayoutOuter.addView(linearLayoutInner);

        // totalRows comes from the array length; with zero rows only the header is shown.
        for (int i = 0; i < totalRows; i++) {

            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            // alternate rows get a light background
            if (i % 2 != 0)
                linearLayout.setBackgroundColor(Color.parseColor("#FDF3D6"));

            // Each element is read as a string and parsed again into an object; a missing key
            // throws, and the exception is caught in the response handler.
            JSONObject innerJson = new JSONObject(muhuratArray.getString(i));
            TextView textViewDate = makeTextView3(innerJson.getString("date_no"), false); //date
            TextView textViewNakshatra = makeTextView3(innerJson.getString("nakshatra"), false); //nakshatra
            // The cells are created in a different order from the one in which they are added. The
            // add calls below put the tithi before the muhurat time, which matches the header.
            TextView textViewMuhurta = makeTextView3(innerJson.getString("muhurat"), false); //muhurta
            TextView textViewTithi = makeTextView3(innerJson.getString("tithi"), false); //Tithi

            linearLayout.addView(textViewDate);
            linearLayout.addView(textViewNakshatra);
            linearLayout.addView(textViewTithi);
            linearLayout.addView(textViewMuhurta);
            linearLayoutOuter.addView(linearLayout);

        }
    }

    /**
     * Builds one bold 12sp table cell with the shared equal-width params and padding given in
     * pixels; the boolean parameter does not change the result.
     */
    private TextView makeTextView3(String name, boolean isHeading) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(textParams);
        textView.setTextSize(12);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(name);
        textView.setPadding(6, 10, 1, 10);

        return textView;
    }
}
