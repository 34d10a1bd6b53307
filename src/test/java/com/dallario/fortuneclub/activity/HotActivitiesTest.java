/*
 * Covers the hot activities screen opened from the main screen's "more activities" link. Its list
 * is grouped by month and filled from the server, so each check on it waits for the groups to
 * arrive. The test then tries the banner, a refresh that empties the list, the city picker,
 * opening a row, and a refresh while every request gets a 502. Each step relies on the screen
 * state the step before left behind.
 */
package com.dallario.fortuneclub.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.home.entity.ActivityEntity;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D7: hot activities of the manager's city, by month, and of another city picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HotActivitiesTest {

    private static String title(ExpandableListAdapter adapter, int group, int child) {
        // Children of the expandable list are ActivityEntity objects; the group and child indexes
        // address a row within its month.
        return ((ActivityEntity) adapter.getChild(group, child)).getTitle();
    }

    private static HtmlEntity opened(HotActivitiesActivity hot) {
        // Host.started() removes the intent it checks, so each opened page can be read only once.
        Intent intent = Host.started(hot, HtmlActivity.class);
        assertEquals("activity", intent.getStringExtra("sourcePage"));
        return (HtmlEntity) intent.getSerializableExtra("htmlEntity");
    }

    @Test
    public void activitiesOfTheCityThenAnotherCity() throws Exception {
        MainActivity main = HomeTest.home("13800138000", "123456");
        Host.tap(main, R.id.layout_more_activities);
        HotActivitiesActivity hot = Host.next(main, HotActivitiesActivity.class);
        ExpandableListView list = hot.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The list starts empty and fills from the server reply, hence the wait for both month
        // groups.
        Host.waitFor(() -> adapter.getGroupCount() == 2);
        assertEquals("上海", Host.text(hot, R.id.tv_city_name));
        assertEquals("2025年06月", ((ActivityEntityWithDate) adapter.getGroup(0)).getTime());
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("品酒会", title(adapter, 1, 0));
        assertTrue(list.isGroupExpanded(1));
        assertEquals(View.VISIBLE, hot.findViewById(R.id.banner).getVisibility());
        Host.screen(hot, "D7-activities");

        // the banner opens its activity
        ViewGroup pager = (ViewGroup) ((ViewGroup) hot.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertTrue(opened(hot).getUrl().endsWith("/wap/activity/a1"));

        // a pull to refresh empties the list at once: a row tapped before the reply opens nothing
        int row = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        Pages.fragment(hot, ActivityFragment.class).onHeaderRefresh(hot.findViewById(R.id.upToRefreshView));
        list.performItemClick(list.getChildAt(row), row, 0);
        assertNull(shadowOf(hot).getNextStartedActivity());
        // Waits for the refresh reply to fill the list again before the city picker is used.
        Host.waitFor(() -> adapter.getGroupCount() == 2);

        // the city picker: another city lists its own activities only
        Host.tap(hot, R.id.layout_city);
        assertEquals(View.VISIBLE, hot.findViewById(R.id.layout_city_list).getVisibility());
        GridView cities = hot.findViewById(R.id.gridView_city);
        // Before any pick, the first city in the grid is the one marked as selected.
        assertTrue(((CityEntity) cities.getItemAtPosition(0)).isSelected());
        Host.screen(hot, "D7-cities");
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        // Two groups alone would already hold for the old city, so the wait also requires the new
        // city's first title.
        Host.waitFor(() -> adapter.getGroupCount() == 2 && "高尔夫邀请赛".equals(title(adapter, 0, 0)));
        assertEquals("北京", Host.text(hot, R.id.tv_city_name));
        assertEquals(1, adapter.getChildrenCount(0));
        assertEquals("健康讲座", title(adapter, 1, 0));
        Pages.frame();
        assertEquals(View.GONE, hot.findViewById(R.id.layout_city_list).getVisibility());
        // 健康讲座 has no picture: its row, which showed a Shanghai activity before, shows none
        int last = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        SimpleDraweeView thumb = list.getChildAt(last).findViewById(R.id.iv_activities_thumb);
        for (int i = 1; i <= 4; i++) {
            Uri shown = Uri.parse(NetParamsManager.getUrl() + "files/act_" + i + ".png");
            assertFalse(((PipelineDraweeController) thumb.getController()).isSameImageRequest(Fresco.newDraweeControllerBuilder().setUri(shown).build()));
        }

        // an activity of the list opens its page
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        list.performItemClick(list.getChildAt(flat), flat, 0);
        HtmlEntity page = opened(hot);
        // The first row of the new city leads to a4, and the page carries that id as its
        // activity_id.
        assertTrue(page.getUrl().endsWith("/wap/activity/a4"));
        assertEquals("a4", page.getActivity_id());

        // a reload the server fails: its message shows and the loading page goes
        Host.serverDown();
        Pages.drag(hot.findViewById(R.id.upToRefreshView), 400);
        Host.waitFor(() -> "服务器异常，请稍后重试".equals(Host.toast()));
        // The progress layout is hidden again after the failure.
        assertEquals(View.GONE, hot.findViewById(R.id.layout_progress).getVisibility());
    }
}
