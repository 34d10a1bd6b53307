/*
 * Sits between the login view and ILoginService: each public method passes its arguments to the
 * service with a listener that relays each outcome to the matching ILoginView callback. The view
 * comes in through the constructor, and the constructor also creates the service. Password login
 * supplies an onRegister that does nothing, so only code login can reach the view's onRegister.
 */
package com.dallario.fortuneclub.login;

public class LoginPresenter {
    private ILoginService iLoginService;
    private ILoginView iLoginView;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        this.iLoginService = new ILoginServiceImpl();
    }

    public void getSmsCode(String mobile){
        iLoginService.getSmsCode(mobile, new IGetSmsCodeListener() {
            @Override
            public void successGetSmsCode() {
                iLoginView.successGetSmsCode();
            }

            @Override
            public void failedGetSmsCode(String msg) {
                iLoginView.failedGetSmsCode(msg);
            }
        });
    }

    /**
     * refreeedPhone may be empty; the activity checks it only when some text is present.
     */
    public void loginCode(String mobile, String sms_code, String refreeedPhone){
        iLoginService.loginCode(mobile, sms_code, refreeedPhone, new ILoginListener() {
            @Override
            public void successLogin(RespLoginEntity respLoginEntity) {
                iLoginView.successLogin(respLoginEntity);
            }

            @Override
            public void failedLogin(String msg) {
                iLoginView.failedLogin(msg);
            }

            @Override
            public void onRegister(String mobile,String smsCode) {
                iLoginView.onRegister(mobile,smsCode);
            }
        });
    }

    public void loginPwd(String mobile,String password){
        iLoginService.loginPwd(mobile, password, new ILoginListener() {
            @Override
            public void successLogin(RespLoginEntity respLoginEntity) {
                iLoginView.successLogin(respLoginEntity);
            }

            @Override
            public void failedLogin(String msg) {
                iLoginView.failedLogin(msg);
            }

            @Override
            public void onRegister(String mobile,String smsCode) {
            }
        });
    }
}
