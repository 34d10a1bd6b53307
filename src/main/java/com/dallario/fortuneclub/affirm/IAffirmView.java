package com.dallario.fortuneclub.affirm;

/**
 * 合格投资人承诺书view
 */
public interface IAffirmView {
    //确认成功
    void successAffirm();
    //确认失败
    void failedAffirm(String errorMsg);
}
