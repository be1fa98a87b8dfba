/*
 * Shows a cornerstone letter for the active user's name. onCreate fills the name and birth-date
 * header from the ActiveUser singleton, clears the dataHolder layout and calls callAPI. callAPI
 * posts the language preference and the name as JSON through SendPostRequest, with a progress
 * dialog showing until the callback runs. When the response's status field is the string "200",
 * setData turns its result and details fields into four TextViews appended to holder. The options
 * menu opens the shared screens or calls Utils helpers.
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

public class CornerstoneNumber extends AppCompatActivity {
    private Calendar calendar;
    private int day, month, year;
    private ApiInterface apiInterface;
    LinearLayout holder;

    private SharedPref sharedPref;
    /**
     * pName starts with a literal value, but onCreate replaces it with ActiveUser's name before
     * callAPI reads it, so the request carries the user's name.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    private ApiInterface apiInterfacePlace;
    /**
     * Created in onCreate and shared with the response callback, which hides it, and with
     * onDestroy, which dismisses it.
     */
    ProgressDialog pD;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar today;
    private int padding16, padding10, padding8, padding12, padding6, padding14;
    /**
     * textParams is built once in onCreate and reused by every full-width row; textParams1 is
     * rebuilt on each setData call for the fixed-size circle.
     */
    private LinearLayout.LayoutParams textParams, textParams1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.cornerstone_number_calculator);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so a March date gives 2 and month is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Non-cancelable, so the back key cannot close the dialog while the request is pending;
        // callAPI shows it only once a request is about to be sent.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        TextView nameText = findViewById(R.id.nameHeaderSetter);
        nameText.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobText = findViewById(R.id.dobHeaderSetter);
        // Day, month and year from ActiveUser are joined with hyphens in day-month-year order
        // after the localized label.
        dobText.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Emptying dataHolder first means that, below the header, only the views setData adds
        // appear.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        callAPI(CornerstoneNumber.this);
    }

    /**
     * With no connection it shows a toast and finishes the activity at once, so the user returns
     * to the previous screen instead of seeing an empty result page.
     */
    private void callAPI(final Activity activity) {
        boolean isInternet = Utils.isInternet(this);
        if (!isInternet) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            // The language comes from SharedPref with "en" as the default; if either put throws,
            // the exception is only logged and the request is still sent with the keys set so far.
            json.put("lang", sharedPref.getString("lang", "en")); // Set Language
            json.put("name", pName); // Set Name
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean conn = Utils.isInternet(CornerstoneNumber.this);
        if (conn) {
            pD.show();
            // The callback receives the response body as a string and runs once the post
            // completes.
            SendPostRequest mProcessLogin = new SendPostRequest("https://www.astro-service.example/api_num/v1/get_cornerstone_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Only a status equal to the string "200" reaches setData; a different
                        // status, a missing status key or an unparsable body ends with the dialog
                        // hidden and holder left empty.
                        if (resultObject.getString("status").equals("200") && result != null) {
                            try {
                                JSONObject data = new JSONObject(result);
                                // The whole response object is passed on as text, so setData reads
                                // result and details from its top level.
                                setData(data.toString(), activity);
                                pD.hide();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pD.hide();
                            }
                        } else {
                            pD.hide();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.hide();
                    }

                }
            });
            mProcessLogin.execute(json);
        } else {
            Toast.makeText(CornerstoneNumber.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Re-parses the response text and appends four views in order: a red bold caption, the letter
     * inside a circle, a bold heading repeating the letter, and the details rendered from HTML. A
     * missing key throws JSONException and stops further views; for example, if details is absent,
     * the first three views stay on screen.
     */
    private void setData(String data, Activity activity) {
        try {
            JSONObject cornerstone = new JSONObject(data);
            TextView textView1 = new TextView(activity);
            textView1.setLayoutParams(textParams);
            textView1.setText(getResources().getString(R.string.your_cornerstone_letter_is) + ":");
            textView1.setPadding(30, 38, 30, 8);
            textView1.setTextSize(16);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setLineSpacing((float) 1.2, (float) 1.2);
            textView1.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView1);

            TextView textView1a = new TextView(activity);
            // A fixed 200 by 200 pixel box (pixels, not dp) with weight 2 and centered gravity;
            // the 50-pixel top and bottom margins separate it from the text rows.
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2f);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);
            textView1a.setLayoutParams(textParams1);
            textView1a.setText(cornerstone.getString("result"));
            textView1a.setGravity(Gravity.CENTER);
            textView1a.setTextSize(40);
            textView1a.setTypeface(Typeface.DEFAULT_BOLD);
            // The circle_result drawable is the backdrop behind the white 40sp letter.
            textView1a.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            textView1a.setLineSpacing((float) 1.2, (float) 1.2);
            textView1a.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(textView1a);

            TextView textView2 = new TextView(activity);
            textView2.setLayoutParams(textParams);
            textView2.setText("Cornerstone Letter " + cornerstone.getString("result"));
            textView2.setPadding(30, 28, 30, 8);
            textView2.setTextSize(16);
            textView2.setTypeface(Typeface.DEFAULT_BOLD);
            textView2.setLineSpacing((float) 1.2, (float) 1.2);
            textView2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView2);

            TextView textView3 = new TextView(activity);
            textView3.setLayoutParams(textParams);
            // details holds HTML; the two-argument Html.fromHtml, available from API level 24,
            // turns its tags into styled spans, and compact mode separates block elements with
            // single line breaks.
            textView3.setText(Html.fromHtml(cornerstone.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            textView3.setPadding(30, 28, 30, 8);
            textView3.setTextSize(14);
            textView3.setLineSpacing((float) 1.2, (float) 1.2);
            textView3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing, not just hiding, takes the dialog window down before the activity goes; pD
        // is set in onCreate, so it is non-null here.
        pD.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            Intent About = new Intent(CornerstoneNumber.this, About.class);
            startActivity(About);
        } else if (item.getItemId() == R.id.contact) {
            Intent Contact = new Intent(CornerstoneNumber.this, Contact.class);
            startActivity(Contact);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent Contact = new Intent(CornerstoneNumber.this, Feedback.class);
            startActivity(Contact);
        } else if (item.getItemId() == R.id.setting) {
            Intent Contact = new Intent(CornerstoneNumber.this, Settings.class);
            startActivity(Contact);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browse);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

}
