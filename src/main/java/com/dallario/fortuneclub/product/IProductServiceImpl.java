/*
 * Fetches one page of products. It builds the page and keyword parameters, lets NetParamsManager
 * assemble the full set, and sends the request through a fresh API proxy. The reply is then turned
 * into exactly one listener call.
 */
package com.dallario.fortuneclub.product;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class IProductServiceImpl implements IProductService {

    @Override
    public void getProductPageData(int page, String keyword, final IGetProductPageDataListener iGetProductPageDataListener) {
        Map<String, String> map = new HashMap<>();
        // The page is sent as a string; for example, page 2 becomes "2".
        map.put("page", page + "");
        map.put("keyword", keyword);
        RetrofitUtils.createApi(NetWorkInterface.class)
                .getProductPageData(NetParamsManager.assembleParams(map))
                .enqueue(new NetCallBck<ProductPageEntity>() {
                    @Override
                    public void getData(DataObject<ProductPageEntity> dataObject) {
                        // Only code 200 counts as success; any other code passes the server's msg on.
                        if (200 != dataObject.getCode()) {
                            iGetProductPageDataListener.failedGetProductPageData(dataObject.getMsg());
                            return;
                        }
                        // data can still be null with code 200 if the reply carries no data field,
                        // so the listener must allow for it.
                        iGetProductPageDataListener.successGetProductPageData(dataObject.getData());
                    }

                    @Override
                    public void error(Response<DataObject<ProductPageEntity>> response) {
                        iGetProductPageDataListener.failedGetProductPageData(response.body().getMsg());
                    }
                });
    }
}
