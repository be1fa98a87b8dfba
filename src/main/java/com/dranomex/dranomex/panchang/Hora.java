/*
 * Shows the day and night hora tables for a chosen date and place. onCreate loads the active date
 * from ActiveDate and the stored place (name, latitude, longitude, time zone) from SharedPref,
 * then calls callPanchangAPI. That method posts a HORA request and fills two LinearLayout tables
 * through makeTwoColumns. The next and previous buttons, onDateSet and onActivityResult each
 * change the date or coordinates, then call callPanchangAPI again; the radio group only switches
 * which table is visible. Each date change is written back through activeDate.setCalendar, and the
 * hora request and the time zone lookups share the one ProgressDialog pD.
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
import com.dranomex.dranomex.response.HoraResponse;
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

public class Hora extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private LinearLayout dayHoraTable, nightHoraTable;
    private RadioGroup horaSelector;
    /**
     * Month is kept 1-based (Calendar.MONTH + 1) and is re-read from calendar after every date
     * change, so these three fields always match the calendar that is sent to the API.
     */
    private int day, month, year;
    private final String url = "app_panchang_data.php";
    private final String APIKEY = "HORA";
    private ActiveDate activeDate;
    private ApiInterface apiInterface;
    private LinearLayout.LayoutParams textParams;
    private TextView title, dateSetter;
    private Calendar calendar;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    /**
     * A second client, built from getPlaceClient, used only for the time zone lookup after a place
     * is picked.
     */
    private ApiInterface apiInterfacePlace;
    ProgressDialog pD;
    /**
     * These starting values are replaced in onCreate by the stored place, or by the New Delhi
     * defaults when nothing is stored; tz is the offset in hours sent as tzone.
     */
    private double lat = 19.1234, lon = 72.1234, tz = 5.5;
    private String pName = "Mumbai";
    private FancyButton placeBtn, dateBtn, nextBtn, prevBtn;
    private SharedPref sharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hora);
        activeDate = ActiveDate.getInstance();
        sharedPref = new SharedPref(Hora.this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Converted once from dp so the cell padding scales with screen density.
        pad6 = Utils.dpToPx(6, this);
        pad8 = Utils.dpToPx(8, this);
        pad10 = Utils.dpToPx(10, this);
        pad12 = Utils.dpToPx(12, this);
        pad14 = Utils.dpToPx(14, this);
        pad16 = Utils.dpToPx(16, this);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        // Width 0 with weight 1: the two cells added to each row share the row width equally, so
        // each takes half.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        dayHoraTable = findViewById(R.id.dayHora);
        nightHoraTable = findViewById(R.id.nightHora);
        horaSelector = findViewById(R.id.horaSelector);
        dateSetter = findViewById(R.id.dateSetter);
        title = findViewById(R.id.selectedTitle);
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        horaSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The day button shows the day table; any other checked id shows the night table,
                // so exactly one of the two is visible.
                if(group.getCheckedRadioButtonId() == R.id.dayHoraBox){
                    title.setText(getString(R.string.day_hora));
                    dayHoraTable.setVisibility(View.VISIBLE);
                    nightHoraTable.setVisibility(View.GONE);
                }else{
                    title.setText(getString(R.string.night_hora));
                    dayHoraTable.setVisibility(View.GONE);
                    nightHoraTable.setVisibility(View.VISIBLE);
                }
            }
        });

        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        dateBtn = findViewById(R.id.dateSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);

        // Stored values are strings; if a stored lat, lon or tz is not a number, parseDouble
        // throws NumberFormatException here.
        pName = sharedPref.getString("place","New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat","28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon","77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz","5.5"));

        dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
        placeBtn.setText(pName);

        placeBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        // Not cancelable, so the user cannot dismiss it; only the request and lookup callbacks
        // close it.
        pD = new ProgressDialog(Hora.this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        // The first load uses the stored place and the active date as soon as the screen opens.
        callPanchangAPI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextBtn:
                // Calendar.add rolls over month and year, so adding 1 to the 31st of a 31-day
                // month gives the 1st of the next month; the fields are re-read afterwards so day,
                // month and year stay in step.
                calendar.add(Calendar.DATE, 1);
                activeDate.setCalendar(calendar);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                callPanchangAPI();
                break;
            case R.id.prevBtn:
                calendar.add(Calendar.DATE, -1);
                activeDate.setCalendar(calendar);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                dateBtn.setText(BasicConverter.getDateInFormat(day, month, year));
                callPanchangAPI();
                break;
            case R.id.placeSelector:
                // The result comes back in onActivityResult under request code 121.
                startActivityForResult(new Intent(this, CustomPlaceSelection.class), 121);
                break;

            case R.id.dateSelector:
                // The picker is given a 0-based month, so month - 1 turns the stored 1-based month
                // back, e.g. 3 becomes 2.
                CommonDatePicker.newInstance(day, month - 1, year).show(getSupportFragmentManager(), "DP");
                break;
        }
    }

    /**
     * Clears layout and adds one row per index of col1, with col1 text on the left and col2 on the
     * right; col2 needs at least as many entries, or get throws IndexOutOfBoundsException. Odd
     * indexes (1, 3, 5...) get the light background, giving striped rows.
     */
    private void makeTwoColumns(ArrayList<String> col1, ArrayList<String> col2, LinearLayout layout) {
        layout.removeAllViews();
        LinearLayout tempLayout;
        for (int x = 0; x < col1.size(); x++) {

            tempLayout = new LinearLayout(this);
            tempLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tempLayout.setOrientation(LinearLayout.HORIZONTAL);
            if (x % 2 != 0) {
                tempLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));
            }
            TextView cellOne = makeTextView(col1.get(x), false);
            TextView cellTwo = makeTextView(col2.get(x), false);
            tempLayout.addView(cellOne);
            tempLayout.addView(cellTwo);
            layout.addView(tempLayout);
        }
    }

    /**
     * Every cell shares textParams, so all cells get the same half-width weight.
     */
    private TextView makeTextView(String name, boolean b) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(textParams);
        textView.setText(name);
        textView.setPadding(pad16, pad10, pad16, pad10);
        return textView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // True is returned for every item, handled or not, so no item falls through to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(Hora.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(Hora.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(Hora.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(Hora.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's own package name through ACTION_VIEW.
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

    /**
     * Updates the header text first, even when offline; with no connection it shows a toast and
     * closes the activity, so nothing is requested.
     */
    private void callPanchangAPI(){
        // DAY_OF_WEEK runs from 1 for Sunday, so it is reduced by 1 to index Constant.weeks; the
        // 1-based month is reduced the same way, e.g. month 3 reads Constant.months[2].
        dateSetter.setText(String.format("%1$s, %2$s %3$s %4$s, %5$s", Constant.weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1], day, Constant.months[month - 1], year, pName));
        if (!Utils.isInternet(Hora.this)) {
            Toast.makeText(Hora.this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        Map<String, String> data = new HashMap<>();
        data.put("api_name", "HORA");
        data.put("language", sharedPref.getString("lang","en"));
        data.put("day", day + "");
        data.put("month", month + "");
        data.put("year", year + "");
        // The request time is fixed at 6:00 for every date; the numbers are turned into strings by
        // concatenation, e.g. tz 5.5 is sent as "5.5".
        data.put("hour", "6");
        data.put("min", "0");
        data.put("lat", lat + "");
        data.put("lon", lon + "");
        data.put("tzone", tz + "");

        // The dialog is shown before the call. It is dismissed by onFailure and by onResponse.
        pD.show();
        apiInterface.getHora(data).enqueue(new Callback<HoraResponse>() {
            @Override
            public void onResponse(Call<HoraResponse> call, Response<HoraResponse> response) {
                ArrayList<String> dayTime = new ArrayList<>();
                ArrayList<String> dayMuhurat = new ArrayList<>();
                ArrayList<String> nightTime = new ArrayList<>();
                ArrayList<String> nightMuhurat = new ArrayList<>();
                // A non-2xx reply, an empty body or a false status leaves both tables as they were
                // and only closes the dialog.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus()) {

                    for (HoraResponse.Day list : response.body().getData().getDay()) {
                        dayTime.add(list.getTime());
                        dayMuhurat.add(list.getMuhurta());
                    }

                    // The night list is filled in a different order from the day list, but time
                    // and muhurta still line up by index.
                    for (HoraResponse.Night list : response.body().getData().getNight()) {
                        nightMuhurat.add(list.getMuhurta());
                        nightTime.add(list.getTime());
                    }
                    // Muhurta goes in the left column and time in the right.
                    makeTwoColumns(dayMuhurat, dayTime, dayHoraTable);
                    makeTwoColumns(nightMuhurat, nightTime, nightHoraTable);
                    pD.dismiss();
                } else {
                    pD.dismiss();
                }
            }

            @Override
            public void onFailure(Call<HoraResponse> call, Throwable t) {
                // On a network failure the previously shown tables stay on screen.
                pD.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles a Places Autocomplete result: the place's address and coordinates are taken at
        // once, with tz set to 5.5 until the lookup returns the real offset.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                //get data from intent.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng result = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = result.latitude;
                lon = result.longitude;
                tz = 5.5;
                // Writes the current date back into calendar before the lookup, so the lookup's
                // date matches the date on screen.
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long ts1 = calendar.getTimeInMillis() / 1000L;
                Map<String, String> data1 = new HashMap<>();
                data1.put("latitude", lat + "");
                data1.put("longitude", lon + "");
                // The date is sent as month-day-year with no zero padding, e.g. month 3 and day 7
                // give "3-7-" followed by the year.
                data1.put("date", month + "-" + day + "-" + year);
                Log.d("TIMEZO", "onActivityResult: " + month);
                apiInterfacePlace.getTimeZoneApi(data1).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            // The place is saved and the tables reloaded only after a numeric
                            // "timezone" value parses; otherwise the catch runs, nothing is stored
                            // and nothing is fetched.
                            JSONObject jsonObject = new JSONObject(response.body());
                            tz = jsonObject.getDouble("timezone");

                            sharedPref.setString("place",pName);
                            sharedPref.setString("lat",lat+"");
                            sharedPref.setString("lon",lon+"");
                            sharedPref.setString("tz",tz+"");

                            if (pD.isShowing())
                                pD.dismiss();

                            callPanchangAPI();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if (pD.isShowing())
                            pD.dismiss();
                        // On failure the new coordinates stay in the fields with a 5.5 offset, but
                        // nothing is stored and the tables are not reloaded.
                        tz = 5.5;
                    }
                });
            }
        } else if (requestCode == 121) {
            if (resultCode == RESULT_OK) {
                // The picker returns coordinates as strings; a missing extra makes parseDouble
                // throw.
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String location = data.getStringExtra("place_name");
                String state = data.getStringExtra("state_name");
                String country = data.getStringExtra("country_name");
                // The shown and stored place name is "location, state, country".
                pName = location + ", " + state + ", " + country;
                placeBtn.setText(location + ", " + state + ", " + country);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long ts1 = calendar.getTimeInMillis() / 1000L;

                // Shown for the time zone lookup; each path below closes it before callPanchangAPI
                // shows it again.
                pD.show();

                // Places in India skip the lookup and use 5.5. Their values are stored under the
                // unprefixed keys that onCreate reads and under the h-prefixed keys.
                if (country.trim().equalsIgnoreCase("India")) {
                    // If anything below throws, the catch writes only the h-prefixed keys and does
                    // not reload the tables.
                    try {
                        tz = 5.5;
                        sharedPref.setString("place",pName);
                        sharedPref.setString("lat",lat+"");
                        sharedPref.setString("lon",lon+"");
                        sharedPref.setString("tz",tz+"");
                        sharedPref.setString("hplace",pName);
                        sharedPref.setString("hlat",lat+"");
                        sharedPref.setString("hlon",lon+"");
                        sharedPref.setString("htz",tz+"");

                        if (pD.isShowing())
                            pD.dismiss();
                        callPanchangAPI();

                    } catch (Exception e) {
                        e.printStackTrace();
                        tz = 5.5;

                        sharedPref.setString("hplace",pName);
                        sharedPref.setString("hlat",lat+"");
                        sharedPref.setString("hlon",lon+"");
                        sharedPref.setString("htz",tz+"");

                        if (pD.isShowing())
                            pD.dismiss();
                    }
                } else {
                    // The lookup works as in the request code 1 branch, but here a parse failure
                    // also closes the dialog.
                    Map<String, String> data1 = new HashMap<>();
                    data1.put("latitude", lat + "");
                    data1.put("longitude", lon + "");
                    data1.put("date", month + "-" + day + "-" + year);
                    Log.d("TIMEZO", "onActivityResult: " + month);
                    apiInterfacePlace.getTimeZoneApi(data1).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: " + response.body());
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                tz = jsonObject.getDouble("timezone");

                                sharedPref.setString("place",pName);
                                sharedPref.setString("lat",lat+"");
                                sharedPref.setString("lon",lon+"");
                                sharedPref.setString("tz",tz+"");

                                if (pD.isShowing())
                                    pD.dismiss();

                                callPanchangAPI();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (pD.isShowing())
                                    pD.dismiss();
                            }
                        }


                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if (pD.isShowing())
                                pD.dismiss();
                            // On failure the last stored place is put back into the fields and the
                            // button, so the screen matches what is saved; with nothing stored,
                            // the New Delhi defaults are used.
                            pName = sharedPref.getString("place","New Delhi");
                            lat = Double.parseDouble(sharedPref.getString("lat","28.6139"));
                            lon = Double.parseDouble(sharedPref.getString("lon","77.2090"));
                            tz = Double.parseDouble(sharedPref.getString("tz","5.5"));
                            placeBtn.setText(pName);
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
    public void onDateSet(DatePicker view, int year, int month, int day) {
        this.year = year;
        this.month = month + 1;
        this.day = day;
        dateBtn.setText(BasicConverter.getDateInFormat(day, (month + 1), year));
        calendar.set(Calendar.DAY_OF_MONTH, this.day);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.YEAR, this.year);
        activeDate.setCalendar(calendar);
        callPanchangAPI();
    }
}
