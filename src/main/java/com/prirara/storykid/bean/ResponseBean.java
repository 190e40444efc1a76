package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Every reply of the backend: code 200 is success, any other code carries a message to show.
 */
public class ResponseBean<T> {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public ResponseBean() {
    }

    public ResponseBean(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * The reply had no body.
     */
    public static <T> ResponseBean<T> EMPTY() {
        return new ResponseBean<>(204, "暂无数据", null);
    }

    /**
     * The request did not reach the server or its reply could not be read.
     */
    public static <T> ResponseBean<T> FAIL() {
        return new ResponseBean<>(500, "网络异常，请稍后再试！", null);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
