package com.dallario.fortuneclub.statistics;

/**
 * Callback for shareLog. Success passes the response data, including give_score.
 */
public interface IShareNewsListener {
  /**
   * 成功统计
   * */
  void successShare(RespShareLogEntity respShareLogEntity);

  /**
   * 失败统计
   * @param msg 返回信息
   * */
  void failedShare(String msg);
}
