/*
 * Activity that inflates its form layout through view binding and displays it, adding no other
 * behavior.
 */
package com.dranomex.dranomex.view.activity.pdfFormKundliVarshphal;

import android.os.Bundle;

import com.dranomex.dranomex.databinding.ActivityPdfFormKundliVarshphalBinding;

public class PdfFormKundliVarshphal extends androidx.appcompat.app.AppCompatActivity {

    private ActivityPdfFormKundliVarshphalBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding field stays null until this runs, and its root must exist before
        // setContentView installs it.
        binding = ActivityPdfFormKundliVarshphalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
