/*
 * Fetches a love compatibility report for two people and shows it in a tabbed pager. onCreate
 * reads the saved language and the birth details held by the MatchData singleton, sends them as
 * one form map through the Retrofit client, and shows a blocking progress dialog meanwhile. A
 * response that parses and holds a data object goes to upatePages, which builds a
 * LovePercentageFrag from the raw JSON string and attaches a new adapter to the pager and tabs. An
 * error response, a parse failure or a network failure dismisses the dialog, shows a toast and
 * closes the screen, while onDestroy cancels the call if it is still in flight.
 */
package com.dranomex.dranomex.LoveCompatibility;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoveCapatibilityActivity extends AppCompatActivity {
    private ArrayList<Fragment> fragments;
    private TabAdapter tabAdapter;
    private ViewPager pager;
    private TabLayout tab;
    private Spinner spinner;
    private ArrayList<String> yearList = new ArrayList<>();
    private String[] tabsName;
    /**
     * Counts responses that passed the data-object check; apiCalledCheck builds the pages only
     * when it equals 1.
     */
    private int apicount = 0;
    private ActionBar actionBar;
    private ApiInterface apiInterface;
    private SharedPref sharedPref;
    private String lang;
    private MatchData matchData;
    private ProgressDialog progressDialog;
    /**
     * Kept as a field so onDestroy can cancel the request if the screen closes before the response
     * arrives.
     */
    private Call<String> loveCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_capatibility);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Love Compatibility");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tabsName = new String[]{"Report", "report"};
        fragments = new ArrayList<>();
        // The dialog is shown before the request starts and is dismissed by whichever result comes
        // first, success or error.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading Astrological Data! Make sure you are connected to internet.");
        progressDialog.show();

        sharedPref = new SharedPref(this);
        // Falls back to "en" when nothing is saved; Splash also writes "en" on the first run.
        lang = sharedPref.getString("lang", "en");
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // MatchData is a shared singleton, so the request sends whatever values were stored in it
        // before this screen opened.
        matchData = MatchData.getInstance();

        // This adapter is never attached to the pager, so the pager stays blank until upatePages
        // sets one.
        tabAdapter = new TabAdapter(getSupportFragmentManager(), tabsName, fragments);
        pager = findViewById(R.id.festivalPager);
        tab = findViewById(R.id.monthTabs);

        // Each value is turned into text with "" + before it goes into the form map; m_ keys come
        // from the M getters and f_ keys from the F getters.
        Map<String, String> data = new HashMap<>();
        data.put("language", lang);
        data.put("m_day", "" + matchData.getMday());
        data.put("m_month", "" + matchData.getMmon());
        data.put("m_year", "" + matchData.getMyear());
        data.put("m_hour", "" + matchData.getMh());
        data.put("m_min", "" + matchData.getMm());
        data.put("m_lat", "" + matchData.getMlat());
        data.put("m_lon", "" + matchData.getMlon());
        data.put("m_tzone", "" + matchData.getMtz());
        data.put("f_day", "" + matchData.getFday());
        data.put("f_month", "" + matchData.getFmon());
        data.put("f_year", "" + matchData.getFyear());
        data.put("f_hour", "" + matchData.getFh());
        data.put("f_min", "" + matchData.getFm());
        data.put("f_lat", "" + matchData.getFlat());
        data.put("f_lon", "" + matchData.getFlon());
        data.put("f_tzone", "" + matchData.getFtz());

        // Enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks back on the main thread, so they can touch views directly.
        loveCall = apiInterface.getLoveCompatibility(data);
        loveCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx status or an empty body takes the else branch, which closes the
                // screen.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("RESPCHART", response.body());
                    try {
                        // Throws if the response has no "data" object
                        new JSONObject(response.body()).getJSONObject("data");
                        // A body that passes the check is counted and passed on as the raw string;
                        // the fragment parses it again itself.
                        apicount++;
                        apiCalledCheck(response.body());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                            Toast.makeText(LoveCapatibilityActivity.this, "Error Occured!", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(LoveCapatibilityActivity.this, "Error Occured!", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Cancelling the call in onDestroy also lands here, and returning early avoids a
                // toast and finish on an activity that is already being destroyed.
                if (call.isCanceled()) {
                    return;
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(LoveCapatibilityActivity.this, "Error Occured!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void apiCalledCheck(String data) {
        // Pages are built only when the counter is exactly 1, so a second counted response would
        // not rebuild them.
        if (apicount == 1) {
            upatePages(data);
        }
    }

    private void upatePages(String data) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A fresh local list shadows the field of the same name, and the new adapter over it
        // replaces the one from onCreate, so the pager gets one page holding the full JSON
        // response.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LovePercentageFrag.newInstance(data));
        tabAdapter = new TabAdapter(getSupportFragmentManager(), tabsName, fragments);
        pager.setAdapter(tabAdapter);
        // setupWithViewPager takes its tab titles from the adapter just set, so it must follow
        // setAdapter.
        tab.setupWithViewPager(pager);
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The cancelled call reaches onFailure, where the isCanceled check stops it from acting on
        // this activity.
        if (loveCall != null) {
            loveCall.cancel();
        }
        // Dismissing here as well keeps a dialog that is still showing from outliving its
        // activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Every item is reported as handled by returning true, even one that matches no branch; the
     * home/up arrow simply closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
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
            // Opens the store listing for this app's own package name in whichever app handles the
            // view intent.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared options menu whose item ids are matched in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

}
