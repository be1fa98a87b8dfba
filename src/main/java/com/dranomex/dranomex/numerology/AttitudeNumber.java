/*
 * Shows the active user's attitude number by posting their birth date, first name and language to
 * a remote numerology endpoint and drawing the first category from the reply. onCreate fills the
 * headers, clears the holder and builds textParams, then calls callAPI, whose callback depends on
 * all three. The callback requires status "200" and a "lucky_details" object whose "error" flag is
 * false before it calls setData. On every failure path it only dismisses the progress dialog and
 * shows no toast. The options menu leads to the app's shared screens.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttitudeNumber extends AppCompatActivity {
    LinearLayout holder;
    private SharedPref sharedPref;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar today;
    private int d, m, y;
    private Calendar calendar;
    /**
     * Replaced by the active user's name in onCreate before it is used in the header or the
     * request.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    ProgressDialog pD;
    private LinearLayout.LayoutParams textParams;
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private ApiInterface apiInterface, apiInterfacePlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attitude_number);
        this.getSupportActionBar().setTitle(R.string.attitude_number);
        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so +1 gives 1 to 12; the request itself uses ActiveUser's
        // date fields.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Non-cancelable, so it stays visible until one of the dismiss() calls in the response
        // handler runs.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameTxt = findViewById(R.id.nameHeaderSetter);
        nameTxt.setText(getResources().getString(R.string.name) + ": " + pName);

        TextView dobTxt = findViewById(R.id.dobHeaderSetter);
        dobTxt.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Removes any existing children, so the data area holds only the views that setData
        // creates.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // Runs after pD, holder and textParams exist, because the response handler needs them.
        callAPI(this);
    }

    /**
     * When offline it shows a toast and finishes the activity instead of sending the request.
     */
    private void callAPI(final Activity activity) {
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {

            // Uses the saved language preference, or "en" when none is stored.
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            // Date parts are sent as strings, for example month 11 becomes "11".
            jsonObject.put("date", "" + activeUser.getDay());
            jsonObject.put("month", "" + activeUser.getMonth());
            jsonObject.put("year", "" + activeUser.getYear());
            jsonObject.put("first_name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            pD.show();
            // Posts the JSON body built above; onResponse gets the reply as raw text.
            new SendPostRequest("https://www.horoscope-api.example/api_num/v1/get_attitude_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A missing "status" field or a non-JSON reply throws, which the outer
                        // catch handles by only dismissing the dialog.
                        String message = jsonObject.getString("status");
                        if (message.equals("200") && result != null) {
                            try {
                                // Parses the reply again and takes the nested "lucky_details"
                                // object, which is what setData expects.
                                JSONObject jsonObject1 = new JSONObject(result)
                                        .getJSONObject("lucky_details");
                                // When the server sets error to true nothing is rendered, and the
                                // screen keeps only the name and birth-date headers.
                                Boolean error = jsonObject1.getBoolean("error");
                                if (!error) {
                                    setData(jsonObject1.toString(), activity);
                                }
                                // Dismissed whether or not data was shown, so the dialog never
                                // stays up after a parsed reply.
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
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Receives the "lucky_details" JSON and uses only the first entry of its "categories" array.
     * An empty array or a missing key throws JSONException, which is logged, and any views already
     * added remain.
     */
    private void setData(String s, Activity activity) {
        try {
            JSONObject object1 = new JSONObject(s);
            JSONArray category = object1.getJSONArray("categories");
            // The first array element is read as text and parsed again into an object holding
            // title, number, meaning and details.
            JSONObject object = new JSONObject(category.getString(0).toString());
            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            // The heading joins the title and number with a space; for example, a title "Attitude"
            // with number "7" shows "Attitude 7".
            textView.setText(object.getString("title") + " " + object.getString("number"));
            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);

            TextView textView2 = new TextView(activity);
            textView2.setLayoutParams(textParams);
            textView2.setText(object.getString("meaning"));
            textView2.setPadding(30, 28, 30, 8);
            textView2.setTextSize(14);
            textView2.setLineSpacing(1.2f, 1.2f);
            textView2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView2);

            TextView textView3 = new TextView(activity);
            textView3.setLayoutParams(textParams);
            // "details" is rendered as HTML in compact mode, which needs API level 24 or higher.
            textView3.setText(Html.fromHtml(object.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            textView3.setPadding(30, 28, 30, 8);
            textView3.setTextSize(14);
            textView3.setLineSpacing(1.2f, 1.2f);
            textView3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView3);

            TextView textView4 = new TextView(activity);
            textView4.setLayoutParams(textParams);
            // The heading uses the numerology_of_destiny_number string resource followed by the
            // category number.
            textView4.setText(getResources().getString(R.string.numerology_of_destiny_number) + " " + object.getString("number"));
            textView4.setPadding(30, 28, 30, 8);
            textView4.setTextSize(16);
            textView4.setTypeface(Typeface.DEFAULT_BOLD);
            textView4.setLineSpacing(1.2f, 1.2f);
            textView4.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView4);

            TextView textView5 = new TextView(activity);
            textView5.setLayoutParams(textParams);
            textView5.setText(Html.fromHtml(object.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            textView5.setPadding(30, 28, 30, 8);
            textView5.setTextSize(14);
            textView5.setLineSpacing(1.2f, 1.2f);
            textView5.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView5);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every item, including unmatched ids; Home finishes the activity, and
     * checkUpdate opens this package's store listing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared R.menu.menu; returning true makes the menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
