/*
 * Landing page for a premium report, chosen by the "pdfScreen" extra. It fills in the title, texts
 * and prices, loads four preview image fragments into a ViewPager, and keeps a row of dots in step
 * with the page the user swipes to. onCreate has to call inIt before ViewPagerLoader, which needs
 * viewPager, and ViewPagerLoader before setPageIndicator, which sizes the dot row from fragments.
 * The buy button routes by the same extra to one of two purchase screens.
 */
package com.dranomex.dranomex.kundliPdf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class KundliPdfLanding extends AppCompatActivity {

    /**
     * Raw "pdfScreen" string, kept for the buy button, which parses it as an int on every click:
     * "0" opens KundliPdfScreen, "1" opens MatchingPdfScreen, and any other number opens nothing.
     */
    private String pageNum;
    /**
     * Index of the last page selected in the ViewPager, written by the page listener.
     */
    private int pagePosition = 0;
    private ViewPager viewPager;
    private Bundle bundle;
    private LinearLayout indicator;
    private Toolbar toolbar;
    private ActionBar actionBar;
    private TextView head, price, strikePrice, desc;
    private ArrayList<Fragment> fragments;
    private FancyButton buyNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kundli_pdf_landing);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        buyNow = findViewById(R.id.buyNow);
        head = findViewById(R.id.head);
        price = findViewById(R.id.price);
        strikePrice = findViewById(R.id.strikePrice);
        desc = findViewById(R.id.desc);
        // OR-ing the strike-through flag into the existing flags keeps the others set, so the old
        // price shows crossed out.
        strikePrice.setPaintFlags(strikePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        bundle = getIntent().getExtras();
        inIt();
        if (bundle != null) {
            pageNum = bundle.getString("pdfScreen");

            // Each case picks an image set through ViewPagerLoader. "0" and "1" also set the
            // action bar title, heading, prices and description, while "2" loads only the images.
            switch (bundle.getString("pdfScreen")) {
                case "0":
                    actionBar.setTitle("Premium Kundli Report");
                    ViewPagerLoader(0);
                    head.setText("Premium Kundli Report");
                    price.setText("499 ₹");
                    // Html.fromHtml applies the grey font colour to the struck-through price.
                    strikePrice.setText(Html.fromHtml("<font color=\"#808080\">999 ₹</font>"));
                    desc.setText(getResources().getString(R.string.janam_kundli_desc));
                    break;
                case "1":
                    actionBar.setTitle("Premium Kundli Match Making Report");
                    ViewPagerLoader(1);
                    head.setText("Premium Kundli Match Making Report");
                    price.setText("251 ₹");
                    strikePrice.setText(Html.fromHtml("<font color=\"#808080\">599 ₹</font>"));
                    desc.setText(getResources().getString(R.string.match_making_report_desc));
                    break;
                case "2":
                    ViewPagerLoader(2);
                    break;
            }
        }


        // Draws the dots with the first one marked, matching the page the ViewPager starts on.
        setPageIndicator(0);

        buyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(pageNum) == 0) {
                    startActivity(new Intent(KundliPdfLanding.this, KundliPdfScreen.class));
                }
                if (Integer.parseInt(pageNum) == 1) {
                    startActivity(new Intent(KundliPdfLanding.this, MatchingPdfScreen.class));
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void inIt() {
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
    }

    /**
     * Rebuilds the whole dot row on each call: one 15x15 view with margins of 10 for each
     * fragment, using selected_bg at position and unselected_bg elsewhere. For example, position 2
     * of four pages gives unselected, unselected, selected, unselected.
     */
    private void setPageIndicator(int position) {
        indicator.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            TextView textView = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
            layoutParams.setMargins(10, 10, 10, 10);
            textView.setLayoutParams(layoutParams);
            // Every dot starts with selected_bg, and the branch below swaps in unselected_bg for
            // every index other than position.
            textView.setBackground(getResources().getDrawable(R.drawable.selected_bg));
            textView.setPadding(2, 2, 2, 2);

            if (i == position) {
                textView.setBackground(getResources().getDrawable(R.drawable.selected_bg));
            } else {
                textView.setBackground(getResources().getDrawable(R.drawable.unselected_bg));
                textView.setAlpha(1f);
            }
            indicator.addView(textView);
        }
    }

    /**
     * Builds four KundliImagesFrag pages for the chosen set: 0 and 2 use the same sample
     * drawables, and 1 uses the pdf drawables. It then sets the adapter and registers a listener
     * that moves the dot indicator when a page is selected.
     */
    private void ViewPagerLoader(int page) {
        fragments = new ArrayList<>();

        if (page == 0) {
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample2));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample3));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample7));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample8));
        }
        if (page == 1) {
            fragments.add(KundliImagesFrag.newInstance(R.drawable.pdf2));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.pdf3));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.pdf4));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.pdf5));
        }

        if (page == 2) {
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample2));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample3));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample7));
            fragments.add(KundliImagesFrag.newInstance(R.drawable.sample8));
        }

        viewPager.setAdapter(new ImageViewPagerAdapter(getSupportFragmentManager(), fragments, this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Records the new page and redraws the dots so the selected one matches it.
                pagePosition = i;
                setPageIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
