/*
 * Hosts two child fragments, CurrentAsh and MajorAsh, as tabs in a ViewPager inside this fragment.
 * onCreateView only inflates the tab layout. onViewCreated then builds the TabAdapter from the
 * titles and fragments and links the TabLayout to the pager.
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
import com.dranomex.dranomex.astrology.ashtottaridasha.CurrentAsh;
import com.dranomex.dranomex.astrology.ashtottaridasha.MajorAsh;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class AshtottariDasha extends Fragment {

    private ViewPager pager;
    private TabLayout tabs;
    private Activity activity;
    private TabAdapter tabAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_pager_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            tabs = view.findViewById(R.id.tabs);
            pager = view.findViewById(R.id.pager);
            // Titles are paired with fragments by index, so the first title labels CurrentAsh and
            // the second labels MajorAsh. Both lists must keep the same length and order.
            String[] tabTitle = new String[]{activity.getResources().getString(R.string.vartmaan), activity.getResources().getString(R.string.mahadasha)};
            ArrayList<Fragment> arrayList = new ArrayList<>();
            arrayList.add(CurrentAsh.newInstance());
            arrayList.add(MajorAsh.newInstance());
            // The child fragment manager is used because the pages are nested inside this fragment
            // and follow its lifecycle.
            tabAdapter = new TabAdapter(getChildFragmentManager(), tabTitle, arrayList);
            pager.setAdapter(tabAdapter);
            tabs.setupWithViewPager(pager);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
