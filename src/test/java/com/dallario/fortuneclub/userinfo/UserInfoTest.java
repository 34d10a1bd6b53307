package com.dallario.fortuneclub.userinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dallario.fortuneclub.Host;
import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.login.ReSetPasswordActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.MemberCentreTest;
import com.dallario.fortuneclub.member.aboutus.AboutUsActivity;
import com.dallario.fortuneclub.member.feedback.FeedbackActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E9: the settings screen, opened from the member centre. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserInfoTest {

    /** Logs in and opens the settings from the member centre. */
    public static UserInfoActivity settings() throws Exception {
        MainActivity main = Host.login("13800138000", "123456");
        View tab = MemberCentreTest.memberTab(main);
        return MemberCentreTest.open(main, tab, R.id.iv_settings, UserInfoActivity.class);
    }

    static Intent opened(Activity activity, int id, Class<?> expected) {
        Host.tap(activity, id);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String dialog(Activity activity, int id) {
        Host.tap(activity, id);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.dismiss();
        return message;
    }

    @Test
    public void settingsShowTheAccountAndLeadToEachScreen() throws Exception {
        UserInfoActivity settings = settings();
        assertEquals("VIP0001", ((TextView) settings.findViewById(R.id.tv_vip_number)).getText().toString());
        assertEquals("13800138000", ((TextView) settings.findViewById(R.id.tv_mobile)).getText().toString());
        Host.screen(settings, "E9-settings");

        opened(settings, R.id.layout_reset_password, ReSetPasswordActivity.class);
        assertEquals(1, opened(settings, R.id.iv_switch_gesture, GestureLockActivity.class).getIntExtra("exture_gesture_type", 0));
        opened(settings, R.id.layout_feedback, FeedbackActivity.class);
        Intent about = opened(settings, R.id.layout_about_us, AboutUsActivity.class);
        assertTrue(about.getStringExtra("introduce_url").endsWith("/wap/about"));
        HtmlEntity user = (HtmlEntity) opened(settings, R.id.layout_user_policy, HtmlActivity.class).getSerializableExtra("htmlEntity");
        assertTrue(user.getUrl().endsWith("/wap/system/xieyi"));
        HtmlEntity privacy = (HtmlEntity) opened(settings, R.id.layout_private_policy, HtmlActivity.class).getSerializableExtra("htmlEntity");
        assertTrue(privacy.getUrl().endsWith("/wap/system/yinsi"));
        assertEquals("您确定要退出登录吗？", dialog(settings, R.id.tv_logout));
        assertEquals("您确定要注销账号吗？", dialog(settings, R.id.tv_close_account));
    }
}
