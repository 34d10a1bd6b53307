/*
 * Runs under Robolectric with native graphics, so the launched activity can be drawn to an image
 * file.
 */
package com.dallario.fortuneclub;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the stand-in server, then the app as Android starts it: the
 * Application from the manifest, then the launcher activity. What shows goes to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Asserts nothing. It fails only if one of the Host calls throws. It prints what Host.server()
     * returns and the path of the file that Host.screen writes for the activity from
     * Host.launch().
     */
    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + Host.server());
        Activity activity = Host.launch();
        System.out.println("screen: " + Host.screen(activity, "start").getAbsolutePath());
    }
}
