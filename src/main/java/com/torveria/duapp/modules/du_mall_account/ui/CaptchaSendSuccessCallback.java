/*
 * Once a request succeeds, sends an SMS captcha for the transaction-and-SMS verify screen and
 * hands the reply to VerCodeSendSuccessCallback, which opens the code-entry dialog.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import app.account2.MallAccountFacade;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

public final class CaptchaSendSuccessCallback extends ProgressDialogCallback {

    public final VerifyTransAndSmsActivity activity;

    public CaptchaSendSuccessCallback(VerifyTransAndSmsActivity verifyTransAndSmsActivity) {
        super(verifyTransAndSmsActivity, false);
        this.activity = verifyTransAndSmsActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The result is cast to String before the parent handling, so a non-String result throws
        // here.
        super.onSuccess((String) obj);
        VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
        // The captcha request starts only after the base success handling has run.
        MallAccountFacade.INSTANCE.sendCaptcha(12, new VerCodeSendSuccessCallback(verifyTransAndSmsActivity));
    }
}
