/*
 * Wires sixteen planet cards to two detail screens, six asta, five vakri and five transit, each
 * through a shared click helper that passes the table name. Menu items come from R.menu.menu, and
 * one handler serves both the up arrow and those items.
 */
package com.dranomex.dranomex.planet;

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
import com.dranomex.dranomex.databinding.ActivityPlanetHomeBinding;
import com.dranomex.dranomex.utils.Utils;

import java.util.Objects;

/**
 * Menu screen of planet cards. Asta and vakri cards open Asta and transit cards open Transit, each
 * with the "name" extra naming the table that screen requests.
 */
public class PlanetHome extends AppCompatActivity {

  private ActivityPlanetHomeBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPlanetHomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // requireNonNull makes a missing action bar fail here with a NullPointerException. The next
    // line relies on this check and calls getSupportActionBar again without testing it.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.planet);

    // Combustion (asta) dates.
    openOnClick(binding.chandraAstaCard, Asta.class, "chandra_asta");
    openOnClick(binding.mangalAstaCard, Asta.class, "mangal_asta");
    openOnClick(binding.budhaAstaCard, Asta.class, "budha_asta");
    openOnClick(binding.guruAstaCard, Asta.class, "guru_asta");
    openOnClick(binding.shukraAstaCard, Asta.class, "shukra_asta");
    openOnClick(binding.shaniAstaCard, Asta.class, "shani_asta");
    // Retrograde (vakri) dates.
    openOnClick(binding.mangalVakriCard, Asta.class, "mangal_vakri");
    openOnClick(binding.budhaVakriCard, Asta.class, "budha_vakri");
    openOnClick(binding.guruVakriCard, Asta.class, "guru_vakri");
    openOnClick(binding.shukraVakriCard, Asta.class, "shukra_vakri");
    openOnClick(binding.shaniVakriCard, Asta.class, "shani_vakri");
    // Transit (gochar) dates.
    openOnClick(binding.mangalTransitCard, Transit.class, "panchang_transit_mangal");
    openOnClick(binding.budhaTransitCard, Transit.class, "panchang_transit_budha");
    openOnClick(binding.guruTransitCard, Transit.class, "panchang_transit_guru");
    openOnClick(binding.shukraTransitCard, Transit.class, "panchang_transit_shukra");
    openOnClick(binding.shaniTransitCard, Transit.class, "panchang_transit_shani");
  }

  /**
   * The listener keeps its own screen and name pair for each card, so tapping budhaVakriCard
   * starts Asta with name "budha_vakri". Both target screens read the same "name" key, and only
   * the class decides which screen opens.
   */
  private void openOnClick(CardView card, final Class<?> screen, final String name) {
    card.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        PlanetHome.this.startActivity(new Intent(PlanetHome.this, screen).putExtra("name", name));
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the up arrow enabled in onCreate; finishing returns to the screen below
    // in the back stack.
    if (item.getItemId() == android.R.id.home) {
      finish();
    } else if (item.getItemId() == R.id.about) {
      startActivity(new Intent(this, About.class));
    } else if (item.getItemId() == R.id.contact) {
      startActivity(new Intent(this, Contact.class));
    } else if (item.getItemId() == R.id.rate) {
      Utils.showRateAppDialogIfNeeded(this);
    } else if (item.getItemId() == R.id.feedback) {
      startActivity(new Intent(this, Feedback.class));
    } else if (item.getItemId() == R.id.share) {
      Utils.shareApp(this);
    } else if (item.getItemId() == R.id.setting) {
      startActivity(new Intent(this, Settings.class));
    } else if (item.getItemId() == R.id.checkUpdate) {
      // Opens the store listing for this package through ACTION_VIEW on a web URL, so any app that
      // handles that link may open it.
      startActivity(new Intent(Intent.ACTION_VIEW,
          Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
    }
    // True is returned for every item, matched or not, so the event never reaches the superclass.
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu, menu);
    return true;
  }
}
