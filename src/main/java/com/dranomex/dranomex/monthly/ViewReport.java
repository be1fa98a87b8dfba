/*
 * Fetches and shows one sign's horoscope for the period picked by the "id" extra that SignSelector
 * passes on. onCreate chooses the endpoint and a day, month and year, then posts them with the
 * sign name and saved language through SendPostRequest. A progress dialog stays up until the reply
 * is handled. The reply's "data" object supplies five HTML fragments for the summary, love,
 * finance, career and health views, and a parse failure shows a toast.
 */
package com.dranomex.dranomex.monthly;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewReport extends AppCompatActivity {

    private SharedPref sharedPref;
    private String lang;
    private ImageView signImg;
    private TextView reportHolder, loveHolder, financeHolder, careerHolder, healthHolder;

    /**
     * Overwritten from the intent; a missing extra gives 0, which matches no case below and leaves
     * url null.
     */
    private int id = 1;
    private String url;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_report);



        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sharedPref = new SharedPref(this);

        id = getIntent().getExtras().getInt("id");

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading Data...");
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Fetching Details");
        // Cancelable lets the back key close the dialog, which is why the callback checks
        // isShowing before dismissing it.
        progressDialog.setCancelable(true);

        reportHolder = findViewById(R.id.reportHolder);
        loveHolder = findViewById(R.id.love);
        financeHolder = findViewById(R.id.finance);
        careerHolder = findViewById(R.id.career);
        healthHolder = findViewById(R.id.health);
        signImg = findViewById(R.id.signImg);

        // Falls back to "en" when no language is saved.
        lang = sharedPref.getString("lang","en");
        String name = getIntent().getStringExtra("name");

        // The intent must carry "name": it is uppercased for the title and mapped to an image on
        // the next line.
        getSupportActionBar().setTitle(name.toUpperCase());

        signImg.setImageResource(setImage(name));


        Date dt = new Date();
        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance already holds the current time, so cases 1 and 3 also send today's
        // date. Case 4 adds one day and rolls over months and years, so 31 December gives d=1, m=1
        // and the next year.
        switch (id){
            case 1:
                url = "https://www.horoscopes.example/monthly-horoscopes/app_m_h";
                break;
            case 2:
                url = "https://www.horoscopes.example/app/app_d_h.php";
                calendar.setTime(dt);
                break;
            case 3:
                url = "https://www.horoscopes.example/monthly-horoscopes/app_w_h";
                break;
            case 4:
                url = "https://www.horoscopes.example/app/app_d_h.php";
                calendar.setTime(dt);
                calendar.add(Calendar.DATE, 1);
                break;
        }

        JSONObject rstData = new JSONObject();
        try {
            rstData.put("name", name);
            rstData.put("lang", lang);
            rstData.put("d", calendar.get(Calendar.DATE));
            // Calendar.MONTH counts from 0, so +1 sends January as 1 and December as 12.
            rstData.put("m", calendar.get(Calendar.MONTH) + 1);
            rstData.put("y", calendar.get(Calendar.YEAR));
        } catch (JSONException e) {
            // A failure here is only logged; the request still goes out with whatever fields were
            // put before it.
            e.printStackTrace();
        }

        // With no connection nothing is sent and no message is shown, so the views keep their
        // layout text.
        if(Utils.isInternet(this)){

            progressDialog.show();

            SendPostRequest mAuthTask = new SendPostRequest(url, new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String responseString) {
                    try {
                        // A reply without "status" throws here and goes to the catch before any
                        // view changes.
                        new JSONObject(responseString)
                                .get("status").toString();

                        JSONObject dataObj = new JSONObject(responseString).getJSONObject("data");

                        String short_details = dataObj.get("short_details").toString();
                        String love = dataObj.get("love").toString();
                        String finance = dataObj.get("finance").toString();
                        String career = dataObj.get("career").toString();
                        String health = dataObj.get("health").toString();

                        // Html.fromHtml with FROM_HTML_MODE_LEGACY needs API 24 or higher, and
                        // markup in each field is rendered rather than shown as text.
                        reportHolder.setText(Html.fromHtml(short_details , Html.FROM_HTML_MODE_LEGACY));
                        loveHolder.setText(Html.fromHtml(love , Html.FROM_HTML_MODE_LEGACY));
                        financeHolder.setText(Html.fromHtml(finance , Html.FROM_HTML_MODE_LEGACY));
                        careerHolder.setText(Html.fromHtml(career , Html.FROM_HTML_MODE_LEGACY));
                        healthHolder.setText(Html.fromHtml(health, Html.FROM_HTML_MODE_LEGACY));

                        // On success the dialog is dismissed after all five sections were set. A
                        // JSONException dismisses it in the catch instead.
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }
                        // A malformed reply or a missing field ends with this toast; views set
                        // before the failure keep their text.
                        Toast.makeText(ViewReport.this, "Could not load details", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // rstData is the body of the post; the callback above receives the raw response
            // string.
            mAuthTask.execute(rstData);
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
        } else if (item.getItemId() == R.id.share){
            Utils.shareApp(this);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Maps a lowercase English sign name to its drawable; any other string, including a localized
     * name or another spelling, gets the aries image.
     */
    private int setImage(String name) {
        switch (name) {
            case "aries":
                return R.drawable.aries;
            case "taurus":
                return R.drawable.taurus;
            case "gemini":
                return R.drawable.gemini;
            case "cancer":
                return R.drawable.cancer;
            case "leo":
                return R.drawable.leo;
            case "virgo":
                return R.drawable.virgo;
            case "libra":
                return R.drawable.libra;
            case "scorpio":
                return R.drawable.scorpio;
            case "sagittarius":
                return R.drawable.sagittarius;
            case "capricorn":
                return R.drawable.capricorn;
            case "aquarius":
                return R.drawable.aquarius;
            case "pisces":
                return R.drawable.pisces;
        }
        return R.drawable.aries;
    }


}
