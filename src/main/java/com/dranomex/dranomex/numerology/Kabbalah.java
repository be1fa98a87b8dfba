/*
 * Fetches a Kabbalah number for the active user's first name from a remote POST service and shows
 * it as a stack of text views. onCreate reads the shared ActiveUser and ActiveDate singletons,
 * fills the name and birth-date header, clears the result container and prepares layout params,
 * then calls callAPI. callAPI builds a JSON body from the saved language and the name, shows a
 * progress dialog and sends the request. The response callback checks the status and hands the
 * body to setData, which appends the result views. The options menu opens the app's shared screens
 * and utilities.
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

public class Kabbalah extends AppCompatActivity {

    private SharedPref sharedPref;

    private ApiInterface apiInterface;
    private ApiInterface apiInterfacePlace;

    private ActiveDate activeDate;
    private ActiveUser activeUser;

    /**
     * The default is replaced with the active user's name in onCreate before any use, so it never
     * reaches the header or the request.
     */
    private String pName = "New Delhi";

    private String timeZone = "Asia/Kolkata";

    /**
     * Container that receives every view built in setData; it is emptied in onCreate before the
     * request starts.
     */
    LinearLayout holder;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParams1;

    private Calendar calendar;
    private Calendar today;
    private int d, m, y;

    private int pad6;
    private int pad8;
    private int pad10;
    private int pad12;
    private int pad14;
    private int pad16;
    ProgressDialog pD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.kabbalah);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so the next line shifts it to the usual numbering: January
        // comes back as 0 and is stored as 1.
        m = calendar.get(Calendar.MONTH);
        m = m + 1;
        y = calendar.get(Calendar.YEAR);

        // This name is shown in the header and sent as first_name in the request body.
        pName = activeUser.getName();


        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Back and outside taps cannot dismiss the dialog; it goes away only through the dismiss
        // calls in the response handler.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name)+": " + pName);
        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date)+": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Starting empty means the only children come from setData for this response.
        holder.removeAllViews();

        // Full-width, wrap-height params shared by the text rows in setData; they must be set
        // before callAPI, because the response handler uses them.
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Runs last so the dialog, holder and textParams all exist before a response can arrive.
        callAPI(this);
    }

    private void callAPI(final Activity activity) {
        // With no connection the user gets a toast and the activity closes at once, so the screen
        // is never shown empty.
        if(!Utils.isInternet(this)) {
            Toast.makeText(this,"No internet connection available! Please connect and try again!",Toast.LENGTH_LONG).show();
            finish();
            return;
        }else {
            JSONObject postData = new JSONObject();
            try {
                // Reads the saved language under the key "lang" and falls back to "en" if none is
                // stored.
                postData.put("lang", sharedPref.getString("lang","en"));
                postData.put("first_name", pName);

            } catch (JSONException err) {
                // A failed put is only logged; the request still goes out with whatever fields
                // were already added.
                err.printStackTrace();
            }
            // A second connectivity check; if it fails here, only a toast is shown and the
            // activity stays open.
            if(Utils.isInternet(Kabbalah.this)) {
                pD.show();

                // The callback receives the raw response body as a string; the dialog shown just
                // above is dismissed inside it on each handled path.
                new SendPostRequest("https://www.numbers-service.example/api_num/v1/get_kabbalah_number", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject result = new JSONObject(response);
                            // org.json's getString coerces non-string values, so a numeric status
                            // of 200 also matches "200". A missing status or a body that is not
                            // JSON falls to the outer catch, which dismisses the dialog.
                            if (result.getString("status").equals("200")) {
                                if (response != null) {
                                    try {
                                        JSONObject result1 = new JSONObject(response);
                                        // The body is parsed again and passed on as a string, and
                                        // setData parses it a third time.
                                        setData(result1.toString(), activity);
                                        pD.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        pD.dismiss();
                                    }
                                }
                            } else {
                                // For any status other than "200", the dialog closes and no result
                                // views or message are shown.
                                pD.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pD.dismiss();
                        }
                    }
                }).execute(postData);
            }else{
                Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Appends four views in order: a red label, the value of "r" inside a circle, a sentence
     * repeating "r", and the HTML from "details". A missing key stops it at that point, and views
     * already added stay; for example, if "details" is absent, the first three still show.
     */
    private void setData(String result, Activity activity) {


        try {
            JSONObject main = new JSONObject(result);
            TextView tv = new TextView(activity);
            tv.setLayoutParams(textParams);
            tv.setText(getResources().getString(R.string.your_kabbalah_is)+":");
            tv.setPadding(30, 38, 30, 8);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setLineSpacing(1.2f, 1.2f);
            tv.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(tv);

            TextView tv1 = new TextView(activity);
            // A fixed 200 by 200 pixel square with weight 2, centred, with 50 pixels above and
            // below, so the circle_result background draws as a badge around the number.
            textParams1 = new LinearLayout.LayoutParams(200,200, 2.0f);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);
            tv1.setLayoutParams(textParams1);
            tv1.setText(main.getString("r"));
            tv1.setGravity(Gravity.CENTER);
            tv1.setTextSize(40);
            tv1.setTypeface(Typeface.DEFAULT_BOLD);
            tv1.setBackground(ContextCompat.getDrawable(this,R.drawable.circle_result));
            tv1.setLineSpacing(1.2f, 1.2f);
            tv1.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(tv1);

            TextView tv2 = new TextView(activity);
            tv2.setLayoutParams(textParams);
            // Builds the sentence from two string resources with the number between them, so the
            // wording can be changed per language.
            tv2.setText(getResources().getString(R.string.numerology_number)+" "+main.getString("r")+" "+getResources().getString(R.string.in_kabbalah)+" ");
            tv2.setPadding(30, 28, 30, 8);
            tv2.setTextSize(16);
            tv2.setTypeface(Typeface.DEFAULT_BOLD);
            tv2.setLineSpacing(1.2f, 1.2f);
            tv2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv2);

            TextView tv3 = new TextView(activity);
            tv3.setLayoutParams(textParams);
            // The details field holds HTML markup, rendered to styled text in compact mode.
            tv3.setText(Html.fromHtml(main.getString("details"),Html.FROM_HTML_MODE_COMPACT));
            tv3.setPadding(30, 28, 30, 8);
            tv3.setTextSize(14);
            tv3.setLineSpacing(1.2f, 1.2f);
            tv3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv3);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Home finishes this activity, and the other ids open a screen or call a Utils helper. True is
     * returned for every item, including ids that match no branch, so the event is always marked
     * as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }else  if (item.getItemId() == R.id.about) {
            Intent i = new Intent(this, About.class);
            startActivity(i);
        }else if (item.getItemId() == R.id.contact) {
            Intent i = new Intent(this, Contact.class);
            startActivity(i);
        }else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        }else if (item.getItemId() == R.id.feedback) {
            Intent i = new Intent(this, Feedback.class);
            startActivity(i);
        }else if (item.getItemId() == R.id.setting) {
            Intent i = new Intent(this, Settings.class);
            startActivity(i);
        }else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the app's store listing, built from this app's own package name, with whatever
            // app handles ACTION_VIEW for that URL.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" +getPackageName()));
            startActivity(i);
        }
        return true;
    }

}
