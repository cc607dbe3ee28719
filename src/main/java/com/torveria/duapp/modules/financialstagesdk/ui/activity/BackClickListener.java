package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Toolbar back of the installment detail page: goes through onBackPressed, then records the click.
 */
public final class BackClickListener implements View.OnClickListener {
    public final InstallmentDetailActivity activity;

    public BackClickListener(InstallmentDetailActivity installmentDetailActivity) {
        this.activity = installmentDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
