/*
 * Activity that shows the day and night chaughadiya tables for one date and place, loaded from an
 * astrology web API. onCreate reads the date from the ActiveDate singleton and the place,
 * latitude, longitude and timezone from SharedPref, then calls callPanchangAPI. Date changes from
 * next, previous or the picker move the calendar, write it back to ActiveDate and fetch again. A
 * place chosen in another screen comes back through onActivityResult, which may look up a timezone
 * and save it before fetching again. Each response rebuilds both tables through makeTwoColumns,
 * and the radio group picks which table is visible.
 */
package com.dranomex.dranomex.panchang;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.response.ChaughadiyaResponse;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.CommonDatePicker;
import com.dranomex.dranomex.utils.Constant;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Chaughadiya extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private String url = "app_panchang_data.php";
    /**
     * Sent as the api_name request parameter so the server knows which panchang data to return.
     */
    private String APIKEY = "CHAUGHADIYA";
    private RadioGroup horaSelector;
    private FancyButton placeBtn, dateBtn, nextBtn, prevBtn;
    private TextView dateSetter;
    private ApiInterface apiInterface, apiInterfacePlace;
    private SharedPref sharedPref;
    /**
     * d, m and y mirror the calendar, with m 1-based (Calendar.MONTH + 1). The pad fields hold
     * pixel values converted from dp once in onCreate.
     */
    private int d, m, y, pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * Taken from ActiveDate in onCreate and passed back through setCalendar after each date
     * change, so other screens see the same active date.
     */
    private Calendar calendar;
    private ActiveDate activeDate;
    private TextView title;
    private LinearLayout dayHoraTable, nightHoraTable;
    /**
     * One params object shared by every table cell. Width 0 with weight 1 makes the name and time
     * cells split each row evenly.
     */
    private LinearLayout.LayoutParams textParams;

    /**
     * Starting values only; onCreate replaces them from SharedPref before the first request.
     */
    private double lat = 19.1234, lon = 72.1234, tz = 5.5;
    private String pName = "Mumbai";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaughadiya);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();

        pad6 = Utils.dpToPx(6, this);
        pad8 = Utils.dpToPx(8, this);
        pad10 = Utils.dpToPx(10, this);
        pad12 = Utils.dpToPx(12, this);
        pad14 = Utils.dpToPx(14, this);
        pad16 = Utils.dpToPx(16, this);
        // Separate client used only for the timezone lookup after a place is picked; apiInterface
        // serves the chaughadiya request.
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

        dayHoraTable = findViewById(R.id.dayChaughadiya);
        nightHoraTable = findViewById(R.id.nightChaughadiya);
        horaSelector = findViewById(R.id.horaSelector);
        dateSetter = findViewById(R.id.dateSetter);
        title = findViewById(R.id.selectedTitle);
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);


        // The checked button id is read from the group rather than from checkedId. Any id other
        // than the day box shows the night table.
        horaSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(group.getCheckedRadioButtonId() == R.id.dayChaughadiyaBox){
                    title.setText(getString(R.string.day_chaughadiya));
                    dayHoraTable.setVisibility(View.VISIBLE);
                    nightHoraTable.setVisibility(View.GONE);
                } else {
                    title.setText(getString(R.string.night_chaughadiya));
                    dayHoraTable.setVisibility(View.GONE);
                    nightHoraTable.setVisibility(View.VISIBLE);
                }
            }
        });

        calendar = activeDate.getCalendar();

        d = calendar.get(Calendar.DATE);
        // Calendar.MONTH is 0-based, so January (0) becomes m = 1. Code that gives m back to
        // Calendar or to the picker subtracts 1 again.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        dateBtn = findViewById(R.id.dateSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);


        // Coordinates and timezone are stored as strings and parsed here. A stored value that is
        // not a number makes parseDouble throw and stops onCreate.
        pName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));

        dateBtn.setText(BasicConverter.getDateInFormat(d, m, y));
        placeBtn.setText(pName);

        placeBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The dialog has to exist before callPanchangAPI runs below, because that method calls
        // pD.show().
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        callPanchangAPI();
        // Only the day table is made visible here. The night table keeps whatever visibility the
        // layout gives it until the radio group changes.
        dayHoraTable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dateSelector:
                // The picker is given a 0-based month, so m - 1.
                CommonDatePicker commonDatePicker = CommonDatePicker.newInstance(d, (m - 1), y);
                commonDatePicker.show(getSupportFragmentManager(), "DATE_PICKER");
                break;
            case R.id.nextBtn:
                // calendar.add carries into the month and year. Day 31 of month 12 plus one day
                // gives day 1 of month 1 of the next year, and d, m and y are read back
                // afterwards.
                calendar.add(Calendar.DATE, 1);
                activeDate.setCalendar(calendar);
                d = calendar.get(Calendar.DAY_OF_MONTH);
                m = calendar.get(Calendar.MONTH) + 1;
                y = calendar.get(Calendar.YEAR);
                dateBtn.setText(BasicConverter.getDateInFormat(d, m, y));
                callPanchangAPI();
                break;
            case R.id.placeSelector:
                Intent intent = new Intent(Chaughadiya.this, CustomPlaceSelection.class);
                // Request code 121 is the one that onActivityResult reads as a place chosen in
                // CustomPlaceSelection.
                startActivityForResult(intent, 121);
                break;
            case R.id.prevBtn:
                calendar.add(Calendar.DATE, - 1);
                activeDate.setCalendar(calendar);
                d = calendar.get(Calendar.DAY_OF_MONTH);
                m = calendar.get(Calendar.MONTH) + 1;
                y = calendar.get(Calendar.YEAR);
                dateBtn.setText(BasicConverter.getDateInFormat(d, m, y));
                callPanchangAPI();
                break;
        }
    }

    /**
     * Clears parent and adds one horizontal row per entry in names, pairing it with the value at
     * the same index. values must be at least as long as names, or get(i) throws.
     */
    private void makeTwoColumns(ArrayList<String> names, ArrayList<String> values, LinearLayout parent){

        parent.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            LinearLayout ll = new LinearLayout(Chaughadiya.this);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setLayoutParams(layoutParams1);
            ll.setOrientation(LinearLayout.HORIZONTAL);

            // Odd indices get a shaded background, so the 2nd, 4th and later rows are striped.
            if(i %2 != 0)
                ll.setBackgroundColor(Color.parseColor("#f3f3f3"));

            TextView name = makeTextView(names.get(i), false);
            TextView value =  makeTextView(values.get(i), false);

            // The muhurta name picks its own text color through getColor(String), while the time
            // cell keeps the default color.
            name.setTextColor(getColor(names.get(i)));
            ll.addView(name);
            ll.addView(value);

            parent.addView(ll);
        }

    }

    /**
     * Every cell shares textParams and the same padding, so all rows line up in two equal columns.
     * The boolean argument does not affect the result.
     */
    private TextView makeTextView(String text, boolean setParam){
        TextView textView = new TextView(Chaughadiya.this);
        textView.setLayoutParams(textParams);
        textView.setText(text);
        textView.setPadding(pad16, pad10, pad16, pad10);
        return textView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch starts another screen or an action, and the method returns true for every
        // item, matched or not.
        if( item.getItemId() == android.R.id.home)
            finish();
        else if (item.getItemId() == R.id.about){
            Intent abt = new Intent(this, About.class);
            startActivity(abt);
        }else if (item.getItemId() == R.id.contact){
            Intent contact = new Intent(this, Contact.class);
            startActivity(contact);
        }else if (item.getItemId() == R.id.rate){
            Utils.showRateAppDialogIfNeeded(this);
        }else if (item.getItemId() == R.id.feedback){
            Intent intent = new Intent(this, Feedback.class);
            startActivity(intent);
        }else if (item.getItemId() == R.id.setting){
            Intent setting = new Intent(this, Settings.class);
            startActivity(setting);
        } else if (item.getItemId() == R.id.share){
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Builds the request from the current d, m, y, lat, lon and tz fields, so callers must update
     * those fields before calling. The header is refreshed even when there is no connection.
     */
    private void callPanchangAPI(){
        // DAY_OF_WEEK runs from 1 to 7 with Sunday as 1, so subtracting 1 indexes Constant.weeks
        // from 0. m - 1 does the same for Constant.months.
        dateSetter.setText(String.format("%1$s, %2$s %3$s %4$s, %5$s", Constant.weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1], d, Constant.months[m - 1], y, pName));

        if(!Utils.isInternet(this)){
            // With no connection the activity closes itself rather than showing stale tables.
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("api_name", APIKEY);
        map.put("language", sharedPref.getString("lang", "en"));
        map.put("day", d + "");
        map.put("month", m + "");
        map.put("year", y + "");
        // Hour and minute are fixed at 6 and 30 for every request. Only the date, place and
        // timezone vary.
        map.put("hour", "6");
        map.put("min", "30");
        map.put("lat", "" + lat);
        map.put("lon", "" + lon);
        map.put("tzone", "" + tz);

        // Shown here and dismissed in both onResponse and onFailure, so every request that is sent
        // closes the dialog.
        pD.show();

        apiInterface.getChaughadiya(map).enqueue(new Callback<ChaughadiyaResponse>() {
            @Override
            public void onResponse(Call<ChaughadiyaResponse> call, Response<ChaughadiyaResponse> response) {
                ArrayList<String> dayHora = new ArrayList<>();
                ArrayList<String> dayHoraTime = new ArrayList<>();
                ArrayList<String> nightHora = new ArrayList<>();
                ArrayList<String> nightHoraTime = new ArrayList<>();

                // A null body or a false status skips the rebuild, so the tables keep the rows
                // from the previous request.
                boolean status = response.body() != null && response.body().getStatus();
                if(status){
                    // This loop variable d is local to the callback and hides the date field d.
                    // The field is not changed here.
                    for(ChaughadiyaResponse.Day d: response.body().getData().getDay()){
                        dayHoraTime.add(d.getTime());
                        dayHora.add(d.getMuhurta());
                    }

                    // Name and time are added together for each entry, so both lists keep the same
                    // length and order for makeTwoColumns.
                    for(ChaughadiyaResponse.Night n: response.body().getData().getNight()){
                        nightHora.add(n.getMuhurta());
                        nightHoraTime.add(n.getTime());
                    }

                    makeTwoColumns(dayHora, dayHoraTime, dayHoraTable);
                    makeTwoColumns(nightHora, nightHoraTime, nightHoraTable);
                }
                pD.dismiss();

            }

            @Override
            public void onFailure(Call<ChaughadiyaResponse> call, Throwable t) {
                pD.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reads a Places Autocomplete result. Place and coordinates are saved right
        // away, but the timezone is saved only after the lookup returns a number.
        if (requestCode == 1 ) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();

                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = latLng.latitude;
                lon =  latLng.longitude;
                // The timezone is reset to 5.5 until the lookup answers, so any fetch before then
                // uses that offset.
                tz = 5.5;

                calendar.set(Calendar.DATE, d);
                calendar.set(Calendar.MONTH, m - 1);
                calendar.set(Calendar.YEAR, y);
                long unix_seconds = calendar.getTimeInMillis()/1000;

                sharedPref.setString("place", pName);
                sharedPref.setString("lat", lat + "");
                sharedPref.setString("lon", lon + "");

                Map<String, String> timezoneMap = new HashMap<>();
                timezoneMap.put("latitude", lat + "");
                timezoneMap.put("longitude", lon + "");
                // The date is sent as month-day-year without zero padding: for m = 3, d = 7 the
                // string starts "3-7-".
                timezoneMap.put("date", m + "-" + d + "-" + y);
                Log.d("TIMEZO", "onActivityResult: " + m);
                apiInterfacePlace.getTimeZoneApi(timezoneMap).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());

                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            tz = jsonObject.getDouble("timezone");
                            sharedPref.setString("tz", tz + "");
                            // Fetches again only after tz has been replaced. A body that fails to
                            // parse ends in the catch, and no new fetch happens.
                            callPanchangAPI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Toast.makeText(Chaughadiya.this, "Timezone Error", Toast.LENGTH_SHORT).show();
                        // On a network failure the timezone falls back to 5.5 for this session
                        // only, since the tz preference is not written.
                        tz = 5.5;
                        callPanchangAPI();
                    }
                });

            }
        } else if (requestCode == 121) {
            if (resultCode == RESULT_OK){
                String h_latitude = data.getStringExtra("latitude");
                String h_longitude = data.getStringExtra("longitude");
                String h_place_name = data.getStringExtra("place_name");
                String h_state_name = data.getStringExtra("state_name");
                String country_name = data.getStringExtra("country_name");

                // The extras must hold numeric strings. parseDouble throws on null or text that is
                // not a number.
                lat = Double.parseDouble(h_latitude);
                lon = Double.parseDouble(h_longitude);
                // The label joins place, state and country with commas. It is shown on the button
                // and also goes into the request header.
                pName = h_place_name + ", " + h_state_name +", " + country_name;
                placeBtn.setText(pName);
                calendar.set(Calendar.DATE, d);
                calendar.set(Calendar.MONTH, m - 1);
                calendar.set(Calendar.YEAR, y);
                long unix_seconds = calendar.getTimeInMillis()/1000;


                // Covers the time until the timezone is known. callPanchangAPI later calls show()
                // again for its own request.
                pD.show();
                // Places in India use IST directly instead of a timezone lookup
                if(country_name.trim().equalsIgnoreCase("India")){

                    try{
                        tz = 5.5;

                        // The plain keys are the ones onCreate reads; the "h" keys are kept beside
                        // them.
                        sharedPref.setString("place", pName);
                        sharedPref.setString("lat", lat + "");
                        sharedPref.setString("lon", lon + "");
                        sharedPref.setString("tz", tz + "");
                        // The "h" keys are also written in the catch below, so they are saved even
                        // if the code above them throws.
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");

                        if (pD.isShowing()) pD.dismiss();
                        // The tables are fetched only after the plain keys are written, so the
                        // next launch starts with this place.
                        callPanchangAPI();
                    } catch(Exception e){
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");

                        if (pD.isShowing()) pD.dismiss();
                    }
                } else {
                    // This branch writes the plain keys only after a timezone is parsed, so a
                    // failed lookup leaves the previously stored place in effect on the next launch.
                    Map<String, String> timezoneMap = new HashMap<>();
                    timezoneMap.put("latitude", lat + "");
                    timezoneMap.put("longitude", lon + "");
                    timezoneMap.put("date", m + "-" + d + "-" + y);
                    Log.d("TIMEZO", "onActivityResult: " + m);
                    apiInterfacePlace.getTimeZoneApi(timezoneMap).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());

                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                tz = jsonObject.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", lat + "");
                                sharedPref.setString("lon", lon + "");
                                sharedPref.setString("tz", tz + "");
                                if (pD.isShowing()) pD.dismiss();
                                callPanchangAPI();
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                if (pD.isShowing()) pD.dismiss();
                                tz = 5.5;
                                callPanchangAPI();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            // A failed lookup still refreshes the tables, using the 5.5 offset and
                            // the new coordinates.
                            if (pD.isShowing()) pD.dismiss();
                            tz = 5.5;
                            callPanchangAPI();
                        }
                    });
                }
            }
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }

    /**
     * Maps a muhurta name, in English or Devanagari, to a text color. Lowercasing lets "Labh"
     * match "labh", and Devanagari text has no case, so it passes through unchanged. Any name not
     * listed, such as a new spelling from the server, gets the default color.
     */
    private int getColor(String muhurta){
        int clr;
        switch (muhurta.toLowerCase()){
            case "labh":
            case "लाभ":
            case "amrit":
            case "अमृत":
            case "shubh":
            case "शुभ":
                // Labh, amrit and shubh share one color.
                clr = Color.parseColor("#2cb42c");
                break;
            case "rog":
            case "रोग":
            case "kaal":
            case "काल":
            case "udveg":
            case "उद्वेग":
                // Rog, kaal and udveg share a second color.
                clr = Color.parseColor("#ff4e30");
                break;
            case "char":
            case "चर":
                clr = Color.parseColor("#0032a3");
                break;
            default:
                clr = Color.parseColor("#2d2d2d");
        }
        return clr;
    }
    /**
     * A single dialog shared by the chaughadiya request and the timezone lookups. It is created in
     * onCreate.
     */
    ProgressDialog pD;

    @Override
    public void onDateSet(DatePicker view, int selYear, int selMonth, int selDay) {
        y = selYear;
        // The picker's month is 0-based, so selMonth 0 is stored as m = 1, the same as in
        // onCreate.
        m = selMonth + 1;
        d = selDay;
        dateBtn.setText(BasicConverter.getDateInFormat(d, m, y));

        calendar.set(Calendar.DATE, d);
        calendar.set(Calendar.MONTH, m - 1);
        calendar.set(Calendar.YEAR, y);

        // The new date is written back to ActiveDate before fetching, the same as next and
        // previous do.
        activeDate.setCalendar(calendar);
        callPanchangAPI();
    }
}
