/*
 * Ties a request's lifecycle to an optional UI owner wrapped in a SafetyRef. The constructors or
 * setHolder store the owner and turn on safety checking, and isSafety then gates the UI work done
 * by subclasses. The error hooks send a single error report to whichever kind of owner the holder
 * wraps, with some codes suppressed. The builder-style with methods set async delivery, the cache
 * strategy and toast suppression before the callback is handed to a request.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torveria.duapp.common.base.core.BaseCoreActivity;
import com.torveria.duapp.common.base.core.BaseCoreFragment;
import com.torveria.duapp.common.helper.net.facade.NetCallback2;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

import app.safety.SafetyCheckable;
import app.safety.SafetyRef;
import okhttp3.Headers;

import api.model.SimpleErrorMsg;
import ui.state.Loadable;

/**
 * des    :收口网络回调处理
 */
public class BaseNetCallback<T> implements SafetyCheckable, NetCallback2<T> {
    /**
     * Null when the no-arg constructor is used and setHolder is never called, in which case both
     * error hooks do nothing.
     */
    SafetyRef holder;
    private boolean useSafetyRun = false;

    /**
     * Set on the first error report and never cleared, so one instance reports at most one
     * business or failure error in its lifetime.
     */
    private boolean hadDoErrorInfo = false;
    private boolean isAsyncCallback = false;
    /**
     * Set by onThrowable and cleared by the base onStart, so an override of onStart that skips
     * super leaves it unchanged.
     */
    public boolean isNetError = false;

    private boolean notDoBizErrorInfo = false;

    private Loadable<T> cacheStrategy;

    /**
     * Leaves useSafetyRun false, so isSafety returns true until setHolder is called.
     */
    public BaseNetCallback() {

    }

    public BaseNetCallback(@NonNull Context context) {
        this.holder = new SafetyRef<>(context);
        this.useSafetyRun = true;
    }

    public BaseNetCallback(@NonNull Fragment fragment) {
        this.holder = new SafetyRef<>(fragment);
        this.useSafetyRun = true;
    }

    public BaseNetCallback(@NonNull View view) {
        this.holder = new SafetyRef<>(view);
        this.useSafetyRun = true;
    }

    public BaseNetCallback(@NonNull SafetyCheckable safetyCheckable) {
        this.holder = new SafetyRef<>(safetyCheckable);
        this.useSafetyRun = true;
    }


    @Nullable
    @Override
    public Loadable<T> getCacheStrategy() {
        return cacheStrategy;
    }

    @Override
    public final boolean isAsyncCallback() {
        return isAsyncCallback;
    }

    @Override
    public boolean isMainFastCallback() {
        return false;
    }

    @Override
    public final boolean isSafety() {
        // No holder was requested, so UI work is allowed without any check.
        if (!useSafetyRun) {
            return true;
        }
        return holder != null && holder.isSafety();
    }

    @Override
    public void onBzError(SimpleErrorMsg<T> error) {
        // Skipped when there is no holder, when withoutToast or withNotToast turned reporting off,
        // or when either hook has already reported an error.
        if (holder != null && !notDoBizErrorInfo && !hadDoErrorInfo) {
            hadDoErrorInfo = true;
            // Dispatch goes by the runtime type of the referenced object. A DuSmartLayout stops
            // refreshing and enters its error state whatever the code is, and any other type marks
            // the error as handled but shows nothing.
            if (this.holder.get() instanceof BaseCoreActivity) {
                if (enableShowToast(error.code)) {
                    ((BaseCoreActivity) this.holder.get()).onError(error.msg);
                }

            } else if (this.holder.get() instanceof BaseCoreFragment) {
                if (enableShowToast(error.code)) {
                    ((BaseCoreFragment) this.holder.get()).onError(error.msg);
                }
            } else if (this.holder.get() instanceof DuSmartLayout) {
                ((DuSmartLayout) this.holder.get()).setRefreshing(false);
                ((DuSmartLayout) this.holder.get()).setErrorState(true);
            } else if (this.holder.get() instanceof Application) {
                if (enableShowToast(error.code)) {
                    ToastUtils.showToast(error.msg);
                }
            }
        }

    }

    @Deprecated
    @Override
    public void onFailed(SimpleErrorMsg error) {
        // Uses the same dispatch as onBzError and shares the hadDoErrorInfo flag, so an error
        // reported here suppresses a later onBzError, and the reverse.
        if (holder != null && !notDoBizErrorInfo && !hadDoErrorInfo) {
            hadDoErrorInfo = true;
            if (this.holder.get() instanceof BaseCoreActivity) {
                if (enableShowToast(error.code)) {
                    ((BaseCoreActivity) this.holder.get()).onError(error.msg);
                }
            } else if (this.holder.get() instanceof BaseCoreFragment) {
                if (enableShowToast(error.code)) {
                    ((BaseCoreFragment) this.holder.get()).onError(error.msg);
                }
            } else if (this.holder.get() instanceof DuSmartLayout) {
                ((DuSmartLayout) this.holder.get()).setRefreshing(false);
                ((DuSmartLayout) this.holder.get()).setErrorState(true);
            } else if (this.holder.get() instanceof Application) {
                if (enableShowToast(error.code)) {
                    ToastUtils.showToast(error.msg);
                }
            }
        }

    }

    /**
     * Returns false for six listed codes, which are never shown as a message. For example, code
     * 401 yields false and no message, while code 500 matches none of them and yields true.
     */
    private boolean enableShowToast(int code) {
        return -1024 != code && 401 != code && 403 != code && -100 != code && -500 != code && -550 != code;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLoadCacheFailed(@Nullable Throwable throwable) {

    }

    @Override
    public void onLoadCacheSuccess(@NonNull T data) {

    }

    @Override
    public void onReceiveResponseHeader(@NonNull Headers headers) {

    }

    @Override
    public void onStart() {
        // Clears the network-error flag left by an earlier run of the same instance.
        isNetError = false;
    }

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onSuccessMsg(String message) {

    }

    @Override
    public void onThrowable(@Nullable Throwable throwable) {
        isNetError = true;
    }

    /**
     * 设置引用
     */
    public final void setHolder(Object target) {
        // Replaces any holder set by a constructor and turns on safety checks; subclasses call
        // this so the checks guard their own listener object.
        holder = new SafetyRef<>(target);
        useSafetyRun = true;
    }

    public final BaseNetCallback<T> withAsync(boolean isAsyncCallback) {
        this.isAsyncCallback = isAsyncCallback;
        return this;
    }

    public BaseNetCallback<T> withCache(@Nullable Loadable<T> cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
        return this;
    }


    @Deprecated
    public BaseNetCallback<T> withNotToast() {
        // Both this method and withoutToast set the same flag, which turns off the base error
        // dispatch but not toasts that subclasses show themselves.
        notDoBizErrorInfo = true;
        return this;
    }


    public BaseNetCallback<T> withoutToast() {
        notDoBizErrorInfo = true;
        return this;
    }

}
