/*
 * Runs a pattern-lock screen in four modes chosen by the intent. Set mode takes a pattern drawn
 * twice, edit mode checks the old pattern and then continues as set, verify mode checks the
 * pattern at entry, and close mode checks the pattern and then turns the lock off. PatternView
 * reports each finished drawing to onPatternDetected, which branches on type and compares the
 * drawing with the code stored in BaseApplication. patternString, confirmString, oldString and
 * retryCount carry state between drawings, and dealIntent resets them for every new intent. Edit
 * mode also offers an SMS reset through GestureLockPresenter, whose results return through the
 * IGestureLockView methods.
 */
package com.dallario.fortuneclub.member.gesture;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.base.CustomActivity;
import com.dallario.fortuneclub.login.LoginActivity;
import com.dallario.fortuneclub.login.SplashActivity;
import com.dallario.fortuneclub.main.MainActivity;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.view.gesturelock.PatternView;
import com.umeng.analytics.MobclickAgent;

public class GestureLockActivity extends CustomActivity implements IGestureLockView ,PatternView.OnPatternDetectedListener, PatternView.OnPatternClearedListener {

    /**
     * Minimum length, in characters of the PatternView string, of a first drawing in set mode; a
     * shorter drawing is rejected.
     */
    public static final int SHORTTEST_LENGTH = 30;
    /**
     * Mode values read from the "exture_gesture_type" extra. A missing extra means TYPE_SET. A
     * value outside 1 to 4 matches no branch in dealIntent, onPatternDetected or onBackPressed, so
     * such a screen ignores both drawings and back presses.
     */
    public static final int TYPE_SET = 1;
    public static final int TYPE_EDIT = 2;
    public static final int TYPE_VERIFY = 3;
    public static final int TYPE_CLOSE = 4;
    /**
     * Current mode. Edit mode rewrites it to TYPE_SET once the old pattern has been confirmed.
     */
    private int type;
    LinearLayout layout_logo;
    LinearLayout layout_set_modify;
    /**
     * Nine preview cells matched, in order, to the keys 000-000 through 002-002. They light up to
     * show the accepted first drawing in set mode.
     */
    TextView tv_xiaoyuandian_1;
    TextView tv_xiaoyuandian_2;
    TextView tv_xiaoyuandian_3;
    TextView tv_xiaoyuandian_4;
    TextView tv_xiaoyuandian_5;
    TextView tv_xiaoyuandian_6;
    TextView tv_xiaoyuandian_7;
    TextView tv_xiaoyuandian_8;
    TextView tv_xiaoyuandian_9;
    TextView tv_tip;
    TextView tv_reset;
    TextView tv_right;
    TextView tv_tip_logo;

    LinearLayout layout_title_left;
    LinearLayout layout_title_right;
    RelativeLayout layout_forget;
    RelativeLayout layout_reset_gesture;
    PatternView patternView;
    /**
     * Set from the fromLogin extra. In set mode it shows a skip button, blocks back, and makes a
     * finished setup return RESULT_CANCELED.
     */
    private boolean fromLogin;

    /**
     * 用户的手势密码
     */
    private String patternString;
    /**
     * SMS code field in the reset panel; its trimmed text must be non-empty before verifySmsCode
     * is called.
     */
    EditText et_smsCode;
    /**
     * 用户确认的手势密码
     */
    private String confirmString;

    /**
     * 旧的手势密码
     */
    private String oldString;

    /**
     * Created during field initialisation, before onCreate runs, with this activity as its view.
     */
    private GestureLockPresenter presenter = new GestureLockPresenter(this);

    /**
     * Wrong attempts left, shared by the verify, close and edit modes. Each wrong drawing while
     * the count is above 1 decrements it, so the fifth wrong drawing in a row triggers the
     * lock-out.
     */
    private int retryCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_lock);
        // Binding runs before initView and dealIntent because both of them use the view fields.
        ButterKnife.bind(this);
        initView();
        // The launching intent picks the mode; onNewIntent repeats this step for later intents.
        dealIntent(getIntent());
    }

    private void initView(){
        // This activity receives both the finished-drawing event and the cleared event from
        // PatternView.
        patternView.setOnPatternDetectedListener(this);
        patternView.setOnPatternClearedListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reusing this instance reruns the full mode setup, which also resets the attempt counter
        // and any stored drawings.
        dealIntent(intent);
    }

    /**
     * 重启应用
     */
    private void restartApplication() {
        BaseApplication.exitApp();
        Intent intent = new Intent();
        intent.setClass(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void dealIntent(Intent intent){
         // Resetting the counter and all three pattern strings makes every intent start a fresh
         // attempt, even when onNewIntent reuses this instance.
         retryCount = 5;
        type = intent.getIntExtra("exture_gesture_type" , TYPE_SET);
        fromLogin = intent.getBooleanExtra("fromLogin" ,false);
        patternString = "";
        confirmString = "";
        oldString = "";
         // Each case sets only the views it names; views not named keep whatever state they
         // already had.
         switch (type) {
            case TYPE_SET://设置手势密码
                layout_set_modify.setVisibility(View.VISIBLE);
                layout_logo.setVisibility(View.GONE);
                setTitle("设置手势密码");
                // When coming from login, the back arrow is hidden and a skip button is shown;
                // tv_right is handled in onClick.
                if(fromLogin){
                    layout_title_left.setVisibility(View.GONE);
                    layout_title_right.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("跳过");
                }
                break;
            case TYPE_EDIT:
                layout_set_modify.setVisibility(View.VISIBLE);
                layout_logo.setVisibility(View.GONE);
                setTitle("修改手势密码");
                tv_tip.setText("请输入原手势密码");
                tv_reset.setVisibility(View.VISIBLE);
                // Opens the SMS reset panel; tv_cancle in onClick hides it again.
                tv_reset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layout_reset_gesture.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case TYPE_VERIFY:
                // Verify mode hides the title bar and shows the logo layout and a forget link
                // instead.
                setTitleBarGone();
                tv_tip.setText("请验证手势密码");
                layout_set_modify.setVisibility(View.GONE);
                layout_logo.setVisibility(View.VISIBLE);
                tv_reset.setVisibility(View.GONE);
                layout_forget.setVisibility(View.VISIBLE);
                layout_forget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forgetting the pattern clears it, turns the lock off and logs off. The
                        // user then goes to login with request code CODE_FROM_GESTURE.
                        BaseApplication.setGestureLock("");
                        BaseApplication.setNeedGestureLock(false);
                        BaseApplication.getInstance().logOff();
                        Intent intent = new Intent(GestureLockActivity.this ,LoginActivity.class);
                        startActivityForResult(intent , LoginActivity.CODE_FROM_GESTURE);
                        finish();
                    }
                });
                break;
            case TYPE_CLOSE:
                layout_set_modify.setVisibility(View.VISIBLE);
                layout_logo.setVisibility(View.GONE);
                setTitle("关闭手势密码");
                tv_tip.setText("请验证手势密码");
                tv_reset.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login started from the forget link is handled. Whatever its result code,
        // MainActivity is then opened with "from" set to "gestureActivity", and this screen
        // closes.
        if(requestCode == LoginActivity.CODE_FROM_GESTURE){
            Intent mainIntent = new Intent(GestureLockActivity.this ,MainActivity.class);
            mainIntent.putExtra("from" , "gestureActivity");
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        switch (type) {
            case TYPE_SET:
                if (!fromLogin){
                    finish();
                }
                break;
            case TYPE_EDIT:
                finish();
                break;
            case TYPE_VERIFY:
                BaseApplication.exitApp();
                break;
            case TYPE_CLOSE:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPatternDetected() {
        if (type == TYPE_SET && TextUtils.isEmpty(patternString)) {
            patternString = patternView.getPatternString();
            // Example: a 20-character drawing is under 30, so it is discarded and patternString
            // returns to empty, and the flow stays on the first step.
            if (patternString.length() < SHORTTEST_LENGTH) {
                patternView.clearPattern();
                patternString = "";
                Utils.showToast(this, getString(R.string.must_long_than_four));
            } else {
                // Accepted first drawing: the view is cleared for the redraw, while patternString
                // keeps the drawing for the comparison on the next call.
                tv_tip.setText("请重绘新密码图案");
                tv_tip.setTextColor(Color.parseColor("#ff0000"));
                patternView.clearPattern();

            // Each key found in the string lights its preview cell; for example, a string
            // containing 001-002 lights the sixth cell.
            if(patternString.contains("000-000")){
                tv_xiaoyuandian_1.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("000-001")){
                tv_xiaoyuandian_2.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("000-002")){
                tv_xiaoyuandian_3.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("001-000")){
                tv_xiaoyuandian_4.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("001-001")){
                tv_xiaoyuandian_5.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("001-002")){
                tv_xiaoyuandian_6.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("002-000")){
                tv_xiaoyuandian_7.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("002-001")){
                tv_xiaoyuandian_8.setBackgroundResource(R.mipmap.huazhong);
            }
            if(patternString.contains("002-002")){
                tv_xiaoyuandian_9.setBackgroundResource(R.mipmap.huazhong);
            }

            }
        } else if (type == TYPE_SET && !TextUtils.isEmpty(patternString)) {
            // Second drawing in set mode, compared with the stored first drawing.
            confirmString = patternView.getPatternString();
            patternView.clearPattern();
            if (confirmString.equals(patternString)) {
                Utils.showToast(this, getString(R.string.set_success));
                // A match stores the pattern and turns the lock on through BaseApplication.
                BaseApplication.setGestureLock(patternString);
                BaseApplication.setNeedGestureLock(true);
                if (fromLogin){
                    // When launched from login, a successful setup returns the same
                    // RESULT_CANCELED as skipping.
                    setResult(Activity.RESULT_CANCELED);
                }
                finish();
            } else {
                Utils.showToast(this, getString(R.string.set_failer_please_retry));
                // On a mismatch only the confirmation is cleared. patternString keeps the first
                // drawing, so the next drawing is compared with it again.
                confirmString = "";
            }
        } else if (type == TYPE_VERIFY) {
            patternString = patternView.getPatternString();
            patternView.clearPattern();
            // The whole drawn string must equal the stored code exactly.
            String gestureLock = BaseApplication.getGestureCode();
            if (patternString.equals(gestureLock)) {
                // The uMessageEntity extra of the launching intent is passed on to MainActivity.
                startActivity(new Intent(this, MainActivity.class).putExtra("uMessageEntity", getIntent().getSerializableExtra("uMessageEntity")));
                finish();
            }else{
                // Example: with 5 attempts left, a wrong drawing shows 4 remaining. When the count
                // is already 1, the next wrong drawing clears and disables the lock, logs off, and
                // shows a dialog whose button leads to login.
                if(retryCount > 1) {
                    retryCount--;
                    tv_tip.setText("密码错误，还可以再输入" + retryCount + "次");
                    tv_tip.setTextColor(Color.parseColor("#ff0000"));
                    tv_tip_logo.setText("密码错误，还可以再输入" + retryCount + "次");
                    tv_tip_logo.setTextColor(Color.parseColor("#ff0000"));
                }else{
                        BaseApplication.setGestureLock("");
                        BaseApplication.setNeedGestureLock(false);
                        BaseApplication.getInstance().logOff();
                        Utils.showDialogTip(this, "手势密码已失效，请重新登录", new UnLoginListener());
                    }
            }
        }

        // Close mode: the correct drawing turns the lock off and clears the stored code, and wrong
        // drawings use the same five-attempt count as verify.
        if (type == TYPE_CLOSE ) {
            patternString = patternView.getPatternString();
            patternView.clearPattern();
            String gestureLock = BaseApplication.getGestureCode();
            if (patternString.equals(gestureLock)) {
                BaseApplication.setNeedGestureLock(false);
                BaseApplication.setGestureLock("");
                finish();
            }else{
                if(retryCount > 1) {
                    retryCount--;
                    tv_tip.setText("密码错误，还可以再输入" + retryCount + "次");
                    tv_tip.setTextColor(Color.parseColor("#ff0000"));
                }else{
                    BaseApplication.setGestureLock("");
                    BaseApplication.setNeedGestureLock(false);
                    BaseApplication.getInstance().logOff();
                    Utils.showDialogTip(this, "手势密码已失效，请重新登录", new UnLoginListener());
                }
            }
        }

        if (type == TYPE_EDIT) {
            // Edit mode checks the drawing against the stored code, reloading oldString on every
            // call.
            oldString = BaseApplication.getGestureCode();
            patternString = patternView.getPatternString();
            patternView.clearPattern();
            if (!patternString.equals(oldString)) {
                oldString = "";
                if(retryCount > 1) {
                    retryCount--;
                    tv_tip.setText("密码错误，还可以再输入" + retryCount + "次");
                    tv_tip.setTextColor(Color.parseColor("#ff0000"));
                }else{
                    BaseApplication.setGestureLock("");
                    BaseApplication.setNeedGestureLock(false);
                    BaseApplication.getInstance().logOff();
                    Utils.showDialogTip(this, "手势密码已失效，请重新登录", new UnLoginListener());
                }
            } else {
                // A correct old pattern switches this instance into set mode with an empty
                // patternString, so the next drawing becomes the first step of the new pattern.
                // The SMS reset link is hidden from then on.
                tv_tip.setText("请绘制新密码图案");
                tv_tip.setTextColor(Color.parseColor("#333333"));
                tv_reset.setVisibility(View.GONE);
                type = TYPE_SET;
                patternString = "";
            }
        }
    }

    /**
     * Dialog button handler after a lock-out: it opens login, then finishes all child activities
     * and this one.
     */
    private class UnLoginListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialog, int which) {

            startActivity(new Intent(GestureLockActivity.this , LoginActivity.class));

            BaseApplication.finishAllChildActivity();
            finish();
        }
    }

    @Override
    public void onPatternCleared() {

    }

    /**
     * Handles clicks by view id; ids not listed do nothing. The SMS actions use the mobile number
     * of the logged-in user from BaseApplication.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancle:{//取消重置手势
                layout_reset_gesture.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_right:{//点击跳过
                // Skipping setup from login returns RESULT_CANCELED without storing a pattern.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            }
            case R.id.tv_getSmsCode:{//获取验证码
                presenter.getSmsCode(BaseApplication.getLoginInfo().getUser_mobile());
                break;
            }
            case R.id.tv_sure:{//点击确认
                String smsCode = et_smsCode.getEditableText().toString().trim();
                // An empty trimmed code is rejected on the device with a toast and is never sent.
                if ( TextUtils.isEmpty(smsCode)) {
                    Utils.showToast(this, "请输入短信验证码");
                    return;
                }
                presenter.verifySmsCode(BaseApplication.getLoginInfo().getUser_mobile(), smsCode);
                break;
            }
        }
    }

    @Override
    public void successGetSmsCode() {
        String mobileText = BaseApplication.getLoginInfo().getUser_mobile();
        // Masks the 4th to 7th characters of the mobile number: 12345678901 becomes 123****8901. A
        // number shorter than 7 characters is shown unchanged.
        if(mobileText.length() >= 7){
            mobileText = mobileText.substring(0,3) +"****" + mobileText.substring(7,mobileText.length());
        }
        Utils.showToast(this , "已向"+mobileText+"发送验证短信" );
    }

    @Override
    public void failedGetSmsCode(String message) {
        Utils.showToast(this , message);
    }

    @Override
    public void successVerifySmsCode() {
        Utils.showToast(this , "重置成功" );
        // A verified SMS code resets the lock by turning it off and clearing the stored pattern;
        // no new pattern is set.
        BaseApplication.setNeedGestureLock(false);
        BaseApplication.setGestureLock("");
        finish();
    }

    @Override
    public void failVerifySmsCode(String message) {
        Utils.showToast(this , message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking is paired with onPause; unlike the feedback screen, this screen
        // records no page start or end.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
