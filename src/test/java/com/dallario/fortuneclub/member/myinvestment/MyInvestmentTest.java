/*
 * Checks the my-investments list reached through the member centre: paging, navigation per product
 * type, the asset report link and the empty state. myInvestments logs in with the given account
 * and opens the screen through MemberCentreTest's tab and open helpers. Each test therefore starts
 * from a fresh login. One account holds 12 orders and the other holds none, and the tests rely on
 * those server contents.
 */
package com.dallario.fortuneclub.member.myinvestment;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.MemberCentreTest;
import com.dallario.fortuneclub.member.details.GuQuanDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E2: my investments, from the member centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInvestmentTest {

    /** Logs in and opens 我的投资 from the member centre. */
    public static MyInvestmentActivity myInvestments(String mobile, String password) throws Exception {
        MainActivity main = Host.login(mobile, password);
        View tab = MemberCentreTest.memberTab(main);
        return MemberCentreTest.open(main, tab, R.id.layout_my_investment, MyInvestmentActivity.class);
    }

    @Test
    public void investmentsPageOnAndEachRowOpensItsDetailsByProductType() throws Exception {
        MyInvestmentActivity investments = myInvestments("13800138000", "123456");
        ListView list = investments.findViewById(R.id.listView);
        // 12 orders: the first page holds 10, the second follows when the list is scrolled near its end
        Host.waitFor(() -> list.getAdapter().getCount() == 10);
        Pages.nextPageFails(list); // the second page fails once: the next scroll asks for it again
        list.setSelection(9);
        Host.waitFor(() -> list.getAdapter().getCount() == 12);
        list.setSelection(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("成长股权1期", Host.text(row, R.id.tv_name));
        assertEquals("在投", Host.text(row, R.id.tv_become_due));
        Host.screen(investments, "E2-my-investments");

        Pages.tapRow(investments, 0);
        // Row 0 is an equity product and opens GuQuanDetailsActivity with its order id o1 instead
        // of a web page.
        assertEquals("o1", Host.started(investments, GuQuanDetailsActivity.class).getStringExtra("order_id"));
        Pages.later(list);
        Pages.tapRow(investments, 1);
        // Row 1 opens the income detail page for order o2 and marks its source as MyInvestment.
        Intent fixed = Host.started(investments, HtmlActivity.class);
        HtmlEntity income = (HtmlEntity) fixed.getSerializableExtra("htmlEntity");
        assertEquals("收益明细", income.getTitle());
        assertTrue(income.getUrl().endsWith("/wap/order/o2"));
        assertEquals("MyInvestment", fixed.getStringExtra("sourcePage"));
        Pages.later(list);
        Pages.tapRow(investments, 2);
        // Row 2 opens the same HtmlActivity with a different title and sourcePage, so the row's
        // product type picks both values.
        Intent card = Host.started(investments, HtmlActivity.class);
        assertEquals("福利详情", ((HtmlEntity) card.getSerializableExtra("htmlEntity")).getTitle());
        assertEquals("huiYuanXiangQing", card.getStringExtra("sourcePage"));

        Host.tap(investments, R.id.layout_report);
        HtmlEntity report = (HtmlEntity) Host.started(investments, HtmlActivity.class).getSerializableExtra("htmlEntity");
        assertEquals("资产配置报告", report.getTitle());
        // The report link ends in the same /1001 suffix as the logged-in goods links.
        assertTrue(report.getUrl().endsWith("/wap/assets/1001"));
    }

    @Test
    public void noInvestmentsShowsTheEmptyPageAndNoReport() throws Exception {
        MyInvestmentActivity investments = myInvestments("13900139000", "654321");
        Host.waitFor(() -> investments.findViewById(R.id.layout_nodata).isShown());
        assertEquals("您尚未进行投资", Host.text(investments, R.id.tv_empty_page));
        Host.screen(investments, "E2-no-investments");

        // With no orders, the report button shows a toast instead of opening a page.
        Host.tap(investments, R.id.layout_report);
        assertEquals("暂无资产配置报告", Host.toast());
    }
}
