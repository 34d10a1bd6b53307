/*
 * Turns Retrofit results into two subclass callbacks: getData for a reply whose status is
 * "success", and error for everything else. Network failures and non-2xx replies are turned into a
 * synthetic DataObject, so error always receives a Response of the same shape. Successful replies
 * with code 401 or 405 go to an app-wide broadcast and reach neither callback.
 */
package com.dallario.fortuneclub.net;

import android.content.Intent;

import com.dallario.fortuneclub.R;
import com.dallario.fortuneclub.base.BaseApplication;
import com.dallario.fortuneclub.common.Constants;
import com.dallario.fortuneclub.utils.LogUtils;
import com.dallario.fortuneclub.utils.Utils;
import com.dallario.fortuneclub.utils.eLog;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * @Description 请求回掉类
 */
public abstract class NetCallBck<T> implements Callback<DataObject<T>> {

    /**
     * These codes go into the synthetic reply built by onFailure: 2 for a timeout or unknown host,
     * 0 for any other failure.
     */
    private static final int SERVER_ERROR = 0 /*服务器端错误，接口数据错误等*/;
    private static final int CLIENT_ERROR = 2 /*请求错误，网络错误等*/;

    private static final String TAG = "NetUtils";


    //请求处理，根据返回状态和错误码分发回调
    @Override
    public void onResponse(Call<DataObject<T>> call, Response<DataObject<T>> response) {


        eLog.d(TAG,"net url = " + response.raw().request().url().toString());


        try {
            // A non-null error body means a non-2xx status, so isSuccessful below is false. Such a
            // reply is therefore dispatched only once, through onFailure.
            if(response.errorBody() != null) {
                eLog.d(TAG,"error response = " + response.errorBody().string());
                // An HTTP error reply has no body to read a message from: report it as a failed call.
                onFailure(call, new HttpException(response));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response.isSuccessful()) {
            DataObject<T> data = response.body();
            // A 2xx reply with no body, or with a status other than "success", reaches error with
            // its real HTTP response.
            if (data == null || !"success".equals(data.getStatus())) {
                error(response);
            } else {
                //401、405 交给广播统一预处理
                if ((401 == data.getCode() || 405 == data.getCode())) {
                    preDealNetData(data);
                } else {
                    getData(data);
                }
            }
        }
    }

    /**
     * 预处理接口返回数据，
     */
    private void preDealNetData(DataObject data){
        // Receivers of this action get three extras: the re-login status, the server message and
        // the 401 or 405 code.
        Intent intent = new Intent();
        intent.setAction("action.net.pre.deal");
        intent.putExtra("extra_status",Constants.RE_LOGIN_STATUS);
        intent.putExtra("extra_message", data.getMsg());
        intent.putExtra("CODE", data.getCode());
        Utils.sendBroadCast(intent);
    }

    @Override
    public void onFailure(Call<DataObject<T>> call, Throwable t) {
        LogUtils.e("NetCallBck onFailure url:" + call.request().url() + "; error:" + t.getMessage());
        String json = "";
        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException) {
            json = "{code:" + CLIENT_ERROR + ",status:'error',message:'" + BaseApplication.getCustomTinkerApplication().getString(R.string.timeout_error) + "'}";
        } else {
            json = "{code:" + SERVER_ERROR + ",status:'error',message:'" + BaseApplication.getCustomTinkerApplication().getString(R.string.server_error) + "'}";
        }
        // Gson accepts the unquoted keys and single-quoted strings because its fromJson parses
        // leniently.
        DataObject data = new Gson().fromJson(json, DataObject.class);
        error(Response.success(data));
        t.printStackTrace();
    }

    //链接成功后，data有数据返回
    public abstract void getData(DataObject<T> data);

    //链接错误数据集
    public abstract void error(Response<DataObject<T>> response);
}
