/*
 * View that StatisticsPresenter notifies whether a financial calendar share log succeeded.
 */
package com.dallario.fortuneclub.statistics;

public interface IShareFinancialScreenShotView {
  /**
   * 成功统计
   * */
  void successShareFinancialScreenShotView();

  /**
   * 失败统计
   * */
  void failedShareLog(String msg);
}
