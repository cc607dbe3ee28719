/*
 * Reports the outcome of a protocol signing request to a SignResultListener: true after a
 * successful response, false after a business error. Each handler calls the superclass first, so
 * its handling runs before the listener is told.
 */
package com.torveria.duapp.modules.du_mall_common.helper;

import android.app.Activity;

import org.jetbrains.annotations.Nullable;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class ProtocolSignCallback extends ProgressDialogCallback<String> {
    public final SignResultListener signResultListener;

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        this.signResultListener.onResult(false);
    }

    public ProtocolSignCallback(Activity activity, SignResultListener signResultListener) {
        super(activity, true);
        this.signResultListener = signResultListener;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        this.signResultListener.onResult(true);
    }
}
