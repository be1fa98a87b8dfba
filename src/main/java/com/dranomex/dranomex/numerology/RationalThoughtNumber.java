/*
 * Shows the rational thought number for the active user. onCreate builds a name and birth-date
 * header and immediately posts the user's birth date and split name to a remote endpoint. The
 * response callback checks the status, then setData puts a heading into the dataHolder layout,
 * followed by the number in a circular badge, a subtitle repeating the number and an
 * HTML-formatted description. The progress dialog is hidden when the callback finishes and
 * dismissed in onDestroy, so it does not outlive the activity's window.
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

public class RationalThoughtNumber extends AppCompatActivity {

    private Calendar calendar;
    private int year, month, day;
    private ApiInterface apiInterface;
    /**
     * Hidden rather than dismissed after each response. onDestroy does the final dismiss.
     */
    ProgressDialog pD;
    private ApiInterface apiInterfacePlace;
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParams1;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar today;
    private int pad6, pad8, pad16, pad12, pad14, pad10;
    /**
     * Emptied once in onCreate. setData only appends to it, relying on a single request per
     * screen.
     */
    LinearLayout holder;


    private SharedPref sharedPref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.rational_thought_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();

        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameSetter = findViewById(R.id.nameHeaderSetter);
        nameSetter.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobSetter = findViewById(R.id.dobHeaderSetter);
        dobSetter.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" +
                activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Removes the layout's own children before the results are appended.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // The request starts as soon as the screen is created, with no user action.
        this.callAPI(RationalThoughtNumber.this);


    }



    /**
     * Splits the active user's name, builds the request body with the birth date, and posts it.
     * Rendering happens later in the callback.
     */
    private void callAPI(final Activity activity) {
        // CHECK INTERNET
        if (!Utils.isInternet(RationalThoughtNumber.this)) {
            Toast.makeText(RationalThoughtNumber.this, "No internet connection available! Please connect and try again!",
                    Toast.LENGTH_LONG).show();
            // With no connection, the screen is closed because it has nothing else to show.
            finish();
            return;
        }

        //CREATING REQUEST BODY
        JSONObject post_dict = new JSONObject();


        try {

            // Splits on single spaces, so a double space yields an empty token. For example, "Asha
            // Devi" gives ["Asha","","Devi"]: three parts, with an empty middle name.
            String name [] = pName.split(" ");
            String first_name="";String last_name="";String middle_name="";

            // One word fills first_name only. Two words give first and last names, and three give
            // first, middle and last. Any other count leaves all three empty.
            if(name.length ==1){first_name=name[0];last_name="";}
            else{
                if(name.length ==2){first_name=name[0];last_name=name[1];}
            }
            if(name.length ==3){first_name=name[0];middle_name=name[1];last_name=name[2];}

            post_dict.put("lang", sharedPref.getString("lang", "en"));
            // The date fields come from ActiveUser, not from the ActiveDate values read in
            // onCreate, and are sent as strings.
            post_dict.put("date", activeUser.getDay()+"");
            post_dict.put("month", activeUser.getMonth()+"");
            post_dict.put("year", activeUser.getYear()+"");
            post_dict.put("first_name",first_name);
            post_dict.put("middle_name",middle_name);
            post_dict.put("last_name", last_name);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //SENDING REQUEST TO SERVER
        if (Utils.isInternet(RationalThoughtNumber.this)) {
            pD.show();
            new SendPostRequest("https://www.numerology-api.example/api_num/v1/get_rational_thought_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String value) {
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(value);
                        // The status is compared as the text "200". Other statuses only hide the
                        // dialog and render nothing.
                        if (jsonObject.getString("status").equals("200")) {
                            //Process Response from server
                            if (null != value) {
                                try {
                                    JSONObject jsonObjectData = null;
                                    // The response text is parsed again, then handed to setData,
                                    // which parses it a third time.
                                    jsonObjectData = new JSONObject(value);
                                    setData(jsonObjectData.toString(), activity);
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
            }).execute(post_dict);


        } else
            Toast.makeText(RationalThoughtNumber.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();


    }

    /**
     * Appends four views to the holder without clearing it first. Each value is read from the top
     * level of the response.
     */
    private void setData(String result, final Activity activity) {
        try {
            JSONObject resultObject = new JSONObject(result);
            // The value is discarded, but the call works as a check. If "result" is absent or is
            // not an object, the JSONException skips all rendering.
            resultObject.getJSONObject("result");

            TextView generatedSubtitle = new TextView(activity);
            generatedSubtitle.setLayoutParams(textParams);
            generatedSubtitle.setText(getResources().getString(R.string.your_rational_thought_number_is) + ":");
            generatedSubtitle.setPadding(30, 38, 30, 8);
            generatedSubtitle.setTextSize(16);
            generatedSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            generatedSubtitle.setLineSpacing(1.2f, 1.2f);
            generatedSubtitle.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(generatedSubtitle);

            TextView finalNo = new TextView(activity);
            // A 200 by 200 px box with weight 2 and 50 px top and bottom margins, centred, forms
            // the round badge.
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2.0f);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0, 50, 0, 50);
            finalNo.setLayoutParams(textParams1);
            finalNo.setText(resultObject.getString("rational_no"));
            finalNo.setGravity(Gravity.CENTER);
            finalNo.setTextSize(40);
            finalNo.setTypeface(Typeface.DEFAULT_BOLD);
            // The circle_result drawable draws the badge behind the white number text.
            finalNo.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            finalNo.setLineSpacing(1.2f, 1.2f);
            finalNo.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(finalNo);

            TextView subtitle = new TextView(activity);
            subtitle.setLayoutParams(textParams);
            subtitle.setText(getResources().getString(R.string.numerology_of_rational_thought_number) + " " + resultObject.getString("rational_no"));
            subtitle.setPadding(30, 28, 30, 8);
            subtitle.setTextSize(16);
            subtitle.setTypeface(Typeface.DEFAULT_BOLD);
            subtitle.setLineSpacing(1.2f, 1.2f);
            subtitle.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(subtitle);

            TextView detailsFinal = new TextView(activity);
            detailsFinal.setLayoutParams(textParams);
            // The details field holds HTML markup. Compact mode separates block elements with
            // single line breaks.
            detailsFinal.setText(Html.fromHtml(resultObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            detailsFinal.setPadding(30, 28, 30, 8);
            detailsFinal.setTextSize(14);
            detailsFinal.setLineSpacing(1.2f, 1.2f);
            detailsFinal.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(detailsFinal);



        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
            startActivity(browserIntent);

        }
        // Returns true for every item, so every selection counts as handled here.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The dialog may still be attached, since callbacks only hide it. Dismissing it before
        // super.onDestroy keeps its window from outliving the activity.
        if (pD != null) {
            pD.dismiss();
        }
        super.onDestroy();
    }

        @Override
        public boolean onCreateOptionsMenu (Menu menu){
        // Inflates the menu that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

}
