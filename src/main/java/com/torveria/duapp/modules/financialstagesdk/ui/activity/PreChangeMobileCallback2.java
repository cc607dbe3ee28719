/*
 * After the pre-change mobile request succeeds, clears the dialog's entered code and starts its
 * countdown.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.PreChangeMobileModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.LoadingStateCallback;

public final class PreChangeMobileCallback2 extends LoadingStateCallback {
    public final FinanceBottomVerCodeDialog dialog;

    public PreChangeMobileCallback2(FinanceBottomVerCodeDialog dialog) {
        super(dialog, true);
        this.dialog = dialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The payload is cast to PreChangeMobileModel and handed to the base handling first.
        PreChangeMobileModel preChangeMobileModel = (PreChangeMobileModel) obj;
        super.onSuccess(preChangeMobileModel);
        // The old code is cleared before the countdown starts, so the dialog is empty when the new
        // countdown begins.
        dialog.clearVerifyCode();
        dialog.startCountdown();
    }
}
