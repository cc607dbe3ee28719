/*
 * Abstract bridge from network callbacks to a LiveData of PagedState for paged requests. onStart
 * marks loading and posts Idle. Errors from a failed cache load or from the server are set as
 * Error. A server error is then followed by a Loading state that wraps an unsuccessful
 * CompleteWrapper, and by the owning request's onCompleted. The deprecated onFailed routes
 * non-null errors into onBzError, and onSuccessMsg keeps the latest message. Safety checks go to
 * the supplied checker, and no cache strategy is offered.
 */
package com.torveria.duapp.libs.network.request.paged;

import androidx.lifecycle.MutableLiveData;

import api.model.SimpleErrorMsg;
import ui.state.Loadable;
import com.torveria.duapp.common.helper.net.facade.NetCallback2;
import com.torveria.duapp.libs.network.request.CompleteWrapper;
import com.torveria.duapp.libs.network.request.ErrorWrapper;
import com.torveria.duapp.libs.network.request.InternalDuHttpRequestApi;
import app.safety.SafetyCheckable;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalDuHttpRequestApi
public abstract class DuPagedRequestCallback<T extends PagedResponse<ITEM>, ITEM> implements NetCallback2<T> {
    public final MutableLiveData<PagedState<T, ITEM>> liveData;
    public final SafetyCheckable safetyChecker;
    /**
     * Set by onStart and cleared by onBzError.
     */
    public boolean loading;
    /**
     * Never null, because onSuccessMsg maps null to an empty string.
     */
    public String successMsg;

    public DuPagedRequestCallback(MutableLiveData<PagedState<T, ITEM>> liveData, SafetyCheckable safetyChecker) {
        this.liveData = liveData;
        this.safetyChecker = safetyChecker;
        this.successMsg = "";
    }

    @Override
    public final boolean isSafety() {
        return this.safetyChecker.isSafety();
    }

    @Override
    @Nullable
    public final Loadable<T> getCacheStrategy() {
        return null;
    }

    @Override
    public final void onStart() {
        loading = true;
        // postValue allows onStart to run off the main thread, while the later setValue calls
        // expect the main thread.
        liveData.postValue(new PagedState.Idle<>());
    }

    @Override
    public final void onLoadCacheFailed(@Nullable Throwable throwable) {
        String str = "";
        // A null throwable or a null message gives an empty error text.
        String message = throwable == null ? str : throwable.getMessage();
        if (message != null) {
            str = message;
        }
        // -550: error code for a failed cache load
        SimpleErrorMsg simpleErrorMsg = new SimpleErrorMsg<>(-550, str);
        // true marks the error as coming from the cache load, unlike the false passed by
        // onBzError.
        ErrorWrapper errorWrapper = new ErrorWrapper<>(simpleErrorMsg, true);
        liveData.setValue(new PagedState.Error<>(errorWrapper));
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg<T> simpleErrorMsg) {
        ErrorWrapper errorWrapper = new ErrorWrapper<>(simpleErrorMsg, false);
        liveData.setValue(new PagedState.Error<>(errorWrapper));
        // completion is reported back to the owning request
        DuPagedHttpRequest.RequestCallback callback = (DuPagedHttpRequest.RequestCallback) this;
        callback.loading = false;
        CompleteWrapper completeWrapper = new CompleteWrapper(false);
        // Here Loading carries the completion marker; it is set after Error, so observers see the
        // failure first.
        callback.liveData.setValue(new PagedState.Loading<>(completeWrapper));
        callback.outer.onCompleted();
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final boolean isAsyncCallback() {
        return false;
    }

    @Override
    public final boolean isMainFastCallback() {
        return false;
    }

    @kotlin.Deprecated(message = "")
    @Override
    public final void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
        if (simpleErrorMsg == null) {
            simpleErrorMsg = null;
        }
        // A null error is dropped, so observers get no state for it.
        if (simpleErrorMsg != null) {
            onBzError((SimpleErrorMsg<T>) simpleErrorMsg);
        }
    }

    @Override
    public final void onSuccessMsg(@Nullable String str) {
        if (str == null) {
            str = "";
        }
        this.successMsg = str;
    }

    @Override
    public final void onReceiveResponseHeader(@NotNull Headers headers) {
    }

    @Override
    public final void onThrowable(@Nullable Throwable throwable) {
    }
}
