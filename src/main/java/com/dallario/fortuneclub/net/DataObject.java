/*
 * The generic envelope for every reply: status text, a numeric code, a message and a payload of
 * type T, exposed through IResult.
 */
package com.dallario.fortuneclub.net;

import com.google.gson.annotations.SerializedName;

/**
 * 接口返回数据：{"status":"success","code":N,"msg":"...","data":...}
 */
public class DataObject<T> implements IResult {

    private String status;
    /**
     * Defaults to 0 when the key is missing. Callers such as IProductServiceImpl count only 200 as
     * success, so a missing code reads as failure.
     */
    private int code;
    // NetCallBck builds its own failure reply with the key "message", so both names are read.
    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;
    private T data;

    public String getStatus() {
        return status;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getData() {
        return data;
    }
}
