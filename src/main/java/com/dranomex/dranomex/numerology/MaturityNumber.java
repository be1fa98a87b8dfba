/*
 * Fetches a person's maturity number from a remote numerology service and shows it on screen.
 * onCreate reads the shared ActiveUser and ActiveDate singletons, fills the name and birth-date
 * headers, clears the result container and calls callAPI straight away, so no user input is
 * needed. callAPI posts the user's birth day, month, year, first name and saved language as JSON.
 * When the reply's status is "200", setData parses it and appends four rows to holder: a heading,
 * the number in a circular badge, a caption repeating the number, and the HTML details text. The
 * options menu opens the app's shared screens.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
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

public class MaturityNumber extends AppCompatActivity {
    private Calendar today;
    private int pad10, pad6, pad8;
    private int pad12, pad16, pad14;
    private int day, month, year;
    private ApiInterface apiInterface, apiInterfacePlace;
    ProgressDialog progressDialog;
    /**
     * The "New Delhi" default is replaced in onCreate by the active user's name, which becomes
     * both the header text and the first_name request field.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private Calendar calendar;
    LinearLayout holder;
    private LinearLayout.LayoutParams textParams, textParams1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.maturity_calculator);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so a March date gives 2 + 1 = 3; the request and header
        // use the ActiveUser birth date rather than these values.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The dialog is indeterminate and cannot be cancelled, so it stays up until the response
        // callback dismisses it after success, a non-200 status or a JSON parse error.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        TextView nameHeader = findViewById(R.id.nameHeaderSetter);
        nameHeader.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobHeader = findViewById(R.id.dobHeaderSetter);
        dobHeader.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth()
                + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Starting from an empty container means the views setData appends are the only content
        // under the headers.
        holder.removeAllViews();
        // Shared by the full-width rows in setData, so it must exist before callAPI can deliver a
        // response.
        textParams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        callAPI(this);
    }

    private void callAPI(final Activity t) {
        // With no connection the activity shows a toast and finishes, returning the user to the
        // previous screen; the return stops the request from being built.
        if (Utils.isInternet(this)) {
        } else {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject obj = new JSONObject();

        try {
            // The language falls back to "en" when none is saved, and each date part is sent as a
            // string, so day 5 is sent as "5".
            obj.put("lang", sharedPref.getString("lang", "en"));
            obj.put("date", ""+activeUser.getDay());
            obj.put("month", ""+activeUser.getMonth());
            obj.put("year", ""+activeUser.getYear());
            obj.put("first_name", pName);
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent with whatever keys were
            // added.
            e.printStackTrace();
        }

        final String URLHOST = "https://www.numerology-service.example/api_num/v1/get_maturity";

        if (Utils.isInternet(this)) {
            // The dialog is shown before execute; SendPostRequest posts obj to URLHOST and hands
            // the raw body string to onResponse.
            progressDialog.show();
            new SendPostRequest(URLHOST, new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject rootObj = new JSONObject(response);
                        String status = rootObj.getString("status");
                        if (status.equals("200")) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String str = jsonObject.getString("status");
                                    if (str.equals("200")) {
                                        // setData gets the re-serialised object together with the
                                        // activity, which serves as the context for the new views.
                                        setData(jsonObject.toString(), t);
                                    }
                                    progressDialog.dismiss();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                }
                            }
                        } else {
                            // A non-200 status only closes the dialog: no rows are added and no
                            // message is shown.
                            progressDialog.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }).execute(obj);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", android.widget.Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rows are added one at a time, so a missing key stops the build partway. For example, a reply
     * without "details" still leaves the heading, badge and caption on screen, because the
     * JSONException is caught only after those views were added.
     */
    private void setData(String result, Activity activity) {
        try {
            JSONObject jResult = new JSONObject(result);

            TextView textView0 = new TextView(activity);
            textView0.setLayoutParams(textParams);
            textView0.setText(getResources().getString(R.string.your_maturity_number_is) + ":");
            textView0.setPadding(30, 38, 30, 8);
            textView0.setTextSize(16);
            textView0.setTypeface(Typeface.DEFAULT_BOLD);
            textView0.setLineSpacing(1.2f, 1.2f);
            textView0.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView0);


            TextView textView01 = new TextView(activity);
            // The badge is a fixed 200 by 200 pixels with weight 2, centred, with 50 pixel top and
            // bottom margins; the size is in raw pixels, not dp.
            textParams1 = new LinearLayout.LayoutParams(200,200,2);

            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0,50,0,50);

            textView01.setLayoutParams(textParams1);
            textView01.setText(jResult.getString("maturity_no"));
            textView01.setGravity(Gravity.CENTER);
            textView01.setTextSize(40);
            textView01.setTypeface(Typeface.DEFAULT_BOLD);
            // The circle_result drawable supplies the round background behind the large white
            // number.
            textView01.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            textView01.setLineSpacing(1.2f, 1.2f);
            textView01.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(textView01);


            TextView textView1 = new TextView(activity);
            textView1.setLayoutParams(textParams);
            textView1.setText(getResources().getString(R.string.meaning_of_maturity_no) + "  " + jResult.getString("maturity_no"));
            textView1.setPadding(30, 28, 30, 8);
            textView1.setTextSize(16);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setLineSpacing(1.2f, 1.2f);
            textView1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView1);

            TextView textView2 = new TextView(activity);
            textView2.setLayoutParams(textParams);
            // FROM_HTML_MODE_COMPACT renders the markup inside "details" instead of showing the
            // tags as text.
            textView2.setText(Html.fromHtml(jResult.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            textView2.setPadding(30, 28, 30, 8);
            textView2.setTextSize(14);
            textView2.setLineSpacing(1.2f, 1.2f);
            textView2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView2);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id maps to one action, and home closes the screen. The method returns true for
        // every item, including ids it does not match, so the event is always consumed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(MaturityNumber.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(MaturityNumber.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(MaturityNumber.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(MaturityNumber.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(MaturityNumber.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(MaturityNumber.this);
        }
        else if (item.getItemId() == R.id.checkUpdate) {
            // Builds the app's store page address from its own package name and opens it with
            // whatever app handles ACTION_VIEW.
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the shared menu resource, whose item ids are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
}
