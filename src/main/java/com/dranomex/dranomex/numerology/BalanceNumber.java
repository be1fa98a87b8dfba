/*
 * Shows the active user's balance number. onCreate reads the shared user and date singletons,
 * fills the name and birth-date header, builds a blocking progress dialog and then calls callAPI.
 * callAPI splits the name into up to three words and posts them, with the saved language, to a
 * remote endpoint. When the reply's status is "200", setData appends four views to the dataHolder
 * layout: a caption, the number in a circular badge, a heading repeating the number, and HTML text
 * from "balance_data". The options menu opens the app's shared screens.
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
 * Each launch makes exactly one request from onCreate; nothing in this class repeats it or
 * refreshes the result.
 */
public class BalanceNumber extends AppCompatActivity {

    /**
     * These are process-wide instances shared with other screens, so the name and dates read here
     * are whatever another screen last set.
     */
    private ActiveDate activeDate;
    private ActiveUser activeUser;

    private Calendar calendar, today;

    /**
     * callAPI shows this dialog and the response callback dismisses it. Because it is not
     * cancelable, the user can't leave the screen until a reply arrives.
     */
    ProgressDialog pD;

    /**
     * This is cleared in onCreate and then filled only by setData, so its contents are exactly the
     * views built from one reply.
     */
    LinearLayout holder;
    /**
     * textParams is the shared full-width, wrap-height layout for the text rows. textParams1 is
     * rebuilt inside setData for the number badge.
     */
    private LinearLayout.LayoutParams textParams, textParams1;

    private int pad16, pad14, pad12, pad10, pad8, pad6;

    /**
     * pName is overwritten in onCreate with the active user's name before anything reads it.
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
     * The order matters. sharedPref, pD, holder and textParams must all be assigned before callAPI
     * runs, because the request body reads the language preference and the callback shows the
     * dialog and fills holder.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);

        getSupportActionBar().setTitle(R.string.balance_number_Calculator);

        sharedPref = new SharedPref(BalanceNumber.this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();

        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so adding 1 makes January 1 instead of 0.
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
        // This removes any children the layout declares, so only the views added by setData appear
        // below the header.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

        callAPI(BalanceNumber.this);
    }


    /**
     * With no connection, this shows a toast and finishes the activity, so no request is sent and
     * the screen closes.
     */
    private void callAPI(final Activity activity) {
        if(!Utils.isInternet(BalanceNumber.this)){
            Toast.makeText(BalanceNumber.this,"No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        JSONObject predictionData = new JSONObject();

        try
        {
            String name = pName;
            // Splitting on a single space is literal. "Asha  Rani" (two spaces) yields three
            // parts, "Asha", "" and "Rani", so the middle name is sent empty and "Rani" becomes
            // the last name.
            String[] s = name.split(" ");
            String firstName="",middleName="",lastName="";

            // One word fills only first_name, and two words fill first and middle. A name with
            // four or more words matches no branch, so all three fields stay empty.
            if (s.length == 1){
                firstName = s[0];
            }else if (s.length == 2){
                firstName = s[0];
                middleName = s[1];
            }

            if (s.length == 3){
                firstName = s[0];
                middleName = s[1];
                lastName = s[2];
            }

            // The language comes from saved preferences and falls back to "en" when none has been
            // stored.
            predictionData.put("lang", sharedPref.getString("lang","en"));
            predictionData.put("first_name", firstName);
            predictionData.put("middle_name", middleName);
            predictionData.put("last_name", lastName);

        }
        catch (JSONException e)
        {
            // A JSONException here is only logged, and the possibly partial body is still posted
            // below.
            e.printStackTrace();
        }

        // The offline case already returned above, so the toast branch runs only if connectivity
        // is lost between the two checks.
        if(Utils.isInternet(BalanceNumber.this)) {
            pD.show();
            // The request runs through SendPostRequest with the JSON body. The reply arrives as a
            // string in onResponse, which reads its "status" field.
            new SendPostRequest("https://www.numerology-service.example/api_num/v1/get_balance_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    String status = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        status = jsonObject.getString("status");
                        // Only the exact string "200" leads to rendering. Any other status simply
                        // closes the dialog and leaves the result area empty.
                        if (status.equals("200") && response != null) {
                            try {
                                // The reply is parsed again and passed to setData as a string,
                                // which setData then parses a third time.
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
            Toast.makeText(BalanceNumber.this,"Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Views are appended in order. If a key is missing, the JSONException stops further views, but
     * earlier ones stay visible. For example, a reply without "balance_data" still shows the
     * caption, the badge and the heading.
     */
    private void setData(String response, Activity activity) {
        try {
            JSONObject resultData = new JSONObject(response);
            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);

            textView.setText(getResources().getString(R.string.your_balance_number_is) + ":");

            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);

            TextView numText = new TextView(activity);
            // The badge is 200 by 200 raw pixels (not density-scaled), with weight 2, centered,
            // and with 50-pixel top and bottom margins.
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2.0f);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);
            numText.setLayoutParams(textParams1);

            numText.setText(resultData.getString("result"));

            numText.setGravity(Gravity.CENTER);
            numText.setTextSize(40);
            numText.setTypeface(Typeface.DEFAULT_BOLD);
            // The circle_result drawable forms the round badge, and the white text set below sits
            // on top of it.
            numText.setBackground(ContextCompat.getDrawable(BalanceNumber.this,R.drawable.circle_result));
            numText.setLineSpacing(1.2f, 1.2f);
            numText.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(numText);

            TextView headingText = new TextView(activity);
            headingText.setLayoutParams(textParams);

            // The heading repeats the same "result" value shown in the badge. For a result of "7",
            // it reads as the heading label, a colon and 7.
            String heading = getResources().getString(R.string.numerology_of_balance_number) + ": " + resultData.getString("result");

            headingText.setText(heading);

            headingText.setPadding(30, 28, 30, 8);
            headingText.setTextSize(16);
            headingText.setTypeface(Typeface.DEFAULT_BOLD);
            headingText.setLineSpacing(1.2f, 1.2f);
            headingText.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(headingText);

            TextView predictionText = new TextView(activity);
            predictionText.setLayoutParams(textParams);
            // The "balance_data" field is treated as HTML, so its tags become formatting;
            // FROM_HTML_MODE_COMPACT uses single line breaks between block elements.
            predictionText.setText(Html.fromHtml(resultData.getString("balance_data"), Html.FROM_HTML_MODE_COMPACT));
            predictionText.setPadding(30, 28, 30, 8);
            predictionText.setTextSize(14);
            predictionText.setLineSpacing(1.2f, 1.2f);
            predictionText.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(predictionText);

        }catch (JSONException ej){
            ej.printStackTrace();
        }
    }

    /**
     * Every branch falls through to return true, so the menu event is consumed even for ids this
     * method doesn't handle. The home arrow just finishes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(BalanceNumber.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(BalanceNumber.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(BalanceNumber.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(BalanceNumber.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(BalanceNumber.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(BalanceNumber.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // This opens the store listing for this app's package through a generic view intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }

    /**
     * This inflates the shared menu whose item ids are matched in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu, menu);
        return true;
    }
}
