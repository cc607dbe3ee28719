/*
 * Handles a successful deposit protocol request by marking the dialog as signed and running an
 * optional callback.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DepositProtocolSubscriber extends ProgressDialogCallback<String> {
    public final DepositProtocolDialog dialog;
    public final Function0<Unit> callback;

    public DepositProtocolSubscriber(FragmentActivity fragmentActivity, DepositProtocolDialog dialog, Function0<Unit> callback) {
        super(fragmentActivity, false);
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String data) {
        super.onSuccess(data);
        // signed is set before the callback runs, so the callback already sees the dialog as
        // signed; a null callback is skipped.
        dialog.signed = true;
        if (callback != null) {
            callback.invoke();
        }
    }
}
