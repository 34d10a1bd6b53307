/*
 * Covers the screen listing the progress news or announcements of one investment. It is reached
 * either from the investment list or from a fund's web page. The first test shows that rows open
 * either PdfFileActivity or HtmlActivity depending on the row. The second shows the empty layout
 * when there is no news. The third starts the screen directly with an order_id while the server is
 * down. Lists fill asynchronously, so each check first waits on the ListView count.
 */
package com.dallario.fortuneclub.member.details;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.common.PdfFileActivity;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentActivity;
import com.dallario.fortuneclub.member.myinvestment.MyInvestmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E3: equity progress and announcements of an investment. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuQuanDetailsTest {

    @Test
    public void equityProgressListsTheNewsAndOpensPdfOrPage() throws Exception {
        MyInvestmentActivity investments = MyInvestmentTest.myInvestments("13800138000", "123456");
        Host.waitFor(() -> ((ListView) investments.findViewById(R.id.listView)).getCount() > 0);
        Pages.tapRow(investments, 0);
        GuQuanDetailsActivity progress = Host.next(investments, GuQuanDetailsActivity.class);
        ListView list = progress.findViewById(R.id.listView);
        // Waiting for exactly three rows makes an extra or missing item fail here rather than at a
        // later row index.
        Host.waitFor(() -> list.getCount() == 3);
        assertEquals("产品进度", Host.text(progress, R.id.tv_title));
        // getView with a null convertView inflates a fresh row, so the texts are read without
        // depending on the ListView's own layout.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("季报 | 2025年一季度运营报告", Host.text(row, R.id.tv_name));
        assertEquals("发布时间 2025-04-20", Host.text(row, R.id.tv_date));
        Host.screen(progress, "E3-equity-progress");

        // Row 0 is a document, so it opens the PDF viewer. Its title lacks the "季报 | " category
        // prefix that the list row shows.
        Pages.tapRow(progress, 0);
        Intent pdf = Host.started(progress, PdfFileActivity.class);
        assertEquals("2025年一季度运营报告", pdf.getStringExtra("title"));
        assertTrue(pdf.getStringExtra("url").endsWith("/files/doc.pdf"));

        // Row 1 is plain news and opens as a web page instead.
        Pages.tapRow(progress, 1);
        Intent news = Host.started(progress, HtmlActivity.class);
        assertTrue(((HtmlEntity) news.getSerializableExtra("htmlEntity")).getUrl().endsWith("/wap/stocknews/n2"));
    }

    @Test
    public void announcementsOfAFundWithoutNewsShowTheEmptyPage() throws Exception {
        MyInvestmentActivity investments = MyInvestmentTest.myInvestments("13800138000", "123456");
        // At least two rows must be present because row 1 is the fund used here.
        Host.waitFor(() -> ((ListView) investments.findViewById(R.id.listView)).getCount() > 1);
        Pages.tapRow(investments, 1);
        HtmlActivity fund = Host.next(investments, HtmlActivity.class);
        // iv_right on the fund's web page is the entry to its announcements.
        Host.tap(fund, R.id.iv_right);
        GuQuanDetailsActivity notices = Host.next(fund, GuQuanDetailsActivity.class);

        // isShown needs the view and all its ancestors to be visible, so this waits until the
        // empty layout is really on screen.
        Host.waitFor(() -> notices.findViewById(R.id.layout_empty).isShown());
        assertEquals("公告", Host.text(notices, R.id.tv_title));
        assertEquals(0, ((ListView) notices.findViewById(R.id.listView)).getCount());
        Host.screen(notices, "E3-announcements-empty");
    }

    @Test
    public void aServerErrorHidesTheLoadingPageAndSaysSo() throws Exception {
        Host.server();
        Host.serverDown();
        // Starts the screen straight from the application context with only order_id, skipping the
        // list screens.
        GuQuanDetailsActivity progress = Host.start(new Intent(BaseApplication.getInstance(), GuQuanDetailsActivity.class).putExtra("order_id", "o1"));
        // Pages.settle lets the failed request complete before the toast and the loading layout
        // are read.
        Pages.settle();
        assertEquals("服务器异常，请稍后重试", Host.toast());
        // The loading layout must be hidden even though no data arrived.
        assertFalse(progress.findViewById(R.id.layout_progress).isShown());
    }
}
