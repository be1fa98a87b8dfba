/*
 * Supplies a pager of PdfScreen fragments, one for each entry in a string array chosen by type.
 * The constructor has to pick the array before the pager calls getCount or getItem, because both
 * use it directly.
 */
package com.dranomex.dranomex.adapters.premiumPages;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dranomex.dranomex.utils.PdfViewPagerLinkName;
import com.dranomex.dranomex.view.fragments.landingPage.PdfScreen;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    String[] arrayList;

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior, String type) {
        super(fm, behavior);

        // The type is matched case-insensitively. Only kundli, varshphal and matching select an
        // array; any other value leaves arrayList unset.
        if(type.equalsIgnoreCase("kundli")) {
            arrayList = PdfViewPagerLinkName.kundliEnglishResource;
        } else if(type.equalsIgnoreCase("varshphal")) {
            arrayList = PdfViewPagerLinkName.varshphalEnglishResource;
        } else if(type.equalsIgnoreCase("matching")) {
            arrayList = PdfViewPagerLinkName.matchingEnglishResource;
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PdfScreen.newInstance(arrayList[position]);
    }

    @Override
    public int getCount() {
        return arrayList.length;
    }
}
