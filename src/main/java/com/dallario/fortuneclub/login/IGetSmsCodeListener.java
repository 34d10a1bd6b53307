package com.dallario.fortuneclub.login;

public interface IGetSmsCodeListener {
    void successGetSmsCode();

    void failedGetSmsCode(String errMsg);
}
