/*
 * Shows a lucky-number report for the active user. onCreate fills the name and birth-date headers
 * from the ActiveUser singleton and clears the dataHolder layout, then callAPI posts the user's
 * birth date and name, with the saved language, through SendPostRequest. When the reply has status
 * "200" and lucky_details reports no error, the callback appends a heading, then one
 * number-and-title row for each entry of the name_report, categories and purpose arrays, then a
 * text section for each entry of those same arrays in the same order. Every view is appended to
 * holder, so the screen order follows the call order. The options menu opens the app's shared
 * screens.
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

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LuckyNumber extends AppCompatActivity {
    /**
     * Container that every generated view is appended to; it is emptied once in onCreate before
     * the request starts.
     */
    LinearLayout holder;
    private SharedPref sharedPref;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private int pad6;
    private int pad8;
    private int pad10;
    private int pad12;
    private int pad14;
    private int pad16;
    /**
     * textParams is built once in onCreate and shared by all full-width text views; textParams1
     * and textParams2 are rebuilt for each icon row in makeIconsList.
     */
    private LinearLayout.LayoutParams textParams, textParams1, textParams2;
    ProgressDialog pD;
    private ApiInterface apiInterface, apiInterfacePlace;
    private int dayOfMonth;
    private int month;
    private int year;
    /**
     * This starting value is replaced by the active user's name in onCreate, and that name is sent
     * as first_name.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private Calendar today;
    private Calendar calendar;
    /**
     * Sets up the screen state in the order the response callback depends on: holder emptied and
     * textParams built before callAPI runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_number);
        getSupportActionBar().setTitle(R.string.lucky_number);
        sharedPref=new SharedPref(this);
        activeDate=ActiveDate.getInstance();
        activeUser=ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero, so 1 is added; a date in March gives 2 + 1 = 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName=activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD=new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView)findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name)+": "+pName);
        ((TextView)findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"/"+activeUser.getMonth()+"/"+activeUser.getYear());
        holder= findViewById(R.id.dataHolder);
        // Emptied before the request so the callback appends to a blank container rather than
        // after the layout's own children.
        holder.removeAllViews();
        pad6= Utils.dpToPx(6,this);
        pad8= Utils.dpToPx(8,this);
        pad10= Utils.dpToPx(10,this);
        pad12= Utils.dpToPx(12,this);
        pad14= Utils.dpToPx(14,this);
        pad16= Utils.dpToPx(16,this);
        // Must exist before callAPI, because the response callback and setData apply these params
        // to their views.
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        callAPI(this);
    }

    /**
     * Builds the request body and starts the post; all view building happens later, inside the
     * response callback.
     */
    private void callAPI(final Activity activity) {
        // With no connection the screen closes at once, since nothing could be shown; the return
        // keeps the request from being built after finish.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String url="https://www.astro-service.example/api_num/v1/get_lucky_number";
        JSONObject data = new JSONObject();
        try {
            // Sends the language saved under "lang", or "en" when none is stored.
            data.put("lang",sharedPref.getString("lang","en"));
            // Birth date parts are sent as strings by joining them to an empty string; day 5
            // becomes "5".
            data.put("date",""+activeUser.getDay());
            data.put("month",""+activeUser.getMonth());
            data.put("year",""+activeUser.getYear());
            data.put("first_name",pName);
        } catch (JSONException e) {
            // A failed put is only logged, so the request still goes out with whichever fields
            // were added.
            e.printStackTrace();
        }
        // The connection is checked a second time here; this else branch only shows a toast and
        // leaves the screen open.
        if (Utils.isInternet(this)) {
            SendPostRequest psr = new SendPostRequest(url,
                    new SendPostRequest.PostResponse() {
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                            // status is compared as a string, so only "200" continues; any other
                            // status, or a reply that isn't a JSON object, adds nothing to the
                            // screen.
                            String status = jsonObject.getString("status");
                            if (status.equals("200")) {

                                    if (response != null) {
                                        try {
                                            JSONObject resultObj = new JSONObject(response);
                                            JSONObject data = resultObj.getJSONObject("lucky_details");
                                            // Views are added only when lucky_details.error is
                                            // false; org.json getBoolean accepts a JSON boolean or
                                            // the strings "true" and "false".
                                            if(!Boolean.valueOf(data.getBoolean("error")))
                                            {
                                                TextView topSpacer = new TextView(activity);
                                                topSpacer.setLayoutParams(textParams);
                                                topSpacer.setText(getResources().getString(R.string.lucky_number_summary)+":");
                                                // These paddings are raw pixels, not the dp values
                                                // converted in onCreate.
                                                topSpacer.setPadding(30, 38, 30, 8);
                                                topSpacer.setTextSize(16);
                                                topSpacer.setTypeface(Typeface.DEFAULT_BOLD);
                                                topSpacer.setLineSpacing(1.2f, 1.2f);
                                                topSpacer.setTextColor(Color.parseColor("#"+"ff0000"));
                                                holder.addView(topSpacer);

                                                // All icon rows for the three arrays come first,
                                                // then all text sections; a JSONException from
                                                // makeIconsList stops every later call, while
                                                // earlier views stay on screen.
                                                JSONArray name_report=data.getJSONArray("name_report");
                                                // Each array is passed as text because makeIconsList
                                                // and setData parse their input again.
                                                makeIconsList(name_report.toString(), activity);
                                                JSONArray categories=data.getJSONArray("categories");
                                                makeIconsList(categories.toString(), activity);
                                                JSONArray purpose=data.getJSONArray("purpose");
                                                makeIconsList(purpose.toString(), activity);


                                                // The same three arrays are read again for the text
                                                // sections, keeping the name_report, categories,
                                                // purpose order.
                                                JSONArray name_report1=data.getJSONArray("name_report");
                                                setData(name_report1.toString(),activity);
                                                JSONArray categories1=data.getJSONArray("categories");
                                                setData(categories1.toString(),activity);
                                                JSONArray purpose1=data.getJSONArray("purpose");
                                                setData(purpose1.toString(),activity);

                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                            }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });


            psr.execute(data);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Adds one horizontal row per array entry: a square tile showing "number" beside a wider box
     * showing "title". It declares JSONException instead of catching it, so a missing key ends the
     * loop and the rest of the caller's block.
     */
    private void makeIconsList(String subArray,Activity activity) throws JSONException {

        JSONArray jsonArray1=new JSONArray(subArray);
        for(int i=0;i<jsonArray1.length();i++) {
            // getString returns an object entry as its JSON text, which is parsed again here; each
            // entry must be a JSON object.
            JSONObject icondata = new JSONObject(jsonArray1.getString(i));
            LinearLayout topSpacer1 = new LinearLayout(activity);
            topSpacer1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            topSpacer1.setTop(100);
            topSpacer1.setOrientation(LinearLayout.HORIZONTAL);

            TextView topSpacer = new TextView(activity);
            // Tile is 100 by 100 pixels with weight 1 and 200-pixel side margins; the title box
            // below is 500 by 100 with weight 1, so leftover width is split by weight.
            textParams1 = new LinearLayout.LayoutParams(100,100,1f);
            textParams1.gravity= Gravity.CENTER_VERTICAL;
            textParams1.setMargins(200, 20, 200, 20);
            topSpacer.setLayoutParams(textParams1);
            topSpacer.setText(icondata.getString("number"));
            topSpacer.setGravity(Gravity.CENTER);
            topSpacer.setTextSize(20);
            topSpacer.setTypeface(Typeface.DEFAULT_BOLD);
            topSpacer.setBackground(ContextCompat.getDrawable(this,R.drawable.border_rectangle_red));
            String number=icondata.getString("number");
            // The border drawable set just above is replaced by a flat color chosen by the number,
            // compared as text; "19" gets c_1_10_19_28 and "22" gets c_22.
            if(number.equals("1")|| number.equals("10") || number.equals("19") || number.equals("28"))
            {
                topSpacer.setBackgroundResource(R.color.c_1_10_19_28);
            }
            else if(number.equals("2") || number.equals("20"))
            {
                topSpacer.setBackgroundResource(R.color.c_2_20);
            }
            else if(number.equals("3") || number.equals("12") || number.equals("21") || number.equals("30"))
            {
                topSpacer.setBackgroundResource(R.color.c_3_12_21_30);
            }
            else if(number.equals("4") || number.equals("13") || number.equals("31"))
            {
                topSpacer.setBackgroundResource(R.color.c_4_13_31);
            }
            else if(number.equals("5") || number.equals("14") || number.equals("23"))
            {
                topSpacer.setBackgroundResource(R.color.c_5_14_23);
            }
            else if(number.equals("1") || number.equals("10") || number.equals("19") || number.equals("28"))
            {
                topSpacer.setBackgroundResource(R.color.c_1_10_19_28);
            }
            else if(number.equals("6") || number.equals("15") || number.equals("24"))
            {
                topSpacer.setBackgroundResource(R.color.c_6_15_24);
            }
            else if(number.equals("7") || number.equals("16") || number.equals("25"))
            {
                topSpacer.setBackgroundResource(R.color.c_7_16_25);
            }
            else if(number.equals("8") || number.equals("17") || number.equals("26"))
            {
                topSpacer.setBackgroundResource(R.color.c_8_17_26);
            }
            else if(number.equals("9") || number.equals("18") || number.equals("27"))
            {
                topSpacer.setBackgroundResource(R.color.c_9_18_27);
            }
            else if(number.equals("11") || number.equals("29"))
            {
                topSpacer.setBackgroundResource(R.color.c_11_29);
            }
            else if(number.equals("22"))
            {
                topSpacer.setBackgroundResource(R.color.c_22);
            }
            else
            {
                // Any value not matched above, such as "33" or "0", gets c_0.
                topSpacer.setBackgroundResource(R.color.c_0);
            }

            topSpacer.setLineSpacing(1.2f, 1.2f);
            topSpacer.setTextColor(Color.parseColor("#" + "ffffff"));
            topSpacer1.addView(topSpacer);
            TextView bottomText = new TextView(activity);
            textParams2 = new LinearLayout.LayoutParams(500,100,1f);
            textParams2.gravity= Gravity.CENTER_VERTICAL;
            textParams2.setMargins(10, 10, 50, 10);
            bottomText.setLayoutParams(textParams2);
            bottomText.setText(icondata.getString("title"));
            bottomText.setGravity(Gravity.CENTER);
            bottomText.setTextSize(18);
            bottomText.setTypeface(Typeface.DEFAULT_BOLD);
            bottomText.setBackground(ContextCompat.getDrawable(this,R.drawable.border_rectangle));
            bottomText.setTextColor(Color.parseColor("#" + "ff0000"));
            topSpacer1.addView(bottomText);
            // The row joins holder only after both children are added, so tile and title always
            // appear together.
            holder.addView(topSpacer1);
        }
    }
    /**
     * Adds five text views per entry: a bold "title: number" heading, the description and meaning
     * as HTML, the same heading again, then details as HTML. JSON errors are caught here, so a
     * missing key ends this array only and the caller moves on to the next one.
     */
    private void setData(String subArray,Activity activity) {
        try {
            JSONArray jsonArray=new JSONArray(subArray);
            for(int i=0;i<jsonArray.length();i++)
            {
                JSONObject desc=new JSONObject(jsonArray.getString(i));
                TextView topSpacer = new TextView(activity);
                topSpacer.setLayoutParams(textParams);
                topSpacer.setText(desc.getString("title")+": "+desc.getString("number"));
                topSpacer.setPadding(30, 38, 30, 8);
                topSpacer.setTextSize(16);
                topSpacer.setTypeface(Typeface.DEFAULT_BOLD);
                topSpacer.setLineSpacing(1.2f, 1.2f);
                topSpacer.setTextColor(Color.parseColor("#"+"ff0000"));
                holder.addView(topSpacer);

                TextView details = new TextView(activity);
                details.setLayoutParams(textParams);
                // The two-argument Html.fromHtml exists from API level 24; the compact mode keeps
                // block elements close together.
                details.setText(Html.fromHtml(desc.getString("description"), Html.FROM_HTML_MODE_COMPACT));
                details.setPadding(30,28,30,8);
                details.setTextSize(14);
                details.setLineSpacing(1.2f,1.2f);
                details.setTextColor(Color.parseColor("#"+"2D2D2D"));
                holder.addView(details);

                TextView meaning = new TextView(activity);
                meaning.setLayoutParams(textParams);
                meaning.setText(Html.fromHtml(desc.getString("meaning"), Html.FROM_HTML_MODE_COMPACT));
                meaning.setPadding(30,28,30,8);
                meaning.setTextSize(14);
                meaning.setLineSpacing(1.2f,1.2f);
                meaning.setTextColor(Color.parseColor("#"+"2D2D2D"));
                holder.addView(meaning);

                TextView meaningDetails = new TextView(activity);
                meaningDetails.setLayoutParams(textParams);
                meaningDetails.setText(desc.getString("title")+": "+desc.getString("number"));
                meaningDetails.setPadding(30, 38, 30, 8);
                meaningDetails.setTextSize(16);
                meaningDetails.setTypeface(Typeface.DEFAULT_BOLD);
                meaningDetails.setLineSpacing(1.2f, 1.2f);
                meaningDetails.setTextColor(Color.parseColor("#"+"ff0000"));
                holder.addView(meaningDetails);

                TextView mDetails = new TextView(activity);
                mDetails.setLayoutParams(textParams);
                mDetails.setText(Html.fromHtml(desc.getString("details"), Html.FROM_HTML_MODE_COMPACT));
                mDetails.setPadding(30, 28, 30, 8);
                mDetails.setTextSize(14);
                mDetails.setLineSpacing(1.2f, 1.2f);
                mDetails.setTextColor(Color.parseColor("#"+"2D2D2D"));
                holder.addView(mDetails);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps each menu id to a screen or helper and returns true for every item, including ids not
     * listed, so the event always counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action-bar up arrow closes this screen and returns to the previous one.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        }
        else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        }
        else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        }
        else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        }
        else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }
        else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        else if (item.getItemId() == R.id.checkUpdate) {
            // Opens this package's store listing in whichever app handles the link.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }

        return true;
    }
    /**
     * Inflates the shared menu whose ids are handled in onOptionsItemSelected; returning true
     * makes it show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }
}
