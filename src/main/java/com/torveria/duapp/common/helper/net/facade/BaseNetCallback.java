/*
 * Implements NetCallback2 with empty bodies for every event, so subclasses override only what they
 * need. It stores the flags the caller reads: async delivery, cache strategy and main-fast
 * delivery. It also keeps the response headers it receives. isSafety gates UI work. A callback
 * built without a holder always reports safe. One bound to a View, Fragment, Context,
 * SafetyCheckable or setHolder object follows its SafetyRef. The package-private fields are
 * written by builder methods such as withAsync, withCache and withoutToast in ToastErrorCallback.
 */
package com.torveria.duapp.common.helper.net.facade;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import api.model.SimpleErrorMsg;
import app.safety.SafetyCheckable;
import app.safety.SafetyRef;
import okhttp3.Headers;
import ui.state.Loadable;

public abstract class BaseNetCallback<Data> implements NetCallback2<Data> {
    // 区分同步回调还是异步
    boolean isAsyncCallback;

    Loadable<Data> cacheStrategy;

    /**
     * When true, the error handlers in ToastErrorCallback return without showing anything; it is
     * set by withoutToast and withNotToast.
     */
    boolean notDoBizErrorInfo;

    // 标记是否已经处理错误，用于避免重复处理
    // 目前用于错误提示
    boolean hadDoErrorInfo;

    @Nullable
    Headers responseHeaders;

    boolean isMainFastCallback;

    /**
     * Becomes true whenever a holder is supplied; while false, isSafety ignores holder entirely.
     */
    private boolean useSafetyRun;

    SafetyRef holder;

    @Nullable
    @Override
    public Loadable<Data> getCacheStrategy() {
        return cacheStrategy;
    }

    @Nullable
    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public final boolean isAsyncCallback() {
        return isAsyncCallback;
    }

    @Override
    public boolean isMainFastCallback() {
        return isMainFastCallback;
    }

    @Override
    public final boolean isSafety() {
        if (!useSafetyRun) {
            return true;
        }
        // Bound callbacks defer to the SafetyRef, so UI updates stop once the referenced object
        // reports unsafe.
        return holder != null && holder.isSafety();
    }

    @Override
    public void onSuccess(Data data) {
    }

    @Override
    public void onLoadCacheSuccess(Data data) {

    }

    @Override
    public void onSuccessMsg(String errMsg) {

    }

    @Override
    public void onBzError(SimpleErrorMsg<Data> errorMsg) {
    }

    @Override
    public void onFailed(SimpleErrorMsg errorMsg) {
    }

    @Override
    public void onLoadCacheFailed(@Nullable Throwable throwable) {

    }

    @Override
    public void onThrowable(@Nullable Throwable t) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onReceiveResponseHeader(@NonNull Headers headers) {
        // Kept so getResponseHeaders can return them later; it stays null until this is called.
        this.responseHeaders = headers;
    }

    /**
     * Replaces any holder given to a constructor and turns on safety checks; LoadingViewCallback
     * uses it to bind its LoadingCallback.
     */
    public final void setHolder(Object object) {
        holder = new SafetyRef<>(object);
        useSafetyRun = true;
    }

    /**
     * Returns this so it chains with the other with-style setters.
     */
    public BaseNetCallback<Data> withMainFastCallback(boolean isMainFastCallback) {
        this.isMainFastCallback = isMainFastCallback;
        return this;
    }

    public BaseNetCallback() {
    }

    public BaseNetCallback(@NonNull View holder) {
        this.holder = new SafetyRef<>(holder);
        useSafetyRun = true;
    }

    public BaseNetCallback(@NonNull SafetyCheckable holder) {
        this.holder = new SafetyRef<>(holder);
        useSafetyRun = true;
    }

    public BaseNetCallback(@NonNull Context holder) {
        this.holder = new SafetyRef<>(holder);
        useSafetyRun = true;
    }

    public BaseNetCallback(@NonNull Fragment holder) {
        this.holder = new SafetyRef<>(holder);
        useSafetyRun = true;
    }
}
