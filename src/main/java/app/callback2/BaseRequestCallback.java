/*
 * Request callback that drives a loading indicator through a VisibilityListener and shows error
 * messages as toasts. The constructor stores the listener and also hands it to setHolder. onStart
 * asks for the indicator only when showLoading is set. onSuccess, onFailed and onBzError each ask
 * to hide it whenever isSafety() holds, even if it was never shown. Every listener call is guarded
 * by isSafety().
 */
package app.callback2;

import app.callback.VisibilityListener;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;

public class BaseRequestCallback<Data> extends ToastErrorCallback<Data> {

    @NotNull
    public final VisibilityListener holder;
    public final boolean showLoading;

    @JvmOverloads
    public BaseRequestCallback(@NotNull VisibilityListener holder, boolean showLoading) {
        this.holder = holder;
        this.showLoading = showLoading;
        setHolder(holder);
    }

    @Override
    public void onStart() {
        if(isSafety() && showLoading) {
            holder.onVisibilityChanged(true);
        }
    }

    @Override
    public void onSuccess(@Nullable Data data) {
        if (isSafety()) {
            holder.onVisibilityChanged(false);
        }
    }

    @Override
    public void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        // A toast appears only when both the error object and its msg are non-null; the indicator
        // is hidden either way.
        if (simpleErrorMsg != null && simpleErrorMsg.msg != null) {
            ToastUtils.showToast(simpleErrorMsg.msg);
        }
        if (isSafety()) {
            holder.onVisibilityChanged(false);
        }
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg<Data> simpleErrorMsg) {
        // Same rule as onFailed: the toast needs a non-null error and message, and hiding does not
        // depend on it.
        if (simpleErrorMsg != null && simpleErrorMsg.msg != null) {
            ToastUtils.showToast(simpleErrorMsg.msg);
        }
        if (isSafety()) {
            holder.onVisibilityChanged(false);
        }
    }
    
}
