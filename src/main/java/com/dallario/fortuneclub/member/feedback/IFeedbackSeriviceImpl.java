/*
 * Sends feedback over the network using Retrofit. The content is put in a map under "content",
 * assembled by NetParamsManager and passed to NetWorkInterface.feedback. The call is enqueued, so
 * the listener fires later from the NetCallBck callback rather than before feedback returns.
 */
package com.dallario.fortuneclub.member.feedback;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class IFeedbackSeriviceImpl implements IFeedbackSerivice {
    @Override
    public void feedback(String content, final IFeedbackListener iFeedbackListener) {
        Map params = new HashMap<>();
        // Concatenating with "" turns a null content into the text "null" instead of throwing.
        params.put("content" , ""+content);
        RetrofitUtils.createApi(NetWorkInterface.class).feedback(
                NetParamsManager.assembleParams(params)
        ).enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> data) {
                // Only code 200 counts as success; any other code hands the server's msg to
                // failFeedback.
                if(200 != data.getCode()){
                    iFeedbackListener.failFeedback(data.getMsg());
                }else{
                    iFeedbackListener.successFeedback();
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                // When NetCallBck reports an error, the message shown comes from the response
                // body's msg.
                iFeedbackListener.failFeedback(response.body().getMsg());
            }
        });
    }
}
