/*
 * Shows the vivah muhurta dates for one year in a four-column table and lets the user change the
 * year and the location. onCreate reads the saved place, coordinates and offset from SharedPref,
 * fills a year spinner and selects the active year. Each year change, whether from the spinner,
 * the prev/next buttons or onDateSet, updates the calendar, pushes it to ActiveDate and calls
 * callNewMuhurtaAPI. That method posts the language and year and rebuilds the table through
 * makeColumns. Place selection returns through onActivityResult, which saves the new location and,
 * outside India, looks up its offset with a timezone call.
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

public class VivahMuhurta extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{
    /**
     * Shared layout for every table cell, created in makeColumns before any cell is made: zero
     * width with weight 1, so the four cells in each row split the width equally.
     */
    private LinearLayout.LayoutParams textParams;
    private FancyButton prevBtn;
    private FancyButton nextBtn;
    private FancyButton placeBtn;
    private ApiInterface apiInterface;
    /**
     * IANA zone name, kept beside the numeric hour offset in tz. It is saved under "tzone" and
     * replaced by the zone_name extra from place selection.
     */
    private String timeZone = "Asia/Kolkata";
    private String lang;
    private ApiInterface apiInterfacePlace;
    /**
     * Day, month and year of the active date; month is held 1-based (January is 1) and turned back
     * to 0-based whenever it is written into calendar.
     */
    private int dayOfMonth;
    private int month;
    private int year;
    private Calendar calendar;
    private String pName = "New Delhi";
    /**
     * Year labels from 2021 to 2116 as strings. A year's spinner index is year minus 2021, so 2025
     * is at index 4.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private double lat = 28.6139;
    private double lon = 77.2090;
    private double tz = 5.5;
    ProgressDialog progressDialog;
    private ActiveDate activeDate;
    private SharedPref sharedPref;
    private Spinner spinner;
    /**
     * Year last picked in the spinner; the parameter of callAPI shadows it.
     */
    private int currentYear;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vivah_muhurta);

        sharedPref = new SharedPref(this);
        lang = sharedPref.getString("lang", "en");
        activeDate = ActiveDate.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        // Starting date comes from the ActiveDate singleton, and changes are handed back to it
        // through setCalendar.
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH)+1;
        year = calendar.get(Calendar.YEAR);
        placeBtn = findViewById(R.id.placeSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);

        // Saved place values replace the New Delhi defaults; lat, lon and tz are stored as strings
        // and parsed back to doubles here.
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

        // The list has to be filled before the adapter below is built from it.
        populateYear();
        spinner = findViewById(R.id.yearSpinner);

        // Application of the Array to the Spinner
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_list, yearList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_list);
        spinner.setAdapter(spinnerArrayAdapter);
        // Choosing a year fetches that year's dates. Picking index 4 gives 2025, and
        // setSelection(2025 - 2021) points at that same index again.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                currentYear = Integer.parseInt(yearList.get(position));
                spinner.setSelection(currentYear-2021);
                callAPI(currentYear);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Selecting the active year fires onItemSelected, which runs callAPI and loads the first
        // table. A year outside 2021 to 2116 yields an index with no list entry.
        spinner.setSelection(year-2021);
    }

    /**
     * Sets the active year while keeping day and month, then saves the calendar and reloads.
     * Example: 15 March 2024 with 2026 picked becomes 15 March 2026.
     */
    private void callAPI(int currentYear) {
        activeDate.setYear(currentYear);
        year = currentYear;
        calendar.add(Calendar.YEAR, 0);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) +1;
        calendar.set(year, month - 1, dayOfMonth);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(this);
    }


    /**
     * Clears the list first, so a second call still leaves exactly 96 entries.
     */
    private void populateYear()
    {
        yearList.clear();
        for(int i = 2021; i<=2116; i++)
        {
            yearList.add(Integer.toString(i));
        }
    }

    /**
     * Prev and next move the calendar one year and reload. The place button opens the place
     * picker, whose result comes back with request code 121.
     */
    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.prevBtn:
                // Calendar.add keeps the date valid: 29 February 2024 minus one year becomes 28
                // February 2023.
                calendar.add(Calendar.YEAR, -1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) +1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                // Changing the spinner selection also fires its listener, which runs callAPI for
                // that year.
                spinner.setSelection(year-2021);
                callNewMuhurtaAPI(this);
                break;

            case R.id.nextBtn:
                calendar.add(Calendar.YEAR, 1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) +1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                callNewMuhurtaAPI(this);
                spinner.setSelection(year-2021);
                break;

            case R.id.placeSelector:
                Intent js = new Intent(this, CustomPlaceSelection.class);
                startActivityForResult(js, 121);
                break;
        }
    }

    /**
     * DatePicker months are 0-based, so monthOfYear 0 is stored as month 1 and written back to the
     * calendar as 0.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        this.year = year;
        month = monthOfYear+1 ;
        this.dayOfMonth = dayOfMonth;
        calendar.set(Calendar.DAY_OF_MONTH, this.dayOfMonth);
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.YEAR, this.year);
        activeDate.setCalendar(calendar);
        callNewMuhurtaAPI(this);
    }

    /**
     * Without a connection it shows a message and closes the activity. Otherwise it posts language
     * and year and builds the table from the reply.
     */
    private void callNewMuhurtaAPI(Activity activity)
    {
        if (!Utils.isInternet(this))
        {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return ;
        }
        // Found before the request so the response callback can update the title.
        final TextView dateTitle = activity.findViewById(R.id.dateSetter);

        JSONObject holder = new JSONObject();
        try {
            holder.put("language", sharedPref.getString("lang", "en"));
            // The year is sent as a string, for example "2025".
            holder.put("year", year+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this))
            new SendPostRequest("https://www.dranomex.com/api_panchang/v1/get_vivah_muhurta", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // The title is set before the error flag is checked, so it shows for_year
                        // even when error is true. A missing for_year key jumps to the outer
                        // catch, and the table is left as it was.
                        dateTitle.setText(activity.getResources().getString(R.string.vivah_muhurta) + " " + jsonObject.getString("for_year"));
                        Boolean status = jsonObject.getBoolean("error");
                        // Only a reply whose error flag is false is drawn. Its vivah_muhurat_dates
                        // array supplies one table row per element.
                        if (status == false) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(response);
                                    JSONArray jsonArray1 = jsonObject1.getJSONArray("vivah_muhurat_dates");

                                    int length = jsonArray1.length();
                                    LinearLayout holder = activity.findViewById(R.id.muhurtaHolder);

                                    // The header order date, nakshatra, tithi, timing must match
                                    // the order in which makeColumns adds each row's cells.
                                    String[] columns = new String[]{
                                            activity.getResources().getString(R.string.date),
                                            activity.getResources().getString(R.string.nakshatra),
                                            activity.getResources().getString(R.string.tithi),
                                            activity.getResources().getString(R.string.timing)};

                                    makeColumns(columns, length, jsonArray1, holder);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).execute(holder);
        else {
            Toast.makeText(this,"Either you internet is not connected or Speed is slow",Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Request code 1 handles a Places Autocomplete result, and 121 handles the
     * CustomPlaceSelection result. The error branch logs the Autocomplete status only when the
     * code is neither.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1)
        {
            if (resultCode == RESULT_OK)
            {
                // The place's address becomes the button label, and its coordinates replace lat
                // and lon.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = latLng.latitude;
                lon = latLng.longitude;
                calendar.set(Calendar.DAY_OF_MONTH, this.dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, this.year);
                long timeInSeconds = calendar.getTimeInMillis() / 1000;

                Map<String, String> map = new HashMap<>();
                map.put("latitude", lat + "");
                map.put("longitude", lon + "");
                // The date is sent as month-day-year without padding, for example 3-7-2025.
                map.put("date", month + "-" + dayOfMonth + "-" + year);

                apiInterfacePlace.getTimeZoneApi(map).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        Log.d("TIMEZONE", "onResponse: " + response.body());
                        try {
                            // A reply without a numeric timezone field throws JSONException, and
                            // nothing is saved to preferences.
                            JSONObject jsonObject = new JSONObject(response.body());
                            tz = jsonObject.getDouble("timezone");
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
                        // On a failed lookup the offset falls back to 5.5 hours and is not saved.
                        tz = 5.5;
                    }
                });

            }
        }
        else if(requestCode == 121)
        {
            if (resultCode == RESULT_OK)
            {
                // The picker returns coordinates as strings; parseDouble throws
                // NumberFormatException if an extra is missing or not a number.
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String place = data.getStringExtra("place_name");
                String state = data.getStringExtra("state_name");
                timeZone = data.getStringExtra("zone_name");
                String country = data.getStringExtra("country_name");

                // The label is built as place, state, country, for example "Pune, Maharashtra,
                // India".
                pName = place + ", " + state + ", "+country;
                placeBtn.setText(place + ", " + state+", "+country);
                calendar.set(Calendar.DAY_OF_MONTH, this.dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, this.year);
                long timeInSeconds = calendar.getTimeInMillis() / 1000;

                sharedPref.setString("place", pName);
                sharedPref.setString("lat", lat + "");
                sharedPref.setString("lon", lon + "");
                // This writes the offset held before the lookup. The India branch and, for other
                // places, the timezone callback below overwrite it.
                sharedPref.setString("tz", tz + "");
                sharedPref.setString("tzone", timeZone + "");

                // The dialog is shown before the branch below; each path that finishes dismisses
                // it if it is still showing.
                progressDialog.show();

                // Indian places take a fixed +5:30 offset without a network call. Any other
                // country asks the timezone service for the offset.
                if (country.trim().equalsIgnoreCase("India")) {
                    try {
                        tz = 5.5;
                        sharedPref.setString("tz", tz + "");
                        sharedPref.setString("tzone", timeZone + "");
                        // The h-prefixed keys receive the same place, coordinates and zone as the
                        // plain keys, and only in the India branch.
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
                }
                else {
                    Map<String, String> map = new HashMap<>();
                    map.put("latitude", lat + "");
                    map.put("longitude", lon + "");
                    map.put("date", month + "-" + dayOfMonth + "-" + year);

                    // Place, coordinates, offset and zone are saved only once the offset arrives.
                    // The dialog is dismissed on success, on a parse error and on failure.
                    apiInterfacePlace.getTimeZoneApi(map).enqueue(new Callback<String>() {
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
                                sharedPref.setString("tzone", timeZone + "");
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
                            // As in the Autocomplete branch, the fallback offset is 5.5 and is not
                            // written to preferences.
                            tz = 5.5;
                        }
                    });
                }

            }
        }
        else if(resultCode == AutocompleteActivity.RESULT_ERROR)
        {
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }

    /**
     * Home closes the screen, and the other items open the shared app screens or actions.
     * Returning true marks the item as handled, even for an id not listed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(VivahMuhurta.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(VivahMuhurta.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(VivahMuhurta.this, Feedback.class));
        }  else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(VivahMuhurta.this, Settings.class));
        }else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Draws one highlighted header row, then one row per array element with four equal cells.
     * textParams is assigned here first because makeTextView3 uses it for every cell.
     */
    private void makeColumns(String[] columns, int length, JSONArray jsonArray, LinearLayout holder) throws JSONException {
        // Clearing first means each reload replaces the previous year's rows rather than adding to
        // them.
        holder.removeAllViews();

        textParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT, (float) 1);

        LinearLayout container = new LinearLayout(this);
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.setOrientation(LinearLayout.HORIZONTAL);

        container.setOrientation(LinearLayout.HORIZONTAL);

        container.setBackgroundColor(Color.parseColor("#F4CB44"));

        TextView text = makeTextView3(columns[0], false);
        TextView text1 = makeTextView3(columns[1], false);
        TextView text2 = makeTextView3(columns[2], false);
        TextView timing = makeTextView3(columns[3], false);

        text.setTypeface(text.getTypeface(), Typeface.BOLD);
        text1.setTypeface(text1.getTypeface(), Typeface.BOLD);
        text2.setTypeface(text2.getTypeface(), Typeface.BOLD);
        timing.setTypeface(timing.getTypeface(), Typeface.BOLD);

        container.addView(text);
        container.addView(text1);
        container.addView(text2);
        container.addView(timing);
        holder.addView(container);

        for (int i = 0; i < length; i++)
        {
            LinearLayout container1 = new LinearLayout(this);
            container1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            container1.setOrientation(LinearLayout.HORIZONTAL);
            // Rows at odd indexes get the light shade, so rows 1, 3, 5 are tinted and even rows
            // keep the default background.
            if(i%2!=0) {
                container1.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }
            // Each array element is read as text and parsed again into its own JSONObject; a
            // missing key throws and stops the rows that follow.
            JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));

            TextView text3 = makeTextView3(jsonObject1.getString("date_no"), false);
            TextView text4 = makeTextView3(jsonObject1.getString("nakshatra"), false);
            TextView timing1 = makeTextView3(jsonObject1.getString("muhurat"), false);
            TextView text5 = makeTextView3(jsonObject1.getString("tithi"), false);

            // Cells are added date, nakshatra, tithi, muhurat to line up with the header, even
            // though they were created in a different order.
            container1.addView(text3);
            container1.addView(text4);
            container1.addView(text5);
            container1.addView(timing1);

            holder.addView(container1);
        }
    }

    /**
     * Builds one table cell: 12sp bold text with 6px left, 10px top and bottom and 1px right
     * padding, sized by the shared textParams.
     */
    private TextView makeTextView3(String text, boolean makeBold)
    {
        TextView textView = new TextView(this);
        textView.setLayoutParams(textParams);
        textView.setTextSize(12);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setText(text);
        textView.setPadding(6,10,1,10);
        return textView;
    }

}
