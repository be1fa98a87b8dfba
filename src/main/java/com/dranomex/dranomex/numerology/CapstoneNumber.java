/*
 * Shows a capstone-letter reading for the active user. onCreate fills the header from the
 * ActiveUser singleton and calls callAPI, which posts the preferred language and the whole name as
 * JSON. When the reply's status is "200", setData appends four rows to the dataHolder layout: a
 * heading, the letter inside a circle_result square, a labeled letter line and HTML details. A
 * non-cancelable ProgressDialog covers the screen from the post until the reply is handled.
 */
package com.dranomex.dranomex.numerology;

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

/**
 * Fields are set in onCreate and read later by callAPI and setData; textParams1 is created only
 * inside setData.
 */
public class CapstoneNumber extends AppCompatActivity {
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    private int day, month, year;
    private Calendar today, calendar;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    /**
     * Shown when the request starts and dismissed in every branch of the response handler.
     */
    ProgressDialog pD;
    /**
     * setData's rows go here; it is cleared first so only this reply's rows remain.
     */
    LinearLayout holder;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private ApiInterface apiInterfacePlace, apiInterface;
    private LinearLayout.LayoutParams textParams, textParams1;
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares its layout with BridgeNumber, so the header and dataHolder ids must exist in that
        // layout.
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.capstone_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // The name is shown in the header and sent as is to the server.
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // Built before callAPI because callAPI calls show on it.
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");


        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);
        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());

        // holder and textParams must exist before callAPI, since setData uses both.
        holder = findViewById(R.id.dataHolder);
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        callAPI(CapstoneNumber.this);

    }

    private void callAPI(final Activity activity) {
        // With no connection the user gets a toast and the screen closes before any request.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {

            // The language falls back to "en". Unlike BridgeNumber, the name is not split, so "A B
            // C" is sent as "A B C".
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            jsonObject.put("name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://www.horoscope-app.example/api_num/v1/get_capstone_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        final JSONObject jsonObject = new JSONObject(result);
                        // Only status "200" leads to setData; any other status closes the dialog
                        // and leaves only the header.
                        if (jsonObject.getString("status").equals("200")) {
                            if (result != null) {
                                try {
                                    final JSONObject responseObject = new JSONObject(result);
                                    // setData catches its own JSON errors, so the dismiss on the
                                    // next line is still reached.
                                    setData(responseObject.toString(), activity);
                                    pD.dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    pD.dismiss();
                                }
                            }
                        } else {
                            pD.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.dismiss();
                    }
                }
            }).execute(jsonObject);
        } else {
            Toast.makeText(CapstoneNumber.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * If "result" or "details" is missing, getString throws and the catch stops the build. Rows
     * added before that point stay visible.
     */
    private void setData(String jsonString, Activity activity) {
        try {

            final JSONObject jsonObject = new JSONObject(jsonString);

            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            // The heading ends with a colon; the letter itself appears in the next row.
            textView.setText(getResources().getString(R.string.your_capstone_letter_is) +":");

            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);


            TextView textView1 = new TextView(activity);
            // A fixed 200 by 200 pixel box keeps the circle_result background equal in width and
            // height, whatever the length of the text.
            textParams1 = new LinearLayout.LayoutParams(200,
                    200, 2f);
            // Layout gravity centers the box inside holder, and the 50 px margins space it from
            // the rows above and below.
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);

            textView1.setLayoutParams(textParams1);
            textView1.setText(jsonObject.getString("result"));
            // Centers the letter inside the square; 40 is in sp, so it scales with the user's font
            // setting.
            textView1.setGravity(Gravity.CENTER);
            textView1.setTextSize(40);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));

            textView1.setLineSpacing(1.2f, 1.2f);
            // White text is drawn on the circle_result background.
            textView1.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(textView1);


            TextView textView2 = new TextView(activity);
            textView2.setLayoutParams(textParams);
            // The same "result" value is repeated here after the capstone_letter label in grey
            // bold.
            textView2.setText(getResources().getString(R.string.capstone_letter) +" "+jsonObject.getString("result"));
            textView2.setPadding(30, 28, 30, 8);

            textView2.setTextSize(16);
            textView2.setTypeface(Typeface.DEFAULT_BOLD);
            textView2.setLineSpacing(1.2f, 1.2f);
            textView2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView2);

            TextView textView3 = new TextView(activity);
            textView3.setLayoutParams(textParams);
            // The details are HTML from the server, rendered as styled text in compact mode.
            textView3.setText(Html.fromHtml(jsonObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));

            textView3.setPadding(30, 28, 30, 8);
            textView3.setTextSize(14);
            textView3.setLineSpacing(1.2f, 1.2f);
            textView3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView3);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Home finishes this screen, and the other ids open shared screens or Utils helpers. The
     * method returns true for every item, even unmatched ones.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Builds the store listing address from this package name and opens it with
            // ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated ids are the ones matched in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
