package com.torveria.duapp.common.helper.net.facade;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A request callback bound to a screen: a ToastErrorCallback whose results are dropped once the
 * screen is gone, and whose errors are toasted unless withoutToast() was called.
 */
public class ViewHandler<T> extends ToastErrorCallback<T> {

    public ViewHandler(@NonNull Context context) {
        super(context);
    }

    @Override
    public ViewHandler<T> withoutToast() {
        super.withoutToast();
        return this;
    }
}
