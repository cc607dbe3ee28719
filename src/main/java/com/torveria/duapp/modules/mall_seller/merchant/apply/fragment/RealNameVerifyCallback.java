/*
 * Handles the real-name verification response for MerchantIdentificationNewFragment2. A passed
 * result is routed by the fragment's real-name type. For the merchant type, the hosting
 * MerchantApplyNewActivity moves on to service customization and the account's user info is
 * refreshed. For the user-center type, the activity returns RESULT_OK and finishes. A failed
 * result shows its reason as a toast.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.mall_seller.merchant.apply.activity.MerchantApplyNewActivity;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.RealNameType;
import com.torveria.duapp.modules.mall_seller.merchant.apply.model.SendMsgAuthenticateBackModel;

import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;
import app.router.ServiceLocator;

public final class RealNameVerifyCallback extends ProgressDialogCallback<SendMsgAuthenticateBackModel> {
    public final MerchantIdentificationNewFragment2 fragment;

    public RealNameVerifyCallback(FragmentActivity fragmentActivity, MerchantIdentificationNewFragment2 merchantIdentificationNewFragment2) {
        super(fragmentActivity, false);
        this.fragment = merchantIdentificationNewFragment2;
    }

    @Override // com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
    public void onSuccess(@Nullable SendMsgAuthenticateBackModel sendMsgAuthenticateBackModel) {
        super.onSuccess(sendMsgAuthenticateBackModel);
        AppLogger.tag("merchant apply").info("eu real name certification result. data: " + sendMsgAuthenticateBackModel);
        // A null response is logged and otherwise ignored.
        if (sendMsgAuthenticateBackModel != null) {
            if (sendMsgAuthenticateBackModel.getPassed()) {
                // A passed result whose type matches neither branch does nothing beyond logging.
                if (this.fragment.getRealNameType() == RealNameType.TYPE_MERCHANT.getType()) {
                    FragmentActivity activity = this.fragment.getActivity();
                    // If the host is not a MerchantApplyNewActivity, the step change is skipped,
                    // but the user info refresh below still runs.
                    MerchantApplyNewActivity merchantApplyNewActivity = activity instanceof MerchantApplyNewActivity ? (MerchantApplyNewActivity) activity : null;
                    if (merchantApplyNewActivity != null) {
                        merchantApplyNewActivity.goToServiceCustomization();
                    }
                    ServiceLocator.getAccountService().refreshUserInfo();
                } else if (this.fragment.getRealNameType() == RealNameType.TYPE_USER_CENTER.getType()) {
                    Activity activity2 = this.fragment.getActivity();
                    if (activity2 != null) {
                        // -1 is Activity.RESULT_OK. It is set before finishing so the caller
                        // receives it.
                        activity2.setResult(-1);
                    }
                    Activity activity3 = this.fragment.getActivity();
                    if (activity3 != null) {
                        // onPreFinish is called immediately before finish() with the activity, a
                        // caller description and a method name.
                        ActivityAop.onPreFinish(activity3, "com.torveria.duapp.modules.mall_seller.merchant.apply.fragment.MerchantIdentificationNewFragment2$submit$1", "onSuccess");
                        activity3.finish();
                    }
                }
            } else {
                // A null reason becomes an empty string, so the toast always receives a non-null
                // message.
                String reason = sendMsgAuthenticateBackModel.getReason();
                if (reason == null) {
                    reason = "";
                }
                ToastUtils.showToast(reason);
            }
        }
    }
}
