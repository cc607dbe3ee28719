/*
 * Handles the reply to a check of which account a seller push notification belongs to. On success,
 * a result marked as the current account sends the notification straight to SellerHomeService
 * routing. Any other result, including null, opens the account-switch dialog on the top
 * AppCompatActivity. If there is no such activity, it starts HomeActivity in a new task, carrying
 * the result and the notification fields as extras. A business error is logged, handed to the base
 * callback and shown as a toast.
 */
package com.torveria.duapp.libs.seller_homes.common.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.torveria.duapp.common.base.BaseApplication;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.libs.seller_homes.common.model.NotificationModel;
import com.torveria.duapp.libs.seller_homes.home.HomeActivity;
import com.torveria.duapp.libs.seller_homes.home.model.CheckPushAccountResult;
import com.torveria.duapp.modules.rn.utils.MiniLog;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class SwitchAccountPushCallback extends ToastErrorCallback<CheckPushAccountResult> {
    public final SellerHomeService service;
    /**
     * The context may be null; onSuccess replaces it with the application instance only on the
     * path that starts HomeActivity.
     */
    public final Context context;
    public final NotificationModel model;

    public SwitchAccountPushCallback(SellerHomeService service, Context context, NotificationModel notificationModel) {
        this.service = service;
        this.context = context;
        this.model = notificationModel;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        final String TAG = "SellerHomeService";
        final StringBuilder sb = new StringBuilder("switchAccount checkPushAccount error: ");
        sb.append(simpleErrorMsg);
        MiniLog.info(TAG, sb.toString());

        super.onBzError(simpleErrorMsg);
        // The toast gets the error's message text, or null when no error object was delivered.
        ToastUtils.showToast(simpleErrorMsg != null ? simpleErrorMsg.msg : null);
    }

    @Override
    public final void onSuccess(CheckPushAccountResult checkPushAccountResult) {
        super.onSuccess(checkPushAccountResult);
        final String TAG = "SellerHomeService";
        MiniLog.info(TAG, "switchAccount checkPushAccount success");

        CheckPushAccountResult result = checkPushAccountResult;
        Context context = this.context;

        // A null result fails this test, so it takes the switch path and is later put into the
        // intent as a null extra.
        if (result != null && result.isCurrentAccount()) {
            // 是当前账号，直接路由
            MiniLog.info(TAG, "switchAccount checkPushAccount success sameAccount");
            SellerHomeService.routeNotification(context, this.model);
        } else {
            AppCompatActivity compatActivity = null;
            Activity currentActivity = ActivityUtils.getTopActivity();
            // Only an AppCompatActivity can host the switch dialog; any other top activity, or
            // none at all, falls through to starting HomeActivity.
            if (currentActivity instanceof AppCompatActivity) {
                compatActivity = (AppCompatActivity) currentActivity;
            }
            if (compatActivity != null) {
                SellerHomeService.showAccountSwitchDialog(context, compatActivity, model, result);
            } else {
                // 打开应用再处理
                if (context == null) {
                    context = BaseApplication.getInstance();
                }
                Intent intent = new Intent(context, HomeActivity.class);
                // NEW_TASK lets the launch work when the context is the application or another
                // non-activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("sellerAccountSwitchPush", true);
                intent.putExtra("sellerAccountSwitchResult", result);
                // Each notification field becomes a null extra when the model itself is null, so
                // the receiver has to accept missing values.
                intent.putExtra("sellerPushMessageId", model != null ? model.getMsgId() : null);
                intent.putExtra("sellerPushRouterUrl", model != null ? model.getRouterUrl() : null);
                intent.putExtra("sellerPushUserId", model != null ? model.getUserId() : null);
                intent.putExtra("sellerPushAgentId", model != null ? model.getAgentId() : null);
                context.startActivity(intent);
            }
        }
    }
}
