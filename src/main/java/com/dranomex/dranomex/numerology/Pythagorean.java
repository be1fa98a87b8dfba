/*
 * Shows the Pythagorean number for the active user's name, fetched from a remote numerology
 * service. onCreate reads the shared ActiveUser and ActiveDate instances, fills the name and
 * birth-date header, empties the data holder and then calls callAPI. callAPI posts only the
 * language preference and the name. Its callback passes the body to setData when the status is
 * "200" and hides the progress dialog. setData adds a heading and the number inside a round
 * drawable. onDestroy dismisses the dialog that the callback only hides.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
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

public class Pythagorean extends AppCompatActivity {
    private int pad6, pad8, pad10, pad12, pad14, pad16;
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private Calendar today, calendar;
    private ApiInterface apiInterfacePlace, apiInterface;
    private int d, m, y;
    /**
     * Receives the heading and number views from setData; onCreate empties it first.
     */
    LinearLayout holder;
    /**
     * textParams spans the full width for the heading; textParams1 is created anew in setData for
     * the number circle.
     */
    private LinearLayout.LayoutParams textParams, textParams1;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    /**
     * The callback only hides this dialog, so onDestroy dismisses it to detach its window when the
     * activity goes away.
     */
    ProgressDialog pD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.pythagorean_number);

        sharedPref = new SharedPref(Pythagorean.this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DAY_OF_MONTH);
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);
        // The name is the only personal input sent to the service, so the result depends on it
        // alone.
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // The dialog cannot be dismissed by the user and stays up until the callback hides it.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView)findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) +": " + pName);
        ((TextView)findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " +
                activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        holder.removeAllViews();
        // Full width and wrap content, used for the heading line.
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        callAPI(this);
    }
    private void callAPI(Activity activity) {
        // When the device is offline, the activity closes before a request is built, so the later
        // else branch only runs if connectivity drops between the two checks.
        if(!Utils.isInternet(Pythagorean.this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject postDataParams = new JSONObject();

        try {
            postDataParams.put("lang", sharedPref.getString("lang", "en"));
            postDataParams.put("first_name", pName);
        } catch (JSONException e) {
            // If a put fails, the request is still sent with the keys added before the failure.
            e.printStackTrace();
        }
        if (Utils.isInternet(Pythagorean.this)) {
            pD.show();
            new SendPostRequest("https://www.numerology-api.example/api_num/v1/get_pythagorean_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // Only the string "200" leads to setData. A body without a status key
                        // throws, and the outer catch hides the dialog.
                        if (jsonObject.getString("status").equals("200")) {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(result);
                                    setData(jsonObject1.toString(), activity);
                                    // hide keeps the dialog attached to the activity; it is fully
                                    // released in onDestroy.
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
            }).execute(postDataParams);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reads a top-level "number" key, unlike the nested "result" object used by the pinnacle
     * response. If the key is missing, the heading has already been added and stays alone in the
     * holder.
     */
    private void setData(String s, Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject(s);

            TextView descLink = new TextView(activity);
            descLink.setLayoutParams(textParams);
            descLink.setText(getResources().getString(R.string.your_pythagorean_number_is) + " :");
            descLink.setPadding(30, 38, 30, 8);
            descLink.setTextSize(16f);
            descLink.setTypeface(Typeface.DEFAULT_BOLD);
            descLink.setLineSpacing(1.2f, 1.2f);
            descLink.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(descLink);

            TextView number = new TextView(activity);
            // A fixed 200 by 200 pixel size keeps the circle background square whatever the length
            // of the number.
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2f);
            // Centers the circle horizontally, and the margins add 50 pixels of space above and
            // below it.
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);

            number.setLayoutParams(textParams1);
            number.setText(jsonObject.getString("number"));
            number.setGravity(Gravity.CENTER);
            number.setTextSize(40f);
            number.setTypeface(Typeface.DEFAULT_BOLD);
            // ContextCompat loads the drawable in a way that works across API levels.
            number.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            number.setLineSpacing(1.2f, 1.2f);
            number.setTextColor(Color.parseColor("#ffffff"));

            holder.addView(number);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(Pythagorean.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(Pythagorean.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(Pythagorean.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(Pythagorean.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(Pythagorean.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(Pythagorean.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's package name through an ACTION_VIEW intent.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(marketIntent);
        }
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        // The dialog is created in onCreate; the null check guards the case where onCreate stopped
        // before that point.
        if (pD != null) {
            pD.dismiss();
        }
        super.onDestroy();
    }
}
