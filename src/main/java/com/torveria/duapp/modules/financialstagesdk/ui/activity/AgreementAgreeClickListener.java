/*
 * Handles the agree button on the agreements page. It marks the result as accepted, broadcasts an
 * agreement event, runs the pre-finish hook and closes the page, then tracks the click.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsAgreementPageAgreeEvent;

import events.EventDispatcher;

public final class AgreementAgreeClickListener implements View.OnClickListener {
    public final FsAgreementsPageActivity activity;

    public AgreementAgreeClickListener(FsAgreementsPageActivity fsAgreementsPageActivity) {
        this.activity = fsAgreementsPageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FsAgreementsPageActivity fsAgreementsPageActivity = this.activity;
        // -1 is Activity.RESULT_OK, so a caller that started this page for a result sees
        // acceptance.
        fsAgreementsPageActivity.setResult(-1);
        // Posting on the shared dispatcher lets subscribers that did not launch this page also
        // learn of the agreement.
        EventDispatcher.getDefault().post(new FsAgreementPageAgreeEvent());
        // The hook is given the activity class name and lambda name before finish runs, so it must
        // stay ahead of finish.
        ActivityAop.onPreFinish(fsAgreementsPageActivity, "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsAgreementsPageActivity", "initView$lambda$1");
        fsAgreementsPageActivity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
