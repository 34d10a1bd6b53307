package com.dallario.fortuneclub.login;

public interface ILoginView {
    void successLogin(RespLoginEntity loginEntity);

    void failedLogin(String errMsg);

    void successGetSmsCode();

    void failedGetSmsCode(String errMsg);

    void onRegister(String tel, String smsCode);
}
