/*
 * Links the gesture-lock screen to two services. It asks the login service to send an SMS code and
 * the gesture-lock service to check a code, and passes each success or failure message back to the
 * view. Both services are created here, so the view is the only dependency supplied from outside.
 */
package com.dallario.fortuneclub.member.gesture;

import com.dallario.fortuneclub.login.IGetSmsCodeListener;
import com.dallario.fortuneclub.login.ILoginService;
import com.dallario.fortuneclub.login.ILoginServiceImpl;

/**
 * 手势密码P层
 */

public class GestureLockPresenter {

    /**
     * Must be non-null, because every result callback calls it without a check.
     */
    private IGestureLockView iGestureLockView;
    private IGestureLockService iGestureLockService;//验证句柄
    private ILoginService iLoginService;//发送验证码

    public GestureLockPresenter(IGestureLockView gestureLockView) {
        this.iGestureLockView = gestureLockView;
        this.iGestureLockService = new IGestureLockServiceImpl();
        this.iLoginService = new ILoginServiceImpl();

    }

    /**
     * 获取验证码
     * @param mobile
     */
    public void getSmsCode(String mobile) {
        iLoginService.getSmsCode(mobile, new IGetSmsCodeListener() {
            @Override
            public void successGetSmsCode() {
                iGestureLockView.successGetSmsCode();
            }

            @Override
            public void failedGetSmsCode(String msg) {
                iGestureLockView.failedGetSmsCode(msg);
            }
        });
    }

    /**
     * 验证验证码是否正确
     * @param mobile
     * @param code
     */
    public void verifySmsCode(String mobile, String code) {
        // The result arrives later through the listener because the service enqueues the request,
        // so the view must still be able to handle it then.
        iGestureLockService.verifySmsCode(mobile, code, new IVerifySmsCodeListener() {
            @Override
            public void successVerifySmsCode() {
                iGestureLockView.successVerifySmsCode();
            }

            @Override
            public void failVerifySmsCode(String msg) {
                iGestureLockView.failVerifySmsCode(msg);
            }
        });
    }
}
