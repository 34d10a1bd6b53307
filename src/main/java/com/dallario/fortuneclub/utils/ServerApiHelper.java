/*
 * Sends two asynchronous requests through the Retrofit API and copies their results into
 * BaseApplication state. getCurrentStatus refreshes the cached login info (VIP, qualified
 * investor, risk score, real-name authorization) and then broadcasts an UpdateCurrentStatusEvent;
 * getAppType stores the release flag. Replies with a code other than 200, replies without data and
 * transport errors change nothing and are at most logged.
 */
package com.dallario.fortuneclub.utils;

import android.util.Log;

import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.bean.AppTypeBean;
import com.dallario.fortuneclub.bean.AuthBean;
import com.dallario.fortuneclub.bean.CurrentStatusBean;
import com.dallario.fortuneclub.common.LoginInfoBean;
import com.dallario.fortuneclub.event.UpdateCurrentStatusEvent;
import com.dallario.fortuneclub.net.DataObject;
import com.dallario.fortuneclub.net.NetCallBck;
import com.dallario.fortuneclub.net.NetParamsManager;
import com.dallario.fortuneclub.net.NetWorkInterface;
import com.dallario.fortuneclub.net.RetrofitUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class ServerApiHelper {

    private static final String TAG = "ServerApiHelper";

    //立即请求一次用户当前状态
    public static void getCurrentStatus() {
        RetrofitUtils.createApi(NetWorkInterface.class).currentStatus(NetParamsManager.assembleParams(null))
                .enqueue(new NetCallBck<CurrentStatusBean>() {
                    @Override
                    public void getData(DataObject<CurrentStatusBean> responseObject) {
                        if (200 == responseObject.getCode()) {
                            if (responseObject.getData() != null) {
                                CurrentStatusBean bean = responseObject.getData();
                                LoginInfoBean currentInfoBean = BaseApplication.getLoginInfo();
                                // Status is applied only when login info exists; otherwise the
                                // reply is dropped and no event is posted. Each flag maps "1" to 1
                                // and any other value, null included, to 0. The score must be
                                // integer text: parseInt throws on null or non-numeric input
                                // before anything is stored or posted.
                                if (currentInfoBean != null) {
                                    //是否VIP
                                    currentInfoBean.setIsVip("1".equals(bean.getIs_vip()) ? 1 : 0);
                                    //合格投资者状态+设置
                                    currentInfoBean.setIs_qualified("1".equals(bean.getIs_qualified()) ? 1 : 0);
                                    //风险测评的分数
                                    currentInfoBean.setRiskAppraisalScore(Integer.parseInt(bean.getScore()));
                                    //是否授权
                                    if ("1".equals(bean.getIs_auth())) {//0未授权，1已授权
                                        currentInfoBean.setIsAuth(1);
                                        AuthBean authBean = bean.getAuth();
                                        // If authorized but the auth block is missing, the
                                        // previously cached name and ID number are kept.
                                        if (authBean != null) {
                                            currentInfoBean.setReal_name(authBean.getReal_name());
                                            currentInfoBean.setIdcard(authBean.getIdcard());
                                        }
                                    } else {
                                        currentInfoBean.setIsAuth(0);
                                        // When not authorized, name and ID number are cleared to
                                        // empty strings so no earlier identity stays cached.
                                        currentInfoBean.setReal_name("");
                                        currentInfoBean.setIdcard("");
                                    }

                                    BaseApplication.setLoginInfo(currentInfoBean);

                                    // Posted after setLoginInfo, so subscribers that read the
                                    // login info see the new values.
                                    EventBus.getDefault().post(new UpdateCurrentStatusEvent());
                                }
                            }
                        }
                    }

                    @Override
                    public void error(Response<DataObject<CurrentStatusBean>> response) {
                        // Transport or HTTP failures are only logged; the cached login info keeps
                        // its old values.
                        Log.e(TAG, "getCurrentStatus- error: " + response.message());
                    }
                });
    }

    //获取应用的类型
    public static void getAppType() {
        Log.e(TAG, "getAppType - start");
        RetrofitUtils.createApi(NetWorkInterface.class).getAppType(NetParamsManager.assembleParams(null))
                .enqueue(new NetCallBck<AppTypeBean>() {
                    @Override
                    public void getData(DataObject<AppTypeBean> responseObject) {
                        Log.e(TAG, "getAppType - success");
                        // Only a 200 reply with data updates the release flag; any other outcome
                        // leaves the current value unchanged.
                        if (200 == responseObject.getCode()) {
                            if (responseObject.getData() != null) {
                                Log.e(TAG, "getAppType - success - is_release: " + responseObject.getData().getIs_release());
                                BaseApplication.setIs_release(responseObject.getData().getIs_release());
                            }
                        }
                    }

                    @Override
                    public void error(Response<DataObject<AppTypeBean>> response) {
                        Log.e(TAG, "getAppType - error: " + response.message());
                    }
                });
    }

}
