/*
 * Simulates tapped pushes by handing a UMessage with custom JSON straight to the app's
 * notification click handler, then follows the screens it starts. processEnded() empties the
 * process list so the app counts as not running. A push then starts SplashActivity, which enters
 * MainActivity, which opens the target. When the processes are left in place, the handler starts
 * the target directly. describe() turns each target intent into one string, so a table of pushes
 * can list the expected screen, page and sourcePage.
 */
package com.dallario.fortuneclub.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.login.SplashActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockTest;
import com.dallario.fortuneclub.net.NetworkParamsProvider;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Collections;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B3: a tapped push ({ty, id, url} in its custom JSON) opens its target, with the app running or started by it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {

    /**
     * The app whose started activities the shadows record; every intent checked here is read from
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL returned by StubServer.start(). tapped() prefixes it to push URLs and describe()
     * strips it again, so a test must set it before calling either.
     */
    private String server;

    @Test
    public void aPushedArticleStartsTheAppAndOpensWithItsShareData() throws Exception {
        Host.login("13800138000", "123456");
        server = StubServer.start();
        processEnded();
        tapped("article", "1", "wap/article/1/show");

        MainActivity entered = Host.next(started(SplashActivity.class), MainActivity.class);
        HtmlActivity article = Host.next(entered, HtmlActivity.class);
        // Main is finishing by the time the article is open.
        assertTrue(entered.isFinishing());
        // The share title arrives from the server after the page opens, hence the wait.
        Host.waitFor(() -> "六月市场展望：结构性机会仍在".equals(shareTitle(article)));
        Host.screen(article, "B3-pushed-article");

        tapped("article", "99", "wap/article/99/show"); // an article the server no longer has
        HtmlActivity gone = Host.next(Host.next(started(SplashActivity.class), MainActivity.class), HtmlActivity.class);
        Pages.settle();
        // For an article the server lacks, the share title stays at the default text.
        assertEquals("我发现了一条非常有价值的新闻，赶快来看一下！", shareTitle(gone));
    }

    @Test
    public void aPushedArticleOpensAfterTheGestureLockIsDrawnRight() throws Exception {
        Host.login("13800138000", "123456");
        // The stored lock matches the points 0, 1, 2 and 5 drawn below, and the lock screen must
        // come before the push is routed.
        BaseApplication.setGestureLock("000-000&000-001&000-002&001-002");
        BaseApplication.setNeedGestureLock(true);
        server = StubServer.start();
        processEnded();
        tapped("article", "1", "wap/article/1/show");

        GestureLockActivity lock = Host.next(started(SplashActivity.class), GestureLockActivity.class);
        GestureLockTest.draw(lock, 0, 1, 2, 5);
        MainActivity entered = Host.next(lock, MainActivity.class);
        assertEquals("HtmlActivity wap/article/1/show dongTaiXiangQing", describe(Host.started(entered, HtmlActivity.class)));
    }

    @Test
    public void eachPushTypeOpensItsTargetWhetherTheAppRunsOrNot() throws Exception {
        Host.login("13800138000", "123456");
        server = StubServer.start();
        // The financial target's URL carries today's date and this device's imei, so its expected
        // form is built here.
        String date = LocalDate.now().toString(), imei = NetworkParamsProvider.getInstance().getSystemInfo().imei;
        // Each row holds ty, id, url and the expected describe() string. An empty url is sent
        // empty rather than prefixed with the server.
        String[][] pushes = {
                {"article", "1", "wap/article/1/show", "HtmlActivity wap/article/1/show dongTaiXiangQing"},
                {"product", "p1", "", "ProductDetailsActivity p1 null"},
                {"card", "w1", "wap/welfare", "HtmlActivity wap/welfare/VIP0001 fuLiXiangQing"},
                {"user", "", "", "MyInvestmentActivity null null"},
                {"financial", date, "wap/financial/" + date, "HtmlActivity wap/financial/" + date + "/" + imei + " financialNews"},
                {"activity", "a1", "wap/activity/a1", "HtmlActivity wap/activity/a1/1001 activity"},
                {"asset", "", "wap/assets/1001", "HtmlActivity wap/assets/1001 null"},
                {"goods", "g1", "wap/goods/g1", "HtmlActivity wap/goods/g1/1001 integralGoods"}};
        for (String[] push : pushes) {
            tapped(push[0], push[1], push[2]);
            // While the process list is left alone, the app counts as running and the handler
            // starts the target itself, so the next started activity is the target.
            Intent target = shadowOf(app).getNextStartedActivity();
            assertEquals(push[3], describe(target));
            Host.start(target);
        }
        // the started app routes each push the same way (the targets opened above are not opened again)
        processEnded();
        for (String[] push : pushes) {
            tapped(push[0], push[1], push[2]);
            Host.next(started(SplashActivity.class), MainActivity.class);
            // After Splash enters Main, the next started activity is the target that Main asked
            // for.
            assertEquals(push[3], describe(shadowOf(app).getNextStartedActivity()));
        }
    }

    /** The app's process is gone (the push SDK wakes a new one): the app no longer counts as running. */
    private void processEnded() {
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.emptyList());
    }

    /** The user taps a delivered push: the push SDK hands it to the click handler the app set. */
    private void tapped(String ty, String id, String url) {
        UMessage message = new UMessage();
        // Values go into the JSON by plain concatenation without escaping, so ty, id and url must
        // hold no quotes or backslashes.
        message.custom = "{\"ty\":\"" + ty + "\",\"id\":\"" + id + "\",\"url\":\"" + (url.isEmpty() ? "" : server + url) + "\"}";
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, message);
    }

    /** Starts the screen the app asked for last, after checking which it is. */
    private <T extends Activity> T started(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Host.start(intent);
    }

    /** The screen a push asked for, as its class, its page (or product) and sourcePage. */
    private String describe(Intent intent) {
        HtmlEntity page = (HtmlEntity) intent.getSerializableExtra("htmlEntity");
        // Page targets are reported without the server prefix, for example wap/article/1/show.
        // Other screens give their productId, which is null for MyInvestmentActivity and prints as
        // null.
        String target = page != null ? page.getUrl().substring(server.length()) : intent.getStringExtra("productId");
        String screen = intent.getComponent().getClassName();
        return screen.substring(screen.lastIndexOf('.') + 1) + " " + target + " " + intent.getStringExtra("sourcePage");
    }

    private static String shareTitle(HtmlActivity page) {
        try {
            // htmlEntity is a private field, so reflection reads it. A missing field becomes an
            // AssertionError that fails the test.
            Field entity = HtmlActivity.class.getDeclaredField("htmlEntity");
            entity.setAccessible(true);
            return ((HtmlEntity) entity.get(page)).getShare_title();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
