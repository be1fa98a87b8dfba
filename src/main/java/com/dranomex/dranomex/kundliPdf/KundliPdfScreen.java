package com.dranomex.dranomex.kundliPdf;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.data.DbHelper;
import com.dranomex.dranomex.models.ProfileModel;

import java.util.ArrayList;
import java.util.Objects;

import mehdi.sakout.fancybuttons.FancyButton;

import org.json.JSONObject;

/**
 * Purchase screen for the kundli report, opened by the landing page's buy button when pdfScreen is
 * "0". The shown code only sets the layout and the action bar.
 */
public class KundliPdfScreen extends AppCompatActivity {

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
    private JSONObject o = new JSONObject();
    private EditText userEmailId, userPhoneNumber;
    private String url = "https://kundli-orders.example/php/admin/createorder.php";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kundli_pdf_screen);

        // requireNonNull throws NullPointerException at once if the activity has no action bar.
        // The next line depends on the same non-null result.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Premium Kundli Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
