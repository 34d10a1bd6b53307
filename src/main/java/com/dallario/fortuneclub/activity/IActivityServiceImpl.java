/*
 * Runs the two activity network requests with Retrofit. Each builds a parameter map, passes it
 * through NetParamsManager.assembleParams, enqueues the call and maps the reply onto the caller's
 * listener. A body code of 200 counts as success and its data is passed on. Any other code, and
 * the error path, deliver the message from the body as the failure string.
 */
package com.dallario.fortuneclub.activity;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IActivityServiceImpl implements IActivityService {

    @Override
    public void getActivityList(String city_id, final IGetActivityListListener iGetActivityListListener) {

        Map paramMap = new HashMap();
        // Appending an empty string turns a null city_id into the text "null" rather than a null
        // map value.
        paramMap.put("city_id", city_id + "");

        Call<DataObject<ActivityListEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).getActivityListData(NetParamsManager.assembleParams(paramMap));
        call.enqueue(new NetCallBck<ActivityListEntity>() {
            @Override
            public void getData(DataObject<ActivityListEntity> dataObject) {
                // Success depends on the code inside the body, not the HTTP status. For example, a
                // body with code 500 and msg "x" leads to failedGetActivityList("x").
                if (200 == dataObject.getCode()) {
                    iGetActivityListListener.successGetActivityList(dataObject.getData());
                } else {
                    iGetActivityListListener.failedGetActivityList(dataObject.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<ActivityListEntity>> response) {
                iGetActivityListListener.failedGetActivityList(response.body().getMsg());
            }
        });
    }

    @Override
    public void getActivityShareData(String id, final IGetActivityListener iGetActivityListener) {

        Map paramMap = new HashMap();
        paramMap.put("id", id + "");
        // share_model is sent as a fixed literal next to the caller's id on every share-data
        // request.
        paramMap.put("share_model", "activity");

        Call<DataObject<ActivityEntityForPush>> call = RetrofitUtils.createApi(NetWorkInterface.class).getShareData(NetParamsManager.assembleParams(paramMap));
        call.enqueue(new NetCallBck<ActivityEntityForPush>() {
            @Override
            public void getData(DataObject<ActivityEntityForPush> dataObject) {
                if (200 == dataObject.getCode()) {
                    iGetActivityListener.successGetActivity(dataObject.getData());
                } else {
                    iGetActivityListener.failedGetActivity(dataObject.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<ActivityEntityForPush>> response) {
                iGetActivityListener.failedGetActivity(response.body().getMsg());
            }
        });
    }
}
