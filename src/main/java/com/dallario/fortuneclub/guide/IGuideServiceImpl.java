/*
 * Turns a DeviceEntity into a map of four string parameters, passes it through
 * NetParamsManager.assembleParams and queues a setDevice call via Retrofit. The reply is mapped
 * onto the listener: code 200 means success, and any other code or the error callback means
 * failure with the server's message.
 */
package com.dallario.fortuneclub.guide;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class IGuideServiceImpl implements IGuideService {


    @Override
    public void submitDeviceInfo(DeviceEntity deviceEntity, ISubmitDeviceInfoListener iSubmitDeviceInfoListener) {
        Map<String, String> parmas = new HashMap<>();
        // A null entity still sends the request, carrying only what assembleParams adds to the
        // empty map.
        if (deviceEntity != null) {
            parmas.put("production", deviceEntity.getProduction());
            parmas.put("system_version", deviceEntity.getSystem_version());
            parmas.put("device_model", deviceEntity.getDevice_model());
            parmas.put("channel", deviceEntity.getChannel());
        }
        RetrofitUtils.createApi(NetWorkInterface.class).setDevice(NetParamsManager.assembleParams(parmas)).enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> object) {
                // Only code 200 in the parsed body counts as success; for example, a code of 500
                // goes to the failure path with its message.
                if (200 == object.getCode()) {
                    iSubmitDeviceInfoListener.successSubmitDeviceInfo();
                } else {
                    iSubmitDeviceInfoListener.failedSubmitDeviceInfo(object.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                // The failure message is taken from the parsed body of the error response.
                iSubmitDeviceInfoListener.failedSubmitDeviceInfo(response.body().getMsg());
            }
        });
    }

}
