package com.torveria.duapp.modules.du_mall_account.ui;

import androidx.lifecycle.ViewModelKt;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_account.model.MaAliPayAuthAccountParamModel;
import com.torveria.duapp.modules.du_mall_account.util.AlipayBindTracker;
import com.torveria.duapp.modules.du_mall_account.viewmodel.VerifyTransAndSmsViewModel;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;

import kotlin.reflect.KProperty;

import app.log2.AppLogger;

/**
 * Handles the Alipay authorization parameters for account binding while a progress dialog is
 * shown.
 */
public final class AliPayAuthCallback2 extends ProgressDialogCallback<MaAliPayAuthAccountParamModel> {
    public final VerifyTransAndSmsActivity activity;

    public AliPayAuthCallback2(VerifyTransAndSmsActivity verifyTransAndSmsActivity, String str) {
        super(verifyTransAndSmsActivity, false, str);
        this.activity = verifyTransAndSmsActivity;
    }

    @Override
    public void onSuccess(MaAliPayAuthAccountParamModel maAliPayAuthAccountParamModel) {
        super.onSuccess(maAliPayAuthAccountParamModel);
        if (maAliPayAuthAccountParamModel != null) {
            String returnUrl = maAliPayAuthAccountParamModel.getReturnUrl();
            Long setAccountLogId = maAliPayAuthAccountParamModel.getSetAccountLogId();
            // The log id is stored even when returnUrl is null, so accountId can change without
            // the auth flow starting.
            this.activity.accountId = setAccountLogId;
            // Without a returnUrl nothing else happens: no tracking, no count increase and no next
            // step.
            if (returnUrl != null) {
                AlipayBindTracker.track(24, "bindingWithdrawAccount", "response", StringExtensionsKt.toSafeString(maAliPayAuthAccountParamModel), null, null);
                VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
                // Increments the bind attempt count through its delegated property (a stored 2
                // becomes 3). The new value is logged under "bind_alipay_account_count".
                int bindAlipayAccountCount2 = verifyTransAndSmsActivity.getBindAlipayAccountCount2();
                KProperty<Object>[] kPropertyArr = VerifyTransAndSmsActivity.delegatedProperties;
                KProperty<Object> kProperty = kPropertyArr[0];
                verifyTransAndSmsActivity.bindAlipayAccountCountProp.setValue(verifyTransAndSmsActivity, kProperty, Integer.valueOf(bindAlipayAccountCount2 + 1));
                AppLogger.tag("bind_alipay_account_count").f(String.valueOf(this.activity.getBindAlipayAccountCount2()));
                // Hands the returnUrl to the next step, run on the view model's scope.
                kotlinx.coroutines.g_2.c(ViewModelKt.getViewModelScope((VerifyTransAndSmsViewModel) this.activity.viewModel$delegate.getValue()), null, null, new VerifyTransAndSmsActivity$getAliPayAuthAccountAfterRisk$1$onSuccess$1(this.activity, returnUrl, null), 3);
            }
        }
    }
}
