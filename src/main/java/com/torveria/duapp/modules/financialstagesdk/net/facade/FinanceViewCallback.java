package com.torveria.duapp.modules.financialstagesdk.net.facade;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * The name the finance screens' request callbacks extend: a DialogLoadingCallback, showing the
 * loading dialog on the given activity while the request runs.
 */
public class FinanceViewCallback<T> extends DialogLoadingCallback<T> {
    public FinanceViewCallback(@NonNull Activity activity, boolean cancelable) {
        super(activity, cancelable);
    }
}
