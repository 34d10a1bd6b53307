/*
 * Sends the product details, rating and interest requests through the app's Retrofit API. Each
 * method puts its arguments into a string map keyed by the server's parameter names, passes it
 * through NetParamsManager.assembleParams and enqueues the call. The reply is turned into a
 * listener callback: a body code of 200 means success, and any other code reports the body's
 * message as the failure. The error path reports the message from the error response's body.
 */
package com.dallario.fortuneclub.product.details;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ProductDetailsServiceImpl implements IProductDetailsService {
    @Override
    public void getProductDetails(String productId, final IGetProductDetailsListener iGetProductDetailsListener) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("product_id", productId);
        Call<DataObject<ProductDetailsEntity>> call = RetrofitUtils.createApi(NetWorkInterface.class).
                getProductDetails(NetParamsManager.assembleParams(mParams));
        // enqueue returns at once; the listener is called later, from the NetCallBck hooks below.
        call.enqueue(new NetCallBck<ProductDetailsEntity>() {
            @Override
            public void getData(DataObject<ProductDetailsEntity> data) {
                // The outcome is decided by the code inside the reply body, not by the HTTP
                // status. For example, a body with code 500 and a message goes to
                // failedGetProductDetails with that message.
                if (200 == data.getCode()) {
                    iGetProductDetailsListener.successGetProductDetails(data.getData());
                } else {
                    iGetProductDetailsListener.failedGetProductDetails(data.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<ProductDetailsEntity>> response) {
                iGetProductDetailsListener.failedGetProductDetails(response.body().getMsg());
            }
        });
    }

    @Override
    public void evaluate(String productId, int starNum, final IProductEvaluateListener iProductEvaluateListener) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("product_id", productId);
        // The star count is sent as its decimal string, so a starNum of 4 goes out as
        // evaluate_star "4"; no range check is made here.
        mParams.put("evaluate_star", starNum + "");
        Call<DataObject<Object>> call = RetrofitUtils.createApi(NetWorkInterface.class).
                evaluate(NetParamsManager.assembleParams(mParams));
        call.enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> data) {
                if (200 == data.getCode()) {
                    iProductEvaluateListener.successEvaluate();
                } else {
                    iProductEvaluateListener.failedEvaluate(data.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                iProductEvaluateListener.failedEvaluate(response.body().getMsg());
            }
        });
    }

    @Override
    public void interest(String productId, final String interest, final IProductInterestListener iProductInterestListener) {
        Map<String, String> mParams = new HashMap<>();
        mParams.put("product_id", productId);
        mParams.put("interest", interest);
        Call<DataObject<Object>> call = RetrofitUtils.createApi(NetWorkInterface.class).
                productInterest(NetParamsManager.assembleParams(mParams));
        call.enqueue(new NetCallBck<Object>() {
            @Override
            public void getData(DataObject<Object> data) {
                if (200 == data.getCode()) {
                    iProductInterestListener.successInterest(interest);
                } else {
                    iProductInterestListener.failedInterest(interest, data.getMsg());
                }
            }

            @Override
            public void error(Response<DataObject<Object>> response) {
                iProductInterestListener.failedInterest(interest,response.body().getMsg());
            }
        });
    }
}
