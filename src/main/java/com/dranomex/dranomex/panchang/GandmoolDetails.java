/*
 * Fragment that only inflates fragment_gandmool_details and returns it without attaching it to the
 * container; the layout holds all the content, and no data is loaded or bound in code.
 */
package com.dranomex.dranomex.panchang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

public class GandmoolDetails extends Fragment {

    public GandmoolDetails() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gandmool_details, container, false);
    }

}
