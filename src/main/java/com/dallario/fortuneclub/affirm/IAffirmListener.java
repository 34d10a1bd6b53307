/*
 * Callback pair a service uses to report the pledge request's result.
 */
package com.dallario.fortuneclub.affirm;

public interface IAffirmListener {
    //确认成功
    void successAffirm();
    //确认失败
    void failedAffirm(String errorMsg);
}
