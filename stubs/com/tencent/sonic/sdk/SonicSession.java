// Stand-in for Tencent Sonic's SonicSession: one page load. When its bound client is ready the
// client loads the URL itself; nothing is cached, so resource requests get null (the WebView
// fetches them).
package com.tencent.sonic.sdk;

public class SonicSession {

    private final String url;
    private SonicSessionClient client;

    SonicSession(String url) {
        this.url = url;
    }

    public void bindClient(SonicSessionClient client) {
        this.client = client;
        client.bindSession(this);
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    void onClientReady() {
        // Always loads from the network, unlike Sonic, whose session may first serve a cached
        // page.
        client.loadUrl(url, null);
    }

    public void destroy() {
        if (client != null) {
            client.bindSession(null);
            client = null;
        }
    }
}
