/*
 * Callback receiving a location report's outcome: success, or failure with a message.
 */
package com.dallario.fortuneclub.statistics;

public interface ILocateListener {
    /**
     * 成功统计
     * */
    void successLocate();

    /**
     * 失败统计
     * */
    void failedLocate(String msg);
}
