/*
 * Lets the user pick two saved profiles, one per spinner, and shows each one's birth details
 * beside it. onCreate wires things in order: inIt finds the views, setSpinner fills both spinners
 * from the same profile list and records malePosition and femalePosition on selection, and
 * setOnclickListener routes clicks on spinnerLayout and checkOut to onClick. Checkout writes both
 * persons into the shared JSONObject o under "m_" and "f_" key prefixes before leaving the screen.
 */
package com.dranomex.dranomex.kundliPdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.models.ProfileModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class MatchingPdfScreen extends AppCompatActivity implements View.OnClickListener {

    private ArrayList<ProfileModel> profileModels;
    private DbHelper dbHelper;
    private Spinner spinner, spinner1;
    private RelativeLayout spinnerLayout, spinnerLayout1;
    private TextView profileName, profileDate, profileTime, profilePlace;
    private TextView profileName1, profileDate1, profileTime1, profilePlace1;
    private ImageView profileImg, profileImg1;
    private Toolbar toolbar;
    private FancyButton checkOut;
    private ActionBar actionBar;
    /**
     * Indexes into profileModels for the persons chosen in spinner and spinner1; both start at 0.
     * Since both spinners list the same names, both fields may point to the same profile.
     */
    private int malePosition, femalePosition;
    private int selectedProfileGender = 0, selectedProfileGender1 = 0;
    private JSONObject o = new JSONObject();
    private String m2tTimeZoneIs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_pdf_screen);

        dbHelper = new DbHelper(this);
        profileModels = dbHelper.getProfiles();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Premium Match Making Report");
        }

        // Device UTC offset in hours
        m2tTimeZoneIs = String.valueOf(Calendar.getInstance().getTimeZone().getOffset(new Date().getTime()) / 3.6e6);
        inIt();
        setSpinner();
        setOnclickListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setOnclickListener() {
        spinnerLayout.setOnClickListener(MatchingPdfScreen.this);
        checkOut.setOnClickListener(MatchingPdfScreen.this);
    }

    private void inIt() {
        spinner = findViewById(R.id.spinner);
        spinner1 = findViewById(R.id.spinner1);

        spinnerLayout = findViewById(R.id.spinnerLayout);
        profileName = findViewById(R.id.profileName);
        profilePlace = findViewById(R.id.profilePlace);
        profileDate = findViewById(R.id.profileDate);
        profileTime = findViewById(R.id.profileTime);
        profileImg = findViewById(R.id.profileImg);

        spinnerLayout1 = findViewById(R.id.spinnerLayout1);
        profileName1 = findViewById(R.id.profileName1);
        profilePlace1 = findViewById(R.id.profilePlace1);
        profileDate1 = findViewById(R.id.profileDate1);
        profileTime1 = findViewById(R.id.profileTime1);
        profileImg1 = findViewById(R.id.profileImg1);

        checkOut = findViewById(R.id.checkoutBtn);
    }

    /**
     * Builds two separate but equal name lists, so a position in either spinner is the same index
     * in profileModels. Each selection refreshes its own detail panel and position field.
     */
    private void setSpinner() {
        List<String> profileNames = new ArrayList<>();
        for (int i = 0; i < profileModels.size(); i++) {
            profileNames.add(profileModels.get(i).getName());
        }
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, profileNames);
        // Drop-down rows use the single-choice list item, which puts a radio mark on the current
        // name.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setProfileDetails(i);
                // setProfileDetails and malePosition get the same index, so the panel shows the
                // person checkout will send.
                malePosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        List<String> profileNames1 = new ArrayList<>();
        for (int i = 0; i < profileModels.size(); i++) {
            profileNames1.add(profileModels.get(i).getName());
        }
        ArrayAdapter adapter1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, profileNames1);
        adapter1.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spinner1.setAdapter(adapter1);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setProfileDetails1(i);
                femalePosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setProfileDetails(int i) {
        profileName.setText(profileModels.get(i).getName());
        profilePlace.setText(profileModels.get(i).getPlace());
        // Same format as the first panel, e.g. day 5, month 8 and year 1990 give "5-8-1990".
        profileDate.setText(profileModels.get(i).getDay() + "-" + profileModels.get(i).getMonth() + "-" + profileModels.get(i).getYear());
        profileTime.setText(profileModels.get(i).getHour() + ":" + profileModels.get(i).getMin());
    }

    private void setProfileDetails1(int i) {
        profileName1.setText(profileModels.get(i).getName());
        profilePlace1.setText(profileModels.get(i).getPlace());
        profileDate1.setText(profileModels.get(i).getDay() + "-" + profileModels.get(i).getMonth() + "-" + profileModels.get(i).getYear());
        profileTime1.setText(profileModels.get(i).getHour() + ":" + profileModels.get(i).getMin());
    }

    /**
     * Receives clicks from spinnerLayout and checkOut. Checkout hands the two chosen persons on to
     * MatchingPdfSetting as the "matchingData" JSON.
     */
    @Override
    public void onClick(View view) {
        // spinnerLayout also delivers clicks here, but only the checkout button's id is acted on.
        if (view.getId() == R.id.checkoutBtn) {
            try {
                // If a put throws, the exception is only printed and the intent still starts with
                // whatever o holds.
                putPerson("m_", profileModels.get(malePosition));
                putPerson("f_", profileModels.get(femalePosition));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // o is reused, so a second checkout overwrites the same prefixed keys instead of
            // adding new ones; the extra carries the string form.
            startActivity(new Intent(this, MatchingPdfSetting.class).putExtra("matchingData", o.toString()));
        }
    }

    /** One person's birth details under prefix, as the match requests name them. */
    private void putPerson(String prefix, ProfileModel profile) throws JSONException {
        // Each key is the prefix plus the field name, e.g. "m_name" or "f_lat".
        o.put(prefix + "name", profile.getName());
        o.put(prefix + "day", profile.getDay());
        o.put(prefix + "month", profile.getMonth());
        o.put(prefix + "year", profile.getYear());
        o.put(prefix + "hour", profile.getHour());
        o.put(prefix + "min", profile.getMin());
        o.put(prefix + "lat", profile.getLatitude());
        o.put(prefix + "lon", profile.getLongitude());
        o.put(prefix + "tzone", profile.getTzone());
        o.put(prefix + "place", profile.getPlace());
    }
}
