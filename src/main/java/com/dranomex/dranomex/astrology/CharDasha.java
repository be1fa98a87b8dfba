/*
 * Hosts two tabbed pages in a ViewPager: a current char dasha page and a mahadasha page, titled
 * from string resources. onCreateView only inflates the shared tab layout, and onViewCreated wires
 * the titles, the two child fragments, the adapter and the tabs. Titles and fragments are passed
 * in matching order, index 0 current and index 1 major.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.astrology.chardasha.CurrentChar;
import com.dranomex.dranomex.astrology.chardasha.MajorChar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class CharDasha extends Fragment {
    private Activity activity;
    private TabLayout tabs;
    private ViewPager pager;
    private TabAdapter tabAdapter;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onViewCreated reads resources through this field, so it depends on attach having stored
        // the activity.
        if (context instanceof Activity) activity = (Activity) context;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tab_pager_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If a title resource is missing, the exception is logged and the pager is left without an
        // adapter.
        try {
            tabs = view.findViewById(R.id.tabs);
            pager = view.findViewById(R.id.pager);
            String[] tabTitles = {
                    activity.getResources().getString(R.string.vartmaan),
                    activity.getResources().getString(R.string.mahadasha),

            };
            ArrayList<Fragment> tabFragments = new ArrayList<>();
            tabFragments.add( CurrentChar.newInstance());
            tabFragments.add(MajorChar.newInstance());

            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            tabAdapter = new TabAdapter(getChildFragmentManager(), tabTitles, tabFragments);
            pager.setAdapter(tabAdapter);
            // setupWithViewPager builds the tabs from the adapter's page titles and keeps the tab
            // selection and the page in step.
            tabs.setupWithViewPager(pager);

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


}
