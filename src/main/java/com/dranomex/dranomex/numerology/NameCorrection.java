/*
 * Requests a name-correction numerology reading for the active user and builds the whole result
 * screen in code. onCreate reads the user's name and birth date from the ActiveUser singleton,
 * fills the two header rows, empties the dataHolder layout and then calls callAPI. callAPI checks
 * connectivity, builds a JSON body of language, day, month, year and name, shows a blocking
 * progress dialog and posts the body with SendPostRequest. The response callback passes a payload
 * whose status is "200" to setData, which appends text rows and, when the name is not already
 * perfect, one red card per suggestion. The options menu opens other screens or app-level actions.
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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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

/**
 * Activity that owns the dataHolder layout and the shared layout params; onCreate must create
 * textParams before callAPI runs, because setData applies it to every top-level row.
 */
public class NameCorrection extends AppCompatActivity {

    LinearLayout holder;
    private int pad16;
    private int pad14;
    private int pad12;
    private int pad10;
    private int pad8;
    private int pad6;
    /**
     * Shown just before the request is posted and dismissed on each path through the response
     * callback.
     */
    ProgressDialog progressDialog;

    /**
     * textParams is one instance shared by every top-level row in setData, while cardviewParam is
     * replaced by a new instance for each card, so no two cards share a params object.
     */
    private LinearLayout.LayoutParams textParams, textParams1, cardviewParam;
    private SharedPref sharedPref;
    /**
     * onCreate overwrites pName with the active user's name before callAPI reads it, so the
     * request and the header both use that name.
     */
    private String pName = "New Delhi", timeZone = "Asia/Kolkata";

    private ApiInterface apiInterface;
    private ApiInterface apiInterfacePlace;
    private ActiveDate activeDate;
    private int day;
    private int month;
    private int year;
    private Calendar today;
    private Calendar calendar;
    private ActiveUser activeUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_correction);
        getSupportActionBar().setTitle(R.string.name_correction);

        // Must exist before callAPI, which reads the "lang" preference from it to build the
        // request body.
        sharedPref= new SharedPref(this);
        activeDate = ActiveDate.getInstance();
        activeUser = ActiveUser.getInstance();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiInterfacePlace = AstrologyApiClient.getPlaceClient().create(ApiInterface.class);
        today = Calendar.getInstance();

        // These fields come from the shared ActiveDate calendar; Calendar.MONTH is zero-based, so
        // March gives 2 and is stored as 3. The request body in callAPI takes its date from
        // ActiveUser, not from these fields.
        calendar = activeDate.getCalendar();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        pName = activeUser.getName();

        // Creating a new service for our API
        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);
        // Not cancelable, so the user cannot close it; it stays until the response callback
        // dismisses it.
        progressDialog =new ProgressDialog(this);;
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please wait...");

        TextView nameSetter = findViewById(R.id.nameHeaderSetter);
        nameSetter.setText(getResources().getString(R.string.name)+": "+pName);
        TextView dobSetter = findViewById(R.id.dobHeaderSetter);
        // Shows the birth date unpadded as day/month/year, for example 5/3/1990.
        dobSetter.setText(getResources().getString(R.string.birth_date)+": "+activeUser.getDay()+"/"+activeUser.getMonth()+"/"+activeUser.getYear());

        holder = findViewById(R.id.dataHolder);
        // remove all from view
        holder.removeAllViews();

        // Full width and content height; created here because setData reuses this single instance
        // for its row TextViews.
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        final Activity activity = this;

        // Called last so the holder, the params and the dialog are all ready when the response
        // arrives.
        callAPI(activity);
    }


    /**
     * Sends the user's details to the name-correction endpoint and routes a successful reply to
     * setData.
     */
    private void callAPI(Activity activity) {
        // When offline, shows a toast, closes the screen and returns before any request is built.
        if(!Utils.isInternet(this)) {
            Toast.makeText(this,"No internet connection available! Please connect and try again!",Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }

        // Numbers are sent as strings through the empty-string concatenation, and lang falls back
        // to "en". If a put fails, the trace is printed and the request still goes out with the
        // keys added so far.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            jsonObject.put("date", ""+activeUser.getDay());
            jsonObject.put("month", ""+activeUser.getMonth());
            jsonObject.put("year", ""+activeUser.getYear());
            jsonObject.put("name", pName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Connectivity is checked again here; the else toast appears only if the connection
        // dropped after the first check.
        if(Utils.isInternet(this)){
            progressDialog.show();
            // Posts the JSON body to the endpoint and hands the raw response text to onResponse.
            new SendPostRequest("https://www.astro-service.example/api_num/v1/get_name_correction", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String data) {
                    try {
                        JSONObject result = new JSONObject(data);
                        // The status is compared as the string "200"; any other value skips
                        // rendering and only dismisses the dialog. A body with no "status" key
                        // throws and is handled by the outer catch.
                        if (result.getString("status").equals("200") && data != null) {
                            try {
                                JSONObject dataObj = new JSONObject(data);
                                // The payload is parsed again and passed to setData as a string,
                                // which setData parses once more.
                                if (dataObj.getString("status").equals("200"))
                                    setData(dataObj.toString(), activity);
                                // Dismissed whether or not setData managed to render anything.
                                progressDialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }
            }).execute(jsonObject);
        } else
            Toast.makeText(this,"Either you internet is not connected or Speed is slow",Toast.LENGTH_LONG).show();
    }

    /**
     * Appends views to holder in a fixed order: the name in red, the current name number, the
     * basic number from "ds", the life path number from "lp_s", then either the perfect-name
     * message or the suggestion cards. A missing key throws JSONException, which the final catch
     * prints, and any rows added before the failure stay on screen.
     */
    private void setData(String data, Activity activity) {
        try {
            // converting json
            JSONObject jsonObject = new JSONObject(data);
            TextView textView = new TextView(activity);
            textView.setLayoutParams(textParams);
            textView.setText(getResources().getString(R.string.name)+": "+jsonObject.getString("name"));
            // Padding values here are raw pixels, not density-independent units.
            textView.setPadding(30,38, 30,8);
            textView.setTextSize(16);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            textView.setLineSpacing(1.2f,1.2f);
            textView.setTextColor(Color.parseColor("#ff0000"));
            holder.addView(textView);
            // add heading for current name numer
            TextView textViewh = new TextView(activity);
            textViewh.setLayoutParams(textParams);
            textViewh.setText(getResources().getString(R.string.your_current_name_number)+": "+jsonObject.getString("number"));
            textViewh.setPadding(30,28, 30,8);
            textViewh.setTextSize(14);
            textViewh.setTypeface(Typeface.DEFAULT_BOLD);
            textViewh.setLineSpacing(1.2f,1.2f);
            textViewh.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textViewh);

            // add heading for basic natal number
            TextView textViewh1 = new TextView(activity);
            textViewh1.setLayoutParams(textParams);
            textViewh1.setText(getResources().getString(R.string.your_basic_number)+": "+jsonObject.getString("ds"));
            textViewh1.setPadding(30,28, 30,8);
            textViewh1.setTextSize(14);
            textViewh1.setTypeface(Typeface.DEFAULT_BOLD);
            textViewh1.setLineSpacing(1.2f,1.2f);
            textViewh1.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textViewh1);

            // add heading for life path number
            TextView textViewh2 = new TextView(activity);
            textViewh2.setLayoutParams(textParams);
            textViewh2.setText(getResources().getString(R.string.your_life_path_number)+": "+jsonObject.getString("lp_s"));
            textViewh2.setPadding(30,28, 30,8);
            textViewh2.setTextSize(16);
            textViewh2.setTypeface(Typeface.DEFAULT_BOLD);
            textViewh2.setLineSpacing(1.2f,1.2f);
            textViewh2.setTextColor(Color.parseColor("#2d2d2d"));
            holder.addView(textViewh2);

            // now we have result node
            JSONObject result = jsonObject.getJSONObject("result");
            // is_perfect is compared as the string "1"; any other value, including "0", takes the
            // suggestions branch.
            if(result.getString("is_perfect").equals("1")) {
                TextView t1 = new TextView(activity);
                t1.setLayoutParams(textParams);
                // The server message is rendered as HTML in compact mode, so tags in it become
                // styled text.
                t1.setText(Html.fromHtml(result.getString("message"), Html.FROM_HTML_MODE_COMPACT));
                t1.setPadding(30,8, 30,20);
                t1.setLineSpacing(1.2f,1.2f);
                t1.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(t1);
            } else {
                // list of suggested names
                JSONArray suggested = jsonObject.getJSONArray("suggested");
                String sn="";
                // Joins the names with a trailing separator; for example ["Ravi","Rav"] builds
                // "Ravi, Rav, " and trimming two characters gives "Ravi, Rav". An empty array
                // leaves sn empty, and the length check skips the substring so the end index never
                // goes negative.
                for(int i=0; i<suggested.length();i++) {
                    sn+=suggested.getString(i)+", ";
                }
                if(sn.length()>0)
                    sn = sn.substring(0,sn.length()-2);

                TextView textViews = new TextView(activity);
                textViews.setLayoutParams(textParams);
                textViews.setText(getResources().getString(R.string.name_should_be)+": "+sn);
                textViews.setPadding(30,28, 30,8);
                textViews.setTextSize(16);
                textViews.setTypeface(Typeface.DEFAULT_BOLD);
                textViews.setLineSpacing(1.2f,1.2f);
                textViews.setTextColor(Color.parseColor("#2d2d2d"));
                holder.addView(textViews);
                textParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200, 2);
                textParams1.gravity = Gravity.LEFT;
                textParams1.setMargins(0, 30, 0, 30);

                // add all suggestions
                JSONArray suggestions = result.getJSONArray("suggestions");
                // find individual suggestion and add

                for (int i=0; i< suggestions.length();i++) {
                    // One card per suggestion entry, added in the order the server sends them.
                    CardView cardView = new CardView(activity);
                    cardviewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                    cardviewParam.setMargins(20, 20, 20, 20);
                    cardView.setLayoutParams(cardviewParam);
                    cardView.setRadius(15);
                    cardView.setPadding(25, 25, 25, 25);
                    cardView.setCardBackgroundColor(Color.parseColor("#FF0000"));
                    cardView.setMaxCardElevation(30);
                    cardView.setMaxCardElevation(6);
                    cardView.setContentPadding(20,20,20,20);

                    // inner linear layout
                    LinearLayout innerLL = new LinearLayout(activity);
                    innerLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
                    innerLL.setOrientation(LinearLayout.VERTICAL);

                    // now add title and message to inner linear layout
                    // text view - suggestion number:
                    TextView titleTextView = new TextView(activity);
                    // Numbering is 1-based: i = 0 shows the suggestion label followed by 1.
                    titleTextView.setText(getResources().getString(R.string.suggestion)+" "+(i + 1));
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                    titleTextView.setGravity(Gravity.CENTER);
                    titleTextView.setTextColor(Color.WHITE);
                    titleTextView.setPadding(20,20,20,10);
                    titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
                    LinearLayout.LayoutParams textViewParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textViewParm.gravity = Gravity.CENTER;
                    titleTextView.setLayoutParams(textViewParm);
                    innerLL.addView(titleTextView);

                    // add suggestion and example
                    JSONObject suggReason = new JSONObject(suggestions.getString(i));
                    TextView t1 = new TextView(activity);
                    // The letters to add follow the bold label; Html.fromHtml turns the b tags
                    // into bold text.
                    t1.setText(Html.fromHtml("<b>"+getResources().getString(R.string.add_letters)+"</b>: "+suggReason.getString("suggested_alphabets")));
                    t1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    t1.setGravity(Gravity.CENTER);
                    t1.setTextColor(Color.WHITE);
                    t1.setPadding(20,10,20,10);
                    LinearLayout.LayoutParams tp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    tp.gravity = Gravity.CENTER;
                    t1.setLayoutParams(tp);
                    innerLL.addView(t1);

                    // examples
                    if(!suggReason.getString("examples").equals("null")) {
                        TextView t2 = new TextView(activity);
                        t2.setText(Html.fromHtml("<b>"+getResources().getString(R.string.add_letters)+" :</b>"));
                        t2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        t2.setGravity(Gravity.CENTER);
                        t2.setTextColor(Color.WHITE);
                        t2.setPadding(20,10,20,10);
                        LinearLayout.LayoutParams tp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        tp2.gravity = Gravity.CENTER;
                        t2.setLayoutParams(tp2);
                        innerLL.addView(t2);


                        // examples is parsed as an object, and length counts its keys: one key
                        // shows example1, two or more also show example2. For example,
                        // {"example1":"A"} yields one highlighted row. If the only key is not
                        // example1, getString throws, and this card and every later card are not
                        // added.
                        JSONObject examples = new JSONObject(suggReason.getString("examples"));
                        if(examples.length()>=1) {

                            // now add example as highlighted text
                            TextView txtView1 = new TextView(activity);
                            // Non-breaking spaces pad the example on both sides inside a bold
                            // span.
                            txtView1.setText(Html.fromHtml("<b><span style='background-color:blue; margin:10px; border-radius:50px;'>" +
                                    "&nbsp;&nbsp; " + examples.getString("example1") + "&nbsp;&nbsp; " +
                                    "</span></b>"));
                            txtView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txtView1.setGravity(Gravity.CENTER);
                            txtView1.setTextColor(Color.WHITE);
                            txtView1.setPadding(20,10,20,10);
                            LinearLayout.LayoutParams tpex2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tpex2.gravity = Gravity.CENTER;
                            txtView1.setLayoutParams(tpex2);

                            innerLL.addView(txtView1);
                        }

                        if(examples.length()>=2) {
                            // now add example as highlighted text
                            TextView txtView2 = new TextView(activity);
                            txtView2.setText(Html.fromHtml("<b><span style='background-color:blue; padding-top:10; border-radius:50px;'>" +
                                    "&nbsp;&nbsp; " + examples.getString("example2") + " &nbsp;&nbsp;" + "</span></b>"));
                            txtView2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            txtView2.setGravity(Gravity.CENTER);
                            txtView2.setTextColor(Color.WHITE);
                            txtView2.setPadding(20,10,20,10);
                            LinearLayout.LayoutParams tpex2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tpex2.gravity = Gravity.CENTER;
                            txtView2.setLayoutParams(tpex2);

                            innerLL.addView(txtView2);
                        }

                    }

                    // add linear layout to card view
                    cardView.addView(innerLL);

                    // add cardview to holder object
                    holder.addView(cardView);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for every item, so the event counts as handled even for ids not matched below.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        if(item.getItemId() == android.R.id.home){
            // The up arrow only finishes this activity, returning to whatever screen is beneath it
            // in the back stack.
            finish();
        } else if(item.getItemId()==R.id.about){
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } else if(item.getItemId()==R.id.contact){
            Intent intent = new Intent(this, Contact.class);
            startActivity(intent);
        } else if(item.getItemId()==R.id.rate) {
            // Rating and sharing are delegated to Utils; this screen only passes itself as the
            // context.
            Utils.showRateAppDialogIfNeeded(this);
        } else if(item.getItemId()==R.id.feedback){
            Intent intent = new Intent(this, Feedback.class);
            startActivity(intent);
        } else if(item.getItemId()==R.id.setting){
            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
        } else if(item.getItemId()==R.id.share) {
            Utils.shareApp(this);
        } else if(item.getItemId()==R.id.checkUpdate){
            // Opens the store listing for this app's own package through an ACTION_VIEW intent.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the item ids that onOptionsItemSelected checks.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
}
