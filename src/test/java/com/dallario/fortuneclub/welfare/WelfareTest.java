/*
 * Hosts WelfareFragment in a bare FragmentActivity and checks its list: ten welfares plus a footer
 * row, picture reuse in recycled rows, a failed next page that is asked for again, the footer's
 * call button, rows that open either the points screen or a welfare page, and the empty page once
 * every welfare is gone. The test edits Pages.backOffice() before the fragment loads and again
 * before the last pull, so those edits decide what the list receives. Login comes first so the
 * fragment's requests run as a logged-in member.
 */
package com.dallario.fortuneclub.welfare;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.member.integral.index.IntegralIndexActtivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E7: the welfare list; no activity of the app hosts WelfareFragment, so the host's plain FragmentActivity does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelfareTest {

    @Test
    public void welfaresPageOnEndInTheCallFooterAndOpenPointsOrPage() throws Exception {
        Host.login("13800138000", "123456");
        // The blank img gives the row-reuse check below a row that must show no picture.
        Pages.backOffice().getAsJsonArray("welfares").get(1).getAsJsonObject().addProperty("img", ""); // the 2nd has no picture
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment at once, so its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WelfareFragment()).commitNow();
        ListView list = host.findViewById(R.id.listView);
        Host.waitFor(() -> list.getCount() > 0);
        assertEquals(11, list.getCount()); // the first 10 welfares and the footer
        View row = list.getAdapter().getView(0, null, list);
        // The view made for position 0 comes back as convertView for position 1; since position 1
        // has no img, the reused view must not keep position 0's welfare_1 picture.
        list.getAdapter().getView(1, row, list); // the 1st's row used again shows none of its picture
        assertFalse(String.valueOf(((SimpleDraweeView) row.findViewById(R.id.simpleDraweeView)).getController()).contains("welfare_1"));
        Pages.nextPageFails(list); // and is asked for again on the next scroll
        assertEquals(11, list.getCount());
        // Selecting position 10, the footer, is the scroll to the end that asks for the next page.
        list.setSelection(10);
        Host.waitFor(() -> list.getCount() == 12); // the 11th welfare follows
        // After eleven welfares the footer sits at position 11.
        View footer = list.getAdapter().getView(11, null, list);
        assertEquals("福利予您，奖品多多，惊喜不断", Host.text(footer, R.id.tv_foot_text));
        footer.findViewById(R.id.layout_call).performClick();
        // The call button dials 13700137000 through ACTION_DIAL, which opens the dialler without
        // placing the call.
        assertEquals("tel:13700137000", Pages.started(host, Intent.ACTION_DIAL).getDataString());
        list.setSelection(0);
        Host.screen(host, "E7-welfares");

        Pages.tapRow(host, 0);
        Host.started(host, IntegralIndexActtivity.class);
        Pages.later(list);
        Pages.tapRow(host, 1);
        // Rows open one of two screens: row 0 the points index, row 1 an HtmlActivity whose
        // HtmlEntity carries the page's title and URL.
        HtmlEntity entity = (HtmlEntity) Host.started(host, HtmlActivity.class).getSerializableExtra("htmlEntity");
        assertEquals("福利详情", entity.getTitle());
        assertTrue(entity.getUrl().endsWith("/wap/welfare/2"));

        Pages.backOffice().add("welfares", new JsonArray()); // all welfares are gone: a pull shows the empty page
        // A downward drag of 400 is the pull to refresh; with the array emptied no rows are left,
        // not even the footer, and the empty layout shows.
        Pages.drag(host.findViewById(R.id.upToRefreshView), 400);
        Pages.settle();
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, host.findViewById(R.id.layout_empty).getVisibility());
    }
}
