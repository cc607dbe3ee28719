/*
 * Acts on the risk verdict returned after a withdraw-password change request. The verdict either
 * completes the change, starts a second check or reports failure. A second check is either a
 * live/real-name screen launched through the activity's resultLauncher or an SMS sent with
 * WithdrawPwdSmsCallback, which then shows the code dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.applystatus.RealNameAuthFacade;
import app.router.RouterHelper;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.du_mall_common.model.pay.PaySendModel;

import api.model.SimpleErrorMsg;

import org.jetbrains.annotations.Nullable;

public final class WithdrawPwdRiskCallback extends ProgressDialogCallback<PaySendModel> {

    public final UpdateWithdrawPwdV2Activity activity;

    public WithdrawPwdRiskCallback(UpdateWithdrawPwdV2Activity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg errorMsg) {
        super.onBzError(errorMsg);
        // A business error resets the password inputs so the user can enter them again.
        this.activity.resetPasswordInput();
    }

    @Override
    public final void onSuccess(PaySendModel result) {
        super.onSuccess(result);
        // A null reply is ignored after the parent's success handling.
        if (result == null) {
            return;
        }
        UpdateWithdrawPwdV2Activity activity = this.activity;
        // riskResult 1: done, 2: extra verification by verifyType, 3: failed
        int riskResult = result.getRiskResult() != null ? result.getRiskResult() : 0;
        if (riskResult == 1) {
            activity.onUpdateWithdrawPwdSuccess();
        } else if (riskResult == 2) {
            // A null or unknown verifyType also leaves the screen unchanged.
            int verifyType = result.getVerifyType() != null ? result.getVerifyType() : 0;
            if (verifyType == 1) {
                ActivityResultLauncher<Intent> launcher = activity.resultLauncher;
                launcher.launch(RouterHelper.createLiveRealNameIntent(activity, "1308"));
            } else if (verifyType == 2) {
                RealNameAuthFacade.INSTANCE.sendSms(2, new WithdrawPwdSmsCallback(activity));
            }
        } else if (riskResult == 3) {
            // A fixed message is shown first, then the inputs are reset for another attempt.
            ToastUtils.showToast("\u5bc6\u7801\u4fee\u6539\u5931\u8d25");
            activity.resetPasswordInput();
        }
    }
}
