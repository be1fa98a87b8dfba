/*
 * Shows the active user's age as computed by a remote numerology service. onCreate fills the name
 * and birth-date headers from the ActiveUser singleton, clears the result container and prepares
 * shared layout params and a progress dialog. It then calls callAPI, which posts the birth date,
 * name and saved language as JSON. When the reply's status is "200", setData appends a heading and
 * an age line to the container. The dialog is shown just before the request is sent and dismissed
 * inside the reply handler.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import org.json.JSONException;
import org.json.JSONObject;

public class AgeCalculator extends AppCompatActivity {
    private Calendar calendar;
    private LinearLayout.LayoutParams textParams;
    private ApiInterface apiInterface,apiInterfacePlace;
    /**
     * pName starts with a default but onCreate overwrites it with the active user's name before it
     * is shown in the header or sent in the request.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";//these are the defaults
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    /**
     * Container that setData appends its result views to; it must be found and cleared before
     * callAPI runs.
     */
    LinearLayout holder;
    /**
     * Made non-cancelable in onCreate so the user cannot dismiss it while the request is pending.
     */
    ProgressDialog pD;
    private Calendar today;
    private int month;
    private int year;
    private int day;
    private SharedPref sharedPref;
    private int pad6;
    private int pad8;
    private int pad10;
    private int pad12;
    private int pad14;
    private int pad16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);

        getSupportActionBar().setTitle(R.string.age_calculator);
        sharedPref=new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based (January is 0), so adding 1 gives a month in the range 1 to
        // 12.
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
        nameHeader.setText(getResources().getString(R.string.name)+": "+pName);

        TextView dobHeader = findViewById(R.id.dobHeaderSetter);
        dobHeader.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"/"+activeUser.getMonth()+"/"+activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Clearing first means the views that setData adds are the only children shown under the
        // headers.
        holder.removeAllViews();
        // One params object is reused for both result TextViews: full width, height wrapped to the
        // text.
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );


        // Called last because setData depends on holder and textParams being assigned above.
        callAPI(this);
    }


    /**
     * Builds the JSON request body from the active user and sends it; the reply handler parses the
     * status and hands the body to setData.
     */
    private void callAPI(final Activity activity){
        // Without a connection the screen shows a toast and closes itself, so no dialog is shown
        // and no request is built.
        if(!Utils.isInternet(this)){
            Toast.makeText(this,"No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject jsonparams = new JSONObject();
        try {

            // Falls back to "en" when no language has been saved.
            jsonparams.put("lang", sharedPref.getString("lang","en"));
            // Day, month and year are sent as strings, so a day of 5 is sent as "5" rather than
            // the number 5.
            jsonparams.put("date", ""+activeUser.getDay());
            jsonparams.put("month", ""+activeUser.getMonth());
            jsonparams.put("year", ""+activeUser.getYear());

            jsonparams.put("first_name", pName);

        } catch (JSONException e) {
            // A failed put is only logged; the request is still sent with whatever fields were
            // added before the failure.
            e.printStackTrace();
        }
        if (Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://www.horoscope-service.example/api_num/v1/get_age_calculator",
                    new SendPostRequest.PostResponse() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jobj = new JSONObject(response);
                                // The status is compared as text, so any other value just
                                // dismisses the dialog and leaves the container empty.
                                if (jobj.getString("status").equals("200")) {

                                    if(response != null){
                                        try {
                                            JSONObject rootObject = new JSONObject(response);
                                            // The full reply text is passed on, and setData parses
                                            // it again to read the years, months and days fields.
                                            setData(rootObject.toString(), activity);
                                            pD.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            pD.dismiss();
                                        }
                                    }
                                } else {
                                    pD.dismiss();
                                }
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                pD.dismiss();
                            }
                        }
                    }).execute(jsonparams);

        }else{
            Toast.makeText(this,"Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds two views to holder: a red bold heading and a dark line that reads the age fields from
     * the top level of the reply JSON.
     */
    private void setData(String json, Activity activity){
        try {
            JSONObject rootObject = new JSONObject(json);

            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            textView.setText(getResources().getString(R.string.your_age_is)+": ");
            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2F, 1.2F);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);
            // Built up piece by piece, with each part ending in a space.
            String age = "";
            // Years and months are skipped when their value is exactly "0"; for years "25", months
            // "0" and days "3" the text becomes "25 <years> 3 <day> ".
            if(!rootObject.getString("years").equals("0")){
                age += rootObject.getString("years")+" "+getResources().getString(R.string.years)+" ";
            }

            if(!rootObject.getString("months").equals("0")){
                age += rootObject.getString("months")+" "+getResources().getString(R.string.month)+" ";
            }
            // Days are always appended, even when zero, so the line is never empty when the fields
            // are present.
            age += rootObject.getString("days")+" "+getResources().getString(R.string.day)+" ";

            TextView textView1 = new TextView(activity);
            textView1.setLayoutParams(textParams);
            textView1.setText(age);
            textView1.setPadding(30, 28, 30, 8);
            textView1.setTextSize(16);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setLineSpacing(1.2F, 1.2F);
            textView1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView1);

        } catch (JSONException e) {
            // A missing field aborts the rest of the method after the heading has already been
            // added, so the heading can appear without an age line.
            e.printStackTrace();
        }
    }

    /**
     * Handles the shared menu: Up closes the screen and other entries open screens or helper
     * dialogs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            Intent i=new Intent(this, About.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.contact) {
            Intent i=new Intent(this, Contact.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent i=new Intent(this, Feedback.class);
            startActivity(i);
        }  else if (item.getItemId() == R.id.setting) {
            Intent i=new Intent(this, Settings.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        // Returns true for every item, including unmatched ids, so the event is always treated as
        // handled.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
