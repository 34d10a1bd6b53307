/*
 * Callback pair through which the logout service reports its outcome.
 */
package com.dallario.fortuneclub.member.setting;

public interface ILogOutListener {

    void successLogout();

    void failedLogout(String tip);
}
