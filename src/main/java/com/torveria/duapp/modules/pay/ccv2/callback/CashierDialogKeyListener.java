/*
 * Routes a dialog's back-key release to the cashier fragment's page callbacks and returns their
 * answer as whether the key was consumed. Other keys, key presses and a dialog without a fragment
 * all return false, so the dialog's default key handling still applies.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.torveria.duapp.modules.pay.ccv2.CashierFragment;

/**
 * 收银台对话框按键监听器.
 * <p>
 * 返回键抬起时交由CashierFragment处理，返回是否已消费该事件。
 * </p>
 */
public final class CashierDialogKeyListener implements DialogInterface.OnKeyListener {
    public final CashierDialog dialog;

    public CashierDialogKeyListener(final CashierDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog1, final int keyCode, final KeyEvent event) {
        boolean handled = false;
        // Only ACTION_UP matches, so the fragment gets one callback per back press instead of one
        // for the press and one for the release.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            final CashierFragment cashierFragment = dialog.cashierFragment;
            if (cashierFragment != null) {
                handled = cashierFragment.pageCallbacks.onBackPressed();
            }
        }
        return handled;
    }
}
