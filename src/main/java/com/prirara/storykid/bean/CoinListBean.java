/*
 * Holds one redeemable item as Gson reads it from JSON, exposed through getters only.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An item that points redeem.
 */
public class CoinListBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * This is a primitive, so a missing needCoin reads as 0, while num below is boxed and stays
     * null.
     */
    @SerializedName("needCoin")
    private int needCoin;
    /**
     * How many users redeemed it.
     */
    @SerializedName("num")
    private Integer num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNeedCoin() {
        return needCoin;
    }

    public Integer getNum() {
        return num;
    }
}
