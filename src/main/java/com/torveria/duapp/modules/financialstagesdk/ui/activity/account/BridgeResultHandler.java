/*
 * Acts either as an activity-result callback for ResetWithdrawPwdBridgeActivity or as a
 * ConnectHealthListener factory, depending on what target holds. Each method casts target to its
 * own type, so calling the other method throws ClassCastException.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;

import okhttp3.Call;
import okhttp3.ConnectHealthListener;

import common.function.ThrowingFunction3;

public final class BridgeResultHandler implements ActivityResultCallback<ActivityResult>, ThrowingFunction3, ConnectHealthListener.Factory {
    public final Object target;

    public BridgeResultHandler(Object target) {
        this.target = target;
    }

    @Override
    public ConnectHealthListener create(Call it) {
        // Each new Call gets a listener built by ConnectHealthListener.a from the target listener
        // and that call.
        return ConnectHealthListener.a((ConnectHealthListener) this.target, it);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Only RESULT_OK (-1) finishes the bridge, and no result is set on it first. Any other
        // code leaves the bridge open.
        if (((ActivityResult) result).getResultCode() == -1) {
            Activity activity = (ResetWithdrawPwdBridgeActivity) this.target;
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.ResetWithdrawPwdBridgeActivity",
                    "registerForActivityResult$lambda$0");
            activity.finish();
        }
    }
}
