/*
 * Drives the settings screen reached from the member centre through Robolectric: quiet hours,
 * logging out, closing the account, changing the password, and the account details and policy
 * links. Each test logs in through Host, opens UserInfoActivity with settings(), then taps views
 * and checks texts, toasts, dialog messages and the state kept in BaseApplication. pickTime works
 * whichever time-picker dialog is showing by scrolling its two wheels and clicking the confirm
 * text. pushQuietHours reads back the four numbers held by the PushAgent singleton, so a test can
 * check what the app handed to push. That singleton is one per process, so its token and quiet
 * hours carry over from step to step within a test.
 */
package com.dallario.fortuneclub.userinfo;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.Pages;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.login.LoginTest;
import com.dallario.fortuneclub.login.ReSetPasswordActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.MemberCentreTest;
import com.dallario.fortuneclub.view.picker.widget.WheelView;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A9 change password, A11 quiet hours, A12 log out and close the account; E9 the screen, its account and policies (A3). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    /** The settings, from the member centre of this main screen. */
    public static UserInfoActivity settings(MainActivity main) {
        // Hands MemberCentreTest.open the member tab of main, the settings icon's id and the class
        // it should get back, so the result comes typed as UserInfoActivity; it is public and
        // static so other tests reach the settings the same way.
        return MemberCentreTest.open(main, MemberCentreTest.memberTab(main), R.id.iv_settings, UserInfoActivity.class);
    }

    /** The message of the dialog that shows. */
    private static String message() {
        // Reads the newest AlertDialog that Robolectric has recorded, so it expects a dialog to
        // have been shown by the tap just before it.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Adds the view first and then each child in turn, depth first, so the list follows the
     * layout's order; pickTime relies on that order to give the first wheel the hour and the
     * second the minute.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Turns the two wheels of the TimePicker that shows to hour and minute, then taps 确定. */
    public static void pickTime(int hour, int minute) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Lets the dialog lay out before any row height is read; a row of height 0 would scroll
        // both wheels to offset 0 whatever time was asked for.
        Host.idle();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int[] index = {hour, minute};
        int wheel = 0;
        for (View view : views) {
            if (view instanceof WheelView) {
                // A wheel's first child holds its rows, and the first row's height stands for
                // every row: for hour 22 and rows 50 pixels high, the wheel scrolls to 22 × 50 =
                // 1100.
                int itemHeight = ((ViewGroup) ((ViewGroup) view).getChildAt(0)).getChildAt(0).getHeight();
                view.scrollTo(0, index[wheel++] * itemHeight);
                // An ACTION_UP whose times and position are all 0 is sent as if a finger had
                // lifted after the scroll.
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            }
        }
        // Exactly two wheels, hour then minute, must have been found; a third would already have
        // run past the end of index.
        assertEquals(2, wheel);
        // Runs 100 ms of main-looper time, so whatever the wheels post after the lift has run
        // before the confirm tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (View view : views) {
            // Every TextView whose text is exactly 确定 gets clicked, the dialog's confirm button
            // among them.
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
        // Lets the click's work finish so the caller can read the new time straight away.
        Host.idle();
    }

    private static int[] pushQuietHours() {
        // A copy of {startHour, startMinute, endHour, endMinute}, taken from the same singleton
        // the app registers with.
        return PushAgent.getInstance(BaseApplication.getInstance()).getNoDisturbMode();
    }

    @Test
    public void quietHoursAreKeptAndHandedToPush() throws Exception {
        UserInfoActivity info = settings(Host.login("13800138000", "123456"));
        // Before any tap quiet hours are off: the time rows are hidden and BaseApplication keeps
        // no NoDisturbedMode.
        assertEquals(View.GONE, info.findViewById(R.id.layout_set_time).getVisibility());
        assertNull(BaseApplication.getNoDisturbedMode());

        Host.tap(info, R.id.iv_no_disturb);
        // Turning the switch on shows the default 23:00 to 08:00 and hands the same four numbers
        // to push at once.
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_set_time).getVisibility());
        assertEquals("23:00", Host.text(info, R.id.tv_start_time));
        assertEquals("08:00", Host.text(info, R.id.tv_end_time));
        assertArrayEquals(new int[]{23, 0, 8, 0}, pushQuietHours());

        Host.tap(info, R.id.layout_start_time);
        // The screenshot is taken while the picker is open, before any wheel is turned.
        Host.screen(info, "A11-time-picker");
        pickTime(22, 30);
        assertEquals("22:30", Host.text(info, R.id.tv_start_time));
        Host.tap(info, R.id.layout_end_time);
        pickTime(7, 5);
        assertEquals("07:05", Host.text(info, R.id.tv_end_time));
        // Both picks reach push and the kept NoDisturbedMode; an hour of 7 and a minute of 5 show
        // zero-padded as 07:05.
        assertArrayEquals(new int[]{22, 30, 7, 5}, pushQuietHours());
        NoDisturbedMode stored = BaseApplication.getNoDisturbedMode();
        assertEquals(22, stored.getStartHour());
        assertEquals(5, stored.getEndMinute());
        Host.screen(info, "A11-quiet-hours");

        // A later start hands the kept hours to push again, and the screen shows them.
        PushAgent.getInstance(info).setNoDisturbMode(0, 0, 0, 0);
        // Push was cleared just before, so only the new launch can have put 22:30 to 07:05 back.
        Host.next(Host.launch(), MainActivity.class);
        assertArrayEquals(new int[]{22, 30, 7, 5}, pushQuietHours());
        // A second settings screen started from the first one's intent reads the kept times back.
        UserInfoActivity again = Host.start(info.getIntent());
        assertEquals("22:30", Host.text(again, R.id.tv_start_time));
        assertEquals("07:05", Host.text(again, R.id.tv_end_time));

        Host.tap(again, R.id.iv_no_disturb);
        assertEquals(View.GONE, again.findViewById(R.id.layout_set_time).getVisibility());
        assertNull(BaseApplication.getNoDisturbedMode());
        // Switching off hides the rows, drops the kept hours and sends all zeros, which PushAgent
        // takes as no quiet hours.
        assertArrayEquals(new int[]{0, 0, 0, 0}, pushQuietHours());
    }

    @Test
    public void logOutThenLogInAgain() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        UserInfoActivity info = settings(main);
        Host.next(Host.launch(), MainActivity.class); // a later start keeps the push token in the login
        // register keeps one token for the process, so the same value can be compared after
        // logging in again.
        String pushToken = PushAgent.getInstance(info).getRegistrationId();
        assertEquals(pushToken, BaseApplication.getLoginInfo().getPush_token_umeng());
        Host.tap(info, R.id.tv_logout);
        // Logging out first asks for confirmation; the screen finishes only after Host.confirm.
        assertEquals("您确定要退出登录吗？", message());
        Host.confirm();
        Host.waitFor(info::isFinishing);
        assertFalse(BaseApplication.getIsLogin());
        // After logout the kept login token is the empty string, not null.
        assertEquals("", BaseApplication.getLoginInfo().getToken());

        Host.returnTo(main);
        LoginActivity login = Host.next(main, LoginActivity.class);
        Host.submitLogin(login, "13800138000", "123456");
        Host.waitForNext(login, MainActivity.class);
        assertTrue(BaseApplication.getIsLogin());
        // The second login hands the same push token to the back office, where the member record
        // keeps it as device_token.
        assertEquals(pushToken, Pages.member("13800138000").get("device_token").getAsString());
    }

    @Test
    public void closedAccountCannotLogInAgain() throws Exception {
        // A separate account is closed here, so 13800138000, which the other tests log in with,
        // stays usable.
        MainActivity main = Host.login("13900139000", "654321");
        UserInfoActivity info = settings(main);
        Host.tap(info, R.id.tv_close_account);
        assertEquals("您确定要注销账号吗？", message());
        Host.confirm();
        Host.waitFor(info::isFinishing);
        assertEquals("注销成功", Host.toast());
        assertFalse(BaseApplication.getIsLogin());

        Host.returnTo(main);
        LoginActivity login = Host.next(main, LoginActivity.class);
        Host.submitLogin(login, "13900139000", "654321");
        // The closed account's own credentials are refused with the wrong-number-or-password
        // toast, and the login flag stays false.
        Host.waitFor(() -> "手机号或密码错误".equals(Host.toast()));
        assertFalse(BaseApplication.getIsLogin());
    }

    @Test
    public void changePasswordChecksItsFiveInputsThenSucceeds() throws Exception {
        UserInfoActivity info = settings(Host.login("13800138000", "123456"));
        Host.tap(info, R.id.layout_reset_password);
        ReSetPasswordActivity reset = Host.next(info, ReSetPasswordActivity.class);
        // Each row is old, new, repeat, expected toast; all three fields are retyped per row, so
        // each row breaks one rule while the rest pass: empty old, empty new, a 5-character new
        // password below the 6 to 12 range, empty repeat, and a repeat differing in its last
        // letter.
        String[][] cases = {
                {"", "abcdef", "abcdef", "请输入原始密码"},
                {"123456", "", "abcdef", "请输入新密码"},
                {"123456", "abcde", "abcde", "请输入6~12位新密码"},
                {"123456", "abcdef", "", "请再次输入密码"},
                {"123456", "abcdef", "abcdeg", "两次密码输入不一致，请重新输入"},
        };
        for (String[] c : cases) {
            Host.type(reset, R.id.et_pwd_old, c[0]);
            Host.type(reset, R.id.et_pwd_new, c[1]);
            Host.type(reset, R.id.et_pwd_repeat, c[2]);
            Host.tap(reset, R.id.tv_submit);
            assertEquals(c[3], Host.toast());
        }
        // The new field still holds abcdef from the last row, so retyping old and repeat gives a
        // well-formed request whose only fault is the wrong old password; the server refuses it
        // and the screen stays open.
        Host.type(reset, R.id.et_pwd_old, "654321");
        Host.type(reset, R.id.et_pwd_repeat, "abcdef");
        Host.tap(reset, R.id.tv_submit);
        Host.waitFor(() -> "原密码错误".equals(Host.toast()));
        assertFalse(reset.isFinishing());
        Host.screen(reset, "A9-change-password");

        // Only the old password changes, to the right one; the other two fields still hold abcdef.
        Host.type(reset, R.id.et_pwd_old, "123456");
        Host.tap(reset, R.id.tv_submit);
        Host.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", Host.toast());
    }

    @Test
    public void settingsShowTheAccountAndThePolicies() throws Exception {
        UserInfoActivity settings = settings(Host.login("13800138000", "123456"));
        // The VIP number and mobile shown are those of the account that logged in.
        assertEquals("VIP0001", Host.text(settings, R.id.tv_vip_number));
        assertEquals("13800138000", Host.text(settings, R.id.tv_mobile));
        Host.screen(settings, "E9-settings");

        // the rows to A9-A12, feedback and about us are taken in the tests of those jobs
        Host.tap(settings, R.id.layout_user_policy);
        // LoginTest.openedPolicy gives the URL the tap opened; only the end of its path is
        // checked, so the host part may differ.
        assertTrue(LoginTest.openedPolicy(settings).endsWith("/wap/system/xieyi"));
        Host.tap(settings, R.id.layout_private_policy);
        assertTrue(LoginTest.openedPolicy(settings).endsWith("/wap/system/yinsi"));
    }
}
