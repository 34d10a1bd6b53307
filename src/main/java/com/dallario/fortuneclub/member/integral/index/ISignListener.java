/*
 * Callback for the sign-in request: result entity on success, message on failure.
 */
package com.dallario.fortuneclub.member.integral.index;

public interface ISignListener {

    void successSign(SignResultEntity entity);

    void failedSign(String errorMsg);
}
