/*
 * Fetches and shows a numerology reading for the active user's name as soon as the screen opens,
 * with no button involved. onCreate sets up the dialog, headers and results area, then calls
 * callAPI, which posts the language and name to a remote endpoint. The response callback takes the
 * nested "lucky_details" object, checks its error flag and passes it to setData. setData reads the
 * first entry of "name_report" and shows five text views from it. The dialog is hidden in the
 * callback and dismissed in onDestroy.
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
import android.view.MenuItem;
import android.view.ViewGroup;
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

public class InnerDreamNumber extends AppCompatActivity {

    private ApiInterface apiInterfacePlace;
    private ApiInterface apiInterface;
    private ActiveDate activeDate;


    /**
     * Hidden rather than dismissed once a response arrives, so it stays attached until onDestroy
     * dismisses it.
     */
    ProgressDialog pD;
    LinearLayout holder;


    private Calendar today;
    private Calendar cal;
    private int d, m, y;
    private SharedPref sharedPref;
    private LinearLayout.LayoutParams textParams;
    private ActiveUser activeUser;
    /**
     * The initial value is replaced in onCreate by the active user's name, which is both shown and
     * sent.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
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

        getSupportActionBar().setTitle(R.string.inner_dream_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        cal = activeDate.getCalendar();
        d = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so March (2) becomes 3 here.
        m = cal.get(Calendar.MONTH) + 1;
        y = cal.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Back cannot close it, so it goes away only through hide in the callback or dismiss in
        // onDestroy.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);
        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Removes any children the layout declares, so only the fetched report appears.
        holder.removeAllViews();

        // Shared by all five views in setData: each fills the width and is only as tall as its
        // text.
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The request starts when the activity is created, so the screen loads with the dialog
        // already showing.
        callAPI(InnerDreamNumber.this);

    }

    private void callAPI(Activity activityContext) {

        // With no connection, the toast is shown and the activity closes before any dialog
        // appears.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();

            finish();
            return;
        }
        final Activity activity = activityContext;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            // The full name held by activeUser is sent under first_name.
            jsonObject.put("first_name", pName);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://www.dranomex.com/api_num/v1/get_inner_dream_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        String status = jsonObj.getString("status");
                        // Only the exact text "200" counts as success; any other status just hides
                        // the dialog.
                        if (status.equals("200")) {
                            if (response != null) {
                                try {
                                    // The report sits under "lucky_details"; a reply without that
                                    // key throws, is caught, and hides the dialog.
                                    JSONObject update = new JSONObject(response).getJSONObject("lucky_details");
                                    Boolean error = update.getBoolean("error");
                                    // When the error flag is true, nothing is drawn and only the
                                    // dialog is hidden.
                                    if (!error) {
                                        setData(update.toString(), activity);
                                    }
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
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The first element of name_report is read as a string and parsed again, so it must hold a
     * JSON object, either directly or as encoded text. An empty array, or any missing key later
     * on, throws a JSONException, which is caught. Any views already added stay, so one missing
     * "meaning" still leaves the title and description on screen.
     */
    private void setData(String result, Activity activityContext) {
        JSONObject jsonObj = null;

        try {
            JSONObject jsonVal = new JSONObject(result);
            String nameReport = jsonVal.getJSONArray("name_report").getString(0);
            jsonObj = new JSONObject(nameReport);

            TextView title = new TextView(activityContext);
            title.setLayoutParams(textParams);
            // Joins the report title and number with a space, for example a title and 7 give
            // "title 7".
            title.setText(jsonObj.getString("title") + " " + jsonObj.getString("number"));
            title.setPadding(30, 38, 30, 8);
            title.setTextSize(16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setLineSpacing(1.2f, 1.2f);
            title.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(title);

            TextView details = new TextView(activityContext);
            details.setLayoutParams(textParams);
            details.setText(jsonObj.getString("description"));
            details.setPadding(30, 28, 30, 8);
            details.setTextSize(14);
            details.setLineSpacing(1.2f, 1.2f);
            details.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(details);

            TextView data = new TextView(activityContext);
            data.setLayoutParams(textParams);
            data.setText(jsonObj.getString("meaning"));
            data.setPadding(30, 28, 30, 8);
            data.setTextSize(14);
            data.setLineSpacing(1.2f, 1.2f);
            data.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(data);


            TextView lSevenYear = new TextView(activityContext);
            lSevenYear.setLayoutParams(textParams);
            // A heading built from the localized screen name and the same number, placed above the
            // HTML details.
            lSevenYear.setText(getResources().getString(R.string.inner_dream_number) +" "+ jsonObj.getString("number"));
            lSevenYear.setPadding(30, 28, 30, 8);
            lSevenYear.setTextSize(16);
            lSevenYear.setTypeface(Typeface.DEFAULT_BOLD);
            lSevenYear.setLineSpacing(1.2f, 1.2f);
            lSevenYear.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(lSevenYear);


            TextView lSevenYearData = new TextView(activityContext);
            lSevenYearData.setLayoutParams(textParams);
            // The details field holds HTML markup; compact mode needs API level 24 or higher.
            lSevenYearData.setText(Html.fromHtml(jsonObj.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            lSevenYearData.setPadding(30, 28, 30, 8);
            lSevenYearData.setTextSize(14);
            lSevenYearData.setLineSpacing(1.2f, 1.2f);
            lSevenYearData.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(lSevenYearData);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy() {
        // Dismisses the dialog that the callback only hid, so it is not left attached after the
        // activity is gone.
        if (pD != null) {
            pD.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            // The action bar's up arrow closes this screen and returns to the previous one.
            finish();
        } else if (menuItem.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (menuItem.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (menuItem.getItemId() == R.id.rate) {

            Utils.showRateAppDialogIfNeeded(this);

        } else if (menuItem.getItemId() == R.id.feedback) {

            startActivity(new Intent(this, Feedback.class));
        } else if (menuItem.getItemId() == R.id.setting) {

            startActivity(new Intent(this, Settings.class));
        } else if (menuItem.getItemId() == R.id.share) {
            Utils.shareApp(this);

        } else if (menuItem.getItemId() == R.id.checkUpdate) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        }
        // Returns true for every item, including ids that match no branch.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as the other numerology screens, so the ids handled above
        // match its items.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
