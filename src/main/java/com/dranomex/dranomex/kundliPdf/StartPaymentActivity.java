/*
 * Starts a payment flow by reading order details from a JSON string passed in the launching
 * intent's "data" extra. It then posts a token request through a Retrofit call. While the request
 * runs, a non-cancelable progress dialog covers the screen. A false "status" or a network failure
 * shows a toast and closes the screen. The back button clears the task and returns to
 * ScreeSelector. SuccessFullLayout and FailedLayout share the same result views and differ only in
 * colours, drawables and message.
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

public class StartPaymentActivity extends AppCompatActivity {

    /**
     * Filled from the "price" key and sent as the request's "amount"; it stays null if any key
     * read before it is missing.
     */
    private String  amount ;
    private ProgressDialog progressDialog;
    private String paymentSource = "instamojo";
    private int paymentSelect = -1;
    private Bundle bundle;
    private String data;
    private ApiInterface apiInterface;
    private JSONObject object;
    /**
     * The default is replaced by "order_id" only when every earlier key parsed, because getString
     * throws at the first missing key and skips the rest.
     */
    private String txnid = "txt123";
    private String merchantId="YOUR_MERCHANT_ID";
    private String merchantkey="YOUR_MERCHANT_KEY";
    private String phone,prodname,firstname,email;
    private String setMessage;
    private String link;private LinearLayout loadingContent;
    private RelativeLayout paymentLayoutColor;
    private ImageView img,img1;
    private ImageView resultImage;
    private FancyButton backToHome;
    private TextView msg;
    private String url = "https://payments.example/php/admin/createorder.php";
    private String orderId;



    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_payment2);

        // The dialog is shown before any view lookup and cannot be cancelled by touch, so it stays
        // up until a callback, a result layout or the back button dismisses it.
        progressDialog = new ProgressDialog(this);
        setMessage = "Please Wait";
        progressDialog.setTitle(setMessage);
        progressDialog.setMessage("");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progressDialog.show();
        loadingContent = findViewById(R.id.loadingContent);
        paymentLayoutColor = findViewById(R.id.paymentResults);
        img = findViewById(R.id.img);
        img1 = findViewById(R.id.img1);
        resultImage = findViewById(R.id.resultImg);
        backToHome = findViewById(R.id.btn);
        msg = findViewById(R.id.msg);

        if (getIntent() != null) {
            bundle = getIntent().getExtras();

            if (bundle != null) {
                data = bundle.getString("data");
                // Keys are read in a fixed order and the first missing one aborts the rest. For
                // example, JSON without "email" leaves email and amount null and txnid at its
                // default, while phone, prodname and firstname are set.
                try {
                    object = new JSONObject(data);
                    phone = object.getString("phone");
                    prodname = object.getString("product");
                    firstname = object.getString("name");
                    email = object.getString("email");
                    amount = object.getString("price");
                    txnid = object.getString("order_id");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs even when the intent carried no extras. Each field then stays null, and
        // JSONObject.put with a null value leaves that key out of the request body.
        startPay();
        backToHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressDialog.dismiss();
                progressDialog.cancel();
                // CLEAR_TOP and CLEAR_TASK are combined so the home screen starts without this
                // payment screen left behind it; finish() also closes this activity directly.
                startActivity(new Intent(StartPaymentActivity.this, ScreeSelector.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });



    }



    /**
     * Builds the token request from the fields parsed in onCreate, so it must run after them. The
     * request pairs those fields with fixed "operation", "purpose" and "mode" values. The response
     * arrives asynchronously on the callback below.
     */
    private void startPay() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("operation", "instamojo_token");
            jsonObject.put("amount", amount);
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
            jsonObject.put("name",firstname );
            jsonObject.put("purpose", "ba");
            jsonObject.put("mode", "LIVE");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A fresh service instance is created from the token client on every call and kept in
        // apiInterface.
        apiInterface = AstrologyApiClient.getCustomClientToken().create(ApiInterface.class);

        apiInterface.getCustomApiDataToken(jsonObject.toString()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a 2xx response with a body is parsed. Any other response matches no branch,
                // so the non-cancelable dialog stays showing.
                if (response.isSuccessful() && response.body() != null) {
                    try {
                        Log.d("TOKEN_RESPONSE", "onResponse: "+response.code());

                        JSONObject jsonObject1 = new JSONObject(response.body());
                        // getBoolean throws if "status" is absent or not boolean. The catch below
                        // only logs it, leaving the dialog up and the screen open.
                        boolean status = jsonObject1.getBoolean("status");

                        if (status) {
                            JSONObject jsonObject2 = jsonObject1.getJSONObject("response");
                        } else {
                            // A false status ends the screen the same way a network failure does:
                            // toast, close the dialog, finish.
                            Toast.makeText(StartPaymentActivity.this, "Some Error Please try again later", Toast.LENGTH_SHORT).show();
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
                Toast.makeText(StartPaymentActivity.this, "Error occured! Try again!", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Closes the dialog and reveals the result panel with the success drawables and message. It
     * reuses the same views FailedLayout changes, so whichever runs last sets the look.
     */
    private void SuccessFullLayout(String message) {
        progressDialog.dismiss();
        paymentLayoutColor.setVisibility(View.VISIBLE);
        paymentLayoutColor.setBackgroundColor(Color.parseColor("#edf7ee"));
        img.setBackground(getResources().getDrawable(R.drawable.circle_result));
        img1.setBackground(getResources().getDrawable(R.drawable.circle_result));
        resultImage.setBackground(getResources().getDrawable(R.drawable.check));
        msg.setText(message);
        backToHome.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * Mirror of SuccessFullLayout with the failure drawables and background colour. The button
     * text colour is the same in both.
     */
    private void FailedLayout(String message) {
        progressDialog.dismiss();
        paymentLayoutColor.setVisibility(View.VISIBLE);
        paymentLayoutColor.setBackgroundColor(Color.parseColor("#fbe9e9"));
        img.setBackground(getResources().getDrawable(R.drawable.circle_result_failed));
        img1.setBackground(getResources().getDrawable(R.drawable.circle_result_failed));
        resultImage.setBackground(getResources().getDrawable(R.drawable.cancel));
        msg.setText(message);
        backToHome.setTextColor(Color.parseColor("#333333"));

    }
}
