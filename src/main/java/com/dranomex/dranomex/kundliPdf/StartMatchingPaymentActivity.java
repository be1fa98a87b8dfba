/*
 * Payment screen for a matching order: it reads the order JSON passed as the "data" extra, keeps a
 * modal progress dialog up, and asks the custom API client for a payment token. onCreate fills the
 * customer and order fields from that JSON, then calls startPay, which builds the token request
 * and enqueues it through Retrofit so the reply arrives on a callback. A false status or a network
 * failure shows a toast, dismisses the dialog and finishes the activity. SuccessFullLayout and
 * FailedLayout restyle the results panel for each outcome, and the back-to-home button starts
 * ScreeSelector with clearing flags.
 */
package com.dranomex.dranomex.kundliPdf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.basescreens.ScreeSelector;
import com.dranomex.dranomex.data.ApiInterface;
import com.dranomex.dranomex.data.AstrologyApiClient;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartMatchingPaymentActivity extends AppCompatActivity {
    LinearLayout loadingContent;
    RelativeLayout paymentLayoutColor;
    ImageView img,img1;
    ImageView resultImage;
    private ApiInterface apiInterface;
    private ProgressDialog progressDialog;
    FancyButton backToHome;
    Bundle bundle;
    /**
     * These defaults stay in place if the extra is absent or a key is missing.
     */
    String txnid = "Faild";
    String amount = "Faild";
    String phone = "Faild";
    String prodname = "Faild";
    String firstname = "Faild";
    String email = "Faild";
    String merchantId = "YOUR_MERCHANT_ID";
    String merchantkey = "YOUR_MERCHANT_KEY";
    String data;
    private String link;
    private FancyButton downloadpdf;
    private JSONObject object;
    private String url = "https://orders.example/php/admin/createorder.php";
    private TextView msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_payment2);


        loadingContent = findViewById(R.id.loadingContent);
        paymentLayoutColor = findViewById(R.id.paymentResults);
        img = findViewById(R.id.img);
        img1 = findViewById(R.id.img1);
        resultImage = findViewById(R.id.resultImg);
        backToHome = findViewById(R.id.btn);
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("");
        progressDialog.setCancelable(false);
        // Not cancelable, so it remains until SuccessFullLayout, FailedLayout, the back-to-home
        // button or a failed token request dismisses it.
        progressDialog.show();

        if (getIntent() != null) {
            bundle = getIntent().getExtras();
            if (bundle != null) {
                data = bundle.getString("data");
                Log.d("DATAPRESENT", "onCreate: "+data);
                try {
                    // Keys are read in order, and getString throws JSONException at the first
                    // missing key. For example, if product is missing, phone is set but prodname,
                    // firstname, email, amount and txnid keep their defaults.
                    object = new JSONObject(data);
                    phone = object.getString("phone");
                    prodname  = object.getString("product");
                    firstname  = object.getString("name");
                    email = object.getString("email");
                    amount = object.getString("price");
                    txnid = object.getString("order_id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Called after the fields above are filled, because startPay copies amount, phone, email
        // and firstname into the request.
        startPay();

        backToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before leaving because it is not cancelable and may still
                // be showing while the token request is pending.
                progressDialog.dismiss();
                progressDialog.cancel();

                startActivity(new Intent(StartMatchingPaymentActivity.this, ScreeSelector.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                // Finishing removes this screen, so going back does not return to it.
                finish();
            }
        });
    }
    /**
     * Sends the amount, phone, email and name read in onCreate, plus fixed purpose and mode
     * values. The call is asynchronous, so onCreate goes on to set up the button while the request
     * runs.
     */
    private void startPay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operation", "instamojo_token");
            jsonObject.put("amount", amount);
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
            jsonObject.put("name", firstname);
            jsonObject.put("purpose", "ba");
            jsonObject.put("mode", "LIVE");

        } catch (Exception e) {
            e.printStackTrace();
        }
        apiInterface = AstrologyApiClient.getCustomClientToken().create(ApiInterface.class);
        apiInterface.getCustomApiDataToken(jsonObject.toString()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful reply with a body is parsed; any other reply takes neither
                // branch.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Log.d("TOKEN_RESPONSE", "onResponse: token response received");
                        JSONObject object = new JSONObject(response.body());
                        // A false status shows a toast, dismisses the dialog and finishes the
                        // activity.
                        if (object.getBoolean("status")) {

                            object.getJSONObject("response");

                        } else {
                            Toast.makeText(StartMatchingPaymentActivity.this, "Some Error Please try again later", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                // Network or conversion failures end the screen the same way as a false status.
                Toast.makeText(StartMatchingPaymentActivity.this, "Error occured! Try again!", Toast.LENGTH_SHORT).show();

                progressDialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Dismisses the dialog, then shows the results panel with the success background, circle
     * drawables and check image.
     */
    private void SuccessFullLayout(final String res) {
        progressDialog.dismiss();
        paymentLayoutColor.setVisibility(View.VISIBLE);
        paymentLayoutColor.setBackgroundColor(Color.parseColor("#edf7ee"));
        img.setBackground(getResources().getDrawable(R.drawable.circle_result));
        img1.setBackground(getResources().getDrawable(R.drawable.circle_result));
        resultImage.setBackground(getResources().getDrawable(R.drawable.check));
        backToHome.setTextColor(Color.parseColor("#333333"));
    }
    /**
     * Follows the same steps as SuccessFullLayout, using the failed background, failed circle
     * drawables and cancel image.
     */
    private void FailedLayout(final String res) {
        progressDialog.dismiss();
        paymentLayoutColor.setVisibility(View.VISIBLE);
        paymentLayoutColor.setBackgroundColor(Color.parseColor("#fbe9e9"));
        img.setBackground(getResources().getDrawable(R.drawable.circle_result_failed));
        img1.setBackground(getResources().getDrawable(R.drawable.circle_result_failed));
        resultImage.setBackground(getResources().getDrawable(R.drawable.cancel));
        backToHome.setTextColor(Color.parseColor("#333333"));
    }
}
