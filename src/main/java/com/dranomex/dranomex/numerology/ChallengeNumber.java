/*
 * Shows four challenge numbers with their age spans for the active user, fetched from a remote
 * numerology service. onCreate reads the ActiveUser and ActiveDate singletons, fills the name and
 * birth-date header, and clears dataHolder. It also prepares layout params and a non-cancelable
 * progress dialog, then calls callAPI. callAPI posts the saved language, the user's birth day,
 * month and year and the first name as JSON; on status 200 the callback hands the response to
 * setData. setData reads "result" with entries c1 to c4, draws a three-column table through
 * makeTextView, then a number line and HTML details for each entry.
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

import org.json.JSONException;
import org.json.JSONObject;

public class ChallengeNumber extends AppCompatActivity {


    /**
     * pName's initial text is replaced in onCreate by activeUser.getName(), shown in the header
     * and sent as first_name.
     */
    private String  pName= "New Delhi",timeZone= "Asia/Kolkata";
    private int day, month, year;
    ProgressDialog progressDialog;
    private Calendar calendar,today;
    private SharedPref sharedPref;
    LinearLayout holder;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private ApiInterface apiInterface, apiInterfacePlace;
    /**
     * textParams gives full-width rows for headings and details; textParamsValue, shared by every
     * table cell built in makeTextView, sets the cell sizes.
     */
    private LinearLayout.LayoutParams textParams,textParamsValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numerology_g);
        // getSupportActionBar returns null without an action-bar theme, so this screen relies on
        // one.
        getSupportActionBar().setTitle(R.string.challenge_number);
        sharedPref = new SharedPref(this);

        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);


        today = Calendar.getInstance();
        // month adds one because Calendar months are zero-based, e.g. March is read as 2 and
        // stored as 3.
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);

        pName = activeUser.getName();

         apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");



        //set header data
        ((TextView) findViewById(R.id.nameHeaderSetter)).setText(getResources().getString(R.string.name) + ": " + pName);
        (	(TextView) findViewById(R.id.dobHeaderSetter)).setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "-" + activeUser.getMonth() + "-" + activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // Clearing dataHolder leaves only what setData appends below the header.
        holder.removeAllViews();

        textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, // width
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Zero width with weight 1 makes the three cells in a row split the row's width equally,
        // one third each, whatever their text length.
        textParamsValue = new LinearLayout.LayoutParams(
                0, // width
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f// weight
        );


        // Runs after the dialog, holder and layout params are ready, because the request path and
        // setData use them.
        callAPI(this);

    }



    /**
     * Builds the JSON request and sends it; the screen is filled only from the callback, which
     * dismisses the progress dialog on each branch.
     */
    private void callAPI(final Activity activity) {
        // With no connection a toast appears and the activity finishes; the return keeps the
        // request from being built for a closing screen.
        if(!Utils.isInternet(this)) {
            Toast.makeText(this,"No internet connection available! Please connect and try again!",Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        JSONObject postBody = new JSONObject();

        try {


            // The language preference falls back to "en" when none is saved.
            postBody.put("lang", sharedPref.getString("lang","en"));
            // Day, month and year come from activeUser, not from the day, month and year fields
            // set from ActiveDate in onCreate; concatenating with "" sends each as a string, e.g.
            // 7 becomes "7".
            postBody.put("date", ""+activeUser.getDay());
            postBody.put("month", ""+activeUser.getMonth());
            postBody.put("year", ""+activeUser.getYear());
            postBody.put("first_name", pName);


        } catch (JSONException e) {
            // A failed put is only logged; the request still goes out with the fields set before
            // it.
            e.printStackTrace();
        }

        if(Utils.isInternet(this))
        {
            // The dialog cannot be cancelled by the user, so it remains until a dismiss call in
            // the callback runs.
            progressDialog.show();

            SendPostRequest sendPostRequest = new SendPostRequest("https://www.numbers-service.example/api_num/v1/get_challenge_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Text that is not a JSON object throws here and is caught below, which
                        // dismisses the dialog.
                        JSONObject responseObject = new JSONObject(response);

                        // getString turns a numeric status into text, so both 200 and "200" match.
                        // Any other status only closes the dialog and leaves the screen as it is.
                        if (responseObject.getString("status").equals("200")) {
                            if (response!=null) {
                                try {
                                    JSONObject generalResult = new JSONObject(response);
                                    // setData runs before dismiss and handles its own
                                    // JSONException, so the dialog closes even when fields are
                                    // missing.
                                    setData(generalResult.toString(),activity);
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
            });
            // Sends postBody to the endpoint above; the reply arrives in onResponse.
            sendPostRequest.execute(postBody);



        }
        else{
            Toast.makeText(this,"Either you internet is not connected or Speed is slow",Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Expects response.result to hold objects c1 to c4, each with start, end, number and details;
     * any missing key throws, the catch at the end logs it, and views already appended stay on
     * screen.
     */
    private void setData(String response, final Activity activity) {
              try {
            JSONObject responseObject = new JSONObject(response);

            JSONObject generalData = responseObject.getJSONObject("result");


            TextView t1 = new TextView(activity);
            t1.setLayoutParams(textParams);
            t1.setText(getResources().getString(R.string.your_umerology_challenge_number_calculation)+":");
            t1.setPadding(30,38,30,8);
            t1.setTextSize(16);
            t1.setTypeface(Typeface.DEFAULT_BOLD);
            t1.setLineSpacing(1.2f, 1.2f);
            t1.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(t1);


            // Rows follow c1 to c4; column 0 is the row label, column 1 "start to end", column 2
            // the number. For example, c2 with start "30", end "38" and number "4" becomes row 1:
            // "2", "30 to 38", "4".
            String [][] personalTablerowsData=new String[4][3];
            personalTablerowsData[0][0]="1";
            personalTablerowsData[1][0]="2";
            personalTablerowsData[2][0]="3";
            personalTablerowsData[3][0]="4";

            // All four entries are read before any table row is built, so if one is missing only
            // the red heading from above stays on screen.
            JSONObject generalData1=generalData.getJSONObject("c1");

            JSONObject generalData2=generalData.getJSONObject("c2");
            JSONObject generalData3=generalData.getJSONObject("c3");
            JSONObject generalData4=generalData.getJSONObject("c4");

            personalTablerowsData[0][1]=generalData1.getString("start")+" to "+generalData1.getString("end");
            personalTablerowsData[1][1]=generalData2.getString("start")+" to "+generalData2.getString("end");
            personalTablerowsData[2][1]=generalData3.getString("start")+" to "+generalData3.getString("end");
            personalTablerowsData[3][1]=generalData4.getString("start")+" to "+generalData4.getString("end");

            personalTablerowsData[0][2]=generalData1.getString("number");
            personalTablerowsData[1][2]=generalData2.getString("number");
            personalTablerowsData[2][2]=generalData3.getString("number");
            personalTablerowsData[3][2]=generalData4.getString("number");


            LinearLayout l1 = new LinearLayout(activity);
            l1.setOrientation(LinearLayout.HORIZONTAL);
            l1.setPadding(20,48,10, 8);
            l1.setBackgroundResource(R.drawable.vr_cell_bg);
            // setBackgroundColor replaces the vr_cell_bg drawable set just before, so the header
            // row shows a plain light grey behind its cells.
            l1.setBackgroundColor(Color.parseColor("#f3f3f3"));

            // Header cells get the table_headcell_bg color and bold text from makeTextView, drawn
            // over the row's grey.
            l1.addView(makeTextView("Sno",false,"header",activity));
            l1.addView(makeTextView("Age Span",false,"header",activity));
            l1.addView(makeTextView("Challenge Number",false,"header",activity));

            holder.addView(l1);


            // i runs from 0 to 3 inclusive, one pass per row of the 4 by 3 array.
            for (int i=0;i<=3;i++)
            {
                LinearLayout l2 = new LinearLayout(activity);
                l2.setOrientation(LinearLayout.HORIZONTAL);
                l2.setPadding(30,10,30, 8);
                l2.setBackgroundResource(R.drawable.vr_cell_bg);

                // Odd rows, i equal to 1 and 3, swap the cell drawable for light grey, while rows
                // 0 and 2 keep vr_cell_bg, giving alternating stripes.
                if(i%2!=0)
                {
                    l2.setBackgroundColor(Color.parseColor("#f3f3f3"));
                }


                // j covers the three columns, so each row gets label, age span and number cells
                // sharing textParamsValue.
                for (int j=0;j<3;j++)
                {
                    l2.addView(makeTextView(personalTablerowsData[i][j],false,"data",activity));
                }
                holder.addView(l2);
            }


            // Below the table, a red heading starts the per-entry section.
            TextView t2 = new TextView(activity);
            t2.setLayoutParams(textParams);
            t2.setText(getResources().getString(R.string.report_result)+" ");
            t2.setPadding(30,48,30,8);
            t2.setTextSize(16);
            t2.setTypeface(Typeface.DEFAULT_BOLD);
            t2.setLineSpacing(1.2f, 1.2f);
            t2.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(t2);

            // t3 to t10 form four pairs, one per entry c1 to c4 in order: a bold "Challenge No"
            // line with the number, then its details.
            TextView t3 = new TextView(activity);
            t3.setLayoutParams(textParams);
            t3.setText("Challenge No : "+generalData1.getString("number"));
            t3.setPadding(30,28,30,8);
            t3.setTextSize(16);
            t3.setTypeface(Typeface.DEFAULT_BOLD);
            t3.setLineSpacing(1.2f, 1.2f);
            t3.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t3);

            TextView t4 = new TextView(activity);
            t4.setLayoutParams(textParams);
            // details is parsed as HTML so its tags show as styled text; compact mode separates
            // block elements with single line breaks.
            t4.setText(Html.fromHtml(generalData1.getString("details"),Html.FROM_HTML_MODE_COMPACT));
            t4.setPadding(30,28,30,8);
            t4.setTextSize(14);
            t4.setLineSpacing(1.2f, 1.2f);
            t4.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t4);


            TextView t5 = new TextView(activity);
            t5.setLayoutParams(textParams);
            t5.setText("Challenge No : "+generalData2.getString("number"));
            t5.setPadding(30,28,30,8);
            t5.setTextSize(16);
            t5.setTypeface(Typeface.DEFAULT_BOLD);
            t5.setLineSpacing(1.2f, 1.2f);
            t5.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t5);

            TextView t6 = new TextView(activity);
            t6.setLayoutParams(textParams);
            t6.setText(Html.fromHtml(generalData2.getString("details"),Html.FROM_HTML_MODE_COMPACT));
            t6.setPadding(30,28,30,8);
            t6.setTextSize(14);
            t6.setLineSpacing(1.2f, 1.2f);
            t6.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t6);



            TextView t7 = new TextView(activity);
            t7.setLayoutParams(textParams);
            t7.setText("Challenge No : "+generalData3.getString("number"));
            t7.setPadding(30,28,30,8);
            t7.setTextSize(16);
            t7.setTypeface(Typeface.DEFAULT_BOLD);
            t7.setLineSpacing(1.2f, 1.2f);
            t7.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t7);

            TextView t8 = new TextView(activity);
            t8.setLayoutParams(textParams);
            t8.setText(Html.fromHtml(generalData3.getString("details"),Html.FROM_HTML_MODE_COMPACT));
            t8.setPadding(30,28,30,8);
            t8.setTextSize(14);
            t8.setLineSpacing(1.2f, 1.2f);
            t8.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t8);



            TextView t9 = new TextView(activity);
            t9.setLayoutParams(textParams);
            t9.setText("Challenge No : "+generalData4.getString("number"));
            t9.setPadding(30,28,30,8);
            t9.setTextSize(16);
            t9.setTypeface(Typeface.DEFAULT_BOLD);
            t9.setLineSpacing(1.2f, 1.2f);
            t9.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t9);

            TextView t10 = new TextView(activity);
            t10.setLayoutParams(textParams);
            t10.setText(Html.fromHtml(generalData4.getString("details"),Html.FROM_HTML_MODE_COMPACT));
            t10.setPadding(30,28,30,8);
            t10.setTextSize(14);
            t10.setLineSpacing(1.2f, 1.2f);
            t10.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(t10);



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home finishes this screen; other ids open shared screens or actions.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
            Intent aboutActivity = new Intent(ChallengeNumber.this, About.class);
            startActivity(aboutActivity);
        } else if (item.getItemId() == R.id.contact) {
            Intent aboutActivity = new Intent(ChallengeNumber.this, Contact.class);
            startActivity(aboutActivity);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);

        } else if (item.getItemId() == R.id.feedback) {
            Intent feedbackActivity = new Intent(ChallengeNumber.this, Feedback.class);
            startActivity(feedbackActivity);
        }else if (item.getItemId() == R.id.setting) {
            startActivity(new Intent(this, Settings.class));
        }
        else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);

        }
        else if (item.getItemId() == R.id.checkUpdate) {
            String packageName = getPackageName();
            // Opens the store details page for this app's package name through an ACTION_VIEW
            // intent.
            startActivity(
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
        // true is returned for every item, including ids not listed, so the event always counts as
        // handled.
        return true;
    }


    @Override

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu whose ids are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }


    /**
     * Builds one table cell: type "header" adds the table_headcell_bg color and bold text, and any
     * other type keeps the default look; every cell shares textParamsValue, so changing that
     * object resizes all cells at once.
     */
    private TextView makeTextView(String text, boolean last,String type,final Activity activity)
    {
        TextView t = new TextView(activity);
        if(type.equals("header"))
        {
            // A color resource passed to setBackgroundResource is loaded as a solid-color
            // drawable.
            t.setBackgroundResource(R.color.table_headcell_bg);
            t.setLayoutParams(textParamsValue);
            t.setTypeface(Typeface.DEFAULT_BOLD);
        }
        else
        {
            t.setLayoutParams(textParamsValue);
        }

        t.setTextSize(15);
        t.setLineSpacing(1.2f, 1.2f);
        t.setTextColor(Color.parseColor("#2d2d2d"));
        t.setText(text);
        // Small padding keeps text off the cell edges, since each cell's width is fixed to a third
        // of the row.
        t.setPadding(3,3,3,3);

        return t;
    }
}
