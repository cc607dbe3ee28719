/*
 * Wraps a Kotlin lambda as an androidx Observer.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 观察者，仅在值非空时回调
 */
public final class LambdaObserver<T> implements Observer<T> {

    public final Function1<T, Unit> callback;

    public LambdaObserver(Function1<T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T value) {
        // A null emission is dropped, so the callback never has to handle null.
        if (value != null) {
            callback.invoke(value);
        }
    }
}
