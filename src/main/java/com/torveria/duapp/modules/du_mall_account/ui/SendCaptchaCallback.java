package com.torveria.duapp.modules.du_mall_account.ui;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;

import app.account2.MallAccountFacade;

public final class SendCaptchaCallback extends ProgressDialogCallback {
    public final VerifyRealNameInfoActivity activity;

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess((String) obj);
        int i = VerifyRealNameInfoActivity.DEFAULT_VALUE;
        VerifyRealNameInfoActivity verifyRealNameInfoActivity = this.activity;
        verifyRealNameInfoActivity.getClass();
        MallAccountFacade.INSTANCE.sendCaptcha(12, new CaptchaSendListener(verifyRealNameInfoActivity));
    }

    public SendCaptchaCallback(VerifyRealNameInfoActivity verifyRealNameInfoActivity) {
        super(verifyRealNameInfoActivity, false);
        this.activity = verifyRealNameInfoActivity;
    }
}
