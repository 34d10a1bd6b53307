/*
 * Checks the policy-consent prompt shown at launch, running under Robolectric. Each test starts a
 * fresh splash through Host, then reads the latest dialog and the consent flag kept by
 * BaseApplication. Agreeing stores consent and finishes the splash into the login screen.
 * Cancelling finishes it with no consent stored. Consent that is already stored means no dialog
 * appears at all.
 */
package com.dallario.fortuneclub.login;

import android.app.Activity;
import android.app.AlertDialog;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A1: the first start asks for consent to the policies; later starts go straight on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Host.server() runs before every test, so each launch starts from the same server setup.
        Host.server();
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensLogin() {
        Activity splash = Host.launch();
        // The cast requires the policy prompt to be an AlertDialog. getLatestDialog returns the
        // most recent dialog Robolectric recorded during this test.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Host.screen(splash, "A1-policy-dialog");

        // Clicking tv_agree inside the dialog is what both stores consent and moves on, so the
        // three checks below all depend on this one click.
        dialog.findViewById(R.id.tv_agree).performClick();

        assertTrue(BaseApplication.hasAgreePolicy());
        assertTrue(splash.isFinishing());
        Host.screen(Host.next(splash, LoginActivity.class), "A1-login");
    }

    @Test
    public void cancelClosesTheSplashWithoutConsent() {
        Activity splash = Host.launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(BaseApplication.hasAgreePolicy());
    }

    @Test
    public void laterStartsSkipTheDialog() {
        // Setting the flag before the launch is what makes this a later start. The assertNull
        // below then holds only because no dialog was shown during this test.
        BaseApplication.setAgreePolicy(true);
        Activity splash = Host.launch();

        assertNull(ShadowDialog.getLatestDialog());
        Host.next(splash, LoginActivity.class);
    }
}
