/*
 * Fetches one page of the investment list over Retrofit and turns the reply into a listener call.
 * The page number goes into a string map, which is passed through NetParamsManager.assembleParams
 * to build the request. The call is enqueued, so the method returns at once and the listener is
 * called later from the NetCallBck overrides.
 */
package com.dallario.fortuneclub.member.myinvestment;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class IMyInvestmentServiceImpl implements IMyInvestmentService {

    @Override
    public void getMyInvestmentListData(int page, final IGetMyInvestmentListener iGetMyInvestmentListener) {

        Map<String,String> mRequestMap = new HashMap<>();
        // The page is sent as text, e.g. page 2 becomes "2".
        mRequestMap.put("page",page+"");

        NetWorkInterface service = RetrofitUtils.createApi(NetWorkInterface.class);
        Call<DataObject<MyInvestmentPageEntity>> call = service.getMyInvestmentListData(NetParamsManager.assembleParams(mRequestMap));

        call.enqueue(new NetCallBck<MyInvestmentPageEntity>() {


            @Override
            public void getData(DataObject<MyInvestmentPageEntity> myDataObject) {
                // A code of exactly 200 is the only success; e.g. a reply with code 500 passes its
                // msg to the failure callback instead of its data.
                if(200!=myDataObject.getCode()){
                    iGetMyInvestmentListener.failedGetMyInvestmentListData(myDataObject.getMsg());
                }else{
                    iGetMyInvestmentListener.successGetMyInvestmentListData(myDataObject.getData());
                }
            }

            @Override
            public void error(Response<DataObject<MyInvestmentPageEntity>> response) {
                // An error response also ends in the failure callback, carrying the message from
                // the response body.
                iGetMyInvestmentListener.failedGetMyInvestmentListData(response.body().getMsg());
            }
        });
    }
}
