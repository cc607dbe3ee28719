/*
 * Result callback for a screen launched from FsSettingActivity. When that screen returns -1
 * (Activity.RESULT_OK), initView rebuilds the settings view; any other code, including cancel,
 * leaves it unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SettingResultCallback implements ActivityResultCallback<ActivityResult> {

    public final FsSettingActivity activity;

    public SettingResultCallback(FsSettingActivity fsSettingActivity) {
        this.activity = fsSettingActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        if (((ActivityResult) obj).getResultCode() == -1) {
            this.activity.initView();
        }
    }
}
