/*
 * Hosts the Western chart tabs. onCreate sends seven independent API requests, each for one part
 * of the user's data in the stored language, and shows a progress dialog while they run. Each
 * successful callback stores its body in a field and raises a shared counter. When the counter
 * reaches seven, updatePager builds eight tab fragments from those fields and binds them to the
 * ViewPager and TabLayout. A failed or non-2xx request closes the dialog with a toast instead.
 */
package com.dranomex.dranomex.western;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WesternMain extends AppCompatActivity {
    private TabLayout tabs;
    private ViewPager pager;
    private ArrayList<Fragment> westernfragments;
    private TabAdapter adapter;
    private ApiInterface apiInterface;
    private SharedPref sharedPref;
    private ActiveUser user;
    private ProgressDialog progressDialog;
    ActionBar actionBar;
    /**
     * Each field holds one response body and stays null until its request succeeds. "data" holds
     * the aspects response and "reports" the ascendant report.
     */
    String wheelChart, planetDetails, houseDetails, data, reports, signReports, houseReports;
    /**
     * Counts the requests that have succeeded so far; updatePager acts only when it equals seven.
     */
    private int count=0;
    private String lang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_main);

        actionBar = getSupportActionBar();
        actionBar.setTitle("Wheel Chart");

        sharedPref = new SharedPref(this);
        // The language code defaults to "en" when none is stored, and every request below sends it
        // through getRequestData.
        lang = sharedPref.getString("lang","en");
        getSupportActionBar();

        // One client instance serves all seven requests; each call object is enqueued once and its
        // callback runs at most once.
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        user = ActiveUser.getInstance();
        pager = findViewById(R.id.pager);
        tabs = findViewById(R.id.tabs);
        westernfragments = new ArrayList<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The dialog is cancelable, so Back can close it. Nothing cancels the requests, so they
        // still run and can still build the tabs later.
        progressDialog = new ProgressDialog(this, AlertDialog.THEME_TRADITIONAL);

        progressDialog.setCancelable(true);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Please wait while loading.");
        progressDialog.setIndeterminate(true);

        progressDialog.show();

        // Each onResponse stores its body and increments count only on a 2xx status; an error
        // status, like any onFailure, closes the dialog with a message instead. Retrofit on
        // Android runs these callbacks on the main thread, so count++ and the view work in
        // updatePager need no locking.
        apiInterface.getWesternAspects(user.getRequestData("ASPECTS",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The body of an error response is discarded and count stays unchanged, so this
                // request can no longer help count reach seven.
                if (!response.isSuccessful()) { loadFailed(); return; }
                data = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });

        apiInterface.getAscendantReports(user.getRequestData("ASCENDANT_REPORT",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                reports = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });
        apiInterface.getSignReport(user.getRequestData("SIGN_REPORT",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                signReports = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });
        apiInterface.getHouseReport(user.getRequestData("HOUSE_REPORT",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                // Logs the raw house report before storing it.
                Log.d("DATAWESTERN", "onResponse: "+response.body());
                houseReports = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });

        apiInterface.getWesternChart(user.getRequestData("WHEEl_CHART",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                wheelChart = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });

        apiInterface.getWesterPlanetDetails(user.getRequestData("PLANETS",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                planetDetails = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });
        apiInterface.getWesterHouseDetails(user.getRequestData("HOUSES",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                houseDetails = response.body();
                count++;
                updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });
    }

    /** A refused or failed request leaves the tabs unbuilt: the dialog closes and says so. */
    private void loadFailed(){
        // Every failing request calls this method, so three failures dismiss the dialog three
        // times and show three toasts.
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), "Error while retrieving the data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.astro_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(WesternMain.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(WesternMain.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(WesternMain.this, Feedback.class));
        } else if (item.getItemId() == R.id.dashboard) {
            // Closes this activity and returns to the screen below it in the back stack.
            finish();
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(WesternMain.this, Settings.class));
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's package name through whatever app handles
            // ACTION_VIEW for that address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + WesternMain.this.getPackageName())));
        } else if(item.getItemId() == R.id.share) {
            Utils.shareApp(WesternMain.this);
        }
        // Returns true for every item, so each selection counts as handled, even ids not matched
        // above.
        return true;
    }
    private void updatePager(){
        // Build the tabs only once all seven requests have answered
        if(count==7){
            progressDialog.dismiss();
            // The birth-details tab is created without arguments. Each of the other seven gets one
            // stored response, and the chart tab gets both the wheel chart and the planet details.
            westernfragments.add(new WesternBirthDetails());
            westernfragments.add(WesternChartFrag.newInstance(wheelChart,planetDetails));
            westernfragments.add(WesternPlanetDetails.newInstance(planetDetails));
            westernfragments.add(WesternHouseDetails.newInstance(houseDetails));
            westernfragments.add(WesternAspects.newInstance(data));
            westernfragments.add(WesternAscReport.newInstance(reports));
            westernfragments.add(WesternSignReports.newInstance(signReports));
            westernfragments.add(WesternHouseReport.newInstance(houseReports));
            // Tab labels come from the westernNav string array resource, which is passed to
            // TabAdapter together with the eight fragments.
            String[] titles = getResources().getStringArray(R.array.westernNav);
            adapter = new TabAdapter(getSupportFragmentManager(), titles, westernfragments);
            pager.setAdapter(adapter);
            // Called after setAdapter so the TabLayout takes its tabs from the adapter just set.
            tabs.setupWithViewPager(pager);
            adapter.notifyDataSetChanged();
        }
    }
}
