package com.dallario.fortuneclub.login;

public interface ILoginService {
    void loginCode(String tel, String smsCode, String invitationCode, final ILoginListener loginListener);

    void loginPwd(String tel, String password, final ILoginListener loginListener);

    void getSmsCode(String tel, final IGetSmsCodeListener getSmsCodeListener);
}
