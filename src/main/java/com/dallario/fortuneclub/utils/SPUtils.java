/*
 * Stores and reads a message count and a message URL through BaseApplication's key-value methods
 * under two fixed keys, and hands out one shared instance from getInstance.
 */
package com.dallario.fortuneclub.utils;

import com.dallario.fortuneclub.base.BaseApplication;

public class SPUtils {

    private static final String SP_MESSAGE_COUNT = "sp_message_count";
    private static final String SP_MESSAGE_URL = "sp_message_url";

    private SPUtils() {

    }

    public static SPUtils getInstance() {
        return InstanceHolder.instance;
    }

    public void setMsgCount(int msgCount) {
        BaseApplication.getInstance().putSpValue(SP_MESSAGE_COUNT, msgCount);
    }

    public int getMsgCount() {
        return BaseApplication.getInstance().getSpIntValue(SP_MESSAGE_COUNT);
    }

    public void setMsgUrl(String url) {
        BaseApplication.getInstance().putSpValue(SP_MESSAGE_URL, url);
    }

    public String getMsgUrl() {
        return BaseApplication.getInstance().getSpStringValue(SP_MESSAGE_URL);
    }

    /**
     * Holder idiom: this class is loaded, and the single instance built, only on the first
     * getInstance call, and class loading makes that thread-safe without locks.
     */
    private static final class InstanceHolder {
        static final SPUtils instance = new SPUtils();
    }
}
