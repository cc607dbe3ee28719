/*
 * Handles the two answers of the privacy dialog shown by a SplashActivity: confirming sets the
 * activity's pendingInit flag, queues app initialization on the main handler and opens the seller
 * home route, while cancelling finishes the activity.
 */
package com.torveria.duapp.libs.seller_homes;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.PrivacyDialog;
import com.torveria.duapp.common.helper.DuThreadPool;

import org.jetbrains.annotations.Nullable;

/**
 * 协议弹窗监听器
 */
public final class SellerHomePrivacyListener implements PrivacyDialog.PolicyClickListener {

    public final SplashActivity activity;

    public SellerHomePrivacyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm(@Nullable View v) {
        this.activity.pendingInit = true;
        // With a zero delay the block still runs on a later main-loop turn, so when onConfirm runs
        // on the main thread the navigation below is requested before initialize is called.
        DuThreadPool.mainHandler.postDelayed(() -> {
            // The flag is cleared only after initialize returns, so a later run skips it.
            if (activity.pendingInit) {
                BaseApplication.getInstance().launchInitializer.initialize();
                activity.pendingInit = false;
            }
        }, 0L);
        ARouter.getInstance().build("/sellerHome/HomePage").navigation();
    }

    @Override
    public final void onCancel() {
        ActivityAop.onPreFinish(activity, "com.torveria.duapp.libs.seller_homes.SplashActivity$initViewGo$2",
                "onCancel");
        activity.finish();
    }
}
