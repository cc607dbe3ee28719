/*
 * Raw BaseNetCallback whose onSuccess casts the payload to String and hands it to the base
 * handler; a non-String, non-null payload fails with ClassCastException.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Context;

import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;

public final class StringResponseCallback extends BaseNetCallback {

    public StringResponseCallback(Context context) {
        super(context);
    }

    @Override
    public final void onSuccess(Object obj) {
        super.onSuccess((String) obj);
    }
}
