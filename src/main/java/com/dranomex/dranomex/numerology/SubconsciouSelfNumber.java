/*
 * Shows the subconscious-self-number report for the active user. onCreate fills the headers,
 * prepares a progress dialog and calls callAPI, which posts lang and name as JSON through
 * SendPostRequest. On a status of 200, the whole response object goes to setData. setData adds a
 * heading, then one row of two circled cells (a character and its digit) for each non-space entry
 * of result.name. It then adds nine Yes/No lines for digits 1 to 9 from represented_number, and
 * finally a heading and HTML text for each report entry. holder and textParams must be set before
 * callAPI, because setData uses both.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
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

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubconsciouSelfNumber extends AppCompatActivity {
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar calendar;
    private int d, m, y;
    private Calendar today;

    private ApiInterface apiInterface;
    private int pad16, pad14, pad12, pad10, pad8, pad6;

    ProgressDialog pD;

    private ApiInterface apiInterfacePlace;

    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";

    /**
     * textParams is the full-width set made in onCreate. textParams1 is reassigned for each
     * character row in setData and shared by that row's two cells.
     */
    private LinearLayout.LayoutParams textParams, textParams1;
    LinearLayout holder;
    /**
     * Supplies the lang preference for the request body.
     */
    private SharedPref sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.subconscious_self_number);
        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();

        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so it is shifted to 1 to 12.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);

        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Back cannot dismiss the dialog, so it stays up until the response handler calls dismiss().
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);

        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth()
                + "/" + activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Clears the container once, so setData only appends to an empty layout.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Called last, after pD, holder and textParams exist, since the response handler needs all
        // three.
        callAPI(SubconsciouSelfNumber.this);
    }

    /**
     * With no connectivity it shows a toast, finishes the activity and returns before any request
     * is built.
     */
    private void callAPI(final Activity t) {
        if (Utils.isInternet(this)) {

        } else {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            // The body key is name here, while the soul-number request sends first_name.
            jsonObject.put("name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            // Shown before execute. Each handled outcome below dismisses it.
            pD.show();
            new SendPostRequest("https://www.numbers-app.example/api_num/v1/get_subconscious_self_number",
                    new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Unparseable text throws into the outer catch, which logs the error and
                        // dismisses the dialog.
                        JSONObject obj = new JSONObject(response);

                        // The status must read as the text "200". Any other status adds no views and
                        // only hides the dialog.
                        if (obj.getString("status").equals("200")) {
                            if (response != null) {
                                    // Passes the full object as text, because setData reads
                                    // result, represented_number and report from its top level.
                                    setData(obj.toString(), t);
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
     * Builds every view from one parsed response, in this order: heading, character rows, nine
     * digit lines, report sections. A JSONException at any step stops the rest and is only logged,
     * so views already added stay in place.
     */
    private void setData(String nameRes, Activity t) {

        try {
            JSONObject jsonObject = new JSONObject(nameRes);

            // result must be an object holding the name array. This lookup comes before the first
            // addView, so a missing key adds nothing at all.
            JSONObject jsonObject1 = jsonObject.getJSONObject("result");
            TextView textView = new TextView(t);
            textView.setLayoutParams(textParams);
            textView.setText(getResources().getString(R.string.subconscious_self_number) + ":");
            textView.setPadding(30, 38, 30, 8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f, 1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);

            JSONArray jsonArray = jsonObject1.getJSONArray("name");
            for (int k = 0; k < jsonArray.length(); k++) {
                String value = jsonArray.getJSONObject(k).getString("char");
                // Only an entry whose char is exactly one space is skipped. Any other value,
                // including an empty string, gets a row.
                if (!value.equals(" ")) {
                    LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    LinearLayout mRow = new LinearLayout(t);
                    mRow.setLayoutParams(textParams2);
                    mRow.setOrientation(LinearLayout.HORIZONTAL);

                    textView = new TextView(t);
                    // Fixed 100 by 100 pixel cells with weight 1 and 200 px side margins. The same
                    // params object is set on both cells, so changing it later changes both.
                    textParams1 = new LinearLayout.LayoutParams(100, 100, 1f);
                    textParams1.gravity = Gravity.CENTER;
                    textParams1.setMargins(200, 20, 200, 20);
                    textView.setLayoutParams(textParams1);
                    textView.setText(jsonArray.getJSONObject(k).getString("char"));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(20);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    // The circle_result drawable gives each cell its background, with the text
                    // drawn in white on it.
                    Drawable res = ContextCompat.getDrawable(this, R.drawable.circle_result);
                    textView.setBackground(res);
                    textView.setLineSpacing(1.2f, 1.2f);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    mRow.addView(textView);

                    textView = new TextView(t);
                    textView.setLayoutParams(textParams1);
                    // The second cell shows the digit paired with that character.
                    textView.setText(jsonArray.getJSONObject(k).getString("digit"));
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(20);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setBackground(res);
                    textView.setLineSpacing(1.2f, 1.2f);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    mRow.addView(textView);

                    holder.addView(mRow);
                }
            }

            // represented_number is read with getString and then parsed. This accepts either JSON
            // text or an array, since getString returns an array's JSON text.
            JSONArray jsonArray1 = new JSONArray(jsonObject.getString("represented_number"));
            ArrayList<String> representArr = new ArrayList<String>();

            for (int f = 0; f < jsonArray1.length(); f++) {
                // Copies every entry as a string, so that the loop below can parse each one as an
                // int.
                representArr.add(jsonArray1.getString(f));
            }

            // A digit counts as present when its entry in represented_number is positive
            for (int a = 1; a <= 9; a++) {
                LinearLayout.LayoutParams textParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LinearLayout mRow = new LinearLayout(t);
                mRow.setLayoutParams(textParams3);
                mRow.setOrientation(LinearLayout.HORIZONTAL);

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                // Reads position a for a from 1 to 9, so index 0 is never shown and the array
                // needs at least ten integer entries. For example, an entry of 2 at position 5
                // prints Number 5: Yes, and 0 prints No.
                int value = Integer.parseInt(representArr.get(a));
                String yes = value <= 0 ? "No" : "Yes";

                textView.setText("Number " + a + ": " + yes);
                textView.setPadding(30, 28, 30, 8);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#2d2d2d"));
                // Only the text line is added to holder; the row built above holds no views.
                holder.addView(textView);
            }

            // Each report entry supplies a key, shown in the heading, and an HTML value, shown
            // below it.
            JSONArray resultArr = jsonObject.getJSONArray("report");

            for (int k = 0; k < resultArr.length(); k++) {

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                textView.setText(getResources().getString(R.string.numerology_of_subconscious_self_number) + ": " + resultArr.getJSONObject(k).getString("key"));
                textView.setPadding(30, 38, 30, 8);
                textView.setTextSize(16);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#ff0000"));
                holder.addView(textView);

                textView = new TextView(t);
                textView.setLayoutParams(textParams);
                // value is HTML, rendered in compact mode, which separates block elements with
                // single line breaks.
                textView.setText(Html.fromHtml(resultArr.getJSONObject(k).getString("value"), Html.FROM_HTML_MODE_COMPACT));
                textView.setPadding(30, 28, 30, 8);
                textView.setTextSize(14);
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textView);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Home finishes the activity. The other ids open base screens or Utils helpers, and every item
     * returns true.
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
            // Opens this app's store page, built from its package name.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(i);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu whose ids are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
