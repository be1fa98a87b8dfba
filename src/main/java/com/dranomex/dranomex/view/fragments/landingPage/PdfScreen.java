package com.dranomex.dranomex.view.fragments.landingPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.dranomex.dranomex.databinding.FragmentPdfScreenBinding;

/**
 * One page of a premium report sample: the image at the link it was created with.
 */
public class PdfScreen extends Fragment {

    private FragmentPdfScreenBinding binding;

    public PdfScreen() {
        // Required empty public constructor
    }

    /**
     * The link goes into the arguments under "link", which survive the fragment being recreated.
     */
    public static PdfScreen newInstance(String link) {
        Bundle args = new Bundle();
        args.putString("link", link);
        PdfScreen fragment = new PdfScreen();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPdfScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            Glide.with(this)
                    .load(getArguments().getString("link"))
                    .into(binding.img);
        }
    }
}
