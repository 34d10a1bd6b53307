/*
 * Callbacks MemberFragment implements to receive loaded page data, a failure message, or notice
 * counts.
 */
package com.dallario.fortuneclub.member;

import com.dallario.fortuneclub.home.entity.NoticeCountEntity;

/**
 * Description：会员主页面
 */
public interface IMemberView {
    void successGetMemberPageData(MemberPageDataEntity entity);

    void failedGetMemberPageData(String failedMsg);

    void successGetNoticeCount(NoticeCountEntity entity);

}
