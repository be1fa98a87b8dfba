/*
 * Shows the expression-number result for the active user. onCreate fills the name and birth-date
 * header from the ActiveUser singleton, prepares a blocking progress dialog and then calls
 * callAPI. callAPI posts the saved language and the user's name as JSON through SendPostRequest.
 * When the reply's status is "200", setData parses that reply and appends views to the dataHolder
 * layout: one row of two circled cells per entry of result.name, then a summary line and an
 * HTML-rendered description. The progress dialog is shared between these steps: it is shown before
 * the request, hidden once the reply is handled, and dismissed in onDestroy.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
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

public class ExpressionNumber extends AppCompatActivity {

    /**
     * Container that setData appends every result view to; onCreate empties it first.
     */
    LinearLayout holder;
    /**
     * Progress dialog created in onCreate, shown by callAPI and hidden by the reply handler.
     */
    ProgressDialog pD;

    /**
     * textParams is full width with wrapped height, for the text blocks; setData builds a new
     * textParams1 for each letter row.
     */
    private LinearLayout.LayoutParams textParams1, textParams;

    private ApiInterface apiInterfacePlace;
    private ApiInterface apiInterface;
    private SharedPref sharedPref;
    private Calendar today;
    private int d;
    private int m;
    private int y;

    private int pad6, pad8, pad10, pad12, pad14,pad16;
    private Calendar calendar;

    /**
     * Placeholder only; onCreate replaces it with activeUser.getName() before callAPI sends it as
     * "name".
     */
    private String pName = "New Delhi";
    private ActiveDate activeDate;
    private ActiveUser activeUser;

    private String timeZone = "Asia/Kolkata";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);

        getSupportActionBar().setTitle(R.string.expression_number_calculator);
        sharedPref = new SharedPref(this);
        activeDate=ActiveDate.getInstance();
        activeUser=ActiveUser.getInstance();
        // The up arrow this enables arrives as android.R.id.home in onOptionsItemSelected, which
        // finishes the activity.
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
        // Indeterminate and not cancelable, so the user cannot close it while the request runs;
        // only the reply handler and onDestroy remove it.
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameHeader=findViewById(R.id.nameHeaderSetter);
        nameHeader.setText(getResources().getString(R.string.name)+": "+pName);
        TextView dobHeader=findViewById(R.id.dobHeaderSetter);
        // The date parts are joined with hyphens, so day 5, month 3 and year 1990 display as
        // 5-3-1990.
        dobHeader.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"-"+activeUser.getMonth()+"-"+activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Emptying the container here lets setData add its views to a known blank layout.
        holder.removeAllViews();
        textParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The request starts at once; results arrive later through the SendPostRequest callback.
        callAPI(this);
    }

    /**
     * Without a connection it shows a toast and finishes the activity, and the return stops any
     * request from being built; otherwise it builds the JSON body, shows the dialog and sends the
     * post.
     */
    private void callAPI(Activity activity) {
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
            jsonObject.put("name", pName);


        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with whatever fields were
            // added.
            e.printStackTrace();
        }
        if(Utils.isInternet(this)) {
            pD.show();
            new SendPostRequest("https://api.numerology.example/api_num/v1/get_expression_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String status = jsonObject.getString("status");
                        if (status.equals("200")) {
                            if (data != null) {
                                try {
                                    JSONObject response = new JSONObject(data);
                                    // setData receives the reply re-serialized to a string and
                                    // parses it again itself.
                                    setData(response.toString(),activity);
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
            }).execute(jsonObject);
        }else{
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reads the "result" object with its "name" array, plus the top-level keys "expression_number"
     * and "expression_data". A missing key throws JSONException, which is caught at the end: views
     * added before the failure stay on screen and the rest are skipped.
     */
    private void setData( String data ,Activity activity){
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONObject result = jsonObject.getJSONObject("result");


            TextView tv = new TextView(activity);
            tv.setLayoutParams(textParams);
            tv.setText(getResources().getString(R.string.your_expression_number_is)+":");
            tv.setPadding(30, 38, 30, 8);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setLineSpacing((float) 1.2, (float) 1.2);
            tv.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(tv);

            // Each array element yields one horizontal row: the element's "char" in one circle and
            // its "digit" in another. An empty array adds no rows.
            JSONArray arr =  result.getJSONArray("name");
            for (int i =0;i<arr.length();i++) {
                LinearLayout lnrContainer=new LinearLayout(activity);
                lnrContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lnrContainer.setOrientation(LinearLayout.HORIZONTAL);
                TextView textView = new TextView(activity);
                // Each cell is 100×100 px with weight 1 and side margins of 200 px. Both cells in
                // a row share this same params object.
                textParams1=new LinearLayout.LayoutParams(100, 100, 1f);
                textParams1.gravity=17;
                textParams1.setMargins(200,20,200,20);
                textView.setLayoutParams(textParams1);
                textView.setText(arr.getJSONObject(i).getString("char"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(20);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // The same drawable instance serves as the background for both cells of the row.
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.circle_result);
                textView.setBackground(drawable);
                textView.setLineSpacing((float) 1.2, (float) 1.2);
                textView.setTextColor(Color.parseColor("#ffffff"));
                lnrContainer.addView(textView);
                TextView textView1 = new TextView(activity);
                textView1.setLayoutParams(textParams1);
                textView1.setText(arr.getJSONObject(i).getString("digit"));
                textView1.setGravity(Gravity.CENTER);
                textView1.setTextSize(20);
                textView1.setTypeface(Typeface.DEFAULT_BOLD);
                textView1.setBackground(drawable);
                textView1.setLineSpacing((float) 1.2, (float) 1.2);
                textView1.setTextColor(Color.parseColor("#ffffff"));
                lnrContainer.addView(textView1);
                holder.addView(lnrContainer);

            }
            TextView tv3 = new TextView(activity);
            tv3.setLayoutParams(textParams);

            // expression_number is read from the top level of the reply, not from "result"; a
            // value of 7 displays as "You have 7 expression numbers!".
            tv3.setText( "You have "+
                    jsonObject.getString("expression_number")+ " expression numbers!");
            tv3.setPadding(30, 28, 30, 8);
            tv3.setTextSize(16);
            tv3.setTypeface(Typeface.DEFAULT_BOLD);
            tv3.setLineSpacing((float) 1.2, (float) 1.2);
            tv3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv3);

            TextView tv4 = new TextView(activity);
            tv4.setLayoutParams(textParams);

            // expression_data holds HTML; compact mode turns its tags into styled text.
            tv4.setText(Html.fromHtml( jsonObject.getString("expression_data"), Html.FROM_HTML_MODE_COMPACT));
            tv4.setPadding(30, 28, 30, 8);
            tv4.setTextSize(14);
            tv4.setLineSpacing((float) 1.2, (float) 1.2);
            tv4.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(tv4);

        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        pD.dismiss();
        super.onDestroy();
    }


}
