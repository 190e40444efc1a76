/*
 * Holds one ad as Gson reads it from the backend's JSON, each field filled from the key named in
 * its SerializedName and read only through getters.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 广告
 */
public class AdBean {

    @SerializedName("id")
    private int id;
    /**
     * "hello" marks the splash ad.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    /**
     * How often the ad's coins were taken.
     */
    @SerializedName("times")
    private Integer times;
    /**
     * Boxed like times, so a key missing from the JSON stays null rather than 0, and callers must
     * check before unboxing.
     */
    @SerializedName("addCoin")
    private Integer addCoin;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public Integer getTimes() {
        return times;
    }

    public Integer getAddCoin() {
        return addCoin;
    }
}
