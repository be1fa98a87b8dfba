/*
 * Lets the user type a house number and, on pressing the generate button, sends it with the active
 * user's birth date and chosen language to a remote numerology endpoint, then shows the reply as
 * three styled text views. onCreate reads the ActiveDate and ActiveUser singletons, builds the
 * progress dialog and fills the name and birth-date headers. onClick clears the results area and
 * calls callAPI, which builds the JSON body and runs a SendPostRequest whose callback checks the
 * status and hands the reply to setData. setData writes to house_validation, which is only looked
 * up in onClick, so it depends on a button press having happened first.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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
import java.util.regex.Pattern;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseNumber extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private ApiInterface apiInterfacePlace;
    private ApiInterface apiInterface;
    private ActiveDate activeDate;
    private FancyButton generateBtn;
    /**
     * Looked up in onClick rather than onCreate, so both stay null until the generate button is
     * first pressed.
     */
    private TextView houseNumber;
    private TextView house_validation;


    /**
     * Shown just before the request is sent and dismissed on each branch of the response callback.
     */
    ProgressDialog pD;
    /**
     * Cleared in onCreate and again before every request, so each press replaces the earlier
     * result instead of appending to it.
     */
    LinearLayout holder;


    private Calendar today;
    private Calendar calendar;
    private int d, m, y;
    private SharedPref sharedPref;
    private LinearLayout.LayoutParams textParams;
    private ActiveUser activeUser;
    /**
     * The initial value is replaced in onCreate by the active user's name, which goes into the
     * header.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_number);

        getSupportActionBar().setTitle(R.string.house_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        // d, m and y come from the ActiveDate calendar, but the request body takes its date from
        // activeUser instead.
        calendar = activeDate.getCalendar();
        d = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so January (0) becomes 1 here.
        m = calendar.get(Calendar.MONTH) + 1;
        y = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // The user cannot dismiss the dialog with back; it closes only through the dismiss() calls
        // in the response callback.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);
        ((TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Removes any children the layout declares, so the area starts empty until a result
        // arrives.
        holder.removeAllViews();
        generateBtn = findViewById(R.id.generateBtn);
        generateBtn.setOnClickListener(this);
        // Shared by every TextView that setData builds: each fills the width and is only as tall
        // as its text.
        textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.generateBtn:
                houseNumber = findViewById(R.id.houseNumber);
                house_validation = findViewById(R.id.house_validation);
                // Old results are removed before the dialog appears, so a failed request leaves
                // the area empty.
                holder.removeAllViews();

                // The field text is passed unchecked; an empty string is sent as an empty
                // house_no.
                callAPI(HouseNumber.this, houseNumber.getText().toString());

                break;

            default:
                break;
        }

    }

    /**
     * The whole string must match: ten digits with the first one 6 to 9, so "9876543210" passes
     * while "5876543210" and "98765" fail.
     */
    boolean validateMobile(final String mobile) {
        Pattern pattern = Pattern.compile("[6-9][0-9]{9}");
        return pattern.matcher(mobile).matches();
    }

    private void callAPI(Activity activityContext, String houseNo) {

        // With no connection, the toast is shown and the activity closes without sending anything.
        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();

            finish();
            return;
        }
        final Activity activity = activityContext;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            // Each date part is turned into a string by concatenating it with an empty string.
            jsonObject.put("date", "" + activeUser.getDay());
            jsonObject.put("month", "" + activeUser.getMonth());
            jsonObject.put("year", "" + activeUser.getYear());
            // Surrounding spaces are removed, so " 12B " is sent as "12B".
            jsonObject.put("house_no", houseNo.trim());

        } catch (JSONException e) {
            // If a put fails, the object keeps the keys added so far and is still sent.
            e.printStackTrace();
        }

        if (Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://www.dranomex.com/api_num/v1/get_house_no", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        String status = jsonObj.getString("status");
                        // Only the exact text "200" counts as success; any other status just
                        // closes the dialog.
                        if (status.equals("200")) {
                            if (response != null) {
                                try {
                                    JSONObject update = new JSONObject(response);
                                    // The reply is parsed again and passed on as text, and setData
                                    // parses it a third time.
                                    setData(update.toString(), activity);
                                    pD.dismiss();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    pD.dismiss();
                                }
                            }
                        } else {
                            pD.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.dismiss();
                    }

                }
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds three views in order: a red title with house_no, a bold lucky or unlucky line, and the
     * details rendered from HTML. A missing key throws a JSONException, which is caught, and any
     * views already added stay; if is_lucky is absent, only the title shows.
     */
    private void setData(String result, Activity activityContext) {
        JSONObject jsonObj = null;

        try {
            // Clears any warning that onFocusChange has written.
            house_validation.setText("");
            jsonObj = new JSONObject(result);

            TextView title = new TextView(activityContext);
            title.setLayoutParams(textParams);
            title.setText(getResources().getString(R.string.house_number) + ": " + jsonObj.getString("house_no"));
            title.setPadding(30, 38, 30, 8);
            title.setTextSize(16);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setLineSpacing(1.2f, 1.2f);
            title.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(title);

            // Only the string "1" selects the lucky text; "0", "2" or anything else selects the
            // unlucky one.
            String type = "1".equals(jsonObj.getString("is_lucky")) ? getResources().getString(R.string.house_number_lucky) + " " : getResources().getString(R.string.house_number_unlucky) + " ";

            TextView details = new TextView(activityContext);
            details.setLayoutParams(textParams);
            details.setText(type);
            details.setPadding(30, 28, 30, 8);
            details.setTextSize(16);
            details.setTypeface(Typeface.DEFAULT_BOLD);
            details.setLineSpacing(1.2f, 1.2f);
            details.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(details);

            TextView data = new TextView(activityContext);
            data.setLayoutParams(textParams);
            // FROM_HTML_MODE_COMPACT needs API level 24 or higher.
            data.setText(Html.fromHtml(jsonObj.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            data.setPadding(30, 8, 30, 20);
            data.setLineSpacing(1.2f, 1.2f);
            data.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        if (menuItem.getItemId() == android.R.id.home) {
            // The action bar's up arrow closes this screen and returns to the previous one.
            finish();
        } else if (menuItem.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        } else if (menuItem.getItemId() == R.id.contact) {
            startActivity(new Intent(this, Contact.class));
        } else if (menuItem.getItemId() == R.id.rate) {

            Utils.showRateAppDialogIfNeeded(this);

        } else if (menuItem.getItemId() == R.id.feedback) {

            startActivity(new Intent(this, Feedback.class));
        } else if (menuItem.getItemId() == R.id.setting) {

            startActivity(new Intent(this, Settings.class));
        } else if (menuItem.getItemId() == R.id.share) {
            Utils.shareApp(this);

        } else if (menuItem.getItemId() == R.id.checkUpdate) {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(browserIntent);
        }
        // Returns true for every item, including ids that match no branch.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView emailWarning = findViewById(R.id.house_validation);
        if (hasFocus) {
            // Writes the warning whenever a view using this listener gains focus; losing focus
            // leaves it unchanged.
            emailWarning.setText("Invalid House no");
        }
    }
}
