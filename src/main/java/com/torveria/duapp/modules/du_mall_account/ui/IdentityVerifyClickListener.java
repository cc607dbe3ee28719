/*
 * Sends the ID card number typed on VerifyRealNameInfoActivity, without spaces, together with its
 * sceneType for identity-card verification, with SendCaptchaCallback handling the reply. The click
 * is then tracked for analytics.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.account2.MallAccountFacade;

public final class IdentityVerifyClickListener implements View.OnClickListener {
    private final VerifyRealNameInfoActivity activity;

    public IdentityVerifyClickListener(VerifyRealNameInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MallAccountFacade.INSTANCE.identityCardVerify(activity.binding.idCardInput.getContentWithoutSpace(), activity.sceneType,
                        new SendCaptchaCallback(activity));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
