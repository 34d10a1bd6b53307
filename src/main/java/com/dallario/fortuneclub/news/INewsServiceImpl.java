/*
 * Sends the news category and news list requests through a Retrofit API from RetrofitUtils and
 * turns each reply into one listener call. Both methods queue the call with enqueue and return at
 * once, so the listener is called later, from a NetCallBck. A reply envelope with code 200 hands
 * its data to the success method; any other code, and the error path, hand the envelope's message
 * to the failure method.
 */
package com.dallario.fortuneclub.news;

import com.dallario.fortuneclub.home.entity.NewsListEntity;
import com.dallario.fortuneclub.home.listener.IGetNewsListener;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class INewsServiceImpl implements INewsService {

    @Override
    public void getNewsCategory(final IGetNewsCategoryListener iGetNewsCategoryListener) {
        // A new API object is created for each request; the category request adds no parameters of
        // its own, so null goes to assembleParams.
        RetrofitUtils.createApi(NetWorkInterface.class)
                .getNewsCategoryData(NetParamsManager.assembleParams(null))
                .enqueue(new NetCallBck<List<NewsCategoryEntity>>() {
                    @Override
                    public void getData(DataObject<List<NewsCategoryEntity>> dataObject) {
                        // Only code 200 counts as success; a reply with code 500, for example,
                        // sends getMsg() to the failure callback and its data is never read.
                        if (200 != dataObject.getCode()){
                            iGetNewsCategoryListener.failedGetNewsCategory(dataObject.getMsg());
                            return;
                        }
                        iGetNewsCategoryListener.successGetNewsCategory(dataObject.getData());
                    }

                    @Override
                    public void error(Response<DataObject<List<NewsCategoryEntity>>> response) {
                        // On the error path the failure text is taken from the response body's
                        // envelope.
                        iGetNewsCategoryListener.failedGetNewsCategory(response.body().getMsg());
                    }
                });
    }

    @Override
    public void getNews(int page, String type, String category_id, final IGetNewsListener iGetNewsListener) {
        // Every value goes in as a string: page 2 becomes "2", and an empty category_id is still
        // put in the map as an empty value.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("type", type);
        map.put("category_id", category_id);
        RetrofitUtils.createApi(NetWorkInterface.class)
                .getNewsListData(NetParamsManager.assembleParams(map))
                .enqueue(new NetCallBck<NewsListEntity>() {
                    @Override
                    public void getData(DataObject<NewsListEntity> dataObject) {
                        // Same rule as the category request: a non-200 code reports the message
                        // and skips the data.
                        if (200 != dataObject.getCode()) {
                            iGetNewsListener.failedGetNews(dataObject.getMsg());
                            return;
                        }
                        iGetNewsListener.successGetNews(dataObject.getData());
                    }

                    @Override
                    public void error(Response<DataObject<NewsListEntity>> response) {
                        iGetNewsListener.failedGetNews(response.body().getMsg());
                    }
                });
    }
}
