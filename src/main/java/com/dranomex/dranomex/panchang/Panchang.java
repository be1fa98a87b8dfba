/*
 * Shows a daily panchang for one date and one place, fetched as JSON from a remote service and
 * spread over fixed views plus tables built at run time. onCreate restores the place from
 * SharedPref and the date from the ActiveDate calendar, then calls callNewPanchangAPI. The prev
 * and next buttons, the date picker and a returning place selection each update that state and
 * call it again. A successful reply goes first to setSunMoonData and then to
 * setPanchangElementData, which build cells with makeTextView, makeThreeColumns and makeTextView3.
 * The int date fields must stay in step with calendar, and textParams must be set before any cell
 * is made.
 */
package com.dranomex.dranomex.panchang;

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
 * The activity is its own click listener for the four buttons and its own date-set listener.
 * Place, coordinates and zone are held in fields and mirrored to SharedPref under "place", "lat",
 * "lon", "tz" and "tzone", so the next visit starts from the last choice.
 */
@SuppressWarnings({"ConstantConditions", "MismatchedReadAndWriteOfArray", "CanBeFinal"})
public class Panchang extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private Calendar today;
    // These are copies of the calendar's date, and they go into the request. month is one-based
    // (January is 1) while Calendar.MONTH is zero-based, so each read from calendar adds 1 and
    // each write to it subtracts 1.
    private int dayOfMonth, month, year;
    // The holder returned by ActiveDate.getInstance(). This screen reads its calendar on start and
    // writes the calendar back after each date change.
    private ActiveDate activeDate;
    private FancyButton placeBtn, dateBtn, nextBtn, prevBtn;
    private LinearLayout sunDetails;
    // One LayoutParams of width 0 and weight 1, shared by every cell that makeTextView and
    // makeTextView3 build, so the cells of a row split its width equally. Each of the two data
    // setters replaces it before building cells.
    private LinearLayout.LayoutParams textParams;
    // The calendar taken from activeDate. The prev and next buttons, the picker and the place
    // handlers change it in place.
    private Calendar calendar;
    private SharedPref sharedPref;
    int selectedLang = 1;
    // apiInterfacePlace serves the time zone lookups in onActivityResult.
    private ApiInterface apiInterface, apiInterfacePlace;
    // A non-cancelable spinner shown while a place from CustomPlaceSelection is being applied. The
    // India branch and the lookup callbacks dismiss it when it is showing.
    ProgressDialog progressDialog;
    // Fallback coordinates and offset. They match the SharedPref defaults read in onCreate, so a
    // first run with nothing saved asks for the same place.
    private double lat = 28.6139, lon = 77.209, tz = 5.5;
    private String pName = "New Delhi";
    // The zone name sent as "timezone" in the panchang request. The numeric tz is not part of that
    // request.
    private String timeZone = "Asia/Kolkata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchang);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The Retrofit interface used for the time zone lookup made after a place is chosen.
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        // The screen opens on whatever date the ActiveDate calendar holds, not necessarily the
        // current day.
        calendar = activeDate.getCalendar();

        // Example: for 7 March 2024, Calendar.MONTH is 2, so month becomes 3 and the button is
        // given 7, 3, 2024 to format.
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        placeBtn = findViewById(R.id.placeSelector);
        dateBtn = findViewById(R.id.dateSelector);
        nextBtn = findViewById(R.id.nextBtn);
        prevBtn = findViewById(R.id.prevBtn);

        // Saved values are stored as strings, so coordinates and offset are parsed back here. A
        // stored value that is not a number makes parseDouble throw.
        pName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        // The fallback zone name goes with the default coordinates above.
        timeZone = sharedPref.getString("tzone", "Asia/Kolkata");
        dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));
        placeBtn.setText(pName);

        placeBtn.setOnClickListener(this);
        dateBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        prevBtn.setOnClickListener(this);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The dialog is only configured here. It is shown in onActivityResult when a place comes
        // back from CustomPlaceSelection.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");

        // The first load runs after the views, listeners and place fields are set, because the
        // reply handlers write into those views.
        callNewPanchangAPI(this);
    }

    @Override
    public void onClick(View view) {
        // All four buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.placeSelector:
                // Request code 121 routes the result to the CustomPlaceSelection branch of
                // onActivityResult.
                startActivityForResult(new Intent(Panchang.this, CustomPlaceSelection.class), 121);
                break;
            case R.id.dateSelector:
                // The picker takes a zero-based month, hence month - 1. Its choice comes back
                // through onDateSet.
                CommonDatePicker.newInstance(dayOfMonth, month - 1, year).show(getSupportFragmentManager(), "DATE_PICKER");
                break;
            case R.id.prevBtn:
                // Calendar.add rolls across month and year ends, so the three int fields are
                // re-read from calendar instead of being decremented. Example: 1 March 2024 minus
                // one day gives 29 February 2024.
                calendar.add(Calendar.DATE, -1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                // The moved date is written back to ActiveDate before the reload, so the holder
                // and the shown date stay equal.
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));
                callNewPanchangAPI(this);
                break;
            case R.id.nextBtn:
                // Same steps as prev with plus one day. 31 December 2024 becomes 1 January 2025,
                // and month and year are re-read with it.
                calendar.add(Calendar.DATE, 1);
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                month = calendar.get(Calendar.MONTH) + 1;
                year = calendar.get(Calendar.YEAR);
                activeDate.setCalendar(calendar);
                dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, month, year));
                callNewPanchangAPI(this);
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's monthOfYear is zero-based. The field keeps the one-based value, and
        // calendar gets it back minus 1.
        this.year = year;
        this.month = monthOfYear + 1;
        this.dayOfMonth = dayOfMonth;
        dateBtn.setText(BasicConverter.getDateInFormat(dayOfMonth, this.month, year));
        // The picked date is copied into calendar and then into ActiveDate, so later prev and next
        // presses continue from it.
        calendar.set(Calendar.DATE, this.dayOfMonth);
        calendar.set(Calendar.MONTH, this.month - 1);
        calendar.set(Calendar.YEAR, this.year);
        activeDate.setCalendar(calendar);

        callNewPanchangAPI(this);
    }

    // Builds the request from the current date and place fields and posts it. The activity
    // argument is the one whose views the reply handlers fill, and every caller here passes this
    // screen.
    private void callNewPanchangAPI(final Activity activity) {
        // With no connection the screen shows a message and closes itself with finish(). Because
        // onCreate also calls this method, an offline start closes the screen at once.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Date parts and coordinates go in as strings, while hour and minute go in as ints. A
        // JSONException here is only logged, and the request is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("language", sharedPref.getString("lang", "en"));
            json.put("date", dayOfMonth + "");
            json.put("month", month + "");
            json.put("year", year + "");
            // Hour and minute are fixed at 6 and 30 for every request, whatever the date or place.
            // The literal 06 is octal and equals 6.
            json.put("hour", 06);
            json.put("minute", 30);
            json.put("latitude", lat + "");
            json.put("longitude", lon + "");
            // The zone name goes as a string, for example the default "Asia/Kolkata".
            json.put("timezone", timeZone + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Connectivity is checked a second time. The else branch runs only if the connection drops
        // between the two checks.
        if (Utils.isInternet(this)) {
            // SendPostRequest receives the JSON body through execute and hands the reply text to
            // onResponse.
            new SendPostRequest("https://www.panchang-service.example/api_panchang/v1/get_p_mobile", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // If "error" is missing or is not a boolean, getBoolean throws and nothing
                        // on screen changes. If error is true, the screen also keeps the previous
                        // data. In both cases a message is shown.
                        if (!jsonObject.getBoolean("error")) {
                            if (response != null) {
                                try{
                                    // The reply text is passed on whole, and each setter parses it
                                    // again. setSunMoonData runs before setPanchangElementData,
                                    // and each catches its own JSONException, so a parse failure
                                    // in the first does not stop the second.
                                    JSONObject resObj = new JSONObject(response);
                                    setSunMoonData(resObj.toString(), activity);
                                    setPanchangElementData(resObj.toString(), activity);
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(Panchang.this, "Could not load panchang for this date. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(Panchang.this, "Could not load panchang for this date. Please try again.", Toast.LENGTH_LONG).show();
                    }
                }
            }).execute(json);
        } else {
            Toast.makeText(Panchang.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    // Fills the fixed views of the main table from the first entry of "panchang_data". Each field
    // is read with getString, which throws on a missing key, and the catch then ends the method.
    // Views filled before the missing key show the new date, while views after it keep the
    // previous text.
    private void setPanchangElementData(String response, Activity activity2) {
        final Activity activity = activity2;

        LinearLayout panchangTableHolder = activity.findViewById(R.id.panchangTableHolder);
        // Clears any views previously added to panchangTableHolder before this load.
        panchangTableHolder.removeAllViews();

        // textParams is reset so the cells that makeThreeColumns builds at the end of this method
        // split their rows evenly.
        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        try{
            JSONObject resObj = new JSONObject(response);
            // Only index 0 of "panchang_data" is read. An empty array throws here, and none of the
            // views below change.
            JSONObject jsonObject = resObj.getJSONArray("panchang_data").getJSONObject(0);
            TextView mainTitle = activity.findViewById(R.id.tithiTitle);
            // The title joins the R.string.tithi text with the reply's "phase" value in
            // parentheses.
            mainTitle.setText(activity.getResources().getString(R.string.tithi) + " ("+jsonObject.getString("phase")+")");
            TextView mainValue = activity.findViewById(R.id.tithi);
            mainValue.setText(jsonObject.getString("tithi_name"));

            // Tithi
            TextView nextTithiTitle = activity.findViewById(R.id.nextTithiTitle);
            TextView startEndTithi = activity.findViewById(R.id.tithiSE);
            // Period lines take the form "start upto end", with the localized R.string.upto
            // between the two times. The same pattern repeats for nakshatra, yoga, karna and the
            // muhurtas below.
            startEndTithi.setText(jsonObject.getString("tithi_start")+" "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("tithi_end"));
            nextTithiTitle.setText(activity.getResources().getString(R.string.next_tithi));
            TextView nextTithi = activity.findViewById(R.id.nextTithi);
            nextTithi.setText(jsonObject.getString("next_tithi_name"));
            TextView nextStartEndTithi = activity.findViewById(R.id.nextTithiSE);
            nextStartEndTithi.setText(jsonObject.getString("next_tithi_start")+" "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("next_tithi_end"));

            // Nakshatra
            TextView nakshatraTitle = activity.findViewById(R.id.nakshatraTitle);
            nakshatraTitle.setText(activity.getResources().getString(R.string.nakshatra));
            TextView nakshatra = activity.findViewById(R.id.nakshatra);
            nakshatra.setText(jsonObject.getString("nakshatra_name"));
            TextView nextNakshatraTitle = activity.findViewById(R.id.nextNakshatraTitle);
            TextView startEndNakshatra = activity.findViewById(R.id.nakshatraSE);
            startEndNakshatra.setText(jsonObject.getString("nakshatra_start")+" "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("nakshatra_end"));
            nextNakshatraTitle.setText(activity.getResources().getString(R.string.next_nakshatra));
            TextView nextNakshatraValue = activity.findViewById(R.id.nextNakshatra);
            nextNakshatraValue.setText(jsonObject.getString("next_nakshatra_name"));

            TextView nextNakshatraSE = activity.findViewById(R.id.nextNakshatraSE);
            nextNakshatraSE.setText(jsonObject.getString("next_nakshatra_start")+" "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("next_nakshatra_end"));

            // Yoga
            TextView yogaTitle = activity.findViewById(R.id.yogaTitle);
            yogaTitle.setText(activity.getResources().getString(R.string.yog));
            TextView yogaValue = activity.findViewById(R.id.yoga);
            yogaValue.setText(jsonObject.getString("yoga_name"));
            TextView nextYogaTitle = activity.findViewById(R.id.nextYogaTitle);
            TextView YogaStartEnd = activity.findViewById(R.id.yogaSE);
            YogaStartEnd.setText(jsonObject.getString("yoga_start")+ " "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("yoga_end"));
            nextYogaTitle.setText(activity.getResources().getString(R.string.next_yog));
            TextView nextYogaValue = activity.findViewById(R.id.nextYoga);
            nextYogaValue.setText(jsonObject.getString("next_yoga_name"));

            // Karna
            TextView karnaTitle = activity.findViewById(R.id.karnaTitle);
            karnaTitle.setText(activity.getResources().getString(R.string.karan));
            TextView karnaValue = activity.findViewById(R.id.karna);
            karnaValue.setText(jsonObject.getString("karna_name"));
            TextView nextKarnaTitle = activity.findViewById(R.id.nextKarnaTitle);
            TextView karnaStartEnd = activity.findViewById(R.id.karnaSE);
            karnaStartEnd.setText(jsonObject.getString("karna_start")+" "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("karna_end"));
            nextKarnaTitle.setText(activity.getResources().getString(R.string.next_karan));
            TextView nextKarnaValue = activity.findViewById(R.id.nextKarna);
            nextKarnaValue.setText(jsonObject.getString("next_karna_name"));

            TextView nextKarnaSE = activity.findViewById(R.id.nextKarnaSE);
            nextKarnaSE.setText(jsonObject.getString("next_karna_start")+" "+activity.getResources().getString(R.string.upto)+" "+jsonObject.getString("next_karna_end"));

            // Date
            TextView dayValue = activity.findViewById(R.id.day);
            dayValue.setText(jsonObject.getString("day"));
            TextView rasiValue = activity.findViewById(R.id.rashi);
            rasiValue.setText(jsonObject.getString("rashi"));

            TextView sakaSamvatValue = activity.findViewById(R.id.saka_year);
            // Each samvat line joins a year value with a name value from the reply, separated by a
            // space.
            sakaSamvatValue.setText(jsonObject.getString("saka_year")+" "+jsonObject.getString("iSamvatasaras"));
            TextView vikramSamvatValue = activity.findViewById(R.id.vikram_year);
            vikramSamvatValue.setText(jsonObject.getString("vikram_year")+" "+jsonObject.getString("iSamvatasara"));
            TextView gujaratSamvatSamvat = activity.findViewById(R.id.gujarati_samvat);
            gujaratSamvatSamvat.setText(jsonObject.getString("vikram_year"));
            TextView krishnanSamvat = activity.findViewById(R.id.krishana_samvatam);
            krishnanSamvat.setText(jsonObject.getString("krishanaSamvatam"));
            TextView gataKaliYear = activity.findViewById(R.id.gataKaliYear);
            gataKaliYear.setText(jsonObject.getString("GataKaliYear"));
            TextView islamic_date = activity.findViewById(R.id.islamic_date);
            islamic_date.setText(jsonObject.getString("IslamicDate"));
            TextView persianDate = activity.findViewById(R.id.persian_date);
            persianDate.setText(jsonObject.getString("PersianDate"));
            TextView hebrew_date = activity.findViewById(R.id.hebrew_date);
            hebrew_date.setText(jsonObject.getString("HebrewDate"));
            TextView chandraMasa = activity.findViewById(R.id.chandra_masa);
            // The R.string.purnimant suffix is appended whatever month the reply names.
            chandraMasa.setText(jsonObject.getString("chandra_masa") + " - " +activity.getResources().getString(R.string.purnimant));
            TextView amanta = activity.findViewById(R.id.amanta);
            amanta.setText(jsonObject.getString("amanta"));

            // Sun / Moon ASC
            TextView moon_sign = activity.findViewById(R.id.moon_sign);
            moon_sign.setText(jsonObject.getString("moon_sign"));
            TextView sun_sign = activity.findViewById(R.id.sun_sign);
            sun_sign.setText(jsonObject.getString("sun_sign"));
            TextView sun_nak = activity.findViewById(R.id.sun_nakshatra);
            sun_nak.setText(jsonObject.getString("sun_nakshatra")+" ("+jsonObject.getString("sun_nakshatra_pada")+")");
            TextView moon_nak = activity.findViewById(R.id.moon_nakshatra);
            moon_nak.setText(jsonObject.getString("moon_nakshatra")+" ("+jsonObject.getString("moon_nakshatra_pada")+")");

            // Nakshatra Pada
            TextView nak_pada = activity.findViewById(R.id.nakshatra_padas);
            // Builds four lines, one per pada. Each holds the label and the nakshatra, then on the
            // next line "( start upto end)".
            String nakPadaText = activity.getResources().getString(R.string.first_pada) +" "+ jsonObject.getString("first_pada_nakshatra") +" \n( "+ jsonObject.getString("first_pada_nakshatra_start_date") +" "+activity.getResources().getString(R.string.upto)+" "+ jsonObject.getString("first_pada_nakshatra_end_date") +")\n" +
                    activity.getResources().getString(R.string.second_pada) +" "+ jsonObject.getString("second_pada_nakshatra") +" \n( "+ jsonObject.getString("second_pada_nakshatra_start_date") +" "+activity.getResources().getString(R.string.upto)+" "+ jsonObject.getString("second_pada_nakshatra_end_date") +")\n " +
                    activity.getResources().getString(R.string.third_pada) +" "+ jsonObject.getString("third_pada_nakshatra") +" \n( "+ jsonObject.getString("third_pada_nakshatra_start_date") +" "+activity.getResources().getString(R.string.upto)+" "+ jsonObject.getString("third_pada_nakshatra_end_date") +")\n" +
                    activity.getResources().getString(R.string.fourth_pada) +" "+ jsonObject.getString("fourth_pada_nakshatra") +" \n( "+ jsonObject.getString("fourth_pada_nakshatra_start_date") +" "+activity.getResources().getString(R.string.upto)+" "+ jsonObject.getString("fourth_pada_nakshatra_end_date") +")"
                    ;
            nak_pada.setText(nakPadaText);

            // Vedic Season Set
            TextView drik_ritu = activity.findViewById(R.id.drik_ritu);
            drik_ritu.setText(jsonObject.getString("drik_ritu")+" "+jsonObject.getString("drik_ritu_name"));
            TextView drik_ayana = activity.findViewById(R.id.drik_ayana);
            drik_ayana.setText(jsonObject.getString("drik_ayana"));
            TextView dinamana = activity.findViewById(R.id.dinamana);
            dinamana.setText(jsonObject.getString("dinamana"));
            TextView ratrimana = activity.findViewById(R.id.ratrimana);
            ratrimana.setText(jsonObject.getString("ratrimana"));
            TextView madhyahna = activity.findViewById(R.id.madhyahna);
            madhyahna.setText(jsonObject.getString("madhyahna"));
            TextView brahma_muhurta = activity.findViewById(R.id.brahma_muhurta);
            brahma_muhurta.setText(jsonObject.getString("brahma_muhurta_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("brahma_muhurta_end"));
            TextView abhijit_muhurta = activity.findViewById(R.id.abhijit_muhurta);
            abhijit_muhurta.setText(jsonObject.getString("abhijit_muhurta_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("abhijit_muhurta_end"));
            TextView godhuli_muhurta = activity.findViewById(R.id.godhuli_muhurta);
            godhuli_muhurta.setText(jsonObject.getString("godhuli_muhurta_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("godhuli_muhurta_end"));
            TextView amrit_kalam = activity.findViewById(R.id.amrit_kalam);
            amrit_kalam.setText(jsonObject.getString("amrit_kalam_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("amrit_kalam_end"));
            TextView pratah_sandhya = activity.findViewById(R.id.pratah_sandhya);
            pratah_sandhya.setText(jsonObject.getString("pratah_sandhya_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("pratah_sandhya_end"));
            TextView vijaya_muhurta = activity.findViewById(R.id.vijaya_muhurta);
            vijaya_muhurta.setText(jsonObject.getString("vijaya_muhurta_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("vijaya_muhurta_end"));
            TextView sayahna_sandhya = activity.findViewById(R.id.sayahna_sandhya);
            sayahna_sandhya.setText(jsonObject.getString("sayahna_sandhya_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("sayahna_sandhya_end"));
            TextView nishita_muhurta = activity.findViewById(R.id.nishita_muhurta);
            nishita_muhurta.setText(jsonObject.getString("nishita_muhurta_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("nishita_muhurta_end"));
            TextView rahu_kalam = activity.findViewById(R.id.rahu_kalam);
            rahu_kalam.setText(jsonObject.getString("rahu_kalam_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("rahu_kalam_end"));
            TextView yamaganda = activity.findViewById(R.id.yamaganda);
            yamaganda.setText(jsonObject.getString("yamaganda_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("yamaganda_end"));
            TextView gulikai_kalam = activity.findViewById(R.id.gulikai_kalam);
            gulikai_kalam.setText(jsonObject.getString("gulikai_kalam_start") + " " + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("gulikai_kalam_end"));
            TextView dur_muhurtam = activity.findViewById(R.id.dur_muhurtam);
            dur_muhurtam.setText(jsonObject.getString("dur_muhurtam"));
            TextView varjyam = activity.findViewById(R.id.varjyam);
            varjyam.setText(jsonObject.getString("varjyam"));
            TextView baana = activity.findViewById(R.id.baana);
            baana.setText(jsonObject.getString("baana"));
            // For this optional row, "1" shows the holder and fills it, and any other value hides
            // it with GONE. The same rule is used for isPan, isVidaalYoga and isNakshatraShool.
            if(jsonObject.getString("isBhadra").equals("1")){
                activity.findViewById(R.id.is_bhadra).setVisibility(View.VISIBLE);
                TextView bhadra = activity.findViewById(R.id.bhadra);
                bhadra.setText(jsonObject.getString("bhadra_start") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("bhadra_end"));
            }else{
                LinearLayout is_bhadra = activity.findViewById(R.id.is_bhadra);
                is_bhadra.setVisibility(View.GONE);
            }
            if(jsonObject.getString("isPan").equals("1")){
                activity.findViewById(R.id.is_pan).setVisibility(View.VISIBLE);
                TextView pan = activity.findViewById(R.id.pan);
                pan.setText(jsonObject.getString("pan_start") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("pan_end"));
            }else{
                LinearLayout is_pan = activity.findViewById(R.id.is_pan);
                is_pan.setVisibility(View.GONE);
            }
            TextView kulika_muhurtha = activity.findViewById(R.id.kulika_muhurtha);
            kulika_muhurtha.setText(jsonObject.getString("kulikMuhurtha"));
            TextView yamaghanta_muhurtha = activity.findViewById(R.id.yamaghanta_muhurtha);
            yamaghanta_muhurtha.setText(jsonObject.getString("yanghantMuhurtha"));
            TextView kalvela_muhurtha = activity.findViewById(R.id.kalvela_muhurtha);
            kalvela_muhurtha.setText(jsonObject.getString("kaalvelaMuhurtha"));
            TextView kantaka_mrityu_muhurtha = activity.findViewById(R.id.kantaka_mrityu_muhurtha);
            kantaka_mrityu_muhurtha.setText(jsonObject.getString("kantakMuhurtha"));
            if(jsonObject.getString("isVidaalYoga").equals("1")){
                activity.findViewById(R.id.is_vidaal_yoga).setVisibility(View.VISIBLE);
                TextView vidaal_yoga = activity.findViewById(R.id.vidaal_yoga);
                vidaal_yoga.setText(jsonObject.getString("vidaalYoga_start") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("vidaalYoga_end"));
            }else{
                LinearLayout is_vidaal_yoga = activity.findViewById(R.id.is_vidaal_yoga);
                is_vidaal_yoga.setVisibility(View.GONE);
            }
            TextView anandadi_yoga = activity.findViewById(R.id.anandadi_yoga);
            // concat binds before +, so the text reads "name upto time", then a new line with "
            // Next: " and the next name.
            anandadi_yoga.setText(jsonObject.getString("anandadi_yoga") +" "+activity.getResources().getString(R.string.upto)+ " "+jsonObject.getString("anandadi_yoga_upto")+" \n Next: ".concat(jsonObject.getString("anandadi_yoga_next")));
            TextView tamil_yoga = activity.findViewById(R.id.tamil_yoga);
            tamil_yoga.setText(jsonObject.getString("tamil_yoga") +" "+activity.getResources().getString(R.string.upto)+ " "+jsonObject.getString("tamil_yoga_upto")+" \n Next: ".concat(jsonObject.getString("tamil_yoga_next")));
            TextView homahuti = activity.findViewById(R.id.homahuti);
            homahuti.setText(jsonObject.getString("homahuti"));
            TextView agnivasa = activity.findViewById(R.id.agnivasa);
            agnivasa.setText(jsonObject.getString("agnivasa") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("agnivasa_upto"));
            TextView next_agnivasa = activity.findViewById(R.id.next_agnivasa);
            next_agnivasa.setText(jsonObject.getString("next_agnivasa") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("next_agnivasa_upto"));
            TextView shivavasa = activity.findViewById(R.id.shivavasa);
            shivavasa.setText(jsonObject.getString("shivavasa") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("shivavasa_upto"));
            TextView next_shivavasa = activity.findViewById(R.id.next_shivavasa);
            next_shivavasa.setText(jsonObject.getString("next_shivavasa") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("next_shivavasa_upto"));
            TextView disha_shool = activity.findViewById(R.id.disha_shool);
            disha_shool.setText(jsonObject.getString("disha_shool"));
            if(jsonObject.getString("isNakshatraShool").equals("1")){
                activity.findViewById(R.id.is_nakshatra_shool).setVisibility(View.VISIBLE);
                TextView nakshatra_shool = activity.findViewById(R.id.nakshatra_shool);
                nakshatra_shool.setText(jsonObject.getString("nakshatraShool") + " \n" + activity.getResources().getString(R.string.upto) + " "+jsonObject.getString("nakshatraShool_upto"));
            }else{
                LinearLayout is_nakshatra_shool = activity.findViewById(R.id.is_nakshatra_shool);
                is_nakshatra_shool.setVisibility(View.GONE);
            }
            TextView chandra_vasa = activity.findViewById(R.id.chandra_vasa);
            chandra_vasa.setText(jsonObject.getString("chandraNivas"));
            TextView rahu_vasa = activity.findViewById(R.id.rahu_vasa);
            rahu_vasa.setText(jsonObject.getString("rahu_vasa"));
            TextView yogni_vasa = activity.findViewById(R.id.yogni_vasa);
            yogni_vasa.setText(jsonObject.getString("yogni_niwas") +" "+activity.getResources().getString(R.string.upto)+ " "+jsonObject.getString("yogni_niwas_upto"));
            TextView gata_kali_year = activity.findViewById(R.id.gata_kali_year);
            gata_kali_year.setText(jsonObject.getString("GataKaliYear"));
            TextView kali_ahargana = activity.findViewById(R.id.kali_ahargana);
            kali_ahargana.setText(jsonObject.getString("kali_ahargana"));
            TextView julian_date = activity.findViewById(R.id.julian_date);
            julian_date.setText(jsonObject.getString("julian_date"));
            TextView national_civil_date = activity.findViewById(R.id.national_civil_date);
            national_civil_date.setText(jsonObject.getString("nationalCivilDate"));
            TextView ayanamsa = activity.findViewById(R.id.lahiri_ayanamsha);
            ayanamsa.setText(jsonObject.getString("ayanamsa"));
            TextView rataDie = activity.findViewById(R.id.rata_die);
            rataDie.setText(jsonObject.getString("rata_die"));
            TextView julianDays = activity.findViewById(R.id.julian_day);
            julianDays.setText(jsonObject.getString("julian_days"));
            TextView modifiedJulianDay = activity.findViewById(R.id.modified_julian_day);
            modifiedJulianDay.setText(jsonObject.getString("modifiedJulianDay"));

            TextView chandrabalam_title = activity.findViewById(R.id.chandrabalam_data);
            // Entries are joined as "a, b, ", and the trailing separator is removed below.
            JSONArray ChandrabalamArr = jsonObject.getJSONArray("Chandrabalam");
            String chandrabalamText = "";
            for (int i = 0; i < ChandrabalamArr.length() ; i++) {
                chandrabalamText += ChandrabalamArr.get(i)+", ";
            }
            // Example: "A, B, " trims to "A, B,", and substring drops the last comma, leaving "A,
            // B". An empty array gives "", so the fallback text is shown instead.
            if(chandrabalamText.trim().length() > 0){
                chandrabalam_title.setText(chandrabalamText.trim().substring(0, chandrabalamText.trim().length()-1));
            }else{
                chandrabalam_title.setText("Data Not available");
            }


            TextView tarabalam_title = activity.findViewById(R.id.tarabalam_title);
            // The title puts the "nakshatra_end" time between the two string resources.
            tarabalam_title.setText(activity.getResources().getString(R.string.tarabalam_title)+" "+jsonObject.getString("nakshatra_end") + " "+activity.getResources().getString(R.string.for_text));
            TextView tarabalam_data = activity.findViewById(R.id.tarabalam_data);
            String TarabalamStr = "";
            JSONArray TarabalamArr = jsonObject.getJSONArray("Tarabalam");
            for (int i = 0; i < TarabalamArr.length() ; i++) {
                TarabalamStr += TarabalamArr.get(i)+", ";
            }

            if(TarabalamStr.trim().length() > 0){
                tarabalam_data.setText(TarabalamStr.trim().substring(0, TarabalamStr.trim().length()-1));
            }else{
                tarabalam_data.setText("Data Not available");
            }


            // Lagan
            JSONArray reportArr = jsonObject.getJSONObject("Lagan").getJSONArray("lagan_data");
            // Both tables come from nested objects. If "Lagan" or "udaya_lagan_data" is missing,
            // this throws before either table is rebuilt.
            JSONArray udayaLaganArr = jsonObject.getJSONObject("udaya_lagan_data").getJSONArray("udaya_lagan_data");

            LinearLayout laganHolder = activity.findViewById(R.id.laganHolder);
                    LinearLayout udayaLaganHolder = activity.findViewById(R.id.udayaLaganHolder);

            // The key arrays set each table's column order. The keys also become the headers, so
            // "lagan_start" shows as "Lagan Start".
            String[] mapKey = {"lagan_name", "lagan_start", "lagan_end"};
            String[] mapKey2 = {"planet", "sign", "nakshtra"};
            // The rows count includes the header, so 12 yields 11 data rows and 10 yields 9. Each
            // array needs at least that many entries, or the first table may be rebuilt while the
            // second is not.
            makeThreeColumns(mapKey, 12, reportArr, laganHolder);
            makeThreeColumns(mapKey2, 10, udayaLaganArr, udayaLaganHolder);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    // Builds one row per field of the first "sun" object, each with a label cell and a value cell,
    // and sets the heading from "dayFor".
    private void setSunMoonData(String response, Activity activity2) {
        final Activity activity = activity2;

        LinearLayout panchangSunMoonHolder = activity.findViewById(R.id.panchangSunMoonHolder);
        // Rows from the previous load are removed before the new ones are added.
        panchangSunMoonHolder.removeAllViews();

        textParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        TextView date_set = activity.findViewById(R.id.dateSetter);
        try{
            JSONObject resObj = new JSONObject(response);
            // dateSetter is found outside the try, so the heading changes only if "dayFor" is
            // present.
            date_set.setText(activity.getResources().getString(R.string.panchang)+" "+resObj.getString("dayFor"));
            JSONArray sun = resObj.getJSONArray("sun");
            JSONObject JObj = sun.getJSONObject(0);
            // names() and toJSONArray(names) give keys and values in matching positions, so
            // values.getString(i) belongs to the i-th key.
            JSONArray names = JObj.names ();
            JSONArray values = JObj.toJSONArray (names);

            // Labels are chosen by position, not by key: the i-th field gets the i-th label below,
            // from sunrise at 0 to nadir at 15. They line up only if the reply lists its fields in
            // that order. From index 16 on, a row holds only the value cell.
            for (int i=0; i < JObj.length(); i++) {
                LinearLayout headerHolder = new LinearLayout(this);
                LinearLayout.LayoutParams headerHolderParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                headerHolder.setLayoutParams(headerHolderParams);
                headerHolder.setOrientation(LinearLayout.HORIZONTAL);

                if(i == 0){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Sunrise), false));
                }else if(i == 1){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Sunset), false));
                }else if(i == 2){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Moonrise), false));
                }else if(i == 3){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Moonset), false));
                }else if(i == 4){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.HinduSunrise), false));
                }else if(i == 5){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.HinduSunset), false));
                }else if(i == 6){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Dawn), false));
                }else if(i == 7){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Dusk), false));
                }else if(i == 8){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.NauticalDawn), false));
                }else if(i == 9){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.NauticalDusk), false));
                }else if(i == 10){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.NightEnd), false));
                }else if(i == 11){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Night), false));
                }else if(i == 12){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.GoldenHourEnd), false));
                }else if(i == 13){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.GoldenHour), false));
                }else if(i == 14){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.SolarNoon), false));
                }else if(i == 15){
                    headerHolder.addView(makeTextView(activity.getResources().getString(R.string.Nadir), false));
                }

                // The value cell is added after the label, giving label on the left and value on
                // the right, each half the row because of textParams.
                headerHolder.addView(makeTextView(values.getString(i), false));

                panchangSunMoonHolder.addView(headerHolder);
            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }
    }
    // Builds a sun and moon table cell with a fixed text color, the shared cell background and
    // padding.
    private TextView makeTextView(String texts, boolean isheader){
        TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.parseColor("#540000"));
        tv1.setBackgroundResource(R.drawable.vr_cell_bg);

        tv1.setPadding(12,20,12,20);
        // The cell takes whatever textParams holds at that moment, so a setter has to assign it
        // first.
        tv1.setLayoutParams(textParams);
        tv1.setText(texts);
        return tv1;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 handles a Places Autocomplete result. The coordinates and address come
        // from the Place, and then the offset for the shown date is fetched.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // getPlaceFromIntent reads the chosen Place, and its address becomes pName and the
                // button text.
                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng l1 = place.getLatLng();
                pName = place.getAddress();
                placeBtn.setText(pName);
                lat = l1.latitude;
                lon = l1.longitude;
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long timestamp = (calendar.getTimeInMillis() / 1000);
                Map<String, String> map = new HashMap<>();
                map.put("latitude", lat+"");
                map.put("longitude", lon+"");
                // The date is sent as month-day-year without padding, e.g. "3-7-2024" for 7 March
                // 2024.
                map.put("date", month+"-"+dayOfMonth+"-"+year);

                // enqueue runs the call asynchronously. The callbacks read pName, lat and lon as
                // they are when the reply arrives.
                Call<String> call = apiInterfacePlace.getTimeZoneApi(map);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: "+response.body());
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response.body());
                            // On success, the place, coordinates and parsed offset are saved under
                            // "place", "lat", "lon" and "tz".
                            tz = obj.getDouble("timezone");
                            sharedPref.setString("place", pName);
                            sharedPref.setString("lat", lat+"");
                            sharedPref.setString("lon", lon+"");
                            sharedPref.setString("tz", tz+"");
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // On failure, the fallback offset is set in memory only, and nothing is
                        // saved.
                        tz = 5.5;
                    }
                });
            }
        } else if (requestCode == 121) {
            // Place extras arrive as strings, and latitude and longitude must parse as numbers.
            if (resultCode == RESULT_OK) {
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String placeName = data.getStringExtra("place_name");
                String stateName = data.getStringExtra("state_name");
                // zone_name replaces the zone name that later panchang requests send.
                timeZone = data.getStringExtra("zone_name");
                String countryName = data.getStringExtra("country_name");

                // The shown and saved name joins three extras, e.g. "Pune, Maharashtra, India".
                pName = placeName + ", "+stateName+", "+countryName;
                placeBtn.setText(placeName + ", "+stateName+", "+countryName);
                // The int date fields are re-applied to calendar, keeping it equal to what the
                // date button shows.
                calendar.set(Calendar.DATE, dayOfMonth);
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.YEAR, year);
                long timestamp = (calendar.getTimeInMillis() / 1000);
                // The place is saved before any lookup, so it is kept even if the lookup fails.
                sharedPref.setString("place", pName);
                sharedPref.setString("lat", lat+"");
                sharedPref.setString("lon", lon+"");
                // tz here still holds the previous offset. The India branch saves 5.5 and the
                // non-India branch overwrites it once the time zone lookup answers.
                sharedPref.setString("tz", tz+"");
                sharedPref.setString("tzone", timeZone+"");
                // The spinner is shown for both branches. The India branch dismisses it at once,
                // and the other branch dismisses it from its lookup callbacks.
                progressDialog.show();
                // The comparison trims and ignores case, so " india" also matches. Such places
                // skip the lookup and use the fixed 5.5 offset.
                if(countryName.trim().equalsIgnoreCase("India")){
                    try {
                        tz = 5.5;
                        sharedPref.setString("tz", tz+"");
                        sharedPref.setString("tzone", timeZone+"");
                        // Only this branch also saves the copies "hplace", "hlat", "hlon", "htz"
                        // and "htzone".
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat+"");
                        sharedPref.setString("hlon", lon+"");
                        sharedPref.setString("htz", tz+"");
                        sharedPref.setString("htzone", timeZone+"");
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // The reload uses the new lat, lon and timeZone fields, which are already
                        // set above.
                        callNewPanchangAPI(this);
                    } catch (Exception e) {
                        // If anything in the try throws, the h-prefixed values are still saved and
                        // the spinner is dismissed, but no reload happens.
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", pName);
                        sharedPref.setString("hlat", lat+"");
                        sharedPref.setString("hlon", lon+"");
                        sharedPref.setString("htz", tz+"");
                        sharedPref.setString("htzone", timeZone+"");
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                    }
                }else{
                    // Same lookup as for request code 1, with the date sent as month-day-year.
                    Map<String, String> map = new HashMap<>();
                    map.put("latitude", lat+"");
                    map.put("longitude", lon+"");
                    map.put("date", month+"-"+dayOfMonth+"-"+year);

                    Call<String> call = apiInterfacePlace.getTimeZoneApi(map);
                    call.enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: "+response.body());
                            JSONObject obj = null;
                            try {
                                obj = new JSONObject(response.body());
                                // The offset for the chosen date comes from the "timezone" field.
                                // It is stored only if parsing succeeds. If the body is not JSON,
                                // the dialog is dismissed.
                                tz = obj.getDouble("timezone");
                                // These are saved again together with the fresh tz once the reply
                                // has parsed.
                                sharedPref.setString("place", pName);
                                sharedPref.setString("lat", lat+"");
                                sharedPref.setString("lon", lon+"");
                                sharedPref.setString("tz", tz+"");
                                sharedPref.setString("tzone", timeZone+"");
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                                // The reload waits until the lookup has parsed and stored tz.
                                callNewPanchangAPI(Panchang.this);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            if(progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            // On network failure, tz falls back to 5.5 in memory only. The zone
                            // name from the selection is saved and the panchang is reloaded.
                            tz = 5.5;
                            sharedPref.setString("tzone", timeZone+"");
                            callNewPanchangAPI(Panchang.this);
                        }
                    });
                }
            }
        }
        else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Reached only when requestCode is neither 1 nor 121, because this else-if follows the
            // request code tests. The status message is logged.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", status.getStatusMessage());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen. The checks below still run, but at most one of them matches an
        // id.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        if (item.getItemId() == R.id.about) {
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
            // Opens this app's store listing with ACTION_VIEW, built from getPackageName().
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        // Returns true for every item, so the event counts as handled even for ids not listed
        // above.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the options menu whose ids onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    // Builds a header row from the three keys, then rows - 1 data rows whose column values come
    // from each array entry under the same keys. A short array or a missing key throws
    // JSONException, and the rows added before that stay in place.
    private void makeThreeColumns(final String[] mapKey, final int rows, JSONArray reportArr, LinearLayout parentContainer) throws JSONException {

        // Old rows are removed first so that a reload does not stack tables.
        parentContainer.removeAllViews();

        LinearLayout headerLayout = new LinearLayout(Panchang.this);
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setBackgroundColor(Color.parseColor("#F4CB44"));

        // The header text is the key with underscores turned into spaces and title-cased by
        // capitalizeWords, and it is made bold below.
        TextView body1 = makeTextView3(capitalizeWords(mapKey[0].replace("_", " ")), false);
        // second column
        TextView body2 = makeTextView3(capitalizeWords(mapKey[1].replace("_", " ")), false);
        // Third column
        TextView body3 = makeTextView3(capitalizeWords(mapKey[2].replace("_", " ")), false);
        body1.setTypeface(body1.getTypeface(), Typeface.BOLD);
        body2.setTypeface(body2.getTypeface(), Typeface.BOLD);
        body3.setTypeface(body3.getTypeface(), Typeface.BOLD);
        headerLayout.addView(body1);
        headerLayout.addView(body2);
        headerLayout.addView(body3);
        parentContainer.addView(headerLayout);

        // x runs from 0 to rows - 2, because rows counts the header line too.
        for (int x = 0; x < rows - 1; x++) {
            LinearLayout mainRow = new LinearLayout(this);
            LinearLayout.LayoutParams mainRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mainRow.setLayoutParams(mainRowParams);
            mainRow.setOrientation(LinearLayout.HORIZONTAL);
            // Odd rows (x = 1, 3, ...) get a tinted background, and even rows keep the
            // container's.
            if (x % 2 != 0) {
                mainRow.setBackgroundColor(Color.parseColor("#FDF3D6"));
            }
            // Each entry is read as text and parsed into an object before its keys are looked up.
            JSONObject JObj = new JSONObject(reportArr.getString(x));
            TextView mainBody1 = makeTextView3(JObj.getString(mapKey[0]), false);
            // second column
            TextView mainBody2 = makeTextView3(JObj.getString(mapKey[1]), false);

            // Third column
            TextView mainBody3 = makeTextView3(JObj.getString(mapKey[2]), false);

            mainRow.addView(mainBody1);
            mainRow.addView(mainBody2);
            mainRow.addView(mainBody3);
            parentContainer.addView(mainRow);
        }
    }
    // A table cell for makeThreeColumns. It uses the same shared textParams and background as
    // makeTextView, but smaller vertical padding and the default text color.
    private TextView makeTextView3(String texts, boolean isheader){
        TextView tv1 = new TextView(this);
        tv1.setLayoutParams(textParams);
        tv1.setText(texts);
        tv1.setBackgroundResource(R.drawable.vr_cell_bg);
        tv1.setPadding(16,10,16,10);
        return tv1;
    }

    // Splits on single whitespace characters, title-cases the first character of each word and
    // joins the words with one space. For example, "udaya lagan" becomes "Udaya Lagan".
    public static String capitalizeWords(String str){
        String words[]=str.split("\\s");
        StringBuilder capitalizeWord=new StringBuilder();
        for(String w:words){
            // Each word needs at least one character for charAt(0), which the fixed header keys
            // passed here meet.
            String afterFirst=w.substring(1);
            capitalizeWord.append(Character.toTitleCase(w.charAt(0))).append(afterFirst).append(" ");
        }
        // trim removes the space appended after the last word.
        return capitalizeWord.toString().trim();
    }

}
