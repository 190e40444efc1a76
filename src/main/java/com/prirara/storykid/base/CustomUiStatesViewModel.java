/*
 * Wraps Retrofit's enqueue so each request is added to the inherited call list and handed to
 * executedCall when it finishes. The callback only ever gets onSuccess: a null body becomes
 * ResponseBean.EMPTY(), and a network failure is logged and becomes ResponseBean.FAIL().
 */
package com.prirara.storykid.base;

import android.util.Log;

import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.http.HttpCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomUiStatesViewModel extends UiStatesViewModel {

    public <T> void GET(Call<ResponseBean<T>> call, HttpCallback<ResponseBean<T>> httpCallback) {
        getCallList().add(call);
        call.enqueue(new Callback<ResponseBean<T>>() {
            @Override
            public void onResponse(Call<ResponseBean<T>> call, Response<ResponseBean<T>> response) {
                // executedCall runs first in both paths, so the call is handled before the
                // callback can start new work.
                executedCall(call);
                ResponseBean<T> body = response.body();
                if (body == null) {
                    // Non-2xx responses also arrive here with a null body, so they reach the
                    // callback as EMPTY rather than FAIL.
                    httpCallback.onSuccess(ResponseBean.EMPTY());
                } else {
                    httpCallback.onSuccess(body);
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<T>> call, Throwable t) {
                executedCall(call);
                Log.e("网络请求 请求-->", String.valueOf(t.getMessage()));
                httpCallback.onSuccess(ResponseBean.FAIL());
            }
        });

    }
}
