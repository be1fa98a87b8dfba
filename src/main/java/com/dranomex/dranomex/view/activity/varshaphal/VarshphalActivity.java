/*
 * Shows the varshphal results as nine swipeable tabs, but only after a connectivity check. With no
 * connection it shows a toast and closes at once. updateScreen builds a title array and a fragment
 * list in the same order and hands both to TabAdapter, then binds the TabLayout to the pager. The
 * options menu, inflated from astro_menu, opens the about, contact, feedback and settings screens.
 * It also shows the rate dialog, shares the app, finishes back to the dashboard, or opens the
 * app's store page.
 */
package com.dranomex.dranomex.view.activity.varshaphal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.fragments.varshaphal.VReports;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshaphalChart;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshaphalMuddaDasha;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshaphalPlanet;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshphalDetails;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshphalHasrshaBala;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshphalMonthlyChart;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshphalPanchvargiyaBala;
import com.dranomex.dranomex.view.fragments.varshaphal.VarshphalSaham;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class VarshphalActivity extends AppCompatActivity {

    private static final String TAG = "VarshphalActivity";

    private ViewPager pager;
    private TabAdapter adapter;
    private TabLayout tabs;
    /**
     * The loading dialog is created in onCreate and updateScreen dismisses it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varshphal);
        // getSupportActionBar returns null when the theme has no action bar, so the title is set
        // only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.varshphal);
        }
        pager = findViewById(R.id.pager);
        tabs = findViewById(R.id.tabs);

        progressDialog = new ProgressDialog(this);
        // The dialog is indeterminate with no progress value, and the back button can cancel it.
        progressDialog.setCancelable(true);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Please wait while loading.");
        progressDialog.setIndeterminate(true);

        // Utils.isInternet decides whether the tabs are built at all. Without a connection,
        // finish() ends the activity before any fragment is created.
        if (Utils.isInternet(this)) {
            progressDialog.show();
            updateScreen();
        } else {
            Toast.makeText(this, "No Internet connected!", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.astro_menu, menu);
        return true;
    }

    /**
     * The dialog is dismissed only if it is still showing, and then the tab adapter is built.
     */
    private void updateScreen() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Titles and fragments are matched by index, so the nine titles here must stay in the same
        // order as the nine fragments added below. For example, index 2 labels VReports with the
        // reports string.
        String[] titles = { getResources().getString(R.string.basic_details), getResources().getString(R.string.charts)
                , getResources().getString(R.string.reports), getResources().getString(R.string.kp_planet_details)
                , getResources().getString(R.string.monthly_chart), getResources().getString(R.string.panchvargiya)
                , getResources().getString(R.string.harsha), getResources().getString(R.string.saham)
                , getResources().getString(R.string.mudda_dasha)};
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new VarshphalDetails());
        list.add(new VarshaphalChart());
        list.add(new VReports());
        list.add(new VarshaphalPlanet());
        list.add(new VarshphalMonthlyChart());
        list.add(new VarshphalPanchvargiyaBala());
        list.add(new VarshphalHasrshaBala());
        list.add(new VarshphalSaham());
        list.add(new VarshaphalMuddaDasha());

        // The adapter takes the support fragment manager together with the parallel titles array
        // and fragment list.
        adapter = new TabAdapter(getSupportFragmentManager(), titles, list);
        pager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, using the titles as labels, and
        // keeps the selection in sync with swipes.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including home and any id not listed, falls through to return true, so the
        // menu event is always marked as handled here.
        if (item.getItemId() == android.R.id.home) {
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (item.getItemId() == R.id.rate){
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        } else if (item.getItemId() == R.id.dashboard) {
            // Dashboard just finishes this activity and returns to whatever screen is under it in
            // the back stack.
            finish();
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // The store page URL is built from this app's own package name and opened through a
            // view intent.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }
}
