/*
 * Fetches daily financial news through Retrofit and reports the outcome to a listener
 * asynchronously. Each method puts the date under financial_date, passes the map through
 * NetParamsManager.assembleParams, and enqueues the call. It then routes the reply: code 200 sends
 * getData to the success callback, while any other code, or an error response, sends the message
 * to the failure callback.
 */
package com.dallario.fortuneclub.financial;

import com.dallario.fortuneclub.financial.share.IGetFinancialNewsForShareListener;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取每日财经时讯接口实现类
 */
public class IGetFinancialNewsServiceImpl implements IGetFinancialNewsService{
    @Override
    public void getFinancialNews(String financialDate, final IGetFinancialNewsListener iGetFinancialNewsListener) {
        Map<String,String> maps = new HashMap<>();
        // Prefixing "" turns a null date into the text "null" instead of a null value.
        maps.put("financial_date",""+financialDate);
        Call<DataObject<RespFinancialEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).getFinancials(NetParamsManager.assembleParams(maps));
        // enqueue returns at once and the callbacks run later, so the listener must still be
        // usable when the reply arrives.
        call.enqueue(new NetCallBck<RespFinancialEntity>() {
            @Override
            public void getData(DataObject<RespFinancialEntity> responseObject) {
                // A reply reaching getData can still be a failure. Only code 200 counts as
                // success; for example, a code of 500 passes getMsg to failedGetFinancialNews, and
                // the data is never read.
                if(200!=responseObject.getCode()){
                    iGetFinancialNewsListener.failedGetFinancialNews(responseObject.getMsg());
                    return;
                }
                iGetFinancialNewsListener.successGetFinancialNews(responseObject.getData());
            }

            @Override
            public void error(Response<DataObject<RespFinancialEntity>> response) {
                // Error responses use the same failure callback as non-200 codes, so the listener
                // cannot tell the two cases apart.
                iGetFinancialNewsListener.failedGetFinancialNews(response.body().getMsg());
            }
        });

    }

    /**
     * Same flow as getFinancialNews, but the payload is FinancialNewsEntityInNewsPage and results
     * go to the share listener.
     */
    @Override
    public void getFinancialNewsForShare(String financialDate, final IGetFinancialNewsForShareListener iGetFinancialNewsForShareListener) {
        Map<String,String> maps = new HashMap<>();
        // Unlike getFinancialNews, the date is put in unchanged, so a null stays null in the
        // map.
        maps.put("financial_date",financialDate);
        Call<DataObject<FinancialNewsEntityInNewsPage>> call = RetrofitUtils.createApi(NetWorkInterface.class).getFinancialsForShare(NetParamsManager.assembleParams(maps));
        call.enqueue(new NetCallBck<FinancialNewsEntityInNewsPage>() {
            @Override
            public void getData(DataObject<FinancialNewsEntityInNewsPage> financialNewsEntityDataObject) {
                if(200!=financialNewsEntityDataObject.getCode()){
                    iGetFinancialNewsForShareListener.failedGetFinancialNews(financialNewsEntityDataObject.getMsg());
                    return;
                }
                iGetFinancialNewsForShareListener.successGetFinancialNews(financialNewsEntityDataObject.getData());
            }

            @Override
            public void error(Response<DataObject<FinancialNewsEntityInNewsPage>> response) {
                iGetFinancialNewsForShareListener.failedGetFinancialNews(response.body().getMsg());
            }
        });
    }

}
