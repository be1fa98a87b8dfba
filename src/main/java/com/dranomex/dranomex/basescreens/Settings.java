/*
 * Lets the user choose the app language and the KP aynamsha, both stored through SharedPref under
 * "lang" and "KP_AYNAMSHA". onCreate restores the radio buttons from the stored values and only
 * then attaches the listeners. A language change applies the new locale and restarts the app at
 * ScreeSelector. An aynamsha change is only saved, and the user is told to restart the app.
 */
package com.dranomex.dranomex.basescreens;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.SharedPref;

import java.util.Locale;

public class Settings extends AppCompatActivity {

    private SharedPref sharedPref;

    private RadioGroup langSelector;
    private RadioGroup kpAynamshaSwitch;

    private String langSelected;
    private String kpSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // getSupportActionBar returns null when the theme has no action bar, and this call would
        // then throw.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        langSelector = findViewById(R.id.langSwitch);
        kpAynamshaSwitch = findViewById(R.id.kpAynamshaSwitch);
        sharedPref = new SharedPref(this);

        // Defaults are English and "KP_NEW" when nothing has been stored yet.
        langSelected = sharedPref.getString("lang", "en");
        kpSelected = sharedPref.getString("KP_AYNAMSHA", "KP_NEW");
        // Any stored language other than "en", ignoring case, selects the Hindi button.
        if(langSelected.equalsIgnoreCase("en")){
            langSelector.check(R.id.enBtn);
        }else{
            langSelector.check(R.id.hiBtn);
        }

        // The four checks are independent; a stored value that matches none of them leaves the
        // group with no button checked.
        if(kpSelected.equalsIgnoreCase("KP_NEW")){
            kpAynamshaSwitch.check(R.id.kp_new);
        }
        if(kpSelected.equalsIgnoreCase("KP")){
            kpAynamshaSwitch.check(R.id.kp_old);
        }
        if(kpSelected.equalsIgnoreCase("KP_KHULLAR")){
            kpAynamshaSwitch.check(R.id.kp_khullar);
        }
        if(kpSelected.equalsIgnoreCase("LAHERI")){
            kpAynamshaSwitch.check(R.id.kp_laheri);
        }

        // Listeners are attached only after the initial check calls, because check fires
        // onCheckedChanged. Attached earlier, restoring the saved language would call updateLocale
        // and restart the app on every open.
        langSelector.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every button other than enBtn maps to "hi".
                if(group.getCheckedRadioButtonId() == R.id.enBtn){
                    updateLocale("en");
                }else{
                    updateLocale("hi");
                }
            }
        });


        kpAynamshaSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(group.getCheckedRadioButtonId() == R.id.kp_new){
                    sharedPref.setString("KP_AYNAMSHA", "KP_NEW");
                }else if(group.getCheckedRadioButtonId() == R.id.kp_old){
                    sharedPref.setString("KP_AYNAMSHA", "KP");
                }else if(group.getCheckedRadioButtonId() == R.id.kp_khullar){
                    sharedPref.setString("KP_AYNAMSHA", "KP_KHULLAR");
                }else if(group.getCheckedRadioButtonId() == R.id.kp_laheri){
                    sharedPref.setString("KP_AYNAMSHA", "LAHERI");
                }
                // The toast shows on every change, even when the checked id matches none of the
                // branches above.
                Toast.makeText(Settings.this, "KP Settings changed! Restart the App to apply the effect.", Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Applies the locale to the JVM default and to this activity's resources, then saves it. It
     * then starts ScreeSelector in a new task with the old task cleared, so every screen is
     * rebuilt in the new language, and finish closes this one.
     */
    private void updateLocale(String lang){
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.setLocale(myLocale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        sharedPref.setString("lang", lang);
        Intent refresh = new Intent(this, ScreeSelector.class);
        refresh.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Toast.makeText(this, "Language changed!", Toast.LENGTH_SHORT).show();
        startActivity(refresh);
        finish();

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the screen; super is still called, so the base class also sees the
        // item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
