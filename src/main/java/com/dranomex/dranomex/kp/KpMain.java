/*
 * Screen that fetches three KP results for the active user (details, dasha and chart) with
 * concurrent Retrofit calls. It stores each response body in the shared KpApiData singleton. Once
 * all three have arrived, it builds a tab pager of eight fragments that read their data back from
 * that singleton. The user must have a name and the device must be online, or the screen closes
 * before any request is sent. A failed call shows a toast and closes the screen, and the options
 * menu opens the app's other screens or actions.
 */
package com.dranomex.dranomex.kp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.dranomex.dranomex.data.KpApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KpMain extends AppCompatActivity {

    private TabLayout tabs;
    private ViewPager pager;
    private TabAdapter adapter;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private FrameLayout mainContent;
    private TextView profileDetails;
    private FancyButton switchProfiles;

    private NavigationView nav;
    private ProgressDialog progressDialog;
    private ActiveUser user;
    /**
     * Counts stored responses; updateScreen builds the tabs only when it reaches 3. Retrofit on
     * Android delivers these callbacks on the main thread, so the increments do not race.
     */
    private int inc = 0;
    private SharedPref sharedPref;
    /**
     * Language and kpAynam setting, read once from SharedPref in onCreate and sent unchanged with
     * every request; they default to "en" and "KP_NEW" when unset.
     */
    private String lang;
    private String kpAynam;

    private KpApiData kpApiData;
    private ApiInterface apiInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kp_main);

        sharedPref = new SharedPref(KpMain.this);
        user = ActiveUser.getInstance();
        lang = sharedPref.getString("lang", "en");
        kpAynam = sharedPref.getString("KP_AYNAMSHA", "KP_NEW");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.kp_astro_label);
        }

        fragmentManager = getSupportFragmentManager();
        // The dialog is built up front and shown just before the requests go out. It is
        // cancelable, so the user can dismiss it while loading, and updateScreen dismisses it once
        // all three responses are in.
        progressDialog = new ProgressDialog(KpMain.this);
        progressDialog.setCancelable(true);
        progressDialog.setTitle("Loading...");
        progressDialog.setMessage("Please wait while loading.");
        progressDialog.setIndeterminate(true);

        //initiate views
        pager = findViewById(R.id.pager);
        tabs = findViewById(R.id.tabs);

        kpApiData = KpApiData.getInstance();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);


        // Without a name on the active user the screen closes here. The return is needed because
        // finish() does not stop onCreate, and without it the requests below would still be
        // queued.
        if (user.getName() == null) {
            Toast.makeText(KpMain.this, "Error occured! Try again!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // check for internet
        if (!Utils.isInternet(KpMain.this)) {
            Toast.makeText(KpMain.this, "No Internet connected!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        progressDialog.show();
        // The three requests differ only in the endpoint and the type tag passed to
        // getKPRequestData. They run concurrently and may complete in any order, so each callback
        // stores its own part and lets updateScreen decide whether all three are present.
        apiInterface.getKPApi(user.getKPRequestData("KP_DETAILS", lang, kpAynam)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful status with a non-null body is stored and counted toward the
                // three needed.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("KP_RESP", response.body());
                    // The body is stored before updateScreen runs, because the fragments created
                    // there parse it from KpApiData when their views are built.
                    kpApiData.setKpdetails(response.body());
                    inc++;
                    updateScreen();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // onFailure covers network or conversion errors; it closes the whole screen even
                // if the other calls have already succeeded.
                Toast.makeText(KpMain.this, "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        apiInterface.getKPDasha(user.getKPRequestData("KP_DASHA", lang, kpAynam)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.e("KP_RESP_DASHA", response.body());
                    kpApiData.setKpdasha(response.body());
                    inc++;
                    updateScreen();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(KpMain.this, "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        apiInterface.getCharts(user.getKPRequestData("HOROSCOPE_CHART", lang, kpAynam)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("KP_RESP_CHART", response.body());
                    kpApiData.setKpcharts(response.body());
                    inc++;
                    updateScreen();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(KpMain.this, "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }  //  end onCreate();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                break;
            case R.id.about:
                startActivity(new Intent(this, About.class));
                break;
            case R.id.contact:
                startActivity(new Intent(this, Contact.class));
                break;
            case R.id.rate:
                Utils.showRateAppDialogIfNeeded(this);
                break;
            case R.id.feedback:
                startActivity(new Intent(this, Feedback.class));
                break;
            case R.id.setting:
                startActivity(new Intent(this, Settings.class));
                break;
            // Dashboard simply finishes this activity, returning to the screen beneath it.
            case R.id.dashboard:
                finish();
                break;
            case R.id.share:
                Utils.shareApp(this);
                break;
            case R.id.checkUpdate:
                // Opens the Play Store listing for this app's own package through an ACTION_VIEW
                // intent.
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
                break;
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.astro_menu, menu);
        return true;
    }

    /**
     * Called after each stored response; the first two calls do nothing and the third builds the
     * pager. The title array and fragment list are parallel, so entry i of each must describe the
     * same tab, and both hold eight entries.
     */
    private void updateScreen() {
        // build the tabs only once all three responses have arrived
        if (inc == 3) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }


            String[] pageTitle = new String[]{
                    getResources().getString(R.string.kp_basic_details),
                    getResources().getString(R.string.kp_planet_details),
                    getResources().getString(R.string.kp_chart),
                    getResources().getString(R.string.kp_cusp_details),
                    getResources().getString(R.string.kp_planet_aspect),
                    getResources().getString(R.string.kp_house_aspect),
                    getResources().getString(R.string.kp_planet_significator),
                    getResources().getString(R.string.kp_house_significator),
            };

            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(new KpBasicDetails());
            fragments.add(new KpPlanetDetails());
            fragments.add(new KpChart());
            fragments.add(new KpHouseCusp());
            fragments.add(new KpPlanetAspects());
            fragments.add(new KpHouseAspect());
            fragments.add(new KpPlanetSignificator());
            fragments.add(new kpHouseSignificator());

            // TabAdapter receives the activity's fragment manager together with the parallel
            // titles and fragments.
            adapter = new TabAdapter(getSupportFragmentManager(), pageTitle, fragments);

            pager.setAdapter(adapter);

            // Links the tab strip to the pager so the tabs follow the adapter's pages.
            tabs.setupWithViewPager(pager);
        }
    }
}
