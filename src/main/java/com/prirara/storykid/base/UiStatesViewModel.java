/*
 * Wraps Retrofit requests so each one drives a single observable page state: GET can post LOADING,
 * records the call in callList, then maps the response to SUCCESS, EMPTY or ERROR on mUiLiveData
 * and passes the data or the message to the HttpCallback. Finished calls leave callList through
 * executedCall. destroyCall cancels whatever is still listed, so it belongs in the owner's
 * teardown. Both LiveData holders and the list are created lazily by their getters, which is why
 * the rest of the class reads them through the getters.
 */
package com.prirara.storykid.base;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.bean.UiStates;
import com.prirara.storykid.http.HttpCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UiStatesViewModel implements MyViewModel {


    private MutableLiveData<String> mErrorMsg;
    private MutableLiveData<UiStates> mUiLiveData;


    /**
     * Created on first access; nothing in this class sets a value on it.
     */
    public MutableLiveData<String> getErrorMsg() {
        if (mErrorMsg == null) {
            mErrorMsg = new MutableLiveData<>();
        }
        return mErrorMsg;
    }

    /**
     * Lazily created so every state setter and every observer share one instance; the setters use
     * setValue, so they must run on the main thread.
     */
    public MutableLiveData<UiStates> getUiLiveData() {
        if (mUiLiveData == null) {
            mUiLiveData = new MutableLiveData<UiStates>();
        }
        return mUiLiveData;
    }

    //=======================================  retrofit 封装======================================================
    private List<Call> callList = new ArrayList();

    /**
     * Recreates the list after destroyCall has set it to null, so a request issued later is
     * tracked again instead of failing with a NullPointerException.
     */
    public List<Call> getCallList() {
        if (callList == null) {
            callList = new ArrayList<>();
        }
        return callList;
    }


    /**
     * get请求
     */
    public <T> void GET(Call<ResponseBean<T>> call, final HttpCallback<T> httpCallback, boolean isLoading) {

        // With isLoading false the current state stays until the response replaces it.
        if (isLoading) {
            setUiLoading();
        }

        // Added before enqueue, so the call is already listed when its callback runs executedCall.
        getCallList().add(call);
        call.enqueue(new Callback<ResponseBean<T>>() {
            @Override
            public void onResponse(Call<ResponseBean<T>> call, Response<ResponseBean<T>> response) {
                // Clears this call from the list before any state or callback is delivered.
                executedCall(call);
                // Retrofit gives a null body for a non-2xx HTTP response, so such responses end as
                // EMPTY rather than ERROR, and the callback is not called at all.
                ResponseBean<T> body = response.body();
                if (body != null) {
                    // Only code 200 inside the body counts as success; any other code sends
                    // body.getMessage() to both the callback and the ERROR state.
                    if (body.getCode() == 200) {
                        T data = body.getData();
                        // Code 200 with null data posts EMPTY and the callback hears nothing, so a
                        // caller learns of this case only by observing the state.
                        if (data != null) {
                            // The state is set before onSuccess, whereas in the error branch
                            // onError runs before setUiError.
                            setUiSuccess();
                            httpCallback.onSuccess(data);
                        } else {
                            setUIEmpty();
                        }
                    } else {
                        httpCallback.onError(body.getMessage());
                        setUiError(body.getMessage());
                    }
                } else {
                    setUIEmpty();
                }
            }

            @Override
            public void onFailure(Call<ResponseBean<T>> call, Throwable t) {
                // String.valueOf keeps Log.e from getting a null message when the Throwable has
                // none.
                Log.e("网络请求 请求-->", String.valueOf(t.getMessage()));
                executedCall(call);
                // The real cause only reaches the log; the state and the callback both get the
                // same fixed text.
                setUiError("异常");
                httpCallback.onError("异常");
            }
        });
    }

    /**
     * 处理要清理的call
     */
    protected void executedCall(Call done) {
        if (getCallList() != null) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // loop would throw ConcurrentModificationException.
            Iterator<Call> iterator = callList.iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next();
                // Only the call that has finished goes; calls still under way stay, so that
                // destroyCall can cancel them.
                if (call == done) {
                    //请求完毕，移除请求队列
                    iterator.remove();
                    Log.e("请求测试", "请求完毕 清理list" + call.request().url().toString());
                }
            }
            Log.e("请求测试", "请求完毕 list大小" + callList.size());
        }
    }

    /**
     * 销毁时候立即终止请求
     */
    public void destroyCall() {
        // Cancelling each listed call stops requests still under way; the list is then cleared and
        // nulled, and getCallList builds a fresh one on the next request.
        if (getCallList() != null) {
            Iterator<Call> iterator = callList.iterator();
            while (iterator.hasNext()) {
                Call call = iterator.next();
                Log.e("请求测试", "终止所有请求，清理list" + call.request().url().toString());
                call.cancel();
            }
            callList.clear();
            callList =null;
        }
    }



    /** 页面状态 */
    /** 成功页面 */
    protected void setUiSuccess(){
        getUiLiveData().setValue(new UiStates(UiStates.States.SUCCESS));
    }

    /** 错误页面 */
    protected void setUiError(String error){
        // Only this setter stores a message; every other state leaves msg null.
        getUiLiveData().setValue( new UiStates(UiStates.States.ERROR,error));
    }

    /**
     * 显示loading
     */
    protected void setUiLoading() {
        getUiLiveData().setValue( new UiStates(UiStates.States.LOADING));
    }


    /**
     * 显示空页面
     */
    protected void setUIEmpty() {
        getUiLiveData().setValue( new UiStates(UiStates.States.EMPTY));
    }


    /**
     * 加载更多失败
     */
    protected void setLoadMoreFail() {
        // GET never posts the three load-more states; they appear only when a subclass calls these
        // setters.
        getUiLiveData().setValue( new UiStates(UiStates.States.LOAD_MORE_FAIL));
    }

    /**
     * 加载更多完成
     */
    protected void setLoadMoreCOM() {
        getUiLiveData().setValue( new UiStates(UiStates.States.LOAD_MORE_COM));
    }

    /**
     * 全部加载完成
     */
    protected void setLoadMoreEND(){
        getUiLiveData().setValue( new UiStates(UiStates.States.LOAD_MORE_END));
    }


}
