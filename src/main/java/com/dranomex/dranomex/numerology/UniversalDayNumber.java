/*
 * Shows the universal year, month and day cycle numbers for a date that the numerology service
 * returns. onCreate fills the name and birth-date headers from ActiveUser, prepares the layout
 * params and a non-cancelable progress dialog, then calls callAPI. callAPI posts the language,
 * birth date and name. On a status of 200 the callback hands the reply to setData, which reads the
 * date inside "dated" and, for the year, then the month, then the day, appends a heading, a label
 * line and HTML details. The callback hides the dialog, and onDestroy dismisses it.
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
import com.dranomex.dranomex.utils.DateTimeConverter;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class UniversalDayNumber extends AppCompatActivity {
    //Date and Time Related Variable starts
    private Calendar today,calendar;
    private int  y, m, d;
    //Date and Time Related Variable ends

    //Active Date and User
    private ActiveDate activeDate;
    /**
     * A shared singleton whose name and birth fields supply both the headers and the request body.
     */
    private ActiveUser activeUser;

    //Place Details
    private String pName = "New Delhi" ;
    private String timeZone = "Asia/Kolkata";

    //apiInterface Variable
    private ApiInterface apiInterfacePlace,apiInterface;

    private SharedPref sharedPref;
    LinearLayout holder;
    /**
     * textParams spans the full width for the stacked result lines; textParamsValue is used only
     * by makeTextView.
     */
    private LinearLayout.LayoutParams textParams,textParamsValue;

    ProgressDialog pD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.universal_day_number);

        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Creating PlaceAPI client
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        //Setting Date Time
        today = Calendar.getInstance();
        //Intializing calendar
        calendar = activeDate.getCalendar();
        // Getting Date
        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Getting Month
        m = calendar.get(Calendar.MONTH)+1;
        // Getting Year
        y = calendar.get(Calendar.YEAR);

        pName = activeUser.getName();

        // Creating Main API client
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        // Built in onCreate so that it exists when callAPI shows it and when onDestroy dismisses
        // it.
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // The dialog is not cancelable, so only a hide call in onResponse or the dismiss in
        // onDestroy removes it, and every branch in onResponse makes a hide call.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameSetter = findViewById(R.id.nameHeaderSetter);
        nameSetter.setText(getResources().getString(R.string.name)+": "+pName);
        TextView dobSetter = findViewById(R.id.dobHeaderSetter);
        // The birth-date header puts day, month and year in that order, separated by slashes.
        dobSetter.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"/"+activeUser.getMonth()+"/"+activeUser.getYear());

        //Actual Main Work start
        holder = findViewById(R.id.dataHolder);
        // Empties the container so it holds only the views that setData appends.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 means that, in a horizontal LinearLayout, views using it split
        // the spare width by weight, so equal weights get equal widths.
        textParamsValue = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
        //Calling API for Data
        callAPI(UniversalDayNumber.this);
    }


    /**
     * With no connection it toasts and calls finish; otherwise it builds the JSON body and posts
     * it to the universal-day endpoint, and the callback fills the screen.
     */
    private void callAPI(Activity activity){
        if(!Utils.isInternet(this)){
            Toast.makeText(this,"No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
        } else {
            JSONObject postData = new JSONObject();
            try {
                // The saved language, or "en" if none is stored, selects the language of the
                // returned details.
                postData.put("lang",sharedPref.getString("lang","en"));
                // Numbers are sent as strings because of the "" concatenation.
                postData.put("date", ""+activeUser.getDay());
                postData.put("month",""+activeUser.getMonth());
                postData.put("year", ""+activeUser.getYear());
                postData.put("first_name",pName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(Utils.isInternet(this)){
                // Shown only when the request is actually sent; every path in onResponse hides it
                // again.
                pD.show();
                new SendPostRequest("https://www.numerology-api.example/api_num/v1/get_universal_day_number", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String res) {
                        try {
                            JSONObject resJson = new JSONObject(res);
                            // A status other than 200 only hides the dialog, leaving the container
                            // empty below the headers.
                            if (resJson.getString("status").equals("200") && res!=null) {
                                try {
                                    JSONObject resJson2 = new JSONObject(res);
                                    setData(resJson2.toString(),activity);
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
                }).execute(postData);
            } else {
                // Unlike the offline branch at the start, this one leaves the activity open.
                Toast.makeText(this,"Either you internet is not connected or Speed is slow",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * getString on "dated" yields its JSON text, which is parsed again to read "date"; that string
     * is formatted from "yyyy-MM-dd HH:mm:ss" into a different pattern for each heading. A missing
     * key stops the method at that point, and views added earlier remain.
     */
    private void setData(String res,Activity activity) {
        try {
            JSONObject resJson = new JSONObject(res);

            TextView textI = new TextView(activity);
            textI.setLayoutParams(textParams);
            // The first heading gets 38 pixels of top padding, and later section headings get 48,
            // which separates the year, month and day sections.
            textI.setText(getResources().getString(R.string.following_universal_influence)+" "+DateTimeConverter.DateTimeStringToDateFormat(new JSONObject(resJson.getString("dated")).getString("date"),"yyyy-MM-dd HH:mm:ss","EEEE, dd MMM yyyy"));
            textI.setPadding(30,38,30,8);
            textI.setTextSize(16);
            textI.setTypeface(Typeface.DEFAULT_BOLD);
            textI.setLineSpacing(1.2F,1.2F);
            textI.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textI);

            TextView textK = new TextView(activity);
            textK.setLayoutParams(textParams);
            // The year heading keeps only the year of the returned date and appends the year_cycle
            // value.
            textK.setText("The year "+DateTimeConverter.DateTimeStringToDateFormat(new JSONObject(resJson.getString("dated")).getString("date"),"yyyy-MM-dd HH:mm:ss","yyyy")+" cycle number is the number : "+resJson.getString("year_cycle"));
            textK.setPadding(30,48,30,8);
            textK.setTextSize(16);
            textK.setTypeface(Typeface.DEFAULT_BOLD);
            textK.setLineSpacing(1.2F,1.2F);
            textK.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textK);

            TextView textL = new TextView(activity);
            textL.setLayoutParams(textParams);
            // Label line: the "number" resource, the year cycle, then the universal-year resource
            // and a colon.
            textL.setText(getResources().getString(R.string.number)+" "+resJson.getString("year_cycle")+" "+getResources().getString(R.string.universal_year_number)+" :");
            textL.setPadding(30,28,30,8);
            textL.setTextSize(16);
            textL.setTypeface(Typeface.DEFAULT_BOLD);
            textL.setLineSpacing(1.2F,1.2F);
            textL.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textL);

            TextView textM = new TextView(activity);
            textM.setLayoutParams(textParams);
            // The HTML in year_details is rendered as styled text at 14sp, smaller than the bold
            // 16sp lines.
            textM.setText(Html.fromHtml(resJson.getString("year_details"), Html.FROM_HTML_MODE_COMPACT));
            textM.setPadding(30,28,30,8);
            textM.setTextSize(14);
            textM.setLineSpacing(1.2F,1.2F);
            textM.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textM);

            TextView textKK = new TextView(activity);
            textKK.setLayoutParams(textParams);
            // "MM yyyy" prints the month as a number, followed by the year.
            textKK.setText(getResources().getString(R.string.the_month)+" "+DateTimeConverter.DateTimeStringToDateFormat(new JSONObject(resJson.getString("dated")).getString("date"),"yyyy-MM-dd HH:mm:ss","MM yyyy")+" cycle number is the number : "+resJson.getString("month_cycle"));
            textKK.setPadding(30,48,30,8);
            textKK.setTextSize(16);
            textKK.setTypeface(Typeface.DEFAULT_BOLD);
            textKK.setLineSpacing(1.2F,1.2F);
            textKK.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textKK);

            TextView textLL = new TextView(activity);
            textLL.setLayoutParams(textParams);
            // Same label layout as the year section, using month_cycle and the universal-month
            // resource.
            textLL.setText(getResources().getString(R.string.number)+" "+resJson.getString("month_cycle")+" "+getResources().getString(R.string.universal_month_number)+" : ");
            textLL.setPadding(30,28,30,8);
            textLL.setTextSize(16);
            textLL.setTypeface(Typeface.DEFAULT_BOLD);
            textLL.setLineSpacing(1.2F,1.2F);
            textLL.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textLL);

            TextView textMM = new TextView(activity);
            textMM.setLayoutParams(textParams);
            // The month section's HTML details from month_details.
            textMM.setText(Html.fromHtml(resJson.getString("month_details"), Html.FROM_HTML_MODE_COMPACT));
            textMM.setPadding(30,28,30,8);
            textMM.setTextSize(14);
            textMM.setLineSpacing(1.2F,1.2F);
            textMM.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textMM);

            TextView textKKK = new TextView(activity);
            textKKK.setLayoutParams(textParams);
            // "dd MM yyyy" prints day, month and year all as numbers.
            textKKK.setText("The Day "+DateTimeConverter.DateTimeStringToDateFormat(new JSONObject(resJson.getString("dated")).getString("date"),"yyyy-MM-dd HH:mm:ss","dd MM yyyy")+" cycle number is the number : "+resJson.getString("day_cycle"));
            textKKK.setPadding(30,48,30,8);
            textKKK.setTextSize(16);
            textKKK.setTypeface(Typeface.DEFAULT_BOLD);
            textKKK.setLineSpacing(1.2F,1.2F);
            textKKK.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textKKK);

            TextView textLLL = new TextView(activity);
            textLLL.setLayoutParams(textParams);
            // Unlike the two labels before it, this one starts with a literal "Number " instead of
            // the string resource.
            textLLL.setText("Number "+resJson.getString("day_cycle")+" "+getResources().getString(R.string.universal_day_number)+" : ");
            textLLL.setPadding(30,28,30,8);
            textLLL.setTextSize(16);
            textLLL.setTypeface(Typeface.DEFAULT_BOLD);
            textLLL.setLineSpacing(1.2F,1.2F);
            textLLL.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textLLL);

            TextView textMMM = new TextView(activity);
            textMMM.setLayoutParams(textParams);
            // The day section's HTML details from day_details close the screen's content.
            textMMM.setText(Html.fromHtml(resJson.getString("day_details"), Html.FROM_HTML_MODE_COMPACT));
            textMMM.setPadding(30,28,30,8);
            textMMM.setTextSize(14);
            textMMM.setLineSpacing(1.2F,1.2F);
            textMMM.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textMMM);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home closes the screen and the other known ids open screens or call Utils helpers; every
        // selection returns true.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() ==  R.id.about) {
            //Showing About Page
            startActivity(new Intent(this,About.class));
        } else if (item.getItemId() ==  R.id.contact) {
            startActivity(new Intent(this,Contact.class));
        } else if (item.getItemId() ==  R.id.rate) {
            Utils.showRateAppDialogIfNeeded(UniversalDayNumber.this);
        } else if (item.getItemId() ==  R.id.feedback) {
            //showing feedback form
            startActivity(new Intent(this,Feedback.class));
        }else if (item.getItemId() ==  R.id.setting) {
            //showing settings page
            startActivity(new Intent(this,Settings.class));
        }else if (item.getItemId() ==  R.id.share) {
            Utils.shareApp(UniversalDayNumber.this);
        }else if (item.getItemId() ==  R.id.checkUpdate) {
            //opening the app's store page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

        }
        return true;
    }

    /**
     * Builds a table-cell TextView: a type of "header" adds the header background and bold text,
     * and any other type gets plain styling; both kinds use the weighted textParamsValue so that
     * cells share a row's width.
     */
    private TextView makeTextView(String text, boolean bigText, String type,Activity activity) {
        TextView tv = new TextView(activity);
        if(type.equals("header")) {
            tv.setBackgroundResource(R.color.table_headcell_bg);
            tv.setLayoutParams(textParamsValue);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setLayoutParams(textParamsValue);
        }
        tv.setTextSize(15);tv.setLineSpacing(1.2F,1.2F);
        tv.setTextColor(Color.parseColor("#2d2d2d"));
        tv.setText(text);
        // The 3-pixel padding on every side keeps the cell text off its edges and its background.
        tv.setPadding(3,3,3,3);
        return tv;
    }

    @Override
    protected void onDestroy() {
        // hide only makes the dialog invisible, so dismiss removes it from the window before the
        // activity goes.
        pD.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

}
