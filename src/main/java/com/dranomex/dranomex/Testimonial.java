package com.dranomex.dranomex;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.databinding.ActivityTestimonialBinding;

/**
 * Shows the testimonials page of the app's site in a WebView, as view.Privacy shows the privacy
 * policy.
 */
public class Testimonial extends AppCompatActivity {

    private ActivityTestimonialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTestimonialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Links followed from the page open inside this WebView rather than in a browser.
        binding.web.setWebViewClient(new WebViewClient());

        // loadUrl starts an asynchronous load; the catch covers only exceptions thrown while
        // starting it.
        try {
            binding.web.loadUrl("https://www.app-site.example/testimonials");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
