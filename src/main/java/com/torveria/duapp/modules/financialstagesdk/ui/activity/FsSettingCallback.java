/*
 * On a successful request, runs the base FinanceViewCallback handling and then rebuilds the
 * settings screen by calling FsSettingActivity.initView.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback;

public final class FsSettingCallback extends FinanceViewCallback<String> {
    public final FsSettingActivity activity;

    public FsSettingCallback(FsSettingActivity fsSettingActivity) {
        super(fsSettingActivity, false);
        this.activity = fsSettingActivity;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.FinanceViewCallback
    public final void onSuccess(String str) {
        super.onSuccess(str);
        // initView runs after super.onSuccess, so the base handling finishes before the screen is
        // rebuilt.
        this.activity.initView();
    }
}
