/*
 * Receives the outcome of an SMS code check, with the server message on failure.
 */
package com.dallario.fortuneclub.member.gesture;

/**
 * 验证验证码监听
 */

public interface IVerifySmsCodeListener {
    void successVerifySmsCode();
    void failVerifySmsCode(String msg);
}
