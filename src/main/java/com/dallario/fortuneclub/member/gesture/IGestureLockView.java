/*
 * Callbacks through which the presenter reports SMS code sending and checking results to the
 * screen.
 */
package com.dallario.fortuneclub.member.gesture;

/**
 * 手势密码V层
 */

public interface IGestureLockView {
    //验证验证码是否正确
    void successVerifySmsCode();
    void failVerifySmsCode(String msg);

    //获取验证码
    void successGetSmsCode();
    void failedGetSmsCode(String msg);
}
