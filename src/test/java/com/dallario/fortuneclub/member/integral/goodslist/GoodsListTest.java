/*
 * Drives the all-goods screen under Robolectric and checks what it shows and which page each row
 * opens. names reads every row title from the adapter. choose opens a class or sort panel, clicks
 * one entry and waits for the reloaded list. The first test enters logged in from the points home.
 * The second starts the screen straight from an Intent after Host.server(), with no login, and
 * chains the filter, both sorts, a row tap and an empty class on one screen.
 */
package com.dallario.fortuneclub.member.integral.goodslist;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.member.integral.index.IntegralIndexActtivity;
import com.dallario.fortuneclub.member.integral.index.IntegralIndexTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E6: all goods, from the points home, with class filter, price sort, paging and empty state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsListTest {

    /**
     * Each row is built through the adapter with no recycled view, so titles are read for rows
     * scrolled off screen too; the result keeps list order.
     */
    static List<String> names(GoodsListActivity goods) {
        ListView list = goods.findViewById(R.id.listView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(Host.text(row, R.id.tv_title));
        }
        return names;
    }

    /** Opens a choice panel, picks the entry at position and waits for the new list. */
    static void choose(GoodsListActivity goods, int button, int panel, int position, int expectedCount) {
        Host.tap(goods, button);
        ListView choices = goods.findViewById(panel);
        // The entry's position is passed as both the click position and its id.
        choices.performItemClick(choices.getAdapter().getView(position, null, choices), position, position);
        // Re-sorting the same four goods leaves the count at 4 before and after, so the wait also
        // requires the refresh layout to be hidden.
        Host.waitFor(() -> ((ListView) goods.findViewById(R.id.listView)).getCount() == expectedCount
                && !goods.findViewById(R.id.layout_refresh).isShown());
    }

    @Test
    public void allGoodsPageOnAndOpenAGood() throws Exception {
        Host.login("13800138000", "123456");
        IntegralIndexActtivity points = IntegralIndexTest.pointsHome();
        Host.tap(points, R.id.layout_more_goods);
        GoodsListActivity goods = Host.next(points, GoodsListActivity.class);
        ListView list = goods.findViewById(R.id.listView);
        // 12 goods sit on the server: the first page holds 10, and selecting row 9 brings in the
        // last 2.
        Host.waitFor(() -> list.getCount() == 10);
        list.setSelection(9);
        Host.waitFor(() -> list.getCount() == 12);
        list.setSelection(0);
        Host.screen(goods, "E6-goods");

        Pages.tapRow(goods, 0);
        HtmlEntity good = (HtmlEntity) Host.started(goods, HtmlActivity.class).getSerializableExtra("htmlEntity");
        // Logged in, the link carries the /1001 suffix after the good's id.
        assertTrue(good.getUrl().endsWith("/wap/goods/g1/1001"));
    }

    @Test
    public void classFilterPriceSortAndAnEmptyClass() throws Exception {
        Host.server();
        GoodsListActivity goods = Host.start(new Intent(BaseApplication.getInstance(), GoodsListActivity.class));
        Host.waitFor(() -> ((ListView) goods.findViewById(R.id.listView)).getCount() == 10);

        // Class entry 1 narrows the ten goods to four.
        choose(goods, R.id.layout_class, R.id.listView_class, 1, 4);
        assertEquals("数码", Host.text(goods, R.id.tv_class));
        assertEquals(Arrays.asList("蓝牙耳机", "充电宝", "智能手环", "无线鼠标"), names(goods));
        choose(goods, R.id.layout_sort, R.id.listView_sort, 1, 4);
        assertEquals(Arrays.asList("无线鼠标", "充电宝", "蓝牙耳机", "智能手环"), names(goods));
        // Sort entries 1 and 2 give exactly reversed orders of the same four goods: the mouse is
        // first in one and last in the other.
        choose(goods, R.id.layout_sort, R.id.listView_sort, 2, 4);
        assertEquals(Arrays.asList("智能手环", "蓝牙耳机", "充电宝", "无线鼠标"), names(goods));
        // logged out, a good opens on its bare link
        Pages.tapRow(goods, 0);
        HtmlEntity good = (HtmlEntity) Host.started(goods, HtmlActivity.class).getSerializableExtra("htmlEntity");
        assertTrue(good.getUrl().endsWith("/wap/goods/g7"));

        // Class entry 4 holds no goods, so the list empties and the empty layout shows with its
        // message.
        choose(goods, R.id.layout_class, R.id.listView_class, 4, 0);
        assertTrue(goods.findViewById(R.id.layout_empty).isShown());
        assertEquals("该分类暂无商品", Host.text(goods, R.id.tv_empty_page));
        Host.screen(goods, "E6-goods-empty-class");
    }
}
