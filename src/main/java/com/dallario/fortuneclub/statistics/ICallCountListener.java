package com.dallario.fortuneclub.statistics;

/**
 * Service-side callback for callCount. Failure carries the server's message.
 */
public interface ICallCountListener {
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
