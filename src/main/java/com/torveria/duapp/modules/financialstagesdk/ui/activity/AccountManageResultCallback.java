package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class AccountManageResultCallback implements ActivityResultCallback {
    public final FsStageAccountManageActivity activity;

    public AccountManageResultCallback(FsStageAccountManageActivity fsStageAccountManageActivity) {
        this.activity = fsStageAccountManageActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        // Only RESULT_OK (-1) refreshes the account info; cancelled or other results leave the
        // page as it is.
        if (result.getResultCode() == -1) {
            this.activity.refreshAccountInfo();
        }
    }
}
