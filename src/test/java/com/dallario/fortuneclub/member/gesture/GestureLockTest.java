/*
 * Drives the gesture-lock screen in its four modes by feeding real touch events to its
 * PatternView. The mode is chosen by the exture_gesture_type extra. draw() turns cell numbers into
 * finger positions. settings() logs in, stores a pattern in BaseApplication and opens the settings
 * screen, whose switch and change entries then start the lock screen. A stored pattern is a string
 * of row-col pairs joined by '&', as Z and the changed code show, and an empty string means no
 * lock. Five wrong drawings end the session; a reset by SMS code clears the lock.
 */
package com.dallario.fortuneclub.member.gesture;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.userinfo.UserInfoActivity;
import com.dallario.fortuneclub.userinfo.UserInfoTest;
import com.dallario.fortuneclub.view.gesturelock.PatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A10: set (type 1), unlock at start (type 3), change (type 2), reset by SMS code, turn off (type 4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GestureLockTest {

    /** Cells 0, 1, 2, 5: the top row, then down on the right. */
    private static final String Z = "000-000&000-001&000-002&001-002";

    /** Draws through the cells (0..8, row by row) with the finger, as a user does. */
    public static void draw(Activity activity, int... cells) {
        PatternView view = activity.findViewById(R.id.patternView);
        // A zero width means layout has not run yet; every point would then land on the padding
        // and hit no cell.
        assertTrue(view.getWidth() > 0);
        // Each cell is a third of the padded area; for a 300 by 300 view without padding, w and h
        // are both 100.
        float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
        float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // The column is cell % 3 and the row is cell / 3, and the 0.5 puts the point at the
            // cell centre. For example, cell 5 gives x = 100 * 2.5 = 250 and y = 100 * 1.5 = 150.
            float x = view.getPaddingLeft() + w * (cells[i] % 3 + 0.5f);
            float y = view.getPaddingTop() + h * (cells[i] / 3 + 0.5f);
            // The first point is a DOWN and the rest are MOVEs. All events share the down time t,
            // and their event times step one millisecond apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                // The UP at the last point ends the stroke; the assertions after draw() rely on
                // the drawing being complete.
                view.dispatchTouchEvent(MotionEvent.obtain(t, t + i + 1, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // Lets posted work such as toasts, tip updates and started screens run before the caller
        // asserts.
        Host.idle();
    }

    /** Logged in, with this pattern set (or none), on the settings screen. */
    private static UserInfoActivity settings(String pattern) throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        BaseApplication.setGestureLock(pattern);
        // The need flag follows the pattern: empty means no lock and non-empty turns the lock on.
        // This keeps the settings screen's switch consistent with the stored code.
        BaseApplication.setNeedGestureLock(!pattern.isEmpty());
        return UserInfoTest.settings(main);
    }

    @Test
    public void settingNeedsFourPointsDrawnTheSameTwice() throws Exception {
        UserInfoActivity info = settings("");
        Host.tap(info, R.id.iv_switch_gesture);
        GestureLockActivity lock = Host.next(info, GestureLockActivity.class);
        // With no lock on, the switch opens type 1, setting a pattern.
        assertEquals(1, lock.getIntent().getIntExtra("exture_gesture_type", 0));

        // Three cells are refused for being fewer than four, and that drawing is not kept as the
        // first of the pair.
        draw(lock, 0, 1, 2);
        assertEquals(lock.getString(R.string.must_long_than_four), Host.toast());
        draw(lock, 0, 1, 2, 5);
        assertEquals("请重绘新密码图案", Host.text(lock, R.id.tv_tip));
        Host.screen(lock, "A10-set-second-drawing");
        // A repeat that differs fails the setting, and the need flag stays off.
        draw(lock, 0, 1, 2, 4);
        assertEquals(lock.getString(R.string.set_failer_please_retry), Host.toast());
        assertFalse(BaseApplication.getNeedGestureLock());

        // After the failure, one matching drawing completes the setting, so the first drawing was
        // kept and only the repeat is asked for again.
        draw(lock, 0, 1, 2, 5);
        assertEquals(lock.getString(R.string.set_success), Host.toast());
        assertTrue(lock.isFinishing());
        // Cells 0, 1, 2, 5 are stored as row-col pairs, giving exactly Z.
        assertEquals(Z, BaseApplication.getGestureCode());
        assertTrue(BaseApplication.getNeedGestureLock());
    }

    @Test
    public void unlockAtStartAllowsFiveTries() throws Exception {
        settings(Z);
        Activity splash = Host.launch();
        GestureLockActivity lock = Host.next(splash, GestureLockActivity.class);
        // Four wrong drawings count the remaining tries down from 4 to 1. The fifth drawing is
        // right and still opens the main screen, so a correct pattern is accepted on the last try.
        for (int left = 4; left >= 1; left--) {
            draw(lock, 0, 1, 2, 4);
            assertEquals("密码错误，还可以再输入" + left + "次", Host.text(lock, R.id.tv_tip_logo));
        }
        draw(lock, 0, 1, 2, 5);
        Host.next(lock, MainActivity.class);
        assertTrue(lock.isFinishing());

        // A new launch opens a fresh lock screen for the five wrong drawings.
        lock = Host.next(Host.launch(), GestureLockActivity.class);
        for (int i = 0; i < 5; i++) {
            draw(lock, 3, 4, 5, 8);
        }
        // The logout and the clearing of the lock happen when the dialog appears, before it is
        // confirmed, as the checks ahead of Host.confirm show.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Host.screen(lock, "A10-five-wrong-tries");
        assertFalse(BaseApplication.getIsLogin());
        assertFalse(BaseApplication.getNeedGestureLock());
        assertEquals("", BaseApplication.getGestureCode());
        Host.confirm();
        Host.next(lock, LoginActivity.class);
    }

    @Test
    public void theUnlockScreenComesBackWholeWhenRecreated() throws Exception {
        settings(Z);
        Intent unlock = Host.started(Host.launch(), GestureLockActivity.class);
        // recreate() destroys and rebuilds the activity. The right drawing still opening
        // MainActivity shows that the mode and the stored pattern survive the rebuild.
        GestureLockActivity lock = Robolectric.buildActivity(GestureLockActivity.class, unlock).setup().recreate().get();
        draw(lock, 0, 1, 2, 5);
        Host.next(lock, MainActivity.class);
    }

    @Test
    public void changeAsksForTheOldPatternFirst() throws Exception {
        UserInfoActivity info = settings(Z);
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_modify_gesture).getVisibility());
        Host.tap(info, R.id.layout_modify_gesture);
        GestureLockActivity lock = Host.next(info, GestureLockActivity.class);
        assertEquals("请输入原手势密码", Host.text(lock, R.id.tv_tip));

        // A wrong old pattern costs a try, and the screen stays on the check step.
        draw(lock, 6, 7, 8, 5);
        assertEquals("密码错误，还可以再输入4次", Host.text(lock, R.id.tv_tip));
        draw(lock, 0, 1, 2, 5);
        assertEquals("请绘制新密码图案", Host.text(lock, R.id.tv_tip));
        // The new pattern is drawn twice, as when setting one. Cells 6, 7, 8, 5 become
        // 002-000&002-001&002-002&001-002.
        draw(lock, 6, 7, 8, 5);
        draw(lock, 6, 7, 8, 5);
        assertTrue(lock.isFinishing());
        assertEquals("002-000&002-001&002-002&001-002", BaseApplication.getGestureCode());
    }

    @Test
    public void forgottenPatternIsResetBySmsCode() throws Exception {
        UserInfoActivity info = settings(Z);
        Host.tap(info, R.id.layout_modify_gesture);
        GestureLockActivity lock = Host.next(info, GestureLockActivity.class);
        // tv_reset shows the SMS reset form inside the same activity.
        Host.tap(lock, R.id.tv_reset);
        assertEquals(View.VISIBLE, lock.findViewById(R.id.layout_reset_gesture).getVisibility());
        // Submitting without a code is refused before any request is made.
        Host.tap(lock, R.id.tv_sure);
        assertEquals("请输入短信验证码", Host.toast());

        Host.tap(lock, R.id.tv_getSmsCode);
        // The toast masks the middle digits of the number. The real code is then read from
        // StubServer.lastCode.
        Host.waitFor(() -> "已向138****8000发送验证短信".equals(Host.toast()));
        String code = StubServer.lastCode("13800138000");
        // Chooses a code sure to differ from the real one: if the real code is 000000, the wrong
        // one is 000001.
        Host.type(lock, R.id.et_smsCode, code.equals("000000") ? "000001" : "000000");
        Host.screen(lock, "A10-reset-by-code");
        Host.tap(lock, R.id.tv_sure);
        Host.waitFor(() -> "验证码错误或已过期".equals(Host.toast()));
        // A rejected code leaves the lock on.
        assertTrue(BaseApplication.getNeedGestureLock());

        Host.type(lock, R.id.et_smsCode, code);
        Host.tap(lock, R.id.tv_sure);
        Host.waitFor(lock::isFinishing);
        assertEquals("重置成功", Host.toast());
        assertFalse(BaseApplication.getNeedGestureLock());
        assertEquals("", BaseApplication.getGestureCode());
    }

    @Test
    public void turningOffNeedsThePattern() throws Exception {
        UserInfoActivity info = settings(Z);
        Host.tap(info, R.id.iv_switch_gesture);
        GestureLockActivity lock = Host.next(info, GestureLockActivity.class);
        // With a lock already on, the same switch opens type 4, turning the lock off.
        assertEquals(4, lock.getIntent().getIntExtra("exture_gesture_type", 0));

        // Here even a three-cell drawing counts as a wrong try, unlike setting, where it only
        // brings the four-point toast.
        draw(lock, 0, 1, 2);
        assertEquals("密码错误，还可以再输入4次", Host.text(lock, R.id.tv_tip));
        assertTrue(BaseApplication.getNeedGestureLock());
        draw(lock, 0, 1, 2, 5);
        assertTrue(lock.isFinishing());
        assertFalse(BaseApplication.getNeedGestureLock());
        assertEquals("", BaseApplication.getGestureCode());
    }
}
