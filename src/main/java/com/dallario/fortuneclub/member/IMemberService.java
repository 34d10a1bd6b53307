package com.dallario.fortuneclub.member;

/**
 * Description：会员主页面接口
 */
public interface IMemberService {
    /**
     * 获取会员主页面数据
     */
    void getMemberPageData(IGetMemberPageDataListener iGetMemberPageDataListener);
}
