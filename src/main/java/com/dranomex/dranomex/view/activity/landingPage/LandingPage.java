/*
 * Shows the detail page for one premium report item that arrives as the serializable "data" extra.
 * When the item is present, onCreate fills the title, description, price, a pager of sample pages
 * chosen by the item's type with its tab indicator, and a card colour chosen by type. The click
 * listeners are registered either way. The back button finishes the page, buy-now opens the
 * matching or kundli PDF screen, and the two sample buttons open that type's sample PDF in English
 * or Hindi through a view intent.
 */
package com.dranomex.dranomex.view.activity.landingPage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.premiumPages.ViewPagerAdapter;
import com.dranomex.dranomex.data.AstrologyApiClient;
import com.dranomex.dranomex.databinding.ActivityLandingPageBinding;
import com.dranomex.dranomex.kundliPdf.KundliPdfScreen;
import com.dranomex.dranomex.kundliPdf.MatchingPdfScreen;
import com.dranomex.dranomex.model.premiumPages.PremiumItemList;

/**
 * A single onClick handles all four buttons, and it tells them apart by view id.
 */
public class LandingPage extends AppCompatActivity implements View.OnClickListener {

    /** The sample PDF of a report type in a language, on the API host. */
    private static final String SAMPLE_PDF_URL = "https://www.horoscope-host.example/app/sample_pdf.php?type=%s&language=%s";

    private ActivityLandingPageBinding binding;
    /**
     * Holds the item read from the intent, and onClick and setCardColor use it after onCreate.
     */
    private PremiumItemList premiumItemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLandingPageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getSerializableExtra returns null when no "data" extra was sent, and the views are
        // filled only when it is present.
        premiumItemList = (PremiumItemList) getIntent().getSerializableExtra("data");
        if (premiumItemList != null) {
            binding.title.setText(premiumItemList.getTitle());
            binding.desc.setText(premiumItemList.getDesc());
            // The price is a string, and the rupee sign is appended after a space, so "499" shows
            // as "499 ₹".
            binding.price.setText(premiumItemList.getPrice() + " ₹");
            // The pager adapter picks its pages from the type string. With
            // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
            // resumed state.
            binding.image.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(),
                    FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, premiumItemList.getType()));
            // Links the tab indicator to the pager so it shows one tab per adapter page and
            // follows swipes.
            binding.indicatorLayout.setupWithViewPager(binding.image);
            setCardColor();
        }
        binding.back.setOnClickListener(this);
        binding.buyNow.setOnClickListener(this);
        binding.englishSampleBtn.setOnClickListener(this);
        binding.hindiSampleBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.buyNow) {
            // Varshphal is ordered as the kundli report, whose sample pages it shares.
            startActivity(new Intent(this, premiumItemList.getType().equalsIgnoreCase("matching")
                    ? MatchingPdfScreen.class : KundliPdfScreen.class));
        } else if (view.getId() == R.id.englishSampleBtn || view.getId() == R.id.hindiSampleBtn) {
            // Any sample button other than the English one means Hindi, so the language code is
            // either "en" or "hi".
            String language = view.getId() == R.id.englishSampleBtn ? "en" : "hi";
            // The template's two %s slots take the type and then the language, e.g. "kundli" and
            // "hi" give type=kundli&language=hi. The result then goes through
            // AstrologyApiClient.apiUrl before it is opened.
            openSamplePdf(AstrologyApiClient.apiUrl(String.format(SAMPLE_PDF_URL, premiumItemList.getType(), language)));
        }
    }

    /**
     * Type names are compared case-insensitively. A type other than the three listed keeps the
     * card's layout background.
     */
    private void setCardColor() {
        if (premiumItemList.getType().equalsIgnoreCase("kundli")) {
            binding.cardView.setCardBackgroundColor(Color.parseColor("#fcf2db"));
        } else if (premiumItemList.getType().equalsIgnoreCase("matching")) {
            binding.cardView.setCardBackgroundColor(Color.parseColor("#fbeeec"));
        } else if (premiumItemList.getType().equalsIgnoreCase("varshphal")) {
            binding.cardView.setCardBackgroundColor(Color.parseColor("#f3f4f5"));
        }
    }

    private void openSamplePdf(String url) {
        // ACTION_VIEW on the parsed URL lets the system choose an app that can show the PDF link.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
}
