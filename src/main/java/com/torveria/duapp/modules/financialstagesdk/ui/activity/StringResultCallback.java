/*
 * Network callback that casts the success payload to String before passing it to the base handler,
 * so the request must deliver a String.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class StringResultCallback extends BaseNetCallback {
    public StringResultCallback(Context context) {
        super(context);
    }

    @Override
    public final void onSuccess(Object obj) {
        super.onSuccess((String) obj);
    }
}
