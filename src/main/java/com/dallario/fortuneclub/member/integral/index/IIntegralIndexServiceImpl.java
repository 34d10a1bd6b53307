/*
 * Sends the points-page data request and the sign-in request asynchronously through Retrofit's
 * enqueue. Both requests use the parameters built by NetParamsManager.assembleParams(null). Each
 * reply is routed to the caller's listener. Inside each callback exactly one listener method runs,
 * so a caller gets a single success or failure per callback.
 */
package com.dallario.fortuneclub.member.integral.index;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import retrofit2.Response;

public class IIntegralIndexServiceImpl implements IIntegralIndexService {

    @Override
    public void getIntegralIndexData(final IGetIntegralIndexDataListener iGetIntegralIndexDataListener) {

        RetrofitUtils.createApi(NetWorkInterface.class).getIntegralIndexData(NetParamsManager.assembleParams(null)).enqueue(new NetCallBck<IntegralIndexDataEntity>() {
            @Override
            public void getData(DataObject<IntegralIndexDataEntity> dataObject) {
                // Only a server code of 200 counts as success; any other code hands the server's
                // message to the failure callback instead of using the data.
                if (200 != dataObject.getCode()) {
                    iGetIntegralIndexDataListener.failedGetIntegralIndexData(dataObject.getMsg());
                } else {
                    iGetIntegralIndexDataListener.successGetIntegralIndexData(dataObject.getData());
                }
            }

            @Override
            public void error(Response<DataObject<IntegralIndexDataEntity>> response) {
                // The error path also takes its message from the DataObject in the response body
                // and reports it as a failure.
                iGetIntegralIndexDataListener.failedGetIntegralIndexData(response.body().getMsg());
            }
        });
    }

    @Override
    public void sign(final ISignListener iSignListener) {

        RetrofitUtils.createApi(NetWorkInterface.class).sign(NetParamsManager.assembleParams(null)).enqueue(new NetCallBck<SignResultEntity>() {
            @Override
            public void getData(DataObject<SignResultEntity> dataObject) {
                // Uses the same rule as the data request: code 200 passes the sign-in result on,
                // and any other code passes the server's message to the failure callback.
                if (200 != dataObject.getCode()) {
                    iSignListener.failedSign(dataObject.getMsg());
                } else {
                    iSignListener.successSign(dataObject.getData());
                }
            }

            @Override
            public void error(Response<DataObject<SignResultEntity>> response) {
                iSignListener.failedSign(response.body().getMsg());
            }
        });
    }
}
