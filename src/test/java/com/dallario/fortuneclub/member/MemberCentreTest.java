package com.dallario.fortuneclub.member;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.userinfo.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1: the member centre, logged in and logged out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberCentreTest {

    /** Opens the member tab of the main screen and waits for the member's data. */
    public static View memberTab(MainActivity main) {
        Host.waitFor(() -> !BaseApplication.getIs_release());
        Host.tap(main, R.id.layout_tab_member);
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberFragment) {
                tab = f.getView();
            }
        }
        View view = tab;
        Host.waitFor(() -> !text(view, R.id.tv_zaitou).isEmpty());
        return tab;
    }

    /** Taps a view of the member tab and returns the screen it opens. */
    public static <T extends Activity> T open(MainActivity main, View tab, int id, Class<T> expected) {
        tab.findViewById(id).performClick();
        Host.idle();
        return Host.next(main, expected);
    }

    /** Closes the main screen's RSA panel and advert, so that pictures show the tab. */
    public static void clearOverlays(MainActivity main) {
        Host.tap(main, R.id.tv_close_rsa);
        if (main.findViewById(R.id.layout_ad).isShown()) {
            Host.tap(main, R.id.iv_ad_close);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void memberCentreShowsProfileAmountsBannerManagerMenuAndBadge() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        View tab = memberTab(main);

        assertEquals("张伟", text(tab, R.id.tv_name));
        assertEquals("3900000.00", text(tab, R.id.tv_zaitou));
        assertEquals("157000.00", text(tab, R.id.tv_leiji));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_bg_money).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_menu).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.bannerCard).getVisibility());
        assertEquals("李明", text(tab, R.id.tv_manger_name));
        assertEquals("liming_wealth", text(tab, R.id.tv_weixin));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_message_count).getVisibility());
        assertEquals("2", text(tab, R.id.tv_message_count));
        clearOverlays(main);
        Host.screen(main, "E1-member");

        ViewGroup pages = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("activity", banner.getStringExtra("sourcePage"));
        assertTrue(((HtmlEntity) banner.getSerializableExtra("htmlEntity")).getUrl().endsWith("/wap/activity/a2"));
    }

    @Test
    public void afterLogoutTheMemberCentreShowsTheLoggedOutView() throws Exception {
        // Host.login's steps, keeping the main screen's controller so that it can come back after settings.
        Host.server();
        Activity splash = Host.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        LoginActivity login = Host.next(splash, LoginActivity.class);
        Host.type(login, R.id.et_phonenumber, "13800138000");
        Host.type(login, R.id.et_pwd, "123456");
        Host.tap(login, R.id.iv_policy_check);
        Host.tap(login, R.id.tv_login);
        Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        MainActivity main = controller.get();
        View tab = memberTab(main);

        UserInfoActivity settings = open(main, tab, R.id.iv_settings, UserInfoActivity.class);
        Host.tap(settings, R.id.tv_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(settings::isFinishing);
        controller.pause().resume();

        assertEquals("未登录", text(tab, R.id.tv_name));
        assertEquals("", text(tab, R.id.tv_zaitou));
        assertEquals("", text(tab, R.id.tv_leiji));
        assertEquals(View.GONE, tab.findViewById(R.id.layout_manager).getVisibility());
        clearOverlays(main);
        Host.screen(main, "E1-member-logged-out");
        Host.next(main, LoginActivity.class);
    }
}
