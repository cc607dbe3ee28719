/*
 * On a RESULT_OK result, VerifyTransAndSmsActivity passes the same data Intent on as its own
 * result and finishes. The result thus travels back to its caller. Any other result leaves the
 * activity open.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import kotlin.reflect.KProperty;

public final class VerifyResultFinishCallback implements ActivityResultCallback {

    public final VerifyTransAndSmsActivity activity;

    public VerifyResultFinishCallback(VerifyTransAndSmsActivity verifyTransAndSmsActivity) {
        this.activity = verifyTransAndSmsActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        if (((ActivityResult) obj).getResultCode() == -1) {
            Intent data = ((ActivityResult) obj).getData();
            VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
            // setResult comes before finish so the caller receives it. The data may be null and is
            // forwarded as it is.
            verifyTransAndSmsActivity.setResult(-1, data);
            ActivityAop.onPreFinish(verifyTransAndSmsActivity, "com.torveria.duapp.modules.du_mall_account.ui.VerifyTransAndSmsActivity", "registerActivityResult$lambda$4");
            verifyTransAndSmsActivity.finish();
        }
    }
}
