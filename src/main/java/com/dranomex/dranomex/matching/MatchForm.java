/*
 * Lets the user pick two saved profiles, one for each side, and then opens MatchHolder or
 * LoveCapatibilityActivity, depending on the "whereTo" extra of the launching intent. Profiles
 * come from DbHelper.getProfiles, and both sides start on the first profile. Each side's button
 * opens a ProfileSelectorDialog, whose pick comes back through onProfileSelected. The btnSet field
 * records which button opened the dialog and is kept in the instance state. The chosen pair is
 * stored through the object MatchData.getInstance() returns, not in the launched intents.
 */
package com.dranomex.dranomex.matching;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.LoveCompatibility.LoveCapatibilityActivity;
import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.ProfileForm;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.data.MatchData;
import com.dranomex.dranomex.models.ProfileModel;
import com.dranomex.dranomex.utils.ProfileSelectorDialog;
import com.dranomex.dranomex.utils.Utils;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class MatchForm extends AppCompatActivity implements View.OnClickListener, ProfileSelectorDialog.OnProfileSelectedListener {



    private FancyButton add, match, maleBtn, femaleBtn;
    private Spinner maleSelector, femaleSelector ;
    private ArrayList<String> maleNames, femaleNames;
    private ArrayList<ProfileModel> profileModels;
    private ArrayAdapter<String> spinnerAdapter;

    private MatchData details;
    private DbHelper dbHelper;

    ActionBar actionBar;

    /**
     * Read from the launching intent's extras; it sets both the action-bar title and the screen
     * the match button opens in onClick.
     */
    private String whereTo ;
    Bundle extras;

    /**
     * 0 sends the next dialog result to the male side and any other value to the female side; the
     * male button sets 0 and the female button sets 1.
     */
    private int btnSet = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores which side the open dialog belongs to. Without this, a recreated screen would
        // fall back to 0 and put a female pick on the male side.
        if (savedInstanceState != null) {
            btnSet = savedInstanceState.getInt("btnSet", 0);
        }
        setContentView(R.layout.activity_match_form);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new DbHelper(this);
        actionBar = getSupportActionBar();
        details = MatchData.getInstance();

        maleSelector = findViewById(R.id.maleSelector);
        femaleSelector = findViewById(R.id.femaleSelector);

        maleBtn = findViewById(R.id.maleDialog);
        femaleBtn = findViewById(R.id.femaleDialog);

        add = findViewById(R.id.addNewProfile);
        match = findViewById(R.id.matchProfiles);

        extras = getIntent().getExtras();

        if (extras != null) {
            whereTo = extras.getString("whereTo");
        }

        // The comparison ignores case, so "MatchMaking" and "matchmaking" both match; any other
        // value leaves the layout's default title.
        if(whereTo.equalsIgnoreCase("matchMaking")){
            actionBar.setTitle("KUNDLI MATCHING");
        }else if(whereTo.equalsIgnoreCase("matchCompatibility")){
            actionBar.setTitle("LOVE COMPATIBILITY");
        }

        maleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before the dialog is shown so that onProfileSelected knows the pick is for
                // the male side.
                btnSet = 0;

                ProfileSelectorDialog profileSelectorDialog = new ProfileSelectorDialog();
                // The tag only names the fragment in the manager; the side is carried by btnSet,
                // not by the tag.
                profileSelectorDialog.show(getSupportFragmentManager(),"MALE_BOX");

            }
        });

        femaleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnSet = 1;
                ProfileSelectorDialog fp = new ProfileSelectorDialog();
                fp.show(getSupportFragmentManager(),"FEMALE_BOX");
            }
        });

        // A null list counts as having no profiles: the else branch sends the user to ProfileForm
        // and closes this screen.
        profileModels = dbHelper.getProfiles();

        if(profileModels != null){

            //Adding callbacks to the buttons
            add.setOnClickListener(this);
            // Both buttons get listeners only when profiles exist, because the other branch
            // finishes the activity.
            match.setOnClickListener(this);

            maleNames = new ArrayList<>();

            for(ProfileModel model : profileModels){
                maleNames.add(model.getName());

            }
            // One adapter over the profile names backs both spinners, so both list the same
            // entries in the same order as profileModels.
            spinnerAdapter = new ArrayAdapter<>(this,android.R.layout.simple_list_item_1,maleNames);

            maleSelector.setAdapter(spinnerAdapter);
            femaleSelector.setAdapter(spinnerAdapter);

            // Both sides default to the first profile. For example, with profiles [A, B] the pair
            // starts as A and A until the user picks otherwise.
            details.setMale(profileModels.get(0));
            maleBtn.setText(profileModels.get(0).getName());
            details.setFemale(profileModels.get(0));
            femaleBtn.setText(profileModels.get(0).getName());

        }else{
            Toast.makeText(this, "Need to add profile first!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this,ProfileForm.class));
            finish();
        }
    }

    @Override
    public void onClick(View v) {



        // Neither intent carries the chosen profiles; they were stored earlier through details.
        if(v.getId() == R.id.matchProfiles){

            if(whereTo.equalsIgnoreCase("matchMaking")){

                startActivity(new Intent(this, MatchHolder.class));

            }else if(whereTo.equalsIgnoreCase("matchCompatibility")){

                startActivity(new Intent(this, LoveCapatibilityActivity.class));

            }



        }else if(v.getId() == R.id.addNewProfile){

            Intent intent = new Intent(this, ProfileForm.class);
            intent.putExtra("for","match");
            startActivity(intent);
            // Finishing here means a later visit runs onCreate again and reloads the profile list,
            // including any profile just added.
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }else if(item.getItemId() == R.id.about){
            startActivity(new Intent(this,About.class));
        }else if(item.getItemId() == R.id.contact){
            startActivity(new Intent(this,Contact.class));
        }else if(item.getItemId() == R.id.rate){
            Utils.showRateAppDialogIfNeeded(this);
        }else if(item.getItemId() == R.id.feedback){
            startActivity(new Intent(this,Feedback.class));
        }else if(item.getItemId() == R.id.setting){
            startActivity(new Intent(this, Settings.class));
        } else if(item.getItemId() == R.id.checkUpdate){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
        // Returns true for every item, including ones not handled above, so the event is always
        // reported as consumed.
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so the side survives recreation.
        outState.putInt("btnSet", btnSet);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onProfileSelected(ProfileModel profile) {

        // ProfileSelectorDialog calls this with the picked profile; btnSet, set by whichever
        // button opened the dialog, decides which side's data and label change.
        if(btnSet == 0){
            details.setMale(profile);
            maleBtn.setText(profile.getName());
        }else {
            details.setFemale(profile);
            femaleBtn.setText(profile.getName());
        }
    }
}
