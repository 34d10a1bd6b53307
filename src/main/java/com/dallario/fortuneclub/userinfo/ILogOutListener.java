/*
 * Receives a logout outcome: success, or failure with a message.
 */
package com.dallario.fortuneclub.userinfo;

public interface ILogOutListener {
    void successLogout();
    void failedLogout(String msg);
}
