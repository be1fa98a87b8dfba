/*
 * Shows whether the active user's birth date and name give a master number. onCreate fills the
 * name and birth-date headers, empties dataHolder and calls callAPI, which posts the language,
 * birth date and first name through SendPostRequest behind a blocking progress dialog. The
 * callback passes a reply with status "200" to setData and dismisses the dialog after it, on any
 * other status and when the reply fails to parse. setData reads isMaster: when true it adds a
 * heading with master_number, a number line and the HTML details; otherwise it adds a single
 * message from resources. The options menu opens the app's shared screens.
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

import org.json.JSONException;
import org.json.JSONObject;

public class MasterNumber extends AppCompatActivity {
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
     * Built once in onCreate and shared by every text view setData creates.
     */
    private LinearLayout.LayoutParams textParams;
    ProgressDialog pD;
    private ApiInterface apiInterface, apiInterfacePlace;
    private int dayOfMonth;
    private int month;
    private int year;
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private Calendar today;
    private Calendar calendar;
    /**
     * Prepares headers, container and layout params before callAPI, since the callback uses holder
     * and textParams.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.master_number);
        sharedPref=new SharedPref(this);
        activeDate=ActiveDate.getInstance();
        activeUser=ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from zero; December gives 11 + 1 = 12.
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
        // Emptied before the request so the results are the only views in the container.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        callAPI(this);
    }

    /**
     * Builds the request body, shows the dialog and starts the post; views are added later in the
     * callback.
     */
    private void callAPI(final Activity activity) {
        // With no connection the screen closes immediately; the return stops the request from
        // being built after finish.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        String url="https://www.astro-service.example/api_num/v1/check_master";
        JSONObject data = new JSONObject();
        try {
            // Sends the language saved under "lang", falling back to "en"; birth date parts go as
            // strings.
            data.put("lang",sharedPref.getString("lang","en"));
            data.put("date",""+activeUser.getDay());
            data.put("month",""+activeUser.getMonth());
            data.put("year",""+activeUser.getYear());
            data.put("first_name",pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Utils.isInternet(this)) {
            // The dialog was made non-cancelable in onCreate, so it blocks the screen until a
            // callback branch dismisses it.
            pD.show();
            SendPostRequest psr = new SendPostRequest(url,
                    new SendPostRequest.PostResponse() {
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String status = jsonObject.getString("status");
                                // status is compared as text; anything other than "200" just
                                // dismisses the dialog and adds no views.
                                if (status.equals("200")) {
                                    if (response != null) {
                                        try {
                                            JSONObject resultObj = new JSONObject(response);
                                            // The whole reply goes to setData, which reads
                                            // isMaster, master_number and details from its top
                                            // level.
                                            setData(resultObj.toString(),activity);
                                            // setData catches its own JSON errors, so this dismiss
                                            // still runs when a key is missing.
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
                    });


            psr.execute(data);
        } else {
            // Reached only if the connection drops between the two checks; the toast leaves the
            // screen open and no dialog was shown.
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the result views from the reply object; a JSONException from any read stops the rest,
     * keeping views already added.
     */
    private void setData(String subArray,Activity activity) {
        try {
            JSONObject report=new JSONObject(subArray);
            TextView topSpacer = new TextView(activity);
            topSpacer.setLayoutParams(textParams);
            // If isMaster is absent, getBoolean throws before the heading is added, so nothing is
            // shown.
            if(report.getBoolean("isMaster"))
            {
                topSpacer.setText(getResources().getString(R.string.your_master_no_is)+": "+report.getString("master_number"));
            }
            else

            {
                // The message resource holds HTML, so it is rendered rather than shown as markup.
                topSpacer.setText(Html.fromHtml(getResources().getString(R.string.master_numbers_else_message), Html.FROM_HTML_MODE_COMPACT));
            }
            topSpacer.setPadding(30, 38, 30, 8);
            topSpacer.setTextSize(16);
            topSpacer.setTypeface(Typeface.DEFAULT_BOLD);
            topSpacer.setLineSpacing(1.2f, 1.2f);
            topSpacer.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(topSpacer);
            // isMaster is read again so the number line and details are added only for a master
            // number.
            if(report.getBoolean("isMaster")){
                TextView masterdata = new TextView(activity);
                masterdata.setLayoutParams(textParams);
                masterdata.setText(getResources().getString(R.string.master_numbers_in_numerology_number)+"  "+report.getString("master_number"));
                masterdata.setPadding(30,28,30,8);
                masterdata.setTextSize(16);
                masterdata.setTypeface(Typeface.DEFAULT_BOLD);
                masterdata.setLineSpacing(1.2f,1.2f);
                masterdata.setTextColor(Color.parseColor("#"+"2d2d2d"));
                holder.addView(masterdata);

                TextView ia = new TextView(activity);
                ia.setLayoutParams(textParams);
                ia.setText(Html.fromHtml(report.getString("details"), Html.FROM_HTML_MODE_COMPACT));
                ia.setPadding(30,28,30,8);
                ia.setTextSize(14);
                ia.setLineSpacing(1.2f,1.2f);
                ia.setTextColor(Color.parseColor("#"+"2d2d2d"));
                holder.addView(ia);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every item, so each menu event counts as handled; the up arrow closes this
     * screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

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
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu handled in onOptionsItemSelected; returning true makes it show.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }
}
