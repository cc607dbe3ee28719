/*
 * Click handler for the settings screen's supply OCR entry. It records a click event labelled with
 * the entry's current text, starts a supply OCR pop consultation for a fixed scene and hands the
 * response to SupplyOcrPopCallback in its withoutToast() form. It reports the click to the
 * auto-track helper last.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsSettingBinding;
import com.torveria.duapp.modules.financialstagesdk.model.SceneSupplyOcr;

import app.applystatus.FinancialStageFacade;

public final class SupplyOcrClickListener implements View.OnClickListener {
    public final FsSettingActivity activity;

    public SupplyOcrClickListener(FsSettingActivity fsSettingActivity) {
        this.activity = fsSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        FsSettingActivity fsSettingActivity = this.activity;
        ActivityFsSettingBinding activityFsSettingBinding = fsSettingActivity.binding;
        if (activityFsSettingBinding == null) {
            activityFsSettingBinding = null;
        }
        // The label is read from tvSupplyOcr when the click happens, so the event always carries
        // the text the row is showing at that moment.
        FsSettingActivity.trackClickEvent(fsSettingActivity, activityFsSettingBinding.tvSupplyOcr.getText().toString(), null, 6);
        FinancialStageFacade.instance.supplyOcrPopConsult(SceneSupplyOcr.SCENE_OCR_SUPPLY.getScene(), new SupplyOcrPopCallback(fsSettingActivity).withoutToast());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
