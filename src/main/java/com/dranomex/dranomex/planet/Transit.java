/*
 * Shows a year-by-year list of planet transit dates for the table named by the launching intent,
 * and lets the user pick the year and a location. onCreate restores place, coordinates and offset
 * from SharedPref, takes its starting date from ActiveDate's calendar, and fills a year spinner
 * covering 2021 to 2116. Every year change, whether from the spinner, the previous and next
 * buttons or the date setter, updates the calendar and ActiveDate and then reaches
 * callAPI(Activity). That method posts language, year and table name and hands the returned
 * planet_data array to makeColumns, which rebuilds the on-screen list. Place picks come back
 * through onActivityResult, which stores coordinates and a UTC offset in SharedPref but doesn't
 * request new transit data.
 */
package com.dranomex.dranomex.planet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
 * Serves as its own click listener for the three buttons and as a date-set listener; the year,
 * month and day fields mirror the calendar and feed both the transit request and the timezone
 * lookups.
 */
public class Transit extends AppCompatActivity implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener {

    private SharedPref sharedPref;
    /**
     * Indeterminate and not cancelable, so the screen stays blocked until a response or failure
     * handler dismisses it.
     */
    ProgressDialog progressDialog;
    /**
     * Holds the strings "2021" to "2116", so position i is year 2021 + i; every year - 2021 offset
     * in this class depends on that.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private Spinner spinner;
    private ActiveDate activeDate;
    private Calendar calendar;
    /**
     * month is 1-based (January is 1), unlike Calendar.MONTH, so every write back to the calendar
     * subtracts 1.
     */
    private int year,month,day,currentYear;
    private LinearLayout.LayoutParams textParams;
    private FancyButton placeBtn,nextBtn,prevBtn;
    /**
     * These defaults apply only until onCreate replaces them with SharedPref values, which fall
     * back to the same numbers when a key is absent.
     */
    private String pName = "New Delhi";
    private ApiInterface apiInterfacePlace;
    private double lat = 28.6139;
    private double lon = 77.2090;
    /**
     * tz is the UTC offset in hours as a double, e.g. 5.5 for five and a half hours; timeZone
     * holds a zone id string instead.
     */
    private double tz = 5.5;
    private String timeZone = "Asia/Kolkata";
    /**
     * Table name from the intent's "name" extra; it is sent as table_name and turned into the
     * heading, and the response handler calls methods on it, so the launching intent is expected
     * to supply it.
     */
    private String name;
    private String lang;
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transit);
        sharedPref = new SharedPref(this);
        lang = sharedPref.getString("lang", "en");
        activeDate = ActiveDate.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            name = b.getString("name");
        }
        // The starting day, month and year come from ActiveDate's calendar; later changes modify
        // this calendar object and pass it back through setCalendar.
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        placeBtn = findViewById(R.id.placeSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);
        pName = sharedPref.getString("place", "New Delhi");
        // Coordinates and offset are stored as strings, so they are parsed here; a stored value
        // that isn't a number makes parseDouble throw.
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        timeZone = sharedPref.getString("tzone", "Asia/Kolkata");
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
        // Must run before the adapter is built, since the adapter is handed yearList itself.
        populateYear();
        spinner = findViewById(R.id.yearSpinner);
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(Transit.this, R.layout.spinner_list, yearList);
        yearAdapter.setDropDownViewResource(R.layout.spinner_list);
        spinner.setAdapter(yearAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Because entry i is 2021 + i, currentYear - 2021 equals i, so the setSelection
                // below names the position that was just selected.
                currentYear = Integer.parseInt(yearList.get(i));
                spinner.setSelection(currentYear - 2021);
                callAPI(currentYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The listener's onItemSelected is what issues the first request; e.g. a calendar in 2024
        // selects position 3 and loads 2024.
        spinner.setSelection(year - 2021);

    }

    /**
     * Moves the calendar to the given year while keeping its day and month, then requests data.
     * E.g. 15 March 2023 with year 2030 gives 15 March 2030. With a lenient Calendar (the
     * default), 29 February set into a non-leap year becomes 1 March.
     */
    private void callAPI(int year) {
        activeDate.setYear(year);
        this.year = year;
        // Adding zero years leaves the calendar as it is, so the day and month read next are the
        // current ones.
        calendar.add(Calendar.YEAR, 0);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(this.year, month - 1, day);
        activeDate.setCalendar(calendar);
        Transit.this.callAPI(Transit.this);
    }

    /**
     * Clearing first keeps a repeat call from duplicating entries; 2021 to 2116 inclusive gives 96
     * entries.
     */
    private void populateYear() {
        yearList.clear();
        for (int i = 2021; i <= 2116; i++) {
            yearList.add(Integer.toString(i));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prevBtn:
                // The bound matches the first spinner entry; at 2021 the press does nothing.
                if (calendar.get(Calendar.YEAR) <= 2021) break;
                calendar.add(Calendar.YEAR, -1);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                // Fields are re-read because add can shift the day: 29 February 2024 minus one
                // year gives 28 February 2023.
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                spinner.setSelection(year-2021);
                callAPI(Transit.this);
                break;
            case R.id.nextBtn:
                // The bound matches the last spinner entry, 2116.
                if (calendar.get(Calendar.YEAR) >= 2116) break;
                calendar.add(Calendar.YEAR, +1);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                callAPI(Transit.this);
                spinner.setSelection(year-2021);
                break;
            case R.id.placeSelector:
                // onActivityResult checks for 121 to read the CustomPlaceSelection extras.
                int AUTOCOMPLETE_REQUEST_CODE = 121;
                startActivityForResult(new Intent(Transit.this,CustomPlaceSelection.class),AUTOCOMPLETE_REQUEST_CODE);
                break;

        }
    }

    /**
     * Converts DatePicker's 0-based month to the 1-based month field, writes day, month and year
     * into the calendar and requests that year. E.g. a picker month of 0 stores month 1 and sets
     * Calendar.MONTH back to 0. The spinner isn't moved here.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
        year = selectedYear;
        month = selectedMonth + 1;
        day = selectedDay;
        calendar.set(calendar.DAY_OF_MONTH, day);
        calendar.set(calendar.MONTH, month - 1);
        calendar.set(calendar.YEAR, year);
        activeDate.setCalendar(calendar);
        callAPI(this);
    }


    /**
     * Title-cases the first character of each whitespace-separated word and rejoins with single
     * spaces, e.g. "rahu ketu" gives "Rahu Ketu". Each piece must be non-empty, since charAt(0) is
     * read unchecked; leading or doubled whitespace produces an empty piece.
     */
    public static String capitalizeWords(String str) {
        String[] words = str.split("\\s");
        StringBuilder capitalizeWord = new StringBuilder();
        for (String w : words) {
            char first = w.charAt(0);
            String afterFirst = w.substring(1);
            capitalizeWord.append(Character.toTitleCase(first)).append(afterFirst).append(" ");
        }
        return capitalizeWord.toString().trim();
    }


    /**
     * Sends language, year and table name to the transit endpoint and, when the reply arrives,
     * sets the heading and rebuilds the list. Place, coordinates and offset aren't in the request
     * body, so only year, language and table change the result.
     */
    private void callAPI(Activity activity) {

        // With no connection a toast is shown and the activity closes rather than showing an empty
        // screen.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        TextView dateTitle = activity.findViewById(R.id.dateSetter);
        JSONObject sendObject = new JSONObject();
        try {
            sendObject.put("language", sharedPref.getString("lang", "en"));
            // The year comes from the field, so each caller sets year before calling.
            sendObject.put("year", "" + year);
            sendObject.put("table_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissed in the response handler on its error, success and parse-failure paths.
        progressDialog.show();
        if (Utils.isInternet(this)) {
            new SendPostRequest("https://www.horoscope-api.example/api_panchang/v1/get_planet_transit_details",
                    new SendPostRequest.PostResponse() {

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String newDetails;
                                // Hindi gets a fixed heading per known table name and an empty one
                                // for any other; other languages derive it from the name.
                                if (lang.equals("hi")) {
                                    if (name.equals("panchang_transit_mangal")) {
                                        newDetails = "मंगल गोचर";
                                    } else if (name.equals("panchang_transit_budha")) {
                                        newDetails = "बुद्ध गोचर";
                                    } else if (name.equals("panchang_transit_guru")) {
                                        newDetails = "गुरु गोचर";
                                    } else if (name.equals("panchang_transit_shukra")) {
                                        newDetails = "शुक्र गोचर";
                                    } else if (name.equals("panchang_transit_shani")) {
                                        newDetails = "शनि गोचर";
                                    } else
                                        newDetails = "";
                                } else {
                                    // E.g. "panchang_transit_shani" becomes "panchang transit
                                    // shani", then "shani", then "Shani", giving "Shani Transit".
                                    String text = name.replace("_", " ");
                                    text = text.replace("panchang transit ", "");
                                    text = capitalizeWords(text);
                                    newDetails = text + " Transit";
                                }
                                // Fills the astra_heading_string resource with the transit text
                                // and uses it both as the action bar title and, with for_year, as
                                // the date line.
                                String heading = activity.getString(R.string.astra_heading_string,newDetails);
                                setTitle(heading);
                                // getString throws if for_year is missing, which lands in the
                                // outer catch that dismisses the dialog.
                                dateTitle.setText(heading + " " + jsonObject.getString("for_year"));
                                // Title and date line are already set, so an error reply still
                                // updates them but leaves the previous list on screen.
                                if (Boolean.valueOf(jsonObject.getBoolean("error")) || response == null) {
                                    progressDialog.dismiss();
                                    return;
                                }

                                try {
                                    JSONObject report = new JSONObject(response);
                                    // A missing planet_data array or a bad row throws inside this
                                    // inner try, so the list is left partly or not rebuilt while
                                    // the dialog is still dismissed below.
                                    JSONArray data = report.getJSONArray("planet_data");
                                    int counts = data.length();

                                    LinearLayout body = activity.findViewById(R.id.holder);
                                    makeColumns(counts, data, body);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }


                    }).execute(sendObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Handles two place pickers by request code: 1 reads a Places Autocomplete result, 121 reads
     * CustomPlaceSelection extras. Both store coordinates and then look up or assign a UTC offset;
     * neither refreshes the transit list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                final LatLng latLng = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = latLng.latitude;
                lon = latLng.longitude;
                // Puts the current day, month and year fields back into the calendar before the
                // dated lookup.
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long unixTime = calendar.getTimeInMillis() / 1000;
                Map<String, String> urlString = new HashMap<>();

                urlString.put("latitude", lat + "");
                urlString.put("longitude", lon + "");
                // The date is month-day-year without zero padding, e.g. 3-5-2025 for 5 March 2025.
                urlString.put("date", month + "-" + day + "-" + year);
                apiInterfacePlace.getTimeZoneApi(urlString).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Place, coordinates and offset are saved only once the reply parses;
                            // this branch doesn't write "tzone".
                            tz = jsonObject.getDouble("timezone");
                            sharedPref.setString("place", pName);
                            sharedPref.setString("lat", lat + "");
                            sharedPref.setString("lon", lon + "");
                            sharedPref.setString("tz", tz + "");
                            if (progressDialog.isShowing()) progressDialog.dismiss();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        // The 5.5 fallback is kept in memory only; SharedPref keeps its previous
                        // "tz".
                        tz = 5.5;


                    }
                });
            }
        } else if (requestCode == 121){
            if(resultCode == RESULT_OK) {
                // The extras arrive as strings; parseDouble throws if either is missing or not a
                // number.
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String place = data.getStringExtra("place_name");
                String state = data.getStringExtra("state_name");
                timeZone = data.getStringExtra("zone_name");
                String country = data.getStringExtra("country_name");
                // Button and saved place read "place, state, country", e.g. "Pune, Maharashtra,
                // India".
                pName = place+", "+state+", "+country;
                placeBtn.setText(place+", "+state+", "+country);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long unixTime = calendar.getTimeInMillis() / 1000;
                sharedPref.setString("place", pName);
                sharedPref.setString("lat", lat + "");
                sharedPref.setString("lon", lon + "");
                // This writes the offset held before this selection. The India branch replaces it,
                // and for places outside India the timezone lookup's answer does.
                sharedPref.setString("tz", tz + "");
                sharedPref.setString("tzone", timeZone + "");
                progressDialog.show();
                // Compared after trimming and ignoring case, so " india " matches. India gets a
                // fixed 5.5 offset without a lookup and also copies place, coordinates, offset and
                // zone into the h-prefixed keys.
                if(country.trim().equalsIgnoreCase("India")) {
                    try {
                        tz = 5.5;
                        sharedPref.setString("tz", tz + "");
                        sharedPref.setString("tzone", timeZone + "");
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");
                        sharedPref.setString("htzone", timeZone + "");
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }catch (Exception e){
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");
                        sharedPref.setString("htzone", timeZone + "");
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                    }
                }else {
                    // Other countries look up the offset by coordinates and date; the dialog shown
                    // above stays up until the response or failure handler dismisses it.
                    Map<String, String> urlString = new HashMap<>();
                    urlString.put("latitude", lat + "");
                    urlString.put("longitude", lon + "");
                    urlString.put("date", month + "-" + day + "-" + year);
                    apiInterfacePlace.getTimeZoneApi(urlString).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Writes place, coordinates, offset and zone together; the
                                // h-prefixed keys are left as they were.
                                tz = jsonObject.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", lat + "");
                                sharedPref.setString("lon", lon + "");
                                sharedPref.setString("tz", tz + "");
                                sharedPref.setString("tzone", timeZone + "");
                                if (progressDialog.isShowing()) progressDialog.dismiss();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (progressDialog.isShowing()) progressDialog.dismiss();

                            }

                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                            // As in the code-1 branch, this fallback isn't saved to SharedPref.
                            tz = 5.5;


                        }
                    });
                }


            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Reached only for request codes other than 1 and 121.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }

    /**
     * Every item, matched or not, returns true; the home arrow closes the screen.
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
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(Transit.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(Transit.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store page for this app's package through ACTION_VIEW.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Replaces the list with one row per planet_data entry, or a single white "No data Available"
     * row when counts is 0. Each row holds one centered text view, and odd indexes (second,
     * fourth, ...) get a tinted background. Entries 0 to counts - 1 are read, so counts must not
     * exceed data.length().
     */
    private void makeColumns(int counts, JSONArray data, LinearLayout body) throws JSONException {
        body.removeAllViews();
        Bundle bundle = getIntent().getExtras();
        LinearLayout row = null;
        if (bundle != null) {
            bundle.getString("name");
        }
        TextView col1;
        // Zero width with weight 1 lets the single text view fill the row; makeTextView3 reads
        // this field, so it must be set before any call to it.
        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        if (counts == 0) {
            row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.parseColor("#FFFFFF"));
            col1 = makeTextView3("No data Available", false);
            row.addView(col1);
            body.addView(row);
        }
        for (int i = 0; i < counts; i++) {
            row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);

            if (i % 2 != 0) row.setBackgroundColor(Color.parseColor("#FDF3D6"));


            if (counts > 0) {
                // Each entry is read as a string and reparsed, so it must be a JSON object or that
                // object's string form.
                JSONObject arrayObject = new JSONObject(data.getString(i));
                // Joins date, name and puja_time on three lines; a missing key throws out of this
                // method, leaving the rows already added.
                String newDetail = arrayObject.getString("date") +"\n"+arrayObject.getString("name") +"\n"+arrayObject.getString("puja_time");
                col1 = makeTextView3(newDetail, false);
                row.addView(col1);
            }
            body.addView(row);
        }

    }


    /**
     * Builds a bold, centered text view at 15 sp using the shared textParams; padding is in
     * pixels, 16 left, 1 right and 20 top and bottom.
     */
    private TextView makeTextView3(String text, boolean isRed) {
        TextView col1 = new TextView(this);
        col1.setLayoutParams(textParams);
        col1.setTextSize(15.0f);
        col1.setTypeface(null, Typeface.BOLD);
        col1.setText(text);
        col1.setTypeface(col1.getTypeface(), Typeface.BOLD);
        col1.setGravity(Gravity.CENTER);
        col1.setPadding(16, 20, 1, 20);
        return col1;
    }

}
