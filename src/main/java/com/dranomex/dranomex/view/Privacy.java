/*
 * Shows the privacy policy page in a WebView and hides the loading indicator once the page has
 * finished loading.
 */
package com.dranomex.dranomex.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dranomex.dranomex.R;

public class Privacy extends AppCompatActivity  {

    WebView webView;
    TextView textView;
    Button btnLoad;
    ProgressBar loader;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        webView = findViewById(R.id.webView);
        loader = findViewById(R.id.loader);

        try
        {
            // The client is attached after loadUrl is called; page loading runs asynchronously, so
            // onPageFinished still reaches the client set below.
            webView.loadUrl("https://www.app-site.example/privacy-policy");
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loader.setVisibility(View.GONE);
            }
        });

    }

}
