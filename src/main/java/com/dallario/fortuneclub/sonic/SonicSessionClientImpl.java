/*
 * Lets a Sonic session load its pages into one bound WebView.
 */
package com.dallario.fortuneclub.sonic;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * Sonic会话客户端：把会话的页面加载到绑定的 WebView
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        // bindWebView must be called before this. extraData is ignored, and only the url is passed
        // to the WebView.
        webView.loadUrl(url);
    }
}
