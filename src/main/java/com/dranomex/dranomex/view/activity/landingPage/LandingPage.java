package com.dranomex.dranomex.view.activity.landingPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.model.premiumPages.PremiumItemList;

public class LandingPage extends AppCompatActivity implements View.OnClickListener {

    private PremiumItemList premiumItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The item comes from the "data" extra that PremiumPdf puts on its intent; a launch
        // without that extra leaves the field null.
        premiumItemList = (PremiumItemList) getIntent().getSerializableExtra("data");
        // setCardColor reads the item's type, so it only runs when an item was actually passed in.
        if (premiumItemList != null) {
            setCardColor();
        }
    }

    @Override
    public void onClick(View view) {

    }

    private void setCardColor() {
        if (premiumItemList.getType().equalsIgnoreCase("kundli")) {
        } else if (premiumItemList.getType().equalsIgnoreCase("matching")) {
        } else if (premiumItemList.getType().equalsIgnoreCase("varshphal")) {
        }
    }

    private void openSamplePdf(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
