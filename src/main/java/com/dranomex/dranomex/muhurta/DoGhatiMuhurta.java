/*
 * Shows the day and night do ghati muhurta tables for one date and place, fetched from a remote
 * panchang service. onCreate reads the place, coordinates and zone id from SharedPref and the date
 * from the shared ActiveDate calendar, then calls callNewMuhurtaAPI. That method posts them, and
 * its callback fills the sun times, the current period and both tables through makeColumns and
 * makeTextView3. The next, previous and date-picker actions change the date fields, and the place
 * picker saves a new location; each then calls callNewMuhurtaAPI again. The request rereads
 * coordinates and zone from SharedPref rather than from the fields, so a new place must be saved
 * before the reload.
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
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.CommonDatePicker;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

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

import static java.util.Calendar.DATE;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Handles its own button clicks and date-set events, so onClick, onDateSet and onActivityResult
 * are the entry points that change what is shown.
 */
public class DoGhatiMuhurta extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Selected date with month kept 1-based for display and for the request; Calendar.MONTH is
     * 0-based, so every sync with the calendar adds or subtracts one.
     */
    private int day, month, year;
    /**
     * Coordinates and tz, a UTC offset in hours, start at these defaults but are overwritten from
     * SharedPref in onCreate.
     */
    private double lat=28.6139, lon = 77.209, tz = 5.5;
    private String pName = "New Delhi";
    private FancyButton placeBtn, dateBtn,nextBtn,prevBtn;
    private TextView title;
    private SharedPref sharedPref;
    private ActiveDate activeDate;
    private Calendar calendar;
    /**
     * apiInterfacePlace serves the time-zone lookups made in onActivityResult after a place is
     * chosen.
     */
    private ApiInterface apiInterface,apiInterfacePlace;
    /**
     * Containers that makeColumns clears and refills on each successful response; the radio group
     * keeps only one of them visible.
     */
    private LinearLayout dayHoraTable,nightHoraTable;
    /**
     * Shared by every cell that makeTextView3 builds, so makeColumns must assign it before
     * creating any cell.
     */
    private LinearLayout.LayoutParams textParams;
    /**
     * Non-cancelable spinner shown while a chosen place's time zone is being resolved.
     */
    ProgressDialog pD;
    private String lang;
    private RadioGroup horaSelector;
    /**
     * Zone id such as Asia/Kolkata, kept apart from the numeric tz offset.
     */
    private String timeZone="Asia/Kolkata";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_ghati_muhurta);

        sharedPref = new SharedPref(this);
        lang = sharedPref.getString("lang", "en");

        // ActiveDate is shared across screens, so every date move here is written back to it with
        // setCalendar.
        activeDate = ActiveDate.getInstance();
        ActionBar actionBar = getSupportActionBar();
        // The up button is handled in onOptionsItemSelected, which finishes this activity.
        actionBar.setDisplayHomeAsUpEnabled(true);

        dayHoraTable = findViewById(R.id.dayMuhurta);
        nightHoraTable = findViewById(R.id.nightMuhurta);
        horaSelector = findViewById(R.id.horaSelector);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);


        title = findViewById(R.id.selectedTitle);
        horaSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than dayMuhurtaBox is treated as night, so the title and
                // both tables always switch together.
                int index = radioGroup.getCheckedRadioButtonId();
                if (index == R.id.dayMuhurtaBox){
                    title.setText(getString(R.string.day_muhurta));
                    dayHoraTable.setVisibility(View.VISIBLE);
                    nightHoraTable.setVisibility(View.GONE);
                }
                else{
                    title.setText(getString(R.string.night_muhurta));
                    dayHoraTable.setVisibility(View.GONE);
                    nightHoraTable.setVisibility(View.VISIBLE);
                }
            }
        });



        // Day, month and year come from the shared calendar; a Calendar.MONTH index of 2 becomes
        // month 3 here.
        calendar = activeDate.getCalendar();
        day = calendar.get(DATE);
        month = calendar.get(MONTH) + 1;
        year = calendar.get(YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        dateBtn = findViewById(R.id.dateSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);


        // Stored coordinates and offset are strings parsed with parseDouble, so a stored value
        // that is not a number would throw here and stop onCreate.
        pName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        timeZone = sharedPref.getString("tzone","Asia/Kolkata");

        // The date button shows the 1-based fields formatted by BasicConverter.
        dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
        placeBtn.setText(pName);
        placeBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);

        // Built once and reused by every place lookup; it cannot be dismissed by the user, so each
        // lookup path has to dismiss it.
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        // The first load runs last, after all views, listeners and fields are set, because its
        // callback writes into those views.
        callNewMuhurtaAPI(this);

    }

    private void callAPI(int year) {

        activeDate.setYear(year);
        this.year = year;
        calendar.add(Calendar.YEAR, 0);
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar.set(this.year, month, day);
        activeDate.setCalendar(calendar);

        callNewMuhurtaAPI(this);
    }

    @Override
    public void onClick(View view) {
        // Next and previous share the same steps apart from the direction of the one-day move.
        switch (view.getId()) {
            case R.id.placeSelector:
                Intent newIntent = new Intent(DoGhatiMuhurta.this, CustomPlaceSelection.class);
                startActivityForResult(newIntent, 121);
                break;
            case R.id.dateSelector:
                // The picker takes a 0-based month, so the stored month is lowered by one.
                CommonDatePicker datePicker = CommonDatePicker.newInstance(day, month - 1, year);
                datePicker.show(getSupportFragmentManager(), "DATE_PICKER"); // showing the date picker fragment
                break;
            case R.id.nextBtn:
                // Calendar.add rolls over month and year ends, so day 31 of month 1 plus one day
                // gives day 1 of month 2; the fields are then reread from the calendar.
                calendar.add(Calendar.DATE,1);
                day = calendar.get(DATE);
                month = calendar.get(MONTH) + 1;
                year = calendar.get(YEAR);
                // Written back before the request so the shared date matches what is shown.
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                callNewMuhurtaAPI(this);
                break;
            case R.id.prevBtn:
                calendar.add(Calendar.DATE,-1);
                day = calendar.get(DATE);
                month = calendar.get(MONTH) + 1;
                year = calendar.get(YEAR);
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                callNewMuhurtaAPI(this);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        this.year = year;
        this.month = month + 1;
        this.day = day;
        dateBtn.setText(BasicConverter.getDateInFormat(day, month + 1, year));
        calendar.set(DAY_OF_MONTH, this.day);
        calendar.set(MONTH, this.month - 1);
        calendar.set(YEAR, this.year);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(DoGhatiMuhurta.this);
    }

    /**
     * Posts the selected date and stored location to the do ghati muhurta endpoint and fills the
     * screen from the JSON reply; the activity argument is used only to find views and resources.
     */
    private void callNewMuhurtaAPI(final Activity activity) {

        // Without a connection the screen closes, so even the first call from onCreate can end the
        // activity before anything is shown.
        if (!Utils.isInternet(this)){
            Toast.makeText(this,"No internet connection available! Please connect and try again!",Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Views are looked up on each call and captured as finals for the response callback.
        final TextView dateSetter = activity.findViewById(R.id.dateSetter);
        final TextView sunDetails = activity.findViewById(R.id.sunDetailsSetter);
        final TextView currentMuhurta= activity.findViewById(R.id.currentMuhurta);
        final TextView currentMuhurtaTiming = activity.findViewById(R.id.currentMuhuratTiming);

        JSONObject postData = new JSONObject();
        try {
            // Location and zone come from SharedPref, not the lat, lon and timeZone fields, so
            // callers must save a new place before calling; hour and minute are always sent as
            // zero.
            String language = sharedPref.getString("lang", "en");

            postData.put("language",language);
            postData.put("date",""+day);
            postData.put("month",""+month);
            postData.put("year",""+year);
            postData.put("hour","0");
            postData.put("minute","0");
            postData.put("latitude",Double.parseDouble(sharedPref.getString("lat","28.6139")));
            postData.put("longitude",Double.parseDouble(sharedPref.getString("lon","77.2090")));
            postData.put("timezone",sharedPref.getString("tzone","Asia/Kolkata"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            // SendPostRequest posts the JSON body and passes the reply text to onResponse, where
            // all parsing happens.
            new SendPostRequest("https://api.panchang-service.example/api_panchang/v1/get_do_ghati_muhurta", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Sunrise, sunset and dayFor are required: a reply missing any of them
                        // throws into the outer catch and leaves both tables as they were.
                        JSONObject jsonData = new JSONObject(response);
                        String srs = activity.getResources().getString(R.string.sunrise)+": ";
                        srs += jsonData.getString("sunrise");
                        srs += "        "+activity.getResources().getString(R.string.sunset)+": ";
                        srs += jsonData.getString("sunset");

                        sunDetails.setText(srs);

                        // current_muhurtha is optional; when it is absent, the previous name and
                        // timing stay on screen.
                        if (jsonData.has("current_muhurtha")) {
                            JSONObject newJson = jsonData.getJSONObject("current_muhurtha");
                            currentMuhurta.setText(newJson.getString("muhurtha_name"));

                            // Both times go through Utils.convertDateFormat with a 12-hour pattern
                            // and are joined with the localized upto word.
                            String[] ft = {"hh:mm a"};
                            String startTime = newJson.getString("start_time").toString();
                            String endTime = newJson.getString("end_time").toString();
                            String formattedStart = Utils.convertDateFormat(ft[0],startTime);
                            String formattedEnd = Utils.convertDateFormat(ft[0],endTime);
                            currentMuhurtaTiming.setText(formattedStart+" "+activity.getResources().getString(R.string.upto)+" "+formattedEnd);
                        }

                        String hds = activity.getResources().getString(R.string.do_ghati_muhurta)+" "+jsonData.getString("dayFor");
                        dateSetter.setText(hds);
                        // The error flag must be present and false for the tables to be rebuilt; a
                        // true value keeps the old rows.
                        boolean error = Boolean.valueOf(jsonData.getBoolean("error"));
                        if (!error && response!=null) {
                            try {
                                // The body is parsed again for the muhurtha object, whose day and
                                // night arrays each fill one table.
                                JSONObject jsonData2 = new JSONObject(response).getJSONObject("muhurtha");
                                JSONArray daylyHoraMuhurta = jsonData2.getJSONArray("day");
                                JSONArray currentDayHora = daylyHoraMuhurta;
                                int currentDayHoraCount = currentDayHora.length();
                                makeColumns(currentDayHoraCount, currentDayHora, dayHoraTable);

                                JSONArray nightHoraMuhurta = jsonData2.getJSONArray("night");
                                JSONArray currentNightHora = nightHoraMuhurta;
                                int currentNightHoraCount = currentNightHora.length();
                                makeColumns(currentNightHoraCount, currentNightHora, nightHoraTable);

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).execute(postData);
        } else {
            Toast toast = Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG);
            toast.show();
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // This branch saves the place, coordinates and looked-up offset, but it does not reload
        // the muhurta data or change the stored zone id.
        if(requestCode ==  1) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = latLng.latitude;
                lon = latLng.longitude;
                // The calendar is resynced from the fields before the lookup.
                calendar.set(DATE, day);
                calendar.set(MONTH, month - 1);
                calendar.set(YEAR, year);
                long timeInSeconds = calendar.getTimeInMillis() / 1000;

                Map<String, String> params = new HashMap<>();
                params.put("latitude", lat + "");
                params.put("longitude", lon + "");
                // The lookup date is month-day-year without zero padding, so month 3 and day 5
                // give a value beginning 3-5-.
                params.put("date", month + "-" + day + "-" + year);
                Call<String> call = apiInterfacePlace.getTimeZoneApi(params);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call2, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());

                        try {
                            // Only the numeric offset is read from the reply; the place and
                            // coordinates are saved together with it.
                            JSONObject jsonData = new JSONObject(response.body());
                            tz = jsonData.getDouble("timezone");
                            sharedPref.setString("place",pName);
                            sharedPref.setString("lat",""+lat);
                            sharedPref.setString("lon",""+lon);
                            sharedPref.setString("tz",""+tz);
                            if(pD.isShowing())
                            {
                                pD.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if(pD.isShowing())
                        {
                            pD.dismiss();
                        }
                        // On failure the offset falls back to 5.5 hours in memory only; nothing is
                        // saved.
                        tz = 5.5;
                    }
                });
            }
        }
        else if (requestCode == 121 )
        {
            if (resultCode == RESULT_OK) {
                // Coordinates arrive as string extras; a missing or non-numeric extra throws here.
                Double lt = Double.parseDouble(data.getStringExtra("latitude"));
                Double ln = Double.parseDouble(data.getStringExtra("longitude"));
                String placeName = data.getStringExtra("place_name");
                String pState = data.getStringExtra("state_name");
                timeZone = data.getStringExtra("zone_name");
                String pCountry = data.getStringExtra("country_name");
                // The label joins city, state and country, so a missing extra appears as the text
                // null.
                pName = placeName +", "+ pState +", "+ pCountry;
                placeBtn.setText(pName);
                lat = lt;
                lon = ln;

                calendar.set(DATE, day);
                calendar.set(MONTH, month - 1);
                calendar.set(YEAR, year);
                long timeInSeconds = calendar.getTimeInMillis() / 1000;

                // Saved before the lookup so that any reload below reads the new coordinates from
                // SharedPref.
                sharedPref.setString("place",pName);
                sharedPref.setString("lat",""+lat);
                sharedPref.setString("lon",""+lon);
                // This saves the tz held before the lookup. The India branch overwrites it, and so
                // does the non-India callback once the service answers, but a failed lookup leaves
                // the earlier value stored.
                sharedPref.setString("tz",""+tz);
                sharedPref.setString("tzone",""+timeZone);

                // Shown before either path; the India path, the lookup reply and the lookup
                // failure each dismiss it.
                pD.show();
                // The country name is matched trimmed and case-insensitively; India takes a fixed
                // 5.5-hour offset with no network lookup.
                if (pCountry.trim().equalsIgnoreCase("India")){
                    try {
                        tz = 5.5;
                        sharedPref.setString("tz",""+tz);
                        sharedPref.setString("tzone",""+timeZone);
                        // The India path also saves the place under hplace, hlat, hlon, htz and
                        // htzone.
                        sharedPref.setString("hplace",pName);
                        sharedPref.setString("hlat",""+lat);
                        sharedPref.setString("hlon",""+lon);
                        sharedPref.setString("htz",""+tz);
                        sharedPref.setString("htzone",""+timeZone);

                        if(pD.isShowing())
                        {
                            pD.dismiss();
                        }
                        // The reload runs after the new values are saved, because the request
                        // reads them back from SharedPref.
                        callNewMuhurtaAPI(this);
                    }catch (Exception e){
                        // If saving or the reload throws, the h keys are still written, but no
                        // reload is retried.
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace",pName);
                        sharedPref.setString("hlat",""+lat);
                        sharedPref.setString("hlon",""+lon);
                        sharedPref.setString("htz",""+tz);
                        sharedPref.setString("htzone",""+timeZone);
                        if(pD.isShowing())
                        {
                            pD.dismiss();
                        }
                    }
                }
                else{
                    // Other countries ask the time-zone service for an offset, using the same
                    // parameters as the Autocomplete branch.
                    Map<String, String> params = new HashMap<>();
                    params.put("latitude", lat + "");
                    params.put("longitude", lon + "");
                    params.put("date", month + "-" + day + "-" + year);
                    Call<String> call = apiInterfacePlace.getTimeZoneApi(params);

                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call2, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());

                            try {
                                JSONObject jsonData = new JSONObject(response.body());
                                tz = jsonData.getDouble("timezone");
                                sharedPref.setString("place",pName);
                                sharedPref.setString("lat",""+lat);
                                sharedPref.setString("lon",""+lon);
                                sharedPref.setString("tz",""+tz);
                                // The muhurta request sends "tzone".
                                sharedPref.setString("tzone",""+timeZone);


                                if(pD.isShowing())
                                {
                                    pD.dismiss();
                                }
                                callNewMuhurtaAPI(DoGhatiMuhurta.this);
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                if(pD.isShowing())
                                {
                                    pD.dismiss();
                                }
                                sharedPref.setString("tzone",""+timeZone);
                                callNewMuhurtaAPI(DoGhatiMuhurta.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if(pD.isShowing())
                            {
                                pD.dismiss();
                            }
                            // Falls back to a 5.5-hour offset in memory only; the page still
                            // reloads with the saved zone id.
                            tz = 5.5;
                            sharedPref.setString("tzone",""+timeZone);
                            callNewMuhurtaAPI(DoGhatiMuhurta.this);
                        }
                    });
                }

            }
        }
        else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Reached only for request codes other than 1 and 121; the status message is logged
            // and nothing else changes.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status",status.getStatusMessage());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.about) {
            Intent i = new Intent(this, About.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.contact) {
            Intent i = new Intent(this, Contact.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent i = new Intent(this, Feedback.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.setting) {
            Intent i = new Intent(this, Settings.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's own package name.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + DoGhatiMuhurta.this.getPackageName()));
            startActivity(browserIntent);
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().
                inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Replaces the table's rows with one row per array entry, each holding category, name and time
     * span in three equal-width cells.
     */
    private void makeColumns(int count, JSONArray hds,LinearLayout selectedTable) throws JSONException {
        String timeString;
        selectedTable.removeAllViews();
        // Width 0 with weight 1 splits each row evenly among its three cells.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        // The loop covers indexes 0 to count minus 1, so an empty array leaves the table blank
        // after the clear.
        for (int i = 0; i <= count - 1; i++) {
            LinearLayout rowLayout = new LinearLayout(this);
            LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rowLayout.setLayoutParams(rowLayoutParams);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Each entry is read as a string and reparsed, so every element must be a JSON object.
            JSONObject newJSON = new JSONObject(hds.getString(i));
            // Odd rows get a cream stripe; a current row is then painted red, which wins because
            // it is set last.
            if(i%2 != 0){
                rowLayout.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }


            // is_current is compared as the string 1; any other value keeps the stripe or the
            // default background.
            if (newJSON.getString("is_current").equals("1")){
                rowLayout.setBackgroundColor(Color.parseColor("#FF7276"));
            }
            TextView muhurtaCategory = makeTextView3(newJSON.getString("muhurtha_category"), false);
            TextView muhurtaName = makeTextView3(newJSON.getString("muhurtha_name"), false);
            // Here start_time and end_time are read as objects, and their JSON text is what
            // convertDateFormat receives.
            JSONObject start_timing = newJSON.getJSONObject("start_time");
            JSONObject end_timing = newJSON.getJSONObject("end_time");
            String startTime =  start_timing.toString();
            String endTime = end_timing.toString();
            String[] ft = {"hh:mm a"};
            timeString = Utils.convertDateFormat(ft[0], startTime)+" "+
                    this.getString(R.string.upto)+" "+Utils.convertDateFormat(ft[0], endTime);
            TextView muhurtaTiming = makeTextView3(timeString, false);

            rowLayout.addView(muhurtaCategory);
            rowLayout.addView(muhurtaName);
            rowLayout.addView(muhurtaTiming);
            selectedTable.addView(rowLayout);
        }
    }

    /**
     * Builds one table cell using the shared textParams; isBold picks the typeface. setTextSize
     * takes scale-independent units, and setPadding takes pixels.
     */
    private TextView makeTextView3(String text, boolean isBold) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(textParams);
        textView.setTextSize(12);
        textView.setTypeface(null, isBold ? Typeface.BOLD : Typeface.NORMAL);
        textView.setText(text);
        textView.setPadding(6, 10, 1, 10);

        return textView;
    }
}
