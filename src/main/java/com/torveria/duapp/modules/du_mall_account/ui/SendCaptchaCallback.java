/*
 * Chains a captcha request onto a successful request whose callback is tied to the verification
 * activity, passing that activity to the listener for the captcha result.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import app.account2.MallAccountFacade;

public final class SendCaptchaCallback extends ProgressDialogCallback<String> {
    public final VerifyRealNameInfoActivity activity;

    @Override
    public void onSuccess(String obj) {
        // The parent's success handling runs before the captcha request starts.
        super.onSuccess(obj);
        VerifyRealNameInfoActivity verifyRealNameInfoActivity = this.activity;
        // A fresh listener is built on each success.
        MallAccountFacade.INSTANCE.sendCaptcha(12, new CaptchaSendListener(verifyRealNameInfoActivity));
    }

    public SendCaptchaCallback(VerifyRealNameInfoActivity verifyRealNameInfoActivity) {
        super(verifyRealNameInfoActivity, false);
        this.activity = verifyRealNameInfoActivity;
    }
}
