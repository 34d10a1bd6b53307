package com.dallario.fortuneclub.member.gesture;

/**
 * 手势密码M层
 */

public interface IGestureLockService {

    /**
     * 验证验证码是否正确
     * @param mobile
     * @param code
     * @param iVerifySmsCodeListener
     */
    void verifySmsCode(String mobile, String code, IVerifySmsCodeListener iVerifySmsCodeListener);
}
