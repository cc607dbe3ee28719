/*
 * Serves two requests chosen by type at construction. One checks quick pay verification for
 * OpenQuickPayInfoActivity; the other sets auto follow on AutoFollowPriceViewModel. The reply is
 * cast by type, so each callback must be built with the constructor that matches its request.
 */
package com.torveria.duapp.modules.pay.ui;

import android.app.Activity;

import com.torveria.duapp.common.base.delegate.utils.ActivityAop;
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.du_seller_bid.modules.auto_follow.vm.AutoFollowPriceViewModel;
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SetAutoFollowModel;

public final class QuickPayCheckCallback extends ProgressDialogCallback<Object> {

    // 0: target is an OpenQuickPayInfoActivity, 1: target is an AutoFollowPriceViewModel
    public final int type;

    public final Object target;

    public QuickPayCheckCallback(Activity activity, AutoFollowPriceViewModel autoFollowPriceViewModel) {
        super(activity, false);
        this.type = 1;
        this.target = autoFollowPriceViewModel;
    }

    public QuickPayCheckCallback(OpenQuickPayInfoActivity openQuickPayInfoActivity) {
        super(openQuickPayInfoActivity, false);
        this.type = 0;
        this.target = openQuickPayInfoActivity;
    }

    @Override
    public void onSuccess(Object response) {
        // Type 0 finishes the activity with RESULT_OK on any success, a null reply included, since
        // the String is only passed on to the base class.
        switch (this.type) {
            case 0: {
                super.onSuccess((String) response);
                OpenQuickPayInfoActivity openQuickPayInfoActivity = (OpenQuickPayInfoActivity) this.target;
                openQuickPayInfoActivity.setResult(-1);
                ActivityAop.onPreFinish(openQuickPayInfoActivity, "com.torveria.duapp.modules.pay.ui.OpenQuickPayInfoActivity$checkQuickPayVerify$1", "onSuccess");
                openQuickPayInfoActivity.finish();
                return;
            }
            default: {
                SetAutoFollowModel setAutoFollowModel = (SetAutoFollowModel) response;
                super.onSuccess(setAutoFollowModel);
                if (setAutoFollowModel != null) {
                    AutoFollowPriceViewModel autoFollowPriceViewModel = (AutoFollowPriceViewModel) this.target;
                    // A failed set marks hasFailure, and a later success does not clear it; every
                    // non-null reply is still posted to setAutoFollowLiveData.
                    if (!setAutoFollowModel.getSuccess()) {
                        autoFollowPriceViewModel.hasFailure = true;
                    }
                    autoFollowPriceViewModel.getSetAutoFollowLiveData().setValue(setAutoFollowModel);
                }
                return;
            }
        }
    }
}
