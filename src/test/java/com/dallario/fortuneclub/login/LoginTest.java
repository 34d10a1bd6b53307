/*
 * Login-area tests run against a stub server started fresh for each test in setUp: routing at
 * launch, policy links, SMS codes, password and code login, registration, and password reset.
 * tapLink, openedPolicy, returnResult and sendCode are shared helpers. sendCode records each
 * screen whose countdown it started, and stopCountdowns cancels those screens' timers after every
 * test. returnResult passes a finished screen's result back by hand, since the shadowed activities
 * do not do that themselves.
 */
package com.dallario.fortuneclub.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import server.StubServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A2-A8: routing at start, the policy links, SMS codes, password and code login, registration, forgotten password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginTest {

    /** Screens whose SMS countdown a test started: on the host they outlive the test, so their Timer stops with it. */
    private static final List<Activity> countingDown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.server();
    }

    @After
    public void stopCountdowns() {
        // Each recorded screen must have a Timer in a field named timer; the list is cleared so
        // the next test starts empty.
        for (Activity screen : countingDown) {
            ((Timer) ReflectionHelpers.getField(screen, "timer")).cancel();
        }
        countingDown.clear();
    }

    /** Taps the link of the span that covers this text. */
    static void tapLink(TextView view, String link) {
        Spanned text = (Spanned) view.getText();
        // The span must cover exactly the link text: a link of six characters found at index 10
        // needs a span from 10 to 16, and any other layout fails the assertions.
        int start = text.toString().indexOf(link);
        ClickableSpan[] spans = text.getSpans(start, start + link.length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(start, text.getSpanStart(spans[0]));
        assertEquals(start + link.length(), text.getSpanEnd(spans[0]));
        // Calls the span's onClick directly instead of touching the text.
        spans[0].onClick(view);
    }

    /** The policy page this screen opened last. */
    public static String openedPolicy(Activity from) {
        Intent intent = Host.started(from, HtmlActivity.class);
        // Policy pages are opened with sharing hidden; the URL inside the HtmlEntity tells which
        // policy it was.
        assertTrue(intent.getBooleanExtra("hiddenShare", false));
        return ((HtmlEntity) intent.getSerializableExtra("htmlEntity")).getUrl();
    }

    /** Hands the result a finished screen set to the screen that asked for it. */
    static void returnResult(Activity parent, int requestCode, Activity child) {
        // The child must already be finishing; its result code and intent are then given to the
        // parent's onActivityResult with the request code the caller passes in.
        assertTrue(child.isFinishing());
        ShadowActivity shadow = shadowOf(child);
        shadowOf(parent).callOnActivityResult(requestCode, shadow.getResultCode(), shadow.getResultIntent());
    }

    /** Asks for an SMS code on the screen; once the screen says it was sent, the code the phone received. */
    static String sendCode(Activity screen, String mobile) {
        Host.type(screen, R.id.et_phonenumber, mobile);
        Host.tap(screen, R.id.tv_getSmsCode);
        countingDown.add(screen);
        // Waits for the toast naming this mobile, then reads the code the stub server last issued
        // for it.
        Host.waitFor(() -> ("已向" + mobile + "发送验证短信").equals(Host.toast()));
        return StubServer.lastCode(mobile);
    }

    @Test
    public void startRoutesByLoginAndGestureLockAndAsksTheAppType() throws Exception {
        Host.login("13800138000", "123456");
        // Waits until the app-type answer has changed is_release before launching again.
        Host.waitFor(() -> !BaseApplication.getIs_release());

        Host.next(Host.launch(), MainActivity.class);

        // A stored pattern plus the need flag makes launch route to the gesture screen with type
        // 3.
        BaseApplication.setGestureLock("000-000&000-001&000-002&001-002");
        BaseApplication.setNeedGestureLock(true);
        Activity splash = Host.launch();
        Intent intent = shadowOf(splash).peekNextStartedActivity();
        assertEquals(3, intent.getIntExtra("exture_gesture_type", 0));
        Host.screen(Host.next(splash, GestureLockActivity.class), "A2-gesture-at-start");
    }

    @Test
    public void policyLinksOpenThePolicyPages() {
        Activity splash = Host.launch();
        // The latest dialog is the policy dialog shown at first launch; agreeing to it leads to
        // the login screen.
        TextView dialogText = ShadowDialog.getLatestDialog().findViewById(R.id.tv_policy_2);
        tapLink(dialogText, "《用户协议》");
        assertTrue(openedPolicy(splash).endsWith("/wap/system/xieyi"));
        tapLink(dialogText, "《隐私协议》");
        assertTrue(openedPolicy(splash).endsWith("/wap/system/yinsi"));

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        LoginActivity login = Host.next(splash, LoginActivity.class);
        TextView loginText = login.findViewById(R.id.tv_policy);
        tapLink(loginText, "《用户协议》");
        assertTrue(openedPolicy(login).endsWith("/wap/system/xieyi"));
        tapLink(loginText, "《隐私协议》");
        assertTrue(openedPolicy(login).endsWith("/wap/system/yinsi"));
    }

    @Test
    public void smsCodeNeedsAValidNumberThenCountsDown() {
        LoginActivity login = Host.loginScreen();
        // Eleven digits are not enough: this number is still rejected, and the code button stays
        // visible.
        Host.type(login, R.id.et_phonenumber, "12345678901");
        Host.tap(login, R.id.tv_getSmsCode);
        assertEquals("请输入有效手机号", Host.toast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_getSmsCode).getVisibility());

        sendCode(login, "13800138000");
        assertEquals(View.GONE, login.findViewById(R.id.tv_getSmsCode).getVisibility());
        TextView timer = login.findViewById(R.id.tv_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        assertTrue(timer.getText().toString().matches("\\d+秒"));
        Host.screen(login, "A4-code-countdown");
    }

    @Test
    public void passwordLoginChecksItsInputAndStoresTheLogin() {
        LoginActivity login = Host.loginScreen();
        Host.type(login, R.id.et_phonenumber, "13800138000");
        // The checks run in order: an empty password first, then the unticked policy box, then a
        // wrong password answered by the server.
        Host.tap(login, R.id.tv_login);
        assertEquals("请输入密码", Host.toast());

        Host.type(login, R.id.et_pwd, "123456");
        Host.tap(login, R.id.tv_login);
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", Host.toast());

        Host.tap(login, R.id.iv_policy_check);
        Host.type(login, R.id.et_pwd, "1234567");
        Host.tap(login, R.id.tv_login);
        Host.waitFor(() -> "手机号或密码错误".equals(Host.toast()));
        assertFalse(BaseApplication.getIsLogin());
        Host.screen(login, "A5-login");

        Host.type(login, R.id.et_pwd, "123456");
        Host.tap(login, R.id.tv_login);
        Host.waitForNext(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(BaseApplication.getIsLogin());
        LoginInfoBean info = BaseApplication.getLoginInfo();
        assertEquals("13800138000", info.getUser_mobile());
        assertFalse(info.getToken().isEmpty());
        // The stored login keeps the server's token and VIP flag of 1 for this member.
        assertEquals(1, info.getIsVip());
    }

    @Test
    public void codeLoginChecksCodeAndReferrer() {
        LoginActivity login = Host.loginScreen();
        Host.tap(login, R.id.tv_code_login);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_code_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_pwd_login).getVisibility());
        String code = sendCode(login, "13900139000");
        Host.tap(login, R.id.iv_policy_check);
        Host.tap(login, R.id.tv_login);
        assertEquals("请输入验证码", Host.toast());

        Host.type(login, R.id.et_smsCode, code);
        // A ten-digit referrer number is rejected before any request is sent.
        Host.type(login, R.id.et_referee_phonenumber, "1380013800");
        Host.tap(login, R.id.tv_login);
        assertEquals("请输入推荐人有效手机号", Host.toast());

        Host.type(login, R.id.et_referee_phonenumber, "13800138000");
        // Picks a code that can never equal the real one.
        Host.type(login, R.id.et_smsCode, code.equals("000000") ? "000001" : "000000");
        Host.tap(login, R.id.tv_login);
        Host.waitFor(() -> "验证码错误或已过期".equals(Host.toast()));
        Host.screen(login, "A6-code-login");

        Host.type(login, R.id.et_smsCode, code);
        Host.tap(login, R.id.tv_login);
        Host.waitForNext(login, MainActivity.class);
        assertEquals("13900139000", BaseApplication.getLoginInfo().getUser_mobile());
    }

    @Test
    public void unknownMobileRegistersWithAPassword() {
        LoginActivity login = Host.loginScreen();
        Host.tap(login, R.id.tv_code_login);
        String code = sendCode(login, "13700137000");
        Host.type(login, R.id.et_smsCode, code);
        Host.tap(login, R.id.iv_policy_check);
        Host.tap(login, R.id.tv_login);
        // An unknown number does not log in; it leads to SetPasswordActivity with the number as an
        // extra.
        Host.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(BaseApplication.getIsLogin());

        SetPasswordActivity setPassword = Host.next(login, SetPasswordActivity.class);
        assertEquals("13700137000", setPassword.getIntent().getStringExtra("mobile"));
        Host.tap(setPassword, R.id.tv_submit);
        assertEquals("请输入密码", Host.toast());
        // Five and thirteen characters are both rejected; six characters, as in the accepted
        // password below, are the lower end of the range.
        Host.type(setPassword, R.id.et_pwd, "12345");
        Host.tap(setPassword, R.id.tv_submit);
        assertEquals("请输入6~12位密码", Host.toast());
        Host.type(setPassword, R.id.et_pwd, "1234567890123");
        Host.tap(setPassword, R.id.tv_submit);
        assertEquals("请输入6~12位密码", Host.toast());
        Host.screen(setPassword, "A7-set-password");

        Host.type(setPassword, R.id.et_pwd, "abc123");
        Host.tap(setPassword, R.id.tv_submit);
        Host.waitFor(setPassword::isFinishing);
        assertTrue(BaseApplication.getIsLogin());
        assertEquals("13700137000", BaseApplication.getLoginInfo().getUser_mobile());
        // The finished set-password screen hands its result to login, which then opens the main
        // screen.
        returnResult(login, LoginActivity.CODE_REQUEST_SET_PASSWORD, setPassword);
        Host.next(login, MainActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetByCodeAndWorksAtTheNextLogin() {
        LoginActivity login = Host.loginScreen();
        Host.tap(login, R.id.tv_forget_pwd);
        ForgetPasswordActivity forget = Host.next(login, ForgetPasswordActivity.class);
        Host.tap(forget, R.id.tv_submit);
        assertEquals("请输入有效手机号", Host.toast());
        String code = sendCode(forget, "13900139000");
        Host.tap(forget, R.id.tv_submit);
        assertEquals("请输入短信验证码", Host.toast());

        // The code was issued for a different number, so the server refuses it for this one.
        Host.type(forget, R.id.et_phonenumber, "13800138000"); // another number typed after the code was sent
        Host.type(forget, R.id.et_smsCode, code);
        Host.tap(forget, R.id.tv_submit);
        Host.waitFor(() -> "验证码错误或已过期".equals(Host.toast()));
        // Clears the last toast so the next wait needs a new toast, not the identical earlier one.
        ShadowToast.reset();
        Host.type(forget, R.id.et_phonenumber, "13900139000");
        Host.type(forget, R.id.et_smsCode, code.equals("000000") ? "000001" : "000000");
        Host.tap(forget, R.id.tv_submit);
        Host.waitFor(() -> "验证码错误或已过期".equals(Host.toast()));
        Host.screen(forget, "A8-forget-password");

        Host.type(forget, R.id.et_smsCode, code);
        Host.tap(forget, R.id.tv_submit);
        Host.waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        SetPasswordActivity setPassword = Host.next(forget, SetPasswordActivity.class);
        Host.type(setPassword, R.id.et_pwd, "newpass1");
        Host.tap(setPassword, R.id.tv_submit);
        Host.waitFor(setPassword::isFinishing);
        // The result is passed back twice: set-password to forget with request code 201, then
        // forget to login.
        returnResult(forget, 201, setPassword);
        returnResult(login, LoginActivity.CODE_REQUEST_SET_PASSWORD, forget);
        Host.next(login, MainActivity.class);

        // After logging off and launching again, the old password is refused and the new one is
        // accepted.
        BaseApplication.getInstance().logOff();
        LoginActivity again = Host.next(Host.launch(), LoginActivity.class);
        Host.submitLogin(again, "13900139000", "654321");
        Host.waitFor(() -> "手机号或密码错误".equals(Host.toast()));
        Host.type(again, R.id.et_pwd, "newpass1");
        Host.tap(again, R.id.tv_login);
        Host.waitForNext(again, MainActivity.class);
    }
}
