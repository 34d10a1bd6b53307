// Stand-in for Tencent Sonic's SonicSessionClient: the app's side of a session, which loads
// the page into its WebView (loadUrl). No cache: requestResource gives null and the diff data
// handed to getDiffData callbacks is null.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {

    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    /** The client's WebView is set up: the bound session has it load the page. */
    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    /** Nothing cached: null lets the WebView fetch the resource itself. */
    public Object requestResource(String url) {
        return null;
    }

    /** Nothing cached, so nothing to store when a page has finished. */
    public void pageFinish(String url) {
    }

    /** Answers at once, on the calling thread, with null: there is no cached page to diff. */
    public void getDiffData(SonicDiffDataCallback callback) {
        callback.callback(null);
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
