/*
 * Exercises the points home: the balance line, the hot-goods grid and slots, and the daily
 * sign-in. It covers a member, a logged-out user and a failing server. pointsHome starts the
 * activity from an Intent and returns once the grid holds rows; GoodsListTest reuses it to reach
 * the goods list. The sign-in test opens the page a second time to check that the signed state
 * comes from the server. The failure test keeps the server address from NetParamsManager and puts
 * it back with setUrl after serverDown.
 */
package com.dallario.fortuneclub.member.integral.index;

import android.content.Intent;
import android.widget.GridView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.net.NetParamsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E5: the points home and the daily sign-in (nothing in the app hosts its way in: started from an Intent). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IntegralIndexTest {

    /** Opens the points home and waits for its data. */
    public static IntegralIndexActtivity pointsHome() {
        IntegralIndexActtivity points = Host.start(new Intent(BaseApplication.getInstance(), IntegralIndexActtivity.class));
        // The tests assert the balance and the sign label right after this returns, so they rely
        // on those having loaded along with the grid.
        Host.waitFor(() -> ((GridView) points.findViewById(R.id.gridView)).getCount() > 0);
        return points;
    }

    @Test
    public void signInGivesPointsOnceADay() throws Exception {
        Host.login("13800138000", "123456");
        IntegralIndexActtivity points = pointsHome();
        assertEquals("我的积分:120", Host.text(points, R.id.tv_integral));
        assertEquals(4, ((GridView) points.findViewById(R.id.gridView)).getCount());
        Host.screen(points, "E5-points-home");

        // four goods are hot on the server: the three slots show the first three, and each opens its own
        int[] titles = {R.id.tv_hot_goods_1_title, R.id.tv_hot_goods_2_title, R.id.tv_hot_goods_3_title};
        int[] slots = {R.id.layout_hot_goods_single, R.id.layout_hot_goods_double_first, R.id.layout_hot_goods_double_second};
        String[] names = {"蓝牙耳机", "保温杯", "咖啡券"};
        // Slot i shows name i and opens good g(i+1) with the logged-in /1001 suffix, so slot 0
        // opens /wap/goods/g1/1001 and slot 2 opens /wap/goods/g3/1001.
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], Host.text(points, titles[i]));
            Host.tap(points, slots[i]);
            HtmlEntity good = (HtmlEntity) Host.started(points, HtmlActivity.class).getSerializableExtra("htmlEntity");
            assertTrue(good.getUrl().endsWith("/wap/goods/g" + (i + 1) + "/1001"));
        }

        Host.tap(points, R.id.layout_sign);
        Host.waitFor(() -> points.findViewById(R.id.layout_sign_success).isShown());
        assertEquals("+5", Host.text(points, R.id.tv_sign_integral));
        assertFalse(Host.text(points, R.id.tv_sentence).isEmpty());
        // Signing adds the +5 shown in the success layout to the balance of 120, giving 125.
        assertEquals("我的积分:125", Host.text(points, R.id.tv_integral));
        assertEquals("今日已签到", Host.text(points, R.id.tv_sign));
        Host.screen(points, "E5-signed");
        Host.tap(points, R.id.tv_ok);
        assertFalse(points.findViewById(R.id.layout_sign_success).isShown());
        // A second tap on the same day is answered with a toast alone.
        Host.tap(points, R.id.layout_sign);
        assertEquals("今日已签到", Host.toast());

        // a later visit the same day: the server says signed, and a tap asks nothing more
        IntegralIndexActtivity later = pointsHome();
        assertEquals("今日已签到", Host.text(later, R.id.tv_sign));
        assertEquals("我的积分:125", Host.text(later, R.id.tv_integral));
        Host.tap(later, R.id.layout_sign);
        assertEquals("今日已签到", Host.toast());
        assertFalse(later.findViewById(R.id.layout_sign_success).isShown());
    }

    @Test
    public void loggedOutThePointsHomeAsksToLogIn() throws Exception {
        Host.server();
        IntegralIndexActtivity points = pointsHome();
        // Logged out, the balance line carries a login prompt instead of a number, and tapping
        // that line opens LoginActivity.
        assertEquals("我的积分：请登录", Host.text(points, R.id.tv_integral));

        Host.tap(points, R.id.layout_sign);
        assertEquals("请登录后进行签到", Host.toast());
        Host.tap(points, R.id.tv_integral);
        Host.next(points, LoginActivity.class);
    }

    @Test
    public void afterAFailedLoadThePageStaysUsable() throws Exception {
        Host.login("13800138000", "123456");
        // The working address is kept here so it can be restored after serverDown.
        String server = NetParamsManager.getUrl();
        Host.serverDown();
        IntegralIndexActtivity points = Host.start(new Intent(BaseApplication.getInstance(), IntegralIndexActtivity.class));
        Pages.settle();
        assertEquals("服务器异常，请稍后重试", Host.toast());
        // The failed load still hides the progress layout.
        assertFalse(points.findViewById(R.id.layout_progress).isShown());

        // signing in still works without the page's data
        NetParamsManager.setUrl(server);
        Host.tap(points, R.id.layout_sign);
        Host.waitFor(() -> points.findViewById(R.id.layout_sign_success).isShown());
        assertEquals("+5", Host.text(points, R.id.tv_sign_integral));

        // a reload after a login that fails leaves no goods to tap
        GridView grid = points.findViewById(R.id.gridView);
        // A "login" broadcast makes the page reload; with the server back, this fills the grid
        // with 4 goods.
        points.sendBroadcast(new Intent("login"));
        Host.waitFor(() -> grid.getCount() == 4);
        Host.serverDown();
        points.sendBroadcast(new Intent("login"));
        Pages.settle();
        // The failed reload leaves the grid empty rather than keeping the 4 goods from before.
        assertEquals(0, grid.getCount());
    }
}
