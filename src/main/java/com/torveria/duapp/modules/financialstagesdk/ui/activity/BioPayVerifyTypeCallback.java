/*
 * Receives the server's chosen verification method for a biometric payment setting and opens the
 * matching step on the payment assistant screen. A "4" shows a transaction password dialog, a "2"
 * shows an SMS code dialog for the masked phone number, and a "1" launches face authentication
 * through the activity's settingLauncher. Any other or missing type is reported as an exception
 * log through the configured load callback. A business error is only logged under the activity's
 * tag, after the base class has handled it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog;
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomVerCodeDialog;
import com.torveria.duapp.modules.financialstagesdk.model.paymentassistant.BioPayVerifyTypeResult;
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback;
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;

import api.model.SimpleErrorMsg;
import app.log2.AppLogger;
import app.bindcard.FinanceRouter;
import app.bridge.LoadCallback;
import app.client.FinancialStageConfig;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class BioPayVerifyTypeCallback extends BaseNetCallback<BioPayVerifyTypeResult> {

    public final PaymentAssistantActivity activity;

    public BioPayVerifyTypeCallback(PaymentAssistantActivity paymentAssistantActivity) {
        super(paymentAssistantActivity);
        this.activity = paymentAssistantActivity;
    }

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        // When simpleErrorMsg is null, the logged message reads "null".
        AppLogger.log(this.activity.tag, "getBioPayVerifyType onBzError: " + (simpleErrorMsg != null ? simpleErrorMsg.msg : null));
    }

    @Override
    public final void onSuccess(BioPayVerifyTypeResult obj) {
        BioPayVerifyTypeResult bioPayVerifyTypeResult = (BioPayVerifyTypeResult) obj;
        super.onSuccess(bioPayVerifyTypeResult);
        // A null result does nothing, not even the unrecognised-type report.
        if (bioPayVerifyTypeResult != null) {
            PaymentAssistantActivity paymentAssistantActivity = this.activity;
            int i = PaymentAssistantActivity.DEFAULT_FLAG;
            paymentAssistantActivity.getClass();
            String verifyType = bioPayVerifyTypeResult.getVerifyType();
            if (verifyType != null) {
                // This is the string-switch pattern: a one-character string's hash is its char
                // code, so 49, 50 and 52 match "1", "2" and "4". equals() then confirms the match,
                // because different strings can share a hash.
                int hashCode = verifyType.hashCode();
                if (hashCode != 49) {
                    if (hashCode != 50) {
                        if (hashCode == 52 && verifyType.equals("4")) {
                            FinanceBottomTransactionPwdDialog create = FinanceBottomTransactionPwdDialog.Factory.create(paymentAssistantActivity.getSupportFragmentManager());
                            // The password listener handles the entered password; the close
                            // listener given here does nothing.
                            create.passwordListener = new BioPayPasswordVerifyListener(paymentAssistantActivity);
                            create.closeListener = new TransactionPwdCloseListener();
                            create.showDialog();
                            return;
                        }
                    } else if (verifyType.equals("2")) {
                        String maskMobile = bioPayVerifyTypeResult.getMaskMobile();
                        FinanceBottomVerCodeDialog newInstance = FinanceBottomVerCodeDialog.Factory.newInstance(paymentAssistantActivity.getSupportFragmentManager(), 60);
                        // A null masked mobile is shown as an empty string.
                        newInstance.setPhoneNumber(maskMobile == null ? "" : maskMobile);
                        newInstance.setListener(new BioPaySmsVerifyListener(paymentAssistantActivity));
                        newInstance.showDialog();
                        return;
                    }
                } else if (verifyType.equals("1")) {
                    // The face auth intent carries the scene code "1804" and Boolean.TRUE in the
                    // positions the router defines, and it is launched for a result so the
                    // activity can react when it returns.
                    Intent bindCardIntent = FinanceRouter.routeAuthFaceIntent(paymentAssistantActivity, null, null, null, "1804", null, null, null, Boolean.TRUE, null, null, null, null, false);
                    ActivityResultLauncher<Intent> activityResultLauncher = paymentAssistantActivity.settingLauncher;
                    if (activityResultLauncher == null) {
                        activityResultLauncher = null;
                    }
                    activityResultLauncher.launch(bindCardIntent);
                    return;
                }
            }
            // Missing or unrecognised verify type: report it.
            FinancialStageConfig financialStageConfig = FinancialStageKit.config;
            if (financialStageConfig == null) {
                financialStageConfig = null;
            }
            // The report goes through soLoadTask only when one is set; with none, the unknown type
            // is dropped without any log.
            LoadCallback loadCallback = financialStageConfig.soLoadTask;
            if (loadCallback != null) {
                // The keys String1, String2 and String4 are fixed slot names, and String3 is not
                // filled here.
                loadCallback.onSuccess("finance_exception_SPOF_log", MapsKt.mapOf(TuplesKt.to("String1", "Payment"), TuplesKt.to("String2", "PaymentAssistantActivity"), TuplesKt.to("String4", "生物支付下发未识别类型")));
            }
        }
    }
}
