/*
 * Runs the login screen, which offers a password mode and an SMS-code mode that share one phone
 * field and one login button, and hands each request to LoginPresenter, which answers through the
 * ILoginView callbacks implemented here. Every bound control's click arrives in onClick, which
 * validates input, switches modes, toggles the policy check and password visibility, and starts a
 * 60-second resend countdown: a Timer posts to a main-thread Handler. The mobile field holds the
 * number last submitted, so later callbacks show and store that number. A successful login fills
 * the shared LoginInfoBean in BaseApplication, refreshes push tags and opens MainActivity, while
 * closing or going back returns CODE_BACK_FROM_GESTURE as the result.
 */
package com.dallario.fortuneclub.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseActivity;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.HtmlActivity;
import com.dallario.fortuneclub.common.HtmlEntity;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.home.entity.RespManagerEntity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.push.umeng.UMengUtil;
import com.dallario.fortuneclub.utils.StatusBarUtil;
import com.dallario.fortuneclub.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends BaseActivity implements ILoginView {

    /**
     * Assigned by LoginActivity_ViewBinding through ButterKnife.bind, so these are package-private
     * and stay null until onCreate binds them.
     */
    View iv_close;
    EditText et_phonenumber;
    EditText et_pwd;
    EditText et_referee_phonenumber;
    EditText et_smsCode;
    TextView tv_getSmsCode;
    TextView tv_timer;
    TextView tv_login;
    TextView tv_pwd_login;
    TextView tv_code_login;
    ImageView iv_policy_check;
    ImageView iv_eye;
    TextView tv_policy;
    View layout_pwd_login;
    View layout_code_login;

    /**
     * Built with this activity as its view, so every presenter outcome lands in the ILoginView
     * methods below.
     */
    private LoginPresenter presenter = new LoginPresenter(this);
    /**
     * Set when a code is requested or a login is submitted; successGetSmsCode and successLogin
     * read it instead of the live text field.
     */
    private String mobile;//提交的手机号
    /**
     * Must be true before either login mode will submit, and only the iv_policy_check click flips
     * it.
     */
    private boolean isCheckedPolicy = false;
    private Timer timer;
    /**
     * Seconds left on the resend countdown. The Handler shows it and decrements it once per tick,
     * then puts it back to 60 when it reaches zero.
     */
    private int countDown = 60;

    /**
     * Result codes set when a CODE_BACK_FROM_GESTURE request comes back, chosen in
     * onActivityResult from the launching intent's "from" extra.
     */
    public static final int CODE_FROM_ACTIVITY_HTML = 100;
    public static final int CODE_FROM_GOODS_HTML = 101;
    public static final int CODE_FROM_CHOUJIANG_HTML = 102;
    public static final int CODE_FROM_GESTURE = 300;
    /**
     * Serves both as this activity's result code when the user closes or goes back and as a
     * request code matched in onActivityResult.
     */
    public static final int CODE_BACK_FROM_GESTURE = 200;
    /**
     * Request code for ForgetPasswordActivity and SetPasswordActivity; a
     * CODE_RESULT_SET_PASSWORD_SUCCESS result sends the user on to MainActivity.
     */
    public static final int CODE_REQUEST_SET_PASSWORD = 201;
    public static final int CODE_RESULT_SET_PASSWORD_SUCCESS = 202;//设置密码成功 跳转首页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarUtil.setStatusBarTextColorBlack(this);
        // Must follow setContentView, because the binding looks up views under the decor view;
        // every view field is null before this line.
        ButterKnife.bind(this);
        initPolicyTextView();
        et_phonenumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps the login button disabled and half-transparent while the phone field is empty
            // or only whitespace, and enables it in solid white otherwise.
            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString().trim())){
                    tv_login.setEnabled(false);
                    tv_login.setTextColor(Color.parseColor("#7fffffff"));
                }else{
                    tv_login.setEnabled(true);
                    tv_login.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
    }

    /**
     * Makes the two bracketed titles in the policy sentence clickable. Each opens HtmlActivity on
     * its own page with sharing hidden.
     */
    private void initPolicyTextView() {
        SpannableString spannableString = new SpannableString("已阅读并同意《用户协议》和《隐私协议》");
        ClickableSpan userProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setUrl("https://app.example/wap/system/xieyi");
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                intent.putExtra("htmlEntity", htmlEntity);
                intent.putExtra("hiddenShare", true);
                startActivity(intent);
            }
        };
        ClickableSpan privacyProtocol = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HtmlEntity htmlEntity = new HtmlEntity();
                htmlEntity.setUrl("https://app.example/wap/system/yinsi");
                Intent intent = new Intent(LoginActivity.this, HtmlActivity.class);
                intent.putExtra("htmlEntity", htmlEntity);
                intent.putExtra("hiddenShare", true);
                startActivity(intent);
            }
        };
        // Indices count characters of the literal with exclusive ends: 6 to 12 covers the first
        // bracketed title (characters 6 through 11) and 13 to 19 covers the second (13 through
        // 18). Editing the sentence means recomputing both ranges.
        spannableString.setSpan(userProtocol, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyProtocol, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_policy.setText(spannableString);
        // Without LinkMovementMethod the spans are drawn but ignore taps; the transparent
        // highlight hides the press color.
        tv_policy.setMovementMethod(LinkMovementMethod.getInstance());
        tv_policy.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause under the same page name so the analytics agent can measure time
        // spent on this page.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("dengLu");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("dengLu");
    }

    /**
     * Single handler for every click listener installed by LoginActivity_ViewBinding, dispatched
     * on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                // CODE_BACK_FROM_GESTURE tells the caller that the user left without logging in.
                setResult(CODE_BACK_FROM_GESTURE);
                finish();
                break;
            case R.id.tv_forget_pwd:
                Intent intent = new Intent(this, ForgetPasswordActivity.class);
                startActivityForResult(intent,CODE_REQUEST_SET_PASSWORD);
                break;
            case R.id.tv_getSmsCode:
                // This local shadows the field; the field is assigned below only after the number
                // passes validation and a network is found.
                String mobile = et_phonenumber.getEditableText().toString().trim();
                if (!Utils.isPhoneNumber(mobile)) {
                    Utils.showToast(this, "请输入有效手机号");
                } else {
                    if (!Utils.isConnectInternet(this)) {
                        Utils.showToast(this, "网络异常");
                    } else {
                        // Hiding the request button while the countdown runs stops a second Timer
                        // from starting until the Handler shows the button again.
                        tv_getSmsCode.setVisibility(View.GONE);
                        tv_timer.setVisibility(View.VISIBLE);
                        timer = new Timer();
                        // Fires at once and then every second on the Timer's own thread, and only
                        // posts to the Handler, so views change on the main thread. With countDown
                        // at 60 the label shows 60 down to 1, and the 61st tick resets it.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.sendEmptyMessage(0);
                            }
                        }, 0, 1000);
                        // Qualified with LoginActivity.this because the local mobile hides the
                        // field; the presenter call then reads the field just set.
                        LoginActivity.this.mobile = et_phonenumber.getEditableText().toString().trim();
                        presenter.getSmsCode(this.mobile);
                    }
                }
                break;
            case R.id.tv_login:
                if (!Utils.isPhoneNumber(et_phonenumber.getEditableText().toString().trim())) {
                    Utils.showToast(this, "请输入有效手机号");
                    return;
                }
                // The mode comes from which layout is visible, so the two tab cases below alone
                // decide the login path.
                if (layout_pwd_login.getVisibility() == View.VISIBLE) {
                    pwdLogin();
                } else {
                    codeLogin();
                }
                break;
            case R.id.tv_pwd_login:
                // Password mode shows its form, hides the code form and its hint, and makes the
                // password tab bold and dark.
                layout_pwd_login.setVisibility(View.VISIBLE);
                layout_code_login.setVisibility(View.GONE);
                findViewById(R.id.tv_code_login_tips).setVisibility(View.GONE);
                tv_pwd_login.setTextColor(Color.parseColor("#1E1A1A"));
                tv_pwd_login.setTypeface(tv_pwd_login.getTypeface(), Typeface.BOLD);
                tv_code_login.setTextColor(Color.parseColor("#9D9797"));
                tv_code_login.setTypeface(tv_code_login.getTypeface(), Typeface.NORMAL);
                break;
            case R.id.tv_code_login:
                // SMS-code mode mirrors the previous case and also shows the code hint.
                layout_pwd_login.setVisibility(View.GONE);
                layout_code_login.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_code_login_tips).setVisibility(View.VISIBLE);
                tv_pwd_login.setTextColor(Color.parseColor("#9D9797"));
                tv_pwd_login.setTypeface(tv_pwd_login.getTypeface(), Typeface.NORMAL);
                tv_code_login.setTextColor(Color.parseColor("#1E1A1A"));
                tv_code_login.setTypeface(tv_code_login.getTypeface(), Typeface.BOLD);
                break;
            case R.id.iv_policy_check:
                // The checked state lives only in isCheckedPolicy, and the image is set to match
                // on each toggle.
                isCheckedPolicy = !isCheckedPolicy;
                iv_policy_check.setImageResource(isCheckedPolicy ? R.drawable.ic_radio_button_on : R.drawable.ic_radio_button_off);
                break;
            case R.id.iv_eye:
                // Compares the whole input type with the value set in the else branch, so each
                // click alternates between hidden and visible text and swaps the eye icon to
                // match.
                if (et_pwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    et_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    iv_eye.setImageResource(R.drawable.ic_eye_close);
                } else {
                    iv_eye.setImageResource(R.drawable.ic_eye_open);
                    et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                break;
        }
    }

    /**
     * Checks run in the order password, policy, network; the first failure shows a toast and
     * returns without calling the presenter.
     */
    private void pwdLogin() {
        if (TextUtils.isEmpty(et_pwd.getEditableText().toString().trim())) {
            Utils.showToast(this, "请输入密码");
            return;
        }
        if (!isCheckedPolicy) {
            Utils.showToast(this, "请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            return;
        }
        // Stored at submit time so that successLogin saves the number that was actually used.
        mobile = et_phonenumber.getEditableText().toString().trim();
        Utils.hidenKeyboard(this);
        presenter.loginPwd(mobile, et_pwd.getEditableText().toString().trim());
    }

    /**
     * The referee number is optional: empty passes, but any text must be a valid phone number. It
     * is sent to the presenter as typed, including when empty.
     */
    private void codeLogin() {
        if (TextUtils.isEmpty(et_smsCode.getEditableText().toString().trim())) {
            Utils.showToast(this, "请输入验证码");
            return;
        }
        String referee_phone = et_referee_phonenumber.getEditableText().toString().trim();
        if (!TextUtils.isEmpty(referee_phone)) {
            if (!Utils.isPhoneNumber(referee_phone)) {
                Utils.showToast(this, "请输入推荐人有效手机号");
                return;
            }
        }
        if (!isCheckedPolicy) {
            Utils.showToast(this, "请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        if (!Utils.isConnectInternet(this)) {
            Utils.showToast(this, "网络异常");
            return;
        }
        mobile = et_phonenumber.getEditableText().toString().trim();
        Utils.hidenKeyboard(this);
        presenter.loginCode(mobile, et_smsCode.getEditableText().toString().trim(), referee_phone);
    }

    /**
     * Sets the same result as the close button before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        setResult(CODE_BACK_FROM_GESTURE);
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread if a code was ever requested; otherwise timer is still null.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Consumes the back key and finishes with CODE_BACK_FROM_GESTURE. Every other key returns
     * false, so this method does not handle it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(CODE_BACK_FROM_GESTURE);
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void successGetSmsCode() {
        // Uses the mobile field set just before the request, not the current text.
        Utils.showToast(this, "已向" + mobile + "发送验证短信");
    }

    @Override
    public void failedGetSmsCode(String msg) {
        Utils.showToast(this, msg);
    }

    /**
     * Reached from code login when the presenter reports the register outcome. The number and code
     * are handed to SetPasswordActivity, and its result comes back to onActivityResult under
     * CODE_REQUEST_SET_PASSWORD.
     */
    @Override
    public void onRegister(String mobile, String smsCode) {
        Intent intent = new Intent(this, SetPasswordActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code", smsCode);
        startActivityForResult(intent, CODE_REQUEST_SET_PASSWORD);
    }


    /**
     * A null response shows a toast and leaves the user on this screen. Otherwise the stored login
     * info is updated in place, or created when none exists, and only fields whose source object
     * is present are overwritten.
     */
    @Override
    public void successLogin(RespLoginEntity respLoginEntity) {
        if (respLoginEntity == null) {
            Utils.showToast(this, "登录失败，请稍后重试");
            return;
        }
        BaseApplication.setIsLogin(true);
        LoginInfoBean loginInfo = BaseApplication.getLoginInfo();
        if (loginInfo == null) {
            loginInfo = new LoginInfoBean();
        }
        RespManagerEntity manager = respLoginEntity.getManager();
        if (manager != null) {
            loginInfo.setManager_name(manager.getName());
            loginInfo.setManager_mobile(manager.getMobile());
            loginInfo.setManager_wechat(manager.getWechat());
            loginInfo.setManager_photo(manager.getAvatar());
            loginInfo.setCity_id(manager.getCity_id());
            loginInfo.setCity_name(manager.getCity_name());
        }
        RespMemberEntity member = respLoginEntity.getMember();
        if (member != null) {
            loginInfo.setToken(member.getApi_token());
            loginInfo.setIsVip(member.getIs_vip());
            loginInfo.setIs_qualified(member.getIs_qualified());
            loginInfo.setVip_number(member.getVip_number());
            loginInfo.setUser_mobile(mobile);
            loginInfo.setTag(member.getTag());
            loginInfo.setMember_id(member.getMember_id());
            final List<String> newTags = member.getTag();
            // Removes both notice tags in place, and stepping i back after a removal keeps the
            // element that slid into slot i from being skipped. For [a, notice_normal,
            // notice_quiet], i=1 removes notice_normal, i returns to 1 and removes notice_quiet,
            // leaving [a].
            for (int i = 0; i < newTags.size(); i++) {
                if ("notice_normal".equals(newTags.get(i)) || "notice_quiet".equals(newTags.get(i))) {
                    newTags.remove(i);
                    i--;
                }
            }
            // Announces the login through a broadcast with action "login".
            Intent intent = new Intent("login");
            sendBroadcast(intent);
            // Replaces push tags in three chained steps: fetch the current tags, delete all of
            // them, and add the filtered list only inside the delete-success callback, so new tags
            // are never added before the old ones are cleared.
            UMengUtil.getTags(LoginActivity.this, new UMengUtil.GetTagsListener() {
                @Override
                public void returnTagsList(List<String> list) {
                    UMengUtil.deleteTags(LoginActivity.this, list, new UMengUtil.DeleteTagsListener() {
                        @Override
                        public void successDeleteTags() {
                            UMengUtil.addTags(newTags);
                        }
                    });
                }
            });
        }
        // Saved after both blocks so that manager and member data reach BaseApplication together.
        // The uMessageEntity extra of the launching intent is forwarded to MainActivity unchanged.
        BaseApplication.setLoginInfo(loginInfo);
        startActivity(new Intent(this, MainActivity.class).putExtra("uMessageEntity", getIntent().getSerializableExtra("uMessageEntity")));
        finish();
    }

    /**
     * Switches on the request code. A returning CODE_BACK_FROM_GESTURE request finishes with a
     * result picked from the "from" extra: activityHtml gives 100, goodsHtml 101, choujiangHtml
     * 102 and anything else 0. A password request goes on to MainActivity only when it reports
     * CODE_RESULT_SET_PASSWORD_SUCCESS.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case CODE_BACK_FROM_GESTURE:
                String from = getIntent().getStringExtra("from");
                if("activityHtml".equals(from)){
                    setResult(CODE_FROM_ACTIVITY_HTML);
                }else if("goodsHtml".equals(from)){
                    setResult(CODE_FROM_GOODS_HTML);
                }else if("choujiangHtml".equals(from)){
                    setResult(CODE_FROM_CHOUJIANG_HTML);
                }else{
                    setResult(0);
                }
                finish();
                break;
            case CODE_REQUEST_SET_PASSWORD:
                if (resultCode == CODE_RESULT_SET_PASSWORD_SUCCESS){
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    public void failedLogin(String msg) {
        Utils.showToast(this, msg);
    }

    /**
     * Built while the activity is constructed on the main thread, so it runs on the main looper
     * and can touch the views for messages the Timer thread posts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (countDown > 0) {
                tv_timer.setText(countDown + "秒");
                countDown -= 1;
            } else {
                // Reset before cancelling so the next request starts again from 60 seconds.
                countDown = 60;
                timer.cancel();
                tv_timer.setText("");
                tv_timer.setVisibility(View.GONE);
                tv_getSmsCode.setVisibility(View.VISIBLE);
            }
        }
    };
}
