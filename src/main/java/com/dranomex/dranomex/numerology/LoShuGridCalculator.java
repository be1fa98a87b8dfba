/*
 * Fetches a Lo Shu grid for the active user's birth date from a web endpoint and renders it as
 * views built in code. onCreate fills the name and birth-date headers, prepares the progress
 * dialog and clears the holder layout, then calls callAPI last. callAPI posts the language and
 * birth date as JSON. Its callback passes a status-200 reply to setData and then hides the dialog;
 * otherwise it hides the dialog and shows a toast. setData appends a present/missing summary and
 * nine coloured cards to holder, which is cleared only in onCreate. The options menu opens other
 * screens or finishes the activity.
 */
package com.dranomex.dranomex.numerology;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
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

public class LoShuGridCalculator extends AppCompatActivity {
    private int pad8, pad10, pad12, pad16, pad14, pad6;

    /**
     * Its default is replaced in onCreate by the active user's name, which is shown in the name
     * header; the Lo Shu request does not send it.
     */
    private String pName = "New Delhi";
    private String timeZone = "Asia/Kolkata";
    private Calendar today, calendar;
    /**
     * These are filled from ActiveDate's calendar, not from the user's birth date that the request
     * sends. Month is shifted by one because Calendar.MONTH counts from 0, so March (2) is stored
     * as 3.
     */
    private int day, month, year;
    /**
     * The dialog is indeterminate and not cancelable, so it stays up until the request callback
     * hides it; onDestroy dismisses it.
     */
    ProgressDialog pD;

    private ActiveDate activeDate;
    private ActiveUser activeUser;
    private ApiInterface apiInterface, apiInterfacePlace;

    private SharedPref sharedPref;
    /**
     * Reassigned for every card in setData, so each card gets its own LayoutParams object.
     */
    private LinearLayout.LayoutParams cardviewParam;
    private LinearLayout.LayoutParams layoutParams;
    /**
     * textParams is set in onCreate and shared by both summary lines; textParams1 is recreated for
     * each card's number circle.
     */
    private LinearLayout.LayoutParams textParams, textParams1;
    /**
     * This container under the headers receives every view built in setData, in the order they are
     * created.
     */
    LinearLayout holder;


    /**
     * Order matters here. sharedPref must exist before callAPI reads the language, and textParams
     * and holder must be set before the request callback reaches setData, which uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lu_shu_grid);
        getSupportActionBar().setTitle(R.string.lo_shu_grid_calculator);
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
        pName = activeUser.getName();

        apiInterface = AstrologyApiClient.getClient().create(ApiInterface.class);

        pD = new ProgressDialog(this);
        pD.setIndeterminate(true);
        pD.setCancelable(false);
        pD.setTitle("Loading");
        pD.setMessage("Please wait...");

        TextView nameHeaderSetter = findViewById(R.id.nameHeaderSetter);
        nameHeaderSetter.setText(getResources().getString(R.string.name) + ": " + pName);
        TextView dobHeaderSetter = findViewById(R.id.dobHeaderSetter);
        dobHeaderSetter.setText(getResources().getString(R.string.birth_date) + ": " + activeUser.getDay() + "/" + activeUser.getMonth() + "/" + activeUser.getYear());
        holder = findViewById(R.id.dataHolder);
        // Clears whatever the layout file placed in the holder so only the fetched grid appears
        // there.
        holder.removeAllViews();
        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Called last so the dialog, headers and holder are ready before any response is handled.
        callAPI(this);
    }

    /**
     * Leaves the screen at once when there is no connection. Otherwise it builds the JSON body and
     * starts the POST, whose callback decides between setData and an error toast.
     */
    private void callAPI(Activity activity) {

        if (!Utils.isInternet(this)) {
            Toast.makeText(this, "No internet connection available! Please connect and try again!", Toast.LENGTH_LONG).show();
            this.finish();
            return;
        }
        // All values are sent as strings. With day 5, month 3, year 1990 and no saved language,
        // the body is {"lang":"en","date":"5","month":"3","year":"1990"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", sharedPref.getString("lang", "en"));
            jsonObject.put("date", activeUser.getDay() + "");
            jsonObject.put("month", activeUser.getMonth() + "");
            jsonObject.put("year", activeUser.getYear() + "");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // This is checked again after the early return above, so the else branch below runs only
        // if the connection state changed in between.
        if (Utils.isInternet(this)) {
            pD.show();
            // SendPostRequest posts the JSON body and hands the raw reply text to onResponse.
            new SendPostRequest("https://www.astro-service.example/api_num/v1/get_lo_shu_grid", new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        // Android's getString turns a numeric status into text, so both 200 and
                        // "200" match. Only that status leads to setData; any other hides the
                        // dialog and shows a message.
                        if (jsonObject1.getString("status").equals("200") && response != null) {
                            // setData reparses the serialized object. The dialog is hidden only
                            // after every card has been added.
                            setData(jsonObject1.toString(), activity);
                            pD.hide();
                        } else {
                            pD.hide();
                            Toast.makeText(activity, "Unable to load data. Please try again.", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        pD.hide();
                        Toast.makeText(activity, "Unable to load data. Please try again.", Toast.LENGTH_LONG).show();
                    }

                }
            }).execute(jsonObject);
        } else {
            Toast.makeText(this, "Either you internet is not connected or Speed is slow", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads "present" and "absent" as strings and "cards" as an array, then fills holder. Only
     * indices 0 to 8 are read, so at most nine cards are shown and entries past the ninth are
     * ignored. With fewer than nine, getString throws at the first missing index, and the catch
     * below leaves the cards built so far on screen. Sizes passed to setPadding, setMargins and
     * setRadius are pixels, while setTextSize without a unit is in sp.
     */
    private void setData(String response, Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            TextView textView111 = new TextView(activity);
            textView111.setLayoutParams(textParams);
            textView111.setText(getResources().getString(R.string.loShu_present) + ": " + jsonObject.getString("present"));
            textView111.setPadding(30, 38, 30, 8);
            textView111.setTextSize(16);
            textView111.setTypeface(Typeface.DEFAULT_BOLD);
            textView111.setLineSpacing(1.2f, 1.2f);
            // Both summary lines use the same red, bold 16sp style and padding.
            textView111.setTextColor(android.graphics.Color.parseColor("#ff0000"));
            holder.addView(textView111);

            TextView textView112 = new TextView(activity);
            textView112.setLayoutParams(textParams);
            textView112.setText(getResources().getString(R.string.loShu_missing) + ": " + jsonObject.getString("absent"));
            textView112.setPadding(30, 38, 30, 8);
            textView112.setTextSize(16);
            textView112.setTypeface(Typeface.DEFAULT_BOLD);
            textView112.setLineSpacing(1.2f, 1.2f);
            textView112.setTextColor(android.graphics.Color.parseColor("#ff0000"));
            holder.addView(textView112);

            // "cards" is read through getString and reparsed, so it works whether the field holds
            // an array or a string containing one. Each card entry at the top of the loop is read
            // the same way.
            JSONArray jsonArray = new JSONArray(jsonObject.getString("cards"));


            for (int i = 0; i <= 8; i++) {
                JSONObject jsonObject1 = new JSONObject(jsonArray.getString(i));
                CardView cardView = new CardView(activity);


                cardviewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                cardviewParam.setMargins(20, 20, 20, 20);
                cardView.setLayoutParams(cardviewParam);
                cardView.setRadius(15);
                cardView.setPadding(25, 25, 25, 25);
                // bgcolor must be a string that Color.parseColor accepts, such as a #rrggbb value.
                // The same value also decides the text colour further down.
                cardView.setCardBackgroundColor(android.graphics.Color.parseColor(jsonObject1.getString("bgcolor")));

                cardView.setMaxCardElevation(30);
                cardView.setMaxCardElevation(6);
                cardView.setContentPadding(20, 20, 20, 20);
                // Numbers present in the grid get a large red cross over their card
                if (jsonObject1.getBoolean("is_present")) {
                    // The cross sits in its own RelativeLayout, added to the card before the
                    // content column. Because CardView is a FrameLayout, the column added later is
                    // drawn over the cross.
                    RelativeLayout linearLayout11 = new RelativeLayout(this);

                    linearLayout11.setPadding(16, 16, 16, 16);
                    TextView textView = new TextView(this);
                    textView.setText("\u2715");

                    // A 350sp glyph, shifted right by 100 px of left padding.
                    textView.setTextSize(350f);
                    textView.setTextColor(Color.RED);
                    textView.setPadding(100, 8, 8, 8);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_START);
                    textView.setLayoutParams(params);
                    linearLayout11.addView(textView);
                    cardView.addView(linearLayout11);
                }


                // This vertical column holds the number circle followed by six labelled lines from
                // the card object.
                LinearLayout linearLayout = new LinearLayout(activity);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);


                TextView textView = new TextView(activity);

                // A fixed 200 by 200 px centred box with the circle_result drawable as its
                // background, so the card number sits inside it. The margins add 50 px above and
                // 30 px below.
                textParams1 = new LinearLayout.LayoutParams(200, 200, 2);
                textParams1.gravity = Gravity.CENTER;
                textParams1.setMargins(0, 50, 0, 30);
                textView.setLayoutParams(textParams1);
                textView.setText(jsonObject1.getString("card_no"));
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(40);
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.circle_result));
                textView.setLineSpacing(1.2f, 1.2f);
                textView.setTextColor(android.graphics.Color.parseColor("#ffffff"));
                linearLayout.addView(textView);
                // Adds fake bold on top of the bold typeface for a heavier number.
                textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

                TextView textView1 = new TextView(activity);
                textView1.setText(jsonObject1.getString("feature"));
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                textView1.setGravity(Gravity.CENTER);
                // Text is black only when bgcolor exactly equals one of these four strings, and
                // white for any other value. The match is case-sensitive, so "#FFFFFF" gets white
                // text. The same test repeats for each of the six lines.
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView1.setTextColor(Color.BLACK);
                else
                    textView1.setTextColor(Color.WHITE);
                textView1.setPadding(20, 20, 20, 10);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.gravity = Gravity.CENTER;
                textView1.setLayoutParams(params1);
                linearLayout.addView(textView1);

                TextView textView3 = new TextView(activity);
                // Html.fromHtml renders the bold label and also any HTML inside the server's
                // "elements" value.
                textView3.setText(Html.fromHtml("<b>Element: </b>" + jsonObject1.getString("elements")));
                textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView3.setGravity(Gravity.CENTER);
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView3.setTextColor(Color.BLACK);
                else
                    textView3.setTextColor(Color.WHITE);
                textView3.setPadding(20, 10, 20, 10);
                // params5 is shared by the Element through Family lines, which are all centred at
                // wrap_content size.
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params5.gravity = Gravity.CENTER;
                textView3.setLayoutParams(params5);
                linearLayout.addView(textView3);

                TextView textView4 = new TextView(activity);
                textView4.setText(Html.fromHtml("<b>Planet: </b>" + jsonObject1.getString("planet")));
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView4.setGravity(Gravity.CENTER);
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView4.setTextColor(Color.BLACK);
                else
                    textView4.setTextColor(Color.WHITE);
                textView4.setPadding(20, 10, 20, 10);
                textView4.setLayoutParams(params5);
                linearLayout.addView(textView4);

                TextView textView5 = new TextView(activity);
                textView5.setText(Html.fromHtml("<b>Color: </b>" + jsonObject1.getString("color")));
                textView5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView5.setGravity(Gravity.CENTER);
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView5.setTextColor(Color.BLACK);
                else
                    textView5.setTextColor(Color.WHITE);
                textView5.setPadding(20, 10, 20, 10);
                textView5.setLayoutParams(params5);
                linearLayout.addView(textView5);

                TextView textView6 = new TextView(activity);
                textView6.setText(Html.fromHtml("<b>Merit: </b>" + jsonObject1.getString("merit")));
                textView6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView6.setGravity(Gravity.CENTER);
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView6.setTextColor(Color.BLACK);
                else
                    textView6.setTextColor(Color.WHITE);
                textView6.setPadding(20, 10, 20, 10);
                textView6.setLayoutParams(params5);
                linearLayout.addView(textView6);

                TextView textView7 = new TextView(activity);
                textView7.setText(Html.fromHtml("<b>Body: </b>" + jsonObject1.getString("body")));
                textView7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView7.setGravity(Gravity.CENTER);
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView7.setTextColor(Color.BLACK);
                else
                    textView7.setTextColor(Color.WHITE);
                textView7.setPadding(20, 10, 20, 10);
                textView7.setLayoutParams(params5);
                linearLayout.addView(textView7);

                TextView textView8 = new TextView(activity);
                textView8.setText(Html.fromHtml("<b>Family: </b>" + jsonObject1.getString("family")));
                textView8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                textView8.setGravity(Gravity.CENTER);
                if (jsonObject1.getString("bgcolor").equals("#ffffff") || jsonObject1.getString("bgcolor").equals("#ffc0cb") || jsonObject1.getString("bgcolor").equals("#ffa500") || jsonObject1.getString("bgcolor").equals("#c0c0c0"))
                    textView8.setTextColor(Color.BLACK);
                else
                    textView8.setTextColor(Color.WHITE);
                // The larger bottom padding closes the card's content.
                textView8.setPadding(20, 10, 20, 50);
                textView8.setLayoutParams(params5);
                linearLayout.addView(textView8);

                cardView.addView(linearLayout);

                // Cards are appended in array order, below the two summary lines.
                holder.addView(cardView);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog window before the activity is destroyed, including when a request is
     * still pending.
     */
    @Override
    protected void onDestroy() {
        if (pD != null) pD.dismiss();
        super.onDestroy();
    }

    /**
     * Returns true for every item, including ids not matched here, so no selection reaches the
     * superclass. Home finishes this screen, and checkUpdate opens the store listing for this
     * package through ACTION_VIEW.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.about) {
            Intent intent = new Intent(this, About.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.contact) {
            Intent intent = new Intent(this, Contact.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.rate) {
            Utils.showRateAppDialogIfNeeded(this);
        } else if (item.getItemId() == R.id.feedback) {
            Intent intent = new Intent(this, Feedback.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.setting) {
            Intent intent = new Intent(this, Settings.class);
            startActivity(intent);
        } else if (item.getItemId() == R.id.share) {
            Utils.shareApp(this);
        } else if (item.getItemId() == R.id.checkUpdate) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
        return true;
    }

    /**
     * Inflates R.menu.menu, whose item ids are dispatched in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    /**
     * Returns a bold TextView with the given params and text, centring the text only when isCenter
     * is true. It does not add the view to any parent.
     */
    private TextView makeTextView(String text, boolean isCenter, LinearLayout.LayoutParams layoutParams, Activity activity) {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        if (isCenter) textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }


}
