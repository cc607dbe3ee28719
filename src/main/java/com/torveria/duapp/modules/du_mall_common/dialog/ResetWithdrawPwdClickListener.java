/*
 * Hides the password dialog's keyboard, starts a reset activity named by an explicit component,
 * then reports the click.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.log2.AppLogger;

public final class ResetWithdrawPwdClickListener implements View.OnClickListener {
    public final BottomTransactionPwdDialog dialog;

    public ResetWithdrawPwdClickListener(BottomTransactionPwdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.hideKeyboard();
        try {
            Intent intent = new Intent();
            // The component fixes both package and class, so the intent is not resolved by action.
            intent.setComponent(new ComponentName("com.torveria.duapp",
                    "com.torveria.duapp.modules.userv2.ui.ResetWithdrawPwdBridgeActivity"));
            dialog.startActivity(intent);
        } catch (Exception exception) {
            AppLogger.tag("BottomTransactionPwdDialog").wtf("jump to ResetWithdrawPwdBridgeActivity exception", exception);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
