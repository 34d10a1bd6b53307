/*
 * Receives the result of one investment-list request: the page entity, or a failure message.
 */
package com.dallario.fortuneclub.member.myinvestment;

/**
 * 我的投资数据
 */
public interface IGetMyInvestmentListener {

    void successGetMyInvestmentListData(MyInvestmentPageEntity data);

    void failedGetMyInvestmentListData(String msg);
}
