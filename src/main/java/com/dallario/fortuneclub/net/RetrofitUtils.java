/*
 * Builds Retrofit API proxies. They share one OkHttpClient, deliver callbacks on the main thread,
 * and read the base url from NetParamsManager afresh on each call.
 */
package com.dallario.fortuneclub.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口实例
 */
public class RetrofitUtils {

    /**
     * One client for every API, so the fresh Retrofit instances share its connection pool and
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    // Callbacks touch views, so they run on the main thread. Retrofit picks this executor by
    // itself only on a Dalvik VM; naming it keeps the same behaviour on every VM.
    private static final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Each command is posted to the main looper's queue, so callbacks run on the main
            // thread in the order they were posted.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    /**
     * A new Retrofit on every call, because NetParamsManager.setUrl may switch the server.
     */
    public static <T> T createApi(Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(NetParamsManager.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainExecutor)
                .build();
        // A proxy keeps the base url it was built with; call createApi again after the server
        // changes.
        return retrofit.create(clazz);
    }
}
