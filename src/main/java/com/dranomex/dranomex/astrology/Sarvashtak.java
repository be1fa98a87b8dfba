/*
 * Only inflates the fragment_sarvashtak layout and returns it; it loads no data, keeps no state,
 * and can be recreated through its public no-argument constructor.
 */
package com.dranomex.dranomex.astrology;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

public class Sarvashtak extends Fragment {

    public Sarvashtak() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sarvashtak, container, false);

        return view;
    }
}
