/*
 * Holds one VIP plan as Gson reads it, keeping both prices as text.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A VIP plan.
 */
public class VipListBean {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    /**
     * price and priceOrg stay strings exactly as sent, so any arithmetic on them needs parsing
     * first.
     */
    @SerializedName("price")
    private String price;
    @SerializedName("priceOrg")
    private String priceOrg;
    /**
     * Badge over the plan, or null for none.
     */
    @SerializedName("hd")
    private String hd;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceOrg() {
        return priceOrg;
    }

    public String getHd() {
        return hd;
    }
}
