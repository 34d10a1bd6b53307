// Stand-in for Tencent Sonic's SonicRuntime: what the app supplies to the engine. Of it the
// stand-in uses only the log sink; with no cache it needs no Context.
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    /**
     * The context is dropped, unlike Sonic, whose runtime keeps it for getContext().
     */
    public SonicRuntime(Context context) {
    }

    /** level is an android.util.Log priority. */
    public abstract void log(String tag, int level, String message);
}
