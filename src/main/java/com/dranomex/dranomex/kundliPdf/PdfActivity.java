/*
 * A menu screen that opens KundliPdfLanding from either of two cards, passing pdfScreen as "0" for
 * the kundli card and "1" for the matching card; the up arrow closes it.
 */
package com.dranomex.dranomex.kundliPdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.dranomex.dranomex.R;

import java.util.Objects;

public class PdfActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private CardView kundliPdf,macthingPdf;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // requireNonNull throws at once if the theme provides no support action bar, instead of
        // failing later.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        kundliPdf = findViewById(R.id.kundliPdf);
        macthingPdf = findViewById(R.id.macthingPdf);

        kundliPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PdfActivity.this, KundliPdfLanding.class).putExtra("pdfScreen","0"));
            }
        });
        macthingPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PdfActivity.this, KundliPdfLanding.class).putExtra("pdfScreen","1"));
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishes on the up arrow; other items go only to the superclass.
        if(item.getItemId() == android.R.id.home){
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
