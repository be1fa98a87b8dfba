/*
 * Shows the dates a remote planet-details service returns for one table, chosen by the launching
 * intent, and for a selected year, and lets the user change the year or the saved location.
 * onCreate reads the table name, the ActiveDate calendar and the saved place from SharedPref, then
 * fills a year spinner. Choosing a spinner entry, directly or through the previous and next
 * buttons, sets the year on the calendar and posts a request; makeColumns draws the reply as rows.
 * The calendar taken from ActiveDate is changed here and handed back through setCalendar. Picking
 * a place starts CustomPlaceSelection, whose result updates the saved coordinates and offset,
 * using a fixed 5.5 for India and a time zone lookup elsewhere.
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
 * Serves as its own click listener for the place, previous and next buttons and as a date-set
 * listener; the fields year, month and dayOfMonth mirror calendar and are refreshed after each
 * change to it.
 */
public class Asta extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private Spinner spinner;
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * Shown before each network request and dismissed only by the reply handlers, since it cannot
     * be cancelled by the user.
     */
    ProgressDialog progressDialog;

    private ApiInterface apiInterface;
    /**
     * Table key from the "name" extra; it is sent as table_name and picks the heading text, and it
     * stays null when the intent has no extras.
     */
    private String name;
    private int currentYear;
    private Calendar calendar;
    private ActiveDate activeDate;
    private int year;
    /**
     * Kept 1-based, unlike Calendar.MONTH, so every write back to calendar subtracts 1.
     */
    private int month;
    private int dayOfMonth;
    private LinearLayout.LayoutParams textParams;
    private FancyButton placeBtn, nextBtn, prevBtn;
    /**
     * These defaults hold only until onCreate reads the saved place, which falls back to the same
     * values.
     */
    private double lat = 28.6139;
    private double lon = 77.2090;
    /**
     * Offset from UTC in hours, stored as a double so half-hour zones such as 5.5 fit; timeZone
     * holds the zone name.
     */
    private double tz = 5.5;
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    /**
     * Separate client used only for the time zone lookup after a place is chosen.
     */
    private ApiInterface apiInterfacePlace;
    private String lang;
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asta);
        sharedPref = new SharedPref(this);
        // Read once, so the heading language stays fixed while the activity is open; the request
        // body reads the preference again on each call.
        lang = sharedPref.getString("lang","en");

        activeDate = ActiveDate.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            name = intent.getString("name");
        }

        // The three fields below are filled from this calendar, so the first request uses the
        // ActiveDate day, month and year.
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);

        // Coordinates and offset are stored as strings; parseDouble throws NumberFormatException
        // if a stored value is not numeric.
        pName = sharedPref.getString("place", "New Delhi");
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

        // Must run before the adapter is built, because the adapter shows yearList.
        populateYear();

        spinner = findViewById(R.id.yearSpinner);
        //create an adapter to describe how the items are displayed, adapters are used in several places in android.
        //There are multiple variations of this, but this is the basic variant.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_list, yearList);
        //set the view for the Drop down list
        arrayAdapter.setDropDownViewResource(R.layout.spinner_list);
        //set the ArrayAdapter to the spinner
        spinner.setAdapter(arrayAdapter);

        //call setOnItemSelectedListener
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Spinner positions map to years in order, so position 3 gives 2024.
                currentYear = Integer.parseInt(yearList.get(i));
                // Position here equals currentYear minus 2021, so this selects the entry that was
                // just chosen.
                spinner.setSelection(currentYear-2021);
                // Each selection, including ones made by the previous and next buttons, sends a
                // new request.
                callAPI(currentYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Position is year minus 2021, e.g. 2024 gives 3; the spinner reports this selection to
        // the listener above, which sends the first request, and years outside 2021 to 2116 have
        // no entry.
        spinner.setSelection(year - 2021);
    }

    /**
     * Replaces only the year of calendar, keeping day and month, then requests data; e.g. 15 March
     * 2023 with m 2025 becomes 15 March 2025.
     */
    private void callAPI(int m) {
        activeDate.setYear(m);
        year = m;
        // Adding zero years leaves the calendar as it is; the next two lines read its current day
        // and month.
        calendar.add(Calendar.YEAR,0);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(year, month - 1, dayOfMonth);
        // Handing the calendar back keeps ActiveDate in step with the year shown here.
        activeDate.setCalendar(calendar);
        callAPI(this);
    }

    /**
     * Fills 96 entries, 2021 through 2116 inclusive; clearing first stops the list from doubling
     * if called again.
     */
    private void populateYear() {
        yearList.clear();
        for (int i = 2021; i <= 2116; i++) {
            yearList.add(Integer.toString(i));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.prevBtn:
                // Calendar.add moves one year back and turns 29 February into 28 February in a
                // non-leap year; no request is sent here, the spinner change below triggers it.
                calendar.add(Calendar.YEAR,-1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                spinner.setSelection(year-2021);
                break;
            case R.id.nextBtn:
                // Same as the previous button, one year forward; reaching a year past 2116 gives a
                // position with no spinner entry.
                calendar.add(Calendar.YEAR,1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                spinner.setSelection(year-2021);
                break;
            case R.id.placeSelector:
                // Request code 121 is matched in onActivityResult to read the chosen place.
                startActivityForResult(new Intent(this, CustomPlaceSelection.class), 121);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        year = y;
        month = m + 1;
        dayOfMonth = d;
        calendar.set(Calendar.DAY_OF_MONTH, d);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        activeDate.setCalendar(calendar);
        callAPI(this);
    }

    /**
     * Splits on each single whitespace character, title-cases the first character of every piece
     * and joins them with single spaces, e.g. "budha asta" becomes "Budha Asta".
     */
    public static String capitalizeWords(String str){
        String words[]=str.split("\\s");
        String capitalizeWord="";
        for(String w:words){
            char first=Character.toTitleCase(w.charAt(0));
            String afterfirst=w.substring(1);
            capitalizeWord+=first+afterfirst+" ";
        }
        // The trim removes the space appended after the last word.
        return  capitalizeWord.trim();
    }

    /**
     * Builds the JSON body from language, year and table name, posts it, and fills the heading and
     * rows from the reply.
     */
    private void callAPI(Activity activity) {
        // Without a connection the user sees a message and the activity closes, so nothing is
        // requested.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        TextView tvYear = activity.findViewById(R.id.dateSetter);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("language", sharedPref.getString("lang", "en"));
            // The year is sent as text, e.g. "2025".
            jsonObject.put("year", year+"");
            jsonObject.put("table_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Dismissed in the reply handler on both the normal path and the JSON error path.
        progressDialog.show();

        if (Utils.isInternet(this)) {
            new SendPostRequest("https://www.horoscope-app.example/api_panchang/v1/get_planet_details", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String jsonString) {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonString);
                        String des;
                        // With lang "hi" each known table key maps to fixed Hindi text and any
                        // other key gives an empty part; other languages turn underscores into
                        // spaces and capitalize, e.g. "mangal_vakri" becomes "Mangal Vakri".
                        if(lang.equals("hi")){
                            if(name.equals("chandra_asta")){
                                des = "चंद्र अस्त";
                            }else if(name.equals("mangal_asta")){
                                des = "मंगल अस्त";
                            }else if(name.equals("budha_asta")){
                                des = "बुद्ध अस्त";
                            }else if(name.equals("guru_asta")){
                                des = "गुरु अस्त";
                            }else if(name.equals("shukra_asta")){
                                des = "शुक्र अस्त";
                            }else if(name.equals("shani_asta")){
                                des = "शनि अस्त";
                            }else if(name.equals("mangal_vakri")){
                                des = "मंगल वक्री";
                            }else if(name.equals("budha_vakri")){
                                des = "बुद्ध वक्री";
                            }else if(name.equals("guru_vakri")){
                                des = "गुरु वक्री";
                            }else if(name.equals("shukra_vakri")){
                                des = "शुक्र वक्री";
                            }else if(name.equals("shani_vakri")){
                                des = "शनि वक्री";
                            }else{
                                des = "";
                            }
                        }else {
                            des = capitalizeWords(name.replace("_"," "));
                        }
                        // The heading resource is formatted with des and serves both as the window
                        // title and, followed by the reply's for_year value, as the year line.
                        String string = activity.getString(R.string.astra_heading_string, des);
                        setTitle(string);
                        String for_year = jsonObj.getString("for_year");
                        String view_txt = string + " " + for_year;
                        tvYear.setText(view_txt);

                        // Rows are rebuilt only when error is false; when it is true the holder is
                        // not cleared, so earlier rows stay. A missing key throws JSONException,
                        // which the outer catch handles.
                        Boolean error = jsonObj.getBoolean("error");
                        if (error == false) {
                            if (jsonString == null)
                                return;
                            try {
                                // The reply string is parsed again to read planet_data, the array
                                // handed to makeColumns.
                                JSONObject object = new JSONObject(jsonString);
                                JSONArray planetData = object.getJSONArray("planet_data");
                                int length = planetData.length();
                                LinearLayout holder = activity.findViewById(R.id.holder);
                                makeColumns(length, planetData, holder);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        progressDialog.dismiss();

                    } catch (JSONException j) {
                        j.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Place, coordinates and offset are saved only after the time zone reply; the address
        // becomes the place name.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = latLng.latitude;
                lon = latLng.longitude;
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long seconds = calendar.getTimeInMillis() / 1000;
                Map<String, String> params = new HashMap<>();
                params.put("latitude", lat + "");
                params.put("longitude", lon + "");
                // Date is sent as month-day-year without zero padding, e.g. 3-5-2025.
                params.put("date", month + "-" + dayOfMonth + "-" + year);
                Call<String> callTimeZone = apiInterfacePlace.getTimeZoneApi(params);
                callTimeZone.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            JSONObject timeZoneResponse = new JSONObject(response.body());
                            // On success the offset and place are saved; on failure only the
                            // in-memory tz is reset to 5.5 and the stored values stay as before.
                            tz = timeZoneResponse.getDouble("timezone");
                            sharedPref.setString("place", pName);
                            sharedPref.setString("lat", lat + "");
                            sharedPref.setString("lon", lon + "");
                            sharedPref.setString("tz", tz + "");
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
                        tz = 5.5;

                    }
                });
            }
        } else if (requestCode == 121) {
            // Coordinates arrive as string extras and are parsed to double; a missing extra makes
            // parseDouble throw.
            if (resultCode == RESULT_OK) {
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String place_name = data.getStringExtra("place_name");
                String state_name = data.getStringExtra("state_name");
                timeZone = data.getStringExtra("zone_name");
                String country_name = data.getStringExtra("country_name");
                // Place name, state and country are joined with commas for both the stored name
                // and the button text.
                pName = place_name + ", " + state_name + ", " + country_name;
                placeBtn.setText(place_name + ", " + state_name + ", " + country_name);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long seconds = calendar.getTimeInMillis() / 1000;
                // These keys are written before the branch below, so "tz" here still holds the
                // previous offset; the India branch or the non-India reply writes the new one.
                sharedPref.setString("place", pName);
                sharedPref.setString("lat", lat + "");
                sharedPref.setString("lon", lon + "");
                sharedPref.setString("tz", tz + "");
                sharedPref.setString("tzone", timeZone + "");
                // Shown while the offset is settled; the India branch and both lookup callbacks
                // dismiss it.
                progressDialog.show();
                // The country is compared ignoring case and surrounding spaces; India uses a fixed
                // offset of 5.5 with no lookup and also writes the h-prefixed copies of place,
                // coordinates, offset and zone.
                if (country_name.trim().equalsIgnoreCase("India")) {
                    try {
                        tz = 5.5;
                        sharedPref.setString("tz", tz + "");
                        sharedPref.setString("tzone", timeZone + "");
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");
                        sharedPref.setString("htzone", timeZone + "");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");
                        sharedPref.setString("htzone", timeZone + "");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                } else {
                    // Outside India the offset comes from the lookup, with the same month-day-year
                    // date as in the code 1 branch.
                    Map<String, String> params = new HashMap<>();
                    params.put("latitude", lat + "");
                    params.put("longitude", lon + "");
                    params.put("date", month + "-" + dayOfMonth + "-" + year);
                    Call<String> callTimeZone = apiInterfacePlace.getTimeZoneApi(params);
                    callTimeZone.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());
                            try {
                                JSONObject timeZoneResponse = new JSONObject(response.body());
                                // On success every place key is written again so the stored offset
                                // matches the new place.
                                tz = timeZoneResponse.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", lat + "");
                                sharedPref.setString("lon", lon + "");
                                sharedPref.setString("tz", tz + "");
                                sharedPref.setString("tzone", timeZone + "");
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            // Only the in-memory offset changes; the stored "tz" keeps what was
                            // written before the lookup.
                            tz = 5.5;
                        }
                    });
                }
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        if (item.getItemId() == R.id.about) {
            Intent intentAbout = new Intent(this, About.class);
            startActivity(intentAbout);
        } else if (item.getItemId() == R.id.contact) {
            Intent intentContact = new Intent(this, Contact.class);
            startActivity(intentContact);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent intentFeedback = new Intent(this, Feedback.class);
            startActivity(intentFeedback);
        } else if (item.getItemId() == R.id.setting) {
            Intent intentSettings = new Intent(this, Settings.class);
            startActivity(intentSettings);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(viewIntent);
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Replaces the holder's content with one row per entry in dataArray, labelling each entry's
     * date text.
     */
    private void makeColumns(int size, JSONArray dataArray, LinearLayout holder) throws JSONException {
        holder.removeAllViews();
        TextView data = null;
        String table_name = null;
        // The table key is read again from the same "name" extra as the name field.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            table_name = bundle.getString("name");
        }

        // Width 0 with weight 1 gives each text view an equal share of its row; makeTextView3
        // reads this field, so it must be set before those calls.
        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        // An empty array gives one white row reading "No data Available" and the loop adds
        // nothing.
        if (size == 0) {
            LinearLayout row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setBackgroundColor(Color.parseColor("#FFFFFF"));

            data = makeTextView3("No data Available", false);
            row.addView(data);
            holder.addView(row);
        }
        for (int i = 0; i < size; i++) {
            // getString returns an object element as its JSON text, which is parsed back into an
            // object.
            JSONObject jsonObject1 = new JSONObject(dataArray.getString(i));
            LinearLayout row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);

            // Odd positions are tinted and even ones keep the default, giving alternating stripes.
            if (i % 2 != 0)
                row.setBackgroundColor(Color.parseColor("#FDF3D6"));

            if (size > 0) {
                String date_name = "";
                // The first entry is labelled as the start, all later ones as the end
                if (i == 0) {
                    if (table_name.equals("chandra_asta")) {
                        date_name = getResources().getString(R.string.chandra_asta_start);
                    } else if (table_name.equals("mangal_asta")) {
                        date_name = getResources().getString(R.string.mangal_asta_start);
                    } else if (table_name.equals("budha_asta")) {
                        date_name = getResources().getString(R.string.budha_asta_start);
                    } else if (table_name.equals("guru_asta")) {
                        date_name = getResources().getString(R.string.guru_asta_start);
                    } else if (table_name.equals("shukra_asta")) {
                        date_name = getResources().getString(R.string.shukra_asta_start);
                    } else if (table_name.equals("shani_asta")) {
                        date_name = getResources().getString(R.string.shani_asta_start);
                    } else if (table_name.equals("mangal_vakri")) {
                        date_name = getResources().getString(R.string.mangal_vakri_start);
                    } else if (table_name.equals("budha_vakri")) {
                        date_name = getResources().getString(R.string.budha_vakri_start);
                    } else if (table_name.equals("guru_vakri")) {
                        date_name = getResources().getString(R.string.guru_vakri_start);
                    } else if (table_name.equals("shukra_vakri")) {
                        date_name = getResources().getString(R.string.shukra_vakri_start);
                    } else if (table_name.equals("shani_vakri")) {
                        date_name = getResources().getString(R.string.shani_vakri_start);
                    }
                } else {
                    // A key not listed leaves the label empty, so the row shows only the date
                    // text.
                    if (table_name.equals("chandra_asta")) {
                        date_name = getResources().getString(R.string.chandra_asta_end);
                    } else if (table_name.equals("mangal_asta")) {
                        date_name = getResources().getString(R.string.mangal_asta_end);
                    } else if (table_name.equals("budha_asta")) {
                        date_name = getResources().getString(R.string.budha_asta_end);
                    } else if (table_name.equals("guru_asta")) {
                        date_name = getResources().getString(R.string.guru_asta_end);
                    } else if (table_name.equals("shukra_asta")) {
                        date_name = getResources().getString(R.string.shukra_asta_end);
                    } else if (table_name.equals("shani_asta")) {
                        date_name = getResources().getString(R.string.shani_asta_end);
                    }else if (table_name.equals("mangal_vakri")) {
                        date_name = getResources().getString(R.string.mangal_vakri_end);
                    } else if (table_name.equals("budha_vakri")) {
                        date_name = getResources().getString(R.string.budha_vakri_end);
                    } else if (table_name.equals("guru_vakri")) {
                        date_name = getResources().getString(R.string.guru_vakri_end);
                    } else if (table_name.equals("shukra_vakri")) {
                        date_name = getResources().getString(R.string.shukra_vakri_end);
                    } else if (table_name.equals("shani_vakri")) {
                        date_name = getResources().getString(R.string.shani_vakri_end);
                    }
                }
                // The label sits on the first line and the entry's "data" value on the second.
                data = makeTextView3(date_name + "\n" + jsonObject1.getString("data"), false);
                row.addView(data);
            }

            holder.addView(row);
        }
    }

    /**
     * Builds a bold, centered label at 15 sp with pixel padding, sized by textParams, so it must
     * be called after makeColumns sets that field.
     */
    private TextView makeTextView3(String data, boolean ital) {
        TextView row = new TextView(this);
        row.setLayoutParams(textParams);
        row.setTextSize(15);
        row.setTypeface(null, Typeface.BOLD);
        row.setText(data);
        row.setTypeface(row.getTypeface(), Typeface.BOLD);
        row.setGravity(Gravity.CENTER);
        row.setPadding(16, 20, 1, 20);
        return row;
    }
}
