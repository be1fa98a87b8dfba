/*
 * Fetches a karmic debt result for the active user from a remote POST service and shows it as a
 * stack of text views. onCreate reads the shared ActiveUser and ActiveDate singletons, fills the
 * header, clears the result container and calls callAPI. callAPI sends the saved language, the
 * birth day, month and year, and the first name, with a progress dialog showing while it waits. On
 * a "200" status, setData reads the nested karma_debt object. It shows the debt number and life
 * path number only when is_karmic_debt is true, and the details text either way. onDestroy
 * dismisses the dialog if it is still showing.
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

public class KarmicDebt extends AppCompatActivity {

    private SharedPref sharedPref;

    private ApiInterface apiInterface;
    private ApiInterface apiInterfacePlace;

    private ActiveDate activeDate;
    private ActiveUser activeUser;

    /**
     * The default is replaced with the active user's name in onCreate before it is used in the
     * header or the request.
     */
    private String pName = "New Delhi";

    private String timeZone = "Asia/Kolkata";


    private Calendar calendar;
    private Calendar today;
    private int d, m, y;
    private int pad6;
    private int pad8;
    private int pad10;
    private int pad12;
    private int pad14;
    private int pad16;
    LinearLayout holder;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParams1;
    ProgressDialog pD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.karmic_debt_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from zero, so the next line adds one; December comes back as 11
        // and is stored as 12.
        m = calendar.get(Calendar.MONTH);
        m = m + 1;
        y = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Back and outside taps cannot close the dialog; only the response handler's hide calls or
        // onDestroy remove it.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name)+": " + pName);
        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date)+": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Starting empty means the only children come from setData for this response.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Runs last so the dialog, holder and textParams exist before the response handler can use
        // them.
        callAPI(this);
    }

    private void callAPI(final Activity activity) {
        // With no connection the user gets a toast and the activity closes at once.
        if(!Utils.isInternet(this)) {
            Toast.makeText(this,"No internet connection available! Please connect and try again!",Toast.LENGTH_LONG).show();
            finish();
            return;
        }else {
            JSONObject postData = new JSONObject();
            try {
                // Reads the saved language under "lang", defaulting to "en".
                postData.put("lang", sharedPref.getString("lang","en"));
                // The birth date comes from ActiveUser, not from the d, m and y fields.
                // Concatenating with "" sends each part as a JSON string, so day 5 goes out as
                // "5".
                postData.put("date", ""+activeUser.getDay());
                postData.put("month", "" +activeUser.getMonth());
                postData.put("year", "" +activeUser.getYear());
                postData.put("first_name", pName);

            } catch (JSONException err) {
                err.printStackTrace();
            }
            // A second connectivity check; if it fails here, only a toast is shown and the
            // activity stays open.
            if(Utils.isInternet(KarmicDebt.this)) {
                pD.show();

                new SendPostRequest("https://www.numbers-service.example/api_num/v1/get_karmic_debt", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject result = new JSONObject(response);
                            // org.json's getString coerces numbers, so a numeric 200 also matches.
                            // A missing status or a body that is not JSON goes to the outer catch,
                            // which hides the dialog without a message.
                            if (result.getString("status").equals("200")) {
                                if (response != null) {
                                    try {
                                        JSONObject result1 = new JSONObject(response);
                                        // The body is reparsed and passed on as a string, and
                                        // setData parses it again.
                                        setData(result1.toString(), activity);
                                        pD.hide();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        pD.hide();
                                    }
                                }
                            } else {
                                // Any status other than "200" closes the dialog and tells the user
                                // to retry, with no result views added.
                                pD.hide();
                                Toast.makeText(activity, "Something went wrong, please try again.", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pD.hide();
                        }
                    }
                }).execute(postData);
            }else{
                Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Every field is read from the nested karma_debt object. A missing key stops the method at
     * that point, and views already added stay in holder.
     */
    private void setData(String result, Activity activity) {
        try {
            JSONObject main = new JSONObject(result);
            JSONObject results = main.getJSONObject("karma_debt");
            // When is_karmic_debt is false, the label, number circle and life path row are
            // skipped, and only the details block below is added.
            if (results.getBoolean("is_karmic_debt")){
                TextView tv = new TextView(activity);
                tv.setLayoutParams(textParams);
                tv.setText(getResources().getString(R.string.your_karmic_debt_number)+":");
                tv.setPadding(30, 38, 30, 8);
                tv.setTextSize(16);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setLineSpacing(1.2f, 1.2f);
                tv.setTextColor(Color.parseColor("#ff0000"));
                holder.addView(tv);

                TextView tv1 = new TextView(activity);
                // A fixed 200 by 200 pixel centred square with weight 2 and 50 pixel vertical
                // margins, so the circle_result background frames the number.
                textParams1 = new LinearLayout.LayoutParams(200,200, 2.0f);
                textParams1.gravity = Gravity.CENTER;
                textParams1.setMargins(0, 50, 0, 50);
                tv1.setLayoutParams(textParams1);
                tv1.setText(results.getString("karmic_debt_number"));
                tv1.setGravity(Gravity.CENTER);
                tv1.setTextSize(40);
                tv1.setTypeface(Typeface.DEFAULT_BOLD);
                tv1.setBackground(ContextCompat.getDrawable(this,R.drawable.circle_result));
                tv1.setLineSpacing(1.2f, 1.2f);
                tv1.setTextColor(Color.parseColor("#ffffff"));
                holder.addView(tv1);

                TextView tv2 = new TextView(activity);
                tv2.setLayoutParams(textParams);
                // The life path number comes from the same karma_debt object and is shown only
                // when a debt exists.
                tv2.setText(getResources().getString(R.string.your_life_path_number) +" "+ results.getString("life_path_no"));
                tv2.setPadding(30, 28, 30, 8);
                tv2.setTextSize(16);
                tv2.setTypeface(Typeface.DEFAULT_BOLD);
                tv2.setLineSpacing(1.2f, 1.2f);
                tv2.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(tv2);
            }

            // This block is outside the is_karmic_debt check, so details appear in both cases,
            // rendered from HTML in compact mode.
            TextView tv3 = new TextView(activity);
            tv3.setLayoutParams(textParams);
            tv3.setText(Html.fromHtml(results.getString("details"),Html.FROM_HTML_MODE_COMPACT));
            tv3.setPadding(30, 28, 30, 8);
            tv3.setTextSize(14);
            tv3.setLineSpacing(1.2f, 1.2f);
            tv3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes a dialog still showing when the activity is destroyed mid-request, for example when
     * the user leaves while the request is pending, so its window is not left attached to a dead
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (pD != null && pD.isShowing()) {
            pD.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Home finishes the activity, and the other ids open shared screens or call Utils helpers.
     * True is returned for every item, matched or not.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }else   if (item.getItemId() == R.id.about) {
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
            // Opens this app's store listing, built from its own package name, with whatever app
            // handles ACTION_VIEW for that URL.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" +getPackageName()));
            startActivity(i);
        }
        return true;
    }



}
