package com.dallario.fortuneclub.statistics;

/**
 * View-side counterpart. StatisticsPresenter forwards to it only when it is non-null.
 */
public interface ICallCountView {
  /**
   * 成功统计
   * */
  void successCallCount();

  /**
   * 失败统计
   * @param msg 返回信息
   * */
  void failedCallCount(String msg);
}
