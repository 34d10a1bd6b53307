/*
 * Drives SettingActivity for a logged-in member, then starts it again after logout. Quiet hours
 * are checked in three places that must agree after each switch: the time labels, the PushAgent
 * setting and the mode stored in BaseApplication. Logout goes through a confirmation dialog and
 * finishes the activity. A fresh start then hides the logout and gesture rows.
 */
package com.dallario.fortuneclub.member.setting;

import android.content.Intent;
import android.view.View;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.dallario.fortuneclub.userinfo.UserInfoTest.pickTime;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** A11 on SettingActivity (nothing in the app opens it: started by an Intent): quiet hours, gesture switch, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingTest {

    @Test
    public void settingsOfferQuietHoursGestureLockAndLogout() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        SettingActivity setting = Host.start(new Intent(main, SettingActivity.class));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_logout).getVisibility());

        Host.tap(setting, R.id.layout_no_disturb);
        Host.tap(setting, R.id.layout_end_time);
        // Only the end time is picked, and the start stays at 23:00. PushAgent therefore holds
        // {23, 0, 6, 30}, matching the labels as start hour, start minute, end hour and end
        // minute.
        pickTime(6, 30);
        assertEquals("23:00", Host.text(setting, R.id.tv_start_time));
        assertEquals("06:30", Host.text(setting, R.id.tv_end_time));
        assertArrayEquals(new int[]{23, 0, 6, 30}, PushAgent.getInstance(setting).getNoDisturbMode());
        assertEquals(30, BaseApplication.getNoDisturbedMode().getEndMinute());
        Host.screen(setting, "A11-setting");

        Host.tap(setting, R.id.layout_switch_gesture);
        // The gesture row opens GestureLockActivity with type 1 under the extra key exactly as
        // spelled.
        assertEquals(1, Host.started(setting, GestureLockActivity.class).getIntExtra("exture_gesture_type", 0));

        Host.tap(setting, R.id.layout_no_disturb);
        // The second tap turns quiet hours off: the stored mode becomes null and PushAgent is set
        // to all zeros.
        assertNull(BaseApplication.getNoDisturbedMode());
        assertArrayEquals(new int[]{0, 0, 0, 0}, PushAgent.getInstance(setting).getNoDisturbMode());

        Host.tap(setting, R.id.tv_logout);
        Host.confirm();
        // Waits until logout has finished the activity before reading the login flag.
        Host.waitFor(setting::isFinishing);
        assertFalse(BaseApplication.getIsLogin());
        SettingActivity loggedOut = Host.start(new Intent(main, SettingActivity.class));
        assertEquals(View.GONE, loggedOut.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.GONE, loggedOut.findViewById(R.id.layout_gesture).getVisibility());
    }
}
