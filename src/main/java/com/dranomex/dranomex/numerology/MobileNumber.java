/*
 * Checks a mobile number against the active user's birth date using a remote numerology service.
 * onCreate sets up the headers, the progress dialog and the generate button, and sends nothing
 * until the button is clicked. onClick validates the typed number with validateMobile, clears
 * earlier results and calls callAPI, which posts the birth date, language and number. A "200"
 * reply goes to setData, which appends five rows (number, basic number, life path number, digit
 * total and result message) and hides the keyboard. The mobileNumber and mobile_validation fields
 * are set only in onClick, so setData relies on that click path having run first.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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

public class MobileNumber extends AppCompatActivity implements  View.OnClickListener, View.OnFocusChangeListener {
    private Calendar today;
    private int pad10, pad6, pad8;
    private int pad12, pad16, pad14;
    private int day, month, year;
    private ApiInterface apiInterface, apiInterfacePlace;
    ProgressDialog progressDialog;
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private SharedPref sharedPref;
    private Calendar calendar;
    LinearLayout holder;
    private FancyButton generateBtn;
    /**
     * Both views are looked up in onClick, not in onCreate; setData and its keyboard hiding use
     * them later.
     */
    private TextView mobileNumber,mobile_validation;
    private LinearLayout.LayoutParams textParams;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_number);
        getSupportActionBar().setTitle(R.string.mobile_number_calculator);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        // The "New Delhi" default is replaced by the active user's name, which is shown only in
        // the header and not sent in this request.
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // The dialog is not cancellable; the response callback hides it, and onDestroy dismisses
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        TextView nameHeader = findViewById(R.id.nameHeaderSetter);
        nameHeader.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobHeader = findViewById(R.id.dobHeaderSetter);
        dobHeader.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth()
                + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        holder.removeAllViews();

        generateBtn = findViewById(R.id.generateBtn);
        // The activity is the button's listener, and onClick tells buttons apart by view id.
        generateBtn.setOnClickListener(this);
        textParams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void onClick(View v) {
        // Only generateBtn is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.generateBtn:
                mobileNumber = findViewById(R.id.mobileNumber);
                mobile_validation = findViewById(R.id.mobile_validation);

                // Invalid input only sets the message and leaves earlier results in place. Valid
                // input clears both the message and the old rows, so repeated checks do not stack
                // results.
                if(!validateMobile(mobileNumber.getText().toString()))
                {
                    mobile_validation.setText("Invalid Phone no");
                }
                else {
                    mobile_validation.setText("");
                    holder.removeAllViews();
                    callAPI(MobileNumber.this,mobileNumber.getText().toString());
                }
                break;
        }

    }

    // Ten digits, the first one 6 to 9.
    boolean validateMobile(String string) {
       // matches() needs the whole string to match, so "9123456789" passes, while "5123456789",
       // "+919123456789", a number with spaces, or an empty string all fail.
       return  Pattern
                .compile("[6-9][0-9]{9}").matcher(string)
                .matches();
    }

    private void callAPI(final Activity t ,String mobNuber) {
        if (Utils.isInternet(this)) {
        } else {
            // The screen closes when there is no connection, even though the user has already
            // typed a number.
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject obj = new JSONObject();

        try {
            obj.put("lang", sharedPref.getString("lang", "en"));
            obj.put("date", ""+activeUser.getDay());
            obj.put("month", ""+activeUser.getMonth());
            obj.put("year", ""+activeUser.getYear());
            // The number is sent exactly as typed, after onClick has validated it.
            obj.put("mobile_no", mobNuber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String URLHOST = "https://www.numerology-service.example/api_num/v1/check_mobile_no";

        if (Utils.isInternet(this)) {
            progressDialog.show();
            new SendPostRequest(URLHOST, new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject rootObj = new JSONObject(response);
                        String status = rootObj.getString("status");
                        if (status.equals("200")) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // On status "200" the whole reply goes to setData, which reads
                                    // every result field from it.
                                    setData(jsonObject.toString(), t);
                                    // hide() keeps the dialog object so the next click can show it
                                    // again.
                                    progressDialog.hide();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressDialog.hide();
                                }
                            }
                        } else {
                            progressDialog.hide();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.hide();
                    }
                }
            }).execute(obj);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", android.widget.Toast.LENGTH_LONG).show();
        }
    }

    private void setData(String result, Activity activity) {
        try {
            // Clears any validation text left from an earlier focus change or failed check.
            mobile_validation.setText("");
            JSONObject jResult = new JSONObject(result);

            TextView textView0 = new TextView(activity);
            textView0.setLayoutParams(textParams);
            // Reads "mobile_no", "ds", "lp_s" and "mobile_sum" in order. A missing key throws, so
            // the rows already added stay on screen and the keyboard stays open.
            textView0.setText(getResources().getString(R.string.mobile_number_calculator) + ": " +jResult.getString("mobile_no"));
            textView0.setPadding(30, 38, 30, 8);
            textView0.setTextSize(16);
            textView0.setTypeface(Typeface.DEFAULT_BOLD);
            textView0.setLineSpacing(1.2f, 1.2f);
            textView0.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView0);

            TextView textView1 = new TextView(activity);
            textView1.setLayoutParams(textParams);
            textView1.setText(getResources().getString(R.string.your_basic_number) + ": " +jResult.getString("ds"));
            textView1.setPadding(30, 28, 30, 8);
            textView1.setTextSize(16);
            textView1.setTypeface(Typeface.DEFAULT_BOLD);
            textView1.setLineSpacing(1.2f, 1.2f);
            textView1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView1);

            TextView textView2 = new TextView(activity);
            textView2.setLayoutParams(textParams);
            textView2.setText(getResources().getString(R.string.your_life_path_number) + ": " + jResult.getString("lp_s"));
            textView2.setPadding(30, 28, 30, 8);
            textView2.setTextSize(16);
            textView2.setTypeface(Typeface.DEFAULT_BOLD);
            textView2.setLineSpacing(1.2f, 1.2f);
            textView2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView2);

            TextView textView3 = new TextView(activity);
            textView3.setLayoutParams(textParams);
            textView3.setText(getResources().getString(R.string.your_mobile_number_total) + ": " + jResult.getString("mobile_sum"));
            textView3.setPadding(30, 28, 30, 8);
            textView3.setTextSize(16);
            textView3.setTypeface(Typeface.DEFAULT_BOLD);
            textView3.setLineSpacing(1.2f, 1.2f);
            textView3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textView3);

            TextView textView4 = new TextView(activity);
            textView4.setLayoutParams(textParams);

            // "result" is a nested object; its "message" becomes the last row, shown in red like
            // the first.
            JSONObject results = jResult.getJSONObject("result");
            textView4.setText(results.getString("message"));

            textView4.setPadding(30, 28, 30, 8);
            textView4.setTextSize(16);
            textView4.setTypeface(Typeface.DEFAULT_BOLD);
            textView4.setLineSpacing(1.2f, 1.2f);
            textView4.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView4);

            // Uses the input field's window token to close the soft keyboard so the results are
            // visible; this runs only when every key was parsed.
            InputMethodManager imm = (InputMethodManager) this
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mobileNumber
                    .getWindowToken(), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing in onDestroy removes the dialog's window before the activity goes away,
        // because the callback only hides it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id maps to one action, and home closes the screen. The method returns true for
        // every item, including ids it does not match, so the event is always consumed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(MobileNumber.this, About.class));
        } else if (item.getItemId() == R.id.contact) {
            startActivity(new Intent(MobileNumber.this, Contact.class));
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(MobileNumber.this);
        } else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(MobileNumber.this, Feedback.class));
        } else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(MobileNumber.this, Settings.class));
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(MobileNumber.this);
        }
        else if (item.getItemId() == R.id.checkUpdate) {
            // Builds the app's store page address from its own package name and opens it with
            // whatever app handles ACTION_VIEW.
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the shared menu resource, whose item ids are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Looks up the validation view locally instead of using the field, so it works even before
        // onClick has run.
        TextView mobile_validation = findViewById(R.id.mobile_validation);
        String message;
        // Gaining focus shows the invalid_phone_no text; losing focus leaves the message as it is.
        if(hasFocus) {
            message = getResources().getString(R.string.invalid_phone_no).toString();
            mobile_validation.setText(message);
        }
    }
}
