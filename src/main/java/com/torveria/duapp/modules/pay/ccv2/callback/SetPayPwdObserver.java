/*
 * On each SetPayPwdEvent, builds the set-transaction-password intent for the callback's activity,
 * launches it through the callback's dialogLauncher and sets waitingForResult on the view model.
 * The event's own content is never read.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import app.router.RouterHelper;

import events.SetPayPwdEvent;

/**
 * 设置支付密码观察者.
 * <p>
 * 构建设置交易密码Intent并启动。
 * </p>
 */
public final class SetPayPwdObserver implements Observer<SetPayPwdEvent> {

    public final CashierBCPreConsultViewCallback callback;

    public SetPayPwdObserver(final CashierBCPreConsultViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(final SetPayPwdEvent t) {
        final Intent intent = RouterHelper.createSetTransPwdIntent(callback.activity);
        final ActivityResultLauncher<Intent> launcher = callback.dialogLauncher != null ? callback.dialogLauncher : null;
        launcher.launch(intent);
        callback.getViewModel().waitingForResult = true;
    }
}
