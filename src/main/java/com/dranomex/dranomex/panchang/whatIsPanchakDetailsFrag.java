/*
 * A fragment that shows fixed explanatory text: it inflates its layout, then fills the details
 * TextView with the panchak_details string resource, parsed as HTML.
 */
package com.dranomex.dranomex.panchang;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

public class whatIsPanchakDetailsFrag extends Fragment {

    TextView details;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_what_is_panchak_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        details = view.findViewById(R.id.details);
        // Html.fromHtml turns the tags in the resource into styled text; getActivity() is
        // available here because the view is created while the fragment is attached.
        details.setText(Html.fromHtml(getActivity().getResources().getString(R.string.panchak_details)));
    }
}
