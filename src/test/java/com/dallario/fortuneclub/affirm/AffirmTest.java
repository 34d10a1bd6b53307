/*
 * Starts the affirm screen straight from an intent after a login. The promise box begins checked;
 * unchecking it makes the affirm button show a dialog and keeps the screen open. Checking it again
 * lets the affirm go through to the server, which closes the screen and sets the stored
 * is_qualified flag.
 */
package com.dallario.fortuneclub.affirm;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** D6: affirming the qualified investor's promise (nothing in the app opens this screen: an Intent does). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AffirmTest {

    private static int icon(AffirmActivity affirm) {
        // Reads which mipmap resource the check box's drawable was created from, which tells its
        // checked and unchecked states apart.
        return shadowOf(((ImageView) affirm.findViewById(R.id.iv_read)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void affirmOnlyWithThePromiseAccepted() throws Exception {
        MainActivity main = Host.login("13900139000", "654321");
        AffirmActivity affirm = Host.start(new Intent(main, AffirmActivity.class));
        // product_icon_agreerment_on is the checked icon the screen opens with.
        assertEquals(R.mipmap.product_icon_agreerment_on, icon(affirm));
        Host.screen(affirm, "D6-affirm");

        Host.tap(affirm, R.id.iv_read);
        assertEquals(R.mipmap.product_icon_agreerment, icon(affirm));
        Host.tap(affirm, R.id.tv_affirm);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请确定您已阅读并接受此承诺书！", shadowOf(dialog).getMessage().toString());
        // Dismissing the dialog leaves the screen open, since nothing was affirmed.
        dialog.dismiss();
        assertFalse(affirm.isFinishing());

        Host.tap(affirm, R.id.iv_read);
        Host.tap(affirm, R.id.tv_affirm);
        // The affirm needs a server reply, so the test polls until the screen finishes.
        Host.waitFor(affirm::isFinishing);
        // The result code stays 0, the value of Activity.RESULT_CANCELED.
        assertEquals(0, shadowOf(affirm).getResultCode());
        assertEquals(1, BaseApplication.getLoginInfo().getIs_qualified());
    }
}
