/*
 * Closes FsRealNameAuthActivity when the screen it launched returns RESULT_OK (-1); any other
 * result code leaves it open. Before finishing, it calls ActivityAop.onPreFinish with the
 * activity's class name and a label for this result handler, so the hook runs while the activity
 * is still unfinished.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity;

public final class FinishOnResultCallback implements ActivityResultCallback<ActivityResult> {
    public final FsRealNameAuthActivity activity;

    public FinishOnResultCallback(FsRealNameAuthActivity fsRealNameAuthActivity) {
        this.activity = fsRealNameAuthActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult activityResult) {
        if (activityResult.getResultCode() == -1) {
            BaseCoreFloatingActivity baseCoreFloatingActivity = this.activity;
            ActivityAop.onPreFinish(baseCoreFloatingActivity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.FsRealNameAuthActivity",
                    "registerForActivityResult$lambda$1");
            baseCoreFloatingActivity.finish();
        }
    }
}
