// Stand-in for Tencent Sonic's SonicRuntime: what the app supplies to the engine (its Context
// and a log sink).
package com.tencent.sonic.sdk;

import android.content.Context;

public abstract class SonicRuntime {

    protected final Context context;

    public SonicRuntime(Context context) {
        this.context = context;
    }

    /** level is an android.util.Log priority. */
    public abstract void log(String tag, int level, String message);
}
