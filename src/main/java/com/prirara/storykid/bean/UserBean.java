/*
 * Holds the user's record as Gson reads it: token, profile fields, coin balance, sign-in and VIP
 * flags, VIP end time, invite code and account state.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 用户
 */
public class UserBean {

    @SerializedName("token")
    private String token;
    @SerializedName("id")
    private Integer id;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("sex")
    private String sex;
    @SerializedName("phone")
    private String phone;
    /**
     * The int coin and the boolean flags read as 0 and false when their keys are absent, while the
     * boxed id stays null.
     */
    @SerializedName("coin")
    private int coin;
    /**
     * Signed in today.
     */
    @SerializedName("sign")
    private boolean sign;
    @SerializedName("vip")
    private boolean vip;
    /**
     * End of the VIP time, epoch milliseconds as text.
     */
    @SerializedName("vipTime")
    private String vipTime;
    /**
     * The user's own invite code.
     */
    @SerializedName("recommend")
    private String recommend;
    /**
     * Gson maps the JSON text to this enum by constant name, and any other text leaves state null.
     */
    @SerializedName("state")
    private UserState state;

    public String getToken() {
        return token;
    }

    public Integer getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public int getCoin() {
        return coin;
    }

    public boolean isSign() {
        return sign;
    }

    public boolean isVip() {
        return vip;
    }

    public String getVipTime() {
        return vipTime;
    }

    public String getRecommend() {
        return recommend;
    }

    public UserState getState() {
        return state;
    }

    /**
     * The constant names must match the JSON strings exactly, because Gson looks them up by name.
     */
    public enum UserState {
        NORMAL, BLOCK
    }
}
