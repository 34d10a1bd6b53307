/*
 * Runs before each test's application state is set up. It waits until the app's OkHttp client has
 * no running calls, so replies from the previous test finish on their own threads. Only then does
 * it reset the main looper's queue, dropping whatever those replies posted. If the order were
 * reversed, late callbacks could land in the next test's queue.
 */
package com.dallario.fortuneclub;

import android.os.Looper;

import com.dallario.fortuneclub.net.RetrofitUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;

/**
 * The host's part between two runs: a process ends with its run on a device, but here its replies
 * and image loads may still be on their way. Before the next run is set up they are let arrive and
 * dropped with the run they belong to.
 */
public class PreviousRunDrain implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // The client is read from RetrofitUtils' private static field "client", since the app
        // holds it there.
        OkHttpClient client = ReflectionHelpers.getStaticField(RetrofitUtils.class, "client");
        // This poll does not idle the main looper, so the callbacks stay queued until the reset
        // below discards them.
        Host.waitForOtherThreads(() -> client.dispatcher().runningCallsCount() == 0);
        if (Looper.getMainLooper() != null) { // null before the first run
            ShadowPausedMessageQueue queue = Shadow.extract(Looper.getMainLooper().getQueue());
            queue.reset();
        }
    }
}
