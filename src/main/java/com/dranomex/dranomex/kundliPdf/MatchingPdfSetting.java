/*
 * Collects report options and contact details for a match-making report order, posts the order,
 * and passes it on to the payment screen. onCreate parses the JSON from the "matchingData" extra
 * into object and fills three spinners from string-array resources. Each spinner listener maps the
 * chosen position onto a parallel code array and into fields. The click handler checks the email
 * and phone, writes those fields plus fixed product, price and language values into the same
 * object, and calls CreateOrder. CreateOrder adds order fields, posts the object through
 * SendPostRequest, and on a true status opens StartMatchingPaymentActivity with the object and its
 * new order_id.
 */
package com.dranomex.dranomex.kundliPdf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.SendPostRequest;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Spinner listeners write the selection fields and the click handler reads them, so they hold null
 * until each listener has run.
 */
public class MatchingPdfSetting extends AppCompatActivity {

    private Toolbar toolbar;
    private JSONObject object;
    private EditText userEmail, userPhone;
    private ActionBar actionBar;
    private ProgressDialog dialog;
    private Spinner chartSpinner,papaSpinner,ashSpinner;
    private FancyButton startMatchPay;
    private String[] chartList;
    private String[] papaList;
    private String[] ashList;
    private ArrayAdapter pdfChartAdapter;
    private ArrayAdapter pdfPapaAdapter;
    private ArrayAdapter pdfAshtakootaAdapter;
    private String chart;
    private String papa;
    private String ashtak;
    /**
     * Parallel to the pdfChart resource array, because the spinner position picks the code; both
     * must keep the same order and length.
     */
    private String[] chartCode = {"NORTH_INDIAN", "SOUTH_INDIAN", "EAST_INDIAN"};
    /**
     * Indexed by papaSpinner position: index 0 leads to papaB false and index 1 to papaB true.
     */
    private String[] papaCode = {"NO", "YES"};
    /**
     * Indexed by ashSpinner position; the listener compares these exact words, ignoring case, to
     * choose the flag pair.
     */
    private String[] ashta = {"ashtakoot", "dashakoot", "both"};
    private String ashtakString;
    private String papaString;
    private String dashkootString;
    private Bundle bundle;
    private String data;
    private String url = "https://orders.example/php/admin/createorder.php";
    /**
     * These booleans, not the string versions, are what the click handler puts into the order
     * JSON.
     */
    private boolean ashtakB;
    private boolean papaB;
    private boolean dashkootB;
    /**
     * Listeners insert 0/1 flags at indexes 0 and 1 (ashtakoot, dashakoot) and at index 2 (papa).
     * ArrayList.add(index, value) inserts and shifts later entries rather than replacing them, and
     * index 2 is valid only once at least two entries exist.
     */
    private ArrayList<Integer> papaNAshtak = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matching_pdf_setting);
        actionBar = getSupportActionBar();
        getSupportActionBar().setTitle("Premium Kundli Match Making Report");
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Premium Kundli Match Making Report");
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait....");
        // Not cancelable, so it stays up until CreateOrder's response callback or a JSON error
        // dismisses it.
        dialog.setCancelable(false);
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                // The extra must hold a JSON object string; if parsing fails the error is only
                // logged and object keeps its null value.
                data = bundle.getString("matchingData");
                try {
                    object = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        chartSpinner = findViewById(R.id.confirmChartType);
        papaSpinner = findViewById(R.id.confirmPapa);
        ashSpinner = findViewById(R.id.confirmAshtakoota);
        startMatchPay = findViewById(R.id.startMatchPay);
        userEmail = findViewById(R.id.userEmail);
        userPhone = findViewById(R.id.userMobile);

        // The labels shown come from resources, while the values sent come from chartCode,
        // papaCode and ashta at the same position.
        chartList = getResources().getStringArray(R.array.pdfChart);

        papaList = getResources().getStringArray(R.array.pdfPapaList);

        ashList = getResources().getStringArray(R.array.pdfAshDsh);

        pdfChartAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, chartList);
        pdfPapaAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, papaList);
        pdfAshtakootaAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, ashList);

        chartSpinner.setAdapter(pdfChartAdapter);

        papaSpinner.setAdapter(pdfPapaAdapter);
        ashSpinner.setAdapter(pdfAshtakootaAdapter);

        chartSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Example: picking the second entry (position 1) stores SOUTH_INDIAN.
                chart = chartCode[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ashSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ashtak = ashta[position];

                // The three choices map to flag pairs: ashtakoot gives (true, false), dashakoot
                // gives (false, true) and both gives (true, true). Each pair is kept as strings,
                // as booleans and as 0/1 list entries.
                if (ashtak.equalsIgnoreCase("ashtakoot")) {
                    ashtakString = "true";
                    ashtakB = true;
                    dashkootB = false;
                    dashkootString = "false";
                    // Inserting at index 0 and then at index 1 places these two values at the
                    // front of papaNAshtak, ahead of any entries already there.
                    papaNAshtak.add(0,1);
                    papaNAshtak.add(1,0);
                } else if (ashtak.equalsIgnoreCase("dashakoot")) {
                    ashtakString = "false";
                    dashkootString = "true";
                    ashtakB = false;
                    dashkootB = true;
                    papaNAshtak.add(0,0);
                    papaNAshtak.add(1,1);
                } else if (ashtak.equalsIgnoreCase("both")) {
                    ashtakString = "true";
                    dashkootString = "true";
                    ashtakB = true;
                    dashkootB = true;
                    papaNAshtak.add(0,1);
                    papaNAshtak.add(1,1);
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        papaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to NO, so papaB is false; position 1 maps to YES, so papaB is
                // true.
                papa = papaCode[position];
                if (papa.equalsIgnoreCase("NO")) {
                    papaString = "false";
                    papaB = false;
                    // Inserting at index 2 works only if the list already holds at least two
                    // entries; otherwise add throws IndexOutOfBoundsException.
                    papaNAshtak.add(2,0);
                } else if (papa.equalsIgnoreCase("YES")) {
                    papaString = "true";
                    papaB = true;
                    papaNAshtak.add(2,1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        pdfAshtakootaAdapter.notifyDataSetChanged();
        pdfChartAdapter.notifyDataSetChanged();
        pdfPapaAdapter.notifyDataSetChanged();

        startMatchPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: email not empty, email matching
                // Patterns.EMAIL_ADDRESS, then phone not empty. The first check that fails shows
                // its toast, and nothing is sent.
                if (!userEmail.getText().toString().isEmpty()) {
                    if (!userEmail.getText().toString().equalsIgnoreCase("")) {
                        if (Patterns.EMAIL_ADDRESS.matcher(userEmail.getText().toString()).matches()) {
                            if (!userPhone.getText().toString().isEmpty()) {
                                if (!userPhone.getText().toString().equalsIgnoreCase("")) {
                                    // Shown before the request and dismissed in CreateOrder's
                                    // response callback or on a JSON error.
                                    dialog.show();
                                    ArrayList<String> test = new ArrayList<>();
                                    test.add(userEmail.getText().toString());
                                    test.add(userPhone.getText().toString());
                                    test.add(chart);
                                    test.add(papa);
                                    test.add(ashtak);

                                    try {
                                        // Adds contact and option fields to the object parsed from
                                        // matchingData, so the order carries the match data
                                        // together with these choices.
                                        object.put("email", userEmail.getText().toString());
                                        object.put("phone", userPhone.getText().toString());
                                        object.put("charttype", chart);
                                        // The three report flags go in as JSON booleans taken from
                                        // the spinner listeners.
                                        object.put("papasamyam", papaB);
                                        object.put("ashtakoot", ashtakB);
                                        object.put("dashakoot", dashkootB);
                                        object.put("product", "Premium Kundli Match-Making Report");
                                        object.put("name", "test");
                                        object.put("price", "251");
                                        object.put("lang", "en");
                                        // CreateOrder adds more fields to this same object before
                                        // sending it.
                                        CreateOrder(object);
                                    } catch (JSONException e) {
                                        dialog.dismiss();
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(MatchingPdfSetting.this, "Enter your 10 digit mobile number", Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(MatchingPdfSetting.this, "Enter your 10 digit mobile number", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(MatchingPdfSetting.this, "Email is Not Valid!", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(MatchingPdfSetting.this, "Email is required!", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MatchingPdfSetting.this, "Email is required!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow finishes the activity; every item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Adds three fixed order fields to the object, posts it to url through SendPostRequest, and
     * parses the reply in the callback. Only a reply whose status is true moves on: the server's
     * orderid is stored as order_id, and the whole object goes as the data extra to
     * StartMatchingPaymentActivity, which reads order_id, price and the contact fields from it.
     */
    private void CreateOrder(JSONObject object) {
        try {
            object.put("orderfor", "MATCHING_PDF");
            object.put("newentry", 1);
            object.put("ref", "android_app");

            new SendPostRequest(url, new SendPostRequest.PostResponse() {
                @Override
                public void onResponse(String response) {
                    // Dismissed first so the dialog closes for any reply; a null, non-JSON or
                    // false-status reply leaves the user on this screen.
                    dialog.dismiss();
                    if (response != null) {
                        try {
                            JSONObject result = new JSONObject(response);
                            if (result.getBoolean("status")) {
                                // Added before the object is serialized, so the payment screen
                                // receives order_id as its transaction id.
                                object.put("order_id", result.getString("orderid"));
                                startActivity(new Intent(MatchingPdfSetting.this, StartMatchingPaymentActivity.class)
                                        .putExtra("data", object.toString()));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).execute(object);

        } catch (JSONException e) {
            dialog.dismiss();
            e.printStackTrace();
        }

    }
}
