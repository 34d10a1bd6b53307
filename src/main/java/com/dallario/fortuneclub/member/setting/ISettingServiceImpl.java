/*
 * Sends the logout request through a Retrofit API built by RetrofitUtils and reports the result to
 * the listener. The call is enqueued, so the listener fires later from NetCallBck's callbacks:
 * getData when a reply object arrives, error with the failed response.
 */
package com.dallario.fortuneclub.member.setting;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import retrofit2.Response;

public class ISettingServiceImpl implements ISettingService {

    @Override
    public void logout(final ILogOutListener iLogOutListener) {
        RetrofitUtils.createApi(NetWorkInterface.class).logout(NetParamsManager.assembleParams(null)).enqueue(new NetCallBck<Object>() {

            @Override
            public void getData(DataObject<Object> data) {
                // A delivered reply still counts as failure unless its code is exactly 200; the
                // server's message becomes the tip.
                if (200 != data.getCode()) {
                    iLogOutListener.failedLogout(data.getMsg());
                    return;
                }
                iLogOutListener.successLogout();
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                // On an error response the tip comes from the message in the response body.
                iLogOutListener.failedLogout(response.body().getMsg());
            }
        });
    }
}
