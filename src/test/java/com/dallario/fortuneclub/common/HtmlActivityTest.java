/*
 * Tests the in-app web page. The first test opens a news item, then checks what the page's
 * JavaScript bridge does: the token, the network type, the share board, dialing, a broadcast,
 * login and going back. The second test shares to WeChat, first without it installed and then with
 * it. Points are awarded once per item, and the server's share log and member points are read back
 * afterwards. Both tests first open the main screen through HomeTest.home.
 */
package com.dallario.fortuneclub.common;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C2 a web page and its bridge `android`, C7 sharing it to WeChat with the share log and points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HtmlActivityTest {

    static HtmlActivity openNews(MainActivity main, int position) {
        ListView news = main.findViewById(R.id.listView);
        // Clicking by position with a null view works because the list's item listener only uses
        // the position.
        news.performItemClick(null, position, position);
        return Host.next(main, HtmlActivity.class);
    }

    @Test
    public void aNewsItemOpensItsPageThroughSonicAndTheBridgeAnswersThePage() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        HtmlActivity page = openNews(main, 0);
        WebView webView = page.findViewById(R.id.webView);

        assertEquals("资讯详情", Host.text(page, R.id.tv_title));
        // StubServer.start() returns the URL the server already runs on, so it can be used to
        // build the expected address.
        assertEquals(StubServer.start() + "wap/article/1/show", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_progress).getVisibility());
        Pages.loaded(page);
        assertEquals(View.GONE, page.findViewById(R.id.layout_progress).getVisibility());
        Host.screen(page, "C2-news-page");

        Pages.js(webView, "getToken");
        assertEquals("javascript:apiToken('" + BaseApplication.getLoginInfo().getToken() + "')", shadowOf(webView).getLastLoadedUrl());
        Pages.js(webView, "getNetType");
        // The network type comes back as 1 or 2, so the test accepts either.
        assertTrue(shadowOf(webView).getLastLoadedUrl().matches("javascript:appCallFn\\([12]\\)"));
        Pages.js(webView, "share");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_share).getVisibility());
        Pages.js(webView, "call", "13700137000");
        assertEquals("tel:13700137000", Pages.started(page, Intent.ACTION_DIAL).getDataString());
        Pages.js(webView, "reloadHomeScore");
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the most recent broadcast is checked, since earlier screens may have sent others.
        assertEquals("integralUpdateData", sent.get(sent.size() - 1).getAction());
        Pages.js(webView, "login");
        assertEquals("activityHtml", Host.next(page, LoginActivity.class).getIntent().getStringExtra("from"));
        Pages.js(webView, "goBack");
        assertTrue(page.isFinishing());
    }

    @Test
    public void sharingToWeChatLogsTheShareAndGivesPointsOncePerItem() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        HtmlActivity page = openNews(main, 0);
        Pages.loaded(page);

        Host.tap(page, R.id.iv_right);
        Host.tap(page, R.id.layout_weixin);
        assertEquals("未安装微信客户端", Host.toast());
        // Without WeChat installed the app shows a toast and starts nothing.
        assertNull(shadowOf(page).getNextStartedActivity());

        Pages.installWeChat();
        Host.tap(page, R.id.iv_right);
        Host.screen(page, "C7-share-board");
        Host.tap(page, R.id.layout_weixin);
        Intent toWeChat = Pages.started(page, Intent.ACTION_SEND);
        assertEquals("com.tencent.mm", toWeChat.getPackage());
        assertTrue(toWeChat.getStringExtra(Intent.EXTRA_TEXT).endsWith("/wap/article/1/share/share/chat"));
        // The points come from returning to the page, so the test lets the share's requests settle
        // before the resume.
        Pages.settle();
        Host.returnTo(page);
        assertEquals("积分+10", Host.toast());

        // A second share of the same item goes to the moments channel and gets a plain success
        // toast, with no points.
        Host.tap(page, R.id.layout_wxcircle);
        Pages.started(page, Intent.ACTION_SEND);
        Pages.settle();
        Host.returnTo(page);
        assertEquals("分享成功", Host.toast());

        ((LinearLayout) main.findViewById(R.id.layout_activity_container)).getChildAt(0).performClick();
        HtmlActivity activity = Host.next(main, HtmlActivity.class);
        Pages.loaded(activity);
        Host.tap(activity, R.id.layout_weixin);
        Pages.settle();
        Host.returnTo(activity);
        assertEquals("积分+10", Host.toast());

        // Two +10 awards, one per item, make up 20 of this total.
        assertEquals(140, Pages.member("13800138000").get("points").getAsInt());
        // Three shares were logged, in order: the chat share and the "discovers" share of the news
        // item, then the chat share of activity a1.
        assertEquals(3, Pages.records("share_logs").size());
        JsonObject last = Pages.records("share_logs").get(2).getAsJsonObject();
        assertEquals("a1", last.get("activity_id").getAsString());
        assertEquals("chat", last.get("channel").getAsString());
        assertEquals("discovers", Pages.records("share_logs").get(1).getAsJsonObject().get("channel").getAsString());
    }
}
