package com.torveria.duapp.modules.pay.ui;

import android.content.Intent;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo;

import org.jetbrains.annotations.Nullable;

/**
 * Card BIN result on the cash account add-card screen: a recognised card opens the verify screen
 * with the typed number and the bank's name; its RESULT_OK comes back through
 * activityResultLauncher (AutoFollowSwitchResultCallback).
 */
public final class QueryCardBinCallback extends ProgressDialogCallback<BankCardInfo> {
    public final CashAccountAddBankCardActivity activity;

    public QueryCardBinCallback(CashAccountAddBankCardActivity cashAccountAddBankCardActivity) {
        super(cashAccountAddBankCardActivity, false);
        this.activity = cashAccountAddBankCardActivity;
    }

    @Override
    public final void onSuccess(@Nullable BankCardInfo info) {
        super.onSuccess(info);
        if (info == null) {
            return;
        }
        CashAccountAddBankCardActivity activity = this.activity;
        Intent intent = new Intent(activity, CashAccountVerifyBankCardActivity.class);
        intent.putExtra("bankNum", activity.binding.cardNoInput.getContentWithoutSpace());
        intent.putExtra("bankName", info.getBankName());
        intent.putExtra("verifyToken", activity.verifyToken);
        intent.putExtra("userType", activity.userType);
        intent.putExtra("userToken", activity.userToken);
        activity.getActivityResultLauncher().launch(intent);
    }
}
