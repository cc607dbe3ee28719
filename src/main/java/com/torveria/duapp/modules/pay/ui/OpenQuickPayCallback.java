/*
 * Serves two unrelated requests through one progress callback, chosen by which constructor is
 * used. One opens quick pay for OpenQuickPayInfoActivity; the other validates an auto follow price
 * for AutoFollowPriceViewModel. The reply arrives as Object and is cast to the model that matches
 * type, so a callback given to the wrong request fails with ClassCastException in onSuccess.
 */
package com.torveria.duapp.modules.pay.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice;
import com.torveria.duapp.modules.pay.model.OpenQuickPayResultModel;

import app.router.RouterHelper;

public final class OpenQuickPayCallback extends ProgressDialogCallback<Object> {

    // 0: target is an OpenQuickPayInfoActivity, 1: target is an AutoFollowPriceViewModel
    public final int type;

    /**
     * Holds either the activity or the view model; its real class is fixed by type and cast back
     * in onSuccess.
     */
    public final Object target;

    /**
     * The activity here only hosts the progress dialog; results go to the view model.
     */
    public OpenQuickPayCallback(Activity activity, AutoFollowPriceViewModel autoFollowPriceViewModel) {
        super(activity, false);
        this.type = 1;
        this.target = autoFollowPriceViewModel;
    }

    public OpenQuickPayCallback(OpenQuickPayInfoActivity openQuickPayInfoActivity) {
        super(openQuickPayInfoActivity, false);
        this.type = 0;
        this.target = openQuickPayInfoActivity;
    }

    @Override
    public void onSuccess(Object response) {
        // Any type other than 0 takes the view model branch.
        switch (this.type) {
            case 0: {
                OpenQuickPayResultModel openQuickPayResultModel = (OpenQuickPayResultModel) response;
                super.onSuccess(openQuickPayResultModel);
                if (openQuickPayResultModel != null) {
                    String confId = openQuickPayResultModel.getConfId();
                    OpenQuickPayInfoActivity openQuickPayInfoActivity = (OpenQuickPayInfoActivity) this.target;
                    // With no confId, or an empty one, the activity ends with RESULT_OK. With a
                    // non-empty id, live real name verification is launched through
                    // activityResultLauncher and the activity stays open.
                    if (confId == null || confId.length() == 0) {
                        openQuickPayInfoActivity.setResult(-1);
                        ActivityAop.onPreFinish(openQuickPayInfoActivity, "com.torveria.duapp.modules.pay.ui.OpenQuickPayInfoActivity$openQuickPay$1", "onSuccess");
                        openQuickPayInfoActivity.finish();
                        return;
                    }
                    ActivityResultLauncher<Intent> activityResultLauncher = openQuickPayInfoActivity.activityResultLauncher;
                    activityResultLauncher.launch(RouterHelper.createLiveRealNameIntent(openQuickPayInfoActivity, "1311"));
                }
                return;
            }
            default: {
                ValidateAutoFollowPrice validateAutoFollowPrice = (ValidateAutoFollowPrice) response;
                super.onSuccess(validateAutoFollowPrice);
                // A null reply changes nothing on the view model.
                if (validateAutoFollowPrice != null) {
                    boolean pass = validateAutoFollowPrice.isPass();
                    AutoFollowPriceViewModel autoFollowPriceViewModel = (AutoFollowPriceViewModel) this.target;
                    // This code only sets hasFailure to true and never clears it, so one failed
                    // validation stays recorded. The LiveData still receives every non-null
                    // result, whether it passed or not.
                    if (!pass) {
                        autoFollowPriceViewModel.hasFailure = true;
                    }
                    autoFollowPriceViewModel.getValidatePriceLiveData().setValue(validateAutoFollowPrice);
                }
                return;
            }
        }
    }
}
