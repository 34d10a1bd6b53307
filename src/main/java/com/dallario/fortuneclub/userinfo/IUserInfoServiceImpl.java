/*
 * Sends the logout request through the Retrofit API and turns its outcome into listener calls. The
 * call is queued with enqueue, so logout returns before the listener hears anything, and the
 * answer arrives later through getData or error.
 */
package com.dallario.fortuneclub.userinfo;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import retrofit2.Response;

public class IUserInfoServiceImpl implements IUserInfoService {
    @Override
    public void logout(ILogOutListener iLogOutListener) {
        RetrofitUtils.createApi(NetWorkInterface.class).logout(NetParamsManager.assembleParams(null)).enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> object) {
                // Only code 200 counts as success; any other code becomes a failure carrying
                // whatever message the server sent.
                if (200 != object.getCode()) {
                    iLogOutListener.failedLogout(object.getMsg());
                } else {
                    iLogOutListener.successLogout();
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                // An error response may carry no body
                String msg = (response != null && response.body() != null) ? response.body().getMsg() : null;
                iLogOutListener.failedLogout(msg);
            }
        });
    }
}
