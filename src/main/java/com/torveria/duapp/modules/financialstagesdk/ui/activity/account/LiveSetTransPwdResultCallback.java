package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.router.RouterHelper;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import common.function.ThrowingConsumer;
import kotlin.jvm.functions.Function1;

/**
 * Handles the live check started from LiveSetTransPwdBridgeActivity. Cancel finishes the bridge,
 * success moves on to setting the transaction password. As a ThrowingConsumer it hands a value
 * to the target function.
 */
public final class LiveSetTransPwdResultCallback implements ActivityResultCallback<ActivityResult>, ThrowingConsumer {
    public final Object target;

    @Override // common.function.ThrowingConsumer
    public void accept(Object t) {
        // target must be a Function1 when this object is used as a consumer; it gets the value.
        ((Function1) this.target).invoke(t);
    }

    public LiveSetTransPwdResultCallback(Object obj) {
        this.target = obj;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        // target must be the bridge activity when this object is used as a result callback.
        LiveSetTransPwdBridgeActivity activity = (LiveSetTransPwdBridgeActivity) this.target;
        if (resultCode != -1) {
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.LiveSetTransPwdBridgeActivity",
                    "registerForActivityResult$lambda$0");
            activity.finish();
        } else {
            Intent data = result.getData();
            String certifyId = data != null ? data.getStringExtra("certifyId") : null;
            if (certifyId == null) {
                certifyId = "";
            }
            // The live check's certifyId is the set-password page's bizNo; there is no old password.
            Intent intent = RouterHelper.createUpdateWithdrawPwdIntent(activity, certifyId, "");
            ActivityResultLauncher<Intent> launcher = activity.getRealNameLauncher();
            // The bridge is not finished here; it stays open for the set-password result.
            launcher.launch(intent);
        }
    }
}
