/*
 * Routes ResultState emissions to two callbacks: Loading runs onLoading, and Finish is passed
 * whole to onFinished.
 */
package com.torveria.duapp.modules.du_mall_common.api;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultStateObserver implements Observer {
    public final Function0 onLoading;
    public final Function1 onFinished;

    public ResultStateObserver(Function0 onLoading, Function1 onFinished) {
        this.onLoading = onLoading;
        this.onFinished = onFinished;
    }

    @Override
    public final void onChanged(Object obj) {
        ResultState resultState = (ResultState) obj;
        // instanceof is false for null, so a null emission, like a Normal state, matches neither
        // branch and is ignored.
        boolean isLoading = resultState instanceof ResultState.Loading;
        if (isLoading) {
            this.onLoading.invoke();
        } else if (resultState instanceof ResultState.Finish) {
            this.onFinished.invoke(resultState);
        }
    }
}
