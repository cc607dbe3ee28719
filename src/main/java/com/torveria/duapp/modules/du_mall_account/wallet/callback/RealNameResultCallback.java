/*
 * Serves one owner object in two roles: as the result callback of a real-name step hosted by
 * RealNameSetTransPwdBridgeActivity, and as a pull-to-refresh listener that reloads wallet data.
 * On a successful result carrying a bizNo it broadcasts a RealNameAuthSuccessModel on the default
 * EventBus and continues to the withdraw-password update screen through the activity's launcher;
 * any other result code closes the activity.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwner;

import app.router.RouterHelper;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity;
import com.torveria.model.RealNameAuthSuccessModel;

import org.greenrobot.eventbus.EventBus;

import app.refresh2.RefreshContainer;

import pullrefresh.PullRefreshListener;

/**
 * owner must be a RealNameSetTransPwdBridgeActivity to handle results and a WalletRefreshCallback
 * for onPullRefresh. Otherwise the cast throws.
 */
public final class RealNameResultCallback implements PullRefreshListener, ActivityResultCallback<ActivityResult> {

    public final LifecycleOwner owner;

    public RealNameResultCallback(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityResult(ActivityResult o) {
        ActivityResult result = o;
        RealNameSetTransPwdBridgeActivity activity = (RealNameSetTransPwdBridgeActivity)owner;
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            // An OK result without data, or without a bizNo extra, does nothing and leaves the
            // activity open.
            if (data != null) {
                String bizNo = data.getStringExtra("bizNo");
                if (bizNo != null) {
                    // The success event goes out before the next screen is launched.
                    EventBus.getDefault().post(new RealNameAuthSuccessModel());
                    // The bizNo from the result is passed on, with an empty string as the third
                    // argument.
                    Intent intent = RouterHelper.createUpdateWithdrawPwdIntent(
                            activity,
                            bizNo,
                            ""
                    );
                    ActivityResultLauncher<Intent> realNameLauncher = activity.realNameLauncher;
                    realNameLauncher.launch(intent);
                }
            }
        } else {
            // The ActivityAop hook is notified with the bridge activity's class name before
            // finish() is called.
            ActivityAop.onPreFinish(activity,
                    "com.torveria.duapp.modules.financialstagesdk.ui.activity.account.RealNameSetTransPwdBridgeActivity",
                    "initView$lambda$0");
            activity.finish();
        }
    }

    /**
     * Reloads the wallet's main data through the owner's view model; no other refresh work happens
     * here.
     */
    @Override
    public void onPullRefresh(RefreshContainer refreshContainer) {
        ((WalletRefreshCallback)owner).getViewModel().fetchMainData();
    }
}
