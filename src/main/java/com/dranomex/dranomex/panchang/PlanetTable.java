/*
 * Shows a planet position table and a lagna timing table for one date, time and place, fetched
 * from a remote astrology API. onCreate seeds the date and time from the shared ActiveDate
 * calendar and the place, coordinates and time zone from SharedPref, then calls callPanchangAPI.
 * Every later change (next or previous day, date picker, time picker, place selection) updates
 * these fields and calls callPanchangAPI again. Its response rebuilds both tables row by row
 * through makePPTable, makeLagnaTable and makeTextView. A place outside India first needs a
 * time-zone lookup, whose result is saved to SharedPref so later screens start from it.
 */
package com.dranomex.dranomex.panchang;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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
import com.dranomex.dranomex.response.PlanetPanchangResponse;
import com.dranomex.dranomex.utils.BasicConverter;
import com.dranomex.dranomex.utils.CommonDatePicker;
import com.dranomex.dranomex.utils.CommonTimePicker;
import com.dranomex.dranomex.utils.Constant;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlanetTable extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private TextView dateSetter;
    private FancyButton dateBtn,timeBtn, nextBtn, prevBtn;
    private FancyButton placeBtn;
    private LinearLayout ppHolder;
    /**
     * dayOfMonth, month, year, hour and min mirror calendar. month is one-based (January is 1),
     * unlike Calendar.MONTH, so every write back into calendar subtracts one.
     */
    private int dayOfMonth;
    private int month;
    private int year;
    private int hour;
    private int min;
    /**
     * These are only starting values. onCreate overwrites pName, lat, lon and tz from SharedPref,
     * using the same values as fallbacks.
     */
    private double lat=28.6139, lon=77.209, tz=5.5;
    private String  pName="New Delhi";
    private LinearLayout lagnaHolder;
    ProgressDialog progressDialog;
    private Calendar calendar;
    /**
     * calendar holds the Calendar object obtained from the ActiveDate singleton. After each date
     * change this activity passes it back through setCalendar, so other screens see the same date.
     */
    private ActiveDate activeDate;
    private Calendar today;
    private ApiInterface apiInterface;
    /**
     * apiInterface serves the planet panchang request and apiInterfacePlace the time-zone lookup;
     * they come from two different AstrologyApiClient factories.
     */
    private ApiInterface apiInterfacePlace;
    private SharedPref sharedPref;
    /**
     * Pixel paddings converted from 2, 4, 8 and 16 dp in onCreate, so cell spacing scales with
     * screen density.
     */
    private int pad2, pad4, pad8, pad16;

    //-------------- Param for Planet Panchang Table ----------//
    private LinearLayout.LayoutParams textParams1, textParamsp2, textParamsp3, textParamsp9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planet_table);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        activeDate = ActiveDate.getInstance();
        sharedPref = new SharedPref(this);
        ppHolder = findViewById(R.id.pptableholder);
        lagnaHolder = findViewById(R.id.lagnTableHolder);
        dateSetter = findViewById(R.id.dateSetter);
        pad2 = Utils.dpToPx(2, this);
        pad4 = Utils.dpToPx(4, this);
        pad8 = Utils.dpToPx(8, this);
        pad16 = Utils.dpToPx(16, this);
        // Worked example: a planet row has weights 0.8 + 0.3 + 0.3 + 1 + 1 + 1 = 4.4. The name
        // cell therefore takes 0.8/4.4, about 18% of the width, and each weight-1 cell takes about
        // 23%. A lagna row has three weight-1 cells, so each takes a third.
        textParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);

        textParamsp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.2F);
        textParamsp3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.3F);
        textParamsp9 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.8F);

        today = Calendar.getInstance();
        // Seeding from the shared calendar means the screen opens on the date and time last stored
        // in ActiveDate, not necessarily on the current time.
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DATE);
        month = 1 + calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        min = calendar.get(Calendar.MINUTE);
        placeBtn = findViewById(R.id.placeSelector);
        dateBtn = findViewById(R.id.dateSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);
        timeBtn = findViewById(R.id.timeSelector);

        dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));
        timeBtn.setText(BasicConverter.getTimeInFormat(hour, min, 0));
        placeBtn.setText(sharedPref.getString("place", "New Delhi"));
        pName = sharedPref.getString("place", "New Delhi");
        // Coordinates and time zone are stored as strings. Double.parseDouble throws
        // NumberFormatException if a saved value is not numeric.
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));

        placeBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);
        timeBtn.setOnClickListener(this);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The dialog cannot be cancelled, so it blocks interaction until a request callback
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");

        // The first load runs at once with the restored date, time and place.
        callPanchangAPI();

    }

    /**
     * Rebuilds the planet table inside the given holder. It clears the old rows first, so repeated
     * loads never stack rows. Each entry then becomes one horizontal row of six single-line cells:
     * name, retro flag, house, sign, degree and nakshatra.
     */
    private void makePPTable(List<PlanetPanchangResponse.Planet> planet, LinearLayout ppHolder) {

        ppHolder.removeAllViews();

        // Display order of the planets
        // As our api gives planet in different order we have to rearrange it
        int[] order = {9, 0, 1, 4, 2, 5, 3, 6, 7, 8};


        // Row i shows planet.get(order[i]), so row 0 shows the API's entry 9, row 1 entry 0, row 2
        // entry 1, row 3 entry 4, and so on. order has ten entries and uses each index 0 to 9
        // once, so a list of ten entries is shown in full, each entry once.
        for (int i=0;i<planet.size();i++){
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            String planetName = planet.get(order[i]).getName();
            // The retro cell shows "R" when getIsRetro is true; otherwise it shows a single space
            // and looks blank.
            String retroStatus = planet.get(order[i]).getIsRetro()?"R":" ";
            String sign = planet.get(order[i]).getSign();
            String dms = planet.get(order[i]).getDegree();
            String nakshatra = planet.get(order[i]).getNakshatra();
            // nak holds the value of getHouse(), formatted by BasicConverter.padZero, not the
            // nakshatra shown in the last cell.
            String nak = BasicConverter.padZero(planet.get(order[i]).getHouse());

            // Odd display rows (1, 3, 5, ...) get the tinted background and even rows keep the
            // default, giving alternating stripes. Because i counts display rows, the striping
            // follows the displayed order, not the API order.
            if (i%2 != 0)
                linearLayout.setBackgroundColor(Color.parseColor("#FDF3D6"));

            TextView tvName = makeTextView(planetName, false, textParamsp9);
            TextView tvRetro = makeTextView(retroStatus, true, textParamsp3);
            tvRetro.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            TextView tvNak = makeTextView(nak, false, textParamsp3);
            // The house cell is centred here because makeTextView was called with alignCenter
            // false for it.
            tvNak.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
            TextView tvSign = makeTextView(sign, false, textParams1);
            TextView tvDMS = makeTextView(dms, false, textParams1);
            TextView tvNakshtra = makeTextView(nakshatra, false, textParams1);

            // Adding all the TextView in linearLayout
            linearLayout.addView(tvName);
            linearLayout.addView(tvRetro);
            linearLayout.addView(tvNak);
            linearLayout.addView(tvSign);
            linearLayout.addView(tvDMS);
            linearLayout.addView(tvNakshtra);

            // Finally adding the single row
            // linearLayout in ppHolder
            ppHolder.addView(linearLayout);

        }

    }

    /**
     * Builds the lagna table the same way as makePPTable, but keeps the API's order. Each row has
     * three equal-weight cells: lagna name, start time and end time. An empty list leaves the
     * holder empty after removeAllViews.
     */
    private void makeLagnaTable(List<PlanetPanchangResponse.Lagna> lagna, LinearLayout lagnaHolder) {

        lagnaHolder.removeAllViews();
        for (int i=0;i<lagna.size();i++){
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            String lagnaName = lagna.get(i).getLagna();
            String startDate = lagna.get(i).getStartTime();
            String endDate = lagna.get(i).getEndTime();

            if (i%2 != 0)
                linearLayout.setBackgroundColor(Color.parseColor("#FDF3D6"));

            TextView tvName = makeTextView(lagnaName, false, textParams1);
            TextView tvStart = makeTextView(startDate, false, textParams1);
            TextView tvEnd = makeTextView(endDate, false, textParams1);

            // Adding all the TextView in linearLayout
            linearLayout.addView(tvName);
            linearLayout.addView(tvStart);
            linearLayout.addView(tvEnd);

            // Finally adding the single row
            // linearLayout in lagnaHolder
            lagnaHolder.addView(linearLayout);

        }

    }

    /**
     * Each cell shows one line and is cut with an ellipsis at the end when too long. It gets the
     * cell background and padding of 4 dp left, 8 dp top and bottom, and 2 dp right. The same
     * LayoutParams object is passed for many cells.
     */
    private TextView makeTextView(String title, boolean alignCenter, LinearLayout.LayoutParams layoutParams){
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(title);
        if (alignCenter)
            textView.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
        textView.setBackgroundResource(R.drawable.vr_cell_bg);
        textView.setPadding(pad4, pad8, pad2, pad8);
        return textView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.placeSelector:
                // Request code 121 matches the onActivityResult branch that reads the latitude,
                // longitude, place_name, state_name and country_name extras.
                startActivityForResult(new Intent(this, CustomPlaceSelection.class), 121);
                break;

            // Next Button has been clicked
            case R.id.nextBtn:
                //Set the Calendar
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                // Calendar.add rolls over month and year: one day after the last day of a month is
                // day 1 of the next month. Reading the fields back from calendar picks up that
                // change.
                dayOfMonth = calendar.get(Calendar.DATE);
                month = 1 + calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);
                dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));

                //Save the activeDate so you can access it everywhere in application
                activeDate.setCalendar(calendar);

                // Reloads with the new date and the unchanged hour, minute and place.
                callPanchangAPI();
                break;

            case R.id.timeSelector:
                // The true argument, by the shown parameter order, is the third option passed to
                // CommonTimePicker after hour and minute. onTimeSet below applies the chosen time.
                CommonTimePicker timePicker = CommonTimePicker.newInstance(hour, min, true);
                timePicker.show(getSupportFragmentManager(), "TIME_PICKER");
                break;

            //Previous button has been clicked
            case R.id.prevBtn:
                //Set the Calendar
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                dayOfMonth = calendar.get(Calendar.DATE);
                month = 1 + calendar.get(Calendar.MONTH);
                year = calendar.get(Calendar.YEAR);

                //Save the activeDate so you can access it everywhere in application
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));

                callPanchangAPI();
                break;

            //DatePicker Button has been clicked
            case R.id.dateSelector:
                // month - 1 turns the one-based field back into a zero-based month, the reverse of
                // onDateSet, which adds one to the month it receives.
                CommonDatePicker datePicker = CommonDatePicker.newInstance(dayOfMonth, month - 1, year);
                datePicker.show(getSupportFragmentManager(), "DATE_PICKER");
                break;

        }
    }

    /**
     * Sets the header first, so the date and place text changes even when the request below is
     * skipped.
     */
    private void callPanchangAPI() {

        // DAY_OF_WEEK runs from 1 (Calendar.SUNDAY) to 7, so subtracting one gives an index 0 to 6
        // into Constant.weeks; likewise month - 1 indexes Constant.months. A Sunday gives index 0.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // For day 5 the header reads "<weekday>, 5 <month name> <year>, <place>".
        dateSetter.setText(String.format("%1$s, %2$s %3$s %4$s, %5$s", Constant.weeks[dayOfWeek], dayOfMonth, Constant.months[month - 1], year, pName));
        // Without a connection the activity shows a toast and closes itself, and no request is
        // made.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Every value is sent as a string. Numbers are not padded (day 5 becomes "5", not "05"),
        // and doubles use Java's default text form, so tz 5.5 becomes "5.5". The language comes
        // from the lang preference, defaulting to en.
        Map<String, String> params = new HashMap<>();
        params.put("api_name", "PLANET_PANCHANG");
        params.put("language", sharedPref.getString("lang", "en"));
        params.put("day", ""+dayOfMonth);
        params.put("month", ""+month);
        params.put("year", ""+year);
        params.put("hour", ""+hour);
        params.put("min", ""+min);
        params.put("lat", ""+lat);
        params.put("lon", ""+lon);
        params.put("tzone", ""+tz);

        // The dialog is shown before enqueue and both callbacks dismiss it. Retrofit's enqueue
        // delivers callbacks on the Android main thread, which the view updates inside them rely
        // on.
        progressDialog.show();
        apiInterface.getPlanetPanchang(params).enqueue(new Callback<PlanetPanchangResponse>() {
            @Override
            public void onResponse(Call<PlanetPanchangResponse> call, Response<PlanetPanchangResponse> response) {

                // Both tables are rebuilt only when the HTTP call succeeds and the body's status
                // is true. Otherwise the rows from the previous load stay on screen.
                if (response.isSuccessful() && response.body().getStatus()){
                    makePPTable(response.body().getPlanet(), ppHolder);
                    makeLagnaTable(response.body().getLagna(), lagnaHolder);
                }
                progressDialog.dismiss();

            }

            @Override
            public void onFailure(Call<PlanetPanchangResponse> call, Throwable t) {
                progressDialog.dismiss();
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same menu handling as the panchang home screen: up finishes, other items open shared
        // screens or actions, and true is returned for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(PlanetTable.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(PlanetTable.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(PlanetTable.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(PlanetTable.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(PlanetTable.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a Places Autocomplete result. Its address becomes the place name
        // and its LatLng the coordinates, before any time-zone answer arrives.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng l = place.getLatLng();
                String placeString = place.getAddress();
                pName = placeString;
                placeBtn.setText(placeString);

                lat = l.latitude;
                lon = l.longitude;

                // Writes the held day, month and year back into calendar, subtracting one from
                // month for Calendar's zero-based months.
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long dateInMillis = calendar.getTimeInMillis() / 1000;

                Map<String, String> params = new HashMap<>();
                params.put("latitude", lat + "");
                params.put("longitude", lon + "");
                // The date is sent as month-day-year without padding, so month 3 and day 7 give
                // "3-7-" followed by the year.
                params.put("date", month + "-" + dayOfMonth + "-" + year);

                apiInterfacePlace.getTimeZoneApi(params).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            // The body is parsed as JSON and its "timezone" read as a double. Only
                            // on success are place, lat, lon and tz saved and the tables reloaded.
                            // A JSONException is printed, and the new place and coordinates stay
                            // in the fields with the previous tz.
                            JSONObject jsonObject = new JSONObject(response.body());
                            tz = jsonObject.getDouble("timezone");
                            sharedPref.setString("place", pName);
                            sharedPref.setString("lat", lat + "");
                            sharedPref.setString("lon", lon + "");
                            sharedPref.setString("tz", tz + "");
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            callPanchangAPI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        // On failure tz becomes 5.5 while pName and the coordinates keep the new
                        // place. Nothing is saved and no reload is made.
                        tz = 5.5;
                    }
                });

            }

        }
        else if (requestCode==121){
            if (resultCode==RESULT_OK){
                // The extras arrive as strings. Double.parseDouble throws a NullPointerException
                // when an extra is missing and NumberFormatException when it is not numeric.
                lat=Double.parseDouble(data.getStringExtra("latitude"));
                lon=Double.parseDouble(data.getStringExtra("longitude"));
                String place=data.getStringExtra("place_name");
                String state=data.getStringExtra("state_name");
                String country=data.getStringExtra("country_name");
                // pName joins place, state and country with ", ", the same text shown on the
                // button.
                pName=place+", "+state+", "+country;
                placeBtn.setText(place+", "+state+", "+country);

                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long dateInMillis = calendar.getTimeInMillis() / 1000;
                // The dialog is shown before the branch below, and every path in it dismisses the
                // dialog again.
                progressDialog.show();
                // Places in India get a fixed tz of 5.5 with no network lookup. This branch saves
                // to the plain keys that onCreate reads and to the h-prefixed keys.
                if (country.trim().equalsIgnoreCase("India")){
                    // The country test trims and ignores case, so " india " also takes this
                    // branch. If any step in the try throws, the catch still saves the h-prefixed
                    // keys with tz 5.5 and reloads.
                    try {
                        tz = 5.5;
                        sharedPref.setString("place", pName);
                        sharedPref.setString("lat", lat + "");
                        sharedPref.setString("lon", lon + "");
                        sharedPref.setString("tz", tz + "");
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        callPanchangAPI();
                    }catch (Exception e){
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat + "");
                        sharedPref.setString("hlon", lon + "");
                        sharedPref.setString("htz", tz + "");
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        callPanchangAPI();
                    }
                }else {
                    // Outside India the time zone is looked up with the same parameters as the
                    // request-code-1 branch. On success the place is saved and the tables reload.
                    Map<String, String> params = new HashMap<>();
                    params.put("latitude", lat + "");
                    params.put("longitude", lon + "");
                    params.put("date", month + "-" + dayOfMonth + "-" + year);

                    apiInterfacePlace.getTimeZoneApi(params).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());
                            try {
                                // A null body makes the JSONObject constructor throw
                                // NullPointerException, caught together with JSONException. Both
                                // then dismiss the dialog and revert the fields to the last saved
                                // place, so no reload happens and the tables keep showing the old
                                // place.
                                JSONObject jsonObject = new JSONObject(response.body());
                                tz = jsonObject.getDouble("timezone");
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", lat + "");
                                sharedPref.setString("lon", lon + "");
                                sharedPref.setString("tz", tz + "");
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                callPanchangAPI();
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                                restoreSavedPlace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            // restoreSavedPlace, called next, replaces tz with the saved value,
                            // along with pName, lat and lon.
                            tz = 5.5;
                            restoreSavedPlace();
                        }
                    });
                }


            }
        }
        else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Reached only for request codes other than 1 and 121 that return RESULT_ERROR; it
            // logs the Places status message.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }

    /**
     * Reads the same keys and defaults as onCreate to reset pName, the place button text, lat, lon
     * and tz to the last saved place. It does not start a new request.
     */
    private void restoreSavedPlace() {
        pName = sharedPref.getString("place", "New Delhi");
        placeBtn.setText(pName);
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        // i, i1 and i2 are the year, the zero-based month and the day, so month is stored as i1 +
        // 1.
        year = i;
        month = i1 + 1;
        dayOfMonth = i2;

        dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));

        // The date fields go back into the shared calendar and through setCalendar, so other
        // screens see the picked date. hour and min are left unchanged.
        calendar.set(Calendar.DATE, dayOfMonth);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.YEAR, year);
        activeDate.setCalendar(calendar);

        callPanchangAPI();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Only hour and min change. calendar's time fields are not touched, so ActiveDate keeps
        // its old time while the request uses the new one.
        hour = hourOfDay;
        min = minute;

        timeBtn.setText(BasicConverter.getTimeInFormat(hour, min, 0));

        callPanchangAPI();
    }
}
