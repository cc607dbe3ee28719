/*
 * Typed observer that hands each value of type T to the wrapped function.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WriteOffObserver<T> implements Observer<T> {
    public final Function1<? super T, Unit> callback;

    public WriteOffObserver(Function1<? super T, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(T e) {
        callback.invoke(e);
    }
}
