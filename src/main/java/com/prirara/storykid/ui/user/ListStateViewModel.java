/*
 * Loads paged list data for a screen and maps each server reply onto whole-screen states and the
 * load-more footer, passing records to the caller's callback. The call is registered in the view
 * model's call list before it is enqueued, and executedCall runs first on both the response and
 * the failure path. A body code other than 200 counts as failure and its server message is shown.
 */
package com.prirara.storykid.ui.user;

import android.util.Log;

import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.http.HttpCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListStateViewModel extends UiStatesViewModel {

    /**
     * Loads one page of a list. The first page drives the whole-screen state (success, empty or
     * error), while later pages are handed to the callback and update only the load-more footer. On
     * success the page number comes from the server's current field; the page argument is only read
     * on failure.
     */
    public <T> void ListGET(Call<ResponseBean<PageBean<T>>> call, HttpCallback<List<T>> callback, int page) {
        // The call is added to the call list before enqueue, so it is already in the list when
        // either callback runs executedCall.
        getCallList().add(call);
        call.enqueue(new Callback<ResponseBean<PageBean<T>>>() {
            @Override
            public void onResponse(Call<ResponseBean<PageBean<T>>> call, Response<ResponseBean<PageBean<T>>> response) {
                executedCall(call);
                ResponseBean<PageBean<T>> body = response.body();
                if (body == null) {//服务器错误了
                    setUiError("错误");
                } else {
                    if (body.getCode() != 200) {//接口请求失败
                        setUiError(body.getMessage());
                    } else {
                        PageBean<T> pageBean = body.getData();
                        List<T> records = pageBean.getRecords();
                        // A full page means more may follow. With a page size of 10, 7 records
                        // give setLoadMoreEND and 10 records give setLoadMoreCOM.
                        if (pageBean.getCurrent() == 1) {
                            if (records != null && records.size() > 0) {
                                callback.onSuccess(pageBean.getRecords());
                                setUiSuccess();
                                if (records.size() < pageBean.getSize()) {
                                    setLoadMoreEND();//没有更多数据
                                } else {
                                    setLoadMoreCOM();//本页加载完成
                                }
                            } else {//没有数据
                                setUIEmpty();
                                setLoadMoreEND();//没有更多数据
                            }
                        } else if (records == null) {//后续页没有数据
                            setLoadMoreEND();//没有更多数据
                        } else {//后续页
                            Log.e("列表测试", records.size() + "====" + pageBean.getSize());
                            callback.onSuccess(records);
                            if (records.size() < pageBean.getSize()) {
                                Log.e("列表测试", "加载完成");
                                setLoadMoreEND();//没有更多数据
                            } else {
                                setLoadMoreCOM();//本页加载完成
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<PageBean<T>>> call, Throwable t) {
                Log.e("网络请求 请求-->", String.valueOf(t.getMessage()));
                executedCall(call);
                // The page argument is used here because no PageBean exists on failure. Page 1
                // fails the whole screen; any other page only marks the footer as failed.
                if (page == 1) {
                    setUiError("异常");
                } else {
                    setLoadMoreFail();
                }
                // The error branches of onResponse do not call onError; only this failure path
                // reports to the callback.
                callback.onError("异常");
            }
        });
    }
}
