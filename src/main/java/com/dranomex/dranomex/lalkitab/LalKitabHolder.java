/*
 * Loads the Lal Kitab section with five asynchronous API requests: chart, planets, houses, debts
 * and dasha. Each request uses the user's request data and the saved language. Every successful
 * response stores its body and increments count before calling updatePager. Only when all five
 * have arrived does updatePager build the seven tab fragments and attach them to the pager. The
 * menu handlers open the app's other screens.
 */
package com.dranomex.dranomex.lalkitab;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

public class LalKitabHolder extends AppCompatActivity {

    private ApiInterface apiInterface;
    private String lang;
    private SharedPref sharedPref;
    private TabAdapter adapter;
    private ViewPager pager;
    private TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lal_kitab_holder);
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(R.string.lal_kitab);
        }
        pager = findViewById(R.id.pager);
        tabs = findViewById(R.id.tabs);
        sharedPref = new SharedPref(this);
        // Language falls back to "en" when none is saved and is sent with every request below.
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        user =  ActiveUser.getInstance();
        lalkitabfragments=new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        // The user can cancel the dialog, but the requests keep running, and the tabs still appear
        // once all five succeed.
        progressDialog.setCancelable(true);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Please wait while loading.");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        //check for api call done or not
        apiInterface.getLalChart(user.getRequestData("LALKITAB_HOROSCOPE",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Logs the body before the status check, so error responses are logged too.
                Log.d("DBSKJBFKDS", "onResponse: "+response.body());
                     // Like planets, houses, debts and dasha, chart counts only on a 2xx response;
                     // an error status or a failure closes the dialog with a message instead.
                     if (!response.isSuccessful()) { loadFailed(); return; }
                     chart=response.body();
                     count++;
                    updatePager();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("LAL_RESP_FAIL", String.valueOf(t.getMessage()));
                loadFailed();
            }
        });
        apiInterface.getLalPlanets(user.getRequestData("LALKITAB_PLANETS",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                    if (!response.isSuccessful()) { loadFailed(); return; }
                    // The planet body is used twice later: as the chart tab's table data and as
                    // the planets tab's data.
                    planets=response.body();
                    count++;
                    updatePager();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("LAL_RESP_FAIL_PALNET", String.valueOf(t.getMessage()));
                loadFailed();
            }
        });
        apiInterface.getLalHouses(user.getRequestData("LALKITAB_HOUSES",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) { loadFailed(); return; }
                // Retrofit delivers these callbacks on the main thread on Android, so the count
                // increments here do not race with each other.
                houses=response.body();
                        count++;
                        updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("LAL_RESP_FAIL_HOUSE", String.valueOf(t.getMessage()));
                loadFailed();
            }
        });
        apiInterface.getLalDebts(user.getRequestData("LALKITAB_DEBTS",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.d("LALDATA", "onResponse: "+response.body());
                    if (!response.isSuccessful()) { loadFailed(); return; }
                    debts=response.body();
                    count++;
                    updatePager();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("LAL_RESP_FAIL_DEBT", String.valueOf(t.getMessage()));
                loadFailed();
            }
        });
        apiInterface.getLalDasha(user.getRequestData("LALKITAB_DASHA",lang)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                    // Dasha counts only on a 2xx response. An error status, or any onFailure,
                    // leaves count below 5, so the tabs never appear and the user is told.
                    if (response.isSuccessful()) {
                        dasha = (response.body());
                        count++;
                        updatePager();
                    } else {
                        loadFailed();
                    }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadFailed();
            }
        });

    }

    /** A refused or failed request leaves the tabs unbuilt: the dialog closes and says so. */
    private void loadFailed(){
        progressDialog.dismiss();
        Toast.makeText(getApplicationContext(), "Error while retrieving the data", Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item matches but does nothing, and every item, including unknown ones, returns
        // true as handled.
        if (item.getItemId() == android.R.id.home) {
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        } else if (item.getItemId() == R.id.dashboard) {
            finish();
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the Play Store listing for this app's own package through an ACTION_VIEW
            // intent.
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())
            ));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.astro_menu, menu);
        return true;
    }
    private ArrayList<Fragment> lalkitabfragments;
    private String chart;
    private String planets;
    private String houses;
    private String dasha;
    private String debts;
    private String remedies;
    private ActiveUser user;
    String titlesH[]={"Basic Details","Lalkitab Chart","Lalkitab Dasha","Lalkitab Houses","Lalkitab Planets","Lalkitab Debts","Lalkitab Remedies"};
    private int count=0;
    private ProgressDialog progressDialog;
    /**
     * Each request raises count at most once, and only on success, so count reaches 5 once at most
     * and the fragments are built only one time.
     */
    private void updatePager(){
        if(count==5){
            progressDialog.dismiss();
            lalkitabfragments.add(new LalKitabDetails());
            // The chart tab gets both the chart body and the planet body; the details and remedies
            // tabs take no server data.
            lalkitabfragments.add(LalKitabChart.newInstance(chart,planets));
            lalkitabfragments.add(LalkitabDasha.newInstance(dasha));
            lalkitabfragments.add(LalKitabHouses.newInstance(houses));
            lalkitabfragments.add(LalkitabPlanets.newInstance(planets));
            lalkitabfragments.add(LalkitabDebts.newInstance(debts));
            lalkitabfragments.add(new LalkitabRemedies());
            String[] titles = getResources().getStringArray(R.array.lalNav);
            // The seven fragments go to TabAdapter in this order along with the lalNav title array
            // read just above.
            adapter = new TabAdapter(getSupportFragmentManager(), titles,lalkitabfragments);
            pager.setAdapter(adapter);
            tabs.setupWithViewPager(pager);
            adapter.notifyDataSetChanged();
        }
    }
}
