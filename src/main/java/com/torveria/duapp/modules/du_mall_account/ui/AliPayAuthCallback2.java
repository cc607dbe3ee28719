/*
 * Handles the response of the request that fetches Alipay binding parameters for a
 * VerifyTransAndSmsActivity. It always writes the returned account log id onto the activity. Only
 * when the response carries a return URL does it log the response, raise the activity's bind
 * attempt count and pass the URL on to authAliPay.
 */
package com.torveria.duapp.modules.du_mall_account.ui;


import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_mall_account.model.MaAliPayAuthAccountParamModel;
import com.torveria.duapp.modules.du_mall_account.util.AlipayBindTracker;
import com.torveria.duapp.modules.du_mall_common.extension.StringExtensionsKt;


import app.log2.AppLogger;

public final class AliPayAuthCallback2 extends ProgressDialogCallback<MaAliPayAuthAccountParamModel> {
    public final VerifyTransAndSmsActivity activity;

    /**
     * The activity is kept so that onSuccess can write into it. The string and false go to the
     * progress-dialog base class unchanged.
     */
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
            // The id is stored before returnUrl is checked. A response without a URL therefore
            // still overwrites any earlier accountId, possibly with null.
            this.activity.accountId = setAccountLogId;
            // With no return URL nothing else happens: there is no tracking, no count increment
            // and no authorization step.
            if (returnUrl != null) {
                AlipayBindTracker.INSTANCE.trackBindAlipay(24, "bindingWithdrawAccount", "response", StringExtensionsKt.toSafeString(maAliPayAuthAccountParamModel), null, null);
                VerifyTransAndSmsActivity verifyTransAndSmsActivity = this.activity;
                // Increments the stored bind attempt count (a stored 2 becomes 3) and logs the new
                // value under "bind_alipay_account_count".
                verifyTransAndSmsActivity.setBindAlipayAccountCount(verifyTransAndSmsActivity.getBindAlipayAccountCount() + 1);
                // The count is read back after the setter runs, so the log shows the value that
                // was actually stored.
                AppLogger.tag("bind_alipay_account_count").info(String.valueOf(verifyTransAndSmsActivity.getBindAlipayAccountCount()));
                // Hands the returnUrl (the Alipay auth info) to the next step: the Alipay SDK's authorization.
                verifyTransAndSmsActivity.authAliPay(returnUrl);
            }
        }
    }
}
