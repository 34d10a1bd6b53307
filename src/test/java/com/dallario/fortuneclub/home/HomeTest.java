/*
 * Tests of the main screen's home tab against the stub server: its counts and texts, where its
 * shortcuts and banner lead, how its menus behave when the home data fail, a new member's home,
 * and the intro video player. home() is public and shared with other test classes as the way into
 * a logged-in, settled main screen with both overlays closed. Reload tests switch the server
 * address with Host.serverDown and restore it with NetParamsManager.setUrl.
 */
package com.dallario.fortuneclub.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.activity.RealNameAuthResultActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.HtmlVideoPlayerActivity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1 the home page and its shortcuts, C6 the intro video player. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    /** Logs in, lets the home page load (it stores the auth and risk state) and closes the main screen's RSA panel and advert. */
    public static MainActivity home(String mobile, String password) throws Exception {
        // Waits until the news list has rows and the loading view is gone, then settles the
        // remaining requests; only then are the panel and advert close buttons tapped, because
        // they are shown by that loading.
        MainActivity main = Host.login(mobile, password);
        ListView news = main.findViewById(R.id.listView);
        Host.waitFor(() -> news.getAdapter().getCount() > 0 && main.findViewById(R.id.layout_progress).getVisibility() == View.GONE);
        Pages.settle();
        Host.tap(main, R.id.tv_close_rsa);
        Host.tap(main, R.id.iv_ad_close);
        return main;
    }

    @Test
    public void homeShowsIndexThenNewsAndItsShortcutsOpenTheirScreens() throws Exception {
        MainActivity main = home("13800138000", "123456");
        Host.screen(main, "C1-home");

        // Four news rows and two activity entries come from the stub data for this member, and the
        // message badge reads 2.
        assertEquals(4, ((ListView) main.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bannerCard).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_introduce_guquan).getVisibility());
        assertEquals(Utils.formatDate(new Date(), "yyyy.MM.dd"), Host.text(main, R.id.tv_date));
        assertEquals(2, ((LinearLayout) main.findViewById(R.id.layout_activity_container)).getChildCount());
        assertEquals("2", Host.text(main, R.id.tv_message_count));

        // night talks, videos, more activities and the risk test open from here in their own tests
        Host.tap(main, R.id.layout_home_menu_real_name_auth);
        Host.next(main, RealNameAuthResultActivity.class);
        // The banner's first child holds its pages; clicking the first page opens an HtmlActivity
        // marked with the source "activity" and that banner's activity id.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        bannerPages.getChildAt(0).performClick();
        HtmlActivity activity = Host.next(main, HtmlActivity.class);
        assertEquals("activity", activity.getIntent().getStringExtra("sourcePage"));
        assertEquals("a1", ((HtmlEntity) activity.getIntent().getSerializableExtra("htmlEntity")).getActivity_id());
        // More news switches the main pager to its third tab, index 2.
        Host.tap(main, R.id.layout_moreNews);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());

        // Scrolling far beyond the 88 dp fade distance must leave the header alpha at 255, fully
        // opaque and not wrapped past the limit.
        main.findViewById(R.id.scroll_view).scrollTo(0, 100000); // far past 88dp: the header stays opaque
        assertEquals(255, main.findViewById(R.id.layout_header).getBackground().getAlpha());
    }

    @Test
    public void aHomeWithoutItsDataStillAnswersItsMenusAndAFailedReloadLeavesNoOldNews() throws Exception {
        Host.server();
        LoginActivity login = Host.loginScreen();
        Host.submitLogin(login, "13800138000", "123456");
        // Waits for the login to finish and start the next screen before the server is taken down,
        // so only the home data fail.
        Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        String server = NetParamsManager.getUrl();
        Host.serverDown(); // the home data do not come
        MainActivity main = Host.next(login, MainActivity.class);
        Pages.settle();
        Host.tap(main, R.id.layout_home_menu_real_name_auth);
        // Without home data the real-name shortcut opens RealNameAuthActivity with authOnly set,
        // and the risk shortcut opens the same screen.
        assertTrue(Host.started(main, RealNameAuthActivity.class).getBooleanExtra("authOnly", false));
        Host.tap(main, R.id.layout_home_menu_risk);
        Host.started(main, RealNameAuthActivity.class);
        Host.tap(main, R.id.layout_home_menu_about_us);
        assertEquals("网络异常", Host.toast());
        Host.tap(main, R.id.layout_home_menu_assets);
        assertEquals("暂无资产配置报告", Host.toast());

        // With the server back, a logoff broadcast reloads four rows; a login broadcast with the
        // server down then leaves the list empty, so a failed reload clears the old rows.
        NetParamsManager.setUrl(server);
        main.sendBroadcast(new Intent("logoff")); // a logout reloads the home
        Pages.settle();
        ListView news = main.findViewById(R.id.listView);
        assertEquals(4, news.getCount());
        Host.serverDown();
        main.sendBroadcast(new Intent("login"));
        Pages.settle();
        assertEquals(0, news.getCount());
    }

    @Test
    public void aNewMembersHomeHasNoBadgeAndNoReport() throws Exception {
        // The second stub member has no unread messages and no asset report.
        MainActivity main = home("13900139000", "654321");

        assertEquals(View.GONE, main.findViewById(R.id.tv_message_count).getVisibility());
        Host.tap(main, R.id.layout_home_menu_assets);
        assertEquals("暂无资产配置报告", Host.toast());
    }

    @Test
    public void anIntroVideoPlaysInThePlayerAndBackClosesIt() throws Exception {
        MainActivity main = home("13800138000", "123456");

        Host.tap(main, R.id.layout_introduce_gushou);
        // peek leaves the intent queued, so Host.next can still start the player from it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("gushou", intent.getStringExtra("type"));
        HtmlVideoPlayerActivity player = Host.next(main, HtmlVideoPlayerActivity.class);
        WebView webView = player.findViewById(R.id.webView);
        // The player's HTML must contain the video path followed directly by a closing quote.
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("/files/intro-fixed.mp4\""));
        Host.screen(player, "C6-video-player");

        Host.tap(player, R.id.layout_back);
        assertTrue(player.isFinishing());
    }
}
