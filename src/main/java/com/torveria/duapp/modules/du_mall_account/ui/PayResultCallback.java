/*
 * Serves two unrelated callers. As an activity-result callback it expects a PaySettingActivity
 * owner; as a pay-cancel listener it expects a BatchBidSubmitCallBackV2 owner. Whichever entry
 * point is invoked casts owner to its own type, so passing the other kind fails with
 * ClassCastException.
 */
package com.torveria.duapp.modules.du_mall_account.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.modules.du_mall_account.model.MaAccountDetailModel;
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.BatchBidSubmitCallBackV2;
import com.torveria.duapp.modules.router.service.IPayService;

public final class PayResultCallback implements ActivityResultCallback, IPayService.CancelListener {
    public final LifecycleOwner owner;

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = PaySettingActivity.DEFAULT_VALUE;
        // Only RESULT_OK (-1) continues; a cancelled or any other result leaves the account model
        // untouched.
        if (activityResult.getResultCode() != -1) {
            return;
        }
        PaySettingActivity paySettingActivity = (PaySettingActivity) this.owner;
        // Each flag update is guarded separately, because the model may not have been loaded yet;
        // the refresh still runs either way.
        MaAccountDetailModel maAccountDetailModel = paySettingActivity.accountDetailModel;
        if (maAccountDetailModel != null) {
            maAccountDetailModel.setCertify(1);
        }
        MaAccountDetailModel maAccountDetailModel2 = paySettingActivity.accountDetailModel;
        if (maAccountDetailModel2 != null) {
            maAccountDetailModel2.setSetWithdrawPassword(1);
        }
        // Called after both flags are set to 1, so the refresh sees the updated values.
        paySettingActivity.refreshAccountInfo();
    }

    @Override
    public void onCancel() {
        // Navigates to the bid list at index 0, then finishes the host activity.
        // ActivityAop.onPreFinish is told the class and lambda names before finish is called.
        BatchBidSubmitCallBackV2 batchBidSubmitCallBackV2 = (BatchBidSubmitCallBackV2) this.owner;
        batchBidSubmitCallBackV2.navigateToBidList(0);
        Activity activity = batchBidSubmitCallBackV2.getActivity();
        ActivityAop.onPreFinish(activity,
                "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.BatchBidSubmitCallBackV2",
                "showPayDialog$lambda$3");
        activity.finish();
    }

    public PayResultCallback(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }
}
