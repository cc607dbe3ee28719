/*
 * Adds error display to BaseNetCallback. onBzError and onFailed run the same routine, which shows
 * an error at most once per callback. It picks the display by holder type: BaseView.onError, a
 * DuSmartLayout error state, or a toast for an Application or ToastCapable holder. Nothing is
 * shown without a holder or after withoutToast, and enableShowToast filters the listed codes. The
 * with-style builders set base-class fields and return this for chaining.
 */
package com.torveria.duapp.common.helper.net.facade;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import api.model.SimpleErrorMsg;
import app.safety.SafetyCheckable;
import mvp.BaseView;
import config.AppConfig2;
import ui.state.Loadable;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.smartlayout.DuSmartLayout;

@SuppressWarnings("unused")
public class ToastErrorCallback<T> extends BaseNetCallback<T> {

    public ToastErrorCallback() {
    }

    public ToastErrorCallback(@NonNull View holder) {
        super(holder);
    }

    public ToastErrorCallback(@NonNull SafetyCheckable holder) {
        super(holder);
    }

    public ToastErrorCallback(@NonNull Context holder) {
        super(holder);
    }

    public ToastErrorCallback(@NonNull Fragment holder) {
        super(holder);
    }

    @Override
    public void onBzError(SimpleErrorMsg<T> errorMsg) {
        // 错误信息只处理一次
        if (holder == null || notDoBizErrorInfo || hadDoErrorInfo) {
            return;
        }
        // Marking before dispatch makes any later onBzError or onFailed on this instance return
        // early, so one request shows a single error.
        hadDoErrorInfo = true;
        // The DuSmartLayout branch skips the code filter and always shows the error state; a
        // holder of none of these types shows nothing but is still marked handled.
        if (holder.get() instanceof BaseView) {
            if (enableShowToast(errorMsg.code)) {
                ((BaseView) holder.get()).onError(errorMsg.msg);
            }
        } else if (holder.get() instanceof DuSmartLayout) {
            ((DuSmartLayout) holder.get()).setLoadSuccess(false);
            ((DuSmartLayout) holder.get()).showErrorState(true);
        } else if (holder.get() instanceof Application || holder.get() instanceof ToastCapable) {
            if (enableShowToast(errorMsg.code)) {
                ToastUtils.showToast(errorMsg.msg);
            }
        }
    }

    /**
     * Sets the delivery mode that isAsyncCallback reports.
     */
    public final ToastErrorCallback<T> withAsync(boolean isAsyncCallback) {
        this.isAsyncCallback = isAsyncCallback;
        return this;
    }

    /**
     * 设置notDoBizErrorInfo标志位为true，
     * 在onBzError和onFailed这类回调函数中，由于notDoBizErrorInfo为true，因此框架不会进行任何错误信息处理，包括Toast弹出。
     */
    @Deprecated
    public ToastErrorCallback<T> withNotToast() {
        this.notDoBizErrorInfo = true;
        return this;
    }

    /**
     * 设置notDoBizErrorInfo标志位为true，框架不再处理错误信息，包括Toast弹出。
     */
    public ToastErrorCallback<T> withoutToast() {
        // Same effect as withNotToast; it silences the BaseView and DuSmartLayout handling too,
        // not only toasts.
        this.notDoBizErrorInfo = true;
        return this;
    }

    /**
     * Passing null clears any earlier strategy.
     */
    public ToastErrorCallback<T> withCache(@Nullable Loadable<T> loadStrategy) {
        this.cacheStrategy = loadStrategy;
        return this;
    }

    @Override
    @Deprecated
    public void onFailed(SimpleErrorMsg errorMsg) {
        // 错误信息只处理一次
        if (holder == null || notDoBizErrorInfo || hadDoErrorInfo) {
            return;
        }
        hadDoErrorInfo = true;
        if (holder.get() instanceof BaseView) {
            if (enableShowToast(errorMsg.code)) {
                ((BaseView) holder.get()).onError(errorMsg.msg);
            }
        } else if (holder.get() instanceof DuSmartLayout) {
            ((DuSmartLayout) holder.get()).setLoadSuccess(false);
            ((DuSmartLayout) holder.get()).showErrorState(true);
        } else if (holder.get() instanceof Application || holder.get() instanceof ToastCapable) {
            if (enableShowToast(errorMsg.code)) {
                ToastUtils.showToast(errorMsg.msg);
            }
        }
    }

    /**
     * Returns false for codes -1024, 401, 403, -100, -500 and -550 unless
     * AppConfig2.alwaysShowToast is set; code 404 gives true, code 401 gives false, and any code
     * gives true when the flag is on.
     */
    private boolean enableShowToast(int code) {
        return (-1024 != code && 401 != code && 403 != code && -100 != code && -500 != code && -550 != code) || AppConfig2.alwaysShowToast;
    }
}
