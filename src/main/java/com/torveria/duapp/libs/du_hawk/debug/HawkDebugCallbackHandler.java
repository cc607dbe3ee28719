/*
 * Acts as both a dialog button listener and a payment result callback, and both share one untyped
 * activity field. onClick treats that object as a HawkDebugDownloadActivity and restarts the app
 * process. onResult treats it as a MerchantOpenPrivilegeActivity and, on success, posts an event,
 * opens the pay result page and finishes the activity. Each callback casts the field, so the
 * object passed in must match the callback that fires, or the cast throws ClassCastException.
 */
package com.torveria.duapp.libs.du_hawk.debug;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import app.crash.AppStatusManager;

import events.EventDispatcher;

import app.router.ServiceLocator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;
import com.torveria.duapp.modules.mall_seller.merchant.margin.recharge.MerchantOpenPrivilegeActivity;
import com.torveria.duapp.modules.router.service.IPayService;
import com.torveria.model.SuccessFloorPage;
import com.torveria.model.event.MessageEvent;

public final class HawkDebugCallbackHandler implements CommonDialog2.CommonDialogButtonListener, IPayService.ResultCallback {
    public final Object activity;

    public HawkDebugCallbackHandler(Object activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(CommonDialog2 commonDialog2) {
        HawkDebugDownloadActivity hawkDebugDownloadActivity = (HawkDebugDownloadActivity) this.activity;
        // Status is saved first because the process is killed at the end of this method, and
        // nothing can persist it after that.
        AppStatusManager.getInstance().statusStore.save();
        PackageManager packageManager = hawkDebugDownloadActivity.getPackageManager();
        Intent launchIntentForPackage = PrivacyApiAsm.getLaunchIntentForPackage(packageManager, hawkDebugDownloadActivity.getPackageName());
        // With no launch intent the app is not relaunched, but the process is still killed below.
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(335544320);
            hawkDebugDownloadActivity.startActivity(launchIntentForPackage);
        }
        Process.killProcess(Process.myPid());
        System.exit(10);
        // Runs only if System.exit returns, which a halting JVM does not.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    @Override
    public final void onResult(boolean z) {
        // A false result does nothing and leaves the activity open.
        if (z) {
            ServiceLocator.getAccountService();
            EventDispatcher.getDefault().post(new MessageEvent("MSG_MERCHANT_APPLY_SUCCESS"));
            SuccessFloorPage successFloorPage = SuccessFloorPage.MerchantOpenRecharge;
            ARouter.getInstance().build("/pay/PayResultPage").withSerializable("floorPage", successFloorPage).navigation((MerchantOpenPrivilegeActivity) this.activity);
            MerchantOpenPrivilegeActivity merchantOpenPrivilegeActivity = (MerchantOpenPrivilegeActivity) this.activity;
            ActivityAop.onPreFinish(merchantOpenPrivilegeActivity, "com.torveria.duapp.modules.mall_seller.merchant.margin.recharge.MerchantOpenPrivilegeActivity", "payOrder$lambda$0");
            merchantOpenPrivilegeActivity.finish();
        }
    }
}
