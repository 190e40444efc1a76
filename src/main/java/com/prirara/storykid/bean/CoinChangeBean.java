package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One change of the user's points.
 */
public class CoinChangeBean {

    @SerializedName("name")
    private String name;
    /**
     * Points gained (positive) or spent (negative).
     */
    @SerializedName("cost")
    private Integer cost;
    @SerializedName("time")
    private String time;
    /**
     * 1000 and above: a redeemed item that is shipped.
     */
    @SerializedName("type")
    private Integer type;
    /**
     * Shipping state: 1 shipping, 3 shipped.
     */
    @SerializedName("send")
    private Integer send;
    /**
     * Balance after the change.
     */
    @SerializedName("total")
    private Integer total;

    public String getName() {
        return name;
    }

    public Integer getCost() {
        return cost;
    }

    public String getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public Integer getSend() {
        return send;
    }

    public Integer getTotal() {
        return total;
    }
}
