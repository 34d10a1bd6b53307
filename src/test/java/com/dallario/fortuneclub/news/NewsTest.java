/*
 * Covers the news tab of the main screen, which has one child fragment per category, each with a
 * paged list inside a pull-to-refresh view. tab finds a category's fragment by its category_id
 * argument, and rows counts that fragment's list, so the tests reach each category without holding
 * fragment references. The first test walks through paging, a failed page, the end of data, a
 * refresh and a long slow pull. The second checks filtering by category and the empty layout. The
 * third removes the screens before their replies arrive.
 */
package com.dallario.fortuneclub.news;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.HomeFragment;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** C3 news by category tabs: paging, pull to refresh, load more, the empty state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {

    /**
     * Only a fragment whose view already exists is returned; otherwise the loop falls through to
     * the AssertionError.
     */
    static View tab(NewsFragment news, String category) {
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            if (category.equals(f.getArguments().getString("category_id")) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + category);
    }

    static int rows(View tab) {
        return ((ListView) tab.findViewById(R.id.listView)).getCount();
    }

    @Test
    public void newsTabsPageInTheRestOnScrollRefreshAndSayWhenThereIsNoMore() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_tab_news);
        NewsFragment news = Pages.fragment(main, NewsFragment.class);
        LinearLayout tabs = news.getView().findViewById(R.id.layout_category);
        assertEquals(5, tabs.getChildCount());
        assertEquals("全部动态", Host.text(tabs.getChildAt(0), R.id.tv_category_name));

        View all = tab(news, "");
        Pages.settle();
        // 16 articles sit in this tab: 10 in the first page and 6 in the second.
        assertEquals(10, rows(all));
        Pages.nextPageFails(all.findViewById(R.id.listView)); // and is asked for again on the next scroll
        assertEquals(10, rows(all));
        Pages.scrollToEnd(all.findViewById(R.id.listView));
        Pages.settle();
        assertEquals(16, rows(all));
        Host.screen(main, "C3-news");
        ((ListView) all.findViewById(R.id.listView)).performItemClick(null, 15, 15);
        HtmlEntity page = (HtmlEntity) Host.next(main, HtmlActivity.class).getIntent().getSerializableExtra("htmlEntity");
        assertEquals("16", page.getArticle_id());

        Pages.scrollToEnd(all.findViewById(R.id.listView));
        // Dragging up by 400 at the end asks for another page, and with nothing left only a toast
        // comes back.
        Pages.drag(all.findViewById(R.id.upToRefreshView), -400);
        assertEquals("没有更多数据了", Host.toast());

        ((ListView) all.findViewById(R.id.listView)).setSelection(0);
        Host.idle();
        Pages.drag(all.findViewById(R.id.upToRefreshView), 400);
        Pages.settle();
        // The refresh starts again from page 1, dropping back to 10 rows.
        assertEquals(10, rows(all));

        // a long slow pull (2 px a move) holds the header at twice its height; moving back up a little keeps it pulled
        ViewGroup pull = all.findViewById(R.id.upToRefreshView);
        // A frame is drawn and computeScroll is run so the header has its laid-out height before
        // it is read.
        Pages.frame();
        pull.computeScroll();
        int header = pull.getChildAt(0).getHeight();
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 310; i++) {
            // y climbs by 2 px per move to 600 at i == 300, then falls back 20 px to 580 at i ==
            // 310.
            int y = i <= 300 ? 2 * i : 600 - 2 * (i - 300);
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
            if (i == 300) {
                // At the deepest point the view is scrolled by minus two header heights; the value
                // is negative because the content is pulled down.
                assertEquals(-2 * header, pull.getScrollY());
            }
        }
        assertTrue(pull.getScrollY() < -header);
        // The release comes at 580, the last move position, while the view is still past one
        // header height; the refresh that follows again yields 10 rows.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 311, MotionEvent.ACTION_UP, 100, 580, 0));
        Pages.settle();
        assertEquals(10, rows(all));
    }

    @Test
    public void aCategoryShowsOnlyItsNewsAndAnEmptyOneSaysSo() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_tab_news);
        NewsFragment news = Pages.fragment(main, NewsFragment.class);
        LinearLayout tabs = news.getView().findViewById(R.id.layout_category);

        tabs.getChildAt(3).performClick();
        Pages.settle();
        assertEquals(2, rows(tab(news, "3")));
        assertEquals(View.GONE, tab(news, "3").findViewById(R.id.layout_empty).getVisibility());
        // Putting an empty array under "articles" in the back office makes the next refresh of
        // category 3 return nothing.
        Pages.backOffice().add("articles", new JsonArray());
        Pages.drag(tab(news, "3").findViewById(R.id.upToRefreshView), 400); // the news were taken down
        Pages.settle();
        // The 2 earlier rows are cleared, and the empty layout becomes visible.
        assertEquals(0, rows(tab(news, "3")));
        assertEquals(View.VISIBLE, tab(news, "3").findViewById(R.id.layout_empty).getVisibility());

        tabs.getChildAt(4).performClick();
        Pages.settle();
        // Category 4 has no news from the start.
        assertEquals(0, rows(tab(news, "4")));
        assertEquals(View.VISIBLE, tab(news, "4").findViewById(R.id.layout_empty).getVisibility());
        Pages.frame();
        Host.screen(main, "C3-news-empty");
    }

    @Test
    public void leavingTheMainScreenBeforeItsNewsAndHomeDataArriveCrashesNothing() throws Exception {
        Host.login("13800138000", "123456");
        // A bare FragmentActivity hosts each screen on its own, outside MainActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (Fragment screen : new Fragment[]{new NewsFragment(), new HomeFragment()}) {
            // commitNow adds and then removes each screen at once, so its view is gone before any
            // reply is delivered.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
            host.getSupportFragmentManager().beginTransaction().remove(screen).commitNow();
        }
        Pages.settle(); // the replies come after the views are gone
    }
}
