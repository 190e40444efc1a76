/*
 * Carries the app-info reply as Gson fills it: the version fields, the coin amounts qdCoin,
 * shareCoin and adCoin, the share link and the isHwPay flag. Every field is read through a getter,
 * and toString prints them all for logging.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * App info: the newest version and the coins each action earns.
 */
public class AppBean {

    /**
     * Version code of the newest release.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Download address of the newest release.
     */
    @SerializedName("url")
    private String url;
    /**
     * The three coin amounts are boxed, so an absent key reads as null, not 0.
     */
    @SerializedName("qdCoin")
    private Integer qdCoin;
    @SerializedName("shareCoin")
    private Integer shareCoin;
    @SerializedName("adCoin")
    private Integer adCoin;
    @SerializedName("shareUrl")
    private String shareUrl;
    /**
     * This is a primitive, so a missing key reads as false. Gson matches the JSON key isHwPay to
     * this field, and the getter's name plays no part.
     */
    @SerializedName("isHwPay")
    private boolean isHwPay;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public Integer getQdCoin() {
        return qdCoin;
    }

    public Integer getShareCoin() {
        return shareCoin;
    }

    public Integer getAdCoin() {
        return adCoin;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isHwPay() {
        return isHwPay;
    }

    /**
     * Strings are printed in quotes, and boxed values print as null when they were absent.
     */
    @Override
    public String toString() {
        return "AppBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", qdCoin=" + qdCoin +
                ", shareCoin=" + shareCoin +
                ", adCoin=" + adCoin +
                ", shareUrl='" + shareUrl + '\'' +
                ", isHwPay=" + isHwPay +
                '}';
    }
}
