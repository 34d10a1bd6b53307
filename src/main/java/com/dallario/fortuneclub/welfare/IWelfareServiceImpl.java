/*
 * Fetches one welfare page over Retrofit and turns the reply into a listener call. The page number
 * is sent as a string parameter and the request is queued asynchronously. The response envelope's
 * code then decides between the success and failure callbacks. The listener learns of the result
 * only through the NetCallBck methods below, never from getWelfarePageData itself.
 */
package com.dallario.fortuneclub.welfare;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class IWelfareServiceImpl implements IWelfareService {
    @Override
    public void getWelfarePageData(int page, final IGetWelfarePageDataListener iGetWelfarePageDataListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The request map holds only string values, so the page number goes in as its decimal
        // text; for example, 2 becomes "2".
        params.put("page", page + "");

        Call<DataObject<WelfarePageEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).getWelfarePageData(NetParamsManager.assembleParams(params));
        // enqueue returns at once, and the listener is called later from one of the overrides
        // below.
        call.enqueue(new NetCallBck<WelfarePageEntity>(){
            @Override
            public void getData(DataObject<WelfarePageEntity> dataObject) {
                // Only a body code of 200 counts as success; any other code goes to the failure
                // callback with the server's message.
                if(200 != dataObject.getCode()){
                    iGetWelfarePageDataListener.failedGetWelfarePageData(dataObject.getMsg());
                    return;
                }

                iGetWelfarePageDataListener.successGetWelfarePageData(dataObject.getData());
            }

            @Override
            public void error(Response<DataObject<WelfarePageEntity>> response) {
                iGetWelfarePageDataListener.failedGetWelfarePageData(response.body().getMsg());
            }
        });
    }
}
