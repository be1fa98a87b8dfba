/*
 * Shows a dialog asking the user to rate the app. Both close and rate set the stored "visitCount"
 * to 0 before dismissing. Rate also tries to open the market details page for this package, and if
 * no app can handle that link the dialog still dismisses. The host activity captured in onAttach
 * supplies both the SharedPref context and the package name.
 */
package com.dranomex.dranomex.view.dialogFragments.rateApp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dranomex.dranomex.data.SharedPref;
import com.dranomex.dranomex.databinding.FragmentRateAppBinding;

public class RateApp extends DialogFragment {

    private FragmentRateAppBinding binding;
    private SharedPref sharedPref;
    /**
     * Stays null when the fragment is attached to a context that is not an Activity.
     */
    private Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRateAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preferences are built from the attached activity once the view exists.
        sharedPref = new SharedPref(activity);
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the stored visit count the same way rating does.
                sharedPref.setInt("visitCount", 0);
                dismiss();
            }
        });

        binding.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sharedPref.setInt("visitCount", 0);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The market: scheme points at the details page for the host activity's package
                // name.
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app on the device can open the market: link; just close the dialog.
                }
                dismiss();
            }
        });
    }
}
