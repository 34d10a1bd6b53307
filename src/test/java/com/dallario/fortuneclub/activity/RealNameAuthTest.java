/*
 * Tests the real-name screen reached from two home-menu entries. The auth-only entry submits and
 * moves to the result screen. The risk entry goes to the risk questionnaire after a valid submit.
 * Checks on the input happen locally, each showing a toast and starting no screen.
 */
package com.dallario.fortuneclub.activity;


import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.home.HomeTest;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.product.riskappraisal.RiskAppraisalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5: real-name authentication. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RealNameAuthTest {

    @Test
    public void authenticateFromTheHomeMenuThenSeeTheStoredNameAndId() throws Exception {
        MainActivity main = HomeTest.home("13900139000", "654321");
        Host.tap(main, R.id.layout_home_menu_real_name_auth);
        RealNameAuthActivity auth = Host.next(main, RealNameAuthActivity.class);
        assertTrue(auth.getIntent().getBooleanExtra("authOnly", false));
        Host.type(auth, R.id.et_real_name, " 王芳 ");
        // A lowercase x is accepted as the last character and shown back as typed.
        Host.type(auth, R.id.et_id_card, "11010519491231002x");
        Host.screen(auth, "D5-auth");
        Host.tap(auth, R.id.tv_submit);

        RealNameAuthResultActivity result = Host.waitForNext(auth, RealNameAuthResultActivity.class);
        assertEquals("实名认证成功", Host.toast());
        // The form closes itself once it hands over to the result screen.
        assertTrue(auth.isFinishing());
        assertEquals(1, BaseApplication.getLoginInfo().getIsAuth());
        assertEquals("王芳", Host.text(result, R.id.tv_name));
        assertEquals("11010519491231002x", Host.text(result, R.id.tv_id_card));
        Host.screen(result, "D5-result");
    }

    @Test
    public void inputChecksThenTheQuestionnaireWhenNotAuthOnly() throws Exception {
        MainActivity main = HomeTest.home("13900139000", "654321");
        // the risk test needs the real name first
        Host.tap(main, R.id.layout_home_menu_risk);
        RealNameAuthActivity auth = Host.next(main, RealNameAuthActivity.class);
        assertFalse(auth.getIntent().getBooleanExtra("authOnly", false));

        // The name is checked before the ID number: with both fields empty, only the name toast
        // shows.
        Host.tap(auth, R.id.tv_submit);
        assertEquals("请输入姓名", Host.toast());
        Host.type(auth, R.id.et_real_name, "王芳");
        Host.tap(auth, R.id.tv_submit);
        assertEquals("请输入身份证号", Host.toast());
        // Each bad value fails one rule: the last character (check digit), the month 13, and a
        // length of 16 instead of 18.
        for (String bad : new String[]{"110105194912310021", "11010519491331002X", "1101051949123100"}) { // check digit, month, length
            Host.type(auth, R.id.et_id_card, bad);
            Host.tap(auth, R.id.tv_submit);
            assertEquals("请输入有效身份证号", Host.toast());
        }
        // None of the failed submits started a screen.
        assertNull(shadowOf(auth).getNextStartedActivity());

        Host.type(auth, R.id.et_id_card, "11010519491231002X");
        Host.tap(auth, R.id.tv_submit);
        // With authOnly false, a valid submit leads to the risk questionnaire instead of the
        // result screen.
        Host.waitForNext(auth, RiskAppraisalActivity.class);
    }
}
