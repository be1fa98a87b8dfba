/*
 * Shows the abhijit muhurat for one date and place by posting the day, month and year, a fixed
 * 06:30 time, coordinates and zone name to a remote endpoint, then writing the reply into the
 * screen. The date and place live in fields seeded from the shared ActiveDate calendar and from
 * SharedPref. The date picker, the previous and next buttons and place selection each update those
 * fields and then call callNewPanchangAPI again. Place results come back through onActivityResult,
 * which saves the new place and may ask a time-zone service for a numeric offset. Helper methods
 * build table rows and cells for the layouts.
 */
package com.dranomex.dranomex.muhurta;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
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
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.CommonDatePicker;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the four buttons and as a DatePickerDialog.OnDateSetListener,
 * so a date picker can hand the chosen date to onDateSet.
 */
public class AbhijitMuhurat extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private FancyButton dateBtn, placeBtn, nextBtn, prevBtn;
    private Calendar calendar, today;
    /**
     * month is 1-based (January = 1), unlike Calendar.MONTH, so every exchange with Calendar or
     * the picker adds or subtracts 1.
     */
    private int day, month, year;
    private ActiveDate activeDate;
    private LinearLayout sunDetails;
    /**
     * Assigned only in setData; makeTextView and make5TextView3 reuse this single instance, so
     * they depend on setData having run first.
     */
    private LinearLayout.LayoutParams textParams;
    ProgressDialog pD;
    int selectedLang = 1;
    private ApiInterface apiInterface;
    private SharedPref sharedPref;
    private ApiInterface apiInterfacePlace;
    /**
     * Defaults are overwritten in onCreate from SharedPref; tz is a numeric hour offset, while
     * timeZone is the zone name that is actually sent in the request body.
     */
    private double lat = 28.6139, lon = 77.2090, tz = 5.5;
    private String pName = "New Delhi",timeZone="Asia/Kolkata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abhijit_muhurat);
        sharedPref=new SharedPref(this);

        activeDate = ActiveDate.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(com.dranomex.dranomex.data.ApiInterface.class);

        today = Calendar.getInstance();
        // Date state starts from the shared ActiveDate calendar, so the screen opens on whatever
        // date is currently active.
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DATE);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        dateBtn = findViewById(R.id.dateSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);



        // Coordinates and offset are stored as strings and parsed back with Double.parseDouble, so
        // a stored non-numeric value would throw NumberFormatException here.
        pName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        timeZone= sharedPref.getString("tzone", "Asia/Kolkata");

        dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
        placeBtn.setText(pName);


        placeBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);
        apiInterface = AstrologyApiClient.getClient().create(com.dranomex.dranomex.data.ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        // The first fetch runs during creation, using the restored place and the active date.
        callNewPanchangAPI(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dateSelector:
                // The picker takes a zero-based month, so the 1-based field is converted back with
                // month - 1.
                CommonDatePicker d = CommonDatePicker.newInstance(day, month - 1, year);
                d.show(getSupportFragmentManager(), "DATE_PICKER");
                break;
            case R.id.placeSelector:
                // Request code 121 routes the selected place to the 121 branch of
                // onActivityResult.
                startActivityForResult(new Intent(this, CustomPlaceSelection.class),121);
                sharedPref.setString("place", pName);
                break;
            case R.id.prevBtn:
                // Calendar.add rolls over month and year boundaries, so day, month and year are
                // re-read from the calendar instead of being decremented by hand.
                calendar.add(Calendar.DATE, -1);
                day = calendar.get(Calendar.DATE);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                // Pushing the calendar back to ActiveDate keeps the shared active date in step
                // with this screen.
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                callNewPanchangAPI(this);
                break;

            case R.id.nextBtn:
                calendar.add(Calendar.DATE, 1);
                day = calendar.get(Calendar.DATE);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                callNewPanchangAPI(this);
                break;
        }
    }


    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        year = i;
        month = i1 + 1;
        day = i2;
        dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);

        // The calendar is updated before the fetch, so the active date and the request agree.
        activeDate.setCalendar(calendar);
        callNewPanchangAPI(this);
    }

    /**
     * Returns early and closes the screen when there is no connection. Otherwise it builds the
     * JSON body and posts it through SendPostRequest; only a reply whose "error" flag is false
     * reaches setData. The activity parameter is what setData uses to find its views.
     */
    private void callNewPanchangAPI(Activity activity ) {
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        JSONObject jObjBase = new JSONObject();

        try {
            jObjBase.put("language",sharedPref.getString("lang", "en"));
            jObjBase.put("date",day+"");
            jObjBase.put("month",month+"");
            jObjBase.put("year",year+"");
            // Hour and minute are fixed at 6:30 and sent as numbers, while the date parts and
            // coordinates are sent as strings.
            jObjBase.put("hour",6);
            jObjBase.put("minute",30);
            jObjBase.put("latitude",lat+"");
            jObjBase.put("longitude",lon+"");
            jObjBase.put("timezone",timeZone+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Connectivity is checked again just before sending; if it fails, only a toast is shown.
        if (Utils.isInternet(this)) {
            SendPostRequest sendPostRequest = new SendPostRequest("https://www.panchang-api.example/api_panchang/v1/get_abhijit_muhurat", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The reply must contain a boolean "error" key; if it is missing or the
                        // body is not JSON, getBoolean or the constructor throws JSONException,
                        // which is logged below and nothing is shown.
                        if (!Boolean.valueOf(new JSONObject(response).getBoolean("error"))) {
                            if(response!=null){
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // The parsed object is serialized back to a string because
                                    // setData takes a string and parses it again.
                                    setData(jsonObject.toString(),activity);
                                } catch (JSONException jsonException) {
                                    jsonException.printStackTrace();
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
            sendPostRequest.execute(jObjBase);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Takes the string form of a JSON object holding "date" and "timezone_type" keys and returns
     * its date value reformatted with requiredDateFormat. Parse failures on older API levels
     * surface as IllegalArgumentException.
     */
    public static String convertDateFormat(String requiredDateFormat,String date) {
        SimpleDateFormat sdf= null;
        // Cut the "date" value out of the serialized start_time object
        String input=date.toString().substring(date.toString().indexOf("date")+"date:".length()+2,
                date.toString().indexOf("timezone_type")-3).trim();
        // Start index: indexOf("date") points at the d of the key. Adding 5 ("date:".length())
        // plus 2 skips the four letters, the closing quote, the colon and the opening quote,
        // landing on the first character of the value. End index: indexOf("timezone_type") - 3
        // steps back over the quote, comma and quote before that key. This assumes compact
        // serialization with "date" appearing before "timezone_type".
        Date myDate=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and later the value is read with microsecond precision, treated as UTC and
            // turned into whole epoch seconds, so the fractional part is dropped.
            LocalDateTime dateTime = LocalDateTime.parse(input, DateTimeFormatter.
                    ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSS"));
            Instant instent = dateTime.toInstant(ZoneOffset.UTC);
            long epoch=instent.getEpochSecond();
            myDate = new Date(epoch * 1000L);
            sdf  = new SimpleDateFormat(requiredDateFormat);
        } else {
            // Below API 26 only the first 19 characters, "yyyy-MM-dd HH:mm:ss", are parsed, in
            // UTC.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                myDate = parser.parse(input.substring(0, 19));
            } catch (ParseException e) {
                throw new IllegalArgumentException(e);
            }
            sdf  = new SimpleDateFormat(requiredDateFormat);
        }

        // The output formatter has no zone set, so the UTC instant is printed in the device's
        // default time zone.
        return sdf.format(myDate);

    }

    /**
     * Clears the holder layout, resets the shared cell layout params and writes the heading from
     * "dayFor". It then reads current_abhijit_muhurat.start_time and the abhijit_muhurat_cities
     * array. A missing key throws JSONException, which is logged, and any heading already set
     * stays in place.
     */
    private void setData(String responseString, Activity activity) {
        LinearLayout topContent = activity.findViewById(R.id.panchangSunMoonHolder);
        topContent.removeAllViews();
        // Zero width with weight 1 gives each cell in a row an equal share of the row width.
        textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
        TextView dateSetter = activity.findViewById(R.id.dateSetter);
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            dateSetter.setText(activity.getResources().getString(R.string.abhijit_muhurta)+ " " + jsonObject.getString("dayFor"));
            JSONObject current_abhijit_muhurat = jsonObject.getJSONObject("current_abhijit_muhurat");
            JSONObject start_time = current_abhijit_muhurat.getJSONObject("start_time");
            JSONArray abhijit_muhurat_cities = jsonObject.getJSONArray("abhijit_muhurat_cities");

            // start_time is passed as its serialized string because convertDateFormat cuts the
            // value out of that text.
            String starttime=convertDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'",start_time.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds one table cell with dark red text, the cell background, fixed padding and the shared
     * textParams.
     */
    private TextView makeTextView(String text, boolean fill) {
        TextView dataView = new TextView(this);
        dataView.setTextColor(Color.parseColor("#540000"));
        dataView.setBackgroundResource(R.drawable.vr_cell_bg);
        dataView.setPadding(12, 20, 12, 20);
        dataView.setLayoutParams(textParams);
        dataView.setText(text);
        return dataView;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 handles a Places Autocomplete result: it takes the address and
        // coordinates, then asks the time-zone service for the offset at the current date.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = latLng.latitude;
                lon = latLng.longitude;
                calendar.set(Calendar.DATE, day);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long ts = calendar.getTimeInMillis() / 1000;
                Map<String, String> queryMap = new HashMap<>();
                queryMap.put("latitude", lat + "");
                queryMap.put("longitude", lon + "");
                // The date query is month-day-year without zero padding; for example, month 3 and
                // day 7 give "3-7-" followed by the year.
                queryMap.put("date", month+"-"+day+"-"+year);
                apiInterfacePlace.getTimeZoneApi(queryMap).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            JSONObject jObj = new JSONObject(response.body());
                            // The numeric "timezone" field becomes tz and is saved with the place
                            // and coordinates, but only when the response parses.
                            tz = jObj.getDouble("timezone");
                            sharedPref.setString("place", pName);
                            sharedPref.setString("lat", lat + "");
                            sharedPref.setString("lon", lon + "");
                            sharedPref.setString("tz", tz + "");

                            if (pD.isShowing()) {
                                pD.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (pD.isShowing()) {
                            pD.dismiss();
                        }
                        // On a network failure the in-memory offset falls back to 5.5, and the
                        // saved preferences are left unchanged.
                        tz = 5.5;
                    }
                });
            }
        }else if(requestCode==121){
            if(resultCode== Activity.RESULT_OK){
                lat=Double.parseDouble(data.getStringExtra("latitude"));
                lon=Double.parseDouble(data.getStringExtra("longitude"));
                String place_name = data.getStringExtra("place_name");
                String state_name = data.getStringExtra("state_name");
                timeZone= data.getStringExtra("zone_name");
                String country_name = data.getStringExtra("country_name");
                pName=place_name+", "+state_name+", "+country_name;
                placeBtn.setText(place_name+", "+state_name+", "+country_name);
                calendar.set(Calendar.DATE,day);
                calendar.set(Calendar.MONTH,month-1);
                calendar.set(Calendar.YEAR,year);
                long ts =calendar.getTimeInMillis()/1000;
                // The place is saved before the new fetch so a restart restores it. The "tz"
                // written here is still the previous offset, because it is only recomputed further
                // down.
                sharedPref.setString("place",pName);
                sharedPref.setString("lat", lat+"");
                sharedPref.setString("lon", lon+"");
                sharedPref.setString("tz", tz+"");
                sharedPref.setString("tzone", timeZone+"");
                // The progress dialog is shown after the fetch starts. It is dismissed by the
                // India branch directly or by the time-zone callbacks, not by the muhurat request.
                callNewPanchangAPI(this);
                pD.show();
                // For India the offset is set to 5.5 without a network call, and the place is
                // mirrored under the keys prefixed with h.
                if(country_name.trim().equalsIgnoreCase("India")){
                    try{
                        tz= 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat+"");
                        sharedPref.setString("hlon", lon+"");
                        sharedPref.setString("htz", tz+"");
                        sharedPref.setString("htzone", timeZone+"");
                        if(pD.isShowing()){
                            pD.dismiss();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                        tz= 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat+"");
                        sharedPref.setString("hlon", lon+"");
                        sharedPref.setString("htz", tz+"");
                        sharedPref.setString("htzone", timeZone+"");
                        if(pD.isShowing()){
                            pD.dismiss();
                        }
                    }

                }
                else {
                    // For other countries the time-zone service supplies the offset. The dialog is
                    // dismissed on success, on a parse error and on a network failure.
                    Map<String, String> queryMap = new HashMap<>();
                    queryMap.put("latitude", lat+"");
                    queryMap.put("longitude", lon+"");
                    queryMap.put("date", month+"-"+day+"-"+year);
                    apiInterfacePlace.getTimeZoneApi(queryMap).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: "+response.body());
                            try {
                                JSONObject jObj = new JSONObject(response.body());
                                tz= jObj.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", lat+"");
                                sharedPref.setString("lon", lon+"");
                                sharedPref.setString("tz", tz+"");
                                sharedPref.setString("tzone", timeZone+"");


                                if(pD.isShowing()){
                                    pD.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if(pD.isShowing()){
                                    pD.dismiss();
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if(pD.isShowing()){
                                pD.dismiss();
                            }
                            tz= 5.5;
                        }
                    });
                }
            }
        }

        else if (resultCode == AutocompleteActivity.RESULT_ERROR) {

            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());

        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the other items open their screens. The method returns true
        // for any item, so unmatched ids are also treated as handled.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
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
            // Opens the store page for this app's own package id through ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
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
     * Fills linearLayout with a bold header row on a yellow background, then loops - 1 data rows
     * taken from array indices 0 to loops - 2. Header labels come from the first three keys, with
     * underscores turned to spaces and words title-cased. Each element is fetched as a string,
     * re-parsed and looked up by the same three keys. For example, loops = 4 gives a header plus
     * rows 0, 1 and 2, with row 1 tinted. A missing key throws JSONException, and rows already
     * added stay in the layout.
     */
    private void makeThreeColumns(String[] headers, int loops, JSONArray jsonArray, LinearLayout linearLayout) throws JSONException {
        linearLayout.removeAllViews();
        LinearLayout row = new LinearLayout(this);
        row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.parseColor("#F4CB44"));
        TextView h1 = make5TextView3(capitalizeWords(headers[0].replace("_", " ")), false);
        TextView h2 = make5TextView3(capitalizeWords(headers[1].replace("_", " ")), false);
        TextView h3 = make5TextView3(capitalizeWords(headers[2].replace("_", " ")), false);
        h1.setTypeface(h1.getTypeface(), Typeface.BOLD);
        h2.setTypeface(h2.getTypeface(), Typeface.BOLD);
        h3.setTypeface(h3.getTypeface(), Typeface.BOLD);
        row.addView(h1);
        row.addView(h2);
        row.addView(h3);

        linearLayout.addView(row);
        for (int i = 0; i < loops - 1; i++) {
            row = new LinearLayout(this);
            row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            // Odd indices get a light tint, so data rows alternate between plain and shaded.
            if (i % 2 != 0) {
                row.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }
            JSONObject jObj = new JSONObject(jsonArray.getString(i));
            TextView d1 = make5TextView3(jObj.getString(headers[0]), false);
            TextView d2 = make5TextView3(jObj.getString(headers[1]), false);
            TextView d3 = make5TextView3(jObj.getString(headers[2]), false);

            row.addView(d1);
            row.addView(d2);
            row.addView(d3);

            linearLayout.addView(row);
        }
    }

    /**
     * Builds a table cell with the shared textParams, the cell background and smaller vertical
     * padding than makeTextView.
     */
    private TextView make5TextView3(String s, boolean b) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(textParams);
        textView.setText(s);
        textView.setBackgroundResource(R.drawable.vr_cell_bg);
        textView.setPadding(16, 10, 16, 10);
        return textView;
    }

    /**
     * Splits on single whitespace characters, title-cases the first character of each piece and
     * rejoins with single spaces; for example, "sun rise" becomes "Sun Rise". Each piece must be
     * non-empty: leading or doubled whitespace yields an empty piece, and charAt(0) on it throws
     * StringIndexOutOfBoundsException.
     */
    public static String capitalizeWords(String str){
        String words[]=str.split("\\s");
        StringBuilder capitalizeWord = new StringBuilder("");
        for(String w:words){
            capitalizeWord.append(Character.toTitleCase(w.charAt(0))+w.substring(1)+" ");
        }
        // trim removes the trailing space added after the last word.
        return capitalizeWord.toString().trim();
    }
}
