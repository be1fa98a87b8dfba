/*
 * Fetches a personality-number report for the active user from a remote service and draws it as a
 * stack of styled TextViews. onCreate reads the user's name from the ActiveUser singleton, fills
 * the name and birth-date headers, builds a non-cancelable progress dialog and clears the
 * dataHolder container, then calls callAPI. callAPI posts the language setting and first name as
 * JSON through SendPostRequest. Its callback checks status, unwraps lucky_details.name_report and
 * hands that array to setData, which adds one block of views per entry. The callback hides the
 * dialog once parsing ends or fails, and onDestroy dismisses it.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.About;
import com.dranomex.dranomex.basescreens.Contact;
import com.dranomex.dranomex.basescreens.Feedback;
import com.dranomex.dranomex.basescreens.Settings;
import com.dranomex.dranomex.data.ActiveDate;
import com.dranomex.dranomex.data.ActiveUser;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.utils.Utils;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalityNumber extends AppCompatActivity {

  /**
   * onCreate replaces pName's starting value with activeUser.getName(). That name is both shown in
   * the header and sent as first_name.
   */
  private String pName = "New Delhi", timeZone = "Asia/Kolkata";

  private SharedPref sharedPref;
  private int d, m, y, pad16, pad14, pad12, pad10, pad8, pad6;
  private ActiveDate activeDate;
  private Calendar calendar;
  /**
   * pD is built in onCreate, shown when the request starts, hidden by the response callback and
   * dismissed in onDestroy.
   */
  ProgressDialog pD;
  /**
   * holder is cleared only in onCreate. setData only appends, so a second call would put a second
   * report below the first.
   */
  LinearLayout holder;
  /**
   * One LayoutParams instance is shared by every TextView that setData creates: full width, with
   * height wrapping the text.
   */
  private LinearLayout.LayoutParams textParams;
  private ActiveUser activeUser;
  private ApiInterface apiInterface, apiInterfacePlace;
  private Calendar today;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_numerology_g);
    getSupportActionBar().setTitle(R.string.personality_number);

    sharedPref = new SharedPref(PersonalityNumber.this);
    activeDate = ActiveDate.getInstance();
    activeUser = ActiveUser.getInstance();
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
    today = Calendar.getInstance();

    // Reads the shared ActiveDate calendar. Calendar.MONTH is 0-based, so the +1 below turns
    // January's 0 into 1.
    calendar = activeDate.getCalendar();

    d = calendar.get(Calendar.DAY_OF_MONTH);
    m = calendar.get(Calendar.MONTH) + 1;
    y = calendar.get(Calendar.YEAR);


    pName = activeUser.getName();
    apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

    pD = new ProgressDialog(this);
    pD.setIndeterminate(true);
    // Non-cancelable: Back cannot dismiss the dialog, so it stays up until the callback hides it
    // or the activity is destroyed.
    pD.setCancelable(false);
    pD.setTitle("Loading");
    pD.setMessage("Please wait...");

    TextView nameHeaderSetter = findViewById(R.id.nameHeaderSetter);
    nameHeaderSetter.setText(getResources().getString(R.string.name)+": "+pName);

    TextView dobHeaderSetter = findViewById(R.id.dobHeaderSetter);
    // The birth date is shown as day/month/year from ActiveUser, for example 7/3/1990, separate
    // from the ActiveDate calendar read above.
    dobHeaderSetter.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"/"+activeUser.getMonth()+"/"+activeUser.getYear());

    holder = findViewById(R.id.dataHolder);
    holder.removeAllViews();
    textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    // Passes this activity so the callback can create its TextViews with it as context.
    callAPI(this);
  }

  /**
   * When offline, shows a toast and finishes the activity before any request body is built.
   */
  private void callAPI(final Activity activity) {
    if (!Utils.isInternet(this)) {
      Toast.makeText(this, "No internet connection available! Please connect and try again!",
              Toast.LENGTH_LONG).show();
      finish();
      return;
    }
    // The body has two keys: lang from SharedPref, defaulting to en, and first_name. A
    // JSONException here is only logged, and the request still goes out with whatever keys were
    // set.
    JSONObject requestObject = new JSONObject();

    try {
      requestObject.put("lang", sharedPref.getString("lang", "en"));
      requestObject.put("first_name", pName);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Connectivity is checked again at send time. The else toast is the one path that keeps the
    // activity open with no request sent.
    if (Utils.isInternet(this)){
      pD.show();
      // execute hands requestObject to SendPostRequest, whose PostResponse callback receives the
      // reply as a String.
      new SendPostRequest("https://www.astro-service.example/api_num/v1/get_personality_number",
              new SendPostRequest.PostResponse() {

                @Override
                public void onResponse(String response) {

                  JSONObject mainJsonObject = null;
                  try {
                    mainJsonObject = new JSONObject(response);

                    // getString turns a numeric status into text, so both 200 and "200" match. Any
                    // other status only hides the dialog and leaves the list empty.
                    if (mainJsonObject.getString("status").equals("200")) {
                      if (response != null) {
                        JSONObject luckyDetails = null;
                        try {
                          // The reply is parsed a second time to reach lucky_details. Its error
                          // flag must be false before name_report is read; when it is true,
                          // nothing is drawn.
                          luckyDetails = new JSONObject(response).getJSONObject("lucky_details");
                          Boolean errorCode = luckyDetails.getBoolean("error");
                          if (!errorCode) {

                            JSONArray jsonArray = luckyDetails.getJSONArray("name_report");

                            // name_report is turned back into text, and setData parses it again.
                            setData(jsonArray.toString(), activity);
                          }
                          pD.hide();
                        } catch (JSONException e) {
                          e.printStackTrace();
                          pD.hide();
                        }
                      }
                    } else {
                      pD.hide();
                    }
                  } catch (JSONException e) {
                    e.printStackTrace();
                    pD.hide();
                  }
                }
              }).execute(requestObject);
    }else {
      Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
    }
  }

  /**
   * For each report entry, in array order, adds a fixed sequence of views: a red bold title line,
   * the description, an optional boxed master-number label, the meaning, a bold heading with the
   * number, and the HTML details. A missing key throws JSONException, which ends the loop and
   * keeps the blocks already added.
   */
  private void setData(String s, final Activity activity) {

    try {
      JSONArray report = new JSONArray(s);

      for (int i = 0; i < report.length(); i++) {
        // getString(i) turns the element into text before it is parsed again, so each element must
        // be a JSON object or the parse fails.
        JSONObject reportObject = new JSONObject(report.getString(i));

        TextView titleMain = new TextView(activity);
        titleMain.setLayoutParams(textParams);
        // Title and number are joined by a space. An entry with title "Personality Number" and
        // number 5 shows as "Personality Number 5".
        titleMain.setText(reportObject.getString("title") + " " + reportObject.getString("number"));
        titleMain.setPadding(30, 38, 30, 8);
        titleMain.setTextSize(16);
        titleMain.setTypeface(Typeface.DEFAULT_BOLD);
        titleMain.setLineSpacing(1.2f, 1.2f);
        titleMain.setTextColor(Color.parseColor("#"+"ff0000"));
        holder.addView(titleMain);

        TextView description = new TextView(activity);
        description.setLayoutParams(textParams);
        description.setText(reportObject.getString("description"));
        description.setPadding(30, 28, 30, 8);
        description.setTextSize(14);
        description.setLineSpacing(1.2f, 1.2f);
        description.setTextColor(Color.parseColor("#"+"2d2d2d"));
        holder.addView(description);

        // A missing master key throws here. That stops the loop at this entry after its title and
        // description are already shown.
        Boolean master = reportObject.getBoolean("master");

        if (master) {
          TextView masterTV = new TextView(activity);
          masterTV.setLayoutParams(textParams);
          masterTV.setText("" +getResources().getString(R.string.master_number));
          masterTV.setTextSize(16);

          // The master label's box is a GradientDrawable with 5-pixel corner radius and a 3-pixel
          // black stroke.
          GradientDrawable gd = new GradientDrawable();
          gd.setCornerRadius(5);
          // GradientDrawable.setPadding exists only from API 29 (Q), so older devices draw the box
          // with no inner padding.
          if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            gd.setPadding(30, 20, 30, 20);
          }
          gd.setStroke(3, 0xFF000000);

          masterTV.setTypeface(Typeface.DEFAULT_BOLD);
          masterTV.setLineSpacing(1.2f, 1.2f);
          masterTV.setTextColor(Color.parseColor("#"+"ff0000"));
          masterTV.setBackground(gd);
          holder.addView(masterTV);
        }

        TextView meaning = new TextView(activity);
        meaning.setLayoutParams(textParams);
        meaning.setText(reportObject.getString("meaning"));
        meaning.setPadding(30, 28, 30, 8);
        meaning.setTextSize(14);
        meaning.setLineSpacing(1.2f, 1.2f);
        meaning.setTextColor(Color.parseColor("#"+"2d2d2d"));
        holder.addView(meaning);

        TextView dec = new TextView(activity);
        dec.setLayoutParams(textParams);
        // The heading repeats the entry's number after the localized label.
        dec.setText(getResources().getString(R.string.numerology_of_personality_number)+" " + reportObject.getString("number"));
        dec.setPadding(30, 28, 30, 8);
        dec.setTextSize(16);

        dec.setTypeface(Typeface.DEFAULT_BOLD);
        dec.setLineSpacing(1.2f, 1.2f);
        dec.setTextColor(Color.parseColor("#"+"2d2d2d"));
        holder.addView(dec);

        TextView tv = new TextView(activity);
        tv.setLayoutParams(textParams);
        // details is parsed as HTML, so its tags become text styling instead of showing as literal
        // markup.
        tv.setText(Html.fromHtml(reportObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));
        tv.setPadding(30, 8, 30, 20);
        tv.setLineSpacing(1.2f, 1.2f);
        tv.setTextColor(Color.parseColor("#"+"2d2d2d"));
        holder.addView(tv);
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }

  }


  /**
   * Dismisses the dialog before the activity goes away, so a dialog still on screen does not leak
   * its window.
   */
  @Override
  protected void onDestroy() {
    if (pD != null) {
      pD.dismiss();
    }
    super.onDestroy();
  }

  /**
   * Uses the same menu routing as NumerologyHome, and also returns true for every item.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if(item.getItemId()==android.R.id.home) {
      finish();
    }else if (item.getItemId() == R.id.about) {
      startActivity(new Intent(PersonalityNumber.this, About.class));
    } else if (item.getItemId() == R.id.contact) {
      startActivity(new Intent(PersonalityNumber.this, Contact.class));
    }else if(item.getItemId()==R.id.rate){
      Utils.showRateAppDialogIfNeeded(this);
    }else if (item.getItemId()==R.id.feedback){
      startActivity(new Intent(PersonalityNumber.this,Feedback.class));
    }else if(item.getItemId()==R.id.setting) {
      startActivity(new Intent(this, Settings.class));
    }else if(item.getItemId()==R.id.share){
      Utils.shareApp(PersonalityNumber.this);
    }else if(item.getItemId()==R.id.checkUpdate) {
      // Opens this package's store listing; the URL follows getPackageName.
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
      startActivity(intent);
    }
    return true;
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflates the same shared menu resource that NumerologyHome uses, so both screens show the
    // same items.
    MenuInflater menuInflater=getMenuInflater();
    menuInflater.inflate(R.menu.menu,menu);
    return true;
  }
}
