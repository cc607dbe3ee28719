/*
 * Handles JwPayTypeEvent by matching its type code against JwPayEventType values. Depending on the
 * match, it either launches an external flow through one of the callback's ActivityResultLaunchers
 * or opens the pay-password dialog. The face and in-payment set-password branches set
 * waitingForResult after launching. The set-password request raised from the verification-code
 * dialog launches the same intent but does not set the flag. Unmatched type codes are ignored.
 */
package com.torveria.duapp.modules.pay.ccv2.callback;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.log2.AppLogger;
import app.bindcard.FinanceRouter;

import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper;
import com.torveria.duapp.modules.pay.ccv2.event.JwPayEventType;

import app.router.RouterHelper;

import events.JwPayTypeEvent;

/**
 * 佳物分期支付事件观察者.
 * <p>
 * 处理JwPayTypeEvent事件，根据不同类型执行相应的操作。
 * 支持的类型包括：人脸识别事件、设置支付密码事件、验证码弹窗设置支付密码事件、显示支付密码弹窗事件。
 * </p>
 */
public final class JwPayEventObserver implements Observer<JwPayTypeEvent> {

    public final CashierJWPayPwdCodeViewCallback callback;

    public JwPayEventObserver(final CashierJWPayPwdCodeViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(final JwPayTypeEvent t) {
        // Written as if/else rather than switch because each constant's code comes from getType()
        // at run time, not from a compile-time constant.
        final int type = t.type;
        if (type == JwPayEventType.TYPE_JW_FACE_EVENT.getType()) {
            // 人脸识别事件：启动人脸活体检测Activity
            AppLogger.info("CashierTrackLog: 佳物分期支付直接返回刷脸");
            // Builds the liveness intent with the payment scene type as a string and most
            // arguments null. Its extra-info JSON carries the view model's finance info and the
            // "fqVerify" tag.
            final Intent intent = FinanceRouter.routeAuthFaceIntent(
                    callback.activity, null, null, null,
                    String.valueOf(LivenessSceneType.SCENE_TYPE_PAY.getSceneType()),
                    null, null, null, Boolean.TRUE,
                    null,
                    FinanceExtraInfoHelper.INSTANCE.toFinanceExtraInfoJson(
                            null,
                            null,
                            null,
                            null,
                            callback.getViewModel().resolveFinanceInfo(),
                            null,
                            Boolean.TRUE,
                            "fqVerify",
                            null
                    ),
                    null,
                    null,
                    false
            );
            (callback.faceLauncher != null
                    ? callback.faceLauncher
                    : null
            ).launch(intent);
            // Set only after launch returns, so a launch that throws leaves the flag unchanged.
            callback.getViewModel().waitingForResult = true;
        } else if (type == JwPayEventType.TYPE_JW_SET_PAY_PWD_EVENT.getType()) {
            // 设置支付密码事件：启动设置交易密码Activity（支付流程）
            AppLogger.info("CashierTrackLog: 佳物分期支付过程中引导去设置交易密码");
            final Intent intent = RouterHelper.createSetTransPwdIntent(callback.activity);
            (callback.setPwdLauncher != null
                    ? callback.setPwdLauncher
                    : null
            ).launch(intent);
            callback.getViewModel().waitingForResult = true;
        } else if (type == JwPayEventType.TYPE_JW_SET_PAY_PWD_EVENT_FROM_VER_CODE_DIALOG.getType()) {
            // 验证码弹窗设置密码事件：启动设置交易密码Activity（验证码弹窗流程）
            AppLogger.info("CashierTrackLog: 佳物分期-验证码弹窗-用户点击去设置交易密码");
            // Uses the same intent and launcher as the branch above but leaves waitingForResult
            // unchanged.
            final Intent intent = RouterHelper.createSetTransPwdIntent(callback.activity);
            (callback.setPwdLauncher != null
                    ? callback.setPwdLauncher
                    : null
            ).launch(intent);
        } else if (type == JwPayEventType.TYPE_JW_SHOW_PAY_PWD_DIALOG_EVENT.getType()) {
            // 显示支付密码弹窗事件
            AppLogger.info("CashierTrackLog: 佳物分期支付输入交易密码");
            // A static helper on the callback class, called with the callback itself.
            CashierJWPayPwdCodeViewCallback.showPayPwdDialog(callback);
        }
    }
}
