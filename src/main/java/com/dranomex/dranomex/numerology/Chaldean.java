/*
 * Shows the Chaldean number for the active user's name, fetched from a remote numerology service.
 * onCreate reads the shared ActiveUser and ActiveDate singletons and fills the name and birth-date
 * header. It then clears the dataHolder layout and prepares a non-cancelable progress dialog
 * before calling callAPI. callAPI posts the saved language and the first name as JSON through
 * SendPostRequest; on status 200 its callback passes the response text to setData, which appends
 * four TextViews built from "lp_s" and "details". The dialog, holder and textParams must exist
 * before callAPI runs, because the request path and setData use them.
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

public class Chaldean extends AppCompatActivity {

    /**
     * pName's initial text is replaced in onCreate by activeUser.getName(), and that name is both
     * shown in the header and sent as first_name.
     */
    private String  pName= "New Delhi",timeZone= "Asia/Kolkata";
    private int day, month, year,pad16,pad14,pad12,pad10,pad8,pad6;
    ProgressDialog progressDialog;
    private Calendar calendar,today;
    private SharedPref sharedPref;
    LinearLayout holder;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private ApiInterface apiInterface, apiInterfacePlace;
    /**
     * textParams is built once in onCreate and shared by the full-width rows; textParams1 is
     * created fresh inside setData for the circled number.
     */
    private LinearLayout.LayoutParams textParams,textParams1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        // getSupportActionBar returns null when the theme has no action bar, so this screen relies
        // on an action-bar theme.
        getSupportActionBar().setTitle(R.string.chaldean_numerology_number);
        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);


        today = Calendar.getInstance();
        // The active date comes from the ActiveDate singleton; month adds one because Calendar
        // months count from zero, so March is read as 2 and stored as 3.
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        pName = activeUser.getName();

         apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");



        //set header data
        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);
        (	(TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Emptying dataHolder first means only the views appended by setData appear under the
        // header.
        holder.removeAllViews();

        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT
        );


        // Called last so the dialog, holder and textParams it depends on are already set.
        callAPI(this);

    }



    /**
     * Builds the request and sends it; results reach the screen only through the callback below,
     * which closes the progress dialog on each branch.
     */
    private void callAPI(final Activity activity) {
        // With no connection the screen shows a toast and finishes; returning stops the request
        // from being built for a closing activity.
        if(!Utils.isInternet(this)) {
            Toast.makeText(this,"No internet connection available! Please connect and try again!",Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject postBody = new JSONObject();

        try {


            // The language preference falls back to "en" when none is saved.
            postBody.put("lang", sharedPref.getString("lang","en"));
            postBody.put("first_name", pName);


        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with the fields set before
            // it.
            e.printStackTrace();
        }

        if(Utils.isInternet(this))
        {
            // The dialog cannot be cancelled by the user, so it stays until one of the dismiss
            // calls in the callback runs.
            progressDialog.show();

            SendPostRequest sendPostRequest = new SendPostRequest("https://www.numbers-service.example/api_num/v1/get_chaldean_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Text that is not a JSON object throws here and lands in the outer catch,
                        // which dismisses the dialog.
                        JSONObject responseObject = new JSONObject(response);

                        // getString turns a numeric status into text, so both 200 and "200" match.
                        // Any other status only closes the dialog.
                        if (responseObject.getString("status").equals("200")) {
                            if (response!=null) {
                                try {
                                    JSONObject generalResult = new JSONObject(response);
                                    // setData runs before dismiss and catches its own
                                    // JSONException, so a missing field still lets the dialog
                                    // close; views added before the failing read stay on screen,
                                    // e.g. with no "lp_s" only the red heading appears.
                                    setData(generalResult.toString(),activity);
                                    progressDialog.dismiss();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressDialog.dismiss();
                                }

                            }

                        } else {
                            progressDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();

                    }
                }
            });
            // Sends postBody to the endpoint given above; the answer arrives in onResponse.
            sendPostRequest.execute(postBody);



        }
        else{
            Toast.makeText(this,"Either you internet is not connected or Speed is slow",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Reads the top-level "lp_s" and "details" strings and appends, in order, a red heading, the
     * number in a circle, a title repeating the number, and the details text.
     */
    private void setData(String response, final Activity activity) {
              try {
            JSONObject generalData = new JSONObject(response);

                  TextView t1 = new TextView(activity);
                  t1.setLayoutParams(textParams);
                  t1.setText(getResources().getString(R.string.your_chaldean_number_is)+":");
                  t1.setPadding(30,38,30,8);
                  t1.setTextSize(16);
                  t1.setTypeface(Typeface.DEFAULT_BOLD);
                  t1.setLineSpacing(1.2f, 1.2f);
                  t1.setTextColor(Color.parseColor("#ff0000"));
                  holder.addView(t1);

                  TextView t2 = new TextView(activity);
                  // A fixed 200 by 200 pixel box with the circle_result drawable; the layout
                  // gravity centers the box within its parent, and setGravity on the view centers
                  // the digits inside it.
                  textParams1 = new LinearLayout.LayoutParams(200,
                          200, 2f);
                  textParams1.gravity = Gravity.CENTER;
                  textParams1.setMargins(0,50,0,50);
                  t2.setLayoutParams(textParams1);
                  t2.setText(generalData.getString("lp_s"));
                  t2.setGravity(Gravity.CENTER);
                  t2.setTextSize(40f);
                  t2.setTypeface(Typeface.DEFAULT_BOLD);
                  t2.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
                  t2.setLineSpacing(1.2f, 1.2f);
                  t2.setTextColor(Color.parseColor("#ffffff"));
                  holder.addView(t2);


                  TextView t3 = new TextView(activity);
                  t3.setLayoutParams(textParams);
                  t3.setText(getResources().getString(R.string.chaldean_numerology_number)+" "+generalData.getString("lp_s"));
                  t3.setPadding(30,28,30,8);
                  t3.setTextSize(16);
                  t3.setTypeface(Typeface.DEFAULT_BOLD);
                  t3.setLineSpacing(1.2f, 1.2f);
                  t3.setTextColor(Color.parseColor("#2d2d2d"));
                  holder.addView(t3);



                  TextView t4 = new TextView(activity);
                  t4.setLayoutParams(textParams);
                  // details is parsed as HTML, so its tags show as styled text; compact mode
                  // separates block elements with single line breaks.
                  t4.setText(Html.fromHtml(generalData.getString("details"),Html.FROM_HTML_MODE_COMPACT));
                  t4.setPadding(30,28,30,8);
                  t4.setTextSize(14);
                  t4.setLineSpacing(1.2f, 1.2f);
                  t4.setTextColor(Color.parseColor("#2d2d2d"));
                  holder.addView(t4);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Each menu id opens its screen or action; true is returned for every item, including ids not
     * listed, so the event is always treated as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            Intent aboutActivity = new Intent(Chaldean.this, About.class);
            startActivity(aboutActivity);
        } else if (item.getItemId() == R.id.contact) {
            Intent aboutActivity = new Intent(Chaldean.this, Contact.class);
            startActivity(aboutActivity);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);

        } else if (item.getItemId() == R.id.feedback) {
            Intent feedbackActivity = new Intent(Chaldean.this, Feedback.class);
            startActivity(feedbackActivity);
        }else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }
        else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);

        }
        else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store details page for this app's own package name through an ACTION_VIEW
            // intent.
            String packageName = getPackageName();
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu whose item ids are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
