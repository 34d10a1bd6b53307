// Stand-in for Tencent Sonic's SonicEngine: one instance per process, made with
// createInstance(); createSession() gives a session for an http(s) URL and null otherwise.
package com.tencent.sonic.sdk;

import android.net.Uri;
import android.util.Log;

public class SonicEngine {

    private static final String TAG = "SonicEngine";
    private static SonicEngine instance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    /**
     * The config is ignored here, unlike Sonic, whose engine keeps it for its session and cache
     * settings.
     */
    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static synchronized boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static synchronized SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine.createInstance() has not been called");
        }
        return instance;
    }

    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        String scheme = url == null ? null : Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            runtime.log(TAG, Log.WARN, "no session for " + url);
            return null;
        }
        runtime.log(TAG, Log.INFO, "session for " + url);
        return new SonicSession(url);
    }
}
