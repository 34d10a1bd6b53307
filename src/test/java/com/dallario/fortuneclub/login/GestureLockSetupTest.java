/*
 * One test that starts the gesture setup screen directly, checks that its LockPatternView is
 * shown, square and laid out, then draws across the top row with down, move and up events. Each
 * event must be consumed, and the screenshot is taken before the finger lifts, so the drawn path
 * is on screen.
 */
package com.dallario.fortuneclub.login;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.view.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A15: GestureLockSetupActivity (nothing in the app opens it: started by an Intent) shows its LockPatternView. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GestureLockSetupTest {

    @Test
    public void showsItsPatternPad() {
        GestureLockSetupActivity setup = Host.start(new Intent(RuntimeEnvironment.getApplication(), GestureLockSetupActivity.class));
        LockPatternView pad = setup.findViewById(R.id.lockPatternView);
        assertTrue(pad.isShown());
        // The pad must be square and larger than zero, since the cell positions below are derived
        // from its width.
        assertEquals(pad.getWidth(), pad.getHeight());
        assertTrue(pad.getWidth() > 0);

        // A finger from the top left cell across the top row, as drawn on the phone.
        long t = SystemClock.uptimeMillis();
        // Each cell is a third of the width: with a 900 px pad a cell is 300 px, the down lands at
        // (150, 150) in the top-left cell and the move at (750, 150) in the top-right cell.
        float step = pad.getWidth() / 3f;
        // dispatchTouchEvent returns true only if the pad consumed the event.
        assertTrue(pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, step / 2, step / 2, 0)));
        assertTrue(pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, step * 2.5f, step / 2, 0)));
        Host.screen(setup, "A15-gesture-setup");
        assertTrue(pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_UP, step * 2.5f, step / 2, 0)));
    }
}
