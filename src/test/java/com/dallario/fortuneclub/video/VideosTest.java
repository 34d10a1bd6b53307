/*
 * Checks the video list opened from the home menu: a first page of ten, a failed next page that is
 * asked for again on the next scroll, a second page of two, the end-of-data toast, and that a row
 * opens its video page in HtmlActivity.
 */
package com.dallario.fortuneclub.video;

import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C5 the videos with paging; a video opens its page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideosTest {

    @Test
    public void videosLoadTheNextPageOnScrollAndOpenTheirPage() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_home_menu_videos);
        VideosActivity videos = Host.next(main, VideosActivity.class);
        ListView list = videos.findViewById(R.id.listView);
        Pages.settle();
        // Ten rows is one full first page.
        assertEquals(10, list.getCount());
        Host.screen(videos, "C5-videos");

        Pages.nextPageFails(list); // and is asked for again on the next scroll
        assertEquals(10, list.getCount());
        Pages.scrollToEnd(list);
        Pages.settle();
        // Twelve means the second page held two, so the next request finds nothing more.
        assertEquals(12, list.getCount());
        Pages.scrollToEnd(list);
        // A drag of -400 on the refresh view at the list's end asks for another page; none is
        // left, so the no-more-data toast shows.
        Pages.drag(videos.findViewById(R.id.upToRefreshView), -400);
        assertEquals("没有更多数据了", Host.toast());

        // Position 11 is the twelfth and last video, whose page URL ends in /wap/video/12.
        list.performItemClick(null, 11, 11);
        HtmlEntity page = (HtmlEntity) Host.next(videos, HtmlActivity.class).getIntent().getSerializableExtra("htmlEntity");
        assertEquals("视频专区", page.getTitle());
        assertTrue(page.getUrl().endsWith("/wap/video/12"));
    }
}
