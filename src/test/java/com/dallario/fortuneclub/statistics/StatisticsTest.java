/*
 * Checks two things the server records: a call to the manager from a welfare page, and the
 * member's location. welfarePage() starts the stub server and opens an HtmlActivity on its welfare
 * page, with both sourcePage and pageBurialPoint set to fuLiXiangQing. Tapping call should dial
 * the manager, or the hotline when the login info has no manager number, and add a calls record.
 * deviceIn() sets the last network location and the geocoder's city before login, so the main
 * screen can report them. With the permission refused, nothing is sent or kept.
 */
package com.dallario.fortuneclub.statistics;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.ShadowDeviceGeocoder;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Locale;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** C10 calling the manager from a welfare page (counted) and reporting the location, both kept by the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowDeviceGeocoder.class)
public class StatisticsTest {

    static HtmlActivity welfarePage() {
        HtmlEntity welfare = new HtmlEntity();
        // StubServer.start() returns the base URL that the page path is appended to.
        welfare.setUrl(StubServer.start() + "wap/welfare/2");
        welfare.setTitle("福利详情");
        return Host.start(new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra("htmlEntity", welfare)
                .putExtra("sourcePage", "fuLiXiangQing").putExtra("pageBurialPoint", "fuLiXiangQing"));
    }

    @Test
    public void callingTheManagerFromAWelfarePageDialsAndIsCounted() throws Exception {
        Host.login("13800138000", "123456");
        HtmlActivity page = welfarePage();
        // The call title bar is checked only after the page has loaded.
        Pages.loaded(page);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_title_with_calll).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.layout_title).getVisibility());
        Host.screen(page, "C10-call-manager");

        Host.tap(page, R.id.layout_call);
        // The dial intent's tel: URI holds the manager number of the logged-in member.
        assertEquals("tel:13700137000", Pages.started(page, Intent.ACTION_DIAL).getDataString());
        Pages.settle();
        // settle lets the counting request reach the server before its calls records are read, and
        // the first record must name the number and member 1001.
        JsonObject call = Pages.records("calls").get(0).getAsJsonObject();
        assertEquals("13700137000", call.get("mobile").getAsString());
        assertEquals("1001", call.get("member_id").getAsString());
    }

    @Test
    public void withoutAManagerTheHotlineIsCalledAndCounted() throws Exception {
        Host.login("13800138000", "123456");
        LoginInfoBean info = BaseApplication.getLoginInfo();
        // An empty manager number, saved back into the app, sends the call to the hotline.
        info.setManager_mobile("");
        BaseApplication.setLoginInfo(info);

        HtmlActivity page = welfarePage();
        Host.tap(page, R.id.layout_call);
        assertEquals("tel:4001234567", Pages.started(page, Intent.ACTION_DIAL).getDataString());
        Pages.settle();
        assertEquals("4001234567", Pages.records("calls").get(0).getAsJsonObject().get("mobile").getAsString());
    }

    /** The device knows where it is: its last location and the geocoder's city for it. */
    private static void deviceIn(String city, double longitude, double latitude) {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(longitude);
        here.setLatitude(latitude);
        // The location goes in as the shadow's last known NETWORK_PROVIDER fix, and the city goes
        // in through the static addresses list of ShadowDeviceGeocoder.
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        ShadowDeviceGeocoder.addresses = Collections.singletonList(address);
    }

    @Test
    public void theMainScreenReportsTheLocationAndKeepsIt() throws Exception {
        deviceIn("上海", 121.47, 31.23);
        Host.login("13800138000", "123456");

        Pages.settle();
        JsonObject member = Pages.member("13800138000");
        assertEquals("上海", member.get("city").getAsString());
        assertEquals("121.47", member.get("lng").getAsString());
        assertEquals("31.23", member.get("lat").getAsString());
        // Besides the server, the app itself keeps the same city and coordinates, which print as
        // 121.47 and 31.23 here.
        assertEquals("上海 121.47 31.23", BaseApplication.getCity() + " " + BaseApplication.getLongitude() + " " + BaseApplication.getLatitude());
    }

    @Test
    public void withTheLocationRefusedNothingIsReported() throws Exception {
        // The permission is denied before login, so the main screen has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceIn("上海", 121.47, 31.23);
        MainActivity main = Host.login("13800138000", "123456");
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, asked.requestedPermissions[0]);

        // The denial is delivered by hand, using the request code and permissions the main screen
        // asked with.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Pages.settle();
        assertFalse(Pages.member("13800138000").has("city"));
        assertEquals("", BaseApplication.getCity());
        assertFalse(main.isFinishing());

        // A main screen recreated from a saved state must not ask again.
        MainActivity recreated = Robolectric.buildActivity(MainActivity.class).setup(new Bundle()).get();
        assertNull(shadowOf(recreated).getLastRequestedPermission());
    }
}
