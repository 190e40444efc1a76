/*
 * Carries ip, isDomain, address, code and rs from one JSON object; with no accessors, only
 * reflection such as Gson's reads or sets them.
 */
package com.prirara.storykid.bean;

import com.google.gson.annotations.SerializedName;

public class Ip {

    @SerializedName("ip")
    private String ip;
    @SerializedName("isDomain")
    private Integer isDomain;
    @SerializedName("address")
    private String address;
    @SerializedName("code")
    private Integer code;
    @SerializedName("rs")
    private Integer rs;
}
