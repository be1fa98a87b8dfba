/*
 * Gathers one saved person, a chart style and contact details into an order. Profiles from
 * DbHelper fill the person spinner, whose listener shows the chosen birth details and records
 * position, and the chart spinner sets chartStyle. On checkout, validation runs first; only then
 * is the progress dialog shown and the selected profile plus the form copied into the single
 * JSONObject o. createOrder sends o and, in its callback, closes the dialog and decides whether to
 * move on.
 */
package com.dranomex.dranomex.kundliPdf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.data.SendPostRequest;
import com.dranomex.dranomex.models.ProfileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Purchase screen for the kundli report, opened by the landing page's buy button when pdfScreen is
 * "0": one saved person, the chart style, email and phone; checkout creates the order and opens
 * StartPaymentActivity with it, as MatchingPdfSetting does for two persons.
 */
public class KundliPdfScreen extends AppCompatActivity {

    /**
     * Saved profiles, read once in onCreate; a position in the person spinner is an index into
     * this list.
     */
    private ArrayList<ProfileModel> profileModels;
    private DbHelper dbHelper;
    private Spinner spinner, spinner1;
    private RelativeLayout spinnerLayout;
    private TextView profileName, profileDate, profileTime, profilePlace;
    private String chartStyle;
    private ImageView profileImg;
    private Toolbar toolbar;
    private FancyButton checkOut;
    private ProgressDialog dialog;
    /**
     * One order object for the activity's whole lifetime. Each checkout overwrites the same keys
     * with put, and createOrder adds "order_id" before the object is handed on.
     */
    private JSONObject o = new JSONObject();
    private EditText userEmailId, userPhoneNumber;
    private String url = "https://kundli-orders.example/php/admin/createorder.php";
    /**
     * Index chosen in the person spinner; it starts at 0, so checkout needs at least one saved
     * profile.
     */
    private int position;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kundli_pdf_screen);

        Objects.requireNonNull(getSupportActionBar()).setTitle("Premium Kundli Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbHelper = new DbHelper(this);
        profileModels = dbHelper.getProfiles();
        dialog = new ProgressDialog(this);
        // Because the dialog cannot be cancelled, the user cannot dismiss it while the order is
        // pending. Only the response callback or a JSON error closes it.
        dialog.setMessage("Please Wait....");
        dialog.setCancelable(false);

        spinner = findViewById(R.id.spinner);
        spinner1 = findViewById(R.id.spinner1);
        profileName = findViewById(R.id.profileName);
        profilePlace = findViewById(R.id.profilePlace);
        profileDate = findViewById(R.id.profileDate);
        profileTime = findViewById(R.id.profileTime);
        userEmailId = findViewById(R.id.userMailId);
        userPhoneNumber = findViewById(R.id.userPhoneNumber);
        checkOut = findViewById(R.id.checkoutBtn);

        // Names in list order, so a spinner position is also the index into profileModels.
        List<String> profileNames = new ArrayList<>();
        for (int i = 0; i < profileModels.size(); i++) {
            profileNames.add(profileModels.get(i).getName());
        }
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, profileNames));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                position = i;
                profileName.setText(profileModels.get(i).getName());
                profilePlace.setText(profileModels.get(i).getPlace());
                // Values are joined as the getters return them. For example, day 5, month 8 and
                // year 1990 give "5-8-1990", and hour 9 with minute 5 gives "9:5".
                profileDate.setText(profileModels.get(i).getDay() + "-" + profileModels.get(i).getMonth() + "-" + profileModels.get(i).getYear());
                profileTime.setText(profileModels.get(i).getHour() + ":" + profileModels.get(i).getMin());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Positions of R.array.pdfChart, as MatchingPdfSetting codes them.
        spinner1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.pdfChart)));
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                chartStyle = new String[]{"NORTH_INDIAN", "SOUTH_INDIAN", "EAST_INDIAN"}[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        checkOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = userEmailId.getText().toString();
                String phone = userPhoneNumber.getText().toString();
                // Checks run in order and stop at the first failure: empty email, then email
                // format by Patterns.EMAIL_ADDRESS, then empty phone. The phone is checked only
                // for being empty.
                if (email.isEmpty()) {
                    Toast.makeText(KundliPdfScreen.this, "Email is required!", Toast.LENGTH_LONG).show();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    Toast.makeText(KundliPdfScreen.this, "Email is Not Valid!", Toast.LENGTH_LONG).show();
                } else if (phone.isEmpty()) {
                    Toast.makeText(KundliPdfScreen.this, "Enter your 10 digit mobile number", Toast.LENGTH_LONG).show();
                } else {
                    dialog.show();
                    try {
                        ProfileModel profile = profileModels.get(position);
                        o.put("name", profile.getName());
                        o.put("day", profile.getDay());
                        o.put("month", profile.getMonth());
                        o.put("year", profile.getYear());
                        o.put("hour", profile.getHour());
                        o.put("min", profile.getMin());
                        o.put("lat", profile.getLatitude());
                        o.put("lon", profile.getLongitude());
                        o.put("tzone", profile.getTzone());
                        o.put("place", profile.getPlace());
                        o.put("email", email);
                        o.put("phone", phone);
                        // chartStyle comes from the chart spinner's selection callback. org.json's
                        // put removes the key when the value is null.
                        o.put("charttype", chartStyle);
                        o.put("product", "Premium Kundli Report");
                        // Product name and price are fixed strings that match the landing page's
                        // "0" case.
                        o.put("price", "499");
                        o.put("lang", "en");
                        o.put("orderfor", "KUNDLI_PDF");
                        o.put("newentry", 1);
                        o.put("ref", "android_app");
                        // Called only after every field is in o, since the request is built from
                        // o.
                        createOrder();
                    } catch (JSONException e) {
                        dialog.dismiss();
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Posts the order; when "status" is true the returned "orderid" goes into the order as
     * "order_id", and the whole order is handed to StartPaymentActivity as the "data" extra.
     */
    private void createOrder() {
        new SendPostRequest(url, new SendPostRequest.PostResponse() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // A null response only closes the dialog: no message is shown and no screen opens.
                if (response != null) {
                    try {
                        JSONObject result = new JSONObject(response);
                        // A false "status" also ends without feedback. A missing or mistyped
                        // "status" or "orderid" throws JSONException, which is caught and printed.
                        if (result.getBoolean("status")) {
                            o.put("order_id", result.getString("orderid"));
                            // The same object that was sent, now carrying the server's order id,
                            // is passed as a string, so the receiving screen has to parse it back.
                            startActivity(new Intent(KundliPdfScreen.this, StartPaymentActivity.class)
                                    .putExtra("data", o.toString()));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).execute(o);
    }
}
