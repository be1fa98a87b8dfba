/*
 * Shows a tarot reading for three card numbers received as string extras. onCreate shows a
 * blocking progress dialog, reads the language from shared preferences and passes the cards to
 * getReq. getReq builds the request map, and callAPI sends it through Retrofit. A successful JSON
 * reply fills the love, health and career title and detail views from card_one, card_two and
 * card_three. No connection, a parse error or a network failure shows a toast and closes the
 * screen.
 */
package com.dranomex.dranomex.TaroCard;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaroCardDetails extends AppCompatActivity {

    private ApiInterface apiInterface;
    private ProgressDialog dialog;
    private ActionBar actionBar;
    Intent extras;
    private SharedPref sharedPref;
    private ActiveUser user;
    private String lang;

    private TextView loveTitle, loveDetails, healthTitle, healthDetails, careerTitle, careerDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taro_card_details);

        // The dialog cannot be cancelled by the user. Every path inside callAPI dismisses it, but
        // it stays up if callAPI is never reached.
        dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setMessage("Please wait......");
        dialog.show();

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Tarot Report");
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        extras = getIntent();

        sharedPref = new SharedPref(TaroCardDetails.this);
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The language is stored under the key "lang" and defaults to "en" when nothing was saved.
        lang = sharedPref.getString("lang", "en");

        loveTitle=findViewById(R.id.loveTitle);
        loveDetails=findViewById(R.id.loveDetails);
        healthTitle=findViewById(R.id.healthTitle);
        healthDetails=findViewById(R.id.healthDetails);
        careerTitle=findViewById(R.id.careerTitle);
        careerDetails=findViewById(R.id.careerDetails);

        if (extras != null) {
            // A missing extra comes back as null, and getReq's "" + null would then send the text
            // "null" for that card.
            callAPI(getReq(extras.getStringExtra("card1"), extras.getStringExtra("card2"), extras.getStringExtra("card3")));
        }

    }

    /**
     * Date, time, location, time zone and name are fixed values. Only the language and the three
     * card numbers vary between calls.
     */
    private Map<String, String> getReq(String t1, String t2, String t3) {
        Map<String, String> map = new HashMap<>();
        map.put("year", "1");
        map.put("api_name", "TAROT_PREDICTIONS");
        map.put("language", "" + lang);
        map.put("day", "1");
        map.put("month", "1");
        map.put("hour", "1");
        map.put("min", "1");
        map.put("lat", "19.43234");
        map.put("lon", "72.23432");
        map.put("tzone", "5.5");
        map.put("name", "Chart Reader");
        map.put("card_one", "" + t1);
        map.put("card_two", "" + t2);
        map.put("card_three", "" + t3);
        return map;
    }

    private void callAPI(Map<String, String> getReq) {
        // The connection is checked before enqueueing. Going offline dismisses the dialog and
        // finishes back to the card screen.
        if (!Utils.isInternet(TaroCardDetails.this)) {
            dialog.dismiss();
            Toast.makeText(this, "No Internet Connected!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so views can be updated directly.
        apiInterface.getTarotDetails(getReq).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                dialog.dismiss();
                // For a non-2xx reply the dialog is dismissed but no view is filled and the screen
                // stays open.
                if (response.isSuccessful()) {

                    try {
                        // The expected shape is {"data": {"card_one": {...}, "card_two": {...},
                        // "card_three": {...}}}. Each card gives "name" plus one topic: love from
                        // card_one, health from card_two and career from card_three.
                        JSONObject object = new JSONObject(response.body());

                        loveTitle.setText("Love - "+object.getJSONObject("data").getJSONObject("card_one").getString("name"));
                        healthTitle.setText("Health - "+object.getJSONObject("data").getJSONObject("card_two").getString("name"));
                        careerTitle.setText("Career - "+object.getJSONObject("data").getJSONObject("card_three").getString("name"));

                        loveDetails.setText(object.getJSONObject("data").getJSONObject("card_one").getString("love"));
                        healthDetails.setText(object.getJSONObject("data").getJSONObject("card_two").getString("health"));
                        careerDetails.setText(object.getJSONObject("data").getJSONObject("card_three").getString("career"));

                    } catch (JSONException e) {
                        // Any missing key throws here. Views set before the throw keep their text
                        // while the toast shows and the screen closes.
                        e.printStackTrace();
                        Toast.makeText(TaroCardDetails.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Covers network errors and failures to convert the reply.
                dialog.dismiss();
                Toast.makeText(TaroCardDetails.this, "Some Error Occured!", Toast.LENGTH_SHORT).show();
                finish();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same menu dispatch as the card screen, and true is returned for every item.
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
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's package name.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu shared with the card screen.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
