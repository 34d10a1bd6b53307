/*
 * Receives share log outcomes from StatisticsPresenter, with the response entity on success.
 */
package com.dallario.fortuneclub.statistics;

public interface IShareView {
  /**
   * 成功统计
   * */
  void successShareLog(RespShareLogEntity respShareLogEntity);

  /**
   * 失败统计
   * */
  void failedShareLog(String msg);
}
