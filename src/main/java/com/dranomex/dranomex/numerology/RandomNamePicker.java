/*
 * Lets the user paste a list of names, choose how many to draw (1 to 9), whether repeats are
 * allowed and a sort order, then posts those choices to a remote random-picker endpoint and lists
 * the names it returns. onCreate fills the header from the shared ActiveUser and sets up the three
 * spinners. The generate button routes through onClick, which reads the current inputs and calls
 * callAPI. callAPI sends a JSON body through SendPostRequest, and on a "200" status passes the
 * response to setData, which rebuilds the dataHolder layout. The progress dialog is shown before
 * the request and dismissed in the callback after success, a non-200 status or a parse failure.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that the activity itself handles the generate button.
 */
public class RandomNamePicker extends AppCompatActivity implements View.OnClickListener {

    private Calendar calendar;
    private int year, month, day;
    private ApiInterface apiInterface;
    /**
     * Indeterminate, non-cancelable dialog shared between callAPI and its response callback.
     */
    ProgressDialog pD;
    private ApiInterface apiInterfacePlace;
    /**
     * Overwritten in onCreate with the active user's name, which is then shown in the header.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams textParams1;
    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private Calendar today;
    private int pad6, pad8, pad16, pad12, pad14, pad10;
    /**
     * Container that setData empties and refills on every successful response.
     */
    LinearLayout holder;
    private FancyButton generateBtn;
    private SharedPref sharedPref;

    /**
     * Each spinner's displayed string is sent to the server unchanged as the request value.
     */
    Spinner noOfItemsSpinner,repeatSpinner,sortSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_name_picker);
        getSupportActionBar().setTitle(R.string.random_name_picker);
        sharedPref = new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();

        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based (January is 0), so 1 is added to get 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        // Non-cancelable, so the user cannot close it with back while a request is running.
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameSetter = findViewById(R.id.nameHeaderSetter);
        nameSetter.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobSetter = findViewById(R.id.dobHeaderSetter);
        dobSetter.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" +
                activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Removes any children declared in the layout so that only generated results appear here.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);


        // Kept as strings because the chosen label is sent as text in the no_of_items field.
        String[] numberOptions={"1","2","3","4","5","6","7","8","9"};
        noOfItemsSpinner= findViewById(R.id.no_of_items);
        ArrayAdapter<String> aa1=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,numberOptions);
        aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        noOfItemsSpinner.setAdapter(aa1);

        String[] repeatOptions={"No","Yes"};
        repeatSpinner= findViewById(R.id.allow_repeat);
        ArrayAdapter<String> aa2=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,repeatOptions);
        aa2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        repeatSpinner.setAdapter(aa2);

        // These labels are also the exact values sent as sort_answer.
        String[] sortOptions={"Donot Sort","Lower to High A-Z","High to Lower Z-A"};
        sortSpinner= findViewById(R.id.sort);
        ArrayAdapter<String> aa3=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,sortOptions);
        aa3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(aa3);

        generateBtn = findViewById(R.id.generateBtn);
        generateBtn.setOnClickListener(this);
    }



    /**
     * Builds the request from the four user inputs and posts it. The response is handled
     * asynchronously in the PostResponse callback, so this method returns as soon as the request
     * has started.
     */
    private void callAPI(final Activity activity, String name, String noOfItems, String allowRepeat, String sort) {
        // CHECK INTERNET
        if (!Utils.isInternet(RandomNamePicker.this)) {
            Toast.makeText(RandomNamePicker.this, "No internet connection available! Please connect and try again!",
                    Toast.LENGTH_LONG).show();
            // With no connection, the screen is closed instead of being left waiting.
            finish();
            return;
        }

        //CREATING REQUEST BODY
        JSONObject post_dict = new JSONObject();


        // JSONObject.put declares JSONException. If it were thrown, the body would still be sent
        // with only the fields added before the failure.
        try {
            // Language comes from shared preferences and defaults to "en".
            post_dict.put("lang", sharedPref.getString("lang", "en"));
            // The raw text of the edit box is sent as one string, and any splitting into separate
            // names is left to the server.
            post_dict.put("names_list", name);
            post_dict.put("no_of_items", noOfItems);
            post_dict.put("duplicates", allowRepeat);
            post_dict.put("sort_answer", sort);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        //SENDING REQUEST TO SERVER
        if (Utils.isInternet(RandomNamePicker.this)) {
            pD.show();
            new SendPostRequest("https://www.numerology-api.example/api_num/v1/get_random_number", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String value) {
                    try {
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(value);
                        // The status is compared as the text "200". Any other status only
                        // dismisses the dialog, so earlier results stay on screen.
                        if (jsonObject.getString("status").equals("200")) {
                            //Process Response from server
                            if (null != value) {
                                // The object is serialised back to text and parsed again inside
                                // setData.
                                setData(jsonObject.toString(), activity);
                                pD.dismiss();
                            }
                        } else {
                            pD.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.dismiss();
                    }


                }
            }).execute(post_dict);


        } else
            Toast.makeText(RandomNamePicker.this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();


    }

    /**
     * Clears the holder, adds a bold red heading, then adds one horizontal row per entry of the
     * response's "result" array. For example, a result of ["Asha","Ravi"] gives the heading plus
     * two rows. If "result" is missing, the JSONException is caught after the heading was added,
     * so only the heading shows.
     */
    private void setData(String result, final Activity activity) {
        try {
            holder.removeAllViews();
            JSONObject resultObject = new JSONObject(result);
            TextView generatedSubtitle = new TextView(activity);
            generatedSubtitle.setLayoutParams(textParams);
            generatedSubtitle.setText(getResources().getString(R.string.random_names_is) + ":");
            generatedSubtitle.setPadding(30, 38, 30, 8);
            generatedSubtitle.setTextSize(16);
            generatedSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            generatedSubtitle.setLineSpacing(1.2f, 1.2f);
            generatedSubtitle.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(generatedSubtitle);

            JSONArray data =resultObject.getJSONArray("result");
            for(int x=0;x<data.length();x++){
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                TextView dynamictextView = new TextView(activity);
                // New params are made for each row: a 100 by 100 px box with weight 1 and 200 px
                // side margins, so each name sits centred in a fixed cell.
                textParams1 = new LinearLayout.LayoutParams(100,100,1.0f);
                textParams1.gravity = Gravity.CENTER;
                textParams1.setMargins(200,20,200,20);
                dynamictextView.setLayoutParams(textParams1);
                // getString turns non-string entries, such as numbers, into text.
                dynamictextView.setText(data.getString(x).toString());
                dynamictextView.setGravity(Gravity.CENTER);
                dynamictextView.setTextSize(20);
                dynamictextView.setTypeface(Typeface.DEFAULT_BOLD);
                dynamictextView.setLineSpacing(1.2f, 1.2f);
                dynamictextView.setTextColor(Color.parseColor("#2d2d2d"));
                linearLayout.addView(dynamictextView);


                holder.addView(linearLayout);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.about) {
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
            // Opens this package's store listing in a browser or store app.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName()));
            startActivity(browserIntent);

        }
        // Returns true for every item, so every selection counts as handled here.
        return true;
    }

        @Override
        public boolean onCreateOptionsMenu (Menu menu){
        // Inflates the menu that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public void onClick(View view) {

        // The text is read again on each click, so edits made after a previous generation are
        // used.
        EditText namesListEditText= findViewById(R.id.name_text);
        String namesList=namesListEditText.getText().toString();
        String noOfItems=noOfItemsSpinner.getSelectedItem().toString();
        String allowRepeat=repeatSpinner.getSelectedItem().toString();
        String sort=sortSpinner.getSelectedItem().toString();
        if (!sort.equals("Lower to High A-Z")){
            sort.equals("High to Lower Z-A");
        }
        // The sort label is passed exactly as shown in the spinner.
        callAPI(this,namesList, noOfItems, allowRepeat,sort);

    }
}
