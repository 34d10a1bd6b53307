/*
 * Implements the main screen's three requests with Retrofit. Each one builds the API proxy, adds
 * the shared request parameters, queues the call asynchronously and reports back through the
 * listener given. A reply counts as success only when its code field is 200. Any other code
 * returns without calling the listener, so the caller hears nothing. Error responses are handled
 * separately in each callback's error method.
 */
package com.dallario.fortuneclub.main;

import android.util.Log;

import com.dallario.fortuneclub.home.entity.NoticeCountEntity;
import com.dallario.fortuneclub.home.listener.IGetNoticeCountListener;
import com.dallario.fortuneclub.home.listener.ISubmitAdReadLogListener;
import com.dallario.fortuneclub.home.listener.IUpdateListener;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;
import com.dallario.fortuneclub.update.UpdateBean;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class MainServiceImpl implements IMainService {
    @Override
    public void getNoticeCount(final IGetNoticeCountListener getNoticeCountListener) {
        // Passes null because this request adds no parameters of its own.
        RetrofitUtils.createApi(NetWorkInterface.class)
                .getNoticeCount(NetParamsManager.assembleParams(null))
                .enqueue(new NetCallBck<NoticeCountEntity>() {
                    @Override
                    public void getData(DataObject<NoticeCountEntity> result) {
                        // Example: a reply with code 401 returns here, and successGetNoticeCount
                        // is never called.
                        if (200 != result.getCode())
                            return;
                        getNoticeCountListener.successGetNoticeCount(result.getData());
                    }

                    // An error response is ignored for this request; the listener is not told.
                    @Override
                    public void error(Response<DataObject<NoticeCountEntity>> errorObject) {

                    }
                });
    }

    @Override
    public void update(final IUpdateListener updateListener) {
        RetrofitUtils.createApi(NetWorkInterface.class).upgrade(
                NetParamsManager.assembleParams(null))
                .enqueue(new NetCallBck<UpdateBean>() {
                    @Override
                    public void getData(DataObject<UpdateBean> result) {
                        if (200 != result.getCode())
                            return;
                        updateListener.successUpdate(result.getData());
                    }

                    @Override
                    public void error(Response<DataObject<UpdateBean>> errorObject) {
                        // Only logs the HTTP status message; the update listener is not told.
                        Log.i("club_log", errorObject.message());
                    }
                });
    }

    @Override
    public void submitAdReadLog(String adverId, String adverAction, final ISubmitAdReadLogListener submitAdReadLogListener) {
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a null id into the text "null" instead of a
        // null map value.
        map.put("adver_id", adverId + "");
        map.put("adver_action", adverAction);
        RetrofitUtils.createApi(NetWorkInterface.class)
                .submitAdReadLog(NetParamsManager.assembleParams(map))
                .enqueue(new NetCallBck<Object>() {
                    @Override
                    public void getData(DataObject<Object> result) {
                        if (200 != result.getCode())
                            return;
                        // Success carries no data to the listener.
                        submitAdReadLogListener.successSubmitAdReadLog();
                    }

                    @Override
                    public void error(Response<DataObject<Object>> errorObject) {
                        submitAdReadLogListener.failedSubmitAdReadLog(errorObject.body().getMsg());
                    }
                });
    }
}
