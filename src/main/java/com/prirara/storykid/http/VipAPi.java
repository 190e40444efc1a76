package com.prirara.storykid.http;

import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;
import com.prirara.storykid.bean.VipListBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * VIP 与签到接口
 */
public interface VipAPi {

    @GET("vip/list")
    Call<ResponseBean<List<VipListBean>>> getVipList();

    /**
     * Daily sign-in; the reply's message is shown in the sign dialog.
     */
    @FormUrlEncoded
    @POST("vip/sign")
    Call<ResponseBean<UserBean>> sign(@Field("token") String token);

    /**
     * Answers the order string for the payment SDK.
     */
    @FormUrlEncoded
    @POST("vip/buy")
    Call<ResponseBean<String>> buy(@Field("token") String token, @Field("id") int id);
}
