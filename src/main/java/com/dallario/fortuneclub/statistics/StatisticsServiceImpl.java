/*
 * Sends each statistics report as an asynchronous Retrofit call: it fills a string map, passes it
 * through NetParamsManager.assembleParams, and enqueues the matching NetWorkInterface endpoint.
 * Each NetCallBck then maps the reply to the listener. A body code of 200 means success, any other
 * code reports the body's msg as a failure, and the error path reports the msg from the error
 * response's body. Both share methods post to the sharelogs endpoint with different parameter
 * sets.
 */
package com.dallario.fortuneclub.statistics;

import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class StatisticsServiceImpl implements IStatisticsService {

    @Override
    public void callCount(String mobile, final ICallCountListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);

        RetrofitUtils.createApi(NetWorkInterface.class).mobileCount(NetParamsManager.assembleParams(params)).enqueue(
                new NetCallBck<Object>() {
                    @Override
                    public void getData(DataObject<Object> object) {
                        // Success is judged by the code field inside the response body rather than
                        // by the HTTP status; for example, a body with code 500 calls
                        // failedCallCount with that body's msg.
                        if (200 != object.getCode()) {
                            listener.failedCallCount(object.getMsg());
                            return;
                        }
                        listener.successCallCount();
                    }

                    @Override
                    public void error(Response<DataObject<Object>> response) {
                        listener.failedCallCount(response.body().getMsg());
                    }
                }
        );
    }

    @Override
    public void locate(String city, String lng, String lat, final ILocateListener listener) {
        // All three values are sent as strings under the keys city, lng and lat; a null value
        // still goes into the map, since HashMap accepts null values.
        Map<String, String> params = new HashMap<>();
        params.put("city", city);
        params.put("lng", lng);
        params.put("lat", lat);

        RetrofitUtils.createApi(NetWorkInterface.class).location(NetParamsManager.assembleParams(params)).enqueue(
                new NetCallBck<Object>() {
                    @Override
                    public void getData(DataObject<Object> object) {
                        if (200 != object.getCode()) {
                            listener.failedLocate(object.getMsg());
                            return;
                        }
                        listener.successLocate();
                    }

                    @Override
                    public void error(Response<DataObject<Object>> response) {
                        listener.failedLocate(response.body().getMsg());
                    }
                }
        );
    }

    @Override
    public void shareLog(String type, String id, String channel, final IShareNewsListener listener) {
        Map<String, String> params = new HashMap<>();

        // Type "activity" sends the id as activity_id, and any other type, including null, sends
        // it as article_id, so the id always goes under exactly one of the two keys.
        if ("activity".equals(type)) {
            params.put("activity_id", id);
        } else {
            params.put("article_id", id);
        }

        params.put("channel", channel);

        RetrofitUtils.createApi(NetWorkInterface.class).sharelogs(NetParamsManager.assembleParams(params)).enqueue(
                new NetCallBck<RespShareLogEntity>() {
                    @Override
                    public void getData(DataObject<RespShareLogEntity> object) {
                        if (200 != object.getCode()) {
                            listener.failedShare(object.getMsg());
                            return;
                        }
                        listener.successShare(object.getData());
                    }

                    @Override
                    public void error(Response<DataObject<RespShareLogEntity>> response) {
                        listener.failedShare(response.body().getMsg());
                    }
                }
        );
    }

    @Override
    public void shareFinancialScreenShotLog(String channel, String financialDate, String shareType, final IShareFinancialScreenShotListener listener) {
        Map<String, String> params = new HashMap<>();

        // Dots become hyphens before sending, so "x.y.z" becomes "x-y-z"; financialDate must be
        // non-null, or replace throws a NullPointerException before any request is made.
        params.put("financial_date", financialDate.replace(".", "-"));
        params.put("channel", channel);
        params.put("share_type", shareType);

        // Uses the same sharelogs endpoint as shareLog, but sends financial_date, channel and
        // share_type instead of an activity or article id.
        RetrofitUtils.createApi(NetWorkInterface.class).sharelogs(NetParamsManager.assembleParams(params)).enqueue(
                new NetCallBck<RespShareLogEntity>() {
                    @Override
                    public void getData(DataObject<RespShareLogEntity> object) {
                        if (200 != object.getCode()) {
                            listener.failedShare(object.getMsg());
                            return;
                        }
                        // The parsed RespShareLogEntity is dropped here, so the listener only
                        // learns that the code was 200.
                        listener.successShare();
                    }

                    @Override
                    public void error(Response<DataObject<RespShareLogEntity>> response) {
                        listener.failedShare(response.body().getMsg());
                    }
                }
        );
    }

}
