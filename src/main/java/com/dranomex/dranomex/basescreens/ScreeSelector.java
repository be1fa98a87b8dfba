/*
 * Serves as the app's home menu: onCreate builds the screen through view binding, paints gradient
 * backgrounds on feature tiles, makes this activity the click listener for every tile, and counts
 * launches in shared preferences to decide when to show the rate-app dialog. onClick sends each
 * tile to its feature screen. Tiles for profile-based features first ask DbHelper for saved
 * profiles, then open either the profile list or the profile form, passing the destination in the
 * "goto" extra. The options menu covers about, contact, rating, feedback, settings, sharing,
 * update and privacy entries.
 */
package com.dranomex.dranomex.basescreens;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.TaroCard.TaroCardActivity;
import com.dranomex.dranomex.Testimonial;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.databinding.ActivityScreeSelectorBinding;
import com.dranomex.dranomex.matching.MatchForm;
import com.dranomex.dranomex.monthly.SignSelector;
import com.dranomex.dranomex.muhurta.MuhurtaHome;
import com.dranomex.dranomex.panchang.PanchangHome;
import com.dranomex.dranomex.planet.PlanetHome;
import com.dranomex.dranomex.utils.Utils;
import com.dranomex.dranomex.view.Privacy;
import com.dranomex.dranomex.view.activity.premiumPages.PremiumPdf;
import com.dranomex.dranomex.view.dialogFragments.rateApp.RateApp;

public class ScreeSelector extends AppCompatActivity implements View.OnClickListener {

    /**
     * Gradients are built once in setIdentities and assigned there as tile backgrounds; one
     * instance can back more than one tile, as muhurtaGradient and planetGradient each do for two.
     */
    private GradientDrawable yellowToGreenGradient;
    private GradientDrawable redPeachGradient;
    private GradientDrawable redPeachAltGradient;

    /**
     * Source of saved profiles; onClick checks it to choose between the profile list and the
     * profile form.
     */
    private DbHelper dbHelper;
    /**
     * Holds the persisted "visitCount" that setVisitor reads and updates.
     */
    private SharedPref sharedPref;

    private ActivityScreeSelectorBinding binding;
    private GradientDrawable westernGradient;
    private GradientDrawable yellowGradient;
    private GradientDrawable peachCoralGradient;
    private GradientDrawable paleBlueGradient;
    private GradientDrawable blueSkyGradient;
    private GradientDrawable numerologyGradient;
    private GradientDrawable planetGradient;
    private GradientDrawable muhurtaGradient;
    private GradientDrawable kpScreenGradient;
    private GradientDrawable taroCardGradient;
    private GradientDrawable changeLangGradient;
    private GradientDrawable loveCompatibilityGradient;
    private GradientDrawable varshphalGradient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before setIdentities, which reads every
        // tile from it.
        binding = ActivityScreeSelectorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // setIdentities creates sharedPref, so it has to run before setVisitor, which would
        // otherwise hit a null sharedPref.
        setIdentities();
        setVisitor();
    }

    /**
     * Counts onCreate calls in "visitCount": stored values 0 to 5 are incremented and saved, and a
     * stored 6 shows the rate dialog instead. Example: a fresh install stores 1 on the first
     * create and 6 on the sixth. The seventh and every later create read 6 and show the dialog,
     * because this method never moves the count past 6.
     */
    private void setVisitor() {
        if(sharedPref.getInt("visitCount", 0) == 6){
            RateApp rateApp = new RateApp();
            // The tag "rateApp" identifies the dialog fragment in the support fragment manager.
            rateApp.show(getSupportFragmentManager(), "rateApp");
        }else{
            sharedPref.setInt("visitCount", sharedPref.getInt("visitCount", 0)+1);
        }
    }

    /**
     * This Method Sets identities and objects with views
     */
    private void setIdentities() {
        // Every gradient runs from top-left to bottom-right between two colors parsed from hex
        // strings; parseColor throws IllegalArgumentException on a malformed string, which would
        // fail onCreate.
        yellowToGreenGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#FFF720"), Color.parseColor("#3CD500") });

        yellowGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#FDEB71"), Color.parseColor("#F8D800") });

        kpScreenGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#606060FF"), Color.parseColor("#D6ED17FF") });

        peachCoralGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#FAD7A1"), Color.parseColor("#E96D71") });

        taroCardGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#21D4FD"), Color.parseColor("#B721FF") });

        loveCompatibilityGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#FF416C"), Color.parseColor("#ff5233") });

        paleBlueGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#EBEFFF"), Color.parseColor("#3D79FF") });

        blueSkyGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#47abdb"), Color.parseColor("#f9d4a5") });

        varshphalGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#5F4B8BFF"), Color.parseColor("#E69A8DFF") });


        westernGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#fdcb6e"), Color.parseColor("#fa983a") });

        redPeachGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#ff7675"), Color.parseColor("#fab1a0") });

        numerologyGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#fdcb6e"), Color.parseColor("#fa983a") });

        redPeachAltGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#ff7675"), Color.parseColor("#fab1a0") });

        muhurtaGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#708258"), Color.parseColor("#e6eae1") });

        planetGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#f8ecec"), Color.parseColor("#c96768") });

        changeLangGradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,
                new int[] { Color.parseColor("#8ed2c9"), Color.parseColor("#edf8f6") });


        // Only these twelve tiles get a gradient here; astroScreen, panchangScreen, matchScreen,
        // lalkitabScreen and premium are not given one.
        binding.kpScreen.setBackground(kpScreenGradient);
        binding.western.setBackground(westernGradient);
        binding.taroCard.setBackground(taroCardGradient);
        binding.varshphal.setBackground(varshphalGradient);
        binding.loveCompatibility.setBackground(loveCompatibilityGradient);
        binding.muhurta.setBackground(muhurtaGradient);
        binding.planet.setBackground(planetGradient);
        binding.numerology.setBackground(numerologyGradient);
        binding.test.setBackground(muhurtaGradient);
        binding.book.setBackground(planetGradient);
        binding.changeLangBtn.setBackground(changeLangGradient);
        binding.daily.setBackground(yellowGradient);

        // Created before any click can arrive, so onClick can rely on dbHelper; sharedPref must
        // exist before setVisitor runs.
        dbHelper = new DbHelper(this);
        sharedPref = new SharedPref(this);

        // All seventeen tiles share this activity as listener and onClick tells them apart by view
        // id, so a new tile needs both a registration here and a branch there.
        binding.varshphal.setOnClickListener(this);
        binding.astroScreen.setOnClickListener(this);
        binding.kpScreen.setOnClickListener(this);
        binding.panchangScreen.setOnClickListener(this);
        binding.loveCompatibility.setOnClickListener(this);
        binding.muhurta.setOnClickListener(this);
        binding.numerology.setOnClickListener(this);
        binding.planet.setOnClickListener(this);
        binding.matchScreen.setOnClickListener(this);
        binding.changeLangBtn.setOnClickListener(this);
        binding.lalkitabScreen.setOnClickListener(this);
        binding.western.setOnClickListener(this);
        binding.test.setOnClickListener(this);
        binding.taroCard.setOnClickListener(this);
        binding.book.setOnClickListener(this);
        binding.premium.setOnClickListener(this);
        binding.daily.setOnClickListener(this);
    }

    /**
     * Compares the selected item id with each menu entry and returns true for every item, so an id
     * with no branch is reported as handled and nothing happens.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
            if (item.getItemId() == R.id.about) {
                startActivity(new Intent(this, About.class));
            } else if (item.getItemId() == R.id.contact) {
                startActivity(new Intent(this, Contact.class));
            }else if (item.getItemId() == R.id.rate) {
                // Rating from the menu goes through Utils rather than the RateApp fragment that
                // setVisitor shows.
                Utils.showRateAppDialogIfNeeded(this);
            } else if (item.getItemId() == R.id.feedback) {
                startActivity(new Intent(this, Feedback.class));
            } else if (item.getItemId() == R.id.setting) {
                startActivity(new Intent(this, Settings.class));
            } else if (item.getItemId() == R.id.share) {
                Utils.shareApp(this);
            } else if (item.getItemId() == R.id.checkUpdate) {
                // Opens the store listing for this app's own package name with a generic view
                // intent; startActivity throws ActivityNotFoundException if no installed app can
                // handle the link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            } else if(item.getItemId() == R.id.privacy){
                startActivity(new Intent(this, Privacy.class));
            }

            return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates R.menu.menu, whose entries onOptionsItemSelected handles; returning true lets
        // the menu show.
        menuInflater.inflate(R.menu.menu, menu);
        return true;

    }

    @Override
    public void onClick(View view) {
        // Each branch starts one screen. The profile-based tiles are varshphal, astroScreen,
        // kpScreen, numerology, lalkitabScreen and western. With at least one saved profile they
        // open ProfileList with the feature name in "goto"; with none they open ProfileForm so a
        // profile can be entered. Ids with no branch do nothing.
        if(view.getId() == R.id.varshphal){
            openVarshaphalActivity();

        }
        else if(view.getId() == R.id.astroScreen){
            Intent intent;
            // getProfiles is called twice here; the null check guards the size call, and an empty
            // list is treated the same as null.
            if (dbHelper.getProfiles() != null && dbHelper.getProfiles().size() > 0) {
                intent = new Intent(this, ProfileList.class);
                intent.putExtra("goto", "astrology");
            } else {
                // No "goto" is passed here: ProfileForm opens Astrology when it has none.
                intent = new Intent(this, ProfileForm.class);
            }
            startActivity(intent);

        }else if(view.getId() == R.id.kpScreen){
            Intent intent;
            if (dbHelper.getProfiles() != null && dbHelper.getProfiles().size() > 0) {
                intent = new Intent(this, ProfileList.class);
                intent.putExtra("goto", "kp");
            } else {
                intent = new Intent(this, ProfileForm.class);
                intent.putExtra("goto", "kp");
            }
            startActivity(intent);

        }else if(view.getId() == R.id.panchangScreen){
            startActivity(new Intent(this, PanchangHome.class));
        }
        else if(view.getId() == R.id.loveCompatibility){
            // loveCompatibility and matchScreen open the same MatchForm; the "whereTo" value,
            // "matchCompatibility" or "matchMaking", is the only thing that tells the two requests
            // apart.
            Intent intent;
            intent = new Intent(this, MatchForm.class);
            intent.putExtra("whereTo", "matchCompatibility");
            startActivity(intent);
        }
        else if(view.getId() == R.id.matchScreen) {
            Intent intent;
            intent = new Intent(this, MatchForm.class);
            intent.putExtra("whereTo", "matchMaking");
            startActivity(intent);
        }
        else if(view.getId() == R.id.muhurta) {
            startActivity(new Intent(this, MuhurtaHome.class));
        }
        else if(view.getId() == R.id.numerology) {
            Intent intent;
            if (dbHelper.getProfiles() != null && dbHelper.getProfiles().size() > 0) {
                intent = new Intent(this, ProfileList.class);
                intent.putExtra("goto", "numerology");
            } else {
                intent = new Intent(this, ProfileForm.class);
                intent.putExtra("goto", "numerology");
            }
            startActivity(intent);
        }
        else if(view.getId() == R.id.planet) {
            startActivity(new Intent(this, PlanetHome.class));
        }
        else if(view.getId() == R.id.daily) {
            // The "id" extra is put as an int, so the receiving screen has to read it as an int.
            startActivity(new Intent(this, SignSelector.class).putExtra("id", 2));
        }
        else if(view.getId() == R.id.changeLangBtn) {
            // The language button opens the same Settings screen as the menu entry; Settings
            // restarts this activity when the language changes.
            startActivity(new Intent(this, Settings.class));
        }
        else if(view.getId() == R.id.lalkitabScreen) {
            Intent intent;
            if (dbHelper.getProfiles() != null && dbHelper.getProfiles().size() > 0) {
                intent = new Intent(this, ProfileList.class);
                intent.putExtra("goto", "lalkitab");
            } else {
                intent = new Intent(this, ProfileForm.class);
                intent.putExtra("goto", "lalkitab");
            }
            startActivity(intent);
        }
        else if(view.getId() == R.id.western) {
            Intent intent;
            if (dbHelper.getProfiles() != null && dbHelper.getProfiles().size() > 0) {
                intent = new Intent(this, ProfileList.class);
                intent.putExtra("goto", "western");
            } else {
                intent = new Intent(this, ProfileForm.class);
                intent.putExtra("goto", "western");
            }
            startActivity(intent);
        }
        else if(view.getId() == R.id.test) {
            startActivity(new Intent(this, Testimonial.class));
        }
        else if(view.getId() == R.id.taroCard) {
            startActivity(new Intent(this, TaroCardActivity.class));
        }
        else if(view.getId() == R.id.book) {
            // Without a connection the tap is ignored and no message is shown; with one, the
            // appointment page opens through a view intent.
            if (Utils.isInternet(this)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.astrology-app.example/appointment-with-astrologer.php"));
                startActivity(browserIntent);
            }
        }
        else if(view.getId() == R.id.premium) {
            startActivity(new Intent(this, PremiumPdf.class));
        }
    }
    /**
     * Uses the same profile check as the other profile-based tiles; both targets receive "goto"
     * set to "varshphal".
     */
    private void openVarshaphalActivity() {
        Intent intent;
        if(dbHelper.getProfiles()!=null && dbHelper.getProfiles().size() > 0){
            intent = new Intent(this, ProfileList.class);
            intent.putExtra("goto", "varshphal");
        }else {
            intent = new Intent(this, ProfileForm.class);
            intent.putExtra("goto", "varshphal");
        }
        startActivity(intent);
    }

}
