/*
 * Receives the Alipay OpenAuthTask result for the deduction signing that SignRequestCallback
 * starts, and hands the outcome back to AlipayFinanceRepaySignHelper. Code 9000 clears the
 * helper's isChecking flag and calls checkSignResult. Any other code clears the flag, shows the
 * SDK message as a toast and calls the helper's SignCallback onFailure, if a callback is set.
 */
package com.torveria.duapp.modules.pay.helper;

import android.os.Bundle;

import com.alipay.sdk.app.OpenAuthTask;
import com.torveria.duapp.common.utils.ToastUtils;

import app.log2.AppLogger;

public final class AlipaySignCallback implements OpenAuthTask.Callback {
    public final AlipayFinanceRepaySignHelper helper;

    public AlipaySignCallback(AlipayFinanceRepaySignHelper alipayFinanceRepaySignHelper) {
        this.helper = alipayFinanceRepaySignHelper;
    }

    @Override // com.alipay.sdk.app.OpenAuthTask.Callback
    public final void onResult(int i2, String str, Bundle bundle) {
        AlipayFinanceRepaySignHelper alipayFinanceRepaySignHelper = this.helper;
        // 9000 is the result code of a successful signing
        if (i2 == 9000) {
            AppLogger.log("CashierTrackLog: AlipayFinanceRepaySignHelper goToSignAliPassFreePay 支付宝SDK签约回调成功");
            // The flag that SignRequestCallback raises after starting the task is cleared on both
            // branches, and here it is cleared before checkSignResult runs.
            alipayFinanceRepaySignHelper.isChecking = false;
            alipayFinanceRepaySignHelper.checkSignResult();
            return;
        }
        AppLogger.log("CashierTrackLog: AlipayFinanceRepaySignHelper goToSignAliPassFreePay 支付宝SDK签约回调失败");
        alipayFinanceRepaySignHelper.isChecking = false;
        ToastUtils.showToast(str);
        // The callback may be absent; in that case the toast is the only signal of failure.
        AlipayFinanceRepaySignHelper.SignCallback signCallback = alipayFinanceRepaySignHelper.getCallback();
        if (signCallback != null) {
            signCallback.onFailure();
        }
    }
}
