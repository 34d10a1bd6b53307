/*
 * Sends the order id to the page-data endpoint through Retrofit and turns each response into
 * exactly one listener call. Call.enqueue runs the request asynchronously, so this method returns
 * before either callback fires.
 */
package com.dallario.fortuneclub.member.details;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IGuQuanDetailsServiceImpl implements IGuQuanDetailsService {
    @Override
    public void getGuQuanDetailsPageData(String order_id, final IGetGuQuanDetailsPageListener listener) {
        Map<String, String> params = new HashMap<>();
        // The id is placed under the "order_id" key, and the whole map goes through
        // NetParamsManager.assembleParams before the request is built.
        params.put("order_id", order_id);

        Call<DataObject<GuQuanDetailsPageEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).getGuQuanDetailsPageData(NetParamsManager.assembleParams(params));
        call.enqueue(new NetCallBck<GuQuanDetailsPageEntity>() {
            @Override
            public void getData(DataObject<GuQuanDetailsPageEntity> dataObject) {
                // Only a code of 200 counts as success; any other code forwards the server's
                // message as a failure.
                if (200 != dataObject.getCode()) {
                    listener.failedGetGuQuanDetailsPageData(dataObject.getMsg());
                    return;
                }
                // The data is passed on as it is and may be null, which the activity reports with
                // a failure toast.
                listener.successGetGuQuanDetailsPageData(dataObject.getData());
            }

            @Override
            public void error(Response<DataObject<GuQuanDetailsPageEntity>> response) {
                listener.failedGetGuQuanDetailsPageData(response.body().getMsg());
            }
        });
    }
}
