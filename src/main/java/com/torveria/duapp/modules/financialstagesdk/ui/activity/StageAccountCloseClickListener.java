/*
 * Handles the close action on the stage account management page. It tracks the click with the
 * subtitle text, the source and the product name, then opens the close-account page for a result.
 * Finally, it reports the click to Sensors auto-tracking.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.libs.common_search.activity.RouterBuilder;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityStageAccountManageBinding;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;

public final class StageAccountCloseClickListener implements View.OnClickListener {
    public final FsStageAccountManageActivity activity;

    public StageAccountCloseClickListener(FsStageAccountManageActivity fsStageAccountManageActivity) {
        this.activity = fsStageAccountManageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FsStageAccountManageActivity fsStageAccountManageActivity = this.activity;
        ActivityStageAccountManageBinding binding = fsStageAccountManageActivity.mBinding;
        if (binding == null) {
            binding = null;
        }
        // The subtitle currently on screen becomes the tracked page label, so the tracked value
        // follows whatever text the page shows.
        String subtitle = binding.subtitleText.getText().toString();
        String source = fsStageAccountManageActivity.source;
        // A null source is tracked as an empty string, but it is passed unchanged to the router
        // below.
        FinanceSensorPointMethod.trackAppClick(subtitle, "\u5173\u95ed", source == null ? "" : source, fsStageAccountManageActivity.getProductNameOrDefault());
        // Request code 10003 lets the activity recognise the close-account page's result in
        // onActivityResult.
        RouterBuilder.build("/financial_stage/StageCloseAccountPage", "productName",
                fsStageAccountManageActivity.productName, "source", fsStageAccountManageActivity.source).navigation(fsStageAccountManageActivity, 10003);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
