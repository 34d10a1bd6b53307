package com.dallario.fortuneclub.base;

import com.facebook.soloader.SoLoader;

/**
 * The host's Application (Robolectric picks "Test" + the manifest's class): BaseApplication as
 * declared, with SoLoader in its JVM mode, since the host has no Android native libraries and
 * leaves nativeLibraryDir unset.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
