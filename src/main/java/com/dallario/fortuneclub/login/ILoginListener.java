package com.dallario.fortuneclub.login;

public interface ILoginListener {
    void successLogin(RespLoginEntity loginEntity);

    void failedLogin(String errMsg);

    void onRegister(String tel, String smsCode);
}
