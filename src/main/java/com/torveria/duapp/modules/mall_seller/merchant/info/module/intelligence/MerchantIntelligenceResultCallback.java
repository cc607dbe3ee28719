/*
 * Handles the result of submitting the verification code on the merchant intelligence page. A
 * business error with code 500 clears the typed code, shows the server message in the error hint,
 * and requests a new verification image whose callback writes into the same activity. Any other
 * error code goes to the inherited handling. On success the activity reports and finishes itself,
 * then opens the returned business-license address in a browser.
 */
package com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence;

import android.content.Context;

import app.router.RouterHelper;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantIntelligenceBinding;
import com.torveria.duapp.modules.mall_seller.http.SellerFacade;
import com.torveria.duapp.modules.mall_seller.merchant.info.model.MerchantIntelligenceModel;

import org.jetbrains.annotations.NotNull;

import api.model.SimpleErrorMsg;

public final class MerchantIntelligenceResultCallback extends ToastErrorCallback<MerchantIntelligenceModel> {
    public final MerchantIntelligenceActivity activity;

    public MerchantIntelligenceResultCallback(MerchantIntelligenceActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void onBzError(@NotNull SimpleErrorMsg<MerchantIntelligenceModel> simpleErrorMsg) {
        // Only code 500 gets the retry path. For example, code 500 with msg "wrong code" empties
        // the input, shows "wrong code" and reloads the image. Code 400 goes to super.onBzError.
        int i = simpleErrorMsg.code;
        if (i == 500) {
            MerchantIntelligenceActivity merchantIntelligenceActivity = this.activity;
            ActivityMerchantIntelligenceBinding activityMerchantIntelligenceBinding = merchantIntelligenceActivity.binding;
            if (activityMerchantIntelligenceBinding == null) {
                activityMerchantIntelligenceBinding = null;
            }
            activityMerchantIntelligenceBinding.etVerificationCode.setText("");
            ActivityMerchantIntelligenceBinding activityMerchantIntelligenceBinding2 = merchantIntelligenceActivity.binding;
            if (activityMerchantIntelligenceBinding2 == null) {
                activityMerchantIntelligenceBinding2 = null;
            }
            activityMerchantIntelligenceBinding2.tvErrorHint.setVisibility(0);
            ActivityMerchantIntelligenceBinding activityMerchantIntelligenceBinding3 = merchantIntelligenceActivity.binding;
            (activityMerchantIntelligenceBinding3 != null ? activityMerchantIntelligenceBinding3 : null).tvErrorHint.setText(simpleErrorMsg.msg);
            // The activity serves as both the image callback's target and its Context, so the new
            // image replaces the one the user failed to match.
            SellerFacade.INSTANCE.getVerificationCode(new MerchantIntelligenceImageCallback(merchantIntelligenceActivity, merchantIntelligenceActivity));
            // Returning here keeps super.onBzError from also running for code 500.
            return;
        }
        super.onBzError(simpleErrorMsg);
    }

    @Override
    public final void onSuccess(MerchantIntelligenceModel model) {
        MerchantIntelligenceActivity merchantIntelligenceActivity = this.activity;
        // ActivityAop is told about the finish, tagged with a caller name and the method name,
        // before finish() runs.
        ActivityAop.onPreFinish(merchantIntelligenceActivity,
                "com.torveria.duapp.modules.mall_seller.merchant.info.module.intelligence.MerchantIntelligenceActivity$initView$4$2",
                "onSuccess");
        merchantIntelligenceActivity.finish();
        // The model is used without a null check, so a successful response must carry one.
        RouterHelper.openBrowser(merchantIntelligenceActivity, model.getBusinessLicense());
    }
}
