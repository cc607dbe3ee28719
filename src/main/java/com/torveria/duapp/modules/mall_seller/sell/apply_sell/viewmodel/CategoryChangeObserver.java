/*
 * Lets a Kotlin one-argument function act as an androidx LiveData Observer, so code can observe
 * changes with a lambda.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.viewmodel;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards each LiveData value to the stored callback.
 */
public final class CategoryChangeObserver implements Observer {
    public final Function1 callback;

    public CategoryChangeObserver(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        // Whatever the function returns is ignored.
        this.callback.invoke(obj);
    }
}
