/*
 * Adapts a response whose body is an ITCTransformableModel to the caller's CallbackHolder. A zero
 * status is transformed and handed to the result callback. An empty body, a non-zero status or a
 * business error either runs the holder's completion or reports a failure code; because
 * fallbackToSdk is fixed to true by the constructor, the completion is the branch taken. Both
 * entry points log through logMessage first, and every failure path sends a tc_api_error event
 * through reportError, tagged with the requestType given at construction.
 */
package com.torveria.duapp.common.helper.locationsearch;

import api.model.SimpleErrorMsg;
import app.debug.EnvFlags;
import app.log2.AppLogger;

import com.torveria.duapp.common.helper.locationsearch.model.ITCTransformableModel;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.bpm.BM;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class LocationSearchCallback<T extends ITCTransformableModel<R>, R> extends ToastErrorCallback {
    @Nullable
    public final CallbackHolder<R> callbacks;
    @Nullable
    public final String requestType;
    /**
     * Set only in the constructor and always true, so each failure path below runs the completion
     * instead of calling onFailure.
     */
    public final boolean fallbackToSdk;

    public LocationSearchCallback(
        @Nullable CallbackHolder<R> callbacks,
        @Nullable String type
    ) {
        this.callbacks = callbacks;
        this.requestType = type;
        this.fallbackToSdk = true;
    }

    /**
     * Sends one tc_api_error event whose map carries requestType plus the caller's errorType,
     * errorCode and errorMsg; errorType is "1" for an empty body or a business error and "2" for a
     * non-zero model status.
     */
    public final void reportError(String type, String code, String msg) {
        BM.mall().report("tc_api_error", MapsKt.mapOf(
            TuplesKt.to("type", this.requestType),
            TuplesKt.to("errorType", type),
            TuplesKt.to("errorCode", code),
            TuplesKt.to("errorMsg", msg)
        ));
    }

    /**
     * Prefixes the message with requestType and logs it at error level under the DuLocationSearch
     * tag, even for successes; type "geo" with "onSuccess(): x" logs "geo, onSuccess(): x".
     */
    public final void logMessage(String msg) {
        String finalMsg = this.requestType + ", " + msg;
        AppLogger.tag("DuLocationSearch").error(finalMsg);
    }

    @Override
    public final void onSuccess(
        Object result
    ) {
        // The cast lets super.onSuccess receive the model before branching; a result of any other
        // type throws ClassCastException here.
        ITCTransformableModel model = (ITCTransformableModel) result;
        super.onSuccess(model);
        logMessage("onSuccess(): " + model);
        Function0<Unit> function0 = null;
        final CallbackHolder<R> callbackHolder = this.callbacks;
        // Without a holder, nothing is dispatched or reported, only logged.
        if (callbackHolder != null) {
            function0 = callbackHolder.completion;
            ResultCallback rcb = callbackHolder.callback;
            Function0<Unit> fcb = function0;
            R data = null;
            // A null body counts as a failure with code -1 and is reported as "empty data".
            if (model == null) {
                if (this.fallbackToSdk) {
                    // The toast only appears when the environment debug flag is on.
                    if (EnvFlags.enabled) {
                        ToastUtils.showToast("腾讯接口降级为SDK调用");
                    }

                    fcb.invoke();
                } else {
                    if (rcb != null) {
                        rcb.onFailure(-1, "unknown error");
                    }
                }

                reportError("1", "-1", "empty data");
            } else if (model.getStatus() == 0) {
                // Status 0 is the only success case, and transform() runs only when a result
                // callback exists to receive the data.
                if (rcb != null) {
                    data = (R) model.transform();
                    rcb.onSuccess(data);
                }
            } else {
                // Any other status makes the same completion-or-failure choice as a null body, but
                // forwards the model's own status and message.
                if (this.fallbackToSdk) {
                    if (EnvFlags.enabled) {
                        ToastUtils.showToast("腾讯接口降级为SDK调用");
                    }

                    fcb.invoke();
                } else {
                    if (rcb != null) {
                        rcb.onFailure(model.getStatus(), model.getMessage());
                    }
                }

                // A null message is reported as an empty string.
                String message = model.getMessage();
                reportError("2", String.valueOf(model.getStatus()), message == null ? "" : message);

            }
        }
    }

    @Override
    public final void onBzError(
        @Nullable SimpleErrorMsg errorMsg
    ) {
        super.onBzError(errorMsg);
        logMessage("onBzError(): " + errorMsg);
        CallbackHolder<R> callbacks = this.callbacks;
        // A business error never reaches transform(); it either runs the completion or fails with
        // code -100.
        if (this.fallbackToSdk) {
            if (EnvFlags.enabled) {
                ToastUtils.showToast("腾讯接口降级为SDK调用");
            }

            if (callbacks != null) {
                Function0 fcb = callbacks.completion;
                if (fcb != null) {
                    fcb.invoke();
                }
            }
        } else {
            if (callbacks != null) {
                ResultCallback rcb = callbacks.callback;
                if (rcb != null) {
                    rcb.onFailure(-100, "unknown error");
                }
            }
        }

        // With no error object the code defaults to "-100" and the message to empty, so a null
        // errorMsg reports ("1", "-100", "").
        String code = errorMsg != null ? String.valueOf(errorMsg.code) : "-100";
        String msg = errorMsg != null ? errorMsg.msg : null;
        if (msg == null) {
            msg = "";
        }

        reportError("1", code, msg);
    }
}
