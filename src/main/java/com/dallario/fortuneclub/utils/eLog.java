/*
 * Wraps android.util.Log at the same five levels, each with message-only, tag-and-message and
 * tag-message-throwable overloads, and gates every call on isDebug. Because isDebug is fixed to
 * false, none of these methods writes anything.
 */
package com.dallario.fortuneclub.utils;

import android.util.Log;

public class eLog {

    /**
     * The message-only overloads log under an empty tag.
     */
    public final static void v(String msg) {
        if (isDebug()) {
            Log.v("", msg);
        }
    }

    public final static void v(String tag, String msg) {
        if (isDebug()) {
            Log.v(tag, msg);
        }
    }

    /**
     * The throwable overloads pass the exception on to Log so its stack trace is written with the
     * message.
     */
    public final static void v(String tag, String msg, Throwable tr) {
        if (isDebug()) {
            Log.v(tag, msg, tr);
        }
    }

    public final static void d(String msg) {
        if (isDebug()) {
            Log.d("", msg);
        }
    }

    public final static void d(String tag, String msg) {
        if (isDebug()) {
            Log.d(tag, msg);
        }
    }

    public final static void d(String tag, String msg, Throwable tr) {
        if (isDebug()) {
            Log.d(tag, msg, tr);
        }
    }

    public final static void i(String msg) {
        if (isDebug()) {
            Log.i("", msg);
        }
    }

    public final static void i(String tag, String msg) {
        if (isDebug()) {
            Log.i(tag, msg);
        }
    }

    public final static void i(String tag, String msg, Throwable tr) {
        if (isDebug()) {
            Log.i(tag, msg, tr);
        }
    }

    public final static void w(String msg) {
        if (isDebug()) {
            Log.w("", msg);
        }
    }

    public final static void w(String tag, String msg) {
        if (isDebug()) {
            Log.w(tag, msg);
        }
    }

    public final static void w(String tag, String msg, Throwable tr) {
        if (isDebug()) {
            Log.w(tag, msg, tr);
        }
    }

    public final static void e(String msg) {
        if (isDebug()) {
            Log.e("", msg);
        }
    }

    public final static void e(String tag, String msg) {
        if (isDebug()) {
            Log.e(tag, msg);
        }
    }

    public final static void e(String tag, String msg, Throwable tr) {
        if (isDebug()) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * Single switch for all logging in this class; it returns a constant false, so every call here
     * does nothing until this value is changed.
     */
    public final static boolean isDebug() {
        return false;
    }
}
