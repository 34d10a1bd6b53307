/*
 * Declares the code, data and message that a server reply exposes.
 */
package com.dallario.fortuneclub.net;

public interface IResult {

    int getCode();

    Object getData();

    String getMsg();

}
