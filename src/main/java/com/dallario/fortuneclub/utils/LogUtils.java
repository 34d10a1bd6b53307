/*
 * Sends error messages to logcat, always under the fixed tag club_log.
 */
package com.dallario.fortuneclub.utils;

import android.util.Log;

/**
 * Error log under the app's log tag.
 */
public class LogUtils {

    private static final String TAG = "club_log";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
