/*
 * Shows the active user's career number, fetched from a remote numerology service. onCreate reads
 * the shared ActiveUser and ActiveDate singletons, fills the name and birth-date headers, clears
 * the result container and prepares layout params before it calls callAPI once. callAPI posts the
 * language, birth date and first name, and keeps a progress dialog up while the request runs. When
 * the response status is "200", setData parses the first career category and appends its number
 * and details to the holder. The options menu routes to the app's other screens.
 */
package com.dranomex.dranomex.numerology;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ActiveDate;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarrerCalculator extends AppCompatActivity {

    // required variables for getting details from input screen
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private int day;
    private int month;
    private int year;
    private Calendar calendar;

    // API clients
    private ApiInterface apiInterfacePlace;
    private ApiInterface apiInterface;
    // App config to get basic informations
    private SharedPref sharedPref;

    /**
     * The default is replaced in onCreate by the active user's name, which is used both in the
     * header and as the request's first_name.
     */
    private String pName = "New Delhi";

    /**
     * Shown just before the request and hidden on every response path, including parse failures;
     * onDestroy dismisses it.
     */
    ProgressDialog pD;
    private Calendar today;
    private String timeZone = "Asia/Kolkata";

    // Variables for styling
    private int pad6, pad8, pad10, pad12, pad14, pad16;

    private LinearLayout.LayoutParams textParams, textParams1;
    LinearLayout holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.career_calculator);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so the +1 gives human numbering: January is 0, stored as
        // 1.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameHeader = findViewById(R.id.nameHeaderSetter);
        TextView dobHeader = findViewById(R.id.dobHeaderSetter);
        nameHeader.setText(getResources().getString(R.string.name)+": "+pName);
        dobHeader.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"-"+activeUser.getMonth()+"-"+activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Starts the container empty, so it only holds the views that setData appends.
        holder.removeAllViews();

        // Shared by the full-width rows in setData, so it must exist before callAPI can lead to
        // setData.
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        callAPI(this);
    }

    private void callAPI(final Activity activity) {

        // Without connectivity the screen shows a toast and closes, and no request is built.
        if(!Utils.isInternet(this)){
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Date parts are sent as strings through ""+ concatenation, so a birth day of 5 goes as
        // "5"; the language falls back to "en" when none is saved.
        JSONObject getcarrerData = new JSONObject();

        try {
            getcarrerData.put("lang", sharedPref.getString("lang", "en"));
            getcarrerData.put("date", ""+activeUser.getDay());
            getcarrerData.put("month", ""+activeUser.getMonth());
            getcarrerData.put("year", ""+activeUser.getYear());
            getcarrerData.put("first_name", pName);
        } catch (JSONException e) {
            // A failed put is only logged, and the request still goes out with the fields added so
            // far.
            e.printStackTrace();
        }

        // The else branch shows a toast but leaves the screen open.
        if (Utils.isInternet(this)) {

            pD.show();

            // The callback receives the result as text; all of its work happens inside onResponse.
            new SendPostRequest("https://www.astro-service.example/api_num/v1/get_carrer_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {

                    try {
                        JSONObject mainObj = new JSONObject(result);
                        // The status is compared as a string. Any other value only hides the
                        // dialog, so nothing is added to the holder.
                        if (mainObj.getString("status").equals("200")) {
                            if (result != null) {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(result);
                                    // setData takes the JSON text and parses it itself.
                                    setData(jsonRootObject.toString(), activity);
                                    // Hidden only after setData returns, so the dialog stays up
                                    // while the result views are built.
                                    pD.hide();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    pD.hide();
                                }
                            }
                        } else {
                            pD.hide();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.hide();
                    }

                }

            }).execute(getcarrerData);

        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint({"SetTextI18n", "NewApi", "ResourceAsColor"})
    private void setData(String basicDetails, Activity activity) {

        try {
            // parse the response
            JSONObject jsonRootObject = new JSONObject(basicDetails);

            // extract the career details
            JSONObject carrerPlan = jsonRootObject.getJSONObject("carrer_details");

            // set arrays
            JSONArray HName = carrerPlan.getJSONArray("categories");

            // get the items and extract
            String HistoryName = HName.getString(0);

            // getString(0) coerces the element to text, so an object element becomes its JSON text
            // and is parsed here into an object.
            JSONObject jsonHistoryObj = new JSONObject(HistoryName);


            TextView pName = new TextView(activity);

            pName.setLayoutParams(textParams);
            pName.setText(getResources().getString(R.string.your_carrer_number_is)+":");
            pName.setPadding(30, 38, 30, 8);
            pName.setTextSize(16);
            pName.setTypeface(Typeface.DEFAULT_BOLD);
            pName.setLineSpacing(1.2f, 1.2f);
            pName.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(pName);


            TextView Vname = new TextView(activity);
            // A fixed 200 by 200 pixel box with weight 2, centred, with 50 pixel margins above and
            // below. A new params object is built on each call.
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0,50,0,50);
            Vname.setLayoutParams(textParams1);
            Vname.setText(jsonHistoryObj.getString("number"));
            Vname.setGravity(Gravity.CENTER);
            Vname.setTextSize(40);
            Vname.setTypeface(Typeface.DEFAULT_BOLD);
            Vname.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            Vname.setLineSpacing(1.2f, 1.2f);
            Vname.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(Vname);


            TextView HName2 = new TextView(activity);

            HName2.setLayoutParams(textParams);
            HName2.setText(getResources().getString(R.string.numerology_career_number)+" "+jsonHistoryObj.getString("number"));
            HName2.setPadding(30, 28, 30, 8);
            HName2.setTextSize(16);
            HName2.setTypeface(Typeface.DEFAULT_BOLD);
            HName2.setLineSpacing(1.2f, 1.2f);
            HName2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(HName2);


            TextView HDetails = new TextView(activity);

            HDetails.setLayoutParams(textParams);
            // Details come as HTML and are rendered as styled text in compact mode, not shown as
            // raw tags.
            HDetails.setText(Html.fromHtml(jsonHistoryObj.getString("details"), HtmlCompat.FROM_HTML_MODE_COMPACT));
            HDetails.setPadding(30, 28, 30, 8);
            HDetails.setTextSize(14);
            HDetails.setLineSpacing(1.2f, 1.2f);
            HDetails.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(HDetails);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    // menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen instead of navigating to a parent activity.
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
            startActivity(new Intent(this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if(item.getItemId() == R.id.checkUpdate) {
            // Opens the store page for this app's own package name.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())
            ));
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window if the screen
        // closes mid-request.
        if (pD != null) {
            pD.dismiss();
        }
        super.onDestroy();
    }

    // calling menu items
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same shared menu whose ids onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

}
