/*
 * Lists the premium report offers in a RecyclerView and opens LandingPage for the tapped one with
 * a shared-element transition. setPremiumList builds three PremiumItemList entries, each holding a
 * type key, its first sample-page resource, a title, a description and a price, and submits them
 * to the list adapter. The adapter calls back into openActivity with the tapped position and three
 * of the row's views. The chosen item travels as the "data" extra that LandingPage reads.
 */
package com.dranomex.dranomex.view.activity.premiumPages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranomex.dranomex.adapters.premiumPages.PremiumPageListAdapter;
import com.dranomex.dranomex.databinding.ActivityPremiumPdfBinding;
import com.dranomex.dranomex.model.premiumPages.PremiumItemList;
import com.dranomex.dranomex.utils.PdfViewPagerLinkName;
import com.dranomex.dranomex.view.activity.landingPage.LandingPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing GetSelectPremium lets the adapter hand taps back to openActivity.
 */
public class PremiumPdf extends AppCompatActivity implements PremiumPageListAdapter.GetSelectPremium {

    private ActivityPremiumPdfBinding binding;
    PremiumPageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPremiumPdfBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // PremiumItemList.itemCallback is the diff callback the adapter uses to compare submitted
        // lists, and this activity fills the two remaining argument slots.
        adapter = new PremiumPageListAdapter(PremiumItemList.itemCallback, this, PremiumPdf.this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
        setPremiumList();
    }

    /**
     * The type keys "kundli", "matching" and "varshphal" must stay spelled as LandingPage compares
     * them. It uses them to pick the card colour and which PDF screen buy-now opens.
     */
    private void setPremiumList() {
        List<PremiumItemList> mList = new ArrayList<>();
        PremiumItemList kundli = new PremiumItemList("kundli", PdfViewPagerLinkName.kundliEnglishResource[0],
                "Premium Kundli PDF",
                "70+ pages of detailed kundli report with dosha analysis remedial measures, and planetary profiles", "499");
        mList.add(kundli);
        PremiumItemList matching = new PremiumItemList("matching", PdfViewPagerLinkName.matchingEnglishResource[0],
                "Premium Matching PDF",
                "70+ pages of detailed kundli report with dosha analysis remedial measures, and planetary profiles", "251");
        mList.add(matching);
        PremiumItemList varshphal = new PremiumItemList("varshphal", PdfViewPagerLinkName.varshphalEnglishResource[0],
                "Premium Varshaphal PDF",
                "70+ pages of detailed kundli report with dosha analysis remedial measures, and planetary profiles", "299");
        mList.add(varshphal);
        // submitList replaces the adapter's list, and getCurrentList in openActivity reads from
        // that same list.
        adapter.submitList(mList);
    }

    @Override
    public void openActivity(int position, ConstraintLayout detailCard, ImageView pdfImage, TextView heading) {
        // The position from the adapter indexes the list most recently submitted.
        PremiumItemList premiumItemList = adapter.getCurrentList().get(position);
        // The "data" key must match the key LandingPage reads in onCreate.
        Intent intent = new Intent(this, LandingPage.class).putExtra("data", premiumItemList);
        // The names "landingPage", "image" and "title" must equal the transition names on
        // LandingPage's views, or those views will not animate across as shared elements.
        Pair<View, String> p1 = Pair.create((View) detailCard, "landingPage");
        Pair<View, String> p2 = Pair.create((View) pdfImage, "image");
        Pair<View, String> p3 = Pair.create((View) heading, "title");
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(this, p1, p2, p3).toBundle());
    }
}
