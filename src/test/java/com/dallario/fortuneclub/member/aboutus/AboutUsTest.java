/*
 * Opens the about-us screen from the settings of a logged-in member and checks its title and the
 * page loaded into its WebView.
 */
package com.dallario.fortuneclub.member.aboutus;

import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.userinfo.UserInfoActivity;
import com.dallario.fortuneclub.userinfo.UserInfoTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E8: about us, from the settings, shows the member centre's introduce_url. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutUsTest {

    @Test
    public void aboutUsLoadsTheIntroducePage() throws Exception {
        // UserInfoTest.settings takes the logged-in main screen and returns the settings screen it
        // opened.
        UserInfoActivity settings = UserInfoTest.settings(Host.login("13800138000", "123456"));
        Host.tap(settings, R.id.layout_about_us);
        AboutUsActivity about = Host.next(settings, AboutUsActivity.class);

        assertEquals("关于我们", Host.text(about, R.id.tv_title));
        // The WebView is found as the first child of the container FrameLayout, so any view added
        // ahead of it would break this cast.
        WebView page = (WebView) ((FrameLayout) about.findViewById(R.id.container)).getChildAt(0);
        // Only the end of the path is compared, so the check holds whatever host the server runs
        // on.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/wap/about"));
        Host.screen(about, "E8-about-us");
    }
}
