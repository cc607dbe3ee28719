/*
 * Handles the server reply that carries a card-center sign parameter. On success it reports the
 * parameter, then starts an Alipay OpenAuthTask of the Deduct business type with the parameter in
 * a sign_params map. The auth result goes to an AlipayAuthCallback built from the same activity
 * and channel view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.OpenAuthTask;
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignModel;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import finance.AlipayDeductReporter;

public final class CardCenterSignCallback extends DialogLoadingCallback<FsCardCenterSignModel> {
    /**
     * Used both to run the OpenAuthTask and to build its result callback.
     */
    public final AppCompatActivity activity;
    /**
     * Passed on to AlipayAuthCallback, which receives the auth outcome.
     */
    public final RepaymentAutoDeductionChannelView channelView;

    public CardCenterSignCallback(AppCompatActivity appCompatActivity, RepaymentAutoDeductionChannelView repaymentAutoDeductionChannelView) {
        super(appCompatActivity, false);
        this.activity = appCompatActivity;
        this.channelView = repaymentAutoDeductionChannelView;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
    public final void onSuccess(FsCardCenterSignModel fsCardCenterSignModel) {
        FsCardCenterSignModel fsCardCenterSignModel2 = fsCardCenterSignModel;
        // The base handling runs first. A null model stops there, with no report and no auth task.
        super.onSuccess(fsCardCenterSignModel2);
        if (fsCardCenterSignModel2 != null) {
            String responseSignParam = fsCardCenterSignModel2.getSignParam();
            // A null sign param turns into an empty string, both here and in the map below, so the
            // auth task still starts with an empty parameter.
            AlipayDeductReporter.reportSignDeduct("fetchCardCenterSignResponse", responseSignParam == null ? "" : responseSignParam);
            String signParam = fsCardCenterSignModel2.getSignParam();
            String str = signParam != null ? signParam : "";
            RepaymentAutoDeductionChannelView repaymentAutoDeductionChannelView = this.channelView;
            repaymentAutoDeductionChannelView.getClass();
            // The final true argument is handed to OpenAuthTask.execute as is.
            new OpenAuthTask(this.activity).execute("__de_wu_ali_pay__", OpenAuthTask.BizType.Deduct, MapsKt.mapOf(TuplesKt.to("sign_params", str)), new AlipayAuthCallback(this.activity, repaymentAutoDeductionChannelView), true);
        }
    }
}
