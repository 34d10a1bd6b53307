/*
 * Sends the pledge request through Retrofit with the shared parameter set and maps the reply onto
 * IAffirmListener. A response code of exactly 200 means success, while any other code, or the
 * error callback, means failure with the server's message.
 */
package com.dallario.fortuneclub.affirm;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import retrofit2.Call;
import retrofit2.Response;

public class IAffirmServiceImpl implements IAffirmService {
    @Override
    public void affirm(final IAffirmListener iAffirmListener) {
        // assembleParams(null) adds no request-specific parameters. enqueue returns at once and
        // delivers the result later to the callback.
        Call<DataObject<Object>> call = RetrofitUtils.createApi(NetWorkInterface.class).affirm(NetParamsManager.assembleParams(null));
        call.enqueue(new NetCallBck<Object>() {

            @Override
            public void getData(DataObject<Object> dataObject) {
                // A reply reaching getData still counts as failure unless its code is 200. For
                // example, code 500 forwards getMsg() to failedAffirm.
                if (200 != dataObject.getCode()) {
                    iAffirmListener.failedAffirm(dataObject.getMsg());
                    return;
                }
                iAffirmListener.successAffirm();
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                iAffirmListener.failedAffirm(response.body().getMsg());
            }
        });
    }
}
