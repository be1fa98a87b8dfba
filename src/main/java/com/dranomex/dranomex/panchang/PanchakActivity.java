/*
 * Fetches panchak dates for a chosen year and shows them in two tabs: the fetched list and an
 * explanation page. onCreate fills a 200-entry year spinner, shows a progress dialog and requests
 * the current year directly through callAPI, using a parameter map built by getReq. On a
 * successful response, callAPI rebuilds the fragment list with a PanchakFrag holding the raw body
 * and a whatIsPanchakDetailsFrag. It then attaches a fresh TabAdapter to the pager and clears
 * firstTime, after which spinner selections send new requests. No connectivity, a null body or a
 * network failure each show a toast and close the activity.
 */
package com.dranomex.dranomex.panchang;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanchakActivity extends AppCompatActivity {

    private ActionBar actionBar;

    private TabLayout tab;
    private ViewPager pager;

    private ProgressDialog progressDialog;

    private Calendar calendar;

    private int currentYear;
    private int currentMonth;

    /**
     * Holds the two tab titles, the panchak-timing and what-is-panchak strings, which TabAdapter
     * uses as page titles.
     */
    private String[] monthsName;
    private ArrayList<Fragment> fragments;

    private TabAdapter tabAdapter;

    private ApiInterface apiInterface;
    /**
     * Holds the body of the most recent successful response; it is set in onResponse and exposed
     * through getFestJson.
     */
    private String festJson;
    private String lang;

    private Spinner spinner;

    private ArrayList<String> yearList = new ArrayList<>();

    /**
     * Stays true until the first response arrives. Until then, spinner selections, including the
     * one set in onCreate, send no request of their own.
     */
    private boolean firstTime = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchak);



        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.panchak_dates));
        }

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        monthsName = new String[]{getResources().getString(R.string.panchak_timing),getResources().getString(R.string.what_is_panchak)};

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Festival is being Loaded");
        progressDialog.show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The stored language code defaults to "en" and is fixed for the life of the activity, so
        // every request uses the same language.
        lang = new SharedPref(this).getString("lang", "en");

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        fragments = new ArrayList<>();

        populateYear();

        tabAdapter = new TabAdapter(getSupportFragmentManager(), monthsName, fragments);

        pager = findViewById(R.id.festivalPager);
        tab = findViewById(R.id.monthTabs);
        spinner = findViewById(R.id.yearSpinner);

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_list_item_1,
                yearList
        );
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(stringArrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The early return keeps the programmatic selection made in onCreate from
                // duplicating the request that onCreate sends itself.
                if(firstTime) {
                    return;
                }

                // The position maps straight to a year string, because yearList index k holds year
                // 1901 + k.
                Map<String, String> req = getReq(yearList.get(i), lang);
                Log.d("something", req.toString());
                callAPI(req);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // yearList starts at 1901, so the current year sits at index currentYear - 1901; 1901 is
        // index 0 and 2100 is index 199.
        spinner.setSelection(currentYear - 1901);

        // The first request is sent here directly, because the spinner listener ignores selections
        // while firstTime is true.
        callAPI(getReq(currentYear + "", lang));
    }

    /**
     * Fills 200 entries, 1901 through 2100 inclusive. Clearing first keeps a repeated call from
     * duplicating years.
     */
    private void populateYear() {
        yearList.clear();

        for(int i = 1901; i <=2100; i++) {
            yearList.add(Integer.toString(i));
        }
    }

    /**
     * Only year and language vary between calls. Day, month, hour, minute, coordinates, time zone
     * and name are sent as fixed strings.
     */
    private Map<String, String> getReq(String currentYear, String lang) {
        Map<String, String> map = new HashMap<>();

        map.put("year", currentYear);
        map.put("api_name", "PANCHAK_DATES");
        map.put("language", lang);
        map.put("day","1");
        map.put("month","1");
        map.put("hour","1");
        map.put("min","1");
        map.put("lat","19.43234");
        map.put("lon","72.23432");
        map.put("tzone","5.5");
        map.put("name","Birth Astro");
        return map;
    }

    public String getFestJson() {
        return festJson;
    }

    public void setFestJson(String festJson) {
        this.festJson = festJson;
    }

    /**
     * The connectivity check runs before every request; without a connection, the activity
     * finishes without sending anything.
     */
    private void callAPI(Map<String, String> map) {
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No Internet Connected!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        apiInterface.getPanchakDate(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for unsuccessful responses. This case is handled like
                // a failure: the dialog is dismissed, a toast is shown and the activity finishes.
                if (response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    Toast.makeText(PanchakActivity.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                Log.d("DATALABEL", "onResponse: " + response.body());
                // The same list instance is cleared and refilled, then wrapped in a new adapter
                // set on the pager. The tabs are rebound to it so they show titles for the new
                // pages.
                fragments.clear();

                fragments.add(PanchakFrag.newInstance(response.body()));
                fragments.add(new whatIsPanchakDetailsFrag());
                setFestJson(response.body());

                tabAdapter = null;
                tabAdapter = tabAdapter = new TabAdapter(getSupportFragmentManager(), monthsName, fragments);
                pager.setAdapter(tabAdapter);
                tab.setupWithViewPager(pager);
                tabAdapter.notifyDataSetChanged();

                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();

                // From here on, spinner selections trigger requests.
                firstTime = false;
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(PanchakActivity.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();

                finish();
            }
        });
    }
    /**
     * Handles the up button and the overflow menu. Every branch, and any unmatched id, returns
     * true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        } else if (menuItem.getItemId() == R.id.about) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        }
        else if (menuItem.getItemId() == R.id.contact) {
            Intent intent = new Intent(this, Contact.class);
            startActivity(intent);
        }
        else if (menuItem.getItemId() == R.id.rate) {

            Utils.showRateAppDialogIfNeeded(this);

        }
        else if (menuItem.getItemId() == R.id.feedback) {
            Intent intent = new Intent(this, Feedback.class);
            startActivity(intent);

        }
        else if (menuItem.getItemId() == R.id.setting) {
            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
        }
        else if (menuItem.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's own package name.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
        else if (menuItem.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * Maps 1 to 12 onto English month names; any other value falls back to "December".
     */
    private String getMonthName(int i) {
        switch (i) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
            default:
                return "December";
        }
    }
}
