/*
 * Receives the result of the card-center sign-status request on the Alipay binding page and
 * reports the outcome to the deduct reporter: "1" on success, "2" on business error. On success it
 * builds an OK result carrying the merged pay token and the auto-SMS flag, then hands the activity
 * to the delayed-finish helper. On error it either switches to bank-card binding or leaves the
 * user on the page.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import api.model.SimpleErrorMsg;
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper;
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsActivateAccountAfterSignModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import finance.AlipayDeductReporter;
import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public final class AlipaySignStatusCallback extends DialogLoadingCallback<FsActivateAccountAfterSignModel> {
    public final FinanceBindAlipayAccountActivity activity;
    /**
     * When false, a business error is only reported and the page stays open; when true, the
     * activity moves on to bank-card binding.
     */
    public final boolean finishOnError;

    @Override
    public final void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignStatus", "2");
        if (this.finishOnError) {
            this.activity.goToBindBankCard();
        }
    }

    @Override
    public final void onSuccess(FsActivateAccountAfterSignModel obj) {
        FsActivateAccountAfterSignModel fsActivateAccountAfterSignModel = (FsActivateAccountAfterSignModel) obj;
        super.onSuccess(fsActivateAccountAfterSignModel);
        AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignStatus", "1");
        Intent intent = new Intent();
        intent.putExtra("isAlipaySignBindCard", true);
        // A null model still produces an OK result, with both the token and the SMS extras set to
        // null.
        intent.putExtra("bindPayToken", fsActivateAccountAfterSignModel != null ? fsActivateAccountAfterSignModel.getMergePayToken() : null);
        intent.putExtra("needAutoPopSms", fsActivateAccountAfterSignModel != null ? fsActivateAccountAfterSignModel.getNeedAutoPopSms() : null);
        Unit unit = Unit.INSTANCE;
        // setResult runs before the finish helper so that the caller receives this intent when the
        // page closes.
        this.activity.setResult(-1, intent);
        // The page then closes after a short delay on its lifecycle scope.
        FinanceDelayFinishHelper.finishActivity(this.activity, true, "FinanceBindAlipayAccountActivity");
    }

    public AlipaySignStatusCallback(AppCompatActivity appCompatActivity, FinanceBindAlipayAccountActivity financeBindAlipayAccountActivity, boolean z) {
        super(appCompatActivity, false);
        this.activity = financeBindAlipayAccountActivity;
        this.finishOnError = z;
    }
}
