/*
 * Hosts a tabbed ViewPager of astrology screens for the current user, plus an options menu that
 * opens the app's general screens. onCreate shows a progress dialog, takes the ActiveUser and
 * HoroApiData instances, resets the listed report values on HoroApiData to null, and then calls
 * apiCalledCheck. apiCalledCheck dismisses the dialog and builds the tabs. Each tab pairs a
 * localized title with a newly created fragment.
 */
package com.dranomex.dranomex.view.activity.astrology;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.astrology.AscendantReport;
import com.dranomex.dranomex.astrology.Ashtakvarga;
import com.dranomex.dranomex.astrology.AshtottariDasha;
import com.dranomex.dranomex.astrology.Atmakaraka;
import com.dranomex.dranomex.astrology.BhavaChalit;
import com.dranomex.dranomex.astrology.CharDasha;
import com.dranomex.dranomex.astrology.Charts;
import com.dranomex.dranomex.astrology.DashaPhala;
import com.dranomex.dranomex.astrology.GemStone;
import com.dranomex.dranomex.astrology.HouseReport;
import com.dranomex.dranomex.astrology.IshatDevta;
import com.dranomex.dranomex.astrology.Jamini;
import com.dranomex.dranomex.astrology.KaalSarpDosha;
import com.dranomex.dranomex.astrology.ManglikDosha;
import com.dranomex.dranomex.astrology.MoonReport;
import com.dranomex.dranomex.astrology.NakReport;
import com.dranomex.dranomex.astrology.NarayanaDasha;
import com.dranomex.dranomex.astrology.NumeroFrag;
import com.dranomex.dranomex.astrology.PitraDosha;
import com.dranomex.dranomex.astrology.PlanetTable;
import com.dranomex.dranomex.astrology.Rudraksha;
import com.dranomex.dranomex.astrology.Sadhesati;
import com.dranomex.dranomex.astrology.Sarvastakvarga;
import com.dranomex.dranomex.astrology.SignReport;
import com.dranomex.dranomex.astrology.SpecialLagna;
import com.dranomex.dranomex.astrology.SurdarshanChakra;
import com.dranomex.dranomex.astrology.Upagraha;
import com.dranomex.dranomex.astrology.VimDasha;
import com.dranomex.dranomex.astrology.VimsopakaBala;
import com.dranomex.dranomex.astrology.YoginiDasha;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.HoroApiData;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.fragments.astrology.AstroDetails;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class Astrology extends AppCompatActivity {

    private TabAdapter adapter;
    private ViewPager pager;
    private TabLayout tabs;

    /**
     * Instance obtained from ActiveUser.getInstance in onCreate; the accessors below let other
     * code read it or replace it.
     */
    private ActiveUser activeUser;

    /**
     * Shared holder of report data, obtained through HoroApiData.getInstance; its values are reset
     * to null each time this activity is created.
     */
    private HoroApiData apiData;
    private SharedPref sharedPref;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_astrology);

        sharedPref = new SharedPref(this);
        // Cancelable indeterminate dialog shown at the start of onCreate; apiCalledCheck dismisses
        // it at the end of onCreate, once the tabs are set up.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading Astrological Data! Make sure you are connected to internet.");
        progressDialog.show();

        // Requires a theme that provides an action bar, because getSupportActionBar returns null
        // otherwise and this call would throw.
        getSupportActionBar().setTitle(R.string.kundali);

        activeUser = ActiveUser.getInstance();
        apiData = HoroApiData.getInstance();
        // Each listed report value on the shared HoroApiData is set to null, so the tabs built
        // below do not see values left over on the shared instance. A report value added to
        // HoroApiData needs its own reset line here to get the same treatment.
        apiData.setAscReport(null);
        apiData.setAshtak(null);
        apiData.setAstrodetails(null);
        apiData.setBirthdetails(null);
        apiData.setChardasha(null);
        apiData.setCharts(null);
        apiData.setGemStone(null);
        apiData.setHouseReport(null);
        apiData.setKaalsarp(null);
        apiData.setManglik(null);
        apiData.setMoonReport(null);
        apiData.setNakReport(null);
        apiData.setVimdasha(null);
        apiData.setSignReport(null);
        apiData.setSarvashtak(null);
        apiData.setSadhesati(null);
        apiData.setRudraksha(null);
        apiData.setPlanets(null);
        apiData.setPitra(null);

        apiData.setNumero(null);
        apiData.setJamini(null);
        apiData.setBhavaChalit(null);
        apiData.setSarvastakvarga(null);
        apiData.setVimsopakaBala(null);
        apiData.setKundli(null);
        apiData.setSurdarshanChakra(null);
        apiData.setIshatDevta(null);
        apiData.setAtmakaraka(null);

        apiData.setNarayanaDasha(null);
        apiData.setDashaPhala(null);
        apiData.setAshtottariDasha(null);
        apiData.setAshtottariCurrentDasha(null);
        apiData.setAshtottariDashaLevel3(null);
        apiData.setYogniCurrentDasha(null);
        apiData.setYogniDasha(null);
        apiData.setCharCurrentDasha(null);
        apiData.setCharDasha(null);

        // The views are looked up before apiCalledCheck, which attaches the adapter to them.
        pager = findViewById(R.id.pager);
        tabs = findViewById(R.id.tabs);

        apiCalledCheck();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mi) {
        int itemId = mi.getItemId();
        if (itemId == android.R.id.home) {
            // nothing to do
        } else if (itemId == R.id.about) {
            Intent about = new Intent(this,About.class);
            startActivity(about);
        } else if (itemId == R.id.contact) {
            Intent contact = new Intent(this,Contact.class);
            startActivity(contact);
        } else if (itemId == R.id.dashboard) {
            // Closes this screen and returns to whichever activity lies beneath it in the back
            // stack.
            finish();
        } else if (itemId == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (itemId == R.id.feedback) {
            Intent feedback = new Intent(this,Feedback.class);
            startActivity(feedback);
        } else if (itemId == R.id.setting) {
            Intent settings = new Intent(this,Settings.class);
            startActivity(settings);
        } else if (itemId == R.id.checkUpdate) {
            // opens this app's page on Google Play
            Intent appupdate = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(appupdate);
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
     * Returns the instance set in onCreate or by setActiveUser.
     */
    public ActiveUser getActiveUser() {
        return activeUser;
    }

    public void setActiveUser(ActiveUser activeUser) {
        this.activeUser = activeUser;
    }

    /**
     * Dismisses the progress dialog, then builds the tab titles and fragments and attaches them
     * through TabAdapter to the pager and the tab strip.
     */
    private void apiCalledCheck() {

        progressDialog.dismiss();
        // Titles and fragments are paired by position, so both lists hold 31 entries in the same
        // order. For example, index 0 is the astro details title with AstroDetails, and index 30
        // is the dasha phala title with DashaPhala. Adding or moving a tab means editing both
        // lists at the same index.
        String[] TITLES = new String[]{getResources().getString(R.string.astro_details_title),
                getResources().getString(R.string.kundali),
                getResources().getString(R.string.pd_title),
                getResources().getString(R.string.ashtak_title),
                getResources().getString(R.string.sarvastakvarga),
                getResources().getString(R.string.vimsopaka_bala),
                getResources().getString(R.string.vimdasha_title),

                getResources().getString(R.string.yogini_dasha_title),
                getResources().getString(R.string.chardasha_title),
                getResources().getString(R.string.ashtottari_dasha),
                getResources().getString(R.string.narayana_dasha),

                getResources().getString(R.string.surdarshan_chakra),

                getResources().getString(R.string.upagraha),
                getResources().getString(R.string.special_lagan),

                getResources().getString(R.string.jtitle),
                getResources().getString(R.string.bctitle),
                getResources().getString(R.string.ishat_devta),
                getResources().getString(R.string.atmakaraka),
                getResources().getString(R.string.kaaltitle),
                getResources().getString(R.string.mdatitle),
                getResources().getString(R.string.sadhesati_title),
                getResources().getString(R.string.pdtitle),
                getResources().getString(R.string.asctitle),
                getResources().getString(R.string.naktitle),
                getResources().getString(R.string.msrtitle),
                getResources().getString(R.string.srtitle),
                getResources().getString(R.string.hrtitle),
                getResources().getString(R.string.rrtitle),
                getResources().getString(R.string.grtitle),
                getResources().getString(R.string.numtitle),
                getResources().getString(R.string.dasha_phala)};
        // A new instance of each fragment is created every time this method runs.
        final ArrayList<Fragment> allFragments = new ArrayList<Fragment>();

        allFragments.add(new AstroDetails());
        allFragments.add(new Charts());
        allFragments.add(new PlanetTable());
        allFragments.add(new Ashtakvarga());

        allFragments.add(new Sarvastakvarga());
        allFragments.add(new VimsopakaBala());
        allFragments.add(new VimDasha());

        allFragments.add(new YoginiDasha());
        allFragments.add(new CharDasha());
        allFragments.add(new AshtottariDasha());
        allFragments.add(new NarayanaDasha());

        allFragments.add(new SurdarshanChakra());
        allFragments.add(new Upagraha());
        allFragments.add(new SpecialLagna());

        allFragments.add(new Jamini());
        allFragments.add(new BhavaChalit());
        allFragments.add(new IshatDevta());
        allFragments.add(new Atmakaraka());
        allFragments.add(new KaalSarpDosha());
        allFragments.add(new ManglikDosha());
        allFragments.add(new Sadhesati());
        allFragments.add(new PitraDosha());
        allFragments.add(new AscendantReport());
        allFragments.add(new NakReport());
        allFragments.add(new MoonReport());
        allFragments.add(new SignReport());
        allFragments.add(new HouseReport());
        allFragments.add(new Rudraksha());
        allFragments.add(new GemStone());
        allFragments.add(new NumeroFrag());
        //Dasha Phala
        allFragments.add(new DashaPhala());


        // TabAdapter receives the support FragmentManager together with both lists;
        // setupWithViewPager then creates one tab per pager page and labels each tab with that
        // page's title.
        adapter = new TabAdapter(getSupportFragmentManager(), TITLES, allFragments);
        pager.setAdapter(adapter);
        tabs.setupWithViewPager(pager);
    }
}
