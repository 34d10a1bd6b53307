/*
 * Hosts one web page inside the base activity's container. The WebView is created in code and
 * released when the activity is destroyed.
 */
package com.dallario.fortuneclub.member.aboutus;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.CustomActivity;

/**
 * 关于我们：shows the page given in the "introduce_url" extra in a WebView under the title bar.
 */
public class AboutUsActivity extends CustomActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("关于我们");

        webView = new WebView(this);
        ((FrameLayout) findViewById(R.id.container)).addView(webView);
        // JavaScript and DOM storage are switched on before loading, so the page's scripts run
        // from the first request.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("introduce_url"));
    }

    @Override
    protected void onDestroy() {
        // Frees the WebView's resources; it must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
