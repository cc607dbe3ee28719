/*
 * Decides where the settings page goes after the OCR supply-prompt request. Non-null prompt info
 * opens a prompt on the settings activity. A null result or a business error goes straight to the
 * bank card list.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.modules.financialstagesdk.model.FsSupplyOcrPopInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import org.jetbrains.annotations.Nullable;

public final class SupplyOcrPopCallback extends DialogLoadingCallback<FsSupplyOcrPopInfo> {
    public final FsSettingActivity activity;

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        FsSettingActivity fsSettingActivity = this.activity;
        // A business error takes the same path as an empty result, once the base error handling
        // has run.
        fsSettingActivity.startActivity(new Intent(fsSettingActivity, BankCardListActivity.class));
    }

    @Override
    public final void onSuccess(FsSupplyOcrPopInfo obj) {
        FsSupplyOcrPopInfo fsSupplyOcrPopInfo = (FsSupplyOcrPopInfo) obj;
        super.onSuccess(fsSupplyOcrPopInfo);
        FsSettingActivity fsSettingActivity = this.activity;
        // Only a non-null result shows the prompt; the return keeps the direct navigation from
        // also running.
        if (fsSupplyOcrPopInfo != null) {
            // The prompt's buttons go on to the bank card list or to the ID-card OCR page.
            fsSettingActivity.showSupplyOcrPop(fsSupplyOcrPopInfo);
            return;
        }
        // Reached when the request succeeds without prompt info.
        fsSettingActivity.startActivity(new Intent(fsSettingActivity, BankCardListActivity.class));
    }

    public SupplyOcrPopCallback(FsSettingActivity fsSettingActivity) {
        super(fsSettingActivity, false);
        this.activity = fsSettingActivity;
    }
}
