/*
 * Shows destiny-number readings for the active user's name. onCreate fills the header from
 * ActiveUser, clears dataHolder and calls callAPI, which posts lang and first_name through
 * SendPostRequest while a progress dialog shows. The callback unwraps lucky_details and, when its
 * error flag is false, passes the name_report array to setData, which appends three TextViews for
 * each entry. The dialog is dismissed on success, on a non-200 status and on parse failures. The
 * options menu opens the shared screens or calls Utils helpers.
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

public class DestinyNumber extends AppCompatActivity {
    private Calendar calendar;
    private int day, month, year;
    private ApiInterface apiInterface;
    LinearLayout holder;

    private SharedPref sharedPref;
    /**
     * onCreate overwrites the literal default with ActiveUser's name before callAPI puts it in the
     * request.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    private ApiInterface apiInterfacePlace;
    /**
     * Shared with callAPI's callback, which dismisses it once the response has been handled.
     */
    ProgressDialog pD;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar today;
    private int padding16, padding10, padding8, padding12, padding6, padding14;
    private LinearLayout.LayoutParams textParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destiny_number);
        getSupportActionBar().setTitle(R.string.destiny_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Converts the zero-based Calendar.MONTH to a 1-based month, so a January date gives 1.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameText = findViewById(R.id.nameHeaderSetter);
        nameText.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobText = findViewById(R.id.dobHeaderSetter);
        dobText.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Clearing dataHolder leaves room only for the views setData appends.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        callAPI(DestinyNumber.this);
    }

    /**
     * With no connection it shows a toast and finishes the activity, so no request is made and no
     * empty screen is left open.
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
            json.put("lang", sharedPref.getString("lang", "en")); // Set Language
            // This endpoint takes the name under first_name; a JSONException while building the
            // body is only logged, and the post still goes out.
            json.put("first_name", pName); // Set Name
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean conn = Utils.isInternet(DestinyNumber.this);
        if (conn) {
            pD.show();
            // The anonymous callback receives the response body as a string once the post
            // completes.
            SendPostRequest mProcessLogin = new SendPostRequest("https://www.astro-service.example/api_num/v1/get_destiny_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // Any status other than the string "200" skips rendering and only
                        // dismisses the dialog.
                        if (resultObject.getString("status").equals("200") && result != null) {
                            try {
                                JSONObject data = new JSONObject(result);
                                // name_report sits inside lucky_details rather than at the top
                                // level; if either key is missing, the exception is caught below
                                // and holder stays empty.
                                data = data.getJSONObject("lucky_details");
                                // When error is true, no views are added, but the dialog is still
                                // dismissed on the next line.
                                if (!data.getBoolean("error")) {
                                    JSONArray names = data.getJSONArray("name_report");
                                    setData(names.toString(), activity);
                                }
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
            });
            mProcessLogin.execute(json);
        } else {
            Toast.makeText(DestinyNumber.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Re-parses the array text and appends three views per entry: the title and number in bold
     * red, a bold meaning heading with the number, and the details rendered from HTML. A two-entry
     * array therefore adds six views. A missing key in entry i stops the loop there, and views
     * already added, including any for entry i, remain.
     */
    private void setData(String data, Activity activity) {
        try {
            JSONArray names = new JSONArray(data);
            for (int i = 0; i < names.length(); i++) {
                // getString on an object element yields its JSON text, which is parsed again into
                // tData.
                JSONObject tData = new JSONObject(names.getString(i));
                TextView textView1 = new TextView(activity);
                textView1.setLayoutParams(textParams);
                textView1.setText(tData.getString("title") + " " + tData.getString("number"));
                textView1.setPadding(30, 38, 30, 8);
                textView1.setTextSize(16);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                textView1.setLineSpacing((float) 1.2, (float) 1.2);
                textView1.setTextColor(Color.parseColor("#ff0000"));
                holder.addView(textView1);

                TextView textView2 = new TextView(activity);
                textView2.setLayoutParams(textParams);
                textView2.setText(getResources().getString(R.string.meaning_of_number) + ": " + tData.getString("number"));
                textView2.setPadding(30, 28, 30, 8);
                textView2.setTextSize(16);
                textView2.setTypeface(Typeface.DEFAULT_BOLD);
                textView2.setLineSpacing((float) 1.2, (float) 1.2);
                textView2.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textView2);

                TextView textView3 = new TextView(activity);
                textView3.setLayoutParams(textParams);
                // The two-argument Html.fromHtml, available from API level 24, converts the HTML
                // in details to styled spans, and compact mode separates block elements with
                // single line breaks.
                textView3.setText(Html.fromHtml(tData.getString("details"), Html.FROM_HTML_MODE_COMPACT));
                textView3.setPadding(30, 28, 30, 8);
                textView3.setTextSize(14);
                textView3.setLineSpacing((float) 1.2, (float) 1.2);
                textView3.setTextColor(Color.parseColor("#2D2D2D"));
                holder.addView(textView3);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            Intent About = new Intent(DestinyNumber.this, About.class);
            startActivity(About);
        } else if (item.getItemId() == R.id.contact) {
            Intent Contact = new Intent(DestinyNumber.this, Contact.class);
            startActivity(Contact);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent Contact = new Intent(DestinyNumber.this, Feedback.class);
            startActivity(Contact);
        } else if (item.getItemId() == R.id.setting) {
            Intent Contact = new Intent(DestinyNumber.this, Settings.class);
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
        // Returning true lets the menu inflated from R.menu.menu be shown.
        return true;
    }

}
