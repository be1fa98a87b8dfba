/*
 * Shows the four pinnacle periods for the active user, fetched from a remote numerology service
 * and laid out as a table followed by one detailed section per period. onCreate reads the shared
 * ActiveUser and ActiveDate instances, fills the name and birth-date header, empties the data
 * holder and builds the layout params before it calls callAPI. callAPI posts the language
 * preference, the birth day, month and year, and the name. Its response callback passes the body
 * to setData only when the status is "200", and then dismisses the progress dialog. setData reads
 * keys c1 to c4 under "result" and builds every view, using makeTextView for the table cells.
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

import org.json.JSONException;
import org.json.JSONObject;

public class PinnacleNumber extends AppCompatActivity {
    /**
     * Replaced in onCreate by the active user's name, which is both shown in the header and sent
     * as first_name.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private Calendar today, calendar;
    private ApiInterface apiInterfacePlace, apiInterface;
    /**
     * Taken from the active date's calendar, while the request itself uses the user's birth date
     * fields.
     */
    private int d, m, y;
    /**
     * Receives every view that setData creates; onCreate empties it first so the results are the
     * only children.
     */
    LinearLayout holder;
    /**
     * textParams spans the full width for headings and descriptions, and textParamsValue is shared
     * by every table cell.
     */
    private LinearLayout.LayoutParams textParams, textParamsValue;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    /**
     * Shown just before the request is sent and dismissed from the response callback.
     */
    ProgressDialog pD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.pinnacle_number);
        sharedPref = new SharedPref(PinnacleNumber.this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so March reads as 2 and is stored here as 3.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // The dialog cannot be dismissed by the user, so it stays up until the response callback
        // dismisses it.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView)findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) +": " + pName);
        ((TextView)findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " +
                activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A width of 0 with weight 1 makes the cells in a row split its width equally: three cells
        // each get a third.
        textParamsValue = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        // The activity is passed on so that the callback can hand it to setData for building
        // views.
        callAPI(this);
    }
    private void callAPI(Activity activity) {
        // When the device is offline, the toast is shown and the activity closes before any
        // request is built, so the later else branch only runs if connectivity drops between the
        // two checks.
        if(!Utils.isInternet(PinnacleNumber.this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject postDataParams = new JSONObject();

        try {
            postDataParams.put("lang", sharedPref.getString("lang", "en"));
            // Birth date parts are sent as plain strings, so day 5 goes out as "5" with no zero
            // padding.
            postDataParams.put("date",  activeUser.getDay()+"");
            postDataParams.put("month",  activeUser.getMonth()+"");
            postDataParams.put("year",  activeUser.getYear()+"");
            postDataParams.put("first_name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utils.isInternet(PinnacleNumber.this)) {
            // Shown before execute so that it is already visible while the request is pending.
            pD.show();
            // The callback receives the raw response body as a string.
            new SendPostRequest("https://www.numerology-api.example/api_num/v1/get_pinnacle_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // The status is compared as the string "200", and only that value reaches
                        // setData. A body with no status key throws here, and the outer catch then
                        // dismisses the dialog.
                        if (jsonObject.getString("status").equals("200")) {
                            if (result != null) {
                                try {
                                    JSONObject jsonObject1 = new JSONObject(result);
                                    // setData runs before the dismiss, so the dialog stays up
                                    // while the views are being built.
                                    setData(jsonObject1.toString(), activity);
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
            }).execute(postDataParams);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Expects a "result" object holding c1 to c4, each with start, end, number and details. A
     * missing key throws, and the catch at the end keeps any views already added, such as the
     * heading, which is added before c1 is looked up.
     */
    private void setData(String s, Activity activity) {

        try {
            JSONObject numberResult = new JSONObject(s);
            JSONObject result = numberResult.getJSONObject("result");

            TextView heading = new TextView(activity);
            heading.setLayoutParams(textParams);
            heading.setText(getResources().getString(R.string.your_pinnacle_no) + ":");
            heading.setPadding(30, 38, 30, 8);
            heading.setTextSize(16f);
            heading.setTypeface(Typeface.DEFAULT_BOLD);
            heading.setLineSpacing(1.2f, 1.2f);
            heading.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(heading);

            // Each row holds one period: column 0 is its ordinal 1 to 4, column 1 is "start to
            // end", and column 2 is its number. For example, start "0" and end "32" give "0 to
            // 32".
            String[][] pinnacle = new String[4][3];
            pinnacle[0][0] ="1";
            pinnacle[1][0] ="2";
            pinnacle[2][0] ="3";
            pinnacle[3][0] ="4";
            JSONObject part = result.getJSONObject("c1");
            JSONObject part1 = result.getJSONObject("c2");
            JSONObject part2 = result.getJSONObject("c3");
            JSONObject part3 = result.getJSONObject("c4");
            pinnacle[0][1] =part.getString("start") + " to " + part.getString("end");
            pinnacle[1][1] =part1.getString("start") + " to " + part1.getString("end");
            pinnacle[2][1] =part2.getString("start") + " to " + part2.getString("end");
            pinnacle[3][1] =part3.getString("start") + " to " + part3.getString("end");

            pinnacle[0][2] =part.getString("number");
            pinnacle[1][2] =part1.getString("number");
            pinnacle[2][2] =part2.getString("number");
            pinnacle[3][2] =part3.getString("number");

            LinearLayout tableRow = new LinearLayout(activity);
            tableRow.setOrientation(LinearLayout.HORIZONTAL);
            tableRow.setPadding(20,48,10,8);
            tableRow.setBackgroundResource(R.drawable.vr_cell_bg);
            // setBackgroundColor replaces the drawable set on the line above with a plain grey
            // fill.
            tableRow.setBackgroundColor(Color.parseColor("#f3f3f3"));
            tableRow.addView(makeTextView("Pinnacle", false, "header", activity));
            tableRow.addView(makeTextView("Age Span", false, "header", activity));
            tableRow.addView(makeTextView("Pinnacle Number", false, "header", activity));
            holder.addView(tableRow);
            // i runs from 0 to 3 inclusive, matching the four rows of the array.
            for(int i=0; i<=3; i++)
            {
                LinearLayout tableRowData = new LinearLayout(activity);
                tableRowData.setOrientation(LinearLayout.HORIZONTAL);
                tableRowData.setPadding(30,10,30,8);
                tableRowData.setBackgroundResource(R.drawable.vr_cell_bg);
                // Odd indexes (rows 1 and 3, which are pinnacles 2 and 4) get the grey fill in
                // place of the cell drawable, and the other rows keep the drawable.
                if(i%2!=0)
                    tableRowData.setBackgroundColor(Color.parseColor("#f3f3f3"));
                // This y is local to the loop and hides the y field only inside it; the cells are
                // added in column order 0, 1, 2.
                for(int y=0; y<3; y++)
                {
                    tableRowData.addView(makeTextView(pinnacle[i][y], false, "data", activity));

                }
                holder.addView(tableRowData);
            }

            // After the table, one section per period follows, in order c1 to c4, each with a bold
            // number line and its details.
            TextView head = new TextView(activity);
            head.setLayoutParams(textParams);
            head.setText(getResources().getString(R.string.report_result) +" ");
            head.setPadding(30, 48, 30, 8);
            head.setTextSize(16f);
            head.setTypeface(Typeface.DEFAULT_BOLD);
            head.setLineSpacing(1.2f, 1.2f);
            head.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(head);


            TextView ppHead = new TextView(activity);
            ppHead.setLayoutParams(textParams);
            // The "Pinnacle No : " label is a literal and is not taken from string resources,
            // unlike the headings above.
            ppHead.setText("Pinnacle No : " +part.getString("number"));
            ppHead.setPadding(30, 28, 30, 8);
            ppHead.setTextSize(16f);
            ppHead.setTypeface(Typeface.DEFAULT_BOLD);
            ppHead.setLineSpacing(1.2f, 1.2f);
            ppHead.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(ppHead);

            TextView pDesc = new TextView(activity);
            pDesc.setLayoutParams(textParams);
            // The details are rendered as HTML. This two-argument Html.fromHtml form exists from
            // API level 24.
            pDesc.setText( Html.fromHtml(part.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            pDesc.setPadding(30, 28, 30, 8);
            pDesc.setTextSize(14f);
            pDesc.setLineSpacing(1.2f, 1.2f);
            pDesc.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(pDesc);

            TextView ppHead1 = new TextView(activity);
            ppHead1.setLayoutParams(textParams);
            ppHead1.setText("Pinnacle No : " +part1.getString("number"));
            ppHead1.setPadding(30, 28, 30, 8);
            ppHead1.setTextSize(16f);
            ppHead1.setTypeface(Typeface.DEFAULT_BOLD);
            ppHead1.setLineSpacing(1.2f, 1.2f);
            ppHead1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(ppHead1);

            TextView pDesc1 = new TextView(activity);
            pDesc1.setLayoutParams(textParams);
            pDesc1.setText( Html.fromHtml(part1.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            pDesc1.setPadding(30, 28, 30, 8);
            pDesc1.setTextSize(14f);
            pDesc1.setLineSpacing(1.2f, 1.2f);
            pDesc1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(pDesc1);

            TextView ppHead2 = new TextView(activity);
            ppHead2.setLayoutParams(textParams);
            ppHead2.setText("Pinnacle No : " +part2.getString("number"));
            ppHead2.setPadding(30, 28, 30, 8);
            ppHead2.setTextSize(16f);
            ppHead2.setTypeface(Typeface.DEFAULT_BOLD);
            ppHead2.setLineSpacing(1.2f, 1.2f);
            ppHead2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(ppHead2);

            TextView pDesc2 = new TextView(activity);
            pDesc2.setLayoutParams(textParams);
            pDesc2.setText( Html.fromHtml(part2.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            pDesc2.setPadding(30, 28, 30, 8);
            pDesc2.setTextSize(14f);
            pDesc2.setLineSpacing(1.2f, 1.2f);
            pDesc2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(pDesc2);

            TextView ppHead3 = new TextView(activity);
            ppHead3.setLayoutParams(textParams);
            ppHead3.setText("Pinnacle No : " +part3.getString("number"));
            ppHead3.setPadding(30, 28, 30, 8);
            ppHead3.setTextSize(16f);
            ppHead3.setTypeface(Typeface.DEFAULT_BOLD);
            ppHead3.setLineSpacing(1.2f, 1.2f);
            ppHead3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(ppHead3);

            TextView pDesc3 = new TextView(activity);
            pDesc3.setLayoutParams(textParams);
            pDesc3.setText( Html.fromHtml(part3.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            pDesc3.setPadding(30, 28, 30, 8);
            pDesc3.setTextSize(14f);
            pDesc3.setLineSpacing(1.2f, 1.2f);
            pDesc3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(pDesc3);

        } catch (JSONException e) {
            // No message is shown on a parse failure, and the views added before the failing key
            // stay in the holder.
            e.printStackTrace();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Handles the up arrow enabled in onCreate by closing this screen.
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(PinnacleNumber.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(PinnacleNumber.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(PinnacleNumber.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(PinnacleNumber.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(PinnacleNumber.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(PinnacleNumber.this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's own package name through an ACTION_VIEW
            // intent.
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(marketIntent);
        }
        return true;
    }
    /**
     * Header cells get the table header background and bold text. Both kinds share
     * textParamsValue, so each cell takes an equal share of its row.
     */
    private TextView makeTextView(String text, boolean heads, String type, Activity activity) {
        TextView tv = new TextView(activity);
        if(type.equals("header")) {
            tv.setBackgroundResource(R.color.table_headcell_bg);
            tv.setLayoutParams(textParamsValue);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else{
            tv.setLayoutParams(textParamsValue);
        }
        tv.setTextSize(15f);
        tv.setLineSpacing(1.2f, 1.2f);
        tv.setTextColor(Color.parseColor("#2d2d2d"));
        tv.setText(text);
        tv.setPadding(3,3,3,3);
        return tv;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu whose item ids are dispatched in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
