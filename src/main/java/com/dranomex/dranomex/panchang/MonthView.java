/*
 * Shows one month of a lunar calendar (panchang) as a grid of seven weekday rows. Each row has a
 * label and five day cells giving the date, tithi, nakshatra and moon sign. callPanchangAPI sends
 * the shown month, place and timezone offset to the monthly panchang service, pads the returned
 * days into a 35-cell list aligned to Sunday, and builds the rows from that list. The next,
 * previous and date controls move the shared calendar, currentMonth and currentYear, then reload.
 * A newly chosen place gets an offset of 5.5 for India or one from a timezone lookup before the
 * reload, and the place, lat, lon and tz are kept in SharedPref for the next launch.
 */
package com.dranomex.dranomex.panchang;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.CustomPlaceSelection;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.CommonDatePicker;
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
 * Handles clicks on its four buttons itself and receives the month chosen in the date picker
 * through onDateSet.
 */
public class MonthView extends AppCompatActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private ApiInterface apiInterface;
    private ApiInterface apiInterfacePlace;
    private LayoutInflater layoutInflater;
    String lang;
    private TextView samvatText,monthName;
    private FancyButton date,place,next,prev;
    private SharedPref sharedPref;
    private Calendar calendar;
    private int displayMonthInt,WEEKNUM,pad4,pad8,pad3,pad6,currentMonth,currentDay,currentYear;
    private LinearLayout.LayoutParams horizontalHolder,param1,param2;
    /**
     * Coordinates and offset in hours that are sent with each panchang request. They are loaded
     * from SharedPref with defaults and replaced when a new place is chosen.
     */
    private double lat,lon,tz;
    private int height115;
    /**
     * Tithi labels indexed by the service's 0-based tithi number. Entries 0-14 end at Purnima (14)
     * and entries 15-29 end at Amavasya (29), and getRelativeView relies on 14 and 29 for the moon
     * icons.
     */
    String [] en_tithi = {"S. Pratipad","S. Dwitiya","S. Tritiya","S. Chaturthi",
            "S. Panchami","S. Shasthi","S. Saptami","S. Ashtami","S. Navami","S. Dashami",
            "S. Ekadashi","S. Dwadashi","S. Trayodashi","S. Chaturdashi","Purnima",
            "K. Pratipad","K. Dwitiya","K. Tritiya","K. Chaturthi",
            "K. Panchami","K. Shasthi","K. Saptami","K. Ashtami","K. Navami","K. Dashami",
            "K. Ekadashi","K. Dwadashi","K. Trayodashi","K. Chaturdashi","Amavasya"};
    String [] hi_tithi = {"शु प्रतिपदा","शु द्वितीया","शु तृतीया","शु चतुर्थी",
            "शु पंचमी", "शु षष्ठी", "शु सप्तमी", "शु अष्टमी", "शु नवमी", "शु दशमी",
            "शु एकादशी ", "शु द्वादशी", "शु त्र्योदशी", "शु चतुर्दशी ", "पूर्णिमा",
            "कृ प्रतिपदा","कृ द्वितीया","कृ तृतीया","कृ चतुर्थी",
            "कृ पंचमी", "कृ षष्ठी", "कृ सप्तमी", "कृ अष्टमी", "कृ नवमी", "कृ दशमी",
            "कृ एकादशी ", "कृ द्वादशी", "कृ त्र्योदशी", "कृ चतुर्दशी", "अमावश्या"};
    /**
     * Nakshatra labels, 27 entries indexed directly by the "nak" value of a day object.
     */
    String [] nak_en = {"Ashwini","Bharni","Krittika","Rohini","Mrigshira","Ardra","Punarvasu",
    "Pushya","Ashlesha","Magha","P. Phalguni","U. Phalguni","Hast","Chitra","Swati","Vishakha",
    "Anuradha","Jyeshtha","Mool","P. Shadha","U. Shadha","Shravan","Dhanishtha","Shatbhisha",
    "P. Bhadrapad","U. Bhadrapad","Revati"};
    String [] nak_hi = {"अश्विनी","भरणी ","कृतिका","रोहिणी","मृगशिरा","आर्द्रा ","पुनर्वसु","पुष्य","अश्लेषा",
    "मघा","पू. फाल्गुनी","उ फाल्गुनी","हस्त","चित्रा","स्वाति","विशाखा","अनुराधा","ज्येष्ठा","मूल",
    "पू. षाढ़ा","उ. षाढ़ा","श्रावण ","धनिष्ठा","शतभिसा","पू. भाद्रपद","उ. भाद्रपद","रेवती"};
    /**
     * Moon sign labels, 12 entries indexed directly by the "moonSign" value of a day object.
     */
    String [] sign_en = {"Aries","Taurus","Gemini","Cancer","Leo","Virgo","Libra","Scorpio",
    "Sagittarius","Capricorn","Aquarius","Pisces"};
    String [] sign_hi = {"मेष","वृषभ","मिथुन","कर्क","सिंह","कन्या","तुला","वृश्चिक","धनु",
    "मकर","कुम्भ","मीन"};
    /**
     * Active label tables. onCreate replaces them with copies of the English or Hindi arrays, so
     * their initial sizes matter only before that.
     */
    String [] tithi_name = new String[30];
    String[] nak_name = new String[27];
    String [] rashi_name = new String[12];
    private String placeName="New Delhi";
    /**
     * Cells of the shown month in display order: index i goes to row i % 7 (weekday, Sunday first)
     * and column i / 7 (week). Entries with a "day" key are real days, and padding entries carry
     * only "nodata".
     */
    private ArrayList<JSONObject> calendarData = new ArrayList<>();
    private LinearLayout parent;
    /**
     * Short month labels indexed by currentMonth - 1 for the date button.
     */
    private String[] months = new String[]{"Jan","Feb","Mar",
            "Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_view);
        layoutInflater = LayoutInflater.from(this);
        sharedPref = new SharedPref(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        parent = findViewById(R.id.parent);
        parent.removeAllViews();
        // Any saved language other than "en" (case ignored) selects the Hindi tables here and in
        // getWeekName. The same string is sent as the request's language.
        lang = sharedPref.getString("lang","en");
        if (lang.equalsIgnoreCase("en")) {
            tithi_name = en_tithi.clone();
            nak_name = nak_en.clone();
            rashi_name = sign_en.clone();
        }else{
            tithi_name = hi_tithi.clone();
            nak_name = nak_hi.clone();
            rashi_name = sign_hi.clone();
        }
        date = findViewById(R.id.dateSelector);
        place = findViewById(R.id.placeSelector);
        next = findViewById(R.id.nextBtn);
        prev = findViewById(R.id.prevBtn);
        samvatText = findViewById(R.id.vikSamvat);
        monthName = findViewById(R.id.monthName);
        date.setOnClickListener(this);
        place.setOnClickListener(this);
        next.setOnClickListener(this);
        prev.setOnClickListener(this);
        // When nothing is stored, the place falls back to New Delhi's coordinates and an offset of
        // 5.5. The stored strings must parse as doubles.
        placeName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        tz = Double.parseDouble(sharedPref.getString("tz", "5.5"));
        calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so currentMonth holds 1-12, which is the form the service and
        // the months array use.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        currentYear = calendar.get(Calendar.YEAR);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Every one of the seven rows gets this fixed height of 135 dp through horizontalHolder.
        height115 = Utils.dpToPx(135, MonthView.this);
        horizontalHolder = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                height115);
        // Weights give each day cell 1.0 and the weekday label 0.3. A row of one label and five
        // cells therefore gives the label 0.3/5.3 of its width, about 6%.
        param1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                1.0f);
        param2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT,
                0.3f);
        // The clients, buttons and parent must be set up before this call, because callPanchangAPI
        // uses all of them at once.
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        callPanchangAPI();
    }

    /**
     * Builds the row for one weekday (0 = Sunday to 6 = Saturday): a bold label, then the cells at
     * indexes row, row+7, ..., row+28 of calendarData, so the row shows that weekday across five
     * weeks. Any other row value adds nothing. calendarData must hold at least 35 entries.
     */
    private void createWeekRow(int row) {
        LinearLayout singleRow = new LinearLayout(this);
        singleRow.setOrientation(LinearLayout.HORIZONTAL);
        singleRow.setLayoutParams(horizontalHolder);
        TextView textView = new TextView(this);
        textView.setLayoutParams(param2);
        textView.setText(getWeekName(row));
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(null,Typeface.BOLD);
        textView.setBackgroundResource(R.drawable.vr_cell_bg);
        singleRow.addView(textView);

        int [] nums=new int [5];
        if (row == 0) {
            // Sunday's label is red, to match the red Sunday day numbers set in getRelativeView.
            textView.setTextColor(Color.parseColor("#ff0000"));
            // For row 0 the cells are the first entries of weeks one to five; for example, index
            // 14 is the third Sunday.
            int[] days = {0,7,14,21,28};
            nums = days.clone();
        }else if(row == 1){
            int[] days = {1,8,15,22,29};
            nums = days.clone();
        }else if(row == 2){
            int[] days = {2,9,16,23,30};
            nums = days.clone();
        }else if(row == 3){
            int[] days = {3,10,17,24,31};
            nums = days.clone();
        }else if(row == 4){
            int[] days = {4,11,18,25,32};
            nums = days.clone();
        }else if(row == 5){
            int[] days = {5,12,19,26,33};
            nums = days.clone();
        }else if(row == 6){
            int[] days = {6,13,20,27,34};
            nums = days.clone();
        }else{
            return;
        }
        for (int i=0;i<5;i++) {
            singleRow.addView(getRelativeView(nums[i]));
        }
        parent.addView(singleRow);
    }

    /**
     * Inflates one day cell for calendarData[num]. A real day fills its labels by using the JSON
     * integers as indexes into the active tables. A padding entry gets the inactive background and
     * loses its children, leaving an empty box.
     */
    private View getRelativeView(int num){
        View v = layoutInflater.inflate(R.layout.single_day_view, null);
        RelativeLayout singleCell = v.findViewById(R.id.relparent);
        // The view is inflated with no parent, so its layout params are set here to give the cell
        // weight 1.0 in its row.
        singleCell.setLayoutParams(param1);
        TextView dayText = v.findViewById(R.id.day);
        TextView tithi = v.findViewById(R.id.tithiName);
        TextView nak = v.findViewById(R.id.nakName);
        TextView rashi = v.findViewById(R.id.rashiName);
        ImageView moonPhase = v.findViewById(R.id.moonPhase);
        JSONObject obj = calendarData.get(num);
        if (obj.has("day")) {
            try {
                dayText.setText(obj.getString("day"));
                // num % 7 == 0 means the cell sits in row 0, the Sunday row.
                if (num % 7 == 0) {
                    dayText.setTextColor(Color.parseColor("#ff0000"));
                }
                // The values are used directly as 0-based indexes: tithi 0-29, nak 0-26, moonSign
                // 0-11.
                tithi.setText(tithi_name[obj.getInt("tithi")]);
                nak.setText(nak_name[obj.getInt("nak")]);
                rashi.setText(rashi_name[obj.getInt("moonSign")]);
                // Tithi 14 (Purnima) shows the white dot and tithi 29 (Amavasya) shows its own
                // icon. Every other tithi hides the image, so the cell takes no space for it.
                if (obj.getInt("tithi") == 14) {
                    moonPhase.setVisibility(View.VISIBLE);
                    moonPhase.setImageResource(R.drawable.white_dot);
                }else if (obj.getInt("tithi") == 29) {
                    moonPhase.setVisibility(View.VISIBLE);
                    moonPhase.setImageResource(R.drawable.amavasya);
                }else{
                    moonPhase.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            singleCell.setBackgroundResource(R.drawable.inactive_cal_cell);
            singleCell.removeAllViews();
        }

        return v;
    }

    /**
     * Builds the form fields for the monthly request. The time is always day 1 at 06:30 of
     * currentMonth and currentYear, with lat, lon and tz as text. For March with the defaults it
     * sends month "3", lat "28.6139", lon "77.209" (Double drops the trailing zero) and tzone
     * "5.5".
     */
    public Map<String, String> getRequestData(String panchang, String languageNew) {
        Map<String, String> map = new HashMap<>();
        map.put("api_name",panchang);
        map.put("language",languageNew);
        map.put("day","1");
        map.put("month",""+currentMonth);
        map.put("year",""+currentYear);
        map.put("hour","6");
        map.put("min","30");
        map.put("lat",""+lat);
        map.put("lon",""+lon);
        map.put("tzone",""+tz);
        map.put("name", "Name");
        return map;
    }

    /**
     * Returns the label for a weekday row, 0-6. Newlines split letters or syllables so the label
     * stacks vertically in the narrow first column.
     */
    private String getWeekName(int row) {
        String[] week_en={"S\nU\nN","M\nO\nN","T\nU\nE","W\nE\nD","T\nH\nU","F\nR\nI","S\nA\nT"};
        String[] week_hi={"र\nवि","सो\nम","मं\nग\nल","बु\nध","गु\nरू","शु\nक्र","श\nनि"};
        if (lang.equalsIgnoreCase("en")) {
            return week_en[row];
        }else{
            return week_hi[row];
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dateSelector:
                // The picker opens on day 1 of the shown month. The month is passed 0-based,
                // matching the month + 1 in onDateSet, which receives the result.
                DialogFragment newFragment = CommonDatePicker.newInstance(1,currentMonth - 1, currentYear);
                newFragment.show(getSupportFragmentManager(), "DATE_PICKER");
                break;
            case R.id.placeSelector:
                Intent plac = new Intent(this, CustomPlaceSelection.class);
                // Request code 121 routes the returned place to the matching branch of
                // onActivityResult.
                startActivityForResult(plac, 121);
                break;
            case R.id.nextBtn:
                // Calendar.add carries over the year: December plus one month gives January of the
                // next year. currentMonth and currentYear are then read back from the calendar.
                calendar.add(Calendar.MONTH, 1);
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentYear = calendar.get(Calendar.YEAR);
                callPanchangAPI();
                break;
            case R.id.prevBtn:
                calendar.add(Calendar.MONTH, -1);
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentYear = calendar.get(Calendar.YEAR);
                callPanchangAPI();
                break;
        }
    }

    /**
     * Reloads the name, lat and lon from SharedPref after a failed timezone lookup, so the shown
     * and requested place go back to the last stored one. tz is not read here.
     */
    private void restoreSavedPlace() {
        placeName = sharedPref.getString("place", "New Delhi");
        lat = Double.parseDouble(sharedPref.getString("lat", "28.6139"));
        lon = Double.parseDouble(sharedPref.getString("lon", "77.2090"));
        place.setText(placeName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a Places Autocomplete result. The address becomes the place name,
        // and its coordinates replace lat and lon before the timezone lookup.
        if (requestCode == 1 && resultCode != AutocompleteActivity.RESULT_ERROR) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                final LatLng latLng = place.getLatLng();
                placeName = place.getAddress();
                this.place.setText(place.getAddress());
                lat = latLng.latitude;
                lon = latLng.longitude;
                // Setting day 1 keeps the calendar in the shown month. For example, a stored 31st
                // combined with month 2 would otherwise resolve into month 3.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, currentMonth-1);
                calendar.set(Calendar.YEAR, currentYear);

                long unixtime = calendar.getTimeInMillis()/1000;
                Map<String ,String > map = new HashMap<>();
                map.put("latitude",""+lat);
                map.put("longitude",""+lon);
                // The lookup date is month-day-year, with today's day capped at the month's
                // length. For example, day 31 in a 30-day month sends day 30.
                map.put("date", currentMonth+"-"+Math.min(currentDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))+"-"+currentYear);
                apiInterfacePlace.getTimeZoneApi(map).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("TIMEZONE", "onResponse: "+response.body());
                        try {
                            // Only a parsed timezone value is stored with the new place and
                            // triggers a reload. A null body or a missing field sends the screen
                            // back to the stored place instead.
                            JSONObject object = new JSONObject(response.body());
                            tz = object.getDouble("timezone");
                            sharedPref.setString("place",placeName);
                            sharedPref.setString("lat",""+lat);
                            sharedPref.setString("lon",""+lon);
                            sharedPref.setString("tz",""+tz);
                            callPanchangAPI();
                        } catch (JSONException | NullPointerException e) {
                            e.printStackTrace();
                            restoreSavedPlace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        tz = 5.5;
                    }
                });
            }
        } else if (requestCode == 121) {
            // The place screen's extras carry latitude and longitude as strings, along with place,
            // state and country names that are joined into the display name.
            if (resultCode == RESULT_OK) {
                lat = Double.parseDouble(data.getStringExtra("latitude"));
                lon = Double.parseDouble(data.getStringExtra("longitude"));
                String name = data.getStringExtra("place_name");
                String state = data.getStringExtra("state_name");
                String country = data.getStringExtra("country_name");
                placeName = name + ", " + state + ", " + country;
                this.place.setText(name + ", " + state + ", " + country);

                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.MONTH, currentMonth-1);
                calendar.set(Calendar.YEAR, currentYear);
                long unixtime = calendar.getTimeInMillis()/1000;
                // For India the offset is fixed at 5.5 with no timezone lookup. This place is
                // stored under "place", "lat", "lon" and "tz", which onCreate reads, and under the
                // "h"-prefixed keys.
                if (country.trim().equalsIgnoreCase("India")) {
                    try {
                        tz = 5.5;
                        sharedPref.setString("place", placeName);
                        sharedPref.setString("lat", "" + lat);
                        sharedPref.setString("lon", "" + lon);
                        sharedPref.setString("tz", "" + tz);
                        sharedPref.setString("hplace", placeName);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        callPanchangAPI();
                    } catch (Exception e) {
                        e.printStackTrace();
                        tz = 5.5;
                        sharedPref.setString("hplace", placeName);
                        sharedPref.setString("hlat", "" + lat);
                        sharedPref.setString("hlon", "" + lon);
                        sharedPref.setString("htz", "" + tz);
                        callPanchangAPI();
                    }
                }else{
                    // Outside India the offset comes from the same timezone lookup as the
                    // Autocomplete branch, with the same store-or-restore handling.
                    Map<String ,String > map = new HashMap<>();
                    map.put("latitude",""+lat);
                    map.put("longitude",""+lon);
                    map.put("date", currentMonth+"-"+Math.min(currentDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))+"-"+currentYear);
                    apiInterfacePlace.getTimeZoneApi(map).enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            Log.d("TIMEZONE", "onResponse: "+response.body());
                            try {
                                JSONObject object = new JSONObject(response.body());
                                tz = object.getDouble("timezone");
                                sharedPref.setString("place",placeName);
                                sharedPref.setString("lat",""+lat);
                                sharedPref.setString("lon",""+lon);
                                sharedPref.setString("tz",""+tz);
                                callPanchangAPI();
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                restoreSavedPlace();
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            tz = 5.5;
                        }
                    });
                }

            }
        } else if (requestCode == 1 && resultCode == AutocompleteActivity.RESULT_ERROR) {
            // Autocomplete returned an error.
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.i("status", "" + status.getStatusMessage());
        }
    }

    /**
     * Returns true for every item, so each selection counts as handled. The home arrow closes this
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        }else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        }else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(MonthView.this);
        }else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        }else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's package in whichever app handles the view
            // intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
            startActivity(intent);
        }else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The picker gives a 0-based month. Only the month and year are kept, dayOfMonth is ignored,
     * and day 1 is set for the same overflow reason as in onActivityResult.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        currentYear = year;
        currentMonth = month+1;
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, currentMonth-1);
        calendar.set(Calendar.YEAR, currentYear);
        callPanchangAPI();
    }

    /**
     * Reloads the grid for currentMonth and currentYear. It updates the button labels, shows a
     * progress dialog, clears the grid and data, then requests the month. A success rebuilds
     * calendarData and the rows, a failed HTTP status only dismisses the dialog and leaves the
     * grid empty, and a network failure shows a toast and closes the activity.
     */
    private void callPanchangAPI(){
        place.setText(placeName);
        date.setText(months[currentMonth-1]+" - "+currentYear);
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Please wait...");
        progressDialog.show();
        parent.removeAllViews();
        calendarData.clear();
        // Resets the shared calendar to day 1 of the shown month, so DAY_OF_WEEK gives the weekday
        // of the month's first day: 1 for Sunday up to 7 for Saturday.
        calendar.set(currentYear, currentMonth-1,1);
        WEEKNUM = calendar.get(Calendar.DAY_OF_WEEK);
        apiInterface.getMonthlyPanchang(getRequestData("MONTHLY_PANCHANG", lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    progressDialog.dismiss();
                    // WEEKNUM - 1 padding cells push day 1 into its weekday row. For example, a
                    // month starting on a Wednesday (WEEKNUM 4) gets three blanks, so day 1 sits
                    // at index 3, which is row 3, first column.
                    for (int i=0;i< WEEKNUM -1;i++) {
                        JSONObject whoObj = new JSONObject();
                        try {
                            whoObj.put("nodata", "blank");
                            calendarData.add(whoObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The service's day objects are appended in order. If the body fails to parse,
                    // the grid is built from padding only and the month and samvat headers keep
                    // their old text.
                    try {
                        JSONObject object = new JSONObject(response.body());
                        JSONObject dataObj = object.getJSONObject("data");
                        JSONArray array = dataObj.getJSONArray("panchang");
                        String month_name = dataObj.getString("month_name");
                        String vik_yr = dataObj.getString("samvat");
                        monthName.setText(month_name);
                        samvatText.setText(getString(R.string.vikram_samvat_label, vik_yr));
                        for (int j = 0; j < array.length(); j++) {
                            calendarData.add(array.getJSONObject(j));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Pads the list to 35 cells, because createWeekRow reads indexes up to 34.
                    while(calendarData.size() < 35){
                        JSONObject whoObj = new JSONObject();
                        try {
                            whoObj.put("nodata", "blank");
                            calendarData.add(whoObj);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("DATA", calendarData.toString());
                    Log.d("DATA-COUNT", ""+calendarData.size());
                    // Days beyond the 35 grid cells wrap into the first cells.
                    if (calendarData.size() > 35) {
                        // For example, a 31-day month starting on a Friday has 5 blanks plus 31
                        // days, 36 entries in all. diff is 1, so day 31 at index 35 (a Sunday)
                        // replaces blank 0, the first Sunday cell.
                        int diff = calendarData.size() - 35;
                        ArrayList<JSONObject> tempData = new ArrayList<>();
                        for (int i=0;i<diff;i++) {
                            tempData.add(calendarData.get(calendarData.size()-diff+i));
                        }
                        for (int i=0;i<tempData.size();i++) {
                            calendarData.set(i, tempData.get(i));
                        }
                    }
                    // Rows are added top to bottom, from Sunday (0) to Saturday (6).
                    for (int i = 0; i < 7; i++) {
                        createWeekRow(i);
                    }
                } else {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The dialog is dismissed only if it is still showing, before the toast and the
                // finish.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(MonthView.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
