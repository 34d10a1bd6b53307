package com.dallario.fortuneclub.statistics;

/**
 * Callback for shareFinancialScreenShotLog. Success carries no data, although the response has
 * some.
 */
public interface IShareFinancialScreenShotListener {
  /**
   * 成功统计
   * */
  void successShare();

  /**
   * 失败统计
   * @param msg 返回信息
   * */
  void failedShare(String msg);
}
