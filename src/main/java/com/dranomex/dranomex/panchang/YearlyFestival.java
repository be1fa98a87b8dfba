/*
 * Shows the festivals of one year in twelve month tabs, with a spinner for picking the year.
 * onCreate builds the month fragments and the year list, then sends the first request for the
 * current year, and each later spinner choice sends a request for the chosen year. A successful
 * response is stored as a raw string in festJson, readable through getFestJson, and a new
 * TabAdapter is attached to the pager. The firstTime flag links the two paths, and no connection,
 * an error response or a failed call closes the activity.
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

public class YearlyFestival extends AppCompatActivity {

    private TabLayout tab;
    private ViewPager pager;
    private Spinner spinner;
    private String[] monthsName;
    private TabAdapter tabAdapter;
    private ProgressDialog progressDialog;
    private ArrayList<String> yearList = new ArrayList<>();
    private int currentYear, currentMonth;
    private Calendar calendar;
    /**
     * Stays true until the first successful response; while true, spinner selections are ignored,
     * and the first response moves the pager to the current month.
     */
    private boolean firstTime = true;
    /**
     * Raw body of the latest successful response, null until one arrives.
     */
    private String festJson;
    private String lang;

    private ApiInterface apiInterface;
    private ArrayList<Fragment> fragments;
    /**
     * Latest request, kept so onDestroy can cancel it; each callAPI replaces it.
     */
    private Call<String> festCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_festival);

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        monthsName = getResources().getStringArray(R.array.monthsName);

        // The dialog is shown only here and is dismissed on success, error or failure.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Festival is being Loaded");
        progressDialog.show();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        lang = new SharedPref(YearlyFestival.this).getString("lang", "en");

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so it matches the month fragment indexes
        // and can be used directly as a pager position.
        currentMonth = calendar.get(Calendar.MONTH);


        fragments = new ArrayList<>();
        // One page per month, indexes 0 to 11, in the same order as the titles in monthsName.
        fragments.add(MonthlyFestivalView.getInstance(0));
        fragments.add(MonthlyFestivalView.getInstance(1));
        fragments.add(MonthlyFestivalView.getInstance(2));
        fragments.add(MonthlyFestivalView.getInstance(3));
        fragments.add(MonthlyFestivalView.getInstance(4));
        fragments.add(MonthlyFestivalView.getInstance(5));
        fragments.add(MonthlyFestivalView.getInstance(6));
        fragments.add(MonthlyFestivalView.getInstance(7));
        fragments.add(MonthlyFestivalView.getInstance(8));
        fragments.add(MonthlyFestivalView.getInstance(9));
        fragments.add(MonthlyFestivalView.getInstance(10));
        fragments.add(MonthlyFestivalView.getInstance(11));


        // Fills yearList before the spinner adapter below is built over it.
        populateYear();

        // This adapter is never attached to the pager, which gets its adapter only in onResponse.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), monthsName, fragments);

        pager = findViewById(R.id.festivalPager);
        tab = findViewById(R.id.monthTabs);
        spinner = findViewById(R.id.yearSpinner);

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, yearList);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the selection made by setSelection during onCreate, because the first
                // request is already sent directly below.
                if(firstTime) return;
                Map<String, String> req = getReq(yearList.get(position), lang);
                Log.d("something", req.toString());
                callAPI(req);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // year list starts at 1901
        spinner.setSelection(currentYear - 1901);

        // The first request goes out here, for the current year, because the spinner callback is
        // still blocked by firstTime.
        callAPI(getReq(currentYear + "", lang));
    }

    /**
     * Yields 200 entries, "1901" to "2100", so position p holds year 1901 + p; for example, 2024
     * is at position 123, which is the index onCreate selects. Clearing first keeps a repeated
     * call from duplicating entries.
     */
    private void populateYear() {
        yearList.clear();
        for (int i = 1901; i <= 2100; i++) {
            yearList.add(Integer.toString(i));
        }
    }

    /**
     * Only year and language vary between calls; day, month, time, coordinates, timezone and name
     * are the same constants in every request.
     */
    private Map<String, String> getReq(String year, String lang) {
        Map<String, String> req = new HashMap<>();
        req.put("year", year);
        req.put("api_name", "YEARLY_FESTIVAL");
        req.put("language", lang);
        req.put("day", "1");
        req.put("month", "1");
        req.put("hour", "1");
        req.put("min", "1");
        req.put("lat", "19.43234");
        req.put("lon", "72.23432");
        req.put("tzone", "5.5");
        req.put("name", "Birth Astro");

        return req;
    }

    public String getFestJson() {
        return festJson;
    }

    public void setFestJson(String festJson) {
        this.festJson = festJson;
    }

    /**
     * Checks connectivity first and, without it, shows a toast and closes the activity without
     * sending anything. Otherwise the call is queued asynchronously, and Retrofit on Android
     * delivers its callbacks on the main thread, so they may touch views.
     */
    private void callAPI(Map<String, String> req){
        if(!Utils.isInternet(this)){
            Toast.makeText(this, "No Internet Connected!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        festCall = apiInterface.getYearlyFestival(req);
        festCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit returns null from body() for an unsuccessful response, which is handled
                // like a failure.
                if (!response.isSuccessful() || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                    Toast.makeText(YearlyFestival.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // The body is stored before the adapter is rebuilt, so anything reading
                // getFestJson during the rebuild sees the newly loaded year.
                setFestJson(response.body());

                tabAdapter = null;
                // A new adapter is built for every successful response and attached to the pager;
                // setupWithViewPager then refills the tabs from that adapter's pages.
                tabAdapter = new TabAdapter(getSupportFragmentManager(), monthsName, fragments);
                pager.setAdapter(tabAdapter);
                tab.setupWithViewPager(pager);
                tabAdapter.notifyDataSetChanged();
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                // Only the first response jumps to the current month; later responses do not move
                // the pager here.
                if (firstTime) {
                    pager.setCurrentItem(currentMonth, true);
                }
                firstTime = false;
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Cancelling in onDestroy ends in onFailure; returning here avoids a toast and a
                // finish on an activity that is already going away.
                if (call.isCanceled()) return;
                if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(YearlyFestival.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen and the other items open their screens or dialogs; true is
        // returned for every item, including ones not matched here.
        if(item.getItemId() == android.R.id.home){
            finish();
        }else if(item.getItemId() == R.id.about){
            startActivity(new Intent(YearlyFestival.this, About.class));
        }else if(item.getItemId() == R.id.contact){
            startActivity(new Intent(YearlyFestival.this, Contact.class));
        }else if(item.getItemId() == R.id.rate){
            Utils.showRateAppDialogIfNeeded(this);
        }else if(item.getItemId() == R.id.feedback){
            startActivity(new Intent(YearlyFestival.this, Feedback.class));
        }else if(item.getItemId() == R.id.setting){
            startActivity(new Intent(YearlyFestival.this, Settings.class));
        }else if(item.getItemId() == R.id.checkUpdate){
            // Opens this app's store page through any handler for ACTION_VIEW, built from the
            // package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }else if(item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request before the views go away, so its callback stops at the
        // isCanceled check.
        if (festCall != null) festCall.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
