package com.dallario.fortuneclub.member.details;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.PdfFileActivity;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentActivity;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** E3: equity progress and announcements of an investment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuQuanDetailsTest {

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void equityProgressListsTheNewsAndOpensPdfOrPage() throws Exception {
        MyInvestmentActivity investments = MyInvestmentTest.myInvestments("13800138000", "123456");
        Host.waitFor(() -> ((ListView) investments.findViewById(R.id.listView)).getCount() > 0);
        GuQuanDetailsActivity progress = Host.start(MyInvestmentTest.tapRow(investments, 0));
        ListView list = progress.findViewById(R.id.listView);
        Host.waitFor(() -> list.getCount() == 3);
        assertEquals("产品进度", text(progress.getWindow().getDecorView(), R.id.tv_title));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("季报 | 2025年一季度运营报告", text(row, R.id.tv_name));
        assertEquals("发布时间 2025-04-20", text(row, R.id.tv_date));
        Host.screen(progress, "E3-equity-progress");

        Intent pdf = MyInvestmentTest.tapRow(progress, 0);
        assertEquals(PdfFileActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("2025年一季度运营报告", pdf.getStringExtra("title"));
        assertTrue(pdf.getStringExtra("url").endsWith("/files/doc.pdf"));
        // PdfRenderer has no native side under the host: the Intent is what is checked here

        Intent news = MyInvestmentTest.tapRow(progress, 1);
        assertEquals(HtmlActivity.class.getName(), news.getComponent().getClassName());
        assertTrue(((HtmlEntity) news.getSerializableExtra("htmlEntity")).getUrl().endsWith("/wap/stocknews/n2"));
    }

    @Test
    public void announcementsOfAFundWithoutNewsShowTheEmptyPage() throws Exception {
        MyInvestmentActivity investments = MyInvestmentTest.myInvestments("13800138000", "123456");
        Host.waitFor(() -> ((ListView) investments.findViewById(R.id.listView)).getCount() > 1);
        HtmlActivity fund = Host.start(MyInvestmentTest.tapRow(investments, 1));
        Host.tap(fund, R.id.iv_right);
        GuQuanDetailsActivity notices = Host.next(fund, GuQuanDetailsActivity.class);

        Host.waitFor(() -> notices.findViewById(R.id.layout_empty).isShown());
        assertEquals("公告", text(notices.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(0, ((ListView) notices.findViewById(R.id.listView)).getCount());
        Host.screen(notices, "E3-announcements-empty");
    }
}
