/*
 * An androidx Observer built from three callbacks: each non-null emitted value is cast to
 * ApiResult and passed to LoadResultKt.dispatchResult together with the loading, success and
 * failure callbacks.
 */
package com.torveria.duapp.modules.du_mall_common.api;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadResultObserver implements Observer {
    public final Function0 onLoading;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public LoadResultObserver(Function0 onLoading, Function1 onSuccess, Function1 onFailure) {
        this.onLoading = onLoading;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not an ApiResult fails this cast with a ClassCastException before the
        // null check runs.
        ApiResult it = (ApiResult) obj;
        // Null emissions are dropped; every non-null result goes to dispatchResult together with all
        // three callbacks.
        if (it != null) {
            LoadResultKt.dispatchResult(it, this.onLoading, this.onSuccess, this.onFailure);
        }
    }
}
