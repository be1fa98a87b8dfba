/*
 * Shows Bhadra dosha dates for one year as swipeable tabs: twelve month pages followed by one
 * details page. On creation it fills a year spinner (1901–2100), shows a progress dialog and
 * requests the current year from the astrology API. Each successful response is stored as a raw
 * JSON string, exposed through getFestJson, and the tab set is rebuilt for that year. Picking
 * another year after the first load sends a new request and cancels any request still running.
 * Having no connection, getting an unsuccessful or empty response, or any failure other than a
 * cancel closes the activity.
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

public class BhadraDoshaActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private ApiInterface apiInterface;
    private Spinner spinner;
    /**
     * Filled once by populateYear in ascending order, so spinner position p always holds year 1901
     * + p.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    private String[] monthsName;
    private ViewPager pager;
    private TabAdapter tabAdapter;
    private TabLayout tab;
    private ArrayList<Fragment> fragments;
    private Calendar calendar;
    private int currentYear;
    private int currentMonth;
    private String festJson;
    private String lang;
    private ActionBar actionBar;
    /**
     * Stays true until the first successful response. It blocks the spinner callback caused by the
     * initial selection, and it limits the jump to the current month to the first load only.
     */
    private boolean firstTime = true;
    /**
     * Holds the only request in flight, so a newer year selection or onDestroy can cancel it.
     */
    private Call<String> apiCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bhadra_dosha);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.bhadra_dosh_dates));
        }
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        monthsName = getResources().getStringArray(R.array.bhadramonthsName);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Festival is being Loaded");
        progressDialog.show();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        lang = new SharedPref(this).getString("lang","en");
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which matches the month fragment indexes
        // 0–11, so the value can be used directly as a pager position.
        currentMonth = calendar.get(Calendar.MONTH);
        populateYear();

        pager = findViewById(R.id.festivalPager);
        tab = findViewById(R.id.monthTabs);

        spinner = findViewById(R.id.yearSpinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, yearList);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Ignores the callback raised by the programmatic setSelection below; the initial
                // request is sent directly at the end of onCreate instead.
                if(firstTime)
                    return;
                // currentYear is updated before the request, so the fragments rebuilt in
                // onResponse use the selected year. For example, position 123 gives "2024".
                currentYear = Integer.parseInt(yearList.get(position));
                Map<String,String> req = getReq(yearList.get(position), lang);
                Log.d("soemthing",req.toString());
                callAPI(req);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // This is the inverse of the list layout: for 2024 the position is 2024 - 1901 = 123.
        spinner.setSelection(currentYear - 1901);

        callAPI(getReq(""+currentYear, lang));

    }


    private void populateYear(){
        yearList.clear();
        for(int i = 1901;i <=2100;i++) {
            yearList.add(Integer.toString(i));
        }
    }

    /**
     * Builds the query map for the request. Only year and language vary; every other field is a
     * constant that is sent the same way for every year.
     */
    private Map<String, String> getReq(String year, String language) {
        Map<String, String> map = new HashMap<>();
        map.put("year", year);
        map.put("api_name", "BHADRA_DOSHA_DATES");
        map.put("language", language);
        map.put("day", "1");
        map.put("month", "1");
        map.put("hour", "1");
        map.put("min", "1");
        map.put("lat", "19.43234");
        map.put("lon", "72.23432");
        map.put("tzone", "5.5");
        map.put("name", "Birth Astro");

        return map;
    }

    public String getFestJson() {
        return festJson;
    }

    public void setFestJson(String festJson) {
        this.festJson = festJson;
    }

    private void callAPI(Map<String, String> data) {
        // With no connection the screen closes rather than waiting, which also dismisses the
        // dialog shown in onCreate.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No Internet Connected!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Cancelling the previous call stops a slow response for an earlier year from replacing
        // the newer one. The cancelled call reaches onFailure, which returns early.
        if (apiCall != null)
            apiCall.cancel();
        apiCall = apiInterface.getBhadraDosha(data);
        apiCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Both non-2xx responses and a missing body count as errors. The dialog is
                // dismissed before finishing so it is not left attached to a closing activity.
                if (!response.isSuccessful() || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(BhadraDoshaActivity.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Stored as given once the response is successful.
                setFestJson(response.body());
                Log.d("DATA", "onResponse: " + response.body());
                // The whole fragment list and adapter are replaced on each response, so every
                // month page is created again with the year that was current when the response
                // arrived.
                tabAdapter = null;
                fragments = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    fragments.add(MonthlyBhadraFrag.newInstance(i, String.valueOf(currentYear)));
                }
                // The details page is added after the months, at index 12.
                fragments.add(new BhadraDetails());
                tabAdapter = new TabAdapter(getSupportFragmentManager(), monthsName, fragments);
                pager.setAdapter(tabAdapter);
                tab.setupWithViewPager(pager);
                tabAdapter.notifyDataSetChanged();

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Only the first load moves to this month's tab; reloads caused by a year change
                // do not set the current item.
                if(firstTime)
                    pager.setCurrentItem(currentMonth, true);
                firstTime = false;
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Any failure other than a cancelled call closes the screen after a short message.
                if (call.isCanceled())
                    return;
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(BhadraDoshaActivity.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the callback from reaching a destroyed activity. The cancelled
        // call goes to onFailure, whose cancel check keeps it from calling finish again.
        if (apiCall != null)
            apiCall.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes the screen, and each other menu id opens its own screen or
        // action. The method returns true for every item, including ids it does not handle.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            Intent about = new Intent(this, About.class);
            startActivity(about);
        } else if (item.getItemId() == R.id.contact) {
            Intent contact = new Intent(this, Contact.class);
            startActivity(contact);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent feed = new Intent(this, Feedback.class);
            startActivity(feed);
        } else if (item.getItemId() == R.id.setting) {
            Intent setting = new Intent(this, Settings.class);
            startActivity(setting);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store page for this app's own package name, taken at runtime.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The same shared menu resource provides the items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
