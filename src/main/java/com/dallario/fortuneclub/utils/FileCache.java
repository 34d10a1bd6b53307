/*
 * A lazily created singleton that empties the app's cache directories. The holder class is
 * initialized only on the first getInstance call, and class initialization creates the instance
 * exactly once.
 */
package com.dallario.fortuneclub.utils;

import com.dallario.fortuneclub.base.BaseApplication;

/**
 * 应用缓存
 */
public class FileCache {

    private FileCache() {

    }

    public static FileCache getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 清除应用的内部和外部缓存目录
     */
    public void clearAllCache() {
        Utils.clearDir(BaseApplication.getCustomTinkerApplication().getCacheDir());
        // getExternalCacheDir can return null when shared storage is unavailable.
        Utils.clearDir(BaseApplication.getCustomTinkerApplication().getExternalCacheDir());
    }

    private static final class InstanceHolder {
        static final FileCache instance = new FileCache();
    }
}
