/*
 * Shows the active user's current age and the time left until their next birthday. onCreate reads
 * the shared user and date singletons, fills the name and birth-date header and builds a blocking
 * progress dialog. callAPI then posts the user's birth day, month and year, with the saved
 * language, to an age endpoint. When the reply's status is "200", setData appends four views to
 * dataHolder: an age caption, the years, months and days line, a next-birthday caption, and a line
 * built from the pending months, days, hours and minutes plus the coming age.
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
import android.view.Menu;
import android.view.MenuInflater;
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

/**
 * Each launch makes exactly one request from onCreate; the age is computed remotely and never
 * recalculated here.
 */
public class BirthdayCalculator extends AppCompatActivity {

    /**
     * These are process-wide instances; the birth fields sent come from ActiveUser, not from the
     * active date.
     */
    private ActiveDate activeDate;
    private ActiveUser activeUser;

    private Calendar calendar, today;

    /**
     * callAPI shows this dialog and the response callback dismisses it. It can't be cancelled, so
     * the screen waits for the reply.
     */
    ProgressDialog pD;

    /**
     * This is cleared in onCreate and filled only by setData.
     */
    LinearLayout holder;
    /**
     * textParams is the full-width row layout used by every view that setData adds.
     */
    private LinearLayout.LayoutParams textParams, textParams1;

    private int pad16, pad14, pad12, pad10, pad8, pad6;

    /**
     * pName is replaced in onCreate by the active user's name and is only used in the header.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    /**
     * These hold the active date with a 1-based month.
     */
    private int day, month, year;

    private SharedPref sharedPref;
    private ApiInterface apiInterfacePlace = null;
    private ApiInterface apiInterface = null;

    /**
     * sharedPref, pD, holder and textParams must all exist before callAPI, because its body and
     * callback use all four.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);

        getSupportActionBar().setTitle(R.string.birthday_calculator);

        sharedPref = new SharedPref(BirthdayCalculator.this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();

        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so this makes December 12 rather than 11.
        month += 1;
        year = calendar.get(Calendar.YEAR);

        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameHeaderSetter = findViewById(R.id.nameHeaderSetter);
        nameHeaderSetter.setText(getResources().getString(R.string.name) + ": " + pName);

        TextView dobHeaderSetter =  findViewById(R.id.dobHeaderSetter);
        dobHeaderSetter.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() +"-"+activeUser.getYear());

        holder =  findViewById(R.id.dataHolder);
        // This drops any children from the layout file so the result rows start directly under the
        // header.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        callAPI(BirthdayCalculator.this);
    }

    /**
     * When offline, this shows a toast, closes the screen and returns before building the request.
     */
    private void callAPI(final Activity activity) {
        if(!Utils.isInternet(BirthdayCalculator.this)){
            Toast.makeText(BirthdayCalculator.this,"No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        JSONObject predictionData = new JSONObject();

        try
        {
            // The birth values are sent as strings by appending "". For someone born on 5 March
            // 1999, the body carries date "5", month "3" and year "1999", plus the language, which
            // defaults to "en".
            predictionData.put("lang", sharedPref.getString("lang","en"));
            predictionData.put("date", activeUser.getDay()+"");
            predictionData.put("month",activeUser.getMonth()+"");
            predictionData.put("year",activeUser.getYear()+"");
        }
        catch (JSONException e)
        {
            // A JSONException is only logged, and whatever was put into the body is still sent.
            e.printStackTrace();
        }

        // This check repeats the one above, so the else toast appears only if the connection drops
        // in between.
        if(Utils.isInternet(BirthdayCalculator.this)) {
            pD.show();
            // SendPostRequest posts the body and hands the raw reply string to onResponse, which
            // reads "status" before rendering anything.
            new SendPostRequest("https://www.numerology-service.example/api_num/v1/get_age_calculator", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    String status = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        status = jsonObject.getString("status");
                        // Any status other than the string "200" closes the dialog and shows no
                        // result rows.
                        if (status.equals("200") && response != null) {
                            try {
                                // The reply is reparsed and passed on as a string, and setData
                                // parses it once more.
                                jsonObject = new JSONObject(response);
                                setData(jsonObject.toString(), activity);
                                pD.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pD.dismiss();
                            }
                        } else {
                            pD.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.dismiss();
                    }
                }
            }).execute(predictionData);
        }
        else{
            Toast.makeText(BirthdayCalculator.this,"Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Rows are added in order. A missing key throws JSONException and stops the rest, but rows
     * already added stay. For example, without "p_hours" only the age caption, the age line and
     * the next-birthday caption appear.
     */
    private void setData(String response, Activity activity) {
        try {
            JSONObject resultData = new JSONObject(response);
            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);

            textView.setText(getResources().getString(R.string.your_age_is) + ":");

            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);


            // With years "25", months "3" and days "10", this reads as 25, the years label, 3, the
            // month label, 10 and the day label, each separated by a space.
            String heading = resultData.getString("years") + " " + getResources().getString(R.string.years) + " "
                    + resultData.getString("months") + " " + getResources().getString(R.string.month) + " "
                    + resultData.getString("days") + " " + getResources().getString(R.string.day);

            TextView headingText = new TextView(activity);
            headingText.setLayoutParams(textParams);
            // The age line is passed through Html.fromHtml, so any tags in the resource labels
            // render as formatting rather than literal text.
            headingText.setText(Html.fromHtml(heading, Html.FROM_HTML_MODE_COMPACT));

            headingText.setTypeface(Typeface.DEFAULT_BOLD);
            headingText.setPadding(30, 28, 30, 8);
            headingText.setTextSize(14);
            headingText.setLineSpacing(1.2f, 1.2f);
            headingText.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(headingText);

            TextView numText = new TextView(activity);
            numText.setLayoutParams(textParams);

            numText.setText(getResources().getString(R.string.pending_time_to_next_bday));

            numText.setPadding(30, 28, 30, 8);
            numText.setTextSize(16);
            numText.setTypeface(Typeface.DEFAULT_BOLD);
            numText.setLineSpacing(1.2f, 1.2f);
            numText.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(numText);

            // With p_months 2, p_days 5, p_hours 3, p_minutes 12 and years_old 26, this reads as
            // the "in" label, 2, month label and a comma, then 5 and the day label, 3, hour label
            // and a comma, 12 and the minutes label, then a comma with no space, the "you will be"
            // label, 26 and the "year old" label.
            String pendingText = getResources().getString(R.string.in)+" "+resultData.getString("p_months") + " " + getResources().getString(R.string.month) + ", "
                    + resultData.getString("p_days") + " " + getResources().getString(R.string.day) + " "
                    + resultData.getString("p_hours") + " " + getResources().getString(R.string.hour) + ", "
                    + resultData.getString("p_minutes") + " " + getResources().getString(R.string.minutes) +
                    "," + getResources().getString(R.string.you_will_be) + " " + resultData.getString("years_old") + " " + getResources().getString(R.string.year_old);

            TextView pendingTextView = new TextView(activity);
            pendingTextView.setLayoutParams(textParams);
            pendingTextView.setText(Html.fromHtml(pendingText, Html.FROM_HTML_MODE_COMPACT));
            pendingTextView.setPadding(30, 28, 30, 8);
            pendingTextView.setTextSize(14);
            pendingTextView.setTypeface(Typeface.DEFAULT_BOLD);
            pendingTextView.setLineSpacing(1.2f, 1.2f);
            pendingTextView.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(pendingTextView);

        }catch (JSONException ej){
            ej.printStackTrace();
        }
    }

    /**
     * Every path returns true, so unmatched menu ids are consumed as well. Home finishes only this
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(BirthdayCalculator.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(BirthdayCalculator.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(BirthdayCalculator.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(BirthdayCalculator.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(BirthdayCalculator.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(BirthdayCalculator.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // This opens this package's store listing with a generic view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }

    /**
     * This inflates the shared menu whose ids onOptionsItemSelected dispatches.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
}
