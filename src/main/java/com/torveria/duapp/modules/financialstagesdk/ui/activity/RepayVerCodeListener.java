/*
 * Reacts to the bottom verification-code dialog shown during a repayment, forwarding each user
 * action to RepaymentActivity and logging analytics events with a fixed page label. Entering a
 * code confirms the repayment, resend requests a new SMS with the currently selected card and the
 * view model's period and channel, and the tag opens face authentication through the activity's
 * result launcher. repayApplyResult is only read when the dialog resumes, to decide on an extra
 * exposure event.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.applystatus.FinancialStageFacade;
import app.bindcard.FinanceRouter;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepayVerCodeListener implements FinanceBottomVerCodeDialog.Listener {
    public final RepaymentActivity activity;
    public final RepayApplyResult repayApplyResult;

    public RepayVerCodeListener(RepaymentActivity repaymentActivity, RepayApplyResult repayApplyResult) {
        this.activity = repaymentActivity;
        this.repayApplyResult = repayApplyResult;
    }

    /**
     * Cancel and close do nothing here, so dismissing the dialog sends no request and logs no
     * event.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onCloseClicked() {
    }

    @Override
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeVerCodeDialog, @Nullable String verCode) {
        // A null code is passed on as "", so confirmRepay always receives a non-null string.
        RepaymentActivity.Companion.confirmRepay(this.activity, verCode == null ? "" : verCode, 0, null);
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "佳物分期还款", "", null, null);
    }


    @Override
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeVerCodeDialog) {
        RepaymentActivity repaymentActivity = this.activity;
        // The card is read at click time, so a card changed after the dialog opened is the one
        // used; with no card selected, "" is sent as the card id.
        BankCardInfo bankCardInfo = repaymentActivity.getSelectedBankCard();
        String cardId = bankCardInfo != null ? bankCardInfo.getCardId() : null;
        // The new RepaymentApplyCallback receives this dialog along with the activity, so the
        // reply to the resend is handled with the dialog that asked for it.
        FinancialStageFacade.instance.repaySms(cardId == null ? "" : cardId, repaymentActivity.getViewModel().getYear(), repaymentActivity.getViewModel().getMonth(), ApplicationIdHelper.getApplicationId(FinancialStageKit.application), repaymentActivity.getViewModel().getFundChannelCode(), new RepaymentApplyCallback(this.activity, financeVerCodeDialog));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "佳物分期还款", "", null, null);
    }

    @Override
    public final void onTagClicked() {
        int sceneType = LivenessSceneType.SCENE_TYPE_PAYMENT_FACE.getSceneType();
        // The face-payment scene type is passed as its decimal string in the scene argument of the
        // route intent.
        String valueOf = String.valueOf(sceneType);
        RepaymentActivity repaymentActivity = this.activity;

        Intent financeRealNameActivityIntent = FinanceRouter.routeAuthFaceIntent(repaymentActivity, null, null, null, valueOf, null, null, null, Boolean.TRUE, null, null, null, null, false);
        ActivityResultLauncher<Intent> activityResultLauncher = repaymentActivity.activityResultLauncher;
        if (activityResultLauncher == null) {
            activityResultLauncher = null;
        }
        // The result comes back through the activity's registered launcher callback, not through
        // this listener.
        activityResultLauncher.launch(financeRealNameActivityIntent);
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512_2936("佳物分期还款");
    }

    @Override
    public final void onResume() {
        // Logged on every resume of the dialog, not only on the first time it appears.
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("佳物分期还款", "", null, null);
        RepayApplyResult repayApplyResult = this.repayApplyResult;
        List<Integer> optionalVerifyMethod;
        // A null result or a null method list counts as false; contains(4) boxes the int to
        // Integer, so it matches an Integer element equal to 4.
        if ((repayApplyResult == null || (optionalVerifyMethod = repayApplyResult.getOptionalVerifyMethod()) == null) ? false : optionalVerifyMethod.contains(4)) {
            FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512_2936("佳物分期还款");
        }
    }
}
