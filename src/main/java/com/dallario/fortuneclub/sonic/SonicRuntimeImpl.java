/*
 * Gives Sonic's runtime a logger that passes the level, tag and message straight to Log.println.
 */
package com.dallario.fortuneclub.sonic;

import android.content.Context;
import android.util.Log;

import com.tencent.sonic.sdk.SonicRuntime;

/**
 * Sonic运行环境：日志写入 Logcat
 */
public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void log(String tag, int level, String message) {
        // level must be an android.util.Log priority, such as Log.DEBUG.
        Log.println(level, tag, message);
    }
}
