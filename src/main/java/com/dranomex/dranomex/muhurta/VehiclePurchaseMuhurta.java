/*
 * Shows a table of vehicle-purchase muhurta dates for one year, with a year spinner, previous and
 * next year buttons and a place picker. The year held in calendar drives each fetch. Spinner
 * selection, the buttons and onDateSet all update calendar and the year field, then call
 * callNewMuhurtaAPI, which posts the language and year and hands the returned date array to
 * makeColumns to draw the table. Place selection runs separately through onActivityResult, which
 * saves the place, coordinates and time-zone offset to SharedPref under the same keys onCreate
 * reads at startup. The shown code does not refetch the table after a place change.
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
import android.view.ViewGroup;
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
 * Handles clicks for the place, next and previous buttons through onClick, and takes picked dates
 * through onDateSet.
 */
public class VehiclePurchaseMuhurta extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    private FancyButton placeBtn;
    private FancyButton nextBtn;
    private FancyButton prevBtn;
    private FancyButton dateBtn;

    private Spinner spinner;
    /**
     * Holds year strings from 2021 upward. Spinner position i always maps to year 2021 + i, which
     * is why every setSelection call passes year - 2021.
     */
    private ArrayList<String> yearList = new ArrayList<String>();

    private Calendar calendar;
    /**
     * month is 1-based, taken as Calendar.MONTH + 1, so every write back into calendar subtracts
     * 1.
     */
    private int year, month, dayOfMonth;
    private int currentYear, currentMonth;

    private ActiveDate activeDate;
    private Calendar today;

    private ApiInterface apiInterface;
    private ApiInterface apiInterfacePlace;

    /**
     * These are fallbacks until onCreate loads the stored place. tz is an offset from UTC in
     * hours, so 5.5 means +05:30.
     */
    private double lat = 28.6139, lon = 77.2090, tz = 5.5;
    private String pName = "New Delhi";
    /**
     * Zone name as delivered in the zone_name extra from place selection. It is stored under the
     * "tzone" key.
     */
    private String timeZone="Asia/Kolkata";

    private SharedPref sharedPref;
    private String lang;

    ProgressDialog progressDialog;

    /**
     * One LayoutParams instance is shared by every table cell. makeColumns builds it before its
     * first makeTextView3 call.
     */
    private LinearLayout.LayoutParams textParams;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_purchase);

        sharedPref = new SharedPref(VehiclePurchaseMuhurta.this);
        lang = sharedPref.getString("lang", "en");
        // calendar starts from the date held by ActiveDate. Each change is written back with
        // setCalendar so ActiveDate keeps the current date.
        activeDate = ActiveDate.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Separate client used only for the time-zone lookup in onActivityResult.
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);

        pName = sharedPref.getString("place", "New Delhi");
        // Coordinates and offset are stored as strings and parsed here, so a non-numeric stored
        // value throws at startup.
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        timeZone=sharedPref.getString("tzone","Asia/Kolkata");
        placeBtn.setText(pName);
        placeBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        // Shown only while a picked place's time zone is resolved in onActivityResult. Because it
        // cannot be cancelled, the user waits until a branch there dismisses it.
        progressDialog = new ProgressDialog(VehiclePurchaseMuhurta.this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");

        // The list must be filled before the adapter below wraps it.
        populateYear();
        spinner = findViewById(R.id.yearSpinner);

        ArrayAdapter adapter = new ArrayAdapter(VehiclePurchaseMuhurta.this, R.layout.spinner_list, yearList);
        adapter.setDropDownViewResource(R.layout.spinner_list);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: position 3 gives "2024", so currentYear is 2024.
                currentYear = Integer.parseInt(yearList.get(i));
                // currentYear - 2021 equals i, so this reselects the position that was just
                // chosen.
                spinner.setSelection(currentYear - 2021);
                callAPI(currentYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Example: year 2025 selects position 4. The spinner reports this selection to the
        // listener above, whose callAPI call makes the first fetch.
        spinner.setSelection(year - 2021);
    }

    /**
     * Keeps the day and month already in calendar and swaps in the given year, then fetches.
     * Example: 15 Mar 2024 with year 2026 becomes 15 Mar 2026. A lenient set of 29 Feb into 2025
     * rolls over to 1 Mar 2025.
     */
    private void callAPI(int year) {
        activeDate.setYear(year);
        this.year = year;
        calendar.add(Calendar.YEAR, 0);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(this.year, month - 1, dayOfMonth);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(VehiclePurchaseMuhurta.this);
    }

    private void populateYear() {
        yearList.clear();
        // Covers 2021 through 2116 inclusive, which is 96 entries.
        for (int i = 2021; i <= 2021 + 95; i++)
            yearList.add(Integer.toString(i));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.placeSelector:
                Intent mainIntent = new Intent(VehiclePurchaseMuhurta.this, CustomPlaceSelection.class);
                startActivityForResult(mainIntent, 121);
                break;
            case R.id.nextBtn:
                // The upper bound is 2021 + 96 - 1 = 2116, the last spinner entry. At that year
                // the press does nothing.
                if (calendar.get(Calendar.YEAR) >= 2021 + yearList.size() - 1)
                    break;
                // Calendar.add keeps the day where it can and clamps it where it can't. Example:
                // 29 Feb 2024 plus one year gives 28 Feb 2025.
                calendar.add(Calendar.YEAR, +1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                callNewMuhurtaAPI(VehiclePurchaseMuhurta.this);
                // Moves the spinner to match the new year. If the spinner reports the change, its
                // listener runs callAPI for the same year.
                spinner.setSelection(year - 2021);
                break;
            case R.id.prevBtn:
                // 2021 is the floor, matching spinner position 0.
                if (calendar.get(Calendar.YEAR) <= 2021)
                    break;
                calendar.add(Calendar.YEAR, -1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                spinner.setSelection(year - 2021);
                callNewMuhurtaAPI(VehiclePurchaseMuhurta.this);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        this.year = year;
        this.month = month + 1;
        this.dayOfMonth = day;

        // The fields are set one at a time on a lenient calendar. The date is computed on the next
        // read.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.YEAR, this.year);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(VehiclePurchaseMuhurta.this);
    }

    private void callNewMuhurtaAPI(Activity activity) {
        // Without a connection the toast appears and finish() closes the whole screen, so no
        // request is built.
        if (!Utils.isInternet(VehiclePurchaseMuhurta.this)) {
            Toast.makeText(VehiclePurchaseMuhurta.this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Looked up before the request so the callback can set the title.
        TextView dateTitle = activity.findViewById(R.id.dateSetter);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("language", sharedPref.getString("lang", "en"));
            // The year goes as a string, for example "2025". The body carries only language and
            // year, with no place or time zone.
            jsonObject.put("year", year + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This second check fails only if connectivity dropped after the first one, and in that
        // case the toast below shows instead of a request.
        if (Utils.isInternet(VehiclePurchaseMuhurta.this))
            new SendPostRequest("https://www.muhurta-service.example/api_panchang/v1/get_vehicle_purchase_muhurta", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        // getString("for_year") throws if the key is absent. The outer catch then
                        // skips the table, so the title and old rows stay as they were.
                        JSONObject jsonObject1 = new JSONObject(response);
                        dateTitle.setText(activity.getResources().getString(R.string.vehicle_purchase_muhurta) + " " + jsonObject1.getString("for_year"));
                        Boolean error = jsonObject1.getBoolean("error");
                        // The table is rebuilt only when "error" is false. Otherwise the previous
                        // rows remain.
                        if (!error) {
                            if (response != null) {
                                try {
                                    JSONObject myJson = new JSONObject(response);
                                    JSONArray nameArray = myJson.getJSONArray("vehicle_purchase_muhurat_dates");

                                    String[] header = null;
                                    int count = nameArray.length();
                                    LinearLayout lm = activity.findViewById(R.id.muhurtaHolder);
                                    header = new String[]{
                                            activity.getResources().getString(R.string.date),
                                            activity.getResources().getString(R.string.nakshatra),
                                            activity.getResources().getString(R.string.tithi),
                                            activity.getResources().getString(R.string.timing),
                                    };
                                    // count is the array length, so makeColumns draws one row per
                                    // entry after the header.
                                    makeColumns(header, count, nameArray, lm);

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
        else
            Toast.makeText(VehiclePurchaseMuhurta.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is read as a Places Autocomplete result. The address becomes the place
        // name and getLatLng gives the coordinates.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng coordinates = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(place.getAddress());
                lat = coordinates.latitude;
                lon = coordinates.longitude;
                // Reapplies the stored day, month and year so calendar matches the date sent in
                // the lookup.
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long unixTime = calendar.getTimeInMillis() / 1000;

                Map<String, String> map = new HashMap<>();
                map.put("latitude", lat + "");
                map.put("longitude", lon + "");
                // The date is month-day-year with no zero padding. Example: 7 Mar 2025 becomes
                // "3-7-2025".
                map.put("date", (month) + "-" + (dayOfMonth) + "-" + year);

                apiInterfacePlace.getTimeZoneApi(map).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            JSONObject object = new JSONObject(response.body());
                            // The service's "timezone" value is read as an hour offset. A body
                            // without it throws, and the catch leaves tz and prefs unchanged and
                            // the dialog as it was.
                            tz = object.getDouble("timezone");

                            // This branch saves place, coordinates and tz, but not the "tzone"
                            // key.
                            sharedPref.setString("place", pName);
                            sharedPref.setString("lat", "" + lat);
                            sharedPref.setString("lon", "" + lon);
                            sharedPref.setString("tz", "" + tz);
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // The 5.5 fallback is set in memory only. Prefs keep whatever offset was
                        // saved before.
                        tz = 5.5;
                    }
                });
            }
        } else if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                // The extras are expected as numeric strings. parseDouble throws on a null or
                // non-numeric value.
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String place_name = data.getStringExtra("place_name");
                String state_name = data.getStringExtra("state_name");
                timeZone = data.getStringExtra("zone_name");
                String country_name = data.getStringExtra("country_name");
                // The display name joins three parts. Example: place "Pune", state "Maharashtra",
                // country "India" gives "Pune, Maharashtra, India".
                pName = place_name + ", " + state_name + ", " + country_name;
                placeBtn.setText(place_name + ", " + state_name + ", " + country_name);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long unixTime = calendar.getTimeInMillis() / 1000;
                sharedPref.setString("place", pName);
                sharedPref.setString("lat", "" + lat);
                sharedPref.setString("lon", "" + lon);
                // tz still holds the previous place's offset at this point. The branches below
                // replace it and write the new value back to preferences, the non-India branch
                // only after the lookup returns.
                sharedPref.setString("tz", "" + tz);
                sharedPref.setString("tzone", "" + timeZone);
                // The dialog is shown before the branch. Every path below dismisses it: the India
                // branch right away, the lookup in both its success and catch paths, and also
                // onFailure.
                progressDialog.show();
                // Indian places get a fixed 5.5 offset with no network lookup. The match trims
                // spaces and ignores case, so " india " also qualifies.
                if (country_name.trim().equalsIgnoreCase("India")) {
                    try {
                        tz = 5.5;
                        sharedPref.setString("tz", "" + tz);
                        sharedPref.setString("tzone", "" + timeZone);
                        // The h-prefixed keys are written only for Indian places. They copy the
                        // same place, coordinates and zone values.
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        sharedPref.setString("htzone", "" + timeZone);
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        sharedPref.setString("htzone", "" + timeZone);
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                } else {
                    // Same lookup as the request code 1 branch. On success it also saves "tzone",
                    // which that branch does not.
                    Map<String, String> map = new HashMap<>();
                    map.put("latitude", lat + "");
                    map.put("longitude", lon + "");
                    map.put("date", (month) + "-" + (dayOfMonth) + "-" + year);
                    apiInterfacePlace.getTimeZoneApi(map).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());
                            try {
                                JSONObject object = new JSONObject(response.body());
                                tz = object.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", "" + lat);
                                sharedPref.setString("lon", "" + lon);
                                sharedPref.setString("tz", "" + tz);
                                sharedPref.setString("tzone", "" + timeZone);
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            // As in the other branch, the fallback offset is not written to prefs.
                            tz = 5.5;
                        }
                    });
                }
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // This branch is reached only for request codes other than 1 and 121 whose result is
            // RESULT_ERROR.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch falls through to return true, so items with no match are also reported as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(VehiclePurchaseMuhurta.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(VehiclePurchaseMuhurta.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(VehiclePurchaseMuhurta.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(VehiclePurchaseMuhurta.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(VehiclePurchaseMuhurta.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(VehiclePurchaseMuhurta.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // The package name picks the store listing opened by the view intent.
            final String appName = getPackageName();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The first row holds the four header labels in bold. Each later row shows date_no, nakshatra,
     * tithi and muhurat, in that order.
     */
    private void makeColumns(String[] columns, int count, JSONArray nameArray, LinearLayout lm) throws JSONException {
        // Clearing first makes each fetch replace the table rather than add to it.
        lm.removeAllViews();

        //Create Parameters
        textParams = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
        );

        //first Row
        LinearLayout row = new LinearLayout(VehiclePurchaseMuhurta.this);
        // The header row is built first. columns[0..3] fill the cells in array order, whatever the
        // local variable names suggest.
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#F4CB44"));
        TextView serial = makeTextView3(columns[0], false);
        TextView festival = makeTextView3(columns[1], false);
        TextView tithi = makeTextView3(columns[2], false);
        TextView nakshatra = makeTextView3(columns[3], false);
        serial.setTypeface(serial.getTypeface(), Typeface.BOLD);
        festival.setTypeface(festival.getTypeface(), Typeface.BOLD);
        tithi.setTypeface(tithi.getTypeface(), Typeface.BOLD);
        nakshatra.setTypeface(nakshatra.getTypeface(), Typeface.BOLD);
        row.addView(serial);
        row.addView(festival);
        row.addView(tithi);
        row.addView(nakshatra);
        lm.addView(row);
        //Rest Rows
        for (int j = 0; j < count; j++) {
            row = new LinearLayout(VehiclePurchaseMuhurta.this);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Only odd indexes are shaded. Example: j = 0 stays plain, j = 1 is shaded, so the
            // first data row is unshaded.
            if (j % 2 != 0)
                row.setBackgroundColor(Color.parseColor("#FDF3D6"));
            // Reading the element as a string and then parsing it accepts either a JSON object or
            // its text form. A missing key throws out of the loop, which keeps the rows already
            // added and stops the rest.
            JSONObject J = new JSONObject(nameArray.getString(j));
            serial = makeTextView3(J.getString("date_no"), false);
            nakshatra = makeTextView3(J.getString("nakshatra"), false);
            festival = makeTextView3(J.getString("muhurat"), false);
            tithi = makeTextView3(J.getString("tithi"), false);
            row.addView(serial);
            row.addView(nakshatra);
            row.addView(tithi);
            row.addView(festival);
            lm.addView(row);
        }

    }

    /**
     * Every cell, header or data, is drawn bold at 12 sp with pixel padding, using the shared
     * textParams. For that reason makeColumns must assign textParams before the first call.
     */
    private TextView makeTextView3(String _value, boolean check) {
        TextView t = new TextView(VehiclePurchaseMuhurta.this);
        t.setLayoutParams(textParams);
        t.setTextSize(12);
        t.setTypeface(null, Typeface.BOLD);
        t.setText(_value);
        t.setPadding(6, 10, 1, 10);
        return t;
    }

}
