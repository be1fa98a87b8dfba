/*
 * Serves as the menu screen for the panchang section. onCreate inflates a layout of nine cards and
 * looks each one up by id. Each card gets a click listener that starts one other activity with a
 * plain explicit Intent carrying no extras. No state is kept between clicks, so each tap pushes a
 * new screen on top of this one. The action bar shows an up arrow and the shared options menu,
 * whose items open common screens, share or rate the app, or open the store page.
 */
package com.dranomex.dranomex.panchang;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.utils.Utils;

import java.util.Objects;

public class PanchangHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panchang_home);
        // requireNonNull throws a NullPointerException at once when the theme provides no action
        // bar; the next line calls getSupportActionBar again with no check and relies on this one
        // having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.panchang);
        // Each id must exist in activity_panchang_home: a missing id gives null, and the matching
        // setOnClickListener call below then throws. The monthly card's id is monthlyPanchng
        // exactly as written here.
        CardView dailyPanchangCard = findViewById(R.id.dailyPanchangCard);
        CardView planetPanchang = findViewById(R.id.planetPanchang);
        CardView horaCard = findViewById(R.id.horaCard);
        CardView chaughadiyaCard = findViewById(R.id.chaughadiyaCard);
        CardView yearlyFestival = findViewById(R.id.yearlyFestival);
        CardView monthlyPanchang= findViewById(R.id.monthlyPanchng);
        CardView example1=findViewById(R.id.ex1Layout);
        CardView example2=findViewById(R.id.ex2Layout);
        CardView example3=findViewById(R.id.ex3Layout);

        //------------ Daily panchang -----------//
        dailyPanchangCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanchangHome.this, Panchang.class);
                startActivity(i);
            }
        });

        //------------- Hora -------------------//
        horaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanchangHome.this, Hora.class);
                startActivity(i);
            }
        });

        //--------- Chaughadiya ----------------//
        chaughadiyaCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanchangHome.this, Chaughadiya.class);
                startActivity(i);
            }
        });

        //---------- Planet Panchang -----------//
        planetPanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PanchangHome.this, PlanetTable.class));
            }
        });

        //----- Yearly Festival List Click Listener -------//
        yearlyFestival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanchangHome.this, YearlyFestival.class);
                startActivity(i);
            }
        });
        // The monthly card opens MonthView, a screen separate from the daily Panchang opened by
        // the first card.
        monthlyPanchang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PanchangHome.this, MonthView.class);
                startActivity(i);
            }
        });
        // The three example cards open PanchakActivity, GandamoolDateActivity and
        // BhadraDoshaActivity in that order. The variable names do not name their targets, so when
        // editing, match each card by its layout id ex1Layout, ex2Layout or ex3Layout.
        example1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PanchangHome.this, PanchakActivity.class);
                startActivity(i);
            }
        });
        example2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PanchangHome.this, GandamoolDateActivity.class);
                startActivity(i);
            }
        });
        example3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(PanchangHome.this, BhadraDoshaActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this activity instead of navigating to a declared parent, so the
        // user returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(PanchangHome.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(PanchangHome.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(PanchangHome.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(PanchangHome.this, Feedback.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(PanchangHome.this, Settings.class));
        } else if (item.getItemId() == R.id.checkUpdate) {
            // The listing URL is built from getPackageName(), so it follows the installed
            // application id. ACTION_VIEW leaves the choice of store app or browser to the system.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
        // Returns true for every item, including ids that match none of the branches above, so
        // each selection counts as handled and the superclass is never asked.
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared R.menu.menu resource; returning true makes the menu display.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
