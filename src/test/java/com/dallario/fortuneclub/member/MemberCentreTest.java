/*
 * Checks the member tab of the main screen, first for a logged-in member and then after logging
 * out from the settings screen. memberTab and open are public helpers that other tests reuse.
 * memberTab taps the tab and blocks until the fragment shows an amount. open clicks a view in the
 * tab and returns the activity it started. The names, amounts and badge count asserted here follow
 * the member data the server returns for this login.
 */
package com.dallario.fortuneclub.member;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.userinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E1: the member centre, logged in and logged out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberCentreTest {

    /** Opens the member tab of the main screen and waits for the member's data. */
    public static View memberTab(MainActivity main) {
        // Blocks until getIs_release() reports false before tapping, because in release mode the
        // tab set and its indices differ (see MainTest).
        Host.waitFor(() -> !BaseApplication.getIs_release());
        Host.tap(main, R.id.layout_tab_member);
        // Pages.fragment finds the MemberFragment inside the main screen. Its root view is what
        // every lookup below searches.
        View tab = Pages.fragment(main, MemberFragment.class).getView();
        // tv_zaitou is filled only once the member's data has arrived, so non-empty text marks the
        // tab as loaded.
        Host.waitFor(() -> !Host.text(tab, R.id.tv_zaitou).isEmpty());
        return tab;
    }

    /** Taps a view of the member tab and returns the screen it opens. */
    public static <T extends Activity> T open(MainActivity main, View tab, int id, Class<T> expected) {
        tab.findViewById(id).performClick();
        // Lets queued work run so the click's started activity is recorded before Host.next looks
        // for it.
        Host.idle();
        return Host.next(main, expected);
    }

    @Test
    public void memberCentreShowsProfileAmountsBannerManagerMenuAndBadge() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        View tab = memberTab(main);

        assertEquals("张伟", Host.text(tab, R.id.tv_name));
        assertEquals("3900000.00", Host.text(tab, R.id.tv_zaitou));
        assertEquals("157000.00", Host.text(tab, R.id.tv_leiji));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_bg_money).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_menu).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bannerCard).getVisibility());
        assertEquals("李明", Host.text(tab, R.id.tv_manger_name));
        assertEquals("liming_wealth", Host.text(tab, R.id.tv_weixin));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_message_count).getVisibility());
        assertEquals("2", Host.text(tab, R.id.tv_message_count));
        Host.screen(main, "E1-member");

        // The banner's first child is taken as the page container and its first child as the first
        // page. Clicking that page must start HtmlActivity with sourcePage "activity".
        ViewGroup pages = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent banner = Host.started(main, HtmlActivity.class);
        assertEquals("activity", banner.getStringExtra("sourcePage"));
        assertTrue(((HtmlEntity) banner.getSerializableExtra("htmlEntity")).getUrl().endsWith("/wap/activity/a2"));
    }

    @Test
    public void afterLogoutTheMemberCentreShowsTheLoggedOutView() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        View tab = memberTab(main);

        UserInfoActivity settings = open(main, tab, R.id.iv_settings, UserInfoActivity.class);
        Host.tap(settings, R.id.tv_logout);
        Host.confirm();
        // Logout goes through a confirm dialog and finishes the settings screen afterwards, hence
        // the wait.
        Host.waitFor(settings::isFinishing);
        // The tab view captured before logout is still the one read below, so returning to main
        // must refresh it in place.
        Host.returnTo(main);

        assertEquals("未登录", Host.text(tab, R.id.tv_name));
        // Once logged out, the amounts become empty text, not zero.
        assertEquals("", Host.text(tab, R.id.tv_zaitou));
        assertEquals("", Host.text(tab, R.id.tv_leiji));
        assertEquals(View.GONE, tab.findViewById(R.id.layout_manager).getVisibility());
        Host.screen(main, "E1-member-logged-out");
        // Host.next also checks that the logged-out member tab led main to start LoginActivity.
        Host.next(main, LoginActivity.class);
    }
}
