/*
 * Contract for receiving one request's events: start, response headers, a success, business error,
 * failure or throwable outcome, cache load results tied to getCacheStrategy, and finish. The two
 * boolean queries describe how events should be delivered. Extending SafetyCheckable adds
 * isSafety, which implementations use to decide whether UI work may run.
 */
package com.torveria.duapp.common.helper.net.facade;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.model.SimpleErrorMsg;
import app.safety.SafetyCheckable;
import okhttp3.Headers;
import ui.state.Loadable;

@SuppressWarnings("unused")
public interface NetCallback2<T> extends SafetyCheckable {
    void onStart();

    /**
     * 请求结束时触发
     */
    void onFinish();

    /**
     * @param data 接口成功响应时的数据，可能是null，请检查判空再使用
     */
    void onSuccess(T data);

    Loadable<T> getCacheStrategy();

    void onLoadCacheSuccess(T cacheData);

    void onLoadCacheFailed(@Nullable Throwable e);

    void onSuccessMsg(String message);

    void onBzError(SimpleErrorMsg<T> httpRespStatus);

    void onFailed(SimpleErrorMsg errorMsg);

    void onThrowable(@Nullable Throwable t);

    boolean isAsyncCallback();

    boolean isMainFastCallback();

    void onReceiveResponseHeader(@NonNull Headers headers);
}
