/*
 * Launch screen: runs full-screen and starts the push agent. On each resume it either shows a
 * policy-agreement dialog or, once the user has agreed, routes to the next screen. The dialog's
 * agree button saves the agreement and routes; its cancel button closes the app screen. Routing
 * picks login, gesture verification or the main page from the saved login state, passes on any
 * push message extra, and finishes the splash screen.
 */
package com.dallario.fortuneclub.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.member.gesture.GestureLockActivity;
import com.dallario.fortuneclub.net.NetworkParamsProvider;
import com.dallario.fortuneclub.utils.AlertDialogUtils;
import com.dallario.fortuneclub.utils.ServerApiHelper;
import com.dallario.fortuneclub.utils.UMengHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_splash);
        // Starts the push agent in onCreate, before the policy check, so it runs once per creation
        // rather than on each resume.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page start here is paired with the page end in onPause under the same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("qiDongYe");
        // This check runs on each resume, so returning from a policy page reopens the dialog until
        // the user agrees.
        if (BaseApplication.hasAgreePolicy()) {
            startMainPage();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustomStyle);
            View rootView = View.inflate(this, R.layout.dialog_policy, null);
            rootView.setBackgroundColor(Color.WHITE);
            //描述
            TextView tv_policy_1 = rootView.findViewById(R.id.tv_policy_1);
            tv_policy_1.setText("请你务必审慎阅读，充分理解 \"用户协议\" 和 \"隐私协议\" 各条款，包括但不限于：为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。");
            TextView tv_policy_2 = rootView.findViewById(R.id.tv_policy_2);
            initPolicyTextView(tv_policy_2);
            //按钮
            rootView.findViewById(R.id.tv_agree).setOnClickListener(view -> {
                // The agreement is saved before routing, so later launches go straight to
                // startMainPage.
                BaseApplication.setAgreePolicy(true);
                startMainPage();
            });
            rootView.findViewById(R.id.tv_cancel).setOnClickListener(view -> finish());
            builder.setView(rootView);
            AlertDialog mAlertDialog = builder.create();
            // With cancelable set to false, back and outside taps cannot close the dialog; only
            // the two buttons end it.
            mAlertDialog.setCancelable(false);
            AlertDialogUtils.showCornerStyleDialog(this, mAlertDialog);
        }
    }

    /**
     * Makes the two agreement titles in the second paragraph tappable, and each one opens its page
     * in HtmlActivity with sharing hidden.
     */
    private void initPolicyTextView(TextView tv_policy_2) {
        SpannableString mSpannableString = new SpannableString("你可阅读《用户协议》和《隐私协议》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。");
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlEntity mHtmlEntity = new HtmlEntity();
                mHtmlEntity.setUrl("https://app.policy.example/wap/system/xieyi");
                Intent intent = new Intent(SplashActivity.this, HtmlActivity.class);
                intent.putExtra("htmlEntity", mHtmlEntity);
                intent.putExtra("hiddenShare", true);
                startActivity(intent);
            }
        };
        ClickableSpan privacyProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlEntity mHtmlEntity = new HtmlEntity();
                mHtmlEntity.setUrl("https://app.policy.example/wap/system/yinsi");
                Intent intent = new Intent(SplashActivity.this, HtmlActivity.class);
                intent.putExtra("htmlEntity", mHtmlEntity);
                intent.putExtra("hiddenShare", true);
                startActivity(intent);
            }
        };
        // The spans use character offsets with the end excluded: 4 to 10 covers the six characters
        // of the bracketed user-agreement title and 11 to 17 the privacy-agreement title. Any
        // change to the text needs these offsets moved.
        mSpannableString.setSpan(userProtocol, 4, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSpannableString.setSpan(privacyProtocol, 11, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_policy_2.setText(mSpannableString);
        //文字变色问题
        tv_policy_2.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a colored block from flashing behind a link when it is
        // tapped.
        tv_policy_2.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("qiDongYe");
    }

    /**
     * Called only after agreement, so the UMeng setup and app-type call here never run before the
     * user accepts the policy.
     */
    private void startMainPage() {
        UMengHelper.init(this);
        ServerApiHelper.getAppType();
        Intent intent;
        // A user who is not logged in goes to login, marked as coming from the splash screen. A
        // logged-in user with the gesture lock on must verify it first. Anyone else goes straight
        // to the main page.
        if (!BaseApplication.getIsLogin()) {
            intent = new Intent(SplashActivity.this, LoginActivity.class);
            intent.putExtra("isFromSplash", true);
        } else if (BaseApplication.getNeedGestureLock()) {
            intent = new Intent(SplashActivity.this, GestureLockActivity.class);
            intent.putExtra("exture_gesture_type", GestureLockActivity.TYPE_VERIFY);
        } else {
            //本地保存当前版本信息
            BaseApplication.setAppVersion(NetworkParamsProvider.getInstance().getSystemInfo().appVersion);
            intent = new Intent(SplashActivity.this, MainActivity.class);
        }
        // A push message extra is passed on to whichever screen was chosen, so it can be handled
        // after login or verification.
        if (getIntent().getSerializableExtra("uMessageEntity") != null) {
            intent.putExtra("uMessageEntity", getIntent().getSerializableExtra("uMessageEntity"));
        }
        startActivity(intent);
        // The splash screen finishes so that back from the next screen does not return to it.
        finish();
    }

}
