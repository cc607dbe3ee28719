/*
 * Handles the submit tap on the real-name form. When the form can proceed, it asks
 * RealNameAuthFacade whether the entered ID number already exists for the activity's scene type. A
 * CertificateCheckCallback bound to the activity receives the answer.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.view.View;

import app.applystatus.RealNameAuthFacade;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRealNameAuthenticationBinding;

public final class RealNameSubmitClickListener implements View.OnClickListener {

    public final RealNameAuthenticationActivityV2 activity;

    public RealNameSubmitClickListener(RealNameAuthenticationActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int statusCode = RealNameAuthenticationActivityV2.defaultIndex;
        RealNameAuthenticationActivityV2 activity = this.activity;
        // When the form is not ready, the click is still tracked and nothing else happens.
        if (!activity.canProceed()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ActivityFsRealNameAuthenticationBinding binding = activity.binding;
        // The listener does nothing with the outcome itself; CertificateCheckCallback handles it.
        RealNameAuthFacade.INSTANCE.checkCertificateIdExists(
                binding.duvIdCardNo.getContentWithoutSpace(),
                activity.sceneType,
                new CertificateCheckCallback(activity)
        );
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
