package com.dallario.fortuneclub.welfare;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.member.integral.index.IntegralIndexActtivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E7: the welfare list; no activity of the app hosts WelfareFragment, so the host's plain FragmentActivity does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelfareTest {

    /** A plain activity showing the welfare list, once its first page is in. */
    static FragmentActivity welfares() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WelfareFragment()).commitNow();
        Host.waitFor(() -> list(host).getCount() > 0);
        return host;
    }

    static ListView list(FragmentActivity host) {
        return host.findViewById(R.id.listView);
    }

    static Intent tapRow(FragmentActivity host, int position) {
        ListView list = list(host);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Host.idle();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void welfaresPageOnEndInTheCallFooterAndOpenPointsOrPage() throws Exception {
        Host.login("13800138000", "123456");
        FragmentActivity host = welfares();
        ListView list = list(host);
        assertEquals(11, list.getCount()); // the first 10 welfares and the footer
        list.setSelection(10);
        Host.waitFor(() -> list.getCount() == 12); // the 11th welfare follows
        View footer = list.getAdapter().getView(11, null, list);
        assertEquals("福利予您，奖品多多，惊喜不断", ((TextView) footer.findViewById(R.id.tv_foot_text)).getText().toString());
        footer.findViewById(R.id.layout_call).performClick();
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700137000", call.getDataString());
        list.setSelection(0);
        Host.screen(host, "E7-welfares");

        assertEquals(IntegralIndexActtivity.class.getName(), tapRow(host, 0).getComponent().getClassName());
        // the list ignores a second tap within a second: the next row is tapped on a list of its own
        Intent page = tapRow(welfares(), 1);
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        HtmlEntity entity = (HtmlEntity) page.getSerializableExtra("htmlEntity");
        assertEquals("福利详情", entity.getTitle());
        assertTrue(entity.getUrl().endsWith("/wap/welfare/2"));
    }
}
