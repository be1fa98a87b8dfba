/*
 * Shows the active user's angel number and its meaning, fetched from a remote numerology service.
 * onCreate fills the name and birth-date headers from the ActiveUser singleton, clears the result
 * container and sets up shared layout params and a progress dialog. It then calls callAPI, which
 * posts the birth date, gender and saved language as JSON. On a reply with status "200", setData
 * reads the "result" object and appends a heading, a large combined number, and two titled blocks
 * whose HTML details come from the "triple" and "four" entries. The dialog is shown before sending
 * and dismissed in the reply handler.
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
import android.text.Spanned;
import android.view.Gravity;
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

public class AngelNumber extends AppCompatActivity {
    private Calendar calendar;
    /**
     * textParams is shared by the full-width text rows; textParams1 is rebuilt in setData for the
     * large centered number.
     */
    private LinearLayout.LayoutParams textParams, textParams1;
    private ApiInterface apiInterface,apiInterfacePlace;
    /**
     * pName's default is replaced by the active user's name in onCreate before it is shown.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";//these are the defaults
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    /**
     * Receives every view setData creates; it is cleared in onCreate so only this screen's results
     * appear.
     */
    LinearLayout holder;
    /**
     * Non-cancelable, so it stays up until the reply handler dismisses it.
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

        getSupportActionBar().setTitle(R.string.angel_number);
        sharedPref=new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so the +1 gives the usual 1 to 12 month number.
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
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Must run after holder and textParams are assigned, since setData uses both.
        callAPI(this);
    }


    /**
     * Sends the user's birth date, gender and language as a JSON POST and routes a successful
     * reply into setData.
     */
    private void callAPI(final Activity activity){
        // With no connection a toast is shown and the screen finishes before any request or
        // dialog.
        if(!Utils.isInternet(this)){
            Toast.makeText(this,"No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject jsonparams = new JSONObject();
        try {

            jsonparams.put("lang", sharedPref.getString("lang","en"));
            // Date parts are sent as strings, so a month of 7 goes out as "7".
            jsonparams.put("date", ""+activeUser.getDay());
            jsonparams.put("month", ""+activeUser.getMonth());
            jsonparams.put("year", ""+activeUser.getYear());

            // This endpoint receives gender where the age screen sends the first name.
            jsonparams.put("gender", activeUser.getGender());

        } catch (JSONException e) {
            // A put failure is only logged; the request is still sent with the fields added so
            // far.
            e.printStackTrace();
        }
        if (Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://www.horoscope-service.example/api_num/v1/get_angel_number",
                    new SendPostRequest.PostResponse() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jobj = new JSONObject(response);
                                // Only the string "200" counts as success; any other status just
                                // dismisses the dialog and adds nothing.
                                if (jobj.getString("status").equals("200")) {

                                    if(response != null){
                                        try {
                                            JSONObject rootObject = new JSONObject(response);
                                            // Passes the reply text on; setData parses it again
                                            // and walks into its "result" object.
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
     * Lays out six views in order: a red heading, the combined number, a title and HTML details
     * for the "triple" entry, then a title and HTML details for the "four" entry.
     */
    private void setData(String json, Activity activity){
        try {
            JSONObject rootObject = new JSONObject(json);
            // All five lookups run before any view is added, so if "result" or any of the four
            // entries is missing, the JSONException skips the method and the container stays
            // empty.
            JSONObject result = rootObject.getJSONObject("result");
            JSONObject single = result.getJSONObject("single");
            JSONObject double1 = result.getJSONObject("double");
            JSONObject tripple = result.getJSONObject("triple");
            JSONObject four = result.getJSONObject("four");

            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            textView.setText(getResources().getString(R.string.your_angel_number_is)+":");
            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2F, 1.2F);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);

            TextView textView1 = new TextView(activity);
            // Fixed height of 200 pixels with weight 1, so the large number gets its own band
            // regardless of text length.
            textParams1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    200, 1.0F
            );
            textParams1.gravity = Gravity.CENTER;
            // 50-pixel margins above and below separate the big number from the heading and the
            // rows that follow.
            textParams1.setMargins(0, 50, 0, 50);
            textView1.setLayoutParams(textParams1);
            // Joins three entries with slashes; if their "no" values are "22", "333" and "4444"
            // the text reads "22/333/4444".
            textView1.setText(""+double1.getString("no")+"/"+tripple.getString("no")+"/"+four.getString("no"));
            textView1.setGravity(Gravity.CENTER);
            // 40 sp, far larger than the 14 and 16 sp text rows, so the combined number stands
            // out.
            textView1.setTextSize(40);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setLineSpacing(1.2F, 1.2F);
            textView1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView1);

            TextView textView2 = new TextView(activity);
            textView2.setLayoutParams(textParams);
            // This titled row shows the "triple" entry's number, and the next view shows that
            // entry's details.
            textView2.setText(getResources().getString(R.string.numerology_of_destiny_number)+": "+tripple.getString("no"));
            textView2.setPadding(30, 28, 30, 8);
            textView2.setTextSize(16);
            textView2.setTypeface(Typeface.DEFAULT_BOLD);
            textView2.setLineSpacing(1.2F, 1.2F);
            textView2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView2);

            TextView textView3 = new TextView(activity);
            textView3.setLayoutParams(textParams);
            String htmlAsString = tripple.getString("details");
            // The details are HTML, so they are rendered as styled text; FROM_HTML_MODE_COMPACT
            // needs API level 24 or higher.
            Spanned htmlAsSpanned = Html.fromHtml(htmlAsString, Html.FROM_HTML_MODE_COMPACT);
            textView3.setText(htmlAsSpanned);
            textView3.setPadding(30, 28, 30, 8);
            textView3.setTextSize(14);
            textView3.setLineSpacing(1.2F, 1.2F);
            textView3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView3);

            TextView textView4 = new TextView(activity);
            textView4.setLayoutParams(textParams);
            // Title for the last block, using the "four" entry's number; its HTML details follow
            // in the next view.
            textView4.setText(getResources().getString(R.string.meaning_of_angel_number)+" "+ four.getString("no"));
            textView4.setPadding(30, 28, 30, 8);
            textView4.setTextSize(16);
            textView4.setTypeface(Typeface.DEFAULT_BOLD);
            textView4.setLineSpacing(1.2F, 1.2F);
            textView4.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView4);

            TextView textView5 = new TextView(activity);
            textView5.setLayoutParams(textParams);
            String htmlAsString1 = four.getString("details");
            Spanned htmlAsSpanned1 = Html.fromHtml(htmlAsString1, Html.FROM_HTML_MODE_COMPACT);
            textView5.setText(htmlAsSpanned1);
            textView5.setPadding(30, 28, 30, 8);
            textView5.setTextSize(14);
            textView5.setLineSpacing(1.2F, 1.2F);
            textView5.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView5);

        } catch (JSONException e) {
            // A failure after the first lookups leaves whatever views were already added in place,
            // so partial results can appear.
            e.printStackTrace();
        }
    }

    /**
     * Handles the shared overflow menu and Up navigation for this screen.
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
            // Opens this app's store listing, built from the runtime package name, through an
            // ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        // Returns true even for unmatched ids, so every selection is treated as consumed.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the same shared menu resource that the age screen uses.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
