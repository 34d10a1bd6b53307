package com.dallario.fortuneclub.statistics;

import android.content.Intent;
import android.view.View;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

import static org.junit.Assert.assertEquals;

/** C10 calling the manager from a welfare page (counted) and reporting the location, both kept by the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatisticsTest {

    static HtmlActivity welfarePage() {
        HtmlEntity welfare = new HtmlEntity();
        welfare.setUrl(StubServer.start() + "wap/welfare/2");
        welfare.setTitle("福利详情");
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("htmlEntity", welfare)
                .putExtra("sourcePage", "fuLiXiangQing").putExtra("pageBurialPoint", "fuLiXiangQing"));
    }

    @Test
    public void callingTheManagerFromAWelfarePageDialsAndIsCounted() throws Exception {
        Host.login("13800138000", "123456");
        HtmlActivity page = welfarePage();
        Pages.loaded(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_title_with_calll).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_title).getVisibility());
        Host.screen(page, "C10-call-manager");

        Host.tap(page, R.id.layout_call);
        assertEquals("tel:13700137000", Pages.started(page, Intent.ACTION_DIAL).getDataString());
        Pages.settle();
        JsonObject call = Pages.records("calls").get(0).getAsJsonObject();
        assertEquals("13700137000", call.get("mobile").getAsString());
        assertEquals("1001", call.get("member_id").getAsString());
    }

    @Test
    public void withoutAManagerTheHotlineIsCalledAndCounted() throws Exception {
        Host.login("13800138000", "123456");
        LoginInfoBean info = BaseApplication.getLoginInfo();
        info.setManager_mobile("");
        BaseApplication.setLoginInfo(info);

        HtmlActivity page = welfarePage();
        Host.tap(page, R.id.layout_call);
        assertEquals("tel:4001234567", Pages.started(page, Intent.ACTION_DIAL).getDataString());
        Pages.settle();
        assertEquals("4001234567", Pages.records("calls").get(0).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void theLocationReportIsKeptWithTheMember() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");

        new StatisticsPresenter((ILocateView) main).locate("上海", "121.47", "31.23");
        Pages.settle();
        JsonObject member = Pages.member("13800138000");
        assertEquals("上海", member.get("city").getAsString());
        assertEquals("121.47", member.get("lng").getAsString());
        assertEquals("31.23", member.get("lat").getAsString());
    }
}
