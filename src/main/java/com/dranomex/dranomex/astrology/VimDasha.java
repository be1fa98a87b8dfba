/*
 * Hosts a two-tab pager whose pages are the CurrentVim and MajorVim fragments. The layout is
 * inflated in onCreateView and wired in onViewCreated, once the tab and pager views exist. Titles
 * come from string resources in the same order as the fragment list, so each tab label lines up
 * with its page.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.astrology.vimdasha.CurrentVim;
import com.dranomex.dranomex.astrology.vimdasha.MajorVim;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class VimDasha extends Fragment {

    private Activity activity;
    private ViewPager pager;
    private TabLayout tabs;
    private TabAdapter tabAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.tab_pager_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            tabs = view.findViewById(R.id.tabs);
            pager = view.findViewById(R.id.pager);
            /*---- Tab Titles ----*/
            String[] tabTitlesFloat = {activity.getResources().getString(R.string.vartmaan), activity.getResources().getString(R.string.mahadasha)};

            /*---- Array List Fragments ----*/
            ArrayList<Fragment> fragment_list_float = new ArrayList<>();
            fragment_list_float.add(CurrentVim.newInstance());
            fragment_list_float.add(MajorVim.newInstance());

            // The child fragment manager is used because the pages are nested inside this fragment
            // and must follow its lifecycle.
            tabAdapter = new TabAdapter(getChildFragmentManager(), tabTitlesFloat, fragment_list_float);

            pager.setAdapter(tabAdapter);
            tabs.setupWithViewPager(pager);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

}
