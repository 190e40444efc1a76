/*
 * Declares the story backend's GET endpoints as a Retrofit interface; HttpClient.getStoryApi
 * builds the implementation against the base_url address. Each method returns a Call that has not
 * run yet, whose body is a ResponseBean wrapping the typed data, to be run through
 * HttpClient.getRAW, enqueue or execute.
 */
package com.prirara.storykid.http;

import com.prirara.storykid.bean.AdBean;
import com.prirara.storykid.bean.AlbumBean;
import com.prirara.storykid.bean.AppBean;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.Story;
import com.prirara.storykid.bean.StoryType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 故事接口
 */
public interface StoryApi {

    @GET("app/info")
    Call<ResponseBean<AppBean>> getAppInfo();

    @GET("story/types")
    Call<ResponseBean<List<StoryType>>> getStoryType();

    /**
     * num albums other than the given one.
     */
    @GET("album/like")
    Call<ResponseBean<List<AlbumBean>>> getLike(@Query("albumId") int albumId, @Query("num") int num);

    @GET("album/tag")
    Call<ResponseBean<List<AlbumBean>>> getAlbumsByTag(@Query("typeId") int typeId);

    /**
     * The reply wraps a PageBean of albums rather than a plain list, one page for each page number
     * asked for.
     */
    @GET("album/new")
    Call<ResponseBean<PageBean<AlbumBean>>> getNew(@Query("page") int page);

    /**
     * The album's stories; a VIP story comes without its audio unless the token's user is VIP.
     */
    @GET("album/stories")
    Call<ResponseBean<List<Story>>> getAlbumById(@Query("token") String token, @Query("albumId") int albumId);

    @GET("ad/list")
    Call<ResponseBean<List<AdBean>>> getAd();
}
