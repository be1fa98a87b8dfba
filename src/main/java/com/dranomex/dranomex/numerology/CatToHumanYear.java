/*
 * Converts a cat age chosen in a spinner into human years through a remote service. onCreate sets
 * up the name and birth-date headers, the spinner, the progress dialog and the layout params, but
 * makes no request. Each spinner selection, including the one Spinner reports when it first shows,
 * clears the result container, stores the parsed age in cat_age and calls callAPI. callAPI posts
 * the language and cat_age; on status "200", setData appends the human age and the echoed cat age.
 */
package com.dranomex.dranomex.numerology;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

public class CatToHumanYear extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    // required variables for getting details from input screen
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private int day;
    private int month;
    private int year;
    private Calendar calendar;

    // API clients
    private ApiInterface apiInterfacePlace;
    private ApiInterface apiInterface;
    // App config to get basic informations
    private SharedPref sharedPref;

    /**
     * Overwritten in onCreate with the active user's name, which appears only in the header.
     */
    private String pName = "New Delhi";

    ProgressDialog pD;
    private Calendar today;
    private String timeZone = "Asia/Kolkata";

    // Variables for styling
    private int pad6, pad8, pad10, pad12, pad14, pad16;

    private LinearLayout.LayoutParams textParams, textParams1;
    LinearLayout holder;

    private Spinner catSpinner;
    /**
     * Written by onItemSelected and read by callAPI, so each request carries the most recent
     * selection.
     */
    int cat_age;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_to_human_year);
        getSupportActionBar().setTitle(R.string.cat_year_to_human_year);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);

        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();

        // for spinner list
        catSpinner = findViewById(R.id.cat_age);
        // The items come from the cat_age_items array resource; onItemSelected requires each one
        // to parse as an integer.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(CatToHumanYear.this,
                R.array.cat_age_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        catSpinner.setAdapter(adapter);
        // Registering the listener is what starts the first request, because the initial selection
        // is reported to onItemSelected.
        catSpinner.setOnItemSelectedListener(this);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameHeader = findViewById(R.id.nameHeaderSetter);
        TextView dobHeader = findViewById(R.id.dobHeaderSetter);
        nameHeader.setText(getResources().getString(R.string.name)+": "+pName);
        dobHeader.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"-"+activeUser.getMonth()+"-"+activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Empty before the first result; onItemSelected clears it again before each request.
        holder.removeAllViews();

        // Must be ready before the first selection callback, since setData uses it for the label
        // and heading rows.
        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }


    private void callAPI(final Activity activity) {

        // Without connectivity the screen closes, even after a later spinner change.
        if(!Utils.isInternet(this)){
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject getcatData = new JSONObject();

        try {
            getcatData.put("lang", sharedPref.getString("lang", "en"));
            // cat_age is sent as a JSON number, so a selection of 3 goes as 3 rather than "3".
            getcatData.put("cat_age", cat_age);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The else branch only shows a toast; the screen stays open.
        if (Utils.isInternet(this)) {

            pD.show();

            // The dialog is shown first and hidden in every branch of the callback.
            new SendPostRequest("https://www.astro-service.example/api_num/v1/get_cat_to_human_age", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String result) {

                    try {
                        JSONObject mainObj = new JSONObject(result);
                        // Only a string status of "200" renders anything; other statuses and parse
                        // errors just hide the dialog.
                        if (mainObj.getString("status").equals("200")) {
                            if (result != null) {
                                try {
                                    JSONObject jsonRootObject = new JSONObject(result);
                                    setData(jsonRootObject.toString(), activity);
                                    // Hidden after setData returns, so the dialog covers the time
                                    // spent building views.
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

            }).execute(getcatData);

        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    @SuppressLint({"SetTextI18n", "NewApi", "ResourceAsColor"})
    private void setData(String basicDetails, Activity activity) {

        try {
            // parse the response
            JSONObject jsonRootObject = new JSONObject(basicDetails);

            TextView pName = new TextView(activity);
            pName.setLayoutParams(textParams);
            pName.setText(getResources().getString(R.string.your_cat_is)+":");
            pName.setPadding(30, 38, 30, 8);
            pName.setTextSize(16);
            pName.setTypeface(Typeface.DEFAULT_BOLD);
            pName.setLineSpacing(1.2f, 1.2f);
            pName.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(pName);


            TextView Vname = new TextView(activity);
            textParams1 = new LinearLayout.LayoutParams(200, 200, 2);
            textParams1.gravity = Gravity.CENTER;
            textParams1.setMargins(0,50,0,50);
            Vname.setLayoutParams(textParams1);
            // getString coerces a numeric value to text, so a human_age of 28 shows as "28".
            Vname.setText(jsonRootObject.getString("human_age"));
            Vname.setGravity(Gravity.CENTER);
            Vname.setTextSize(40);
            Vname.setTypeface(Typeface.DEFAULT_BOLD);
            Vname.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
            Vname.setLineSpacing(1.2f, 1.2f);
            Vname.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(Vname);


            TextView HName2 = new TextView(activity);

            HName2.setLayoutParams(textParams);
            // The cat age shown is the one echoed in the response, not the local cat_age field.
            HName2.setText(" "+getResources().getString(R.string.years_old_in_human_years_when_cat_age_is)+" "+jsonRootObject.getString("cat_age"));
            HName2.setPadding(30, 28, 30, 8);
            HName2.setTextSize(16);
            HName2.setTypeface(Typeface.DEFAULT_BOLD);
            HName2.setLineSpacing(1.2f, 1.2f);
            HName2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(HName2);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // menu items
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        } else if(item.getItemId() == R.id.checkUpdate) {
            // Opens the store page for this app's own package name.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName())
            ));
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }

    // calling menu items
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to the destroyed window.
        pD.dismiss();
        super.onDestroy();
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Clears the previous result so a new selection replaces it rather than stacking below it.
        holder.removeAllViews();
        String gen =  adapterView.getItemAtPosition(i).toString();
        // The item text must be a plain integer, such as "5" becoming 5; any other text throws
        // NumberFormatException.
        cat_age = Integer.parseInt(gen);
        // Every selection issues a fresh request with the value just stored.
        callAPI(this);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
