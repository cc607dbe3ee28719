/*
 * Lets a suspending caller await the callback-style bundle-list request by resuming a
 * CancellableContinuation from either callback. Both paths resume with a model and never with an
 * exception: errors are logged and yield an empty model, and a null success value is replaced the
 * same way. Each callback runs the base class handling first. Resuming a continuation twice
 * throws, so only one callback may fire per request.
 */
package com.torveria.duapp.libs.du_hawk.bundle;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.hawk.model.HawkBundleListModel;

import api.model.SimpleErrorMsg;

import app.log2.AppLogger;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.Nullable;

public final class HawkBundleListContinuation extends ToastErrorCallback<HawkBundleListModel> {
    public final CancellableContinuation<HawkBundleListModel> continuation;

    public HawkBundleListContinuation(CancellableContinuation<HawkBundleListModel> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // A null error object or a null message is logged as an empty string after the prefix.
        String msg = simpleErrorMsg != null ? simpleErrorMsg.msg : null;
        AppLogger.tag("HawkBundleManagerWrapper").errorWithThrowable(
                "getHawkBundleList 接口请求失败: " + (msg == null ? "" : msg), null
        );
        Result.Companion companion = Result.Companion;
        // Errors resume with a default HawkBundleListModel (empty list) instead of failing the
        // caller.
        Object result = new HawkBundleListModel();
        // A plain object passed to resumeWith is a successful Result, so the awaiting coroutine
        // receives the model.
        continuation.resumeWith(result);
    }

    @Override
    public final void onSuccess(HawkBundleListModel hawkBundleListModel) {
        super.onSuccess(hawkBundleListModel);
        Result.Companion companion = Result.Companion;
        Object result =
                hawkBundleListModel != null ? hawkBundleListModel : new HawkBundleListModel();
        continuation.resumeWith(result);
    }
}
