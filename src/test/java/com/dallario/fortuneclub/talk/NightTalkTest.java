/*
 * Opens the night talks from the home menu and checks paging and booking. bookable() walks the
 * rows on screen, asserts that only upcoming talks show the booking layout, and counts them, while
 * tag() builds a fresh row for any position. The paging test loads ten talks, lets the next page
 * fail once, then loads two past talks and checks that recycled rows get their booking layout set
 * correctly. The booking test taps submit first without WeChat installed and then with it.
 */
package com.dallario.fortuneclub.talk;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.WxAppointmentActivity;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C4 the night talks with paging, and booking an upcoming one through WeChat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NightTalkTest {

    static String tag(ListView list, int position) {
        // A null convertView makes the adapter build a new row, so positions off screen can be
        // read too.
        View row = list.getAdapter().getView(position, null, list);
        return Host.text(row, R.id.tv_tag);
    }

    /** The rows on screen offer 微信预约 on each upcoming talk and on no past one; returns how many offer it. */
    static int bookable(ListView list) {
        int shown = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows without a tag view are skipped and not counted.
            if (row.findViewById(R.id.tv_tag) != null) {
                boolean upcoming = "本期预告".equals(Host.text(row, R.id.tv_tag));
                assertEquals(upcoming, row.findViewById(R.id.layout_vx_appointment).isShown());
                shown += upcoming ? 1 : 0;
            }
        }
        return shown;
    }

    @Test
    public void nightTalksLoadTheNextPageOnScrollUpcomingFirst() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_home_menu_night_talk);
        NightTalkActivity talks = Host.next(main, NightTalkActivity.class);
        ListView list = talks.findViewById(R.id.listView);
        Pages.settle();
        assertEquals(10, list.getCount());
        assertTrue(bookable(list) > 0);
        Host.screen(talks, "C4-night-talks");

        Pages.nextPageFails(list); // and is asked for again on the next scroll
        assertEquals(10, list.getCount());
        Pages.scrollToEnd(list);
        Pages.settle();
        // The second page adds two talks to the first ten.
        assertEquals(12, list.getCount());
        assertEquals(0, bookable(list));
        Host.screen(talks, "C4-past-talks");
        // Scrolling back puts upcoming talks into those recycled rows, and bookable() then asserts
        // that their booking layout is shown again.
        list.setSelection(0); // the rows of past talks are used again for upcoming ones
        Host.idle();
        assertTrue(bookable(list) > 0);
        Pages.scrollToEnd(list);
        assertEquals(0, bookable(list));
        assertEquals("本期预告", tag(list, 1));
        assertEquals("往期回顾", tag(list, 2));

        // Position 11 is the last of the twelve rows, and the click passes a null view.
        list.performItemClick(null, 11, 11);
        HtmlEntity page = (HtmlEntity) Host.next(talks, HtmlActivity.class).getIntent().getSerializableExtra("htmlEntity");
        assertTrue(page.getUrl().endsWith("/wap/live/212"));
    }

    @Test
    public void bookingSavesTheImageThenOpensWeChatOrSaysItIsMissing() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_home_menu_night_talk);
        NightTalkActivity talks = Host.next(main, NightTalkActivity.class);
        ListView list = talks.findViewById(R.id.listView);
        Pages.settle();

        // The booking layout of a freshly built row 0 is clicked, since the first row holds an
        // upcoming talk.
        list.getAdapter().getView(0, null, list).findViewById(R.id.layout_vx_appointment).performClick();
        WxAppointmentActivity book = Host.next(talks, WxAppointmentActivity.class);
        Host.screen(book, "C4-wx-appointment");
        Host.tap(book, R.id.tv_submit);
        Host.waitFor(() -> "微信未安装".equals(Host.toast()));
        // The image is saved to external storage even when WeChat is missing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "club/live_down.png").length() > 0);

        Pages.installWeChat();
        Host.tap(book, R.id.tv_submit);
        Host.waitFor(() -> "下载图片完成，打开微信".equals(Host.toast()));
        Pages.frame();
        Intent weChat = Pages.started(book, Intent.ACTION_MAIN);
        // WeChat is opened through a MAIN intent aimed at its package.
        assertEquals("com.tencent.mm", weChat.getComponent().getPackageName());
    }
}
