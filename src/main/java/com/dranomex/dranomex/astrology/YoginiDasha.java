/*
 * Hosts a two-tab pager inside a fragment. The first tab shows a CurrentYog page and the second a
 * MajorYog page, each with a localized title. The view is inflated from a shared tab layout, and
 * onViewCreated then links the pager and the tab strip to it. That step reads string resources
 * through the activity stored in onAttach, so onAttach must run first.
 */
package com.dranomex.dranomex.astrology;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dranomex.dranomex.R;
import com.dranomex.dranomex.adapters.TabAdapter;
import com.dranomex.dranomex.astrology.yognidasha.CurrentYog;
import com.dranomex.dranomex.astrology.yognidasha.MajorYog;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class YoginiDasha  extends Fragment {
    private TabAdapter tabAdapter;
    private ViewPager pager;
    private TabLayout tabs;
    private Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is stored only when the host context is an Activity, because onViewCreated
        // reads string resources through it.
        if (context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab_pager_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{
            tabs = view.findViewById(R.id.tabs);
            pager = view.findViewById(R.id.pager);

            // The order must match the fragments list: the pager pairs the title at index 0 with
            // the fragment at index 0, and so on.
            String[] titles = {activity.getResources().getString(R.string.vartmaan), activity.getResources().getString(R.string.mahadasha)};
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(CurrentYog.newInstance());
            fragments.add(MajorYog.newInstance());

            // The child fragment manager is used because the pages are nested inside this fragment
            // rather than in the activity.
            tabAdapter = new TabAdapter(getChildFragmentManager(),titles,fragments);
            pager.setAdapter(tabAdapter);

            // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
            // before this call.
            tabs.setupWithViewPager(pager);
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
        }
    }
}
