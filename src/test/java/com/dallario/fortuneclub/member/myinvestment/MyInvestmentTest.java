package com.dallario.fortuneclub.member.myinvestment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.MemberCentreTest;
import com.dallario.fortuneclub.member.details.GuQuanDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * The same list opened once more from its Intent, once its rows are in: the list ignores a second tap
     * within a second of real time, so each row here is tapped on a screen of its own.
     */
    static MyInvestmentActivity again(MyInvestmentActivity investments) {
        MyInvestmentActivity again = Host.start(investments.getIntent());
        Host.waitFor(() -> ((ListView) again.findViewById(R.id.listView)).getCount() > 2);
        return again;
    }

    /** Taps a row of the screen's list and returns what it started. */
    public static Intent tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static HtmlEntity page(Intent intent) {
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        return (HtmlEntity) intent.getSerializableExtra("htmlEntity");
    }

    @Test
    public void investmentsPageOnAndEachRowOpensItsDetailsByProductType() throws Exception {
        MyInvestmentActivity investments = myInvestments("13800138000", "123456");
        ListView list = investments.findViewById(R.id.listView);
        // 12 orders: the first page holds 10, the second follows when the list is scrolled near its end
        Host.waitFor(() -> list.getAdapter().getCount() == 10);
        list.setSelection(9);
        Host.waitFor(() -> list.getAdapter().getCount() == 12);
        list.setSelection(0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("成长股权1期", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("在投", ((TextView) row.findViewById(R.id.tv_become_due)).getText().toString());
        Host.screen(investments, "E2-my-investments");

        Intent stock = tapRow(investments, 0);
        assertEquals(GuQuanDetailsActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("o1", stock.getStringExtra("order_id"));
        Intent fixed = tapRow(again(investments), 1);
        assertEquals("收益明细", page(fixed).getTitle());
        assertTrue(page(fixed).getUrl().endsWith("/wap/order/o2"));
        assertEquals("MyInvestment", fixed.getStringExtra("sourcePage"));
        Intent card = tapRow(again(investments), 2);
        assertEquals("福利详情", page(card).getTitle());
        assertEquals("huiYuanXiangQing", card.getStringExtra("sourcePage"));

        Host.tap(investments, R.id.layout_report);
        HtmlEntity report = page(shadowOf(investments).getNextStartedActivity());
        assertEquals("资产配置报告", report.getTitle());
        assertTrue(report.getUrl().endsWith("/wap/assets/1001"));
    }

    @Test
    public void noInvestmentsShowsTheEmptyPageAndNoReport() throws Exception {
        MyInvestmentActivity investments = myInvestments("13900139000", "654321");
        Host.waitFor(() -> investments.findViewById(R.id.layout_nodata).isShown());
        assertEquals("您尚未进行投资", ((TextView) investments.findViewById(R.id.tv_empty_page)).getText().toString());
        Host.screen(investments, "E2-no-investments");

        Host.tap(investments, R.id.layout_report);
        assertEquals("暂无资产配置报告", Host.toast());
    }
}
