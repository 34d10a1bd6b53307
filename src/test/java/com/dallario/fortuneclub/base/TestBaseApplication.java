/*
 * Extends the app's BaseApplication so that every test starts like a fresh process. SoLoader is
 * switched to test mode before the app's own start-up runs. After that, static fields that would
 * otherwise carry over from earlier tests in the same JVM are cleared or reset, and coarse
 * location is granted.
 */
package com.dallario.fortuneclub.base;

import android.Manifest;
import android.support.v4.content.FileProvider;

import com.dallario.fortuneclub.net.NetworkParamsProvider;
import com.facebook.soloader.SoLoader;
import com.umeng.message.PushAgent;

import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The host's Application (Robolectric picks "Test" + the manifest's class): BaseApplication as
 * declared, with SoLoader in its JVM mode, since the host has no Android native libraries and
 * leaves nativeLibraryDir unset. Each test is a fresh process, as on a device: what the app and the
 * libraries keep once per process (the app's system info with app_version, FileProvider's roots
 * under this run's data dir, the push SDK's registration, ButterKnife's pause after a tap) starts
 * anew, although the host keeps classes loaded between tests. The device's user has allowed the
 * app its location (a run that refuses it says so), so no permission screen stands in front of the
 * screens a run opens.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        // Comes before super.onCreate, so it is in force for everything BaseApplication's start-up
        // does.
        SoLoader.setInTestMode();
        super.onCreate();
        // These statics outlive a test because the classes stay loaded, so they are reset here to
        // keep an earlier test's values from being used.
        ReflectionHelpers.setStaticField(NetworkParamsProvider.class, "myParamsProvider", null);
        ReflectionHelpers.setStaticField(PushAgent.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // A tap in an earlier test can leave the debounce flag off; setting it to true lets the
        // first tap of this test through.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Shadows.shadowOf(this).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
