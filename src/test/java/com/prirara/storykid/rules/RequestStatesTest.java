/*
 * Feeds scripted replies to the request helpers of UiStatesViewModel, CustomUiStatesViewModel and
 * ListStateViewModel. It checks the UI states they publish, the HttpCallback calls they make, and
 * that finished calls leave the view model's call list. FakeCall answers synchronously inside
 * enqueue, so every state and callback is recorded before the request method returns.
 */
package com.prirara.storykid.rules;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prirara.storykid.base.CustomUiStatesViewModel;
import com.prirara.storykid.base.UiStatesViewModel;
import com.prirara.storykid.bean.PageBean;
import com.prirara.storykid.bean.ResponseBean;
import com.prirara.storykid.http.HttpCallback;
import com.prirara.storykid.ui.user.ListStateViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class RequestStatesTest {

    /** Answers at once: a Throwable fails, a Response is delivered as is, HELD never answers, anything else is a 200 body. */
    static class FakeCall<T> implements Call<T> {
        final Object answer;
        boolean executed, canceled;

        FakeCall(Object answer) { this.answer = answer; }

        @SuppressWarnings("unchecked")
        public void enqueue(Callback<T> cb) {
            executed = true;
            // A held call never reaches a callback, so the view model still treats it as under
            // way.
            if (answer == HELD) return;
            if (answer instanceof Throwable) cb.onFailure(this, (Throwable) answer);
            else cb.onResponse(this, answer instanceof Response ? (Response<T>) answer : Response.success((T) answer));
        }
        public boolean isExecuted() { return executed; }
        public Response<T> execute() { throw new UnsupportedOperationException(); }
        public void cancel() { canceled = true; }
        public boolean isCanceled() { return canceled; }
        /**
         * Returning this keeps the object the view model tracks identical to the one the test
         * holds.
         */
        public Call<T> clone() { return this; }
        public Request request() { return new Request.Builder().url("http://127.0.0.1/fake").build(); }
        public Timeout timeout() { return Timeout.NONE; }
    }

    /**
     * An HTTP error reply, as opposed to a ResponseBean that carries an error code.
     */
    static final Object NOT_FOUND = Response.error(404, ResponseBody.create(null, "{}"));
    static final Object FAILURE = new IOException("down");
    /**
     * Compared by identity, so only this instance holds a call open.
     */
    static final Object HELD = new Object();

    final List<String> states = new ArrayList<>();
    final List<Object> calls = new ArrayList<>();
    final HttpCallback<Object> cb = new HttpCallback<Object>() {
        public void onSuccess(Object data) { calls.add(data); }
        public void onError(String msg) { calls.add("error:" + msg); }
    };

    private <V extends UiStatesViewModel> V watch(V vm) {
        // Each state is recorded as its name, plus ":" and the message when there is one, e.g.
        // "ERROR:异常".
        vm.getUiLiveData().observeForever(s -> states.add(s.getStates() + (s.getMsg() == null ? "" : ":" + s.getMsg())));
        return vm;
    }

    private void check(UiStatesViewModel vm, List<?> expCalls, String... expStates) {
        assertEquals(Arrays.asList(expStates), states);
        assertEquals(expCalls, calls);
        // Both logs are cleared afterwards so that every step is compared on its own.
        assertTrue("executed calls are cleared", vm.getCallList().isEmpty());
        states.clear();
        calls.clear();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void get(UiStatesViewModel vm, Object answer, boolean loading) {
        vm.GET((Call) new FakeCall<>(answer), (HttpCallback) cb, loading);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void getMapsRepliesToStatesAndCallbacks() {
        UiStatesViewModel vm = watch(new UiStatesViewModel());
        get(vm, new ResponseBean<>(200, "ok", "data"), true);
        // A 200 with data and the loading flag shows LOADING before SUCCESS and hands the data on.
        check(vm, Arrays.asList("data"), "LOADING", "SUCCESS");
        get(vm, new ResponseBean<>(200, "ok", null), false);
        // A 200 without data gives EMPTY and no callback.
        check(vm, Arrays.asList(), "EMPTY");
        get(vm, new ResponseBean<>(401, "请先登录", "data"), false);
        // A non-200 code gives ERROR with the server's message and reaches onError.
        check(vm, Arrays.asList("error:请先登录"), "ERROR:请先登录");
        get(vm, NOT_FOUND, false);
        // An HTTP 404 also ends as EMPTY, without a callback.
        check(vm, Arrays.asList(), "EMPTY");
        get(vm, FAILURE, false);
        // A transport failure gives ERROR and onError, both with 异常.
        check(vm, Arrays.asList("error:异常"), "ERROR:异常");

        FakeCall<Object> held = new FakeCall<>(HELD);
        vm.GET((Call) held, (HttpCallback) cb, false);
        get(vm, new ResponseBean<>(200, "ok", "data"), false);
        // Completed calls have left the list, so the held call is the only entry.
        assertEquals("a call still under way stays tracked", Arrays.asList(held), vm.getCallList());
        vm.destroyCall();
        assertTrue("destroy cancels it", held.canceled);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ResponseBean<?> custom(Object answer) {
        CustomUiStatesViewModel vm = watch(new CustomUiStatesViewModel());
        vm.GET((Call) new FakeCall<>(answer), (HttpCallback) cb);
        // This variant publishes no states and calls back exactly once with a bean, even for
        // failures.
        assertEquals(1, calls.size());
        ResponseBean<?> got = (ResponseBean<?>) calls.get(0);
        check(vm, Arrays.asList(got));
        return got;
    }

    @Test
    public void customGetHandsOnEveryReplyAsABean() {
        ResponseBean<String> body = new ResponseBean<>(401, "请先登录", null);
        // A business error is passed on as the very same bean.
        assertSame(body, custom(body));
        for (Object answer : new Object[]{NOT_FOUND, FAILURE}) {
            ResponseBean<?> bean = custom(answer);
            // A 404 or a transport failure is wrapped into a new bean with a non-200 code, a
            // message and no data.
            assertNotEquals(200, bean.getCode());
            assertNotNull(bean.getMessage());
            assertNull(bean.getData());
        }
    }

    private static ResponseBean<PageBean<String>> page(int current, int size, String... records) {
        // Gson reads the single-quoted keys, and a null records array is written as null.
        PageBean<String> page = new Gson().fromJson("{'current':" + current + ",'size':" + size
                + ",'records':" + new Gson().toJson(records) + "}", new TypeToken<PageBean<String>>() { }.getType());
        return new ResponseBean<>(200, "ok", page);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void list(ListStateViewModel vm, Object answer, int page) {
        vm.ListGET((Call) new FakeCall<>(answer), (HttpCallback) cb, page);
    }

    @Test
    public void listGetDrivesScreenOnFirstPageAndFooterAfter() {
        ListStateViewModel vm = watch(new ListStateViewModel());
        // On page 1, a full page (2 records of size 2) gives SUCCESS plus a more-to-load footer, a
        // short page gives LOAD_MORE_END, and an empty page gives EMPTY with no callback.
        list(vm, page(1, 2, "a", "b"), 1);
        check(vm, Arrays.asList(Arrays.asList("a", "b")), "SUCCESS", "LOAD_MORE_COM");
        list(vm, page(1, 3, "a"), 1);
        check(vm, Arrays.asList(Arrays.asList("a")), "SUCCESS", "LOAD_MORE_END");
        list(vm, page(1, 3), 1);
        check(vm, Arrays.asList(), "EMPTY", "LOAD_MORE_END");
        // Later pages only set the footer: a short page means END, a full one means COM, and null
        // records end the list without a callback.
        list(vm, page(2, 2, "c"), 2);
        check(vm, Arrays.asList(Arrays.asList("c")), "LOAD_MORE_END");
        list(vm, page(3, 2, "d", "e"), 3);
        check(vm, Arrays.asList(Arrays.asList("d", "e")), "LOAD_MORE_COM");
        list(vm, page(4, 2, (String[]) null), 4);
        check(vm, Arrays.asList(), "LOAD_MORE_END");
        // On page 1, a non-200 code shows its message and a 404 shows 错误, both without a callback;
        // a failure shows 异常 and still calls onError.
        list(vm, new ResponseBean<>(500, "服务器忙", null), 1);
        check(vm, Arrays.asList(), "ERROR:服务器忙");
        list(vm, NOT_FOUND, 1);
        check(vm, Arrays.asList(), "ERROR:错误");
        list(vm, FAILURE, 1);
        check(vm, Arrays.asList("error:异常"), "ERROR:异常");
        // A failure past page 1 publishes only LOAD_MORE_FAIL, while onError still receives 异常.
        list(vm, FAILURE, 2);
        check(vm, Arrays.asList("error:异常"), "LOAD_MORE_FAIL");
    }
}
