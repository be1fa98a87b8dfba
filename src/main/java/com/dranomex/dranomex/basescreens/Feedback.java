/*
 * Collects a name, email, optional phone number and message, and posts them as JSON to the
 * feedback endpoint. The submit handler checks the required fields in order, shows a progress
 * dialog, builds the payload and hands it to SendPostRequest. Its callback dismisses the dialog
 * and thanks the user when the reply is not empty.
 */
package com.dranomex.dranomex.basescreens;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.SendPostRequest;
import com.google.android.material.snackbar.Snackbar;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONException;
import org.json.JSONObject;

public class Feedback extends AppCompatActivity {

    private EditText name;
    private EditText email;
    private EditText number;
    private EditText comment;
    private FancyButton submit;

    /**
     * Indeterminate dialog shown from a valid submit until the post callback runs.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting Feedback!");
        progressDialog.setTitle("Please wait!");
        progressDialog.setIndeterminate(true);

        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        number = findViewById(R.id.contact);
        comment = findViewById(R.id.comment);
        submit = findViewById(R.id.submitBtn);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run name, then email, then comment; only the first empty field gets a
                // Snackbar and nothing is sent. isEmpty does not trim, so text made only of spaces
                // passes.
                if (!name.getText().toString().isEmpty()) {
                    if (!email.getText().toString().isEmpty()) {
                        if (!comment.getText().toString().isEmpty()) {

                            progressDialog.show();

                            // The phone field is optional; when it is empty, this fixed string of
                            // ten zeros is sent in the number key.
                            String numberValue = "0000000000";
                            if (!number.getText().toString().isEmpty()) {
                                numberValue = number.getText().toString();
                            }

                            JSONObject postData = new JSONObject();
                            try {
                                postData.put("name", name.getText().toString());
                                postData.put("number", numberValue);
                                postData.put("email", email.getText().toString());
                                postData.put("message", comment.getText().toString());

                                // The payload with keys name, number, email and message is passed
                                // to execute; the dialog is dismissed only from this onResponse.
                                new SendPostRequest("https://app-backend.example/app/feedback.php", new SendPostRequest.PostResponse() {
                                    @Override
                                    public void onResponse(String result) {
                                       if(progressDialog != null && progressDialog.isShowing()){

                                           progressDialog.dismiss();
                                       }

                                        // An empty result shows no toast and gives no other sign
                                        // to the user; the form keeps its text either way.
                                        if (!result.isEmpty()) {
                                            Toast.makeText(Feedback.this, "Feedback has Submitted, Thank you!", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).execute(postData);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            Snackbar.make(view, "Please enter your feedback or suggestion!", Snackbar.LENGTH_SHORT)
                                    .show();
                        }
                    }else {
                        Snackbar.make(view, "Email Required!", Snackbar.LENGTH_SHORT)
                                .show();
                    }
                }else {
                    Snackbar.make(view, "Name Required!", Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes the form; true is returned for every menu item.
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }
}
