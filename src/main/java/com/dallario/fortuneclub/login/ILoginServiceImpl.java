package com.dallario.fortuneclub.login;

import android.text.TextUtils;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.utils.RSAUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ILoginServiceImpl implements ILoginService {

    @Override
    public void loginCode(final String tel, final String smsCode, String invitationCode, final ILoginListener loginListener) {
        //初始化参数集合
        Map<String, String> params = new HashMap<>();
        params.put("mobile", RSAUtil.encryptDataByPublicKey(tel.getBytes(), RSAUtil.keyStrToPublicKey("" +
                "" +
                "" +
                ""))); //手机号
        params.put("code", smsCode); //验证码
        params.put("referer_mobile", invitationCode); //推荐人手机号
        if (BaseApplication.getLoginInfo() != null) {
            if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getPush_token_xiaomi())) {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_xiaomi()); //小米通知Token
            } else if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getPush_token_meizu())) {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_meizu()); //魅族通知Token
            } else {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_umeng()); //友盟通知Token
            }
        }
        RetrofitUtils.createApi(NetWorkInterface.class).login(NetParamsManager.assembleParams(params)).enqueue(new NetCallBck<RespLoginEntity>() {
            @Override
            public void getData(DataObject<RespLoginEntity> object) {
                if (403 == object.getCode()) {
                    loginListener.onRegister(tel, smsCode);
                } else if (200 == object.getCode()) {
                    loginListener.successLogin(object.getData());
                } else {
                    loginListener.failedLogin(object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<RespLoginEntity>> response) {
                loginListener.failedLogin(response.body().getMsg());
            }
        });
    }

    @Override
    public void loginPwd(String tel, String password, final ILoginListener loginListener) {
        //初始化参数集合
        Map<String, String> params = new HashMap<>();
        params.put("mobile", RSAUtil.encryptDataByPublicKey(tel.getBytes(), RSAUtil.keyStrToPublicKey("" +
                "" +
                "" +
                ""))); //手机号
        params.put("password", password); //登录密码
        if (BaseApplication.getLoginInfo() != null) {
            if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getPush_token_xiaomi())) {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_xiaomi()); //小米通知Token
            } else if (!TextUtils.isEmpty(BaseApplication.getLoginInfo().getPush_token_meizu())) {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_meizu()); //魅族通知Token
            } else {
                params.put("device_token", BaseApplication.getLoginInfo().getPush_token_umeng()); //友盟通知Token
            }
        }
        RetrofitUtils.createApi(NetWorkInterface.class).login(NetParamsManager.assembleParams(params)).enqueue(new NetCallBck<RespLoginEntity>() {
            @Override
            public void getData(DataObject<RespLoginEntity> object) {
                if (200 == object.getCode()) {
                    loginListener.successLogin(object.getData());
                } else {
                    loginListener.failedLogin(object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<RespLoginEntity>> response) {
                loginListener.failedLogin(response.body().getMsg());
            }
        });
    }

    @Override
    public void getSmsCode(String tel, final IGetSmsCodeListener getSmsCodeListener) {
        //初始化参数集合
        Map<String, String> params = new HashMap<>();
        params.put("mobile", tel); //手机号
        RetrofitUtils.createApi(NetWorkInterface.class).getSmsCode(NetParamsManager.assembleParams(params)).enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> object) {
                if (200 != object.getCode()) {
                    getSmsCodeListener.failedGetSmsCode(object.getMsg());
                } else {
                    getSmsCodeListener.successGetSmsCode();
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                getSmsCodeListener.failedGetSmsCode(response.body().getMsg());
            }
        });
    }
}
