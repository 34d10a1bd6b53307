/*
 * Callback pair that receives either loaded member page data or a failure message.
 */
package com.dallario.fortuneclub.member;

/**
 * Description：会员主页面
 */
public interface IGetMemberPageDataListener {
    void successGetMemberPageData(MemberPageDataEntity entity);

    void failedGetMemberPageData(String failedMsg);
}
