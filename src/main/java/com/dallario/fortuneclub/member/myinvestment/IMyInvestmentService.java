/*
 * Fetches one page of the investment list and reports it to the given listener.
 */
package com.dallario.fortuneclub.member.myinvestment;

public interface IMyInvestmentService {
    void getMyInvestmentListData(int page, IGetMyInvestmentListener iGetMyInvestmentListener);
}
