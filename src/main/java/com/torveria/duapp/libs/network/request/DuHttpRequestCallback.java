/*
 * Bridges network callbacks into a LiveData of ResponseState so a UI can follow one request.
 * onStart marks loading and posts Loading. Cache results and final results are set as Success or
 * Error, and a final result is followed by a Finished state and a call to the owning request's
 * onCompleted. The message from onSuccessMsg is kept and attached to later successes, so it must
 * arrive before onSuccess to appear. Safety checks go to the supplied checker, and no cache
 * strategy is offered.
 */
package com.torveria.duapp.libs.network.request;

import androidx.annotation.CallSuper;
import androidx.lifecycle.MutableLiveData;

import api.model.SimpleErrorMsg;
import ui.state.Loadable;
import com.torveria.duapp.common.helper.net.facade.NetCallback2;
import app.safety.SafetyCheckable;

import okhttp3.Headers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@InternalDuHttpRequestApi
public class DuHttpRequestCallback<T> implements NetCallback2<T> {

    /**
     * Every state is written here; apart from onStart, states are set with setValue, so those
     * callbacks must run on the main thread.
     */
    public final MutableLiveData<ResponseState<T>> liveData;
    public final SafetyCheckable safetyChecker;
    /**
     * True from onStart until onSuccess or onBzError clears it.
     */
    public boolean loading;
    public String successMsg;

    public DuHttpRequestCallback(MutableLiveData<ResponseState<T>> liveData, SafetyCheckable safetyChecker) {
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
    @CallSuper
    public final void onStart() {
        loading = true;
        // postValue lets onStart run off the main thread, and the value is delivered on the main
        // thread later.
        liveData.postValue(new ResponseState.Loading<>());
    }

    @Override
    @CallSuper
    public final void onLoadCacheSuccess(@NotNull T t) {
        // The third argument, true, marks the value as coming from cache; onSuccess passes false.
        SuccessWrapper successWrapper = new SuccessWrapper<>(t, this.successMsg, true);
        liveData.setValue(new ResponseState.Success<>(successWrapper));
    }

    @Override
    @CallSuper
    public final void onLoadCacheFailed(@Nullable Throwable throwable) {
        String str = "";
        // A null throwable or a null message both produce an empty string.
        String message = throwable == null ? str : throwable.getMessage();
        if (message != null) {
            str = message;
        }
        // -550: error code for a failed cache load
        SimpleErrorMsg simpleErrorMsg = new SimpleErrorMsg<>(-550, str);
        ErrorWrapper errorWrapper = new ErrorWrapper<>(simpleErrorMsg, true);
        liveData.setValue(new ResponseState.Error<>(errorWrapper));
    }

    @Override
    @CallSuper
    public final void onSuccess(@Nullable T t) {
        SuccessWrapper successWrapper = new SuccessWrapper<>(t, this.successMsg, false);
        liveData.setValue(new ResponseState.Success<>(successWrapper));
        // completion is reported back to the owning request
        DuHttpRequest.RequestCallback callback = (DuHttpRequest.RequestCallback) this;
        callback.loading = false;
        CompleteWrapper completeWrapper = new CompleteWrapper(true);
        // Finished is set after Success, so active observers get the result before the completion
        // marker.
        callback.liveData.setValue(new ResponseState.Finished<>(completeWrapper));
        callback.outer.onCompleted();
    }

    @Override
    @CallSuper
    public final void onBzError(@Nullable SimpleErrorMsg<T> simpleErrorMsg) {
        ErrorWrapper errorWrapper = new ErrorWrapper<>(simpleErrorMsg, false);
        liveData.setValue(new ResponseState.Error<>(errorWrapper));
        // completion is reported back to the owning request
        DuHttpRequest.RequestCallback callback = (DuHttpRequest.RequestCallback) this;
        callback.loading = false;
        CompleteWrapper completeWrapper = new CompleteWrapper(false);
        callback.liveData.setValue(new ResponseState.Finished<>(completeWrapper));
        callback.outer.onCompleted();
    }

    /**
     * Does nothing, so errors reach observers only through onBzError.
     */
    @kotlin.Deprecated(message = "")
    @Override
    public final void onFailed(@Nullable SimpleErrorMsg simpleErrorMsg) {
    }

    @CallSuper
    @Override
    public final void onSuccessMsg(@Nullable String str) {
        // Null is stored as an empty string, which matches the initial value.
        if (str == null) {
            str = "";
        }
        this.successMsg = str;
    }

    @Override
    public final boolean isAsyncCallback() {
        return false;
    }

    @Override
    public final boolean isMainFastCallback() {
        return false;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onReceiveResponseHeader(@NotNull Headers headers) {
    }

    @Override
    public final void onThrowable(@Nullable Throwable throwable) {
    }
}
