/*
 * Serves as the entry menu for the muhurta features: each card on the layout opens a separate
 * screen through an explicit Intent. No state is kept, so the screen only wires clicks in onCreate
 * and handles the shared options menu. Vivah, Griha Pravesh, property, vehicle and Do Ghati cards
 * open muhurta screens in this package. Chaughadiya, Hora and Lagna open panchang screens.
 */
package com.dranomex.dranomex.muhurta;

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
import com.dranomex.dranomex.panchang.Chaughadiya;
import com.dranomex.dranomex.panchang.Hora;
import com.dranomex.dranomex.panchang.PlanetTable;
import com.dranomex.dranomex.utils.Utils;

import java.util.Objects;

public class MuhurtaHome extends AppCompatActivity {

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_muhurta_home);
    // requireNonNull throws if the theme gives this activity no action bar, so the title call
    // below can rely on one.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(R.string.muhurta);
    CardView vivahMuhurtaCard = findViewById(R.id.vivahMuhurtaCard);
    CardView grihaPraveshCard = findViewById(R.id.grihaPraveshCard);
    CardView propertyPurchaseCard = findViewById(R.id.propertyPurchaseCard);
    CardView vehiclePurchaseCard = findViewById(R.id.vehiclePurchaseCard);
    CardView chaughadiyaCard = findViewById(R.id.chaughadiyaCard);
    CardView horaCard = findViewById(R.id.horaCard);
    CardView lagnaCard = findViewById(R.id.lagnaCard);
    CardView doGhatiMuhurtaCard = findViewById(R.id.doGhatiMuhurtaCard);
    vivahMuhurtaCard.setOnClickListener(new View.OnClickListener() {
      public void onClick(View view) {
        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, VivahMuhurta.class));
      }
    });
    grihaPraveshCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {

        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, GrihaPraveshMuhurta.class));
      }
    });
    propertyPurchaseCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {

        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, PropertyPurchaseMuhurta.class));
      }
    });
    vehiclePurchaseCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {
        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, VehiclePurchaseMuhurta.class));
      }
    });
    // setOnClickListener replaces the listener registered just above, and both open the vehicle
    // purchase screen.
    vehiclePurchaseCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {
        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, VehiclePurchaseMuhurta.class));
      }
    });
    chaughadiyaCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {

        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, Chaughadiya.class));
      }
    });
    horaCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {

        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, Hora.class));
      }
    });
    // The Lagna card opens the planet table screen.
    lagnaCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {

        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, PlanetTable.class));
      }
    });
    doGhatiMuhurtaCard.setOnClickListener(new View.OnClickListener()

    {
      public void onClick(View view) {

        MuhurtaHome.this.startActivity(new Intent(MuhurtaHome.this, DoGhatiMuhurta.class));
      }
    });
  }

  /**
   * Mirrors the menu handling of the muhurta screens: up-navigation finishes this activity, the
   * other items open the shared About, Contact, Feedback, Settings and share flows, and true is
   * returned for every item.
   */
  public boolean onOptionsItemSelected(MenuItem item) {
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
      // Opens the store listing for this package in whatever app handles a VIEW intent.
      startActivity(
          new Intent("android.intent.action.VIEW").setData(Uri.parse("http://play.google.com/store/apps/details?id="
              + getPackageName())));
    }
    return true;
  }

  /**
   * Inflates the same menu resource as the muhurta screens, so its item IDs match the cases
   * handled above.
   */
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu, menu);
    return true;
  }
}
