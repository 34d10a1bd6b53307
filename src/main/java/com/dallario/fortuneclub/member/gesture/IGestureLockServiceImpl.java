/*
 * Checks a mobile number and SMS code with the server. Both values go into a parameter map that
 * NetParamsManager assembles, and the verifySmsCode call is enqueued through Retrofit. Each reply
 * is mapped to the listener: a body code of 200 counts as success, while any other code, or an
 * error response, reports the server's message as a failure.
 */
package com.dallario.fortuneclub.member.gesture;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 手势密码M层实现层
 */

public class IGestureLockServiceImpl implements IGestureLockService {
    @Override
    public void verifySmsCode(String mobile, String code, final IVerifySmsCodeListener iVerifySmsCodeListener) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("mobile", mobile);
        parameters.put("code", code);

        RetrofitUtils.createApi(NetWorkInterface.class).verifySmsCode(
                NetParamsManager.assembleParams(parameters))
                .enqueue(new NetCallBck<Object>() {
                    @Override
                    public void getData(DataObject<Object> object) {
                        // A reply delivered to getData can still be a failure; for example, code
                        // 400 sends its msg to failVerifySmsCode.
                        if (200 != object.getCode()) {
                            iVerifySmsCodeListener.failVerifySmsCode(object.getMsg());
                            // Returning here keeps success from also firing after a failure.
                            return;
                        }
                        iVerifySmsCodeListener.successVerifySmsCode();
                    }

                    @Override
                    public void error(Response<DataObject<Object>> response) {
                        iVerifySmsCodeListener.failVerifySmsCode(response.body().getMsg());
                    }
                });
    }
}
