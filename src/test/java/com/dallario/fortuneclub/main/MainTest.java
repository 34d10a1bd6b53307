/*
 * Drives the main screen after a login through Host. It covers the tab bar over a ViewPager, the
 * back path from a tab to home and on to the exit prompt, the product tab's dependence on
 * real-name authentication, release mode without that tab, and the RSA panel. The RSA test checks
 * the app's output by decrypting it with the private key in stubs/server, so that file and the
 * app's key must stay a matching pair. member() edits the back-office JSON held by Pages, changing
 * a member's data without going through the app.
 */
package com.dallario.fortuneclub.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.activity.RealNameAuthActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.Pages;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B1: the main screen's tabs; B4: its RSA panel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainTest {

    @Test
    public void tabsSwitchPagesAndBackGoesHomeThenAsksToExit() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        // The RSA panel is open right after login (the RSA test asserts this), so it is closed
        // first. The ad layer then appears and is closed before any tab is tapped.
        Host.tap(main, R.id.tv_close_rsa);
        Host.waitFor(() -> main.layout_ad.getVisibility() == View.VISIBLE);
        Host.tap(main, R.id.iv_ad_close);
        assertEquals(View.VISIBLE, main.layout_tab_product.getVisibility());
        // Four pages: home 0, product 1, news 2, member 3, as the indices asserted below show.
        assertEquals(4, main.viewPager.getAdapter().getCount());

        Host.tap(main, R.id.layout_tab_news);
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(main.getColor(R.color.color_tab_checked), main.tv_tab_news.getCurrentTextColor());
        assertEquals(main.getColor(R.color.color_tab_normal), main.tv_tab_home.getCurrentTextColor());
        Host.tap(main, R.id.layout_tab_member);
        assertEquals(3, main.viewPager.getCurrentItem());
        // Waits for the asynchronously loaded auth flag to reach 1. Without it, the product tap
        // below would open real-name authentication instead of switching, as the next test shows.
        Host.waitFor(() -> BaseApplication.getLoginInfo().getIsAuth() == 1);
        Host.tap(main, R.id.layout_tab_product);
        assertEquals(1, main.viewPager.getCurrentItem());
        Host.screen(main, "B1-product-tab");

        // The first back from a non-home tab only returns to page 0. The second back, from home,
        // raises the exit AlertDialog.
        main.onBackPressed();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected text is built from the app_name resource, so it follows whatever name the
        // resources hold.
        assertEquals("您确认要退出" + main.getString(R.string.app_name) + "吗？", Host.text(exit.getWindow().getDecorView(), android.R.id.message));
        Host.screen(main, "B1-exit");
        Host.confirm();
        assertTrue(main.isFinishing());
    }

    @Test
    public void productTabNeedsRealNameAuthAndEachSwitchAsksTheCurrentStatus() throws Exception {
        MainActivity main = Host.login("13900139000", "654321");
        Host.tap(main, R.id.layout_tab_product);
        RealNameAuthActivity auth = Host.next(main, RealNameAuthActivity.class);
        // authOnly is set on the auth screen, and the pager stays on home, so an unauthenticated
        // tap is refused rather than switching tabs.
        assertTrue(auth.getIntent().getBooleanExtra("authOnly", false));
        assertEquals(0, main.viewPager.getCurrentItem());

        // the back office confirms the member as a qualified investor; the app learns it at the next tab switch
        member("1002").addProperty("is_qualified", 1);
        // The cached login info still has 0 here, which shows the server-side change is not seen
        // until a tab switch asks for it.
        assertEquals(0, BaseApplication.getLoginInfo().getIs_qualified());
        Host.tap(main, R.id.layout_tab_news);
        Host.waitFor(() -> BaseApplication.getLoginInfo().getIs_qualified() == 1);
    }

    @Test
    public void aReleaseBuildHasNoProductTab() throws Exception {
        MainActivity first = Host.login("13800138000", "123456");
        // The flag is set after the first main screen exists, so a new MainActivity is started to
        // observe its effect.
        BaseApplication.setIs_release("1");
        MainActivity main = Host.start(new Intent(first, MainActivity.class));
        assertEquals(View.GONE, main.layout_tab_product.getVisibility());
        // With the product tab gone there are three pages, and member moves from index 3 to index
        // 2.
        assertEquals(3, main.viewPager.getAdapter().getCount());
        Host.tap(main, R.id.layout_tab_member);
        assertEquals(2, main.viewPager.getCurrentItem());
    }

    @Test
    public void rsaPanelShowsTheTypedTextEncryptedForTheServerAndCloses() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        assertEquals(View.VISIBLE, main.layout_rsa.getVisibility());
        // The typed text has spaces around it, but the decrypted value below has none, so the
        // panel trims its input before encrypting.
        Host.type(main, R.id.et_rsa, " 13800138000 ");
        Host.tap(main, R.id.tv_rsa);
        String shown = main.tv_rsa_result.getText().toString();
        Host.screen(main, "B4-rsa");

        // Decryption succeeds only if this padding matches the scheme the panel encrypted with.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // The file holds Base64 text of a PKCS#8 private key. trim removes the surrounding
        // whitespace, such as a final line break, which the basic Base64 decoder would reject.
        byte[] key = Base64.getDecoder().decode(new String(Files.readAllBytes(Paths.get("stubs/server/rsa_private_key.txt")),
                StandardCharsets.US_ASCII).trim());
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key)));
        // PKCS#1 v1.5 padding is randomised, so the shown ciphertext changes on every run and can
        // only be checked by decrypting it.
        assertEquals("13800138000", new String(cipher.doFinal(Base64.getDecoder().decode(shown)), StandardCharsets.UTF_8));

        Host.tap(main, R.id.tv_close_rsa);
        assertEquals(View.GONE, main.layout_rsa.getVisibility());
    }

    /** A member as the stand-in server keeps it (what its back office would change). */
    private static JsonObject member(String id) {
        // Returns the very object held in the members array, so the tests rely on edits to it
        // showing up in the server's later answers.
        for (Object m : Pages.backOffice().getAsJsonArray("members")) {
            if (id.equals(((JsonObject) m).get("member_id").getAsString())) {
                return (JsonObject) m;
            }
        }
        // An unknown id fails the test at once instead of returning null.
        throw new AssertionError("no member " + id);
    }
}
