/*
 * Handles the response of the signing request made by AlipayFinanceRepaySignHelper. A loading
 * dialog on the helper's activity is shown on start and dismissed on finish. On success the
 * returned signParam is passed to Alipay's OpenAuthTask as a Deduct authorization, with
 * AlipaySignCallback receiving the SDK result, and then the helper's isChecking flag is raised.
 * Beyond what the base class does, business errors are only logged here.
 */
package com.torveria.duapp.modules.pay.helper;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.torveria.duapp.common.helper.json.GsonHelper;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.LoadingDialogExtKt;
import com.torveria.duapp.modules.du_mall_common.model.pay.CardCenterSignModel;

import app.log2.AppLogger;
import api.model.SimpleErrorMsg;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;

public final class SignRequestCallback extends ToastErrorCallback {
    public final AlipayFinanceRepaySignHelper helper;

    public SignRequestCallback(AlipayFinanceRepaySignHelper alipayFinanceRepaySignHelper, AppCompatActivity appCompatActivity) {
        super(appCompatActivity);
        this.helper = alipayFinanceRepaySignHelper;
    }

    @Override
    public void onBzError(@Nullable SimpleErrorMsg simpleErrorMsg) {
        super.onBzError(simpleErrorMsg);
        AppLogger.log("CashierTrackLog: " + "AlipayFinanceRepaySignHelper sign 签约接口调用失败 ".concat(GsonHelper.toJson(simpleErrorMsg)));
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // This pairs with the loading dialog shown in onStart.
        LoadingDialogExtKt.dismissLoadingDialog(this.helper.activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The last argument is the default-parameter bitmask, so the defaults apply to every
        // parameter except the first flag.
        LoadingDialogExtKt.showLoadingDialogWithDefaults$default(this.helper.activity, false, 3);
    }

    @Override
    public void onSuccess(Object obj) {
        CardCenterSignModel cardCenterSignModel = (CardCenterSignModel) obj;
        super.onSuccess(cardCenterSignModel);
        AppLogger.log("CashierTrackLog: " + "AlipayFinanceRepaySignHelper sign 签约接口调用成功 ".concat(GsonHelper.toJson(cardCenterSignModel)));
        String signParam = cardCenterSignModel != null ? cardCenterSignModel.getSignParam() : null;
        // Without a signParam nothing further happens: no SDK call, no failure callback, and
        // isChecking keeps its earlier value.
        if (signParam != null) {
            AlipayFinanceRepaySignHelper alipayFinanceRepaySignHelper = this.helper;
            AppLogger.log("CashierTrackLog: " + "AlipayFinanceRepaySignHelper goToSignAliPassFreePay 调用支付宝SDK进行签约 signParam = ".concat(signParam));
            // The sign parameter goes to the SDK under the key sign_params. AlipaySignCallback
            // later resets isChecking and either checks the result or reports failure.
            new OpenAuthTask(alipayFinanceRepaySignHelper.activity).execute("__de_wu_ali_pay__", OpenAuthTask.BizType.Deduct, MapsKt.mapOf(TuplesKt.to("sign_params", signParam)), new AlipaySignCallback(alipayFinanceRepaySignHelper), true);
            // The flag is raised only after execute has been called, so it marks that an SDK
            // signing is in progress.
            alipayFinanceRepaySignHelper.isChecking = true;
        }
    }
}
