/*
 * Finishes the close quick pay screen once its request succeeds. It sets the result to RESULT_OK
 * (-1), tells ActivityAop the activity is about to finish, and then finishes it; only success is
 * handled here, and other outcomes are left to ProgressDialogCallback.
 */
package com.torveria.duapp.modules.pay.ui;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class CloseQuickPayCallback extends ProgressDialogCallback<String> {

    public final CloseQuickPayActivity activity;

    public CloseQuickPayCallback(CloseQuickPayActivity closeQuickPayActivity) {
        super(closeQuickPayActivity, false);
        this.activity = closeQuickPayActivity;
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);
        CloseQuickPayActivity closeQuickPayActivity = this.activity;
        closeQuickPayActivity.setResult(-1);
        ActivityAop.onPreFinish(closeQuickPayActivity, "com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity$closeQuickPay$1", "onSuccess");
        closeQuickPayActivity.finish();
    }
}
