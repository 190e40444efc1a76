package com.prirara.storykid.http;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.prirara.storykid.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the backend whose address is the base_url string. Callbacks run on the main
 * thread, where the view models set their live data.
 */
public class HttpClient {

    private static Retrofit retrofit;

    private HttpClient() {
    }

    private static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(Utils.getApp().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build();
        }
        return retrofit;
    }

    public static <T> T getAPI(Class<T> api) {
        return getRetrofit().create(api);
    }

    public static StoryApi getStoryApi() {
        return getAPI(StoryApi.class);
    }

    public static UserApi getUserApi() {
        return getAPI(UserApi.class);
    }

    /**
     * Hands the body as it came, or an error when there is none.
     */
    public static <T> void getRAW(Call<T> call, HttpCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                T body = response.body();
                if (body != null) {
                    callback.onSuccess(body);
                } else {
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(String.valueOf(t.getMessage()));
            }
        });
    }
}
