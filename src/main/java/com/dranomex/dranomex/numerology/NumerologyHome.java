/*
 * Shows the numerology menu screen: a grid of cards that each start one calculator activity, plus
 * the app's shared options menu. onCreate inflates the layout, turns on the Up arrow and title,
 * looks up 32 CardViews by ID and gives each a click listener that launches one target activity
 * with a bare Intent. onCreateOptionsMenu inflates R.menu.menu. onOptionsItemSelected sends its
 * items to the About, Contact, Feedback and Settings screens, to the rating and share helpers in
 * Utils, or to the store page, and the Up arrow just finishes this activity.
 */
package com.dranomex.dranomex.numerology;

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

/**
 * Keeps no fields. Each card is looked up into a local in onCreate and never needed again, because
 * the view hierarchy holds the cards and each listener captures only the activity.
 */
public class NumerologyHome extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById below, or every lookup finds nothing
        // and returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_home);
        // requireNonNull fails fast with a NullPointerException if the theme supplies no action
        // bar. The setTitle call below relies on that same bar without checking it again.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.numerology);

        // Every ID here must exist in activity_numerology_home. A missing one leaves its local
        // null, and the matching setOnClickListener call then throws and ends onCreate. Adding a
        // card means adding the view to the layout, a lookup here and a listener below.
        CardView luckyNumberCard = findViewById(R.id.luckyNumberCard);
        CardView mobileNumberCard = findViewById(R.id.mobileNumberCard);
        CardView nameCorrectionCard = findViewById(R.id.nameCorrectionCard);
        CardView innerDreamNumberCard = findViewById(R.id.innerDreamNumberCard);
        CardView pythagoreanNumberCard = findViewById(R.id.pythagoreanNumberCard);
        CardView chaldeanCard = findViewById(R.id.chaldeanCard);
        CardView ageCalculatorCard = findViewById(R.id.ageCalculatorCard);
        CardView masterNumberCard = findViewById(R.id.masterNumberCard);
        CardView kabbalahCard = findViewById(R.id.kabbalahCard);
        CardView sunNumberCard = findViewById(R.id.sunNumberCard);
        CardView careerCalculatorCard = findViewById(R.id.careerCalculatorCard);
        CardView loShuGridCalculatorCard = findViewById(R.id.loShuGridCalculatorCard);
        CardView karmicDebtCard = findViewById(R.id.karmicDebtCard);
        CardView luckyColorCalculatorCard = findViewById(R.id.luckyColorCalculatorCard);
        CardView cornerStoneNumberCard = findViewById(R.id.cornerStoneNumberCard);
        CardView maturityCalculatorCard = findViewById(R.id.maturityCalculatorCard);
        CardView fengShuiCarColourCard = findViewById(R.id.fengShuiCarColourCard);
        CardView houseNumberNumerologyCard = findViewById(R.id.houseNumberNumerologyCard);
        CardView challengeNumberCard = findViewById(R.id.challengeNumberCard);
        CardView subConsciousSelfNumberCard = findViewById(R.id.subConsciousSelfNumberCard);
        CardView pinnacleNumberCard = findViewById(R.id.pinnacleNumberCard);
        CardView universalDayNumberCard = findViewById(R.id.universalDayNumberCard);
        CardView expressionNumberCard = findViewById(R.id.expressionNumberCard);
        CardView balanceNumberCard = findViewById(R.id.balanceNumberCard);
        CardView birthdayCalculatorCard = findViewById(R.id.birthdayCalculatorCard);
        CardView bridgeNumberCard = findViewById(R.id.bridgeNumberCard);
        CardView rationalThoughtNumberCard = findViewById(R.id.rationalThoughtNumberCard);
        CardView attainmentNumberCard = findViewById(R.id.attainmentNumberCard);
        CardView angelNumberCard = findViewById(R.id.angelNumberCard);
        CardView capstoneNumberCard = findViewById(R.id.capstoneNumberCard);
        CardView catToHumanYearCard = findViewById(R.id.catToHumanYearCard);
        CardView randomNamePickerCard = findViewById(R.id.randomNamePickerCard);

        // Every listener follows one pattern: an explicit Intent from this activity to one target
        // class, with no extras. This screen is not finished, so it stays on the back stack
        // beneath the target.
        luckyNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, LuckyNumber.class));
            }
        });

        mobileNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, MobileNumber.class));
            }
        });

        nameCorrectionCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, NameCorrection.class));
            }
        });

        innerDreamNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, InnerDreamNumber.class));
            }
        });

        // pythagoreanNumberCard opens the class named Pythagorean, not one named after the card.
        pythagoreanNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, Pythagorean.class));
            }
        });

        chaldeanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, Chaldean.class));
            }
        });

        // The target classes need no import because they sit in this same package. Each must also
        // be declared in the manifest, or startActivity throws when the card is tapped.
        ageCalculatorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, AgeCalculator.class));
            }
        });

        masterNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, MasterNumber.class));
            }
        });

        kabbalahCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, Kabbalah.class));
            }
        });

        sunNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, SunNumber.class));
            }
        });

        // The card ID and target name differ here: careerCalculatorCard opens CarrerCalculator.
        // Renaming either one needs the other kept in step.
        careerCalculatorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, CarrerCalculator.class));
            }
        });

        loShuGridCalculatorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, LoShuGridCalculator.class));
            }
        });

        karmicDebtCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, KarmicDebt.class));
            }
        });

        luckyColorCalculatorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, LuckyColorCalculator.class));
            }
        });

        // cornerStoneNumberCard opens CornerstoneNumber; the two names differ in letter case.
        cornerStoneNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, CornerstoneNumber.class));
            }
        });

        // maturityCalculatorCard opens MaturityNumber rather than a class named after the card.
        maturityCalculatorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, MaturityNumber.class));
            }
        });

        // fengShuiCarColourCard opens FengShuiCarColor; the card ID and the class name spell
        // colour differently.
        fengShuiCarColourCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, FengShuiCarColor.class));
            }
        });

        // houseNumberNumerologyCard opens HouseNumber.
        houseNumberNumerologyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, HouseNumber.class));
            }
        });

        challengeNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, ChallengeNumber.class));
            }
        });

        // subConsciousSelfNumberCard opens SubconsciouSelfNumber, so searches by the card name
        // will not find the target.
        subConsciousSelfNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, SubconsciouSelfNumber.class));
            }
        });

        pinnacleNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, PinnacleNumber.class));
            }
        });

        universalDayNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, UniversalDayNumber.class));
            }
        });

        expressionNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, ExpressionNumber.class));
            }
        });

        balanceNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, BalanceNumber.class));
            }
        });

        birthdayCalculatorCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, BirthdayCalculator.class));
            }
        });

        bridgeNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, BridgeNumber.class));
            }
        });

        rationalThoughtNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, RationalThoughtNumber.class));
            }
        });

        attainmentNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, AttainmentNumber.class));
            }
        });

        angelNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, AngelNumber.class));
            }
        });

        capstoneNumberCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, CapstoneNumber.class));
            }
        });

        catToHumanYearCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, CatToHumanYear.class));
            }
        });

        // This is the last of the 32 listeners. A new card's listener can follow it, matching a
        // new lookup above.
        randomNamePickerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(NumerologyHome.this, RandomNamePicker.class));
            }
        });

    }

    /**
     * Returns true for every item, even IDs that no branch matches. The framework treats each
     * selection as handled, and super.onOptionsItemSelected is never called.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow enabled in onCreate. Finishing returns to whichever
        // activity started this one, without building a parent stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            // The rate item and the share item below hand off to Utils helpers, passing this
            // activity as the context.
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }else if(item.getItemId() == R.id.checkUpdate) {
            // Builds a VIEW Intent for the store listing keyed on this app's own package name, so
            // the URL follows the application ID without edits. startActivity throws
            // ActivityNotFoundException if no installed app can open the URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
        return true;
    }

    /**
     * Inflates the shared menu resource, and returning true makes the menu show. Each item ID
     * tested in onOptionsItemSelected must exist in R.menu.menu to be reachable.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
