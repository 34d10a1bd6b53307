/*
 * Tests for GuideActivity started by Intent. At start it sends a device record to the stub server,
 * then shows three pages whose last one holds the enter button, which routes to login or to main
 * depending on whether Host.login ran first. guide() starts the screen through Host.start. The
 * first test builds it with an ActivityController instead, so it can replay the user leaving the
 * app and coming back.
 */
package com.dallario.fortuneclub.guide;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A14: GuideActivity (nothing in the app opens it: started by an Intent) pages, reports the device, enters login or main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideTest {

    private static GuideActivity guide() {
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
    }

    /** The last page's button. */
    private static View enter(GuideActivity guide) {
        // Checks the page count is three, jumps to the last page without animation, and idles so
        // that page's view is attached before its button is looked up.
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        Host.idle();
        GuideFragment last = (GuideFragment) ((GuideAdapter) pager.getAdapter()).getItem(2);
        return last.getView().findViewById(R.id.tv_inApp);
    }

    @Test
    public void guideReportsTheDeviceAndEntersLogin() throws Exception {
        // The stub server has to be running before the activity is built, because the device
        // report is sent while the activity starts up.
        Host.server();
        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)).setup();
        GuideActivity guide = controller.get();
        // Polls until some device record carries device_model, then reads the last record, the
        // newest one.
        Host.waitFor(() -> Pages.records("devices").toString().contains("device_model"));
        JsonArray devices = Pages.records("devices");
        JsonObject device = devices.get(devices.size() - 1).getAsJsonObject();
        assertEquals("official", device.get("channel").getAsString());
        assertEquals(Build.MODEL, device.get("device_model").getAsString());
        assertEquals(Build.VERSION.RELEASE, device.get("system_version").getAsString());

        ViewPager pager = guide.findViewById(R.id.viewPager);
        GuideFragment first = (GuideFragment) ((GuideAdapter) pager.getAdapter()).getItem(0);
        // The enter button is hidden on the first page.
        assertEquals(View.GONE, first.getView().findViewById(R.id.tv_inApp).getVisibility());
        controller.pause().stop().restart().start().resume(); // the user leaves the app and comes back
        // After the lifecycle replay the first page's container still has exactly one child, so
        // coming back does not add its content a second time.
        assertEquals(1, ((ViewGroup) first.getView().findViewById(R.id.layout_guide_container)).getChildCount());
        Host.screen(guide, "A14-guide-1");
        View enter = enter(guide);
        assertEquals(View.VISIBLE, enter.getVisibility());
        Host.screen(guide, "A14-guide-3");
        enter.performClick();
        // Login is opened with isFromSplash set, and the guide finishes itself.
        assertTrue(Host.next(guide, LoginActivity.class).getIntent().getBooleanExtra("isFromSplash", false));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loggedInUserEntersMain() throws Exception {
        // Logging in first makes the same button go to the main screen instead of login.
        Host.login("13800138000", "123456");
        GuideActivity guide = guide();
        enter(guide).performClick();
        Host.next(guide, MainActivity.class);
        assertTrue(BaseApplication.getIsLogin());
    }
}
