/*
 * Sends a risk test score to the server through Retrofit and reports the result to a listener. The
 * score is turned into a string in a map, passed through NetParamsManager.assembleParams and sent
 * with the risktest call. Because the call uses enqueue, the method returns before either callback
 * runs.
 */
package com.dallario.fortuneclub.product.riskappraisalresult;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IRiskAppraisalResultServiceImpl implements IRiskAppraisalResultService {
    @Override
    public void submitRiskScore(final int score, final ISubmitRiskScoreListener iSubmitRiskScoreListener) {
        Map<String, String> params = new HashMap<>();
        params.put("score", score+"");
        Call<DataObject<Object>> call = RetrofitUtils.createApi(NetWorkInterface.class).risktest(NetParamsManager.assembleParams(params));
        call.enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> dataObject) {
                // Only a body code of 200 counts as success; any other code passes the server's
                // message to the failure callback.
                if (200 != dataObject.getCode()) {
                    iSubmitRiskScoreListener.failedSubmitRiskScore(dataObject.getMsg());
                    return;
                }
                // On success the listener gets back the score that was sent, not a value read from
                // the response.
                iSubmitRiskScoreListener.successSubmitRiskScore(score);
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                iSubmitRiskScoreListener.failedSubmitRiskScore(response.body().getMsg());
            }
        });
    }
}
