/*
 * Shows a life-path numerology reading for the active user. onCreate reads the shared ActiveDate
 * and ActiveUser singletons, fills the name and birth-date headers, clears the result container
 * and builds the layout params before calling callAPI. callAPI posts the user's birth date, first
 * name and language to a remote service and, when the reply has status "200" and no error flag,
 * passes the "categories" array to setData. setData appends a fixed sequence of styled TextViews
 * for each category to the holder layout. The options menu opens the app's other screens or
 * finishes this one.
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
import android.view.MenuItem;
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

public class LifePathNumber extends AppCompatActivity {
    /**
     * Shared by every TextView that setData adds; it is assigned in onCreate before callAPI runs,
     * so it is set by the time the response arrives.
     */
    private LinearLayout.LayoutParams textParams;
    private int day, month, year,
            pad16,pad14,pad12,pad10,pad8,pad6;
    private Calendar calendar,today;
    /**
     * The default name is replaced in onCreate by the active user's name, which is shown in the
     * header and sent as first_name.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";
    /**
     * Shown just before the request and dismissed inside the response callback.
     */
    ProgressDialog progressDialog;
    /**
     * Container that receives every view built from the response.
     */
    LinearLayout holder;
    private ApiInterface apiInterface, apiInterfacePlace;
    private SharedPref sharedPref;
    private ActiveDate activeDate;
    private ActiveUser activeUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.life_path_number);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");
        TextView nameHeaderSetter = findViewById(R.id.nameHeaderSetter);
        nameHeaderSetter.setText(this.getResources().getString(R.string.name) + ": " + pName);
        TextView dobHeaderSetter = findViewById(R.id.dobHeaderSetter);
        dobHeaderSetter.setText(this.getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Clearing first means the container holds only the views that setData appends.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Passed through so the anonymous response callback can build views with this activity as
        // their context.
        Activity activity = this;

        callAPI(activity);

    }

    private void callAPI(Activity activity) {

        // With no connection the screen shows a toast and closes itself, so no request is sent and
        // the progress dialog is never shown.
        if(!Utils.isInternet(this))
        {
            Toast.makeText(this, "No internet connection available! Please " +
                    "connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // A JSONException while filling the body is only logged, so the request still goes out
        // with whichever keys were already added.
        JSONObject parameters = new JSONObject();
        try {
            parameters.put("lang", sharedPref.getString("lang", "en") );
            // The "" + concatenation sends each date part as a string, so day 5 becomes "5".
            parameters.put("date", "" + activeUser.getDay());
            parameters.put("month", "" + activeUser.getMonth());
            parameters.put("year", "" + activeUser.getYear());
            parameters.put("first_name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The early return above already handles a missing connection, so this branch runs unless
        // connectivity changes between the two checks.
        if (Utils.isInternet(this)) {
            progressDialog.show();
            // execute(parameters) starts the post, and onResponse receives the reply body as a
            // string.
            new SendPostRequest("https://api.numerology-service.example/api_num/v1/get_life_path_number",
                    new SendPostRequest.PostResponse() {
                        @Override
                        public void onResponse(String result) {
                            try {
                                JSONObject jsonObject_status = new JSONObject(result);
                                String status = jsonObject_status.getString("status");
                                // Any status other than "200" only dismisses the dialog and leaves
                                // the container empty.
                                if (status.equals("200")) {
                                    if (result != null) {
                                        try {
                                            JSONObject jsonObjectMain = new JSONObject(result);
                                            // The categories sit inside the "lucky_details"
                                            // object, next to an "error" flag.
                                            JSONObject jsonObject = jsonObjectMain.
                                                    getJSONObject("lucky_details");
                                            Boolean error = jsonObject.getBoolean("error");
                                            // If error is true, nothing is added, but the dialog
                                            // is still dismissed below.
                                            if (!error) {
                                                JSONArray jsonArray = jsonObject.getJSONArray("categories");
                                                // The array is serialised here and parsed again in
                                                // setData.
                                                setData(jsonArray.toString(), activity);
                                            }
                                            progressDialog.dismiss();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            progressDialog.dismiss();
                                        }
                                    }
                                } else {
                                    progressDialog.dismiss();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        }
                    }).execute(parameters);
        } else {
            Toast.makeText(this, "Either you internet is not" +
                    " connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * For each category, views are appended in this order: title with number, description, an
     * optional master badge, meaning, meaning heading and HTML details. Each element needs the
     * keys title, number, description, master, meaning and details. A JSONException stops the
     * loop, but views already added stay on screen.
     */
    private void setData(String jsonArray, Activity activity) {
        try {
            JSONArray jsonArray1 = new JSONArray(jsonArray);
            for(int i = 0; i < jsonArray1.length(); i++)
            {
                // Each array entry is read as a string and parsed again, so it must hold a JSON
                // object.
                JSONObject jsonObject = new JSONObject(jsonArray1.getString(i));
                TextView title = new TextView(activity);
                title.setLayoutParams(textParams);
                // The heading joins title and number with a space, so a title of "Life Path" and a
                // number of 7 give "Life Path 7".
                title.setText(jsonObject.getString("title")+
                                " "+jsonObject.getString("number"));
                // Padding values are raw pixels, not dp, so spacing varies with screen density.
                title.setPadding(30, 38, 30, 8);
                title.setTextSize(16F);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                // Adds 1.2 px of extra spacing and a 1.2 multiplier to each line.
                title.setLineSpacing(1.2F, 1.2F);
                title.setTextColor(Color.parseColor("#ff0000"));
                holder.addView(title);
                TextView dsc = new TextView(activity);
                dsc.setLayoutParams(textParams);
                dsc.setText(jsonObject.getString("description"));
                dsc.setPadding(30, 28, 30, 8);
                dsc.setTextSize(14F);
                dsc.setLineSpacing(1.2F, 1.2F);
                dsc.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(dsc);
                // A missing or non-boolean "master" throws here, after this entry's title and
                // description are already shown.
                Boolean master = jsonObject.getBoolean("master");
                if(master)
                {
                    TextView masterNumber = new TextView(activity);
                    masterNumber.setLayoutParams(textParams);
                    masterNumber.setText(this.getResources().getString(R.string.master_number)+" ");
                    masterNumber.setTextSize(16F);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(5.0f);
                    // GradientDrawable.setPadding exists only from API 29. On older versions the
                    // badge keeps its stroke and rounded corners but gets no inner padding,
                    // because the TextView itself is never padded.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        gradientDrawable.setPadding(30, 20, 30, 20);
                    }
                    gradientDrawable.setStroke(3, Color.BLACK);
                    masterNumber.setTypeface(Typeface.DEFAULT_BOLD);
                    masterNumber.setLineSpacing(1.2F, 1.2F);
                    masterNumber.setTextColor(Color.parseColor("#ff0000"));
                    masterNumber.setBackground(gradientDrawable);
                    holder.addView(masterNumber);
                }
                TextView meaning = new TextView(activity);
                meaning.setLayoutParams(textParams);
                meaning.setText(jsonObject.getString("meaning"));
                meaning.setPadding(30, 28, 30, 8);
                meaning.setTextSize(14F);
                meaning.setLineSpacing(1.2F, 1.2F);
                meaning.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(meaning);
                TextView meaningTitle = new TextView(activity);
                meaningTitle.setLayoutParams(textParams);
                // The heading repeats the category's number after the localized label.
                meaningTitle.setText(this.getResources().getString(R.string.meaning_of_life_path_numerology_number)+" "+jsonObject.getString("number"));
                meaningTitle.setPadding(30, 28, 30, 8);
                meaningTitle.setTextSize(16F);
                meaningTitle.setTypeface(Typeface.DEFAULT_BOLD);
                meaningTitle.setLineSpacing(1.2F, 1.2F);
                meaningTitle.setTextColor(Color.parseColor("#2d2d2d" +
                        ""));
                holder.addView(meaningTitle);
                TextView details = new TextView(activity);
                details.setLayoutParams(textParams);
                // The details field is HTML and is rendered with the two-argument fromHtml, which
                // is available from API 24.
                details.setText(Html.fromHtml(jsonObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));
                details.setPadding(30, 8, 30, 20);
                details.setLineSpacing(1.2F, 1.2F);
                details.setTextColor(Color.parseColor("#2d2d2d" +
                        ""));
                holder.addView(details);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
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
            // Opens the store listing for this app's own package name through an ACTION_VIEW
            // intent.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
            startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu whose item ids are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
