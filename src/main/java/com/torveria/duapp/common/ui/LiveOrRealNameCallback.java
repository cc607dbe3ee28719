/*
 * Handles two callbacks for one captured AppCompatActivity: an activity result and a dialog
 * dismissal. When a result arrives, the activity must be a LiveOrRealNameActivity, and it finishes
 * in both branches. On success it first forwards the returned Intent as its own result. Before
 * each finish, ActivityAop.onPreFinish receives the activity together with fixed class and lambda
 * names.
 */
package com.torveria.duapp.common.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity;

public final class LiveOrRealNameCallback implements ActivityResultCallback<ActivityResult>, CommonDialog2.CommonDialogListener {
    public final AppCompatActivity activity;

    public LiveOrRealNameCallback(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Activity target = (LiveOrRealNameActivity) this.activity;
        // -1 is Activity.RESULT_OK. Any other code, including a cancel, finishes without calling
        // setResult, so this activity's caller gets whatever result was set before, or
        // RESULT_CANCELED if none was.
        if (resultCode != -1) {
            ActivityAop.onPreFinish(target,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity",
                    "registerActivityResult$lambda$0");
            target.finish();
        } else {
            // The data Intent is forwarded unchanged, so this activity's caller receives exactly
            // what the launched activity sent back.
            target.setResult(-1, result.getData());
            ActivityAop.onPreFinish(target,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveOrRealNameActivity",
                    "registerActivityResult$lambda$0");
            target.finish();
        }
    }

    @Override // com.torveria.duapp.common.dialog.commondialog.CommonDialog2.CommonDialogListener
    public void onDismiss() {
        // A dismissal only casts the activity to BaseActivity and calls getClass(). That throws if
        // the activity is not a BaseActivity, and otherwise nothing happens.
        boolean z = BaseActivity.isPreNougat;
        ((BaseActivity) this.activity).getClass();
    }
}
