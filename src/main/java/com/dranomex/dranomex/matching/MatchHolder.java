/*
 * Builds the eight report fragments in a fixed order and wraps them in a TabAdapter with the
 * R.array.matchTabs titles. It then attaches that adapter to the pager and links the tab strip to
 * it, so a tap on a tab and a swipe of the pager stay in step. The options menu comes from
 * astro_menu, and each item either opens another screen or runs a Utils helper.
 */
package com.dranomex.dranomex.matching;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.databinding.ActivityMatchHolderBinding;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;

/**
 * Hosts the kundli matching reports as tabs of one ViewPager. Each tab requests its own data for
 * the two profiles that MatchForm stored in MatchData.
 */
public class MatchHolder extends AppCompatActivity {

    private ActivityMatchHolderBinding binding;
    private TabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMatchHolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A theme without an action bar gives null here, and the screen then keeps its default
        // title instead of crashing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.kundli_matching);
        }

        // R.array.matchTabs titles these pages in this order, so both must keep the same length
        // and order.
        String[] titles = getResources().getStringArray(R.array.matchTabs);
        // List index is page index, so fragments.get(i) is shown under titles[i]; adding, removing
        // or reordering a report means changing R.array.matchTabs the same way.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MBirthDetails());
        fragments.add(new MAstroDetails());
        fragments.add(new MalePlanet());
        fragments.add(new FemalePlanet());
        fragments.add(new Ashtakoot());
        fragments.add(new Dashakoot());
        fragments.add(new ManglikMatch());
        fragments.add(new MatchReport());

        // TabAdapter takes its page count from the fragment list and reads titles[position], so
        // the titles array must have at least eight entries or getPageTitle throws.
        adapter = new TabAdapter(getSupportFragmentManager(), titles, fragments);
        binding.pager.setAdapter(adapter);
        // One tab is created per adapter page, each labelled with that page's getPageTitle text.
        binding.tabs.setupWithViewPager(binding.pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.astro_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch falls through to return true, so each item, listed or not, counts as
        // handled and nothing reaches the superclass.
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
        } else if (item.getItemId() == R.id.dashboard) {
            // Dashboard closes this screen, returning to the activity below it in the back stack.
            finish();
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // The store page is opened with a plain ACTION_VIEW on a web URL, so any app that
            // handles that link may take it.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }
}
