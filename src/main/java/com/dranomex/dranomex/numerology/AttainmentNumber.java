/*
 * Shows the active user's attainment number by posting their birth date, first name and saved
 * language to a remote numerology endpoint, then drawing the reply as views. onCreate reads the
 * shared ActiveUser and ActiveDate singletons, fills the name and birth-date headers, clears the
 * data holder and builds the layout params. Only then does it call callAPI, because the response
 * callback adds views to holder using textParams. callAPI shows a progress dialog during the
 * request and hands a reply whose status is "200" to setData, which builds four TextViews from its
 * "result" and "details" fields.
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

public class AttainmentNumber extends AppCompatActivity {
    private SharedPref sharedPref;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar today;
    private int d, m, y;
    private Calendar calendar;
    /**
     * Overwritten with the active user's name in onCreate before either of its uses (the header
     * and the request body), so the initial value is never shown or sent.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    /**
     * Created in onCreate, shown by callAPI, hidden on each of the three response branches, and
     * dismissed in onDestroy.
     */
    ProgressDialog pD;
    LinearLayout holder;
    /**
     * textParams is full width with wrap-content height and is shared by the text rows;
     * textParams1 is rebuilt in setData for the fixed-size circled number.
     */
    private LinearLayout.LayoutParams textParams, textParams1;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private ApiInterface apiInterface, apiInterfacePlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        this.getSupportActionBar().setTitle(R.string.attainment_number_numerology);
        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so March gives 2 and +1 makes it 3; the request body below
        // sends ActiveUser's day, month and year instead of these values.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Non-cancelable, so the user cannot dismiss it while the request is still running.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameTxt = findViewById(R.id.nameHeaderSetter);
        nameTxt.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobTxt = findViewById(R.id.dobHeaderSetter);
        dobTxt.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Clears any children the layout already holds, so only the views that setData adds appear
        // under the headers.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Must stay last, because the callback it registers uses pD, holder and textParams, which
        // are all set up above.
        callAPI(this);
    }

    /**
     * Returns early when offline, showing a toast and finishing the activity, so the user never
     * sees a screen with headers and no data.
     */
    private void callAPI(final Activity activity) {
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {

            // The preferred language comes from preferences, falling back to "en" when none is
            // saved.
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            // The date parts go out as strings through "" concatenation; for example, day 5 is
            // sent as "5".
            jsonObject.put("date", "" + activeUser.getDay());
            jsonObject.put("month", "" + activeUser.getMonth());
            jsonObject.put("year", "" + activeUser.getYear());
            jsonObject.put("first_name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            pD.show();
            // The request body is the JSON object built above, and the callback receives the raw
            // reply text.
            new SendPostRequest("https://www.horoscope-api.example/api_num/v1/get_attainment_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The status is compared as the string "200". A reply that is missing this
                        // field, or is not JSON at all, throws here and falls into the catch
                        // below.
                        String message = jsonObject.getString("status");
                        if (message.equals("200") && result != null) {
                            // Passes the whole reply as text, and setData parses it again to read
                            // "result" and "details".
                            setData(jsonObject.toString(), activity);
                            pD.hide();
                        } else {
                            pD.hide();
                            Toast.makeText(activity, "Unable to load data. Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.hide();
                        Toast.makeText(activity, "Unable to load data. Please try again later.", Toast.LENGTH_LONG).show();

                    }
                }
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds, in order, a red label, the number in a circle, a heading that repeats the number, and
     * the HTML details. A missing key throws JSONException, which is only logged, so any views
     * added before the failure stay on screen.
     */
    private void setData(String data, Activity activity) {
        try {

            JSONObject jsonObject = new JSONObject(data);

            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            textView.setText(getResources().getString(R.string.your_attainment_number_is) + ":");
            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);

            TextView textView1 = new TextView(activity);
            // A 200 by 200 pixel box with weight 2, centred, with 50 pixel top and bottom margins,
            // so the number fits inside the circle_result background.
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);
            textView1.setLayoutParams(textParams1);
            textView1.setText(jsonObject.getString("result"));
            textView1.setGravity(Gravity.CENTER);
            textView1.setTextSize(40);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            textView1.setLineSpacing(1.2f, 1.2f);
            textView1.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(textView1);

            TextView textView3 = new TextView(activity);
            textView3.setLayoutParams(textParams);
            textView3.setText(getResources().getString(R.string.numerology_of_attainment_number) + " " + jsonObject.getString("result"));
            textView3.setPadding(30, 28, 30, 8);
            textView3.setTextSize(16);
            textView3.setTypeface(Typeface.DEFAULT_BOLD);
            textView3.setLineSpacing(1.2f, 1.2f);
            textView3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView3);

            TextView textView4 = new TextView(activity);
            textView4.setLayoutParams(textParams);
            // The server's "details" text is treated as HTML; FROM_HTML_MODE_COMPACT needs API
            // level 24 or higher.
            textView4.setText(Html.fromHtml(jsonObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            textView4.setPadding(30, 28, 30, 8);
            textView4.setTextSize(14);
            textView4.setLineSpacing(1.2f, 1.2f);
            textView4.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView4);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns true for every item, including ids that match none of the branches. Home finishes
     * this activity to return to the previous screen.
     */
    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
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
            // Opens the store listing for this app's package name through an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog before the window goes away, so a dialog that is still showing does
        // not outlive its activity.
        pD.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
