/*
 * Launch screen that writes default settings on the first run, applies the saved language to the
 * app resources, then opens ScreeSelector after a short delay. The isFirst flag is cleared in the
 * same block that writes the defaults, so they are written only once and later choices are never
 * overwritten here.
 */
package com.dranomex.dranomex;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.basescreens.ScreeSelector;
import com.dranomex.dranomex.data.SharedPref;

import java.util.Locale;

public class Splash extends AppCompatActivity {
    private Intent intent;
    private SharedPref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        pref = new SharedPref(this);

        // getBool defaults to true, so a fresh install with no stored flag takes this branch.
        if (pref.getBool("isFirst", true)) {
            //Setting Default Place
            pref.setString("place", "New Delhi");
            pref.setString("lat", "28.6139");
            pref.setString("lon", "77.2090");
            pref.setString("tz", "5.5");
            pref.setBool("isFirst", false);

            //Set default language
            pref.setString("lang", "en");


            //Setting Horoscope Default Place
            pref.setString("hplace", "New Delhi");
            pref.setString("hlat", "28.6139");
            pref.setString("hlon", "77.2090");
            pref.setString("htz", "5.5");

        }
        // Both the JVM default locale and the base context resources are switched, so later string
        // lookups use the saved language.
        Locale myLocale = new Locale(pref.getString("lang", "en"));
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.setLocale(myLocale);
        getBaseContext().getResources()
                .updateConfiguration(config, getBaseContext().getResources()
                        .getDisplayMetrics());
        intent = new Intent(this, ScreeSelector.class);
        intent.putExtra("backDisabled", true);
        // After 1500 ms the next screen starts and this one finishes, so pressing back does not
        // return to the splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
                finish();
            }
        }, 1500);

    }
}
