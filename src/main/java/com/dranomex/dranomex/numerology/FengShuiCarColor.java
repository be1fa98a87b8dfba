/*
 * Shows a Feng Shui car-colour reading for the active user. onCreate fills the name and birth-date
 * header from ActiveUser and calls callAPI. callAPI posts the language, birth day, month, year and
 * gender; when the reply status is "200", setData appends views to the dataHolder layout. Those
 * views are a large circled feng_shui value, a labelled colour-swatch row for each key of
 * success_color and of relation_color, a summary line and an HTML description. Labels come from
 * makeTextView, and swatches from the static createFilledRectangle/applyRectangleToView pair. The
 * progress dialog is shown before the request and dismissed once the reply is handled.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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

public class FengShuiCarColor extends AppCompatActivity {

    LinearLayout holder;
    ProgressDialog pD;

    /**
     * textParams sizes the full-width text blocks. textParams1 and textParamsC are built once per
     * setData call and then reused by every label and swatch in both colour loops.
     */
    private LinearLayout.LayoutParams textParams1, textParams,textParamsC;

    private ApiInterface apiInterfacePlace;
    private ApiInterface apiInterface;
    private Calendar today;
    private int d;
    private int m;
    private int y;
    /**
     * Passed into callAPI as its parameter; the request body takes gender from activeUser instead.
     */
    private String gender = "Male";
    private RadioGroup genderGroup;
    RadioButton maleRadioBtn, femaleRadioBtn;
    private int pad6, pad8, pad10, pad12, pad14,pad16;
    private Calendar calendar;
    /**
     * Placeholder only; onCreate replaces it with activeUser.getName(), which then appears in the
     * header.
     */
    private String pName = "New Delhi";
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private SharedPref sharedPref;

    private String timeZone = "Asia/Kolkata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        getSupportActionBar().setTitle(R.string.feng_shui_car_colour);
        sharedPref = new SharedPref(this);
        activeDate=ActiveDate.getInstance();
        activeUser=ActiveUser.getInstance();
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();
        calendar=activeDate.getCalendar();
        d=calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so adding 1 turns January's 0 into 1.
        m=calendar.get(Calendar.MONTH)+1;
        y=calendar.get(Calendar.YEAR);
        pName= activeUser.getName();
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Not cancelable, so the reading cannot be dismissed mid-request; each reply path in
        // callAPI dismisses it.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");
        TextView nameHeader=findViewById(R.id.nameHeaderSetter);
        nameHeader.setText(getResources().getString(R.string.name)+": "+pName);
        TextView dobHeader=findViewById(R.id.dobHeaderSetter);
        // Birth date joined with hyphens, so day 5, month 3 and year 1990 display as 5-3-1990.
        dobHeader.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"-"+activeUser.getMonth()+"-"+activeUser.getYear());

         holder = findViewById(R.id.dataHolder);
        textParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The request starts at once; setData runs later from the SendPostRequest callback.
        callAPI(this, gender);
    }

    /**
     * Without a connection it shows a toast and finishes the activity, returning before any body
     * is built. Otherwise it sends the body and leaves the rendering to the reply callback.
     */
    private void callAPI(Activity activity, String gender)
    {
        if(!Utils.isInternet(this))
        {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {

            // Falls back to "en" when no "lang" preference is stored.
            jsonObject.put("lang", sharedPref.getString("lang","en"));
            // Concatenating with "" sends each date part as a JSON string value.
            jsonObject.put("date", ""+activeUser.getDay());
            jsonObject.put("month", ""+activeUser.getMonth());
            jsonObject.put("year", ""+activeUser.getYear());
            // Only a gender code of 1 sends "Male"; any other value sends "Female".
            jsonObject.put("gender", activeUser.getGender()==1?"Male":"Female");

        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with the fields that were
            // added.
            e.printStackTrace();
        }
        if(Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://api.numerology.example/api_num/v1/get_feng_shui_car_colour", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            if (data != null) {
                                try {
                                    JSONObject response = new JSONObject(data);
                                    if(response.getString("status").equals("200")) {
                                        setData(response.toString(), activity);
                                    }
                                    // Dismissed whether or not setData ran, so the dialog never
                                    // stays up after a parsed reply.
                                    pD.dismiss();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    pD.dismiss();
                                }

                            }
                        } else {
                            pD.dismiss();
                            Toast.makeText(activity, "Something went wrong! Please try again later.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.dismiss();
                    }

                }
            }).execute(jsonObject);
        }else{
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Reads the keys feng_shui, success_color, relation_color and details. A missing key throws
     * JSONException, caught at the end, so views added before it stay and everything after it is
     * skipped.
     */
    private void setData( String data ,Activity activity){
        try {
            JSONObject jsonObject = new JSONObject(data);
            TextView tv = new TextView(activity);
            tv.setLayoutParams(textParams);
            tv.setText(getResources().getString(R.string.your_kua_no)+":");
            tv.setPadding(30, 38, 30, 8);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setLineSpacing((float) 1.2, (float) 1.2);
            tv.setTextColor(Color.parseColor("#ff0000"));

            holder.addView(tv);

            TextView textView = new TextView(activity);
            // The circle is 200×200 px with weight 2. The swatch params are 50×50 px with a -60 px
            // top margin and a 200 px right margin, which lifts each swatch up beside its label.
            textParams1=new LinearLayout.LayoutParams(200, 200, 2f);
            textParams1.gravity=17;
            textParams1.setMargins(0,20,0,20);
            textParamsC=new LinearLayout.LayoutParams(50, 50, 2f);
            textParamsC.gravity=17;
            textParamsC.setMargins(0,-60,200,0);
            textView.setLayoutParams(textParams1);
            // feng_shui appears twice: here in the large circle and again in the summary line tv3.
            textView.setText(jsonObject.getString("feng_shui"));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(40);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.circle_result);
            textView.setBackground(drawable);
            textView.setLineSpacing((float) 1.2, (float) 1.2);
            textView.setTextColor(Color.parseColor("#ffffff"));
            holder.addView(textView);

            TextView tv5 = new TextView(activity);
            tv5.setLayoutParams(textParams);
            tv5.setText(getResources().getString(R.string.wealth_success)+" ");
            tv5.setPadding(30, 38, 30, 8);
            tv5.setTextSize(16);
            tv5.setTypeface(Typeface.DEFAULT_BOLD);
            tv5.setLineSpacing((float) 1.2, (float) 1.2);
            tv5.setTextColor(Color.parseColor("#ff0000"));

            holder.addView(tv5);
            JSONObject data22 = jsonObject.getJSONObject("success_color");
            // Iterates over the object's keys; each key becomes a label, and its value becomes the
            // swatch colour.
            JSONArray arr = data22.names();

            for (int i =0;i<arr.length();i++) {
                LinearLayout lnrContainer=new LinearLayout(activity);
                lnrContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lnrContainer.setOrientation(LinearLayout.HORIZONTAL);
                TextView tv16 = makeTextView(arr.getString(i),true,textParams1,activity);
                lnrContainer.addView(tv16);
                TextView tv17 = makeTextView("",true,textParamsC,activity);
                // Each value is a hex colour without a leading '#', so a key "Red" mapped to
                // "ff0000" gives a label "Red" beside a red square with 10 px rounded corners.
                applyRectangleToView(tv17,Color.parseColor("#"+data22.getString(arr.getString(i))),10);
                lnrContainer.addView(tv17);
                holder.addView(lnrContainer);
            }

            TextView tv151 = new TextView(activity);
            tv151.setLayoutParams(textParams);
            tv151.setText(getResources().getString(R.string.relation_colors)+" ");
            tv151.setPadding(30, 38, 30, 8);
            tv151.setTextSize(16);
            tv151.setTypeface(Typeface.DEFAULT_BOLD);
            tv151.setLineSpacing((float) 1.2, (float) 1.2);
            tv151.setTextColor(Color.parseColor("#ff0000"));

            holder.addView(tv151);
            // relation_color is laid out exactly like success_color: one label and swatch row per
            // key.
            JSONObject data222 = jsonObject.getJSONObject("relation_color");
            JSONArray arr2 = data222.names();

            for (int i =0;i<arr2.length();i++) {
                LinearLayout lnrContainer=new LinearLayout(activity);
                lnrContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lnrContainer.setOrientation(LinearLayout.HORIZONTAL);
                TextView tv6 = makeTextView(arr2.getString(i),true,textParams1,activity);
                lnrContainer.addView(tv6);
                TextView tv7 = makeTextView("",true,textParamsC,activity);
                applyRectangleToView(tv7,Color.parseColor("#"+data222.getString(arr2.getString(i))),10);
                lnrContainer.addView(tv7);
                holder.addView(lnrContainer);
            }

            TextView tv3 = new TextView(activity);
            tv3.setLayoutParams(textParams);

            // The summary repeats the feng_shui value after the localized kua label, separated by
            // " : ".
            tv3.setText(getResources().getString(R.string.kua_no)+
                    " : "+jsonObject.getString("feng_shui"));
            tv3.setPadding(30, 28, 30, 8);
            tv3.setTextSize(16);
            tv3.setTypeface(Typeface.DEFAULT_BOLD);
            tv3.setLineSpacing((float) 1.2, (float) 1.2);
            tv3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv3);

            TextView tv4 = new TextView(activity);
            tv4.setLayoutParams(textParams);

            // details holds HTML; compact mode turns its tags into styled text.
            tv4.setText(Html.fromHtml( jsonObject.getString("details"), Html.FROM_HTML_MODE_COMPACT));
            tv4.setPadding(30, 28, 30, 8);
            tv4.setTextSize(14);
            tv4.setLineSpacing((float) 1.2, (float) 1.2);
            tv4.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv4);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new GradientDrawable on each call, so swatches never share drawable state. The
     * radius, in pixels, rounds all four corners.
     */
    public static GradientDrawable createFilledRectangle(int color, float radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(color);
        shape.setCornerRadius(radius);
        return shape;
    }
    /**
     * Replaces the view's whole background with a fresh filled rectangle of the given colour.
     */
    public static void applyRectangleToView(View view, int color, float radius) {
        view.setBackground(createFilledRectangle(color, radius));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            finish();
        }else if (item.getItemId() == R.id.about) {
            startActivity(new Intent(this, About.class));
        }else if (item.getItemId() == R.id.contact){
            startActivity(new Intent(this, Contact.class));
        }else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        }else if (item.getItemId() == R.id.feedback) {
            startActivity(new Intent(this, Feedback.class));
        }else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        }else if (item.getItemId() == R.id.checkUpdate) {
            // Opens the store listing for this app's package name with whatever app handles
            // ACTION_VIEW.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));

        }

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The activity shows the options menu from R.menu.menu, whose item ids are matched in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * The params object is assigned as given, so callers passing the same object give their views
     * the same size and margins. The last flag only centres the text, and every view it makes is
     * bold.
     */
    private TextView makeTextView(String srt, boolean last, LinearLayout.LayoutParams params, Activity activity)
    {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(params);
        textView.setText(srt);
        if(last)
        {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

}
