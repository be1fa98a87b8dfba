/*
 * Displays a single drawable in a fragment. newInstance stores the resource id in the fragment
 * arguments under "BG_IMAGE", and onViewCreated reads it back and sets it on the layout's
 * ImageView. Because the id travels in the arguments, a fragment the framework recreates still
 * gets it.
 */
package com.dranomex.dranomex.kundliPdf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.dranomex.dranomex.R;

public class KundliImagesFrag extends Fragment {

    private int backgroundImage;
    private ImageView img;

    public static KundliImagesFrag newInstance(int backgroundImage) {
        Bundle bundle = new Bundle();
        bundle.putInt("BG_IMAGE", backgroundImage);
        KundliImagesFrag singleFragment = new KundliImagesFrag();
        singleFragment.setArguments(bundle);
        return singleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kundli_images, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            backgroundImage = getArguments().getInt("BG_IMAGE");
        }

        img = view.findViewById(R.id.img);
        // Without arguments, backgroundImage keeps its default of 0 and that value is passed to
        // setImageResource.
        img.setImageResource(backgroundImage);
    }
}
