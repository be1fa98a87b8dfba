/*
 * Shows a soul-number report for the active user. onCreate fills the name and birth-date headers
 * from the ActiveUser singleton, prepares a progress dialog and calls callAPI. callAPI posts the
 * language setting and the user's name as JSON through SendPostRequest. Its response handler takes
 * the name_report array from lucky_details and passes it as text to setData, which appends styled
 * TextViews to the dataHolder layout. holder and textParams are set in onCreate before callAPI
 * runs, because setData depends on both.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoulNumber extends AppCompatActivity {
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar calendar;
    private int d, m, y;
    private Calendar today;

    private ApiInterface apiInterface;
    private int pad16, pad14, pad12, pad10, pad8, pad6;

    /**
     * Shown by callAPI just before the request starts and dismissed inside the response handler,
     * including its JSON error paths.
     */
    ProgressDialog pD;

    private ApiInterface apiInterfacePlace;

    /**
     * The initial value is replaced in onCreate by the active user's name before any request is
     * built, and that name is sent as first_name.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";

    /**
     * Full-width, wrap-height params shared by every TextView that setData creates.
     */
    private LinearLayout.LayoutParams textParams;
    /**
     * The container that setData appends to; it is cleared once in onCreate, so report views start
     * from an empty layout.
     */
    LinearLayout holder;
    private SharedPref sharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.soul_number);
        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();

        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so a March date gives 2 and is stored here as 3.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);

        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Back cannot dismiss the dialog, so it stays up until a response handler calls dismiss().
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);

        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth()
                + "/" + activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Clears the container once, so later setData calls only ever append to it.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Runs last in onCreate, because the response handler uses pD, holder and textParams,
        // which must already exist.
        callAPI(SoulNumber.this);
    }

    /**
     * Without connectivity it shows a toast and finishes the activity. The later else branch is
     * reached only if connectivity changes between the two isInternet checks.
     */
    private void callAPI(final Activity t) {
        if (Utils.isInternet(this)) {

        } else {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // The request body holds the lang preference, which defaults to en, and first_name. A
        // JSONException from put is only logged, so the request still goes out with whatever keys
        // were added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            jsonObject.put("first_name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            // Shown before execute so that it covers the whole request. Every branch of the
            // handler below ends in dismiss, otherwise the screen would stay covered.
            pD.show();
            new SendPostRequest("https://www.numbers-app.example/api_num/v1/get_soul_number",
                    new SendPostRequest.PostResponse() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);

                                // Any status other than 200 adds no views and only hides the
                                // dialog.
                                if (obj.getString("status").equals("200")) {
                                    if (response != null) {
                                        try {
                                            JSONObject obj2 = new JSONObject(response);
                                            // A missing lucky_details key throws into the inner
                                            // catch, which still dismisses the dialog.
                                            JSONObject jsonObject1 = obj2.getJSONObject("lucky_details");

                                            Boolean err = jsonObject1.getBoolean("error");
                                            // Views are built only when the error flag is false.
                                            // When it is true, nothing is added and the dialog is
                                            // just dismissed.
                                            if (!err) {
                                                JSONArray namearr = jsonObject1.getJSONArray("name_report");
                                                // Passes the array as JSON text, which setData
                                                // parses again.
                                                setData(namearr.toString(), t);
                                            }
                                            pD.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            pD.dismiss();
                                        }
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
     * Parses nameRes as an array. For each entry it appends, in order: a red bold title with the
     * number, the description, a bordered master-number badge when master is true, the meaning, a
     * bold heading repeating the number, and the details rendered from HTML. A missing key throws
     * a JSONException, which stops the loop and is only logged; views already added stay in place.
     */
    private void setData(String nameRes, Activity t) {

        try {
            JSONArray jsonArray = new JSONArray(nameRes);

            for (int k = 0; k < jsonArray.length(); k++) {

                // Each element is read as a string and parsed again. This works for object
                // elements because getString returns their JSON text.
                JSONObject jsonObject = new JSONObject(jsonArray.getString(k));

                TextView textView = new TextView(t);
                textView.setLayoutParams(textParams);
                textView.setText(jsonObject.getString("title") + " " + jsonObject.getString("number"));
                // setPadding takes raw pixels, while setTextSize values are in sp.
                textView.setPadding(30, 38, 30, 8);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#ff0000"));
                holder.addView(textView);

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                textView.setText(jsonObject.getString("description"));
                textView.setPadding(30, 28, 30, 8);
                textView.setTextSize(14);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textView);

                // getBoolean requires the master key. If it is absent, this entry and all later
                // entries are skipped by the catch.
                Boolean master = jsonObject.getBoolean("master");
                if (master) {
                    textView = new TextView(t);
                    textView.setLayoutParams(textParams);
                    textView.setText(getResources().getString(R.string.master_number) + " ");
                    textView.setTextSize(16);

                    GradientDrawable border = new GradientDrawable();
                    border.setCornerRadius(5); // 5 is the radius. Increase to get broder circle.
                    // GradientDrawable.setPadding exists only from API 29, so older devices get
                    // the border without inner padding.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        border.setPadding(30, 20, 30, 20);
                    }
                    border.setStroke(3, Color.BLACK); //black border with full opacity

                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setLineSpacing(1.2f, 1.2f);
                    textView.setTextColor(Color.parseColor("#ff0000"));
                    // The drawable supplies the border; this view keeps its default padding
                    // because none is set here.
                    textView.setBackground(border);

                    holder.addView(textView);
                }

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                textView.setText(jsonObject.getString("meaning"));
                textView.setPadding(30, 28, 30, 8);
                textView.setTextSize(14);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textView);

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                // The heading repeats the entry's number after the localized label.
                textView.setText(getResources().getString(R.string.meaning_of_soul_number) + " " + jsonObject.getString("number"));
                textView.setPadding(30, 28, 30, 8);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textView);

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                // details holds HTML. Compact mode separates block elements with single line
                // breaks.
                textView.setText(Html.fromHtml(jsonObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));
                textView.setPadding(30, 8, 30, 20);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Home finishes the activity and returns to the previous screen. The other ids open base
     * screens or call Utils helpers. Returning true reports every item as handled, including ids
     * that match no branch.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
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
            Intent i = new Intent(this, Settings.class);
            startActivity(i);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store page for this app, built from its own package name, through
            // ACTION_VIEW.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(i);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu whose ids onOptionsItemSelected matches.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
