/*
 * Hosts two tabs, Number and Report, that show a NumeroTable page and a NumeroReport page in a
 * ViewPager linked to a TabLayout; the pager and the tabs are wired in onViewCreated, once the
 * inflated view exists.
 */
package com.dranomex.dranomex.astrology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class NumeroFrag extends Fragment {

    private String[] tabName;
    private ViewPager pager;
    private TabLayout tab;
    private ArrayList<Fragment> fragments;
    private TabAdapter tabAdapter;

    public NumeroFrag() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_numero, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabName = new String[]{"Number", "Report"};
        pager = view.findViewById(R.id.festivalPager);
        tab = view.findViewById(R.id.monthTabs);
        fragments = new ArrayList<>();

        // Added in the same order as tabName, so the first page is the number table and the second
        // is the report.
        fragments.add(new NumeroTable());
        fragments.add(new NumeroReport());

        // The child fragment manager ties the page fragments to this fragment instead of to the
        // activity.
        tabAdapter = new TabAdapter(getChildFragmentManager(), tabName, fragments);
        pager.setAdapter(tabAdapter);
        tab.setupWithViewPager(pager);
        tabAdapter.notifyDataSetChanged();

    }
}
