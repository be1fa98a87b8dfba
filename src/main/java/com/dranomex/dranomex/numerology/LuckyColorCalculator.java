/*
 * Fetches lucky and avoid colours for the active user from a web endpoint and lists them under the
 * name and birth-date headers. onCreate sets up the headers, progress dialog and holder, then
 * calls callAPI last. callAPI posts the language, birth date and first name as JSON. On a
 * status-200 reply the callback passes the reply to setData; on another status or a parse error it
 * only hides the dialog, with no message. setData reads the nested "lucky_colors" object and
 * appends a heading plus one line each for the lucky and avoid values.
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

public class LuckyColorCalculator extends AppCompatActivity {
    private int pad8, pad10, pad12, pad16, pad14, pad6;

    /**
     * Replaced in onCreate by the active user's name, which is shown in the header and sent as
     * first_name.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private Calendar today, calendar;
    /**
     * Taken from ActiveDate's calendar, with Calendar.MONTH's zero-based value shifted up by one.
     * The request uses the user's birth date instead.
     */
    private int day, month, year;
    /**
     * Created in onCreate and dismissed in onDestroy; the request callback only hides it.
     */
    ProgressDialog pD;

    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private ApiInterface apiInterface, apiInterfacePlace;

    private SharedPref sharedPref;

    private LinearLayout.LayoutParams textParams;
    LinearLayout holder;


    /**
     * sharedPref, pName and textParams are all set before callAPI. callAPI reads the first two at
     * once, and its callback uses the third through setData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.lucky_colors);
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
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameHeaderSetter = findViewById(R.id.nameHeaderSetter);
        nameHeaderSetter.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobHeaderSetter = findViewById(R.id.dobHeaderSetter);
        dobHeaderSetter.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        callAPI(this);
    }

    /**
     * Finishes the activity with a toast when offline. Otherwise it sends lang (default "en"),
     * date, month, year and first_name, all as strings.
     */
    private void callAPI(Activity activity) {

        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            jsonObject.put("date", activeUser.getDay() + "");
            jsonObject.put("month", activeUser.getMonth() + "");
            jsonObject.put("year", activeUser.getYear() + "");
            jsonObject.put("first_name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This is a second connectivity check, so its else branch runs only if the connection
        // dropped after the check above.
        if (Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://www.astro-service.example/api_num/v1/get_lucky_color", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // setData is called only for a "200" status. After it, or on any other
                        // status or a parse error, the dialog is hidden.
                        if (jsonObject1.getString("status").equals("200") && response != null) {
                            try {
                                JSONObject jsonObject2 = new JSONObject(response);
                                if (jsonObject2.getString("status").equals("200")) {
                                    setData(jsonObject2.toString(), activity);

                                }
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
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Expects "lucky_colors" to be a nested object holding "lucky" and "avoid". getJSONObject
     * throws if it is missing or not an object, and the catch then leaves only the headers on
     * screen.
     */
    private void setData(String response, Activity activity) {
        try {
            JSONObject jsonObjectHolder = new JSONObject(response);
            JSONObject jsonObject = jsonObjectHolder.getJSONObject("lucky_colors");
            TextView textView111 = new TextView(activity);
            textView111.setLayoutParams(textParams);
            // A red 16sp heading, followed by two dark grey 14sp lines, each using the shared
            // full-width textParams.
            textView111.setText(getResources().getString(R.string.your_lucky_color) + ":");
            textView111.setPadding(30, 38, 30, 8);
            textView111.setTextSize(16);
            textView111.setTypeface(Typeface.DEFAULT_BOLD);
            textView111.setLineSpacing(1.2f, 1.2f);
            textView111.setTextColor(android.graphics.Color.parseColor("#ff0000"));
            holder.addView(textView111);

            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            textView.setText(getResources().getString(R.string.lucky_colors) + " : " + jsonObject.getString("lucky"));
            textView.setPadding(30, 28, 30, 8);
            textView.setTextSize(14);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(android.graphics.Color.parseColor("#2d2d2d"));
            holder.addView(textView);

            TextView textView1 = new TextView(activity);
            textView1.setLayoutParams(textParams);
            // If "avoid" is missing, the heading and lucky line already added stay visible when
            // the catch runs.
            textView1.setText(getResources().getString(R.string.avoid_colors) + " : " + jsonObject.getString("avoid"));
            textView1.setPadding(30, 28, 30, 8);
            textView1.setTextSize(14);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setLineSpacing(1.2f, 1.2f);
            textView1.setTextColor(android.graphics.Color.parseColor("#2d2d2d"));
            holder.addView(textView1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Dismisses the dialog window before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        pD.dismiss();
        super.onDestroy();
    }

    /**
     * Every item returns true, whether handled or not. Home finishes the screen, and checkUpdate
     * opens the store page for this package.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.about) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.contact) {
            Intent intent = new Intent(this, Contact.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent intent = new Intent(this, Feedback.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.setting) {
            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
        return true;
    }

    /**
     * Inflates R.menu.menu, whose ids are dispatched in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
