/*
 * Receives the result of a launched activity and, only when it returns RESULT_OK (-1), asks
 * FsStageAccountManageActivity to refresh its account info; any other result code, such as a
 * cancel, is ignored.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AccountManageResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FsStageAccountManageActivity activity;

    public AccountManageResultCallback(FsStageAccountManageActivity fsStageAccountManageActivity) {
        this.activity = fsStageAccountManageActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == -1) {
            this.activity.refreshAccountInfo();
        }
    }
}
