/*
 * Drives the verification-code bottom sheet used during forward repayment. Entering a code submits
 * the repayment confirmation through the activity. Resending repeats the repayForward request with
 * the activity's current card and loan numbers. Tapping the tag launches an intent from
 * FinanceRouter.routeAuthFaceIntent for the payment-face scene. Each action also records an
 * analytics event, and onResume records a code exposure plus a second exposure when the repay
 * result lists verify method 4.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.app.Application;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.LivenessSceneType;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult;
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod;
import com.torveria.duapp.modules.financialstagesdk.utils.ApplicationIdHelper;

import app.applystatus.FinancialStageFacade;
import app.bindcard.FinanceRouter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ForwardRepaymentVerCodeListener implements FinanceBottomVerCodeDialog.Listener {
    public final ForwardRepaymentActivity activity;
    public final RepayApplyResult repayApplyResult;

    public ForwardRepaymentVerCodeListener(ForwardRepaymentActivity forwardRepaymentActivity, RepayApplyResult repayApplyResult) {
        this.activity = forwardRepaymentActivity;
        this.repayApplyResult = repayApplyResult;
    }

    /**
     * Cancelling or closing the sheet needs no action here, so both handlers are empty.
     */
    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Listener
    public final void onCancel() {
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Listener
    public final void onCloseClicked() {
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Listener
    public final void onCodeEntered(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog, @Nullable String str) {
        if (str == null) {
            str = "";
        }
        // A null code becomes an empty string first, so submitRepayConfirm always gets a non-null
        // code. The other two arguments are fixed at 0 and null.
        this.activity.submitRepayConfirm(str, 0, null);
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("验证码末位", "佳物分期提前全额结清", "", null, null);
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Listener
    public final void onResendClicked(@NotNull FinanceBottomVerCodeDialog financeBottomVerCodeDialog) {
        int i;
        i = ForwardRepaymentActivity.initMarker;
        ForwardRepaymentActivity forwardRepaymentActivity = this.activity;
        // The card and loan numbers are read from the activity when resend is tapped, so the new
        // request uses a card chosen after the first request.
        BankCardInfo selectedBankCard = forwardRepaymentActivity.getSelectedBankCard();
        Application application = null;
        String cardId = selectedBankCard != null ? selectedBankCard.getCardId() : null;
        String loanApplyNo = forwardRepaymentActivity.loanApplyNo;
        String fundLoanApplyNo = forwardRepaymentActivity.fundLoanApplyNo;
        Application kitApplication = FinancialStageKit.application;
        // A null card id or loan number is sent as an empty string. The local application is
        // always null, so getAppId receives FinancialStageKit.application as it is, null included.
        // FinanceBindCallback gets both the activity and this open sheet.
        FinancialStageFacade.INSTANCE.repayForward(cardId == null ? "" : cardId, loanApplyNo == null ? "" : loanApplyNo, fundLoanApplyNo != null ? fundLoanApplyNo : "", ApplicationIdHelper.getAppId(kitApplication != null ? kitApplication : application), forwardRepaymentActivity.fundChannelCode, forwardRepaymentActivity.repayAll, new FinanceBindCallback(forwardRepaymentActivity, financeBottomVerCodeDialog));
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512("重新发送", "佳物分期提前全额结清", "", null, null);
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Listener
    public final void onTagClicked() {
        String valueOf = String.valueOf(LivenessSceneType.SCENE_TYPE_PAYMENT_FACE.getSceneType());
        ForwardRepaymentActivity forwardRepaymentActivity = this.activity;
        // The scene type is passed as its decimal string. Every other optional route argument is
        // null except Boolean.TRUE and the final false.
        Intent bindCardIntent = FinanceRouter.routeAuthFaceIntent(forwardRepaymentActivity, null, null, null, valueOf, null, null, null, Boolean.TRUE, null, null, null, null, false);
        // The result of this launch goes to the callback that bindCardLauncher was registered
        // with, not to this listener.
        ActivityResultLauncher<Intent> activityResultLauncher = forwardRepaymentActivity.bindCardLauncher;
        (activityResultLauncher == null ? null : activityResultLauncher).launch(bindCardIntent);
        FinanceSensorPointMethod.INSTANCE.trackAppClick_1512_2936("佳物分期提前全额结清");
    }

    @Override // com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog.Listener
    public final void onResume() {
        FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512("佳物分期提前全额结清", "", null, null);
        List<Integer> optionalVerifyMethod = this.repayApplyResult.getOptionalVerifyMethod();
        // contains(4) autoboxes to Integer 4, which matches Integer entries by equals, and a null
        // list skips the second exposure. That exposure belongs to the same _2936 event family as
        // the click tracked in onTagClicked.
        if (optionalVerifyMethod != null && optionalVerifyMethod.contains(4)) {
            FinanceSensorPointMethod.INSTANCE.trackCodeExposure_1512_2936("佳物分期提前全额结清");
        }
    }
}
