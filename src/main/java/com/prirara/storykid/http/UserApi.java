/*
 * Declares the user, phone and coin endpoints as a Retrofit interface built by
 * HttpClient.getUserApi. Calls that change something are form-encoded POSTs whose @Field values go
 * in the request body, while reads are GETs with @Query parameters. Most calls carry the token
 * that register's UserBean holds, which sign-up saves with MySpUtils.saveToken.
 */
package com.prirara.storykid.http;

import com.prirara.storykid.bean.CoinChangeBean;
import com.prirara.storykid.bean.CoinListBean;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UserBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户接口
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("user/register")
    Call<ResponseBean<UserBean>> register(@Field("name") String name, @Field("age") String age, @Field("sex") String sex);

    @GET("user/login")
    Call<ResponseBean<UserBean>> login(@Query("token") String token);

    /**
     * Only asks for a code to be sent; the code then goes to smsRegister or smsBindPhone together
     * with the same phone.
     */
    @FormUrlEncoded
    @POST("user/sms")
    Call<ResponseBean<String>> sendSMS(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/smsLogin")
    Call<ResponseBean<UserBean>> smsRegister(@Field("phone") String phone, @Field("code") String code);

    /**
     * Binds or rebinds the phone; the number of another account answers "token:" and its token.
     */
    @FormUrlEncoded
    @POST("user/bindPhone")
    Call<ResponseBean<String>> smsBindPhone(@Field("token") String token, @Field("phone") String phone, @Field("code") String code);

    @FormUrlEncoded
    @POST("user/clickAd")
    Call<ResponseBean<String>> clickAd(@Field("token") String token, @Field("id") int id);

    @FormUrlEncoded
    @POST("user/bindCode")
    Call<ResponseBean<String>> bindCode(@Field("token") String token, @Field("code") String code);

    @GET("coin/list")
    Call<ResponseBean<List<CoinListBean>>> getCoinList();

    /**
     * Answers a whole UserBean rather than a message, so the caller can take the user's new state
     * straight from the reply.
     */
    @FormUrlEncoded
    @POST("coin/change")
    Call<ResponseBean<UserBean>> coinChange(@Field("token") String token, @Field("id") int id);

    /**
     * Pages the token's coin changes the way getNew pages albums.
     */
    @GET("coin/changes")
    Call<ResponseBean<PageBean<CoinChangeBean>>> changelist(@Query("token") String token, @Query("page") int page);
}
