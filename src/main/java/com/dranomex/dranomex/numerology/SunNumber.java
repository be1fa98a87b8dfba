/*
 * Shows the sun number for the active user, computed by a remote numerology service. onCreate
 * fills the name and birth-date headers from the ActiveUser singleton, clears the result container
 * and then calls callAPI. callAPI posts the language, birth day, month, year and name as JSON,
 * showing a progress dialog while it waits. On a status of 200 the callback passes the reply text
 * to setData, which appends four TextViews to the holder layout. The options menu opens the app's
 * common screens or helpers.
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

public class SunNumber extends AppCompatActivity {
    //Date and Time Related Variable starts
    private Calendar today,calendar;
    /**
     * Day, month (shifted to 1 to 12) and year of the ActiveDate calendar; the request below sends
     * the ActiveUser birth fields, not these.
     */
    private int  y, m, d;
    //Date and Time Related Variable ends

    //Active Date and User
    private ActiveDate activeDate;
    private ActiveUser activeUser;

    //Place Details
    private String pName = "New Delhi" ;
    private String timeZone = "Asia/Kolkata";

    //apiInterface Variable
    private ApiInterface apiInterfacePlace,apiInterface;

    private SharedPref sharedPref;
    LinearLayout holder;
    /**
     * Full width and content height, shared by every TextView that setData adds; it is built in
     * onCreate before callAPI, so it exists when the reply arrives.
     */
    private LinearLayout.LayoutParams textParams;

    private int pad8,pad6,pad12, pad14, pad16,pad10;
    ProgressDialog pD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.sun_number);

        sharedPref = new SharedPref(this);
        // Both come from getInstance, so this screen reads whatever the shared instances hold now
        // rather than anything passed in its Intent.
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

        // Overwrites the field's initial value with the active user's name, which is then shown in
        // the header and sent as first_name.
        pName = activeUser.getName();

        // Creating Main API client
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        // Created before callAPI, which shows it just before the request is sent.
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // The user cannot dismiss the dialog, and every branch of onResponse dismisses it, so any new
        // branch there must dismiss it too.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameSetter = findViewById(R.id.nameHeaderSetter);
        nameSetter.setText(getResources().getString(R.string.name)+": "+pName);
        TextView dobSetter = findViewById(R.id.dobHeaderSetter);
        // Joins the user's day, month and year with slashes, in that order.
        dobSetter.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"/"+activeUser.getMonth()+"/"+activeUser.getYear());

        //Actual Main Work start
        holder = findViewById(R.id.dataHolder);
        // Clears anything the layout put in the container, so it holds only the views setData
        // adds.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //Calling API for Data
        callAPI(SunNumber.this);

    }

    /**
     * With no connection it shows a toast and closes the screen; otherwise it builds the JSON
     * body, shows the dialog and sends the POST, whose callback fills the screen.
     */
    private void callAPI(Activity activity){
        if(!Utils.isInternet(this)){
            Toast.makeText(this,"No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
        } else {
            JSONObject postData = new JSONObject();
            try {
                // Falls back to "en" when no language has been saved in SharedPref.
                postData.put("lang",sharedPref.getString("lang","en"));
                // Concatenating with "" sends each number as a JSON string, so day 5 goes out as
                // "5".
                postData.put("date", ""+activeUser.getDay());
                postData.put("month",""+activeUser.getMonth());
                postData.put("year", ""+activeUser.getYear());
                postData.put("first_name",pName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if(Utils.isInternet(this)){
                pD.show();
                new SendPostRequest("https://www.numerology-api.example/api_num/v1/get_sun_number", new SendPostRequest.PostResponse() {
                    @Override
                    public void onResponse(String res) {
                        try {
                            JSONObject resJson = new JSONObject(res);
                            // getString also turns a numeric status into text, so both 200 and
                            // "200" match. A missing status throws and lands in the catch, which
                            // dismisses the dialog.
                            if (resJson.getString("status").equals("200") && res!=null) {
                                // setData gets the reply serialised back to text and parses it
                                // again itself.
                                setData(resJson.toString(),activity);
                                pD.dismiss();
                            } else {
                                pD.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            pD.dismiss();
                        }

                    }
                }).execute(postData);
            } else {
                // In this branch the screen stays open, unlike the first connectivity check, which
                // calls finish.
                Toast.makeText(this,"Either you internet is not connected or Speed is slow",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Views are added one by one, so if a later key is missing the JSONException skips the rest,
     * while the views already added stay in the holder.
     */
    private void setData(String res,Activity activity) {
        try {
            JSONObject resJson = new JSONObject(res);
            TextView textK = new TextView(activity);
            textK.setLayoutParams(textParams);
            // Parses "d" and "m" as integers and shows their sum, so "14" and "3" display as "14 +
            // 3 = 17".
            textK.setText(
                    getResources().getString(R.string.sum_number)+": "+resJson.getString("d")+" + "+resJson.getString("m")+" = "+(Integer.parseInt(resJson.getString("d"))+Integer.parseInt(resJson.getString("m")))
            );
            // setPadding takes pixels, setTextSize(14) is in sp, and setLineSpacing(1.2F, 1.2F)
            // adds 1.2 pixels after scaling line height by 1.2.
            textK.setPadding(30,28,30,8);
            textK.setTextSize(14);
            textK.setLineSpacing(1.2F,1.2F);
            // Red marks the sum and the final result, and dark grey (#2d2d2d) marks explanatory
            // text.
            textK.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textK);

            TextView textL = new TextView(activity);
            textL.setLayoutParams(textParams);
            // The same sun_number value feeds this line and the bold result line below.
            textL.setText(getResources().getString(R.string.futher_to)+" "+resJson.getString("sun_number"));
            textL.setPadding(30,28,30,8);
            textL.setTextSize(14);
            textL.setLineSpacing(1.2F,1.2F);
            textL.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textL);

            TextView textM = new TextView(activity);
            textM.setLayoutParams(textParams);
            textM.setText(getResources().getString(R.string.sum_res_text)+" = "+resJson.getString("sun_number"));
            textM.setPadding(30,28,30,8);
            textM.setTextSize(16);
            textM.setTypeface(Typeface.DEFAULT_BOLD);
            textM.setLineSpacing(1.2F,1.2F);
            textM.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textM);

            TextView textN = new TextView(activity);
            textN.setLayoutParams(textParams);
            // The details field is rendered as HTML, so its tags become styling; fromHtml with a
            // flags argument needs API level 24 or later.
            textN.setText(Html.fromHtml(resJson.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            // The small top padding keeps the details close to the result line above.
            textN.setPadding(30,8,30,20);
            textN.setLineSpacing(1.2F,1.2F);
            textN.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textN);



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Home closes the screen and the other ids open screens or call Utils helpers; the method
     * returns true for every item, even an unmatched id, so each selection counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() ==  R.id.about) {
            //Showing About Page
            startActivity(new Intent(this,About.class));
        } else if (item.getItemId() ==  R.id.contact) {
            startActivity(new Intent(this,Contact.class));
        } else if (item.getItemId() ==  R.id.rate) {
            Utils.showRateAppDialogIfNeeded(SunNumber.this);
        } else if (item.getItemId() ==  R.id.feedback) {
            //showing feedback form
            startActivity(new Intent(this,Feedback.class));
        }else if (item.getItemId() ==  R.id.setting) {
            //showing settings page
            startActivity(new Intent(this,Settings.class));
        }else if (item.getItemId() ==  R.id.share) {
            Utils.shareApp(SunNumber.this);
        }else if (item.getItemId() ==  R.id.checkUpdate) {
            //opening the app's store page
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));

        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu appear.
        getMenuInflater().inflate(R.menu.menu,menu);
        return true;
    }

}
