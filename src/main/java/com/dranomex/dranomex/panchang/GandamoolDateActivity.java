/*
 * Loads the gandamool dates for one year from the astrology API and shows them as thirteen tabs:
 * twelve month pages plus a details page. onCreate fills a year spinner, shows a progress dialog
 * and requests the current year. Each successful reply is stored as festJson, and the whole pager
 * is rebuilt over new month pages that read it back through getFestJson. The firstTime flag ties
 * the steps together: it mutes the spinner listener until the first reply arrives, and it limits
 * the jump to the current month to that first reply. A missing connection, an HTTP error, an empty
 * body or a failed call each closes the screen.
 */
package com.dranomex.dranomex.panchang;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.databinding.ActivityGandamoolDateBinding;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gandamool dates of the year chosen in the spinner, one tab per month. The month pages
 * (MonthlyGandamool) read the latest response through getFestJson.
 */
public class GandamoolDateActivity extends AppCompatActivity {

    private ActivityGandamoolDateBinding binding;
    private ProgressDialog progressDialog;
    private ApiInterface apiInterface;
    /**
     * Holds the year labels as strings; the spinner shows them and the listener parses the chosen
     * one back into an int.
     */
    private ArrayList<String> yearList = new ArrayList<>();
    /**
     * TabAdapter titles page i with monthsName[i], so this array needs at least 13 entries: twelve
     * months and then the details page.
     */
    private String[] monthsName;
    private TabAdapter tabAdapter;
    private ArrayList<Fragment> fragments;
    private Calendar calendar;
    /**
     * Starts as the calendar's year and is then set by each spinner choice; each month page
     * receives it as text.
     */
    private int currentYear;
    /**
     * Zero-based like Calendar.MONTH, e.g. March is 2, which is also that month's page index.
     */
    private int currentMonth;
    /**
     * Null until the first successful reply.
     */
    private String festJson;
    private String lang;
    private ActionBar actionBar;
    /**
     * Cleared only after a successful reply.
     */
    private boolean firstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGandamoolDateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.gandmool_dates));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // One API client is created here and reused for every year's request.
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        monthsName = getResources().getStringArray(R.array.gandmoolmonthsName);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Gandamool dates are being loaded");
        // Each path through callAPI dismisses the dialog, so it never stays on screen over a
        // closed activity.
        progressDialog.show();

        // Read once, so a language change in the preferences affects only the next launch of this
        // screen.
        lang = new SharedPref(this).getString("lang", "en");
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        // Must run before the ArrayAdapter below is built over yearList, or the spinner would
        // start empty.
        populateYear();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, yearList);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        binding.yearSpinner.setAdapter(adapter);
        binding.yearSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setSelection below also fires this listener; the first year is loaded by the
                // explicit call in onCreate, so selections before the first response are skipped.
                if (firstTime)
                    return;
                // Stored before the request so the rebuilt month pages get the newly chosen year.
                currentYear = Integer.parseInt(yearList.get(position));
                callAPI(getReq(yearList.get(position), lang));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // yearList starts at 1901, so the spinner index is the year minus 1901.
        binding.yearSpinner.setSelection(currentYear - 1901);

        // While firstTime is set the listener returns early, so this is the only call that loads
        // the starting year.
        callAPI(getReq("" + currentYear, lang));
    }

    /**
     * Fills 1901 to 2100 inclusive; the spinner index arithmetic in onCreate depends on the start
     * year.
     */
    private void populateYear() {
        // Clearing first means a repeated call still leaves exactly 200 years.
        yearList.clear();
        for (int i = 1901; i <= 2100; i++) {
            yearList.add(Integer.toString(i));
        }
    }

    /**
     * Only year and language vary. Date, time, place and timezone are fixed values sent with every
     * request.
     */
    private Map<String, String> getReq(String year, String language) {
        Map<String, String> map = new HashMap<>();
        map.put("year", year);
        map.put("api_name", "GANDMOOL_DATES");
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

    /**
     * Raw body of the latest response, {data:[12 month arrays]}; replaced on each year's load.
     */
    public String getFestJson() {
        return festJson;
    }

    private void callAPI(Map<String, String> data) {
        // Without a connection the screen closes at once rather than showing empty tabs.
        if (!Utils.isInternet(this)) {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(this, "No Internet Connected!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Retrofit's enqueue runs the request in the background and delivers both callbacks on the
        // main thread, so views can be touched inside them.
        apiInterface.getGandamoolDate(data).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An HTTP error or an empty body is handled like onFailure: the dialog is
                // dismissed, a toast is shown and the activity finishes.
                if (!response.isSuccessful() || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    Toast.makeText(GandamoolDateActivity.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Stored before the pages are created, so each page that reads getFestJson sees
                // this year's data.
                festJson = response.body();
                // The month pages are rebuilt for each year, indexed 0 to 11 like Calendar.MONTH,
                // so currentMonth doubles as the page index; the details page follows them.
                fragments = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    fragments.add(MonthlyGandamool.newInstance(i, String.valueOf(currentYear)));
                }
                // At index 12, after the twelve months, so its tab title is monthsName[12].
                fragments.add(new GandmoolDetails());
                // Each reply creates a new adapter; setupWithViewPager then rebuilds the tab
                // labels from it.
                tabAdapter = new TabAdapter(getSupportFragmentManager(), monthsName, fragments);
                binding.festivalPager.setAdapter(tabAdapter);
                binding.monthTabs.setupWithViewPager(binding.festivalPager);

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // Only the initial load jumps to the current month's tab.
                if (firstTime)
                    binding.festivalPager.setCurrentItem(currentMonth, true);
                // From now on each spinner choice starts a new request, and the pager stays on
                // page 0 of the rebuilt adapter instead of jumping.
                firstTime = false;
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no usable reply arrived, e.g. a timeout or an unparseable body.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(GandamoolDateActivity.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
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
        } else if (item.getItemId() == R.id.checkUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        // Returns true for every item, including ids not matched above.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu resource supplies the item ids handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
